package com.beldevex.smartfarm.model.dataObject;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to an image upload: the link of the stored image under "data".
 */
public class ImageResponse {

    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
