package com.beldevex.smartfarm.data.repository;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.sensor.dto.BoardReportDetailRequest;
import com.beldevex.smartfarm.sensor.dto.BoardReportListRequest;
import com.beldevex.smartfarm.sensor.dto.BoardReportResponse;
import com.beldevex.smartfarm.sensor.dto.BoardReportSensorDetailResponse;
import com.beldevex.smartfarm.sensor.dto.CreateSensorWirelessGroupRequest;
import com.beldevex.smartfarm.sensor.dto.DeleteSensorWirelessGroup;

import i.x.c_2;

/**
 * Remote source of board reports; each method takes a continuation, and its Object result may be
 * the value or a suspension marker.
 */
public interface BoardReportRemote {
    Object getBoardReport(BoardReportDetailRequest boardReportDetailRequest, c_2<? super Either<? extends ApiError, BoardReportSensorDetailResponse>> continuation);

    Object getReportByDate(BoardReportListRequest boardReportListRequest, c_2<? super Either<? extends ApiError, BoardReportResponse>> continuation);

    /**
     * The by-device and by-farm queries take wireless-group request types as their parameters.
     */
    Object getReportByDevice(CreateSensorWirelessGroupRequest createSensorWirelessGroupRequest, c_2<? super Either<? extends ApiError, BoardReportSensorDetailResponse>> continuation);

    Object getReportByFarm(DeleteSensorWirelessGroup deleteSensorWirelessGroup, c_2<? super Either<? extends ApiError, BoardReportSensorDetailResponse>> continuation);
}
