/*
 * Pairs a board serial with an access-point serial on top of BoardReportRequest, whose constructor
 * receives null. The two-argument constructor is the only one, and equals and hashCode use just
 * these two fields.
 */
package com.beldevex.smartfarm.sensor.dto;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteSensorWirelessGroup extends BoardReportRequest {
    private final String boardSerial;
    private final String apSerial;

    public final String getApSerial() {
        return this.apSerial;
    }

    public final String getBoardSerial() {
        return this.boardSerial;
    }

    public DeleteSensorWirelessGroup(String boardSerial, String apSerial) {
        super(null);
        this.boardSerial = boardSerial;
        this.apSerial = apSerial;
    }

    @Override
    public boolean equals( Object other) {
        if (this != other) {
            if (other instanceof DeleteSensorWirelessGroup) {
                DeleteSensorWirelessGroup that = (DeleteSensorWirelessGroup)other;
                // Two instances whose serials are both null on each side are equal.
                if (Intrinsics.areEqual(this.boardSerial, that.boardSerial) && Intrinsics.areEqual(this.apSerial, that.apSerial)) {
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
        String board = this.boardSerial;
        // Order matters: board "a" with a null ap hashes to 97 * 31 = 3007, while a null board
        // with ap "a" hashes to 97.
        int hashBoard = (board != null ? board.hashCode() : 0) * 31;
        String ap = this.apSerial;
        return hashBoard + (ap != null ? ap.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DeleteSensorWirelessGroup(boardSerial=" + this.boardSerial + ", apSerial=" + this.apSerial + ")";
    }
}
