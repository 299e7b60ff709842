/*
 * Sends a channel-setting request, a save or a read, to DeviceSettingRepository by its concrete
 * type.
 */
package com.beldevex.smartfarm.j.i.request

import com.beldevex.smartfarm.data.repository.DeviceSettingRepository
import com.beldevex.smartfarm.device.AutoDeviceData
import com.beldevex.smartfarm.device.DeviceRequest
import com.beldevex.smartfarm.device.DeviceSettingRequest
import com.beldevex.smartfarm.device.DeviceSettingWirelessRequest
import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.error.ErrorTypeRequestNotFound
import com.beldevex.smartfarm.network.BaseUseCase
import com.beldevex.smartfarm.network.Either

/**
 * A factory in the data module, so each injection gets its own instance.
 */
class SensorRequestUseCase(private val repository: DeviceSettingRepository) : BaseUseCase<DeviceRequest, AutoDeviceData>() {
    /**
     * Any other DeviceRequest subtype gets a Left holding ErrorTypeRequestNotFound instead of an
     * exception, so the caller's error path handles it.
     */
    override suspend fun run(params: DeviceRequest): Either<ApiError, AutoDeviceData> {

        // A save answers with the setting read back, as a read does, so both give the rows' data.
        return when (params) {
            is DeviceSettingRequest -> repository.updateDeviceSetting(params)
            is DeviceSettingWirelessRequest -> repository.getDeviceSettingWireless(params)
            else -> Either.Left(ErrorTypeRequestNotFound("Device Request Not Found Please Check ${SensorRequestUseCase::class.java}"))
        }
    }
}
