/*
 * Holds one immutable record read from JSON, with an id kept as projectId under key "id", plus a
 * user id, an invite id, a name and a status, all nullable. Every field has a getter. equals,
 * hashCode and toString use all five fields in declaration order. Both the no-argument and the
 * masked constructor end in the five-argument one.
 */
package com.beldevex.smartfarm.model.project;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectOrganizeDataList {
    public ProjectOrganizeDataList() {
        // Passes five nulls straight to the full constructor instead of using the mask form, with
        // the same result that every field is null.
        this(null, null, null, null, null);
    }

    public ProjectOrganizeDataList(Integer projectId, Integer userId, Integer inviteId, String name, String status) {
        this.projectId = projectId;
        this.userId = userId;
        this.inviteId = inviteId;
        this.name = name;
        this.status = status;
    }

    // Kotlin default-arguments constructor: each set bit in defaultsMask replaces that argument with null.
    public ProjectOrganizeDataList(Integer projectId, Integer userId, Integer inviteId, String name, String status, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 0x1 through 0x10 match projectId, userId, inviteId, name and status in order; for
        // example, mask 0x18 nulls name and status.
        this((defaultsMask & 1) != 0 ? null : projectId, (defaultsMask & 2) != 0 ? null : userId, (defaultsMask & 4) != 0 ? null : inviteId,
                (defaultsMask & 8) != 0 ? null : name, (defaultsMask & 0x10) != 0 ? null : status);
    }


    /**
     * The JSON key "id" lands in projectId, and toString prints it back under the label id.
     */
    @SerializedName("id")
    private final Integer projectId;

    @SerializedName("user_id")
    private final Integer userId;

    @SerializedName("invite_id")
    private final Integer inviteId;


    @SerializedName("name")
    private final String name;

    @SerializedName("status")
    private final String status;

    public final Integer getProjectId() {
        return projectId;
    }

    public final Integer getInviteId() {
        return inviteId;
    }

    public final String getName() {
        return name;
    }

    public final String getStatus() {
        return status;
    }

    public final Integer getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProjectOrganizeDataList) {
                ProjectOrganizeDataList that = (ProjectOrganizeDataList) other;
                if (Intrinsics.areEqual(this.projectId, that.projectId) && Intrinsics.areEqual(this.userId, that.userId) && Intrinsics.areEqual(this.inviteId, that.inviteId) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.status, that.status)) {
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
        Integer intValue = this.projectId;
        // Uses the same 31-multiplier fold, with nulls as 0; projectId 1, userId 2 and the rest
        // null give 31, then 1023, then 31713, then 983103, plus 0 = 983103.
        int result = (intValue != null ? intValue.hashCode() : 0) * 31;
        intValue = this.userId;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;

        intValue = this.inviteId;
        result = (result + (intValue != null ? intValue.hashCode() : 0)) * 31;

        String stringValue = this.name;
        result = (result + (stringValue != null ? stringValue.hashCode() : 0)) * 31;
        stringValue = this.status;
        return result + (stringValue != null ? stringValue.hashCode() : 0);
    }


    @Override
    public String toString() {
        // The label text is fixed in the string, so renaming the class does not change what is
        // printed.
        return "FarmProjectOrganizeDataList(id=" + this.projectId + ", userId=" + this.userId + ", inviteId=" + this.inviteId + ", name=" + this.name + ", status=" + this.status + ")";
    }

}
