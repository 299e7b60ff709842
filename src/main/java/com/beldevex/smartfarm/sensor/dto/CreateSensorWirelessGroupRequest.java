/*
 * Carries a board serial, an access-point serial and a slot number under the JSON keys
 * serial_board, serial_ap and slot, on top of BoardReportRequest, whose constructor receives null.
 * Only serialBoard has a getter. equals and hashCode look only at these three fields and never at
 * state held by BoardReportRequest.
 */
package com.beldevex.smartfarm.sensor.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreateSensorWirelessGroupRequest extends BoardReportRequest {
    @SerializedName("serial_board")
    private final String serialBoard;
    @SerializedName("serial_ap")
    private final String serialAp;
    @SerializedName("slot")
    private final Integer slot;

    public CreateSensorWirelessGroupRequest() {
        // 7 sets bits 1, 2 and 4, so all three fields start null.
        this(null, null, null, 7, null);
    }

    public CreateSensorWirelessGroupRequest(String serialBoard, String serialAp, Integer slot) {
        super(null);
        this.serialBoard = serialBoard;
        this.serialAp = serialAp;
        this.slot = slot;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public CreateSensorWirelessGroupRequest(String serialBoard, String serialAp, Integer slot, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 4 keeps both serials and nulls only slot.
        this((mask & 1) != 0 ? null : serialBoard, (mask & 2) != 0 ? null : serialAp, (mask & 4) != 0 ? null : slot);
    }

    public final String getSerialBoard() {
        return serialBoard;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CreateSensorWirelessGroupRequest) {
                CreateSensorWirelessGroupRequest that = (CreateSensorWirelessGroupRequest)other;
                if (Intrinsics.areEqual(this.serialBoard, that.serialBoard) && Intrinsics.areEqual(this.serialAp, that.serialAp) && Intrinsics.areEqual(this.slot, that.slot)) {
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
        // Example: both serials null and slot 3 give (0 * 31 + 0) * 31 + 3 = 3, since
        // Integer.hashCode is the value itself.
        int hashSerialBoard = this.serialBoard != null ? this.serialBoard.hashCode() : 0;
        int hashBoard = hashSerialBoard * 31;
        String serialAp = this.serialAp;
        int hashAp = (hashBoard + (serialAp != null ? serialAp.hashCode() : 0)) * 31;
        Integer slot = this.slot;
        return hashAp + (slot != null ? slot.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The labels boardSerial, wirelessSensorSerial and slotSensor differ from both the field
        // names and the JSON keys, so log output shows these names.
        return "CreateSensorWirelessGroupRequest(boardSerial=" + this.serialBoard + ", wirelessSensorSerial=" + this.serialAp + ", slotSensor=" + this.slot + ")";
    }
}
