/*
 * Gson model for a single-board report reply: a status flag, a message, and one BoardReportData
 * payload under the "data" key. Besides ApiResponse, it also implements AutoDeviceData. Only the
 * payload has a getter; status and message are read only by equals, hashCode and toString.
 */
package com.beldevex.smartfarm.sensor.dto;

import com.beldevex.smartfarm.device.AutoDeviceData;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoardReportResponse implements ApiResponse, AutoDeviceData {
    @SerializedName("data")
    private final BoardReportData data;
    @SerializedName("message")
    private final String message;
    /**
     * Boxed Boolean, so a reply without a "status" key leaves it null rather than false.
     */
    @SerializedName("status")
    private final Boolean status;

    public BoardReportResponse() {
        // 7 sets the three low bits, one per parameter, so all three fields start null.
        this(null, null, null, 7, null);
    }

    public BoardReportResponse(Boolean status, String message, BoardReportData data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public BoardReportResponse(Boolean status, String message, BoardReportData data, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : status, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : data);
    }

    public final BoardReportData getData() {
        return this.data;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoardReportResponse) {
                BoardReportResponse boardReportResponse = (BoardReportResponse) other;
                if (Intrinsics.areEqual(this.status, boardReportResponse.status) && Intrinsics.areEqual(this.message, boardReportResponse.message) && Intrinsics.areEqual(this.data, boardReportResponse.data)) {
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
        // Fields are folded in the order status, message, data. For example, status true with the
        // rest null gives 1231·31 = 38161, then 38161·31 = 1182991.
        int hashCode = (bool != null ? bool.hashCode() : 0) * 31;
        String str = this.message;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        BoardReportData boardReportData = this.data;
        if (boardReportData != null) {
            i = boardReportData.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "BoardReportResponse(status=" + this.status + ", message=" + this.message + ", data=" + this.data + ")";
    }
}
