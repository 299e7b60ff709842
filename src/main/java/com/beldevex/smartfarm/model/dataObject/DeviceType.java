/*
 * Gson reads the board types reply into a list with one TypeBean per type. The fields are only
 * read: no setters exist.
 */
package com.beldevex.smartfarm.model.dataObject;

import com.beldevex.smartfarm.sensor.dto.UnitBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The board types: serial prefix, name and number of channel slots of each.
 */
public class DeviceType {
    @SerializedName("data")
    private List<TypeBean> data;

    public List<TypeBean> getData() {
        return data;
    }

    public static class TypeBean {
        @SerializedName("id")
        private int id;
        @SerializedName("prefix_sn")
        private String prefixSn;
        @SerializedName("name")
        private UnitBean name;
        /**
         * The number of channel slots of this type; 0 when the reply lacks the key, since Gson
         * leaves an absent int at its default.
         */
        @SerializedName("slot")
        private int slot;

        public int getId() {
            return id;
        }

        public String getPrefixSn() {
            return prefixSn;
        }

        public UnitBean getName() {
            return name;
        }

        public int getSlot() {
            return slot;
        }
    }
}
