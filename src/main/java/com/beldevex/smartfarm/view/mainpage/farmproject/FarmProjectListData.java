/*
 * Holds one farm entry for the project list: an optional id, name and photo URL, plus the role it
 * belongs to, all fixed at construction. Instances act as values because equals and hashCode use
 * all four fields. The adapter's diff uses this to decide whether a row must be rebound. getRoles
 * and getRoleInfo return the same role.
 */
package com.beldevex.smartfarm.view.mainpage.farmproject;

import com.beldevex.smartfarm.dialogs.OwnerRoles;
import com.beldevex.smartfarm.dialogs.RoleBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FarmProjectListData implements FarmItem {
    private final String name;
    private final Integer itemId;
    private final String photoUrl;
    private final RoleBase roles;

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


    public final RoleBase getRoleInfo() {
        return this.roles;
    }

    public FarmProjectListData() {
        // Mask 15 sets all four bits, so every field takes its default: nulls for the first three
        // and a new OwnerRoles for the role.
        this(null, null, null, null, 15, null);
    }

    public FarmProjectListData(Integer itemId, String name, String photoUrl, RoleBase roles) {

        this.itemId = itemId;
        this.name = name;
        this.photoUrl = photoUrl;
        this.roles = roles;
    }

    /**
     * Each set bit in mask replaces one argument with its default: 1 for the id, 2 for the name, 4
     * for the photo URL and 8 for the roles. For example, mask 9 keeps the name and photo URL,
     * nulls the id and uses a new OwnerRoles.
     */
    public FarmProjectListData(Integer itemId, String name, String photoUrl, RoleBase roles, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : itemId,
                (mask & 2) != 0 ? null : name,
                (mask & 4) != 0 ? null : photoUrl,
                (mask & 8) != 0 ? new OwnerRoles(0, 0, 3, null) : roles);
    }



    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof FarmProjectListData)) {
                FarmProjectListData farmProjectListData = (FarmProjectListData)other;
                if (((!Intrinsics.areEqual(this.itemId, farmProjectListData.itemId)) || (!Intrinsics.areEqual(this.name, farmProjectListData.name))) || (!Intrinsics.areEqual(this.photoUrl, farmProjectListData.photoUrl))) {
                    return false;
                }
                if (Intrinsics.areEqual(
                		(RoleBase)this.roles,
                		(RoleBase)farmProjectListData.roles)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Integer itemId = this.itemId;
        // Null fields count as 0, and each step multiplies by 31 before adding the next field, in
        // the order id, name, photo URL, roles, the same fields equals compares.
        int result = (itemId != null ? itemId.hashCode() : 0) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String photoUrl = this.photoUrl;
        result = (result + (photoUrl != null ? photoUrl.hashCode() : 0)) * 31;
        RoleBase roleBase = this.roles;
        return result + (roleBase != null ? roleBase.hashCode() : 0);
    }

    @Override
    public String toString() {
        String value = "FarmProjectListData(itemId=" + this.itemId + ", name=" + this.name + ", photoUrl=" + this.photoUrl + ", roles=" + this.roles + ")";
        return value;
    }
}
