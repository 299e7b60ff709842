/*
 * ApiError wrapping an arbitrary Throwable with an optional numeric code. The throwable is stored
 * twice: passed up as the ApiError cause and kept here as error, so getCause returns the same
 * object that equals and hashCode use.
 */
package com.beldevex.smartfarm.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorException extends ApiError {

    private final Throwable error;

    private final Integer code;

    public ErrorException() {
        this(null, null);
    }

    public ErrorException(final Throwable error, final Integer code) {
        // The marker overload of the ApiError constructor stores the cause unchanged, unlike the
        // mask overload, which would null it when bit 1 is set.
        super(error, null);
        this.error = error;
        this.code = code;
    }

    // Default-argument constructor: each set mask bit replaces its argument with null.
    public ErrorException(Throwable error, Integer code, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : error, (mask & 2) != 0 ? null : code);
    }

    public final Integer getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ErrorException) {
                // Throwable does not override equals, so two wrappers match only when they hold
                // the same throwable instance, or both null, and equal codes.
                if (Intrinsics.areEqual(error, ((ErrorException) o).error) && Intrinsics.areEqual(code, ((ErrorException) o).code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Throwable error = this.error;
        int result = ((error != null ? error.hashCode() : 0) * 31);
        Integer code = this.code;
        result = result + (code != null ? code.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ErrorException(error=" + error + ", code=" + code + ")";
    }
}
