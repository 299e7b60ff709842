/*
 * ApiError that carries an ErrorResponse and no cause.
 */
package com.beldevex.smartfarm.error;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorApiException extends ApiError {

    private final ErrorResponse errorResponse;

    public ErrorApiException(final ErrorResponse errorResponse) {
        // Mask 1 replaces the null argument with null anyway, so getCause on this type always
        // returns null; the details live in errorResponse.
        super(null, 1, null);
        this.errorResponse = errorResponse;
    }

    public final ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ErrorApiException) {
                // Unless a subclass of ErrorResponse overrides equals, two of these match only
                // when they hold the same response object or both hold null.
                if (Intrinsics.areEqual(errorResponse, ((ErrorApiException) o).errorResponse)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return errorResponse != null ? errorResponse.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ErrorApiException(errorResponse=" + errorResponse + ")";
    }
}
