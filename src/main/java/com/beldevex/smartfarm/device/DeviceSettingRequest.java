/*
 * Request value naming a farm, a device serial number, an optional slot and device id, and an
 * optional active setting, implementing DeviceRequest. All five fields are final and set only by
 * the five-argument constructor. The mask constructor can replace only the last three with null,
 * so farm id and serial number always come from its caller. equals, hashCode and toString cover
 * every field null-safely.
 */
package com.beldevex.smartfarm.device;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceSettingRequest implements DeviceRequest {
    private final Long farmId;

    private final String serialNumber;

    /**
     * Boxed, so it may be null, unlike the primitive int slot in DeviceSettingWirelessRequest.
     */
    private final Integer slot;

    private final Integer deviceId;

    /**
     * Nested setting payload; its own equals decides whether two requests holding it match.
     */
    private final DeviceSettingRequestActive deviceSettingRequestActive;

    public final Integer getDeviceId() {
        return this.deviceId;
    }

    public final DeviceSettingRequestActive getDeviceSettingRequestActive() {
        return this.deviceSettingRequestActive;
    }

    public final Long getFarmId() {
        return this.farmId;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final Integer getSlot() {
        return this.slot;
    }

    public DeviceSettingRequest(Long farmId, String serialNumber, Integer slot, Integer deviceId, DeviceSettingRequestActive deviceSettingRequestActive) {
        super();
        this.farmId = farmId;
        this.serialNumber = serialNumber;
        this.slot = slot;
        this.deviceId = deviceId;
        this.deviceSettingRequestActive = deviceSettingRequestActive;
    }

    // Default-argument constructor: mask bits 4, 8 and 0x10 replace slot, device id and active setting with null.
    public DeviceSettingRequest(Long farmId, String serialNumber, Integer slot, Integer deviceId, DeviceSettingRequestActive deviceSettingRequestActive, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 are not tested, so farmId and serialNumber pass through unchanged whatever
        // the mask.
        this(farmId, serialNumber, (mask & 4) != 0 ? null : slot, (mask & 8) != 0 ? null : deviceId, (mask & 0x10) != 0 ? null : deviceSettingRequestActive);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DeviceSettingRequest) {
                // Fields are compared in declaration order and the chain stops at the first
                // mismatch; areEqual counts two nulls as equal.
                if (Intrinsics.areEqual(farmId, ((DeviceSettingRequest) o).farmId) && Intrinsics.areEqual(serialNumber, ((DeviceSettingRequest) o).serialNumber) && Intrinsics.areEqual(slot, ((DeviceSettingRequest) o).slot) && Intrinsics.areEqual(deviceId, ((DeviceSettingRequest) o).deviceId) && Intrinsics.areEqual(deviceSettingRequestActive, ((DeviceSettingRequest) o).deviceSettingRequestActive)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Long farmId = this.farmId;
        // Five-field fold; for example farmId 1 with everything else null gives 1*31 = 31, then
        // 961, 29791, 923521, and a final zero add leaves 923521.
        int result = ((farmId != null ? farmId.hashCode() : 0) * 31);
        String serialNumber = this.serialNumber;
        result = ((result + (serialNumber != null ? serialNumber.hashCode() : 0)) * 31);
        Integer slot = this.slot;
        result = ((result + (slot != null ? slot.hashCode() : 0)) * 31);
        Integer deviceId = this.deviceId;
        result = ((result + (deviceId != null ? deviceId.hashCode() : 0)) * 31);
        DeviceSettingRequestActive deviceSettingRequestActive = this.deviceSettingRequestActive;
        result = (result + (deviceSettingRequestActive != null ? deviceSettingRequestActive.hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        return "DeviceSettingRequest(farmId=" + farmId + ", serialNumber=" + serialNumber + ", slot=" + slot + ", deviceId=" + deviceId + ", deviceSettingRequestActive=" + deviceSettingRequestActive + ")";
    }
}
