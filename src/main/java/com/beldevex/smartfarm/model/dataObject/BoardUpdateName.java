package com.beldevex.smartfarm.model.dataObject;

import com.google.gson.annotations.SerializedName;

/**
 * One item of the rename body: the board's new name.
 */
public class BoardUpdateName {

    /**
     * Gson leaves out null fields by default, so an unset name gives an empty item.
     */
    @SerializedName("name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
