/*
 * Carries one nullable message string, read from the JSON key "message" through Gson's
 * SerializedName, as an immutable value tagged as an InviteResponse. The no-argument constructor
 * passes mask 1 to the masked one, so message starts as null. equals and hashCode depend on
 * message alone.
 */
package com.beldevex.smartfarm.model.invite;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InviteAcceptOrDeclineMemberResponse implements InviteResponse {

    public InviteAcceptOrDeclineMemberResponse() {
        this(null, 1, null);
    }

    public InviteAcceptOrDeclineMemberResponse(String message) {
        this.message = message;
    }

    // Kotlin default-arguments constructor: bit 1 of defaultsMask replaces message with null.
    public InviteAcceptOrDeclineMemberResponse(String message, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : message);
    }


    @SerializedName("message")
    private final String message;


    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InviteAcceptOrDeclineMemberResponse) {
                InviteAcceptOrDeclineMemberResponse that = (InviteAcceptOrDeclineMemberResponse) other;
                if (Intrinsics.areEqual(this.message, that.message)) {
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
        String stringValue = this.message;

        // A null message hashes to 0, the same as a no-argument instance, and such an instance
        // equals any other whose message is null.
        return stringValue != null ? stringValue.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "InviteAcceptOrDeclineMemberResponse(message=" + this.message + ")";
    }

}
