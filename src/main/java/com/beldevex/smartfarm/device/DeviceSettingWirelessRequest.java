/*
 * Request value for a wireless setting: farm id, serial number, a primitive slot and a request
 * type string, implementing DeviceRequest. The mask constructor can null out farm id and serial
 * number and default the type to "auto", but the slot always comes from its caller. equals and
 * hashCode include all four fields, though only the first three have getters.
 */
package com.beldevex.smartfarm.device;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceSettingWirelessRequest implements DeviceRequest {
    private final Long farmId;

    private final String serialNumber;

    /**
     * Primitive, so never null and compared with == in equals.
     */
    private final int slot;

    private final String typeRequest;

    public final Long getFarmId() {
        return this.farmId;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final int getSlot() {
        return this.slot;
    }

    public DeviceSettingWirelessRequest(Long farmId, String serialNumber, int slot, String typeRequest) {
        super();
        this.farmId = farmId;
        this.serialNumber = serialNumber;
        this.slot = slot;
        this.typeRequest = typeRequest;
    }

    // Default-argument constructor: set mask bits use null, or "auto" for the request type.
    public DeviceSettingWirelessRequest(Long farmId, String serialNumber, int slot, String typeRequest, int mask, DefaultConstructorMarker marker) {
        // Bit 4 is not tested because the int slot has no default here; bit 8 is the one that
        // supplies "auto".
        this((mask & 1) != 0 ? null : farmId, (mask & 2) != 0 ? null : serialNumber, slot, (mask & 8) != 0 ? "auto" : typeRequest);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DeviceSettingWirelessRequest) {
                if (Intrinsics.areEqual(farmId, ((DeviceSettingWirelessRequest) o).farmId) && Intrinsics.areEqual(serialNumber, ((DeviceSettingWirelessRequest) o).serialNumber) && slot == ((DeviceSettingWirelessRequest) o).slot && Intrinsics.areEqual(typeRequest, ((DeviceSettingWirelessRequest) o).typeRequest)) {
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
        int result = ((farmId != null ? farmId.hashCode() : 0) * 31);
        String serialNumber = this.serialNumber;
        // slot is added as its own value; for example both references null, slot 2 and typeRequest
        // null give 2, then 2*31 = 62.
        result = (((result + (serialNumber != null ? serialNumber.hashCode() : 0)) * 31) + slot);
        String typeRequest = this.typeRequest;
        result = (result * 31) + (typeRequest != null ? typeRequest.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeviceSettingWirelessRequest(farmId=" + farmId + ", serialNumber=" + serialNumber + ", slot=" + slot + ", typeRequest=" + typeRequest + ")";
    }
}
