package com.beldevex.smartfarm.data.repository

import com.beldevex.smartfarm.data.NetworkCallKt.safeApiCall
import com.beldevex.smartfarm.data.remote.core.CoreApi
import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.network.Either
import com.beldevex.smartfarm.sensor.dto.BoardReportDetailRequest
import com.beldevex.smartfarm.sensor.dto.BoardReportListRequest
import com.beldevex.smartfarm.sensor.dto.BoardReportResponse
import com.beldevex.smartfarm.sensor.dto.BoardReportSensorDetailResponse
import com.beldevex.smartfarm.sensor.dto.CreateSensorWirelessGroupRequest
import com.beldevex.smartfarm.sensor.dto.DeleteSensorWirelessGroup

/**
 * Board reports from the core host. Adding or removing an access point answers with the board's
 * report as it is afterwards, so the board screen shows the change.
 */
class BoardReportRemoteImpl(private val api: CoreApi) : BoardReportRemote {

    /**
     * A sensor of an access point has its own report path; a board's own sensor has none.
     */
    override suspend fun getBoardReport(boardReportDetailRequest: BoardReportDetailRequest): Either<ApiError, BoardReportSensorDetailResponse> {
        val request = boardReportDetailRequest
        // A null or empty serialBoardWireless means the board's own sensor.
        val call = if (request.serialBoardWireless.isNullOrEmpty())
            api.getBoardSensorReport(request.serialBoard, request.sensorId, request.filterPerDay)
        else
            api.getApWirelessReport(request.filterPerDay, request.serialBoard, request.serialBoardWireless, request.sensorId)
        return safeApiCall(call, { it }, BoardReportSensorDetailResponse())
    }

    /**
     * The request's farmId carries the board's serial.
     */
    override suspend fun getBoardSensors(boardReportListRequest: BoardReportListRequest): Either<ApiError, BoardReportResponse> =
        safeApiCall(api.getBoardSensors(boardReportListRequest.farmId), { it }, BoardReportResponse())

    override suspend fun addAccessPoint(createSensorWirelessGroupRequest: CreateSensorWirelessGroupRequest): Either<ApiError, BoardReportResponse> =
        when (val added = safeApiCall(api.addApWireless(createSensorWirelessGroupRequest), { it }, null)) {
            is Either.Left -> Either.Left(added.value)
            else -> safeApiCall(api.getBoardSensors(createSensorWirelessGroupRequest.serialBoard), { it }, BoardReportResponse())
        }

    override suspend fun deleteAccessPoint(deleteSensorWirelessGroup: DeleteSensorWirelessGroup): Either<ApiError, BoardReportResponse> =
        when (val removed = safeApiCall(api.deleteApWireless(deleteSensorWirelessGroup.apSerial), { it }, Unit)) {
            is Either.Left -> Either.Left(removed.value)
            else -> safeApiCall(api.getBoardSensors(deleteSensorWirelessGroup.boardSerial), { it }, BoardReportResponse())
        }
}
