/*
 * Gson-mapped payload carrying an auto configuration, a type, a slot and an updater name, with
 * JSON keys fixed by SerializedName. It has no getters; its values leave the object through
 * serialization, equals, hashCode and toString. The no-argument constructor routes through the
 * mask constructor with every bit set, giving null for the first three fields and "username" for
 * the updater.
 */
package com.beldevex.smartfarm.device;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceSettingRequestActive {
    @SerializedName("configAuto")
    private final DeviceSettingRequestActiveAutoConfig configAuto;

    @SerializedName("type")
    private final String type;

    @SerializedName("slot")
    private final Integer slot;

    /**
     * Serialized as "updateBy" but labelled updatedBy in toString and in the constructor
     * parameter, so log output and JSON use different spellings.
     */
    @SerializedName("updateBy")
    private final String updateBy;

    public DeviceSettingRequestActive() {
        // Mask 15 sets all four bits, so this matches new DeviceSettingRequestActive(null, null,
        // null, "username").
        this(null, null, null, null, 15, null);
    }

    public DeviceSettingRequestActive(DeviceSettingRequestActiveAutoConfig configAuto, String type, Integer slot, String updatedBy) {
        super();
        this.configAuto = configAuto;
        this.type = type;
        this.slot = slot;
        this.updateBy = updatedBy;
    }

    // Default-argument constructor: set mask bits use null, or "username" for the updater.
    public DeviceSettingRequestActive(DeviceSettingRequestActiveAutoConfig configAuto, String type, Integer slot, String updatedBy, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : configAuto, (mask & 2) != 0 ? null : type, (mask & 4) != 0 ? null : slot,
                (mask & 8) != 0 ? "username" : updatedBy);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DeviceSettingRequestActive) {
                if (Intrinsics.areEqual(configAuto, ((DeviceSettingRequestActive) o).configAuto) && Intrinsics.areEqual(type, ((DeviceSettingRequestActive) o).type) && Intrinsics.areEqual(slot, ((DeviceSettingRequestActive) o).slot) && Intrinsics.areEqual(updateBy, ((DeviceSettingRequestActive) o).updateBy)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DeviceSettingRequestActiveAutoConfig configAuto = this.configAuto;
        // Same 31-based fold as the other value types; with only type set to "a" the result is
        // 97*31 = 3007, then 3007*31 = 93217, plus 0.
        int result = ((configAuto != null ? configAuto.hashCode() : 0) * 31);
        String type = this.type;
        result = ((result + (type != null ? type.hashCode() : 0)) * 31);
        Integer slot = this.slot;
        result = ((result + (slot != null ? slot.hashCode() : 0)) * 31);
        String updateBy = this.updateBy;
        result = (result + (updateBy != null ? updateBy.hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        return "DeviceSettingRequestActive(configAuto=" + configAuto + ", type=" + type + ", slot=" + slot + ", updatedBy=" + updateBy + ")";
    }

}
