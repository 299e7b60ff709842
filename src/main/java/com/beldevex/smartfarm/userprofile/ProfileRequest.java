package com.beldevex.smartfarm.userprofile;

/**
 * Asks for the signed-in user's profile; the bearer token names the user, so it carries nothing.
 */
public final class ProfileRequest {
}
