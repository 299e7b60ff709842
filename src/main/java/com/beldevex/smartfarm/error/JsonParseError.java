/*
 * ApiError holding only an optional numeric code; its cause is always null because the constructor
 * passes mask 1 up to ApiError.
 */
package com.beldevex.smartfarm.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JsonParseError extends ApiError {
    private final Integer code;

    public final Integer getCode() {
        return this.code;
    }

    /**
     * Gives a null code, the same result as the mask constructor with bit 1 set.
     */
    public JsonParseError() {
        this(null);
    }

    public JsonParseError(final Integer code) {
        super(null, 1, null);
        this.code = code;
    }

    // Default-argument constructor: mask bit 1 replaces the code with null.
    public JsonParseError(Integer code, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : code);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof JsonParseError) {
                // Equality and the hash below depend on code alone, so two parse errors with the
                // same code are interchangeable.
                if (Intrinsics.areEqual(code, ((JsonParseError) o).code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "JsonParseError(code=" + code + ")";
    }
}
