/*
 * Immutable Gson model for one board in a report. JSON keys map onto nine nullable fields,
 * including the nested sensor list and the wireless access-point list. Gson can build it through
 * the no-argument constructor, which goes through the mask constructor with every bit set, so each
 * field starts null until the JSON values are filled in. Equality, hashing and the printed form
 * all cover the same nine fields in the same order. A field added to one of them has to be added
 * to the other two.
 */
package com.beldevex.smartfarm.sensor.dto;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoardReportData {
    @SerializedName("ap_wireless")
    private final ArrayList<BoardReportWireless> apWireless;
    /**
     * Declared as Object, so Gson fills it with its generic structures (maps, lists, strings,
     * doubles or booleans), and equals then compares those structures by their own equality.
     */
    @SerializedName("detail")
    private final Object detail;
    @SerializedName("id")
    private final Integer id;
    @SerializedName("limit_control")
    private final Object limitControl;
    @SerializedName("name")
    private final UnitBean name;
    @SerializedName("prefix_sn")
    private final String prefixSN;
    @SerializedName("sensors")
    private final ArrayList<BoardSensor> sensors;
    @SerializedName("slot")
    private final Integer slot;
    @SerializedName("type")
    private final String type;

    public BoardReportData() {
        // 511 is nine set bits (256 + 128 + ... + 1), one per parameter, so every field becomes
        // null.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public BoardReportData(Integer id, UnitBean name, String prefixSN, Object detail, Object limitControl, Integer slot, String type, ArrayList<BoardSensor> sensors, ArrayList<BoardReportWireless> apWireless) {
        this.id = id;
        this.name = name;
        this.prefixSN = prefixSN;
        this.detail = detail;
        this.limitControl = limitControl;
        this.slot = slot;
        this.type = type;
        this.sensors = sensors;
        this.apWireless = apWireless;
    }

    /**
     * Bit n of mask set means parameter n is replaced by null; the ninth bit (256) selects
     * apWireless.
     */
    public BoardReportData(Integer id, UnitBean name, String prefixSN, Object detail, Object limitControl, Integer slot, String type, ArrayList sensors, ArrayList apWireless, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : prefixSN, (mask & 8) != 0 ? null : detail, (mask & 16) != 0 ? null : limitControl, (mask & 32) != 0 ? null : slot, (mask & 64) != 0 ? null : type, (mask & 128) != 0 ? null : sensors, (mask & 256) == 0 ? apWireless : null);
    }

    /**
     * Returns the stored list itself, not a copy. A caller that changes it also changes this
     * object's equality and hash code.
     */
    public final ArrayList<BoardReportWireless> getApWireless() {
        return this.apWireless;
    }

    public final ArrayList<BoardSensor> getSensors() {
        return this.sensors;
    }

    public final String getType() {
        return this.type;
    }
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoardReportData) {
                BoardReportData boardReportData = (BoardReportData) other;
                // Intrinsics.areEqual is null-safe: two nulls match, null against a value does
                // not, and otherwise the field's own equals decides. The && chain stops at the
                // first mismatch.
                if (Intrinsics.areEqual(this.id, boardReportData.id) && Intrinsics.areEqual(this.name, boardReportData.name) && Intrinsics.areEqual(this.prefixSN, boardReportData.prefixSN) && Intrinsics.areEqual(this.detail, boardReportData.detail) && Intrinsics.areEqual(this.limitControl, boardReportData.limitControl) && Intrinsics.areEqual(this.slot, boardReportData.slot) && Intrinsics.areEqual(this.type, boardReportData.type) && Intrinsics.areEqual(this.sensors, boardReportData.sensors) && Intrinsics.areEqual(this.apWireless, boardReportData.apWireless)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.id;
        int i = 0;
        // Each step adds the next field's hash to the running total and multiplies by 31, with
        // null counting as 0. With every field null the result is 0; with only apWireless set it
        // is that list's hash alone, because the last field is added after the final multiply.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        UnitBean nameLanguage = this.name;
        int hashCode1 = (hashCode + (nameLanguage != null ? nameLanguage.hashCode() : 0)) * 31;
        String str = this.prefixSN;
        int hashCode2 = (hashCode1 + (str != null ? str.hashCode() : 0)) * 31;
        Object obj = this.detail;
        int hashCode3 = (hashCode2 + (obj != null ? obj.hashCode() : 0)) * 31;
        Object obj2 = this.limitControl;
        int hashCode4 = (hashCode3 + (obj2 != null ? obj2.hashCode() : 0)) * 31;
        Integer num2 = this.slot;
        int hashCode5 = (hashCode4 + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str2 = this.type;
        int hashCode6 = (hashCode5 + (str2 != null ? str2.hashCode() : 0)) * 31;
        ArrayList<BoardSensor> arrayList = this.sensors;
        int hashCode7 = (hashCode6 + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        ArrayList<BoardReportWireless> arrayList2 = this.apWireless;
        if (arrayList2 != null) {
            i = arrayList2.hashCode();
        }
        return hashCode7 + i;
    }

    /**
     * Lists print through ArrayList.toString, so each nested element's own toString appears inside
     * brackets.
     */
    public String toString() {
        return "BoardReportData(id=" + this.id + ", name=" + this.name + ", prefixSN=" + this.prefixSN + ", detail=" + this.detail + ", limitControl=" + this.limitControl + ", slot=" + this.slot + ", type=" + this.type + ", sensors=" + this.sensors + ", apWireLess=" + this.apWireless + ")";
    }
}
