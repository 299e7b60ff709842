/*
 * Holds a reply with a Boolean status, a message string and a data list, read from the JSON keys
 * status, message and data through Gson's @SerializedName. No getters exist, so the values surface
 * only through equals, hashCode and toString. The list is typed as ArrayList<Object>, so whoever
 * reads an element must check and cast it.
 */
package com.beldevex.smartfarm.sensor.dto;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreateWirelessSensorGroupResponse {
    @SerializedName("status")
    private final Boolean status;
    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final ArrayList<Object> data;

    /**
     * 7 sets all three mask bits, so every field starts null.
     */
    public CreateWirelessSensorGroupResponse() {
        this(null, null, null, 7, null);
    }

    public CreateWirelessSensorGroupResponse(Boolean status, String message, ArrayList<Object> data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public CreateWirelessSensorGroupResponse(Boolean status, String message, ArrayList data, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // data is a raw ArrayList here and passes unchecked into the ArrayList<Object> parameter.
        this((mask & 1) != 0 ? null : status, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : data);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CreateWirelessSensorGroupResponse) {
                CreateWirelessSensorGroupResponse that = (CreateWirelessSensorGroupResponse)other;
                // data compares through ArrayList.equals, element by element in order.
                if (Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.data, that.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: status true with message and data null gives Boolean.TRUE.hashCode() 1231, then
        // (1231 * 31 + 0) * 31 + 0 = 1182991.
        int hashStatus = this.status != null ? this.status.hashCode() : 0;
        int hashStatusPart = hashStatus * 31;
        String message = this.message;
        int hashMessage = (hashStatusPart + (message != null ? message.hashCode() : 0)) * 31;
        ArrayList<Object> data = this.data;
        return hashMessage + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CreateWirelessSensorGroupResponse(status=" + this.status + ", message=" + this.message + ", data=" + this.data + ")";
    }
}
