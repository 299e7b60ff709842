package com.beldevex.smartfarm.model.dataObject;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a farm created or saved, or a board added: the new record under "data".
 */
public class NewFarmDataResponse {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id of the newly created record. It stays 0 when the reply leaves it out.
         */
        @SerializedName("id")
        private int id;

        public int getId() {
            return id;
        }
    }
}
