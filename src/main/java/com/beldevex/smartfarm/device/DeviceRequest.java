/*
 * Empty marker interface implemented by DeviceSettingRequest and DeviceSettingWirelessRequest so
 * either can be handled as one type.
 */
package com.beldevex.smartfarm.device;

public interface DeviceRequest {
}
