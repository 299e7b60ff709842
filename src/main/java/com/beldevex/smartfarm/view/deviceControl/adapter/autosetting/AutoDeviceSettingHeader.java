/*
 * Holds a header item: an id, a title, a list of wireless board reports, an automatic control
 * setting, a selected AP serial, and active and enabled flags. The selected AP serial is the only
 * field with a setter. isActiveSetting can be read but is only assigned in the constructor. Title
 * and id have no getters. equals and hashCode include every field, the list too, so the list's
 * contents and the serial both affect equality.
 */
package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting;

import com.beldevex.smartfarm.device.DeviceControlResponse.DeviceControlSetting;
import com.beldevex.smartfarm.sensor.dto.BoardReportWireless;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutoDeviceSettingHeader implements AutoDeviceSetting {
    private final Long id;
    private final String title;
    private final ArrayList<BoardReportWireless> wirelessGroupList;
    private final DeviceControlSetting configAuto;
    private String apSerialSelect;
    private boolean isActiveSetting;
    private final boolean enableSetting;

	public AutoDeviceSettingHeader() {
		// Mask 127 sets the seven bits 1 through 64, so every argument takes its default: all five
		// references null, isActiveSetting false and enableSetting true.
		this(null, null, null, null, null, false, false, 127, null);
	}

	public AutoDeviceSettingHeader(Long id, String title, ArrayList<BoardReportWireless> wirelessGroupList, DeviceControlSetting configAuto, String apSerialSelect, boolean isActiveSetting, boolean enableSetting) {
		this.id = id;
		this.title = title;
		this.wirelessGroupList = wirelessGroupList;
		this.configAuto = configAuto;
		this.apSerialSelect = apSerialSelect;
		this.isActiveSetting = isActiveSetting;
		this.enableSetting = enableSetting;
	}

	public AutoDeviceSettingHeader(Long id, String title, ArrayList<BoardReportWireless> wirelessGroupList, DeviceControlSetting configAuto, String apSerialSelect, boolean isActiveSetting, boolean enableSetting, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Each mask bit picks the default for one parameter in order. Bits 1 to 16 make the five
		// references null, bit 32 makes isActiveSetting false, and bit 64 makes enableSetting
		// true. The marker argument is never read.
		this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : wirelessGroupList, (mask & 8) != 0 ? null : configAuto, (mask & 16) != 0 ? null : apSerialSelect, (mask & 32) != 0 ? false : isActiveSetting, (mask & 64) != 0 ? true : enableSetting);
	}

	public final String getApSerialSelect() {
		return this.apSerialSelect;
	}

	/**
	 * A null argument clears the selection. The serial takes part in equals and hashCode, so a
	 * changed serial makes this item unequal to an earlier copy.
	 */
	public final void setApSerialSelect(String apSerial) {
		this.apSerialSelect = apSerial;
	}

	public final DeviceControlSetting getConfigAuto() {
		return this.configAuto;
	}

	/**
	 * Returns the stored list itself, so a caller that adds or removes entries also changes this
	 * item's equals and hashCode results.
	 */
	public final ArrayList<BoardReportWireless> getWirelessGroupList() {
		return this.wirelessGroupList;
	}

	public final boolean isActiveSetting() {
		return this.isActiveSetting;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof AutoDeviceSettingHeader) {
			AutoDeviceSettingHeader header = (AutoDeviceSettingHeader) obj;
			if (!Intrinsics.areEqual(this.id, header.id)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.title, header.title)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.wirelessGroupList, header.wirelessGroupList)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.configAuto, header.configAuto)) {
				return false;
			}
			if (!Intrinsics.areEqual(this.apSerialSelect, header.apSerialSelect)) {
				return false;
			}
			if (this.isActiveSetting != header.isActiveSetting) {
				return false;
			}
            if (this.enableSetting != header.enableSetting) {
                return false;
            }
            return true;
        } else
            return false;
	}

	@Override
	public int hashCode() {
		Long idValue = this.id;
		// Uses the same multiply-by-31 fold as the other items. With every default (mask 127), the
		// references and isActiveSetting add 0 at each step, and enableSetting true adds the final
		// 1, giving 1.
		int hashCode = (idValue == null ? 0 : idValue.hashCode()) * 31;
		String titleValue = this.title;
		int hashCode2 = (hashCode + (titleValue == null ? 0 : titleValue.hashCode())) * 31;
		ArrayList<BoardReportWireless> wirelessGroups = this.wirelessGroupList;
		int hashCode3 = (hashCode2 + (wirelessGroups == null ? 0 : wirelessGroups.hashCode())) * 31;
		DeviceControlSetting deviceControlSetting = this.configAuto;
		int hashCode4 = (hashCode3 + (deviceControlSetting == null ? 0 : deviceControlSetting.hashCode())) * 31;
		String apSerial = this.apSerialSelect;
		int hashCode5 = (hashCode4 + (apSerial == null ? 0 : apSerial.hashCode())) * 31;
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
		return "AutoDeviceSettingHeader(id=" + this.id + ", title=" + this.title + ", wirelessGroupList=" + this.wirelessGroupList + ", configAuto=" + this.configAuto + ", apSerialSelect=" + this.apSerialSelect + ", isActiveSetting=" + this.isActiveSetting + ", enableSetting=" + this.enableSetting + ")";
	}
}
