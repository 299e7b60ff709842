package com.beldevex.smartfarm.data.usecase

import com.beldevex.smartfarm.sensor.dto.BoardReportDetailRequest
import com.beldevex.smartfarm.sensor.dto.BoardReportListRequest
import com.beldevex.smartfarm.sensor.dto.BoardReportRequest
import com.beldevex.smartfarm.sensor.dto.CreateSensorWirelessGroupRequest
import com.beldevex.smartfarm.sensor.dto.DeleteSensorWirelessGroup
import com.beldevex.smartfarm.sensor.dto.ReportResponse
import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.error.ErrorTypeRequestNotFound
import com.beldevex.smartfarm.network.BaseUseCase
import com.beldevex.smartfarm.network.Either

class BoardReportUseCase(
    private val boardReportRepository: ReportUseCase
) : BaseUseCase<BoardReportRequest, ReportResponse>() {

    override suspend fun run(params: BoardReportRequest): Either<ApiError, ReportResponse> {

        // Picks the repository call from the request's runtime subtype. The pairing is fixed here,
        // so each subtype must stay listed. Any other subtype returns Either.Left with
        // ErrorTypeRequestNotFound instead of throwing, so callers see it as a normal error.
        return when (params) {
            is BoardReportListRequest -> boardReportRepository.getReportByDate(params)
            is BoardReportDetailRequest -> boardReportRepository.getBoardReport(params)
            is CreateSensorWirelessGroupRequest -> boardReportRepository.getReportByDevice(params)
            is DeleteSensorWirelessGroup -> boardReportRepository.getReportByFarm(params)
            else -> Either.Left(ErrorTypeRequestNotFound("Not Found Type Request In This $this"))
        }
    }
}
