/*
 * Groups a user group's id, name and role with the organizations listed under it, as Gson decodes
 * them from keys such as user_group_id. equals and hashCode use only userGroupId, name and
 * organizations, so two instances that differ only in role count as equal and hash the same.
 * toString also leaves role out.
 */
package com.beldevex.smartfarm.model.project;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class ProjectOrganizeData implements ProjectModel {
    @SerializedName("user_group_id")
    private final Integer userGroupId;

    @SerializedName("name")
    private final String name;

    /**
     * Its elements are ProjectOrganizeDataList objects, and getOrganizations returns the stored
     * list itself. It stays null when the key is missing.
     */
    @SerializedName("organizations")
    private final ArrayList<ProjectOrganizeDataList> organizations;

    /**
     * Kept as the raw string from the payload, and nothing in this class checks it against a set
     * of allowed values.
     */
    @SerializedName("role")
    private final String role;

    public ProjectOrganizeData() {
        this(null, null, null, null);
    }

    public ProjectOrganizeData(Integer userGroupId, String name, ArrayList<ProjectOrganizeDataList> organizations, String role) {
        this.userGroupId = userGroupId;
        this.name = name;
        this.organizations = organizations;
        this.role = role;
    }

    public final String getName() { return name; }

    /**
     * The user's role in this group's organisations: "admin" or "guest".
     */
    public final String getRole() { return role; }

    public final ArrayList<ProjectOrganizeDataList> getOrganizations() { return organizations; }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProjectOrganizeData) {
                ProjectOrganizeData that = (ProjectOrganizeData) other;
                if (Intrinsics.areEqual(userGroupId, that.userGroupId) && Intrinsics.areEqual(name, that.name)
                        && Intrinsics.areEqual(organizations, that.organizations)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // userGroupId is weighted by 31^2 = 961 and organizations by 1, so an all-null instance
        // hashes to 0.
        int result = (userGroupId != null ? userGroupId.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        return result + (organizations != null ? organizations.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The list is printed under the label organizeList rather than organizations.
        return "FarmProjectOrganizeData(userGroupId=" + userGroupId + ", name=" + name + ", organizeList="
                + organizations + ")";
    }

}
