package com.beldevex.smartfarm.userprofile;

import com.beldevex.smartfarm.model.dataObject.UserProfile;

/**
 * The signed-in user's profile: the record under "data" of the profile reply.
 */
public final class ProfileResponse {
    /**
     * May be null when the profile reply has no "data" record, so callers check it before reading
     * fields.
     */
    private final UserProfile.DataBean profile;

    public ProfileResponse(UserProfile.DataBean profile) {
        this.profile = profile;
    }

    public final UserProfile.DataBean getProfile() {
        return profile;
    }
}
