/*
 * Holds a sensor-choice item: a list of board sensors, an automatic control setting, the id of the
 * selected sensor, and active and enabled flags. The selected sensor id is the only field with a
 * setter; the rest are set only in the constructor. equals and hashCode fold every field, so the
 * selection and the list contents both take part in equality.
 */
package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting;

import com.beldevex.smartfarm.device.DeviceControlResponse.DeviceControlSetting;
import com.beldevex.smartfarm.sensor.dto.BoardSensor;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutoDeviceSettingSensor implements AutoDeviceSetting {
    private final Long id;
    private ArrayList<BoardSensor> sensorItem;
    private final DeviceControlSetting configAuto;
    private Integer sensorIdSelect;
    private boolean isActiveSetting;
    private final boolean enableSetting;

	public AutoDeviceSettingSensor() {
		// Mask 63 covers the six bits 1 through 32, so every parameter takes its default: four
		// nulls, isActiveSetting false and enableSetting true.
		this(null, null, null, null, false, false, 63, null);
	}

	public AutoDeviceSettingSensor(Long id, ArrayList<BoardSensor> sensorItem, DeviceControlSetting configAuto, Integer sensorIdSelect, boolean isActiveSetting, boolean enableSetting) {
		this.id = id;
		this.sensorItem = sensorItem;
		this.configAuto = configAuto;
		this.sensorIdSelect = sensorIdSelect;
		this.isActiveSetting = isActiveSetting;
		this.enableSetting = enableSetting;
	}

	public AutoDeviceSettingSensor(Long id, ArrayList<BoardSensor> sensorItem, DeviceControlSetting configAuto, Integer sensorIdSelect, boolean isActiveSetting, boolean enableSetting, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Bits 1, 2, 4 and 8 make id, sensorItem, configAuto and sensorIdSelect null. Bit 16 makes
		// isActiveSetting false and bit 32 makes enableSetting true. The marker argument is never
		// read.
		this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : sensorItem, (mask & 4) != 0 ? null : configAuto, (mask & 8) != 0 ? null : sensorIdSelect, (mask & 16) != 0 ? false : isActiveSetting, (mask & 32) != 0 ? true : enableSetting);
	}

	public final DeviceControlSetting getConfigAuto() {
		return this.configAuto;
	}

	/**
	 * Null clears the selection. sensorIdSelect is part of equals and hashCode, so changing it
	 * changes how this item compares and hashes.
	 */
	public final void setSensorIdSelect(Integer sensorId) {
		this.sensorIdSelect = sensorId;
	}

	public final Integer getSensorIdSelect() {
		return this.sensorIdSelect;
	}

	/**
	 * Returns the stored list reference, so changes to its contents show up in this item's equals
	 * and hashCode.
	 */
	public final ArrayList<BoardSensor> getSensorItem() {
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
		if (obj instanceof AutoDeviceSettingSensor) {
			AutoDeviceSettingSensor emptySensor = (AutoDeviceSettingSensor) obj;
			if (!Intrinsics.areEqual(this.id, emptySensor.id)) {
				return false;
			}
            if (!Intrinsics.areEqual(this.sensorItem, emptySensor.sensorItem)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.configAuto, emptySensor.configAuto)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sensorIdSelect, emptySensor.sensorIdSelect)) {
                return false;
            }
            if (this.isActiveSetting != emptySensor.isActiveSetting) {
                return false;
            }
            if (this.enableSetting != emptySensor.enableSetting) {
                return false;
            }
            return true;
        } else
            return false;
	}

	@Override
	public int hashCode() {
		Long idValue = this.id;
		// Example: id 5 with everything else at its default. 5*31 = 155, then 4805, 148955 and
		// 4617605, then (4617605+0)*31 = 143145755 for isActiveSetting false, plus 1 for
		// enableSetting = 143145756. Larger values wrap around in int arithmetic.
		int hashCode = (idValue == null ? 0 : idValue.hashCode()) * 31;
		ArrayList<BoardSensor> sensors = this.sensorItem;
		int hashCode2 = (hashCode + (sensors == null ? 0 : sensors.hashCode())) * 31;
		DeviceControlSetting deviceControlSetting = this.configAuto;
		int hashCode3 = (hashCode2 + (deviceControlSetting == null ? 0 : deviceControlSetting.hashCode())) * 31;
		Integer sensorId = this.sensorIdSelect;
		int hashCode4 = (hashCode3 + (sensorId == null ? 0 : sensorId.hashCode())) * 31;
        boolean active = this.isActiveSetting;
		int enableHash = 0;
		hashCode4 = (hashCode4 + (active ? 1 : 0)) * 31;
        boolean enable = this.enableSetting;
        if (enable) {
            enableHash = 1;
        }
        return hashCode4 + enableHash;
	}

	@Override
	public String toString() {
		return "AutoDeviceSettingSensor(id=" + this.id + ", sensorItem=" + this.sensorItem + ", configAuto=" + this.configAuto + ", sensorIdSelect=" + this.sensorIdSelect + ", isActiveSetting=" + this.isActiveSetting + ", enableSetting=" + this.enableSetting + ")";
	}
}
