/*
 * Retrofit declaration of the POST call that sends a RefreshTokenRequest as the request body and
 * yields a RefreshTokenResponse once the caller executes it.
 */
package com.beldevex.smartfarm.data.remote.auth;

import com.beldevex.smartfarm.auth.RefreshTokenRequest;
import com.beldevex.smartfarm.auth.RefreshTokenResponse;

import retrofit2.http.POST;
import retrofit2.Call;

public interface TokenApi {
    @POST("api/auth/refresh-token")
    Call<RefreshTokenResponse> refreshToken(@retrofit2.http.Body RefreshTokenRequest refreshTokenRequest);
}
