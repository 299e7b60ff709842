/*
 * Immutable request body for a token refresh: two strings that Gson writes under the keys
 * grant_type and refresh_token, with value equality so two requests holding the same pair compare
 * and hash alike.
 */
package com.beldevex.smartfarm.auth;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class RefreshTokenRequest {
    @SerializedName("grant_type")
    private final String grantType;
    @SerializedName("refresh_token")
    private final String refreshToken;

    public RefreshTokenRequest(String grantType, String refreshToken) {
        this.grantType = grantType;
        this.refreshToken = refreshToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RefreshTokenRequest)) {
            return false;
        }
        RefreshTokenRequest other = (RefreshTokenRequest) o;
        return Objects.equals(grantType, other.grantType) && Objects.equals(refreshToken, other.refreshToken);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, so a request with both fields null hashes to 0*31+0 = 0;
        // larger values simply wrap on int overflow.
        int result = Objects.hashCode(grantType);
        result = result * 31 + Objects.hashCode(refreshToken);
        return result;
    }

    @Override
    public String toString() {
        return "RefreshTokenRequest(grantType=" + grantType + ", refreshToken=" + refreshToken + ")";
    }
}
