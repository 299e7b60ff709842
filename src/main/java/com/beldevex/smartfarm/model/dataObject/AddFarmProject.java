package com.beldevex.smartfarm.model.dataObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body that creates (POST) or saves (PUT) a farm: its name.
 */
public class AddFarmProject {

    /**
     * Gson leaves out null fields by default, so an unset name sends an empty object.
     */
    @SerializedName("name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
