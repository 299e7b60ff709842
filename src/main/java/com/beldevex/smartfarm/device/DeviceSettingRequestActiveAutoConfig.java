/*
 * Gson-mapped configuration holding an apSerial string, a sensor id, start and finish strings, a
 * status and a float sensor value under the JSON keys given by SerializedName. Like
 * DeviceSettingRequestActive, which holds it as its configAuto field, it has no getters.
 * Construction always ends in the six-argument constructor; the no-argument one uses the mask
 * constructor with all six bits set.
 */
package com.beldevex.smartfarm.device;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceSettingRequestActiveAutoConfig {
    @SerializedName("ap_serial")
    private final String apSerial;

    @SerializedName("sensor_id")
    private final Integer sensorId;

    @SerializedName("start")
    private final String start;

    @SerializedName("finish")
    private final String finish;

    @SerializedName("status")
    private final String status;

    /**
     * The Java name differs from the JSON key "val", so renaming this field leaves the wire format
     * unchanged, while changing the annotation does not.
     */
    @SerializedName("val")
    private final Float sensorValue;

    public DeviceSettingRequestActiveAutoConfig() {
        // Mask 63 sets all six bits: apSerial, sensorId, status and sensorValue become null while
        // start and finish become "".
        this(null, null, null, null, null, null, 63, null);
    }

    public DeviceSettingRequestActiveAutoConfig(String apSerial, Integer sensorId, String start, String finish, String status, Float sensorValue) {
        super();
        this.apSerial = apSerial;
        this.sensorId = sensorId;
        this.start = start;
        this.finish = finish;
        this.status = status;
        this.sensorValue = sensorValue;
    }

    // Default-argument constructor: set mask bits use null, or "" for start and finish.
    public DeviceSettingRequestActiveAutoConfig(String apSerial, Integer sensorId, String start, String finish, String status, Float sensorValue, int mask, DefaultConstructorMarker marker) {
        // Bits 4 and 8 fall back to "" rather than null, so under Gson's default of omitting nulls
        // these two keys are still written while the other defaulted ones are left out.
        this((mask & 1) != 0 ? null : apSerial, (mask & 2) != 0 ? null : sensorId, (mask & 4) != 0 ? "" : start, (mask & 8) != 0 ? "" : finish,
                (mask & 0x10) != 0 ? null : status, (mask & 0x20) != 0 ? null : sensorValue);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DeviceSettingRequestActiveAutoConfig) {
                // The Float field compares via Float.equals, which counts NaN as equal to NaN and
                // 0.0f as different from -0.0f.
                if (Intrinsics.areEqual(apSerial, ((DeviceSettingRequestActiveAutoConfig) o).apSerial) && Intrinsics.areEqual(sensorId, ((DeviceSettingRequestActiveAutoConfig) o).sensorId) && Intrinsics.areEqual(start, ((DeviceSettingRequestActiveAutoConfig) o).start) && Intrinsics.areEqual(finish, ((DeviceSettingRequestActiveAutoConfig) o).finish) && Intrinsics.areEqual(status, ((DeviceSettingRequestActiveAutoConfig) o).status) && Intrinsics.areEqual(sensorValue, ((DeviceSettingRequestActiveAutoConfig) o).sensorValue)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String apSerial = this.apSerial;
        // Each step adds a field's hash and multiplies by 31, except the last, which only adds;
        // null fields contribute 0.
        int result = ((apSerial != null ? apSerial.hashCode() : 0) * 31);
        Integer sensorId = this.sensorId;
        result = ((result + (sensorId != null ? sensorId.hashCode() : 0)) * 31);
        String start = this.start;
        result = ((result + (start != null ? start.hashCode() : 0)) * 31);
        String finish = this.finish;
        result = ((result + (finish != null ? finish.hashCode() : 0)) * 31);
        String status = this.status;
        result = ((result + (status != null ? status.hashCode() : 0)) * 31);
        Float sensorValue = this.sensorValue;
        result = (result + (sensorValue != null ? sensorValue.hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        return "DeviceSettingRequestActiveAutoConfig(apSerial=" + apSerial + ", sensorId=" + sensorId + ", start=" + start + ", finish=" + finish + ", status=" + status + ", sensorValue=" + sensorValue + ")";
    }
}
