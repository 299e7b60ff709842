/*
 * Sends a board report request to the matching BoardReportRepository call, chosen by the request's
 * runtime subtype, and returns that call's result as an Either of ApiError or ApiResponse. List
 * and detail requests read sensors and reports, while create and delete requests add or remove an
 * access point.
 */
package com.beldevex.smartfarm.data.usecase

import com.beldevex.smartfarm.sensor.dto.BoardReportDetailRequest
import com.beldevex.smartfarm.sensor.dto.BoardReportListRequest
import com.beldevex.smartfarm.sensor.dto.BoardReportRequest
import com.beldevex.smartfarm.sensor.dto.CreateSensorWirelessGroupRequest
import com.beldevex.smartfarm.sensor.dto.DeleteSensorWirelessGroup
import com.beldevex.smartfarm.sensor.dto.ApiResponse
import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.error.ErrorTypeRequestNotFound
import com.beldevex.smartfarm.network.BaseUseCase
import com.beldevex.smartfarm.network.Either

class BoardReportUseCase(
    private val boardReportRepository: BoardReportRepository
) : BaseUseCase<BoardReportRequest, ApiResponse>() {

    override suspend fun run(params: BoardReportRequest): Either<ApiError, ApiResponse> {

        // A request matching none of the four listed types never reaches the repository; the else
        // returns a Left whose message includes this use case's toString.
        return when (params) {
            is BoardReportListRequest -> boardReportRepository.getBoardSensors(params) as Either<ApiError, ApiResponse>
            is BoardReportDetailRequest -> boardReportRepository.getBoardReport(params) as Either<ApiError, ApiResponse>
            is CreateSensorWirelessGroupRequest -> boardReportRepository.addAccessPoint(params) as Either<ApiError, ApiResponse>
            is DeleteSensorWirelessGroup -> boardReportRepository.deleteAccessPoint(params) as Either<ApiError, ApiResponse>
            else -> Either.Left(ErrorTypeRequestNotFound("Not Found Type Request In This $this"))
        }
    }
}
