/*
 * Gson model of one farm's boards: the reply's "data" array fills the list, and each item gives a
 * board's id, serial and name.
 */
package com.beldevex.smartfarm.model.dataObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The boards of one farm, as GET core/v2/projects/{farmId}/boards answers them under "data".
 */
public class BoardByProject {

    /**
     * The list starts empty, so a reply without a "data" key gives an empty list rather than null.
     */
    @SerializedName("data")
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("id")
        private int id;
        @SerializedName("serial")
        private String serial;
        @SerializedName("name")
        private String name;

        public int getId() {
            return id;
        }

        public String getSerial() {
            return serial;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
