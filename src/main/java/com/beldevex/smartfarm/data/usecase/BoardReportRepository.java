/*
 * Defines the board-report operations the use-case layer depends on, matching BoardReportRemote
 * method for method. BoardReportRepositoryImpl fulfils it by delegating every call. Each method is
 * a Kotlin suspend call that returns either the result or the suspension marker.
 */
package com.beldevex.smartfarm.data.usecase;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.sensor.dto.BoardReportDetailRequest;
import com.beldevex.smartfarm.sensor.dto.BoardReportListRequest;
import com.beldevex.smartfarm.sensor.dto.BoardReportResponse;
import com.beldevex.smartfarm.sensor.dto.BoardReportSensorDetailResponse;
import com.beldevex.smartfarm.sensor.dto.CreateSensorWirelessGroupRequest;
import com.beldevex.smartfarm.sensor.dto.DeleteSensorWirelessGroup;

import kotlin.coroutines.Continuation;

public interface BoardReportRepository {
    Object getBoardReport(BoardReportDetailRequest boardReportDetailRequest, Continuation<? super Either<? extends ApiError, BoardReportSensorDetailResponse>> continuation);

    /**
     * The board's report; adding and deleting an access point yield the
     * board's report as it is afterwards, and getBoardReport a sensor's detail.
     */
    Object getBoardSensors(BoardReportListRequest boardReportListRequest, Continuation<? super Either<? extends ApiError, BoardReportResponse>> continuation);

    /**
     * Both mutating calls share their result type with getBoardSensors, so a caller can handle
     * their success through the same path as a plain listing.
     */
    Object addAccessPoint(CreateSensorWirelessGroupRequest createSensorWirelessGroupRequest, Continuation<? super Either<? extends ApiError, BoardReportResponse>> continuation);

    Object deleteAccessPoint(DeleteSensorWirelessGroup deleteSensorWirelessGroup, Continuation<? super Either<? extends ApiError, BoardReportResponse>> continuation);
}
