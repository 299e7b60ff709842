/*
 * Holds a wireless sensor group selection: a selected AP serial, one wireless board report, an
 * automatic control setting, a selected sensor id, and active and enabled flags. The serial, the
 * report and the sensor id each have a getter and a setter. isActiveSetting and enableSetting are
 * final. Every field, the mutable ones included, feeds equals and hashCode, so each setter call
 * can change how the item compares and hashes.
 */
package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting;

import com.beldevex.smartfarm.device.DeviceControlResponse.DeviceControlSetting;
import com.beldevex.smartfarm.sensor.dto.BoardReportWireless;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutoDeviceSettingSensorGroup implements AutoDeviceSetting {
    private final Long id;
    private String apSerialSelect;
    private BoardReportWireless sensorItem;
    private final DeviceControlSetting configAuto;
    private Integer sensorIdSelect;
    private final boolean isActiveSetting;
    private final boolean enableSetting;

	public AutoDeviceSettingSensorGroup() {
		// Mask 127 sets all seven bits 1 through 64, so every argument takes its default: five
		// nulls, isActiveSetting false and enableSetting true.
		this(null, null, null, null, null, false, false, 127, null);
	}

	public AutoDeviceSettingSensorGroup(Long id, String apSerialSelect, BoardReportWireless sensorItem, DeviceControlSetting configAuto, Integer sensorIdSelect, boolean isActiveSetting, boolean enableSetting) {
		this.id = id;
		this.apSerialSelect = apSerialSelect;
		this.sensorItem = sensorItem;
		this.configAuto = configAuto;
		this.sensorIdSelect = sensorIdSelect;
		this.isActiveSetting = isActiveSetting;
		this.enableSetting = enableSetting;
	}

	public AutoDeviceSettingSensorGroup(Long id, String apSerialSelect, BoardReportWireless sensorItem, DeviceControlSetting configAuto, Integer sensorIdSelect, boolean isActiveSetting, boolean enableSetting, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Bits 1 to 16 make id, apSerialSelect, sensorItem, configAuto and sensorIdSelect null.
		// Bit 32 makes isActiveSetting false and bit 64 makes enableSetting true. The marker
		// argument is never read.
		this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : apSerialSelect, (mask & 4) != 0 ? null : sensorItem, (mask & 8) != 0 ? null : configAuto, (mask & 16) != 0 ? null : sensorIdSelect, (mask & 32) != 0 ? false : isActiveSetting, (mask & 64) != 0 ? true : enableSetting);
	}

	public final String getApSerialSelect() {
		return this.apSerialSelect;
	}

	/**
	 * Replaces the whole report object. Because it takes part in equals and hashCode, the item
	 * stops matching earlier copies.
	 */
	public final void setSensorItem(BoardReportWireless sensorItem) {
		this.sensorItem = sensorItem;
	}

	/**
	 * A null argument clears the selected sensor id.
	 */
	public final void setSensorIdSelect(Integer sensorId) {
		this.sensorIdSelect = sensorId;
	}

	/**
	 * The serial and the sensor id are set separately; nothing here keeps the two consistent with
	 * each other.
	 */
	public final void setApSerialSelect(String apSerial) {
		this.apSerialSelect = apSerial;
	}

	public final DeviceControlSetting getConfigAuto() {
		return this.configAuto;
	}

	public final Integer getSensorIdSelect() {
		return this.sensorIdSelect;
	}

	public final BoardReportWireless getSensorItem() {
		return this.sensorItem;
	}

	public final boolean isActiveSetting() {
		return this.isActiveSetting;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof AutoDeviceSettingSensorGroup) {
			AutoDeviceSettingSensorGroup sensorGroup = (AutoDeviceSettingSensorGroup) obj;
			if (!Intrinsics.areEqual(this.id, sensorGroup.id)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.apSerialSelect, sensorGroup.apSerialSelect)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.sensorItem, sensorGroup.sensorItem)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.configAuto, sensorGroup.configAuto)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.sensorIdSelect, sensorGroup.sensorIdSelect)) {
				return false;
			}
			if (this.isActiveSetting != sensorGroup.isActiveSetting) {
				return false;
			}
            if (this.enableSetting != sensorGroup.enableSetting) {
                return false;
            }
            return true;
        } else
            return false;
	}

	@Override
	public int hashCode() {
		Long idValue = this.id;
		// Example: sensorIdSelect 3 with everything else at its default. The first four steps stay
		// 0, then (0+3)*31 = 93, then (93+0)*31 = 2883 for isActiveSetting false, and
		// enableSetting true adds 1 for 2884.
		int hashCode = (idValue == null ? 0 : idValue.hashCode()) * 31;
		String apSerial = this.apSerialSelect;
		int hashCode2 = (hashCode + (apSerial == null ? 0 : apSerial.hashCode())) * 31;
		BoardReportWireless boardWireless = this.sensorItem;
		int hashCode3 = (hashCode2 + (boardWireless == null ? 0 : boardWireless.hashCode())) * 31;
		DeviceControlSetting deviceControlSetting = this.configAuto;
		int hashCode4 = (hashCode3 + (deviceControlSetting == null ? 0 : deviceControlSetting.hashCode())) * 31;
		Integer sensorId = this.sensorIdSelect;
		int hashCode5 = (hashCode4 + (sensorId == null ? 0 : sensorId.hashCode())) * 31;
        boolean active = this.isActiveSetting;
		int enableHash = 0;
		hashCode5 = (hashCode5 + (active ? 1 : 0)) * 31;
        boolean enable = this.enableSetting;
        if (enable) {
            enableHash = 1;
        }
        return hashCode5 + enableHash;
	}

	@Override
	public String toString() {
		return "AutoDeviceSettingSensorGroup(id=" + this.id + ", apSerialSelect=" + this.apSerialSelect + ", sensorItem=" + this.sensorItem + ", configAuto=" + this.configAuto + ", sensorIdSelect=" + this.sensorIdSelect + ", isActiveSetting=" + this.isActiveSetting + ", enableSetting=" + this.enableSetting + ")";
	}
}
