/*
 * Carries the image details nested in an OwnerProjectData record, which Gson binds from keys such
 * as project_id, link and updated_at. The fields are final, getLink is the only getter, and
 * equality and hashing use all six fields.
 */
package com.beldevex.smartfarm.model.project;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OwnerProjectImage {
    @SerializedName("id")
    private final Integer id;

    @SerializedName("project_id")
    private final Integer projectId;

    @SerializedName("source")
    private final String source;

    /**
     * getLink returns this exactly as received, with no URL parsing or validation.
     */
    @SerializedName("link")
    private final String link;

    @SerializedName("created_at")
    private final String createdAt;

    @SerializedName("updated_at")
    private final String updatedAt;

    /**
     * Starts every field at null so Gson can construct the object without arguments.
     */
    public OwnerProjectImage() {
        this(null,null,null,null,null,null);
    }

    public OwnerProjectImage(Integer id, Integer projectId, String source, String link, String createdAt, String updatedAt) {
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
            if (other instanceof OwnerProjectImage) {
                OwnerProjectImage that = (OwnerProjectImage) other;
                // Intrinsics.areEqual treats two nulls as equal, so two all-null images compare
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
        // Worked case: projectId 2 with every other field null hashes to 2 * 31^4 = 1847042.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (projectId != null ? projectId.hashCode() : 0)) * 31;
        result = (result + (source != null ? source.hashCode() : 0)) * 31;
        result = (result + (link != null ? link.hashCode() : 0)) * 31;
        result = (result + (createdAt != null ? createdAt.hashCode() : 0)) * 31;
        return result + (updatedAt != null ? updatedAt.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Appears as FarmOwnerProjectImage(...) both on its own and inside FarmOwnerProjectData
        // output.
        return "FarmOwnerProjectImage(id=" + id + ", projectId=" + projectId + ", source=" + source + ", link="
                + link + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ")";
    }

}
