/*
 * Holds an immutable header entry made of an optional item id, an optional title and a non-null
 * RoleBase. The mask-taking constructor picks null defaults and delegates to the primary
 * constructor. equals, hashCode and toString cover all three fields; itemId has no getter, so it
 * is seen only through them.
 */
package com.beldevex.smartfarm.view.mainpage.farmproject;

import com.beldevex.smartfarm.dialogs.RoleBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FarmOrganizeMemberHeader implements FarmItem {
    @Nullable
    private final Integer itemId;
    @Nullable
    private final String title;
    @NotNull
    private final RoleBase roles;

    @Override
    @NotNull
    public RoleBase getRoles() {
        return roles;
    }

    
    public FarmOrganizeMemberHeader(@Nullable Integer itemId, @Nullable String title, @NotNull RoleBase roles) {
        this.itemId = itemId;
        this.title = title;
        this.roles = roles;
    }

    
    // Arguments whose bit is set in mask take their default value (null).
    public FarmOrganizeMemberHeader(Integer itemId, String title, RoleBase roles, int mask, DefaultConstructorMarker marker) {
        // Only bits 1 and 2 are tested, so roles is always taken from the argument and the marker
        // is not read.
        this((mask & 1) != 0 ? null : itemId,
                (mask & 2) != 0 ? null : title,
                roles);
    }
    
    /**
     * Returns the same roles field as getRoles.
     */
    @NotNull
    public final RoleBase getMemberRoles() {
        return this.roles;
    }
    
    @Nullable
    public final String getTitle() {
        return this.title;
    }
    
    @Override
    public boolean equals(@Nullable Object other) {
        // Fields are compared in declaration order with Intrinsics.areEqual, so two null titles or
        // item ids count as equal and the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof FarmOrganizeMemberHeader)) {
                return false;
            } else {
                FarmOrganizeMemberHeader header = (FarmOrganizeMemberHeader) other;
                if (!Intrinsics.areEqual(this.itemId, header.itemId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, header.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.roles, header.roles)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Combines itemId, title and roles with multiplier 31, nulls as 0; e.g. itemId 3, null
        // title and roles hashing to r give (3*31+0)*31+r = 2883+r.
        int result = (this.itemId != null ? this.itemId.hashCode() : 0) * 31;
        result += this.title != null ? this.title.hashCode() : 0;
        return result * 31 + (this.roles != null ? this.roles.hashCode() : 0);
    }
    
    @NotNull
    @Override
    public String toString() {
        return "FarmOrganizeMemberHeader(itemId=" + itemId + ", title=" + title + ", roles=" + roles + ")";
    }
}
