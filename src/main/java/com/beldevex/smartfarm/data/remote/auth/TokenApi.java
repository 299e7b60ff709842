package com.beldevex.smartfarm.data.remote.auth;

import com.beldevex.smartfarm.auth.RefreshTokenRequest;
import com.beldevex.smartfarm.auth.RefreshTokenResponse;

import n.a0.l_2;
import n.d_2;

/**
 * Kept apart from the other APIs so the token refresh can be called by itself.
 */
public interface TokenApi {
    /**
     * The request body carries the refresh token and the reply carries the new tokens.
     */
    @l_2("api/auth/refresh-token")
    d_2<RefreshTokenResponse> refreshToken(@n.a0.a RefreshTokenRequest refreshTokenRequest);
}
