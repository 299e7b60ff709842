/*
 * Declares the remote calls for a board's sensor report: listing a board's sensors, fetching one
 * sensor's detail, and adding or deleting an access point. Each method follows the Kotlin suspend
 * convention: it takes a Continuation and returns either the finished result or the suspension
 * marker.
 */
package com.beldevex.smartfarm.data.repository;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.sensor.dto.BoardReportDetailRequest;
import com.beldevex.smartfarm.sensor.dto.BoardReportListRequest;
import com.beldevex.smartfarm.sensor.dto.BoardReportResponse;
import com.beldevex.smartfarm.sensor.dto.BoardReportSensorDetailResponse;
import com.beldevex.smartfarm.sensor.dto.CreateSensorWirelessGroupRequest;
import com.beldevex.smartfarm.sensor.dto.DeleteSensorWirelessGroup;

import kotlin.coroutines.Continuation;

public interface BoardReportRemote {
    /**
     * Resolves to a BoardReportSensorDetailResponse on success, unlike the other three methods,
     * which all resolve to a BoardReportResponse.
     */
    Object getBoardReport(BoardReportDetailRequest boardReportDetailRequest, Continuation<? super Either<? extends ApiError, BoardReportSensorDetailResponse>> continuation);

    Object getBoardSensors(BoardReportListRequest boardReportListRequest, Continuation<? super Either<? extends ApiError, BoardReportResponse>> continuation);

    /**
     * Adding and deleting an access point take wireless-group request types as their parameters.
     */
    Object addAccessPoint(CreateSensorWirelessGroupRequest createSensorWirelessGroupRequest, Continuation<? super Either<? extends ApiError, BoardReportResponse>> continuation);

    Object deleteAccessPoint(DeleteSensorWirelessGroup deleteSensorWirelessGroup, Continuation<? super Either<? extends ApiError, BoardReportResponse>> continuation);
}
