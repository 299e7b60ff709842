/*
 * ApiError holding a message, with a new Throwable built from that message as its cause.
 */
package com.beldevex.smartfarm.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorTypeRequestNotFound extends ApiError {
    private final String message;

    public ErrorTypeRequestNotFound() {
        this(null);
    }

    public ErrorTypeRequestNotFound(final String message) {
        // A fresh Throwable is created on every construction, even when message is null, so
        // getCause is never null for this type.
        super(new Throwable(message), null);
        this.message = message;
    }

    // Default-argument constructor: mask bit 1 replaces the message with null.
    public ErrorTypeRequestNotFound(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ErrorTypeRequestNotFound) {
                // Only the message is compared; the per-instance causes differ, yet two errors
                // with the same message are equal.
                if (Intrinsics.areEqual(message, ((ErrorTypeRequestNotFound) o).message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return message != null ? message.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ErrorTypeRequestNotFound(message=" + message + ")";
    }
}
