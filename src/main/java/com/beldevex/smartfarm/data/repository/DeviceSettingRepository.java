/*
 * Gives callers direct access to device settings: saving a DeviceSettingRequest and reading the
 * wireless setting for a DeviceSettingWirelessRequest, both through the injected
 * DeviceSettingRemote. Unlike the board-report and notification classes, these methods take no
 * Continuation and return the Either itself. The caller therefore has the result in hand when the
 * call returns, on its own thread.
 */
package com.beldevex.smartfarm.data.repository;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.data.remote.devicesetting.DeviceSettingRemote;
import com.beldevex.smartfarm.j.i.request.RequestParams;
import com.beldevex.smartfarm.device.AutoDeviceData;
import com.beldevex.smartfarm.device.DeviceSettingRequest;
import com.beldevex.smartfarm.device.DeviceSettingWirelessRequest;
import com.beldevex.smartfarm.error.ApiError;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method here forwards to DeviceSettingRemote and returns its Either
 * directly, with no retry.
 */
public final class DeviceSettingRepository implements RequestParams {
    /**
     * Set once in the constructor; the class holds no other state.
     */
    private final DeviceSettingRemote deviceSettingRemote;


    public DeviceSettingRepository(DeviceSettingRemote deviceSettingRemote) {
        // A null remote is rejected here, before any request can reach it.
        Intrinsics.checkParameterIsNotNull(deviceSettingRemote, "remote");
        this.deviceSettingRemote = deviceSettingRemote;
    }

    /**
     * Saves through updateDeviceSetting; callers get an ApiError or AutoDeviceData back.
     */
    public Either<ApiError, AutoDeviceData> updateDeviceSetting(DeviceSettingRequest deviceSettingRequest) {
        // A null request fails at this check rather than inside the remote.
        Intrinsics.checkParameterIsNotNull(deviceSettingRequest, "deviceSettingRequestActive");
        return deviceSettingRemote.updateDeviceSetting(deviceSettingRequest);
    }

    /**
     * Reads the wireless setting through getWirelessSetting.
     */
    public Either<ApiError, AutoDeviceData> getDeviceSettingWireless(DeviceSettingWirelessRequest deviceSettingWirelessRequest) {
        Intrinsics.checkParameterIsNotNull(deviceSettingWirelessRequest, "deviceSettingWirelessRequest");
        return deviceSettingRemote.getWirelessSetting(deviceSettingWirelessRequest);
    }
}
