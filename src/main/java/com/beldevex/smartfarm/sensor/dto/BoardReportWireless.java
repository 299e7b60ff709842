/*
 * Gson model for one wireless access point in a board report: its serial, name, group and slot,
 * plus its own list of sensors under the "sensors" key. It is the element type of
 * BoardReportData's ap_wireless list. Every field has a getter. Equality, hashing and printing
 * cover all five fields in the order apSerial, name, group, slot, sensors.
 */
package com.beldevex.smartfarm.sensor.dto;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoardReportWireless {
    @SerializedName("ap_serial")
    private final String apSerial;
    /**
     * group and slot are boxed, so a missing JSON key leaves null, and unboxing them without a
     * check throws NullPointerException.
     */
    @SerializedName("group")
    private final Integer group;
    @SerializedName("name")
    private final String name;
    @SerializedName("sensors")
    private final ArrayList<BoardReportWirelessSensors> sensors;
    @SerializedName("slot")
    private final Integer slot;

    public BoardReportWireless() {
        // 31 is five set bits, one per parameter, so every field starts null.
        this(null, null, null, null, null, 31, null);
    }

    public BoardReportWireless(String apSerial, String name, Integer group, Integer slot, ArrayList<BoardReportWirelessSensors> sensors) {
        this.apSerial = apSerial;
        this.name = name;
        this.group = group;
        this.slot = slot;
        this.sensors = sensors;
    }

    public BoardReportWireless(String apSerial, String name, Integer group, Integer slot, ArrayList sensors, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 16 keeps the first four arguments and drops only sensors.
        this((mask & 1) != 0 ? null : apSerial, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : group, (mask & 8) != 0 ? null : slot, (mask & 16) != 0 ? null : sensors);
    }

    public final Integer getGroup() {
        return this.group;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns the live list, possibly null. Changing it changes this object's equality and hash.
     */
    public final ArrayList<BoardReportWirelessSensors> getSensors() {
        return this.sensors;
    }

    public final String getApSerial() {
        return this.apSerial;
    }

    public final Integer getSlot() {
        return this.slot;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoardReportWireless) {
                BoardReportWireless boardReportWireless = (BoardReportWireless) other;
                if (Intrinsics.areEqual(this.apSerial, boardReportWireless.apSerial) && Intrinsics.areEqual(this.name, boardReportWireless.name) && Intrinsics.areEqual(this.group, boardReportWireless.group) && Intrinsics.areEqual(this.slot, boardReportWireless.slot) && Intrinsics.areEqual(this.sensors, boardReportWireless.sensors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.apSerial;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.group;
        int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
        Integer num2 = this.slot;
        int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        ArrayList<BoardReportWirelessSensors> arrayList = this.sensors;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        // The labels differ from the field names: apSerial prints as serial and sensors as sensor,
        // which matters when searching logs.
        return "BoardReportWireless(serial=" + this.apSerial + ", name=" + this.name + ", group=" + this.group + ", slot=" + this.slot + ", sensor=" + this.sensors + ")";
    }
}
