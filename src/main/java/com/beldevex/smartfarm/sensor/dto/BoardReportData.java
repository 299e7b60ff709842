package com.beldevex.smartfarm.sensor.dto;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gson-mapped board report; every field is nullable and stays null when its JSON key is absent.
 */
public final class BoardReportData {
    @SerializedName("ap_wireless")
    private final ArrayList<BoardReportWireless> apWireless;
    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON holds (map, list, string or
     * number).
     */
    @SerializedName("detail")
    private final Object detail;
    @SerializedName("id")
    private final Integer id;
    /**
     * Same as detail: left untyped, so callers must check its runtime type before use.
     */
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

    /**
     * Mask 511 is nine set bits (0x1FF), one per constructor parameter, so every field defaults to
     * null.
     */
    public BoardReportData() {
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    public BoardReportData(Integer num, UnitBean nameLanguage, String str, Object obj, Object obj2, Integer num2, String str2, ArrayList<BoardSensor> arrayList, ArrayList<BoardReportWireless> arrayList2) {
        this.id = num;
        this.name = nameLanguage;
        this.prefixSN = str;
        this.detail = obj;
        this.limitControl = obj2;
        this.slot = num2;
        this.type = str2;
        this.sensors = arrayList;
        this.apWireless = arrayList2;
    }

    /**
     * Bit n of i set means parameter n is replaced by null; the ninth bit (256) selects
     * apWireless.
     */
    public /* synthetic */ BoardReportData(Integer num, UnitBean nameLanguage, String str, Object obj, Object obj2, Integer num2, String str2, ArrayList arrayList, ArrayList arrayList2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : nameLanguage, (i & 4) != 0 ? null : str, (i & 8) != 0 ? null : obj, (i & 16) != 0 ? null : obj2, (i & 32) != 0 ? null : num2, (i & 64) != 0 ? null : str2, (i & 128) != 0 ? null : arrayList, (i & 256) == 0 ? arrayList2 : null);
    }

    public final ArrayList<BoardReportWireless> getApWireless() {
        return this.apWireless;
    }

    public final ArrayList<BoardSensor> getSensors() {
        return this.sensors;
    }

    public final String getType() {
        return this.type;
    }
    /**
     * Equality compares all nine fields, including detail and limitControl, whose equality depends
     * on their runtime types.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoardReportData) {
                BoardReportData boardReportData = (BoardReportData) other;
                if (Intrinsics.areEqual(this.id, boardReportData.id) && Intrinsics.areEqual(this.name, boardReportData.name) && Intrinsics.areEqual(this.prefixSN, boardReportData.prefixSN) && Intrinsics.areEqual(this.detail, boardReportData.detail) && Intrinsics.areEqual(this.limitControl, boardReportData.limitControl) && Intrinsics.areEqual(this.slot, boardReportData.slot) && Intrinsics.areEqual(this.type, boardReportData.type) && Intrinsics.areEqual(this.sensors, boardReportData.sensors) && Intrinsics.areEqual(this.apWireless, boardReportData.apWireless)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier fold; a null field contributes 0, so an all-null instance hashes to
     * 0.
     */
    public int hashCode() {
        Integer num = this.id;
        int i = 0;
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
     * The label "apWireLess" differs in case from the field name; log parsers matching this text
     * see that spelling.
     */
    public String toString() {
        return "BoardReportData(id=" + this.id + ", name=" + this.name + ", prefixSN=" + this.prefixSN + ", detail=" + this.detail + ", limitControl=" + this.limitControl + ", slot=" + this.slot + ", type=" + this.type + ", sensors=" + this.sensors + ", apWireLess=" + this.apWireless + ")";
    }
}
