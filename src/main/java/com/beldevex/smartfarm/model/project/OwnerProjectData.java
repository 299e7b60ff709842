/*
 * Holds one project record decoded by Gson, with the same keys and field layout as
 * OrganizeProjectData but with an OwnerProjectImage nested under image. The no-arg constructor
 * starts every field at null, so absent keys leave their fields null. Only id, name and image can
 * be read through getters. equals and hashCode cover all ten fields, so a difference in the nested
 * image alone makes two records unequal.
 */
package com.beldevex.smartfarm.model.project;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements ProjectModel, as both response classes and OrganizeProjectData do.
 */
public final class OwnerProjectData implements ProjectModel {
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
     * created_date and last_modified_date stay as unparsed strings, so any date handling is left
     * to the caller.
     */
    @SerializedName("created_date")
    private final String createdDate;

    @SerializedName("last_modified_by")
    private final String lastModifiedBy;

    @SerializedName("last_modified_date")
    private final String lastModifiedDate;

    /**
     * Null when the payload carries no image, so code that calls getImage().getLink() has to test
     * for null first.
     */
    @SerializedName("image")
    private final OwnerProjectImage image;

    /**
     * Used by Gson to create the instance before it sets the final fields by reflection.
     */
    public OwnerProjectData() {
        this(null, null, null, null, null, null, null, null, null, null);
    }

    public OwnerProjectData(Integer id, String name, Integer organizationId, Integer projectTypeId, Integer userId, String createdBy, String createdDate, String lastModifiedBy, String lastModifiedDate, OwnerProjectImage image) {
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

    public final OwnerProjectImage getImage() {
        return image;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same reference and false for any other class; otherwise it
        // compares field by field with Intrinsics.areEqual, where null matches only null.
        if (this != other) {
            if (other instanceof OwnerProjectData) {
                OwnerProjectData that = (OwnerProjectData) other;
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
        // Each step adds the next field, with null adding 0, then multiplies by 31. With only
        // image set, the result is image.hashCode(), and larger sums wrap in int arithmetic.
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
        // The label is FarmOwnerProjectData rather than the Java class name, so searches in the
        // logs should use that prefix.
        return "FarmOwnerProjectData(id=" + id + ", name=" + name + ", organizationId=" + organizationId
                + ", projectTypeId=" + projectTypeId + ", userId=" + userId + ", createdBy=" + createdBy
                + ", createdDate=" + createdDate + ", lastModifiedBy=" + lastModifiedBy
                + ", lastModifiedDate=" + lastModifiedDate + ", image=" + image + ")";
    }

}
