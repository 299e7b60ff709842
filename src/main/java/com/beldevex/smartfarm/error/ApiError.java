/*
 * Abstract base for the error types, keeping an optional Throwable cause that subclasses must
 * supply through one of the two non-private constructors, since the one-argument constructor is
 * private.
 */
package com.beldevex.smartfarm.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApiError {
    private final Throwable cause;

    private ApiError(Throwable cause) {
        this.cause = cause;
    }

    // Default-argument constructor: mask bit 1 replaces the cause with null.
    ApiError(Throwable cause, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : cause);
    }

    public ApiError(Throwable cause, DefaultConstructorMarker marker) {
        this(cause);
    }

    public final Throwable getCause() {
        return this.cause;
    }
}
