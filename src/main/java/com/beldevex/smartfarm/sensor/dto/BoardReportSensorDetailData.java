/*
 * Gson model for one row of sensor report data. It holds identifiers, the year, month, day and
 * hour, an event time, avg, high and low values, and creation and update timestamps: fourteen
 * nullable fields in all. The JSON "id" key lands in recordId, and toString prints it back under
 * the label id. Equality and hashing walk all fourteen fields in constructor order. Only day, high
 * and hour have getters.
 */
package com.beldevex.smartfarm.sensor.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoardReportSensorDetailData {
    /**
     * avg, high and low are kept as text exactly as received, so equals compares strings: "1.0"
     * and "1" count as different values.
     */
    @SerializedName("avg")
    private final String avg;
    /**
     * Date parts are boxed Integers, so a row missing any of them keeps null instead of 0. Callers
     * of getDay or getHour must handle null before unboxing.
     */
    @SerializedName("day")
    private final Integer day;
    /**
     * eventTime and the two timestamps are plain strings; nothing here parses or checks their
     * format.
     */
    @SerializedName("event_time")
    private final String eventTime;
    @SerializedName("high")
    private final String high;
    @SerializedName("hour")
    private final Integer hour;
    @SerializedName("low")
    private final String low;
    @SerializedName("id")
    private final Integer recordId;
    @SerializedName("sensor_serial")
    private final String sensorSerial;
    @SerializedName("month")
    private final Integer month;
    @SerializedName("serial")
    private final String serial;
    @SerializedName("serial_id")
    private final Integer serialId;
    @SerializedName("created_at")
    private final String createdAt;
    @SerializedName("updated_at")
    private final String updatedAt;
    @SerializedName("year")
    private final Integer year;

    public BoardReportSensorDetailData() {
        // 16383 is 2^14 − 1, fourteen set bits, so every field is replaced by null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    /**
     * The argument order here fixes both the bit each field gets in the mask constructor and the
     * order used by equals and hashCode.
     */
    public BoardReportSensorDetailData(Integer recordId, String serial, String sensorSerial, Integer serialId, Integer year, Integer month, Integer day, Integer hour, String eventTime, String avg, String high, String low, String createdAt, String updatedAt) {
        this.recordId = recordId;
        this.serial = serial;
        this.sensorSerial = sensorSerial;
        this.serialId = serialId;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.eventTime = eventTime;
        this.avg = avg;
        this.high = high;
        this.low = low;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Highest bit 8192 controls updatedAt; bit 256 starts the string group at eventTime.
     */
    public BoardReportSensorDetailData(Integer recordId, String serial, String sensorSerial, Integer serialId, Integer year, Integer month, Integer day, Integer hour, String eventTime, String avg, String high, String low, String createdAt, String updatedAt, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 12288 (4096 + 8192) nulls createdAt and updatedAt and passes the other
        // twelve arguments through unchanged; mask 0 keeps them all.
        this((mask & 1) != 0 ? null : recordId, (mask & 2) != 0 ? null : serial, (mask & 4) != 0 ? null : sensorSerial, (mask & 8) != 0 ? null : serialId, (mask & 16) != 0 ? null : year, (mask & 32) != 0 ? null : month, (mask & 64) != 0 ? null : day, (mask & 128) != 0 ? null : hour, (mask & 256) != 0 ? null : eventTime, (mask & 512) != 0 ? null : avg, (mask & 1024) != 0 ? null : high, (mask & 2048) != 0 ? null : low, (mask & 4096) != 0 ? null : createdAt, (mask & 8192) == 0 ? updatedAt : null);
    }

    public final Integer getDay() {
        return this.day;
    }

    /**
     * Returns the raw string. Any numeric use needs parsing by the caller, which fails on null or
     * non-numeric text.
     */
    public final String getHigh() {
        return this.high;
    }

    public final Integer getHour() {
        return this.hour;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoardReportSensorDetailData) {
                BoardReportSensorDetailData boardReportSensorDetailData = (BoardReportSensorDetailData) other;
                // Fourteen null-safe comparisons joined by &&, so the first differing field ends
                // the check. Integer fields compare by value, not identity.
                if (Intrinsics.areEqual(this.recordId, boardReportSensorDetailData.recordId) && Intrinsics.areEqual(this.serial, boardReportSensorDetailData.serial) && Intrinsics.areEqual(this.sensorSerial, boardReportSensorDetailData.sensorSerial) && Intrinsics.areEqual(this.serialId, boardReportSensorDetailData.serialId) && Intrinsics.areEqual(this.year, boardReportSensorDetailData.year) && Intrinsics.areEqual(this.month, boardReportSensorDetailData.month) && Intrinsics.areEqual(this.day, boardReportSensorDetailData.day) && Intrinsics.areEqual(this.hour, boardReportSensorDetailData.hour) && Intrinsics.areEqual(this.eventTime, boardReportSensorDetailData.eventTime) && Intrinsics.areEqual(this.avg, boardReportSensorDetailData.avg) && Intrinsics.areEqual(this.high, boardReportSensorDetailData.high) && Intrinsics.areEqual(this.low, boardReportSensorDetailData.low) && Intrinsics.areEqual(this.createdAt, boardReportSensorDetailData.createdAt) && Intrinsics.areEqual(this.updatedAt, boardReportSensorDetailData.updatedAt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.recordId;
        int i = 0;
        // Null contributes 0, and each step multiplies by 31 with int wraparound. With only hour =
        // 5 set, 5·31 = 155 is multiplied by 31 five more times, giving 4437518405, which wraps to
        // 142551109.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.serial;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.sensorSerial;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num2 = this.serialId;
        int hashCode4 = (hashCode3 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.year;
        int hashCode5 = (hashCode4 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Integer num4 = this.month;
        int hashCode6 = (hashCode5 + (num4 != null ? num4.hashCode() : 0)) * 31;
        Integer num5 = this.day;
        int hashCode7 = (hashCode6 + (num5 != null ? num5.hashCode() : 0)) * 31;
        Integer num6 = this.hour;
        int hashCode8 = (hashCode7 + (num6 != null ? num6.hashCode() : 0)) * 31;
        String str3 = this.eventTime;
        int hashCode9 = (hashCode8 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.avg;
        int hashCode10 = (hashCode9 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.high;
        int hashCode11 = (hashCode10 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.low;
        int hashCode12 = (hashCode11 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.createdAt;
        int hashCode13 = (hashCode12 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.updatedAt;
        if (str8 != null) {
            i = str8.hashCode();
        }
        return hashCode13 + i;
    }

    public String toString() {
        // Prints every field in constructor order, with nulls shown as the text null.
        return "BoardReportSensorDetailData(id=" + this.recordId + ", serial=" + this.serial + ", sensorSerial=" + this.sensorSerial + ", serialId=" + this.serialId + ", year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", hour=" + this.hour + ", eventTime=" + this.eventTime + ", avg=" + this.avg + ", high=" + this.high + ", low=" + this.low + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
    }
}
