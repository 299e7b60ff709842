/*
 * Holds a list of wireless reports and a control setting as one AutoDeviceData value. The
 * no-argument constructor goes through the mask constructor with both bits set, so it yields a
 * null list but a freshly built setting rather than a null one. Equality and hashing use both
 * fields null-safely.
 */
package com.beldevex.smartfarm.device;

import com.beldevex.smartfarm.sensor.dto.BoardReportWireless;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AutoDeviceWirelessSettingData implements AutoDeviceData {
    /**
     * Stored as passed without copying; mutating the list afterwards changes the equals and
     * hashCode results.
     */
    private final ArrayList<BoardReportWireless> apWireless;

    private final DeviceControlResponse.DeviceControlSetting setting;

    public final ArrayList<BoardReportWireless> getApWireless() {
        return this.apWireless;
    }

    public final DeviceControlResponse.DeviceControlSetting getSetting(){
        return this.setting;
    }

    public AutoDeviceWirelessSettingData() {
        // Mask 3 sets bits 1 and 2: apWireless becomes null and setting becomes the new object
        // built in the mask constructor, not null.
        this(null, null, 3, null);
    }

    public AutoDeviceWirelessSettingData(ArrayList<BoardReportWireless> apWireless, DeviceControlResponse.DeviceControlSetting setting) {
        super();
        this.apWireless = apWireless;
        this.setting = setting;
    }

    // Default-argument constructor: mask bit 1 gives no list, mask bit 2 an all-default setting.
    public AutoDeviceWirelessSettingData(ArrayList<BoardReportWireless> apWireless, DeviceControlResponse.DeviceControlSetting setting, int mask, DefaultConstructorMarker marker) {
        // The caller's setting argument is ignored whenever bit 2 is set, even if it is non-null.
        this((mask & 1) != 0 ? null : apWireless,
                (mask & 2) != 0
                ? new DeviceControlResponse.DeviceControlSetting(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, 524287, null) : setting);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AutoDeviceWirelessSettingData) {
                if (Intrinsics.areEqual(apWireless, ((AutoDeviceWirelessSettingData) o).apWireless) && Intrinsics.areEqual(setting, ((AutoDeviceWirelessSettingData) o).setting)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<BoardReportWireless> apWireless = this.apWireless;
        // Two-field fold: for a null list the hash equals setting.hashCode(), and with both fields
        // null it is 0.
        int result = ((apWireless != null ? apWireless.hashCode() : 0) * 31);
        DeviceControlResponse.DeviceControlSetting setting = this.setting;
        result = (result + (setting != null ? setting.hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        return "AutoDeviceWirelessSettingData(apWireless=" + apWireless + ", setting=" + setting + ")";
    }
}
