package com.beldevex.smartfarm.data.remote.auth;

import com.beldevex.smartfarm.userprofile.UserProfileResponse;

import n.a0.e_2;
import n.d_2;

/**
 * Reads the profile of the user the request is authorised for.
 */
public interface AuthApi {
    @e_2("api/auth/profile")
    d_2<UserProfileResponse> getProfile();
}
