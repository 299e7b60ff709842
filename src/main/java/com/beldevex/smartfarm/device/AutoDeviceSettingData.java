/*
 * Holds a board, its sensor list and a control setting, each possibly null, as one value that
 * implements AutoDeviceData. The no-argument and mask constructors both delegate to the
 * three-argument one, which stores the references as given. Equality, hashing and toString cover
 * all three fields, with two nulls counted as equal and a null hashed as 0.
 */
package com.beldevex.smartfarm.device;

import com.beldevex.smartfarm.sensor.dto.BoardSensor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AutoDeviceSettingData implements AutoDeviceData {
    private final DeviceControlResponse.DeviceControlBoard boardProject;

    /**
     * The list reference is kept as passed, not copied, so later changes to it by the caller alter
     * the equals and hashCode results.
     */
    private final ArrayList<BoardSensor> sensor;

    private final DeviceControlResponse.DeviceControlSetting setting;

    public final DeviceControlResponse.DeviceControlBoard getBoardProject() {
        return this.boardProject;
    }

    public final ArrayList<BoardSensor> getSensor() {
        return this.sensor;
    }

    public final DeviceControlResponse.DeviceControlSetting getSetting() {
        return this.setting;
    }

    /**
     * Gives an instance with all three fields null, equal to any other instance built this way.
     */
    public AutoDeviceSettingData() {
        this(null, null, null);
    }

    public AutoDeviceSettingData(DeviceControlResponse.DeviceControlBoard boardProject, ArrayList<BoardSensor> sensor, DeviceControlResponse.DeviceControlSetting setting) {
        super();
        this.boardProject = boardProject;
        this.sensor = sensor;
        this.setting = setting;
    }

    // Default-argument constructor: each set mask bit replaces its argument with null.
    public AutoDeviceSettingData(DeviceControlResponse.DeviceControlBoard boardProject, ArrayList<BoardSensor> sensor, DeviceControlResponse.DeviceControlSetting setting, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : boardProject, (mask & 2) != 0 ? null : sensor, (mask & 4) != 0 ? null : setting);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AutoDeviceSettingData) {
                // Intrinsics.areEqual is null-safe: two nulls match, otherwise the left value's
                // equals decides, so the sensor lists are compared element by element.
                if (Intrinsics.areEqual(boardProject, ((AutoDeviceSettingData) o).boardProject) && Intrinsics.areEqual(sensor, ((AutoDeviceSettingData) o).sensor) && Intrinsics.areEqual(setting, ((AutoDeviceSettingData) o).setting)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DeviceControlResponse.DeviceControlBoard boardProject = this.boardProject;
        // 31-multiplier fold: with only setting non-null the result is just setting.hashCode(),
        // since the first two terms are 0.
        int result = ((boardProject != null ? boardProject.hashCode() : 0) * 31);
        ArrayList<BoardSensor> sensor = this.sensor;
        result = ((result + (sensor != null ? sensor.hashCode() : 0)) * 31);
        DeviceControlResponse.DeviceControlSetting setting = this.setting;
        result = (result + (setting != null ? setting.hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        return "AutoDeviceSettingData(boardProject=" + boardProject + ", sensor=" + sensor + ", setting=" + setting + ")";
    }
}
