/*
 * Callbacks ProfilePresenter uses to report loaded profiles, successful saves, and load or save
 * failures with a code.
 */
package com.beldevex.smartfarm.profile.presenter;

import com.beldevex.smartfarm.model.dataObject.UserProfile;

public interface ProfileView {
	void onSaveSuccess();
	void onProfileLoaded(UserProfile profile);
	void onLoadError(String msg, int httpCode);
	void onSaveError(String msg, int httpCode);
}
