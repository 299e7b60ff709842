/*
 * Immutable holder for a token refresh reply that Gson fills from the keys access_token,
 * token_type, refresh_token, expires_in and uid. Callers can read only the two tokens, while
 * equals, hashCode and toString cover all five fields.
 */
package com.beldevex.smartfarm.auth;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class RefreshTokenResponse {
    @SerializedName("access_token")
    private final String accessToken;
    @SerializedName("token_type")
    private final String tokenType;
    @SerializedName("refresh_token")
    private final String refreshToken;
    @SerializedName("expires_in")
    private final Integer expiresIn;
    @SerializedName("uid")
    private final Integer uid;

    /**
     * Gives Gson a no-arg constructor: every field starts null and stays null when its key is
     * absent from the JSON, so both getters can return null.
     */
    public RefreshTokenResponse() {
        this(null, null, null, null, null);
    }

    public RefreshTokenResponse(String accessToken, String tokenType, String refreshToken, Integer expiresIn,
            Integer uid) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.uid = uid;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RefreshTokenResponse)) {
            return false;
        }
        RefreshTokenResponse other = (RefreshTokenResponse) o;
        return Objects.equals(accessToken, other.accessToken) && Objects.equals(tokenType, other.tokenType)
                && Objects.equals(refreshToken, other.refreshToken) && Objects.equals(expiresIn, other.expiresIn)
                && Objects.equals(uid, other.uid);
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order as result*31 + next, with a null field adding
        // 0, so an all-null response hashes to 0. Reordering these lines changes the hash but not
        // equality.
        int result = Objects.hashCode(accessToken);
        result = result * 31 + Objects.hashCode(tokenType);
        result = result * 31 + Objects.hashCode(refreshToken);
        result = result * 31 + Objects.hashCode(expiresIn);
        result = result * 31 + Objects.hashCode(uid);
        return result;
    }

    @Override
    public String toString() {
        return "RefreshTokenResponse(accessToken=" + accessToken + ", tokenType=" + tokenType + ", refreshToken="
                + refreshToken + ", expiresIn=" + expiresIn + ", uid=" + uid + ")";
    }
}
