/*
 * ApiError holding an int resMessage and an optional error code, with its cause always null since
 * the constructor passes mask 1 up to ApiError.
 */
package com.beldevex.smartfarm.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkDisConnection extends ApiError {
    /**
     * Primitive, so it is always set and compared with == in equals.
     */
    private final int resMessage;

    private final Integer errorCode;

    public final Integer getErrorCode() {
        return this.errorCode;
    }


    public final int getResMessage() {
        return resMessage;
    }

    public NetworkDisConnection(final int resMessage, final Integer errorCode) {
        super(null, 1, null);
        this.resMessage = resMessage;
        this.errorCode = errorCode;
    }

    // Default-argument constructor: mask bit 2 replaces the error code with null.
    public NetworkDisConnection(int resMessage, Integer errorCode, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is not tested because resMessage has no default; only the error code can be
        // replaced with null.
        this(resMessage, (mask & 2) != 0 ? null : errorCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NetworkDisConnection) {
                if (resMessage == ((NetworkDisConnection) o).resMessage && Intrinsics.areEqual(errorCode, ((NetworkDisConnection) o).errorCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example resMessage 5 and errorCode 404 give 5*31 + 404 = 559; with a null code the
        // result is 155.
        int result = resMessage * 31;
        Integer errorCode = this.errorCode;
        result = result + (errorCode != null ? errorCode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NetworkDisConnection(resMessage=" + resMessage + ", errorCode=" + errorCode + ")";
    }
}
