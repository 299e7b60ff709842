/*
 * Describes the image attached to a project record, which Gson maps from keys such as project_id,
 * link and created_at. The fields are final and only link has a getter. Equality and hashing span
 * all six fields, so two images that differ only in a timestamp are unequal.
 */
package com.beldevex.smartfarm.model.project;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrganizeProjectImage {
    @SerializedName("id")
    private final Integer id;

    @SerializedName("project_id")
    private final Integer projectId;

    @SerializedName("source")
    private final String source;

    /**
     * Held as the raw string from the payload, with no URL parsing or validation.
     */
    @SerializedName("link")
    private final String link;

    @SerializedName("created_at")
    private final String createdAt;

    @SerializedName("updated_at")
    private final String updatedAt;

    /**
     * The all-null starting point Gson uses when it builds the object without arguments.
     */
    public OrganizeProjectImage() {
        this(null,null, null, null, null, null);
    }

    public OrganizeProjectImage(Integer id, Integer projectId, String source, String link, String createdAt, String updatedAt) {
        this.id = id;
        this.projectId = projectId;
        this.source = source;
        this.link = link;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public final String getLink() {
        return link;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OrganizeProjectImage) {
                OrganizeProjectImage that = (OrganizeProjectImage) other;
                // Intrinsics.areEqual matches null only with null, so two all-null images compare
                // equal.
                if (Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(projectId, that.projectId)
                        && Intrinsics.areEqual(source, that.source) && Intrinsics.areEqual(link, that.link)
                        && Intrinsics.areEqual(createdAt, that.createdAt)
                        && Intrinsics.areEqual(updatedAt, that.updatedAt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // id is multiplied by 31 five times in all: with id 1 and the rest null, the result is
        // 31^5 = 28629151.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (projectId != null ? projectId.hashCode() : 0)) * 31;
        result = (result + (source != null ? source.hashCode() : 0)) * 31;
        result = (result + (link != null ? link.hashCode() : 0)) * 31;
        result = (result + (createdAt != null ? createdAt.hashCode() : 0)) * 31;
        return result + (updatedAt != null ? updatedAt.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Printed under the label FarmOrganizeProjectImage, which is also how it appears inside a
        // project record's toString.
        return "FarmOrganizeProjectImage(id=" + id + ", projectId=" + projectId + ", source=" + source + ", link="
                + link + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ")";
    }

}
