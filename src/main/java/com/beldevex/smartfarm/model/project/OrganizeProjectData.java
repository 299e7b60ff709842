/*
 * Holds one project record that Gson decodes from JSON, with each field bound to a snake_case key
 * through @SerializedName and an OrganizeProjectImage nested under the image key. The no-arg
 * constructor starts every field at null, so any key missing from the payload stays null. The
 * fields are final, and only id, name and image have getters. equals and hashCode cover all ten
 * fields, including the nested image, so two records match only when every value, image fields
 * included, matches.
 */
package com.beldevex.smartfarm.model.project;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements ProjectModel, the same interface the page response types implement.
 */
public final class OrganizeProjectData implements ProjectModel {
    @SerializedName("id")
    private final Integer id;

    @SerializedName("name")
    private final String name;

    @SerializedName("organization_id")
    private final Integer organizationId;

    @SerializedName("project_type_id")
    private final Integer projectTypeId;

    @SerializedName("user_id")
    private final Integer userId;

    @SerializedName("created_by")
    private final String createdBy;

    /**
     * Dates stay as the raw strings from the payload; nothing here parses or checks their format.
     */
    @SerializedName("created_date")
    private final String createdDate;

    @SerializedName("last_modified_by")
    private final String lastModifiedBy;

    @SerializedName("last_modified_date")
    private final String lastModifiedDate;

    /**
     * Null when the payload has no image object, so a caller reading getImage has to test for null
     * before reading the link.
     */
    @SerializedName("image")
    private final OrganizeProjectImage image;

    /**
     * Gives Gson an all-null object to build before it fills the final fields by reflection.
     */
    public OrganizeProjectData() {
        this(null,null, null, null, null, null, null, null, null, null);
    }

    public OrganizeProjectData(Integer id, String name, Integer organizationId, Integer projectTypeId, Integer userId, String createdBy, String createdDate, String lastModifiedBy, String lastModifiedDate, OrganizeProjectImage image) {
        this.id = id;
        this.name = name;
        this.organizationId = organizationId;
        this.projectTypeId = projectTypeId;
        this.userId = userId;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.lastModifiedBy = lastModifiedBy;
        this.lastModifiedDate = lastModifiedDate;
        this.image = image;
    }

    public final Integer getId() {
        return id;
    }

    public final OrganizeProjectImage getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be this exact
        // class, and each field pair must match under Intrinsics.areEqual, which treats two nulls
        // as equal.
        if (this != other) {
            if (other instanceof OrganizeProjectData) {
                OrganizeProjectData that = (OrganizeProjectData) other;
                if (Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(name, that.name)
                        && Intrinsics.areEqual(organizationId, that.organizationId)
                        && Intrinsics.areEqual(projectTypeId, that.projectTypeId)
                        && Intrinsics.areEqual(userId, that.userId) && Intrinsics.areEqual(createdBy, that.createdBy)
                        && Intrinsics.areEqual(createdDate, that.createdDate)
                        && Intrinsics.areEqual(lastModifiedBy, that.lastModifiedBy)
                        && Intrinsics.areEqual(lastModifiedDate, that.lastModifiedDate)
                        && Intrinsics.areEqual(image, that.image)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds the fields in declaration order and multiplies by 31 after each, with null counting
        // as 0; an all-null record hashes to 0, and large values wrap in int arithmetic.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (organizationId != null ? organizationId.hashCode() : 0)) * 31;
        result = (result + (projectTypeId != null ? projectTypeId.hashCode() : 0)) * 31;
        result = (result + (userId != null ? userId.hashCode() : 0)) * 31;
        result = (result + (createdBy != null ? createdBy.hashCode() : 0)) * 31;
        result = (result + (createdDate != null ? createdDate.hashCode() : 0)) * 31;
        result = (result + (lastModifiedBy != null ? lastModifiedBy.hashCode() : 0)) * 31;
        result = (result + (lastModifiedDate != null ? lastModifiedDate.hashCode() : 0)) * 31;
        return result + (image != null ? image.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output label is FarmOrganizeProjectData rather than the Java class name, and the
        // image prints through its own toString.
        return "FarmOrganizeProjectData(id=" + id + ", name=" + name + ", organizationId=" + organizationId
                + ", projectTypeId=" + projectTypeId + ", userId=" + userId + ", createdBy=" + createdBy
                + ", createdDate=" + createdDate + ", lastModifiedBy=" + lastModifiedBy
                + ", lastModifiedDate=" + lastModifiedDate + ", image=" + image + ")";
    }

}
