/*
 * Stateless abstract base shared by the list and detail report requests.
 */
package com.beldevex.smartfarm.sensor.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BoardReportRequest {
    private BoardReportRequest() {
    }

    public BoardReportRequest(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

}
