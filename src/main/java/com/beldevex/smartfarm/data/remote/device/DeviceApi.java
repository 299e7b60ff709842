/*
 * Retrofit calls that list the devices of one board in a project and update one device. Both
 * address the board by project id and serial number.
 */
package com.beldevex.smartfarm.data.remote.device;

import com.beldevex.smartfarm.device.DeviceControlResponse;
import com.beldevex.smartfarm.device.DeviceSettingRequestActive;

import kotlin.Unit;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.Call;

public interface DeviceApi {
    @GET("core/v2/projects/{farmId}/boards/{serialNumber}/devices")
    Call<DeviceControlResponse> getDevices(@Path("farmId") Long farmId, @Path("serialNumber") String serialNumber);

    @PUT("core/v2/projects/{farmId}/boards/{serialNumber}/devices/{deviceId}")
    Call<Unit> updateDevice(@Path("farmId") Long farmId, @Path("serialNumber") String serialNumber, @Path("deviceId") Integer deviceId, @retrofit2.http.Body DeviceSettingRequestActive request);
}
