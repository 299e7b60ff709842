/*
 * Plain value pairing an optional error code with a message; unlike the other error classes here
 * it does not extend ApiError and has no cause.
 */
package com.beldevex.smartfarm.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FailedError {
    private final Integer errorCode;

    private final String message;

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Returns the same field as getMessage; there is no separate detail value.
     */
    public final String getDetail() {
        return this.message;
    }

    /**
     * Both fields null; equals any other instance made this way and hashes to 0.
     */
    public FailedError() {
        this(null, null);
    }

    public FailedError(Integer errorCode, String message) {
        super();
        this.errorCode = errorCode;
        this.message = message;
    }

    // Default-argument constructor: each set mask bit replaces its argument with null.
    public FailedError(Integer errorCode, String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : errorCode, (mask & 2) != 0 ? null : message);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FailedError) {
                // Both fields must match; a null code matches only another null code, and likewise
                // for the message.
                if (Intrinsics.areEqual(errorCode, ((FailedError) o).errorCode) && Intrinsics.areEqual(message, ((FailedError) o).message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer errorCode = this.errorCode;
        // For example code 5 and message null give 5*31 = 155; code null and message "a" give 97.
        int result = ((errorCode != null ? errorCode.hashCode() : 0) * 31);
        String message = this.message;
        result = result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FailedError(errorCode=" + errorCode + ", message=" + message + ")";
    }
}
