package com.beldevex.smartfarm.error;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields from the JSON keys "code" and "title". An absent code stays 0 and an
 * absent title stays null.
 */
public class ErrorResponse {
    @SerializedName("code")
    private int code;

    @SerializedName("title")
    private String title;

    public ErrorResponse() {
    }

    /**
     * An error without a body, carrying only the HTTP status as its code.
     */
    public ErrorResponse(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
