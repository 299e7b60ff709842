package com.beldevex.smartfarm.data.remote.devicesetting;

import com.beldevex.smartfarm.device.AutoDeviceData;
import com.beldevex.smartfarm.device.DeviceSettingRequest;
import com.beldevex.smartfarm.device.DeviceSettingWirelessRequest;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.network.Either;

/**
 * Remote source of a channel's automatic setting. Both calls block until the backend answers, so
 * they run on the use case's background coroutine.
 */
public interface DeviceSettingRemote {
    /**
     * Saves the channel's setting and answers with the channel's automatic setting read back.
     */
    Either<ApiError, AutoDeviceData> updateDeviceSetting(DeviceSettingRequest deviceSettingRequest);

    /**
     * Reads the channel's automatic setting with the sensors it can use.
     */
    Either<ApiError, AutoDeviceData> getWirelessSetting(DeviceSettingWirelessRequest deviceSettingWirelessRequest);
}
