package com.beldevex.smartfarm.model.dataObject;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to an OTP request: the reference of the code that was sent, under "data".
 */
public class RequestOTP {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The reference of the code that was sent. It is null if the reply lacks it.
         */
        @SerializedName("ref")
        private String ref;

        public String getRef() {
            return ref;
        }
    }
}
