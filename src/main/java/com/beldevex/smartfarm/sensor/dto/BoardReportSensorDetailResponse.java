/*
 * Gson model for a sensor detail reply: a status flag, a message, and a list of
 * BoardReportSensorDetailData rows under the "data" key. getData exposes that list; status and
 * message are read only by equals, hashCode and toString. Equality treats the list as a whole, so
 * two replies match only when their rows are equal and in the same order.
 */
package com.beldevex.smartfarm.sensor.dto;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoardReportSensorDetailResponse implements ApiResponse {
    /**
     * Null when the reply has no "data" key, and empty only when the JSON sends an empty array, so
     * callers iterating getData must check for null.
     */
    @SerializedName("data")
    private final ArrayList<BoardReportSensorDetailData> listSensorData;
    @SerializedName("message")
    private final String message;
    @SerializedName("status")
    private final Boolean status;

    public BoardReportSensorDetailResponse() {
        // 7 covers the three parameter bits, so all three fields start null.
        this(null, null, null, 7, null);
    }

    public BoardReportSensorDetailResponse(Boolean status, String message, ArrayList<BoardReportSensorDetailData> listSensorData) {
        this.status = status;
        this.message = message;
        this.listSensorData = listSensorData;
    }

    public BoardReportSensorDetailResponse(Boolean status, String message, ArrayList listSensorData, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : status, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : listSensorData);
    }

    /**
     * Hands out the stored list itself, so edits by a caller show up here and change hashCode.
     */
    public final ArrayList<BoardReportSensorDetailData> getData() {
        return this.listSensorData;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoardReportSensorDetailResponse) {
                BoardReportSensorDetailResponse boardReportSensorDetailResponse = (BoardReportSensorDetailResponse) other;
                if (Intrinsics.areEqual(this.status, boardReportSensorDetailResponse.status) && Intrinsics.areEqual(this.message, boardReportSensorDetailResponse.message) && Intrinsics.areEqual(this.listSensorData, boardReportSensorDetailResponse.listSensorData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Boolean bool = this.status;
        int i = 0;
        int hashCode = (bool != null ? bool.hashCode() : 0) * 31;
        String str = this.message;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        ArrayList<BoardReportSensorDetailData> arrayList = this.listSensorData;
        if (arrayList != null) {
            // An ArrayList hash combines its elements' hashes in order, so reordering rows changes
            // the result.
            i = arrayList.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "BoardReportSensorDetailResponse(status=" + this.status + ", message=" + this.message + ", listSensorData=" + this.listSensorData + ")";
    }
}
