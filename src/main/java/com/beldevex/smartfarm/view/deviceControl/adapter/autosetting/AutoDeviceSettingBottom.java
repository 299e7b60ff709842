/*
 * Holds one list item made of a sensor value text, a LAN flag and two flags that say whether the
 * setting is active and enabled. After construction, only the sensor value text and the active
 * flag can change, each through a setter. The id has no getter, and enableSetting is fixed.
 * equals, hashCode and toString cover all five fields, so either setter changes how the item
 * compares and hashes.
 */
package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutoDeviceSettingBottom implements AutoDeviceSetting {
    private final Long id;
    private String sensorValueSetting;
    private final Boolean isLanType;
    private boolean activeSetting;
    private final boolean enableSetting;

	public AutoDeviceSettingBottom(Long id, String sensorValueSetting, Boolean isLanType, boolean activeSetting, boolean enableSetting) {
		this.id = id;
		this.sensorValueSetting = sensorValueSetting;
		this.isLanType = isLanType;
		this.activeSetting = activeSetting;
		this.enableSetting = enableSetting;
	}

	/**
	 * Defaulting constructor: each set bit of mask swaps its argument for a default. Bits 1, 2 and
	 * 4 make id, sensorValueSetting and isLanType null, and bit 16 makes enableSetting true.
	 * activeSetting has no bit, so bit 8 changes nothing. Example: mask 17 with enableSetting
	 * false gives id null and enableSetting true. The marker argument is never read.
	 */
	public AutoDeviceSettingBottom(Long id, String sensorValueSetting, Boolean isLanType, boolean activeSetting, boolean enableSetting, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : sensorValueSetting, (mask & 4) != 0 ? null : isLanType, activeSetting, (mask & 16) != 0 ? true : enableSetting);
	}

	/**
	 * Changing the text here also changes equals and hashCode results for this item.
	 */
	public final void setSensorValueSetting(String value) {
        this.sensorValueSetting = value;
    }

    public final void setActiveSetting(boolean value) {
		this.activeSetting = value;
	}

	public final boolean isActiveSetting() {
		return this.activeSetting;
	}

	public final boolean isEnableSetting() {
        return this.enableSetting;
    }

    public final String getSensorValueSetting() {
        return this.sensorValueSetting;
    }

    public final Boolean getIsLanType() {
        return this.isLanType;
    }

    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof AutoDeviceSettingBottom) {
			AutoDeviceSettingBottom bottom = (AutoDeviceSettingBottom) obj;
			// Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on the
			// first value.
			if (!Intrinsics.areEqual(this.id, bottom.id)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.sensorValueSetting, bottom.sensorValueSetting)) {
				return false;
			}
            if (!Intrinsics.areEqual(this.isLanType, bottom.isLanType)) {
                return false;
            }
            if (this.activeSetting != bottom.activeSetting) {
                return false;
            }
            if (this.enableSetting != bottom.enableSetting) {
                return false;
            }
            return true;
        } else
            return false;
	}

	@Override
	public int hashCode() {
		Long idValue = this.id;
		// Folds the fields in declaration order with multiplier 31; a null counts as 0 and a
		// boolean as 1 or 0. Example: all references null with both flags true gives 0, 0, 0, then
		// (0+1)*31 = 31, plus 1 = 32.
		int hashCode = (idValue == null ? 0 : idValue.hashCode()) * 31;
		String sensorValue = this.sensorValueSetting;
		int hashCode2 = (hashCode + (sensorValue == null ? 0 : sensorValue.hashCode())) * 31;
		Boolean lanType = this.isLanType;
		int hashCode3 = (hashCode2 + (lanType == null ? 0 : lanType.hashCode())) * 31;
        boolean active = this.activeSetting;
		int enableHash = 0;
		hashCode3 = (hashCode3 + (active ? 1 : 0)) * 31;
        boolean enable = this.enableSetting;
        if (enable) {
            enableHash = 1;
        }
        return hashCode3 + enableHash;
	}

	@Override
	public String toString() {
		return "AutoDeviceSettingBottom(id=" + this.id + ", sensorValueSetting=" + this.sensorValueSetting + ", isLanType=" + this.isLanType + ", activeSetting=" + this.activeSetting + ", enableSetting=" + this.enableSetting + ")";
	}
}
