/*
 * Gson body for a channel's manual setting: the setters fill type, slot and a ConfigCustomBean,
 * which Gson writes under "config_custom". ConfigCustomBean is also Parcelable, writing and
 * reading its one status string, so it can pass between Android components.
 */
package com.beldevex.smartfarm.model.dataObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a channel's manual (custom) setting. DeviceSettingPresenter renames the key
 * "config_custom" to "configCustom" before sending it.
 */
public class DeviceCustomSetting {
    @SerializedName("type")
    private String type;
    @SerializedName("slot")
    private int slot;
    /**
     * Null until setConfigCustom is called; Gson by default leaves a null field out of the body.
     */
    @SerializedName("config_custom")
    private ConfigCustomBean configCustom;

    public void setType(String type) {
        this.type = type;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setConfigCustom(ConfigCustomBean configCustom) {
        this.configCustom = configCustom;
    }

    /**
     * The manual switch of a channel: status "on" or "off". Also read from the settings list as
     * "config_custom".
     */
    public static class ConfigCustomBean implements Parcelable {
        @SerializedName("status")
        private String status;

        public ConfigCustomBean() {
        }

        /**
         * Reads back the one string that writeToParcel writes; the status may be null.
         */
        private ConfigCustomBean(Parcel in) {
            this.status = in.readString();
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
        }

        /**
         * Android looks this field up by name to rebuild the bean from a parcel.
         */
        public static final Parcelable.Creator<ConfigCustomBean> CREATOR = new Parcelable.Creator<ConfigCustomBean>() {
            public ConfigCustomBean createFromParcel(Parcel in) {
                return new ConfigCustomBean(in);
            }

            public ConfigCustomBean[] newArray(int size) {
                return new ConfigCustomBean[size];
            }
        };
    }
}
