package com.beldevex.smartfarm.data.remote.device;

import com.beldevex.smartfarm.device.DeviceControlResponse;
import com.beldevex.smartfarm.device.DeviceSettingRequestActive;

import i.t;

import n.a0.e_2;
import n.a0.m_2;
import n.a0.p;
import n.d_2;

/**
 * Device lists and device updates are scoped by farm id and board serial in the path.
 */
public interface DeviceApi {
    @e_2("core/v2/projects/{farmId}/boards/{serialNumber}/devices")
    d_2<DeviceControlResponse> getDevices(@p("farmId") Long farmId, @p("serialNumber") String serialNumber);

    /**
     * The device id and the active setting in the request body pick the device and the change. The
     * reply body is returned raw.
     */
    @m_2("core/v2/projects/{farmId}/boards/{serialNumber}/devices/{deviceId}")
    d_2<t> updateDevice(@p("farmId") Long farmId, @p("serialNumber") String serialNumber, @p("deviceId") Integer deviceId, @n.a0.a DeviceSettingRequestActive request);
}
