/*
 * Models one sensor entry of a wireless board report, with each field bound to a JSON key by
 * Gson's @SerializedName, and the name and unit each held as a UnitBean of th and en strings. All
 * twelve fields are final; id, name, unit, resultSensor, serial and star have getters, while type,
 * status, createdAt, updatedAt, view and pivot are reached only through equals, hashCode and
 * toString. The no-arg constructor goes through the mask constructor with every bit set, which
 * then calls the twelve-argument constructor, so an instance built that way has every field null.
 */
package com.beldevex.smartfarm.sensor.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoardReportWirelessSensors {
    @SerializedName("id")
    private final Integer id;
    @SerializedName("name")
    private final UnitBean name;
    @SerializedName("unit")
    private final UnitBean unit;
    @SerializedName("type")
    private final String type;
    @SerializedName("status")
    private final String status;
    @SerializedName("created_at")
    private final String createdAt;
    @SerializedName("updated_at")
    private final String updatedAt;
    /**
     * Held as Float here, while BoardSensor keeps its reading as Double; a JSON number with more
     * digits than a float holds loses them when read into this field.
     */
    @SerializedName("result_sensor")
    private final Float resultSensor;
    @SerializedName("view")
    private final Integer view;
    @SerializedName("star")
    private final Float star;
    /**
     * The JSON key is ap_serial, not serial; the annotation, not the field name, decides which key
     * Gson reads and writes.
     */
    @SerializedName("ap_serial")
    private final String serial;
    @SerializedName("pivot")
    private final BoardReportWirelessPivotes pivot;

    public BoardReportWirelessSensors() {
        // 4095 is 0xFFF, the twelve low bits set, one per field, so the mask constructor replaces
        // all twelve arguments with null; the trailing null fills the marker parameter.
        this(null, null,null, null,null,null, null,null,null,null,null , null,4095, null);
    }

    /**
     * Stores each argument reference as given, without checks or copies; any of them may be null.
     */
    public BoardReportWirelessSensors(Integer id, UnitBean name, UnitBean unit, String type, String status, String createdAt, String updatedAt,
                                      Float resultSensor, Integer view, Float star, String serial, BoardReportWirelessPivotes pivot) {
        this.id = id;
        this.name = name;
        this.unit = unit;
        this.type = type;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.resultSensor = resultSensor;
        this.view = view;
        this.star = star;
        this.serial=serial;
        this.pivot = pivot;
    }

    public final Integer getId() {
        return id;
    }

    public final UnitBean getName() {
        return name;
    }

    public final Float getResultSensor() {
        return resultSensor;
    }


    public final String getSerial() {
        return serial;
    }

    public final Float getStar() {
        return star;
    }

    public final UnitBean getUnit() {
        return unit;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public BoardReportWirelessSensors(Integer id, UnitBean name, UnitBean unit, String type, String status, String createdAt, String updatedAt, Float resultSensor, Integer view, Float star, String serial, BoardReportWirelessPivotes pivot, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow parameter order, from 1 for id up to 0x800 for pivot, so mask 0x401 nulls id
        // and serial and keeps the other ten arguments as passed.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name,(mask & 4) != 0 ? null : unit, (mask & 8) != 0 ? null : type,(mask & 0x10) != 0 ? null : status, (mask & 0x20) != 0 ? null : createdAt, (mask & 0x40) != 0 ? null : updatedAt, (mask & 0x80) != 0 ? null : resultSensor, (mask & 0x100) != 0 ? null : view, (mask & 0x200) != 0 ? null : star, (mask & 0x400) != 0 ? null : serial, (mask & 0x800) != 0 ? null : pivot);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoardReportWirelessSensors) {
                BoardReportWirelessSensors that = (BoardReportWirelessSensors)other;
                // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so
                // resultSensor and star go through Float.equals, under which NaN equals NaN but
                // 0.0f and -0.0f differ.
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.unit, that.unit) && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.createdAt, that.createdAt) && Intrinsics.areEqual(this.updatedAt, that.updatedAt) && Intrinsics.areEqual(this.resultSensor, that.resultSensor) && Intrinsics.areEqual(this.view, that.view) && Intrinsics.areEqual(this.star, that.star) && Intrinsics.areEqual(this.serial, that.serial) && Intrinsics.areEqual(this.pivot, that.pivot)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order as h = h * 31 + fieldHash with null as 0, over the
        // same twelve fields equals compares, so equal objects hash alike; adding a field to one
        // method but not the other breaks that.
        int hashId = this.id != null ? this.id.hashCode() : 0;
        int hashName = (hashId * 31 + (this.name != null ? this.name.hashCode() : 0)) * 31;
        UnitBean unit =this.unit;
        int hashUnit = (hashName + (unit != null ? unit.hashCode() : 0)) * 31;
        String type = this.type;
        int hashType = (hashUnit + (type != null ? type.hashCode() : 0)) * 31;
        String status = this.status;
        int hashStatus = (hashType + (status != null ? status.hashCode() : 0)) * 31;
        String createdAt = this.createdAt;
        int hashCreatedAt = (hashStatus + (createdAt != null ? createdAt.hashCode() : 0)) * 31;
        String updatedAt = this.updatedAt;
        int hashUpdatedAt = (hashCreatedAt + (updatedAt != null ? updatedAt.hashCode() : 0)) * 31;
        Float resultSensor = this.resultSensor;
        int hashResultSensor = (hashUpdatedAt + (resultSensor != null ? resultSensor.hashCode() : 0)) * 31;
        Integer view = this.view;
        int hashView = (hashResultSensor + (view != null ? view.hashCode() : 0)) * 31;
        Float star = this.star;
        int hashStar = (hashView + (star != null ? star.hashCode() : 0)) * 31;
        String serial = this.serial;
        int hashSerial = (hashStar + (serial != null ? serial.hashCode() : 0)) * 31;
        BoardReportWirelessPivotes pivot = this.pivot;
        return hashSerial + (pivot != null ? pivot.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Nested name and unit print through UnitBean.toString as UnitBean(th=..., en=...), and
        // null fields print as the text null.
        return "BoardReportWirelessSensors(id=" + this.id + ", name=" + this.name + ", unit=" + this.unit + ", type=" + this.type + ", status=" + this.status + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", resultSensor=" + this.resultSensor + ", view=" + this.view + ", star=" + this.star + ", serial=" + this.serial + ", pivot=" + this.pivot + ")";
    }
}
