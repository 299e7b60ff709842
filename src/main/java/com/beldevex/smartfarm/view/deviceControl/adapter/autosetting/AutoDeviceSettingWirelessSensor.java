/*
 * Holds one wireless sensor item: an id, a sensor id and name, an automatic control setting, and
 * isActive, isActiveSetting and enableSetting flags. Both active flags are non-final but are only
 * assigned in the constructor. id, configAuto and enableSetting have no getters. equals and
 * hashCode cover all seven fields.
 */
package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting;

import com.beldevex.smartfarm.device.DeviceControlResponse.DeviceControlSetting;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutoDeviceSettingWirelessSensor implements AutoDeviceSetting {
    private final Long id;
    private final Integer sensorId;
    private final String sensorName;
    private final DeviceControlSetting configAuto;
    private boolean isActive;
    private boolean isActiveSetting;
    private final boolean enableSetting;

	public AutoDeviceSettingWirelessSensor() {
		// Mask 127 sets the seven bits 1 through 64, so every argument takes its default: four
		// nulls, both active flags false and enableSetting true.
		this(null, null, null, null, false, false, false, 127, null);
	}

	public AutoDeviceSettingWirelessSensor(Long id, Integer sensorId, String sensorName, DeviceControlSetting configAuto, boolean isActive, boolean isActiveSetting, boolean enableSetting) {
		this.id = id;
		this.sensorId = sensorId;
		this.sensorName = sensorName;
		this.configAuto = configAuto;
		this.isActive = isActive;
		this.isActiveSetting = isActiveSetting;
		this.enableSetting = enableSetting;
	}

	public AutoDeviceSettingWirelessSensor(Long id, Integer sensorId, String sensorName, DeviceControlSetting configAuto, boolean isActive, boolean isActiveSetting, boolean enableSetting, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Bits 1 to 8 make id, sensorId, sensorName and configAuto null. Bits 16 and 32 make
		// isActive and isActiveSetting false, and bit 64 makes enableSetting true. The marker
		// argument is never read.
		this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : sensorId, (mask & 4) != 0 ? null : sensorName, (mask & 8) != 0 ? null : configAuto, (mask & 16) != 0 ? false : isActive, (mask & 32) != 0 ? false : isActiveSetting, (mask & 64) != 0 ? true : enableSetting);
	}

	public final Integer getSensorId() {
		return this.sensorId;
	}

	public final String getSensorName() {
		return this.sensorName;
	}

	public final boolean isActive() {
		return this.isActive;
	}

	public final boolean isActiveSetting() {
		return this.isActiveSetting;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof AutoDeviceSettingWirelessSensor) {
			AutoDeviceSettingWirelessSensor wirelessSensor = (AutoDeviceSettingWirelessSensor) obj;
			if (!Intrinsics.areEqual(this.id, wirelessSensor.id)) {
				return false;
			}
			// Two items can share a sensorId yet differ in name or flags; every field must match
			// for equality.
			if (!Intrinsics.areEqual(this.sensorId, wirelessSensor.sensorId)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.sensorName, wirelessSensor.sensorName)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.configAuto, wirelessSensor.configAuto)) {
				return false;
			}
			if (this.isActive != wirelessSensor.isActive) {
				return false;
			}
			if (this.isActiveSetting != wirelessSensor.isActiveSetting) {
				return false;
			}
            if (this.enableSetting != wirelessSensor.enableSetting) {
                return false;
            }
            return true;
        } else
            return false;
	}

	@Override
	public int hashCode() {
		Long idValue = this.id;
		// Example: sensorId 2 with everything else at its default. The fold gives 62, 1922 and
		// 59582, then 1847042 and 57258302 for the two false active flags, and enableSetting true
		// adds 1 for 57258303.
		int hashCode = (idValue == null ? 0 : idValue.hashCode()) * 31;
		Integer sensorIdValue = this.sensorId;
		int hashCode2 = (hashCode + (sensorIdValue == null ? 0 : sensorIdValue.hashCode())) * 31;
		String name = this.sensorName;
		int hashCode3 = (hashCode2 + (name == null ? 0 : name.hashCode())) * 31;
		DeviceControlSetting deviceControlSetting = this.configAuto;
		int hashCode4 = (hashCode3 + (deviceControlSetting == null ? 0 : deviceControlSetting.hashCode())) * 31;
        boolean active = this.isActive;
		int enableHash = 0;
		hashCode4 = (hashCode4 + (active ? 1 : 0)) * 31;
        boolean activeSetting = this.isActiveSetting;
        hashCode4 = (hashCode4 + (activeSetting ? 1 : 0)) * 31;
        boolean enable = this.enableSetting;
        if (enable) {
            enableHash = 1;
        }
        return hashCode4 + enableHash;
	}

	@Override
	public String toString() {
		return "AutoDeviceSettingWirelessSensor(id=" + this.id + ", sensorId=" + this.sensorId + ", sensorName=" + this.sensorName + ", configAuto=" + this.configAuto + ", isActive=" + this.isActive + ", isActiveSetting=" + this.isActiveSetting + ", enableSetting=" + this.enableSetting + ")";
	}
}
