/*
 * Holds an immutable record of an organize id, an invite id, a RoleBase and a user name, exposed
 * through FarmItem.getRoles and plain getters. The mask-taking constructor resolves defaults and
 * delegates to the primary one. equals, hashCode and toString all use the same four fields, so
 * instances with equal fields compare equal and hash alike.
 */
package com.beldevex.smartfarm.view.mainpage.farmproject;

import com.beldevex.smartfarm.dialogs.RoleBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FarmOrganizeInviteData implements FarmItem {
    @Nullable
    private final Integer organizeId;
    @Nullable
    private final Integer inviteId;
    @NotNull
    private final RoleBase roles;

    @Override
    @NotNull
    public RoleBase getRoles() {
        return roles;
    }

    @Nullable
    private final String userName;
    
    public FarmOrganizeInviteData(@Nullable Integer organizeId, @Nullable Integer inviteId, @NotNull RoleBase roles, @Nullable String userName) {
        this.organizeId = organizeId;
        this.inviteId = inviteId;
        this.roles = roles;
        this.userName = userName;
    }
    
    // Arguments whose bit is set in mask take their default value (null).
    public FarmOrganizeInviteData(Integer organizeId, Integer inviteId, RoleBase roles, String userName, int mask, DefaultConstructorMarker marker) {
        // Bit 4 is never tested, so roles is always passed through as given; the marker argument
        // is not read.
        this((mask & 1) != 0 ? null : organizeId,
                (mask & 2) != 0 ? null : inviteId,
                roles,
                (mask & 8) != 0 ? null : userName);
    }
    
    @Nullable
    public final Integer getInviteId() {
        return this.inviteId;
    }
    
    @Nullable
    public final Integer getOrganizeId() {
        return this.organizeId;
    }
    
    /**
     * Returns the same roles field as getRoles.
     */
    @NotNull
    public final RoleBase getRoleSet() {
        return this.roles;
    }
    
    @Nullable
    public final String getUserName() {
        return this.userName;
    }
    
    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference skips the checks and reaches return true; otherwise fields are
        // compared in declaration order with Intrinsics.areEqual, which treats two nulls as equal,
        // and the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof FarmOrganizeInviteData)) {
                return false;
            } else {
                FarmOrganizeInviteData data = (FarmOrganizeInviteData) other;
                if (!Intrinsics.areEqual(this.organizeId, data.organizeId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.inviteId, data.inviteId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.roles, data.roles)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.userName, data.userName)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, nulls counting as 0; e.g.
        // organizeId 1, inviteId 2, roles hashing to r and userName null give ((1*31+2)*31+r)*31 =
        // (1023+r)*31.
        int result = (((this.organizeId != null ? this.organizeId.hashCode() : 0) * 31
                + (this.inviteId != null ? this.inviteId.hashCode() : 0)) * 31
                + (this.roles != null ? this.roles.hashCode() : 0)) * 31;
        result += this.userName != null ? this.userName.hashCode() : 0;
        return result;
    }
    
    @NotNull
    @Override
    public String toString() {
        return "FarmOrganizeInviteData(organizeId=" + organizeId + ", inviteId=" + inviteId + ", roles=" + roles + ", userName=" + userName + ")";
    }
}
