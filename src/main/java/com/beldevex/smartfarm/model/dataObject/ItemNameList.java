package com.beldevex.smartfarm.model.dataObject;

import com.beldevex.smartfarm.sensor.dto.UnitBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of provinces, districts or sub-districts under "data", each with its id and its name in
 * Thai and English.
 */
public class ItemNameList {
    /**
     * Null when the reply has no "data" key, so check it before use.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("id")
        private int id;
        /**
         * UnitBean holds the Thai and English forms of the name.
         */
        @SerializedName("name")
        private UnitBean name;

        public int getId() {
            return id;
        }

        public UnitBean getName() {
            return name;
        }
    }
}
