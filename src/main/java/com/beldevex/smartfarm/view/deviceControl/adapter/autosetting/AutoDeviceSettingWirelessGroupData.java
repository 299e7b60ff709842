/*
 * Holds one member of a wireless group: an id, an AP serial, a group id, a wireless board report,
 * an automatic control setting, and three flags, isActive, isActiveSetting and enableSetting. No
 * method in the class writes a field after construction; isActive is non-final but is only
 * assigned in the constructor. equals compares all eight fields, and hashCode folds them in
 * declaration order.
 */
package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting;

import com.beldevex.smartfarm.device.DeviceControlResponse.DeviceControlSetting;
import com.beldevex.smartfarm.sensor.dto.BoardReportWireless;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutoDeviceSettingWirelessGroupData implements AutoDeviceSetting {
    private final Long id;
    private final String apSerial;
    private final Integer groupId;
    private final BoardReportWireless sensor;
    private final DeviceControlSetting configAuto;
    private boolean isActive;
    private final boolean isActiveSetting;
    private final boolean enableSetting;

	public AutoDeviceSettingWirelessGroupData() {
		// Mask 255 sets the eight bits 1 through 128, so every argument takes its default: five
		// nulls, isActive false, isActiveSetting false and enableSetting true.
		this(null, null, null, null, null, false, false, false, 255, null);
	}

	public AutoDeviceSettingWirelessGroupData(Long id, String apSerial, Integer groupId, BoardReportWireless sensor, DeviceControlSetting configAuto, boolean isActive, boolean isActiveSetting, boolean enableSetting) {
		this.id = id;
		this.apSerial = apSerial;
		this.groupId = groupId;
		this.sensor = sensor;
		this.configAuto = configAuto;
		this.isActive = isActive;
		this.isActiveSetting = isActiveSetting;
		this.enableSetting = enableSetting;
	}

	public AutoDeviceSettingWirelessGroupData(Long id, String apSerial, Integer groupId, BoardReportWireless sensor, DeviceControlSetting configAuto, boolean isActive, boolean isActiveSetting, boolean enableSetting, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Bits 1 to 16 make the five references null, bit 32 makes isActive false, bit 64 makes
		// isActiveSetting false and bit 128 makes enableSetting true. The marker argument is never
		// read.
		this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : apSerial, (mask & 4) != 0 ? null : groupId, (mask & 8) != 0 ? null : sensor, (mask & 16) != 0 ? null : configAuto, (mask & 32) != 0 ? false : isActive, (mask & 64) != 0 ? false : isActiveSetting, (mask & 128) != 0 ? true : enableSetting);
	}

	public final String getApSerial() {
		return this.apSerial;
	}

	public final Integer getGroupId() {
		return this.groupId;
	}

	public final BoardReportWireless getSensor() {
		return this.sensor;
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
		if (obj instanceof AutoDeviceSettingWirelessGroupData) {
			AutoDeviceSettingWirelessGroupData groupData = (AutoDeviceSettingWirelessGroupData) obj;
			if (!Intrinsics.areEqual(this.id, groupData.id)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.apSerial, groupData.apSerial)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.groupId, groupData.groupId)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.sensor, groupData.sensor)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.configAuto, groupData.configAuto)) {
				return false;
			}
			// isActive and isActiveSetting are separate flags, and both must match for two items
			// to be equal.
			if (this.isActive != groupData.isActive) {
				return false;
			}
			if (this.isActiveSetting != groupData.isActiveSetting) {
				return false;
			}
            if (this.enableSetting != groupData.enableSetting) {
                return false;
            }
            return true;
        } else
            return false;
	}

	@Override
	public int hashCode() {
		Long idValue = this.id;
		// Unlike the single-flag items, this fold adds two active flags before enableSetting.
		// Example: all defaults except isActive true. That gives (0+1)*31 = 31, then (31+0)*31 =
		// 961, plus 1 for enableSetting = 962.
		int hashCode = (idValue == null ? 0 : idValue.hashCode()) * 31;
		String serial = this.apSerial;
		int hashCode2 = (hashCode + (serial == null ? 0 : serial.hashCode())) * 31;
		Integer group = this.groupId;
		int hashCode3 = (hashCode2 + (group == null ? 0 : group.hashCode())) * 31;
		BoardReportWireless boardWireless = this.sensor;
		int hashCode4 = (hashCode3 + (boardWireless == null ? 0 : boardWireless.hashCode())) * 31;
		DeviceControlSetting deviceControlSetting = this.configAuto;
		int hashCode5 = (hashCode4 + (deviceControlSetting == null ? 0 : deviceControlSetting.hashCode())) * 31;
        boolean active = this.isActive;
		int enableHash = 0;
		hashCode5 = (hashCode5 + (active ? 1 : 0)) * 31;
        boolean activeSetting = this.isActiveSetting;
        hashCode5 = (hashCode5 + (activeSetting ? 1 : 0)) * 31;
        boolean enable = this.enableSetting;
        if (enable) {
            enableHash = 1;
        }
        return hashCode5 + enableHash;
	}

	@Override
	public String toString() {
		return "AutoDeviceSettingWirelessGroupData(id=" + this.id + ", apSerial=" + this.apSerial + ", groupId=" + this.groupId + ", sensor=" + this.sensor + ", configAuto=" + this.configAuto + ", isActive=" + this.isActive + ", isActiveSetting=" + this.isActiveSetting + ", enableSetting=" + this.enableSetting + ")";
	}
}
