/*
 * Immutable value holding two Integer ids, three strings and a RoleBase roles value, which it
 * exposes to FarmItem through getRoles. Construction requires a non-null roles, while every other
 * field may be null. A bitmask constructor fills in defaults for omitted arguments, and the
 * no-argument constructor uses it with every bit set. Equality, hashing and the string form all
 * cover the same six fields, so rows with identical contents compare and hash alike.
 */
package com.beldevex.smartfarm.view.mainpage.farmproject;

import com.beldevex.smartfarm.dialogs.OwnerRoles;
import com.beldevex.smartfarm.dialogs.RoleBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FarmProjectOrganizeListData implements FarmItem {
    private final Integer itemId;
    private final Integer userId;
    private final String name;
    private final String photoUrl;
    private final String status;
    private final RoleBase roles;

    /**
     * Mask 63 sets all six bits (1+2+4+8+16+32), so every nullable field is null and roles becomes
     * new OwnerRoles(0, 0, 3, null).
     */
    public FarmProjectOrganizeListData() {
        this(null, null, null, null, null, null, 63, null);
    }

    public FarmProjectOrganizeListData(Integer itemId, Integer userId, String name, String photoUrl, String status, RoleBase roles) {
        // A null roles is rejected by throwing here, so getRoles never returns null.
        Intrinsics.checkParameterIsNotNull(roles, "roles");
        this.itemId = itemId;
        this.userId = userId;
        this.name = name;
        this.photoUrl = photoUrl;
        this.status = status;
        this.roles = roles;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public FarmProjectOrganizeListData(Integer itemId, Integer userId, String name, String photoUrl, String status, RoleBase roles, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) nulls itemId and name and keeps the passed userId,
        // photoUrl, status and roles.
        this((mask & 1) != 0 ? null : itemId, (mask & 2) != 0 ? null : userId, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : photoUrl, (mask & 16) != 0 ? null : status, (mask & 32) != 0 ? new OwnerRoles(0, 0, 3, null) : roles);
    }

    @Override
    public RoleBase getRoles() {
        return this.roles;
    }

    public final Integer getItemId() {
        return this.itemId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    /**
     * Returns the same field as getRoles.
     */
    public final RoleBase getRolesValue() {
        return this.roles;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    @Override
    public boolean equals(Object o) {
        // Two rows are equal only when all six fields match, including status, which has no
        // getter here.
        if (this != o) {
            // Intrinsics.areEqual treats two nulls as equal, so rows whose nullable fields are
            // both null still match.
            if (o instanceof FarmProjectOrganizeListData) {
                FarmProjectOrganizeListData other = (FarmProjectOrganizeListData) o;
                if (Intrinsics.areEqual(this.itemId, other.itemId) && Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.photoUrl, other.photoUrl) && Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.roles, other.roles)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer itemId = this.itemId;
        int rolesHash = 0;
        // Folds the fields in declaration order, multiplying by 31 before adding each next field,
        // with null counting as 0 and int overflow wrapping; a row with only roles set hashes to
        // roles.hashCode().
        int itemIdHash = (itemId != null ? itemId.hashCode() : 0) * 31;
        Integer userId = this.userId;
        int userIdHash = (itemIdHash + (userId != null ? userId.hashCode() : 0)) * 31;
        String name = this.name;
        int nameHash = (userIdHash + (name != null ? name.hashCode() : 0)) * 31;
        String photoUrl = this.photoUrl;
        int photoUrlHash = (nameHash + (photoUrl != null ? photoUrl.hashCode() : 0)) * 31;
        String status = this.status;
        int statusHash = (photoUrlHash + (status != null ? status.hashCode() : 0)) * 31;
        RoleBase roles = this.roles;
        if (roles != null) {
            rolesHash = roles.hashCode();
        }
        return statusHash + rolesHash;
    }

    @Override
    public String toString() {
        // Lists all six fields, including status, in declaration order.
        return "FarmProjectOrganizeListData(itemId=" + this.itemId + ", userId=" + this.userId + ", name=" + this.name + ", photoUrl=" + this.photoUrl + ", status=" + this.status + ", roles=" + this.roles + ")";
    }
}
