/*
 * Immutable request value holding only a farm id, with equality, hashing and printing based on
 * that one nullable field.
 */
package com.beldevex.smartfarm.sensor.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoardReportListRequest extends BoardReportRequest {
    private final String farmId;

    /**
     * Bit 1 of mask set replaces farmId with null; the no-argument constructor passes 1 to get that.
     */
    public BoardReportListRequest(String farmId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Passing mask 0 keeps the given farmId. The marker argument is never read.
        this((mask & 1) != 0 ? null : farmId);
    }

    public final String getFarmId() {
        return this.farmId;
    }

    public BoardReportListRequest(String farmId) {
        super( null);
        this.farmId = farmId;
    }

    public BoardReportListRequest() {
        // Same result as passing a null farmId directly, since mask 1 discards the first argument
        // anyway.
        this( null, 1, null);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BoardReportListRequest) {
                BoardReportListRequest boardReportListRequest = (BoardReportListRequest) other;
                if (Intrinsics.areEqual(this.farmId, boardReportListRequest.farmId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.farmId;
        // The hash is just farmId's String hash, or 0 for null, with no 31 multiplier because
        // there is only one field.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        return "BoardReportListRequest(farmId=" + this.farmId + ")";
    }
}
