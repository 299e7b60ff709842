package com.beldevex.smartfarm.model.dataObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body that puts a board, by its serial, on a farm.
 */
public class AddBoardProject {

    /**
     * Gson leaves out null fields by default, so an unset serial sends no "serial" key.
     */
    @SerializedName("serial")
    private String serial;

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
