package com.beldevex.smartfarm.model.dataObject;

import com.beldevex.smartfarm.sensor.dto.UnitBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A board's device channels, as the board's devices list gives them: data[0].settings[].
 */
public class BoardProfile {
    /**
     * No default here: a body without "data" makes getData return null.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("settings")
        private ArrayList<SettingsBean> settings;

        public ArrayList<SettingsBean> getSettings() {
            return settings;
        }

        /**
         * One channel: its id, its name, the kind of device on it (device_id) and its slot.
         */
        public static class SettingsBean {
            /**
             * id is a long, wider than the int ids of BoardByProject.
             */
            @SerializedName("id")
            private long id;
            @SerializedName("name")
            private UnitBean name;
            @SerializedName("device_id")
            private int deviceId;
            /**
             * slot is read as a String here, while DeviceCustomSetting and DeviceScheduleSetting
             * hold it as an int.
             */
            @SerializedName("slot")
            private String slot;

            public long getId() {
                return id;
            }

            public UnitBean getName() {
                return name;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public String getSlot() {
                return slot;
            }
        }
    }
}
