/*
 * Holds an immutable entry carrying only an optional item id and a non-null RoleBase. The
 * mask-taking constructor substitutes -2 for itemId and delegates to the primary constructor.
 * equals, hashCode and toString use both fields, and itemId has no getter.
 */
package com.beldevex.smartfarm.view.mainpage.farmproject;

import com.beldevex.smartfarm.dialogs.RoleBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FarmProjectEmptyData implements FarmItem {
    @Nullable
    private final Integer itemId;
    @NotNull
    private final RoleBase roles;

    @Override
    @NotNull
    public RoleBase getRoles() {
        return roles;
    }

    
    public FarmProjectEmptyData(@Nullable Integer itemId, @NotNull RoleBase roles) {
        this.itemId = itemId;
        this.roles = roles;
    }

    
    // When bit 1 of mask is set, itemId defaults to -2.
    public FarmProjectEmptyData(Integer itemId, RoleBase roles, int mask, DefaultConstructorMarker marker) {
        // roles is never defaulted; the boxed -2 replaces whatever itemId was passed, including
        // null.
        this((mask & 1) != 0 ? Integer.valueOf(-2) : itemId, roles);
    }
    
    /**
     * Returns the same roles field as getRoles.
     */
    @NotNull
    public final RoleBase getItemRoles() {
        return this.roles;
    }
    
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof FarmProjectEmptyData)) {
                return false;
            } else {
                FarmProjectEmptyData data = (FarmProjectEmptyData) other;
                if (!Intrinsics.areEqual(this.itemId, data.itemId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.roles, data.roles)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // With the default itemId of -2 and roles hashing to r, the result is -2*31+r = r-62; a
        // null itemId contributes 0.
        return (this.itemId != null ? this.itemId.hashCode() : 0) * 31 + (this.roles != null ? this.roles.hashCode() : 0);
    }
    
    @NotNull
    @Override
    public String toString() {
        return "FarmProjectEmptyData(itemId=" + itemId + ", roles=" + roles + ")";
    }
}
