/*
 * Models one wired board sensor, bound to JSON keys through Gson's @SerializedName, laid out like
 * BoardReportWirelessSensors but without type or serial, with a Double reading and a Pivot for the
 * pivot. Only id is final; the other nine fields are not final, yet no method in the class assigns
 * them after construction. The no-arg constructor passes mask 1023 to the mask constructor, which
 * calls the ten-argument constructor with every field null.
 */
package com.beldevex.smartfarm.sensor.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoardSensor {
    @SerializedName("id")
    private final Integer id;
    /**
     * The name, like the unit, is a UnitBean with th and en strings, as in the wireless variant.
     */
    @SerializedName("name")
    private UnitBean name;
    @SerializedName("unit")
    private UnitBean unit;
    @SerializedName("status")
    private String status;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Double, unlike the Float used for star here and for the wireless reading, so equality and
     * hashing of this field go through Double.equals and Double.hashCode.
     */
    @SerializedName("result_sensor")
    private Double resultSensor;
    @SerializedName("view")
    private Integer view;
    @SerializedName("star")
    private Float star;
    @SerializedName("pivot")
    private Pivot pivot;

    public BoardSensor() {
        // 1023 is 0x3FF, the ten low bits set, one per field, so every argument becomes null.
        this(null, null,null, null, null, null, null, null, null, null,1023, null);
    }

    public BoardSensor(Integer id, UnitBean name, UnitBean unit, String status, String createdAt, String updatedAt, Double resultSensor, Integer view, Float star, Pivot pivot) {
        this.id = id;
        this.name = name;
        this.unit = unit;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.resultSensor = resultSensor;
        this.view = view;
        this.star = star;
        this.pivot = pivot;
    }

    public final Integer getId() {
        return id;
    }

    public final UnitBean getName() {
        return name;
    }

    public final Double getResultSensor() {
        return resultSensor;
    }

    public final Float getStar() {
        return star;
    }

    public final UnitBean getUnit() {
        return unit;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public BoardSensor(Integer id, UnitBean name, UnitBean unit, String status, String createdAt, String updatedAt, Double resultSensor, Integer view, Float star, Pivot pivot, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow parameter order, 1 for id up to 0x200 for pivot; because this class has no
        // type field, the same bit can mean a different field than in BoardReportWirelessSensors,
        // e.g. 0x8 nulls status here but type there.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name,(mask & 4) != 0 ? null : unit, (mask & 8) != 0 ? null : status, (mask & 0x10) != 0 ? null : createdAt, (mask & 0x20) != 0 ? null : updatedAt, (mask & 0x40) != 0 ? null : resultSensor, (mask & 0x80) != 0 ? null : view, (mask & 0x100) != 0 ? null : star, (mask & 0x200) != 0 ? null : pivot);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoardSensor) {
                BoardSensor that = (BoardSensor)other;
                // All ten fields must match under Intrinsics.areEqual, where two nulls count as
                // equal and a null never equals a non-null value.
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.unit, that.unit) && Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.createdAt, that.createdAt) && Intrinsics.areEqual(this.updatedAt, that.updatedAt) && Intrinsics.areEqual(this.resultSensor, that.resultSensor) && Intrinsics.areEqual(this.view, that.view) && Intrinsics.areEqual(this.star, that.star) && Intrinsics.areEqual(this.pivot, that.pivot)) {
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
        // Worked case: with id 5 and every other field null, each of the nine later steps
        // multiplies by 31 and adds 0, giving 5 * 31^9, which wraps around in int arithmetic.
        int hashId = this.id != null ? this.id.hashCode() : 0;
        int hashName = (hashId * 31 + (this.name != null ? this.name.hashCode() : 0)) * 31;
        UnitBean unit =this.unit;
        int hashUnit = (hashName + (unit != null ? unit.hashCode() : 0)) * 31;
        String status = this.status;
        int hashStatus = (hashUnit + (status != null ? status.hashCode() : 0)) * 31;
        String createdAt = this.createdAt;
        int hashCreatedAt = (hashStatus + (createdAt != null ? createdAt.hashCode() : 0)) * 31;
        String updatedAt = this.updatedAt;
        int hashUpdatedAt = (hashCreatedAt + (updatedAt != null ? updatedAt.hashCode() : 0)) * 31;
        Double resultSensor = this.resultSensor;
        int hashResultSensor = (hashUpdatedAt + (resultSensor != null ? resultSensor.hashCode() : 0)) * 31;
        Integer view = this.view;
        int hashView = (hashResultSensor + (view != null ? view.hashCode() : 0)) * 31;
        Float star = this.star;
        int hashStar = (hashView + (star != null ? star.hashCode() : 0)) * 31;
        Pivot pivot = this.pivot;
        return hashStar + (pivot != null ? pivot.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists the fields in the same order as equals and hashCode, with the nested UnitBeans
        // printed through their own toString.
        return "BoardSensor(id=" + this.id + ", name=" + this.name + ", unit=" + this.unit + ", status=" + this.status + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", resultSensor=" + this.resultSensor + ", view=" + this.view + ", star=" + this.star + ", pivot=" + this.pivot + ")";
    }
}
