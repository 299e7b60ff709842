/*
 * Saves and reads one channel's automatic setting on a farm board. A save goes through the device
 * service and then reads the setting back, so both methods answer with the same AutoDeviceData
 * shape. A read joins two requests, the board's device list and the board's sensor report, and
 * picks the settings entry for the requested slot. Any failed request returns its ApiError as a
 * Left and the later steps are skipped.
 */
package com.beldevex.smartfarm.data.remote.devicesetting;

import com.beldevex.smartfarm.data.NetworkCallKt;
import com.beldevex.smartfarm.data.remote.core.CoreApi;
import com.beldevex.smartfarm.data.remote.device.DeviceApi;
import com.beldevex.smartfarm.device.AutoDeviceData;
import com.beldevex.smartfarm.device.AutoDeviceSettingData;
import com.beldevex.smartfarm.device.AutoDeviceWirelessSettingData;
import com.beldevex.smartfarm.device.DeviceControlResponse;
import com.beldevex.smartfarm.device.DeviceSettingRequest;
import com.beldevex.smartfarm.device.DeviceSettingWirelessRequest;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.sensor.dto.BoardReportData;
import com.beldevex.smartfarm.sensor.dto.BoardReportResponse;
import com.beldevex.smartfarm.sensor.dto.BoardReportWireless;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * DeviceSettingRemote over the board's devices (DeviceApi) and the board's sensors (CoreApi).
 */
public final class DeviceSettingRemoteImpl implements DeviceSettingRemote {
    /**
     * Lists the board's devices and saves a channel's setting.
     */
    private final DeviceApi deviceApi;
    /**
     * Gives the board's sensor report, with its access points.
     */
    private final CoreApi coreApi;

    public DeviceSettingRemoteImpl(DeviceApi deviceApi, CoreApi coreApi) {
        this.deviceApi = deviceApi;
        this.coreApi = coreApi;
    }

    /**
     * Makes two requests in a row: the save, then getWirelessSetting for the same farm and board.
     * A failed save returns before any read.
     */
    @Override
    public Either<ApiError, AutoDeviceData> updateDeviceSetting(DeviceSettingRequest deviceSettingRequest) {
        Either<ApiError, Unit> saved = NetworkCallKt.safeApiCall(deviceApi.updateDevice(deviceSettingRequest.getFarmId(),
                deviceSettingRequest.getSerialNumber(), deviceSettingRequest.getDeviceId(),
                deviceSettingRequest.getDeviceSettingRequestActive()), unit -> unit, Unit.INSTANCE);
        if (saved instanceof Either.Left) {
            // The Left is rebuilt because its right-hand type differs, Unit here and
            // AutoDeviceData in the result; the ApiError itself is kept.
            return new Either.Left<>(((Either.Left<ApiError, Unit>) saved).getValue());
        }
        // A request with no slot reads back slot 1, which getWirelessSetting maps to settings
        // entry 0.
        int slot = deviceSettingRequest.getSlot() != null ? deviceSettingRequest.getSlot() : 1;
        return getWirelessSetting(new DeviceSettingWirelessRequest(deviceSettingRequest.getFarmId(),
                deviceSettingRequest.getSerialNumber(), slot, "auto"));
    }

    /**
     * The channel's setting is the board's settings entry at slot - 1. A board with access points
     * gives their groups, any other board (its slots free or none) its own sensors.
     */
    @Override
    public Either<ApiError, AutoDeviceData> getWirelessSetting(DeviceSettingWirelessRequest deviceSettingWirelessRequest) {
        // The device list comes first; if it fails, the sensor report is never requested.
        Either<ApiError, DeviceControlResponse> devices = NetworkCallKt.safeApiCall(deviceApi.getDevices(
                deviceSettingWirelessRequest.getFarmId(), deviceSettingWirelessRequest.getSerialNumber()), response -> response, null);
        if (devices instanceof Either.Left) {
            return new Either.Left<>(((Either.Left<ApiError, DeviceControlResponse>) devices).getValue());
        }
        Either<ApiError, BoardReportResponse> sensors = NetworkCallKt.safeApiCall(coreApi.getBoardSensors(
                deviceSettingWirelessRequest.getSerialNumber()), response -> response, null);
        if (sensors instanceof Either.Left) {
            return new Either.Left<>(((Either.Left<ApiError, BoardReportResponse>) sensors).getValue());
        }

        DeviceControlResponse deviceList = ((Either.Right<ApiError, DeviceControlResponse>) devices).getValue();
        // Only the first device entry is used; a null or empty list leaves data null.
        DeviceControlResponse.DeviceControlData data = deviceList != null && deviceList.getData() != null && !deviceList.getData().isEmpty()
                ? deviceList.getData().get(0) : null;
        // Slot 3 gives index 2. Slot 0, or a slot past the end of the list, leaves setting null
        // instead of throwing.
        int index = deviceSettingWirelessRequest.getSlot() - 1;
        DeviceControlResponse.DeviceControlSetting setting = data != null && data.getSettings() != null
                && index >= 0 && index < data.getSettings().size() ? data.getSettings().get(index) : null;

        BoardReportResponse sensorList = ((Either.Right<ApiError, BoardReportResponse>) sensors).getValue();
        BoardReportData board = sensorList != null ? sensorList.getData() : null;
        ArrayList<BoardReportWireless> accessPoints = board != null ? board.getApWireless() : null;
        boolean hasAccessPoint = false;
        // One access point with a serial is enough, and then the whole list goes into the result,
        // including entries with no serial.
        if (accessPoints != null) for (BoardReportWireless ap : accessPoints) hasAccessPoint |= ap.getApSerial() != null;
        if (hasAccessPoint) {
            return new Either.Right<>(new AutoDeviceWirelessSettingData(accessPoints, setting));
        }
        // The board comes from the device entry and the sensors from the report; either is null
        // when its response lacks it.
        return new Either.Right<>(new AutoDeviceSettingData(data != null ? data.getBoard() : null,
                board != null ? board.getSensors() : null, setting));
    }
}
