/*
 * Gson model pairing a sensor id with a board id, both nullable, read from the "sensor_id" and
 * "board_id" keys. It has no getters, so its values are seen only through equals, hashCode and
 * toString.
 */
package com.beldevex.smartfarm.sensor.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoardReportWirelessPivotes {
    @SerializedName("board_id")
    private final Integer boardId;
    @SerializedName("sensor_id")
    private final Integer sensorId;

    public BoardReportWirelessPivotes() {
        // 3 sets both parameter bits, so both ids start null.
        this(null, null, 3, null);
    }

    /**
     * The constructor takes sensorId first and boardId second, the reverse of the field
     * declarations, so positional calls must follow this order.
     */
    public BoardReportWirelessPivotes(Integer sensorId, Integer boardId) {
        this.sensorId = sensorId;
        this.boardId = boardId;
    }

    public BoardReportWirelessPivotes(Integer sensorId, Integer boardId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : sensorId, (mask & 2) != 0 ? null : boardId);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoardReportWirelessPivotes) {
                BoardReportWirelessPivotes boardReportWirelessPivotes = (BoardReportWirelessPivotes) other;
                if (Intrinsics.areEqual(this.sensorId, boardReportWirelessPivotes.sensorId) && Intrinsics.areEqual(this.boardId, boardReportWirelessPivotes.boardId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.sensorId;
        int i = 0;
        // For example, sensorId 5 and boardId 7 give 5·31 + 7 = 162; swapping them gives 7·31 + 5
        // = 222, so the hash depends on which id is which.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.boardId;
        if (num2 != null) {
            i = num2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "BoardReportWirelessPivotes(sensorId=" + this.sensorId + ", boardId=" + this.boardId + ")";
    }
}
