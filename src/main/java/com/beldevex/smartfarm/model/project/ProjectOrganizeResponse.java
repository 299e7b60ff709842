package com.beldevex.smartfarm.model.project;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The caller's organisations under the "data" key, one user group a role.
 */
public final class ProjectOrganizeResponse {
    @SerializedName("data")
    private final ArrayList<ProjectOrganizeData> data;

    /**
     * Leaves data null. Gson sets the final field by reflection when it parses a reply.
     */
    public ProjectOrganizeResponse() {
        this(null);
    }

    public ProjectOrganizeResponse(ArrayList<ProjectOrganizeData> data) {
        this.data = data;
    }

    public final ArrayList<ProjectOrganizeData> getData() {
        return data;
    }
}
