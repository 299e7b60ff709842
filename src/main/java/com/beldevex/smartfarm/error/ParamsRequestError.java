/*
 * ApiError holding a message string and no cause; the single constructor takes the message, and a
 * null one is accepted, compared as equal to null and hashed as 0.
 */
package com.beldevex.smartfarm.error;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsRequestError extends ApiError {
    private final String message;

    public ParamsRequestError(final String message) {
        super(null, 1, null);
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ParamsRequestError) {
                // Equality rests on the message text alone, so two errors with equal messages are
                // equal.
                if (Intrinsics.areEqual(message, ((ParamsRequestError) o).message)) {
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
        return "ParamsRequestError(message=" + message + ")";
    }
}
