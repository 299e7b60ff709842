/*
 * Memberless marker type that BoardReportResponse and BoardReportSensorDetailResponse implement.
 */
package com.beldevex.smartfarm.sensor.dto;

public interface ApiResponse {

}
