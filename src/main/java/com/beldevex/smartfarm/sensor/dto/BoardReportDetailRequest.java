/*
 * Immutable request value naming a board serial, a wireless board serial, a sensor id and type,
 * and a per-day filter string. Equality, hashing and printing cover all five fields. It subclasses
 * BoardReportRequest by passing a null marker to that class's public constructor, since the base's
 * no-argument constructor is private.
 */
package com.beldevex.smartfarm.sensor.dto;

import kotlin.jvm.internal.Intrinsics;

public final class BoardReportDetailRequest extends BoardReportRequest {
    private final String filterPerDay;
    /**
     * Primitive int, so unlike the other four fields it can never be null, and equals compares it
     * with == rather than areEqual.
     */
    private final int sensorId;
    private final String sensorType;
    private final String serialBoard;
    private final String serialBoardWireless;

    public BoardReportDetailRequest(String serialBoard, String serialBoardWireless, int sensorId, String sensorType, String filterPerDay) {
        super( null);
        this.serialBoard = serialBoard;
        this.serialBoardWireless = serialBoardWireless;
        this.sensorId = sensorId;
        this.sensorType = sensorType;
        this.filterPerDay = filterPerDay;
    }

    public final String getFilterPerDay() {
        return this.filterPerDay;
    }

    public final int getSensorId() {
        return this.sensorId;
    }

    public final String getSensorType() {
        return this.sensorType;
    }

    public final String getSerialBoard() {
        return this.serialBoard;
    }

    public final String getSerialBoardWireless() {
        return this.serialBoardWireless;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoardReportDetailRequest) {
                BoardReportDetailRequest boardReportDetailRequest = (BoardReportDetailRequest) other;
                // Fields are compared in constructor order, stopping at the first difference. A
                // null matches only another null.
                if (Intrinsics.areEqual(this.serialBoard, boardReportDetailRequest.serialBoard) && Intrinsics.areEqual(this.serialBoardWireless, boardReportDetailRequest.serialBoardWireless) && this.sensorId == boardReportDetailRequest.sensorId && Intrinsics.areEqual(this.sensorType, boardReportDetailRequest.sensorType) && Intrinsics.areEqual(this.filterPerDay, boardReportDetailRequest.filterPerDay)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.serialBoard;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.serialBoardWireless;
        // sensorId's value is added directly as its hash. With every string null and sensorId 3,
        // this step gives (0·31 + 3)·31 = 93, and the next step gives 93·31 = 2883 as the final
        // result.
        int hashCode2 = (((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.sensorId) * 31;
        String str3 = this.sensorType;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.filterPerDay;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "BoardReportDetailRequest(serialBoard=" + this.serialBoard + ", serialBoardWireless=" + this.serialBoardWireless + ", sensorId=" + this.sensorId + ", sensorType=" + this.sensorType + ", filterPerDay=" + this.filterPerDay + ")";
    }
}
