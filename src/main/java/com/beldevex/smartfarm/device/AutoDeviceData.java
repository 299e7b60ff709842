/*
 * Empty marker interface; AutoDeviceSettingData and AutoDeviceWirelessSettingData implement it so
 * either can be handled as one type.
 */
package com.beldevex.smartfarm.device;

public interface AutoDeviceData {
}
