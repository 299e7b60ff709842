/*
 * Adapts a BoardReportRemote to the BoardReportRepository contract used by the use-case layer.
 * Every method passes its request and the caller's Continuation straight through. The Object
 * returned, whether a finished Either or the suspension marker, is therefore exactly what the
 * remote returned, and the caller resumes exactly when the remote resumes it.
 */
package com.beldevex.smartfarm.data.repository;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.data.usecase.BoardReportRepository;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.sensor.dto.BoardReportDetailRequest;
import com.beldevex.smartfarm.sensor.dto.BoardReportListRequest;
import com.beldevex.smartfarm.sensor.dto.BoardReportResponse;
import com.beldevex.smartfarm.sensor.dto.BoardReportSensorDetailResponse;
import com.beldevex.smartfarm.sensor.dto.CreateSensorWirelessGroupRequest;
import com.beldevex.smartfarm.sensor.dto.DeleteSensorWirelessGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

/**
 * Implements BoardReportRepository by handing each call unchanged to boardReportRemote; it adds no
 * caching, mapping or error handling of its own.
 */
public final class BoardReportRepositoryImpl implements BoardReportRepository {
    /**
     * The sole state of an instance; it is set once in the constructor and never replaced.
     */
    private final BoardReportRemote boardReportRemote;

    public BoardReportRepositoryImpl(BoardReportRemote boardReportRemote) {
        // Rejects a null remote at construction with an exception naming boardReportRemote, so the
        // forwarding methods never dereference null.
        Intrinsics.checkParameterIsNotNull(boardReportRemote, "boardReportRemote");
        this.boardReportRemote = boardReportRemote;
    }

    @Override
    public Object getBoardSensors(BoardReportListRequest boardReportListRequest, Continuation<? super Either<? extends ApiError, BoardReportResponse>> continuation) {
        // The continuation is handed on unwrapped, so anything the remote throws before suspending
        // reaches the caller unchanged.
        return boardReportRemote.getBoardSensors(boardReportListRequest, continuation);
    }

    @Override
    public Object deleteAccessPoint(DeleteSensorWirelessGroup deleteSensorWirelessGroup, Continuation<? super Either<? extends ApiError, BoardReportResponse>> continuation) {
        return boardReportRemote.deleteAccessPoint(deleteSensorWirelessGroup, continuation);
    }

    @Override
    public Object addAccessPoint(CreateSensorWirelessGroupRequest createSensorWirelessGroupRequest, Continuation<? super Either<? extends ApiError, BoardReportResponse>> continuation) {
        return boardReportRemote.addAccessPoint(createSensorWirelessGroupRequest, continuation);
    }

    @Override
    public Object getBoardReport(BoardReportDetailRequest boardReportDetailRequest, Continuation<? super Either<? extends ApiError, BoardReportSensorDetailResponse>> continuation) {
        return boardReportRemote.getBoardReport(boardReportDetailRequest, continuation);
    }
}
