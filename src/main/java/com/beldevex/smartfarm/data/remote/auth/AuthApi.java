/*
 * Retrofit declaration of one GET call that loads a UserProfile from the auth profile endpoint.
 */
package com.beldevex.smartfarm.data.remote.auth;

import com.beldevex.smartfarm.model.dataObject.UserProfile;

import retrofit2.http.GET;
import retrofit2.Call;

public interface AuthApi {
    @GET("api/auth/profile")
    Call<UserProfile> getProfile();
}
