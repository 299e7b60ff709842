/*
 * Loads and saves the signed-in user's profile and requests password resets, turning each
 * NetworkingHelper response into a ProfileView callback. Each call first checks connectivity and
 * reports -102 through onLoadError when offline. Otherwise it sends locale and bearer headers
 * taken from PreferenceStore. Profile fetches report through onProfileLoaded or onLoadError,
 * updates and resets through onSaveSuccess or onSaveError. After a load or an update, the owner's
 * full name is cached in PreferenceStore.
 */
package com.beldevex.smartfarm.profile.presenter;

import android.content.Context;
import android.util.Log;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.UserProfile;
import com.beldevex.smartfarm.model.dataObject.UserRegisterData;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sfie451.app.R;

import org.json.JSONObject;

import java.util.HashMap;

public class ProfilePresenter {

	private ProfileView view;

	/**
	 * One helper serves every request: a prepare call configures it and execute sends it, so each
	 * method calls them in that order.
	 */
	private NetworkingHelper apiClient;
	private PreferenceStore preferences;
	private Gson gson;
	private Context context;

	public ProfilePresenter(Context context, ProfileView view) {
		this.view = view;

		this.apiClient = new NetworkingHelper(context);
		this.preferences = new PreferenceStore(context);
		this.gson = new Gson();
		this.context = context;
	}

	public void fetchProfile() {

		// -102 marks a missing connection, kept apart from the real HTTP codes passed to the same
		// callback.
		if (!NetworkUtils.isNetworkAvailable(context)) {
			view.onLoadError(context.getString(R.string.error_internet_not_found), -102);
			return;
		}
		String url = AppConfig.getInstance().getProfileUrl();
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Accept-Language", preferences.getLocale());
		headers.put("Authorization", preferences.getBearerToken());
		apiClient.prepareGetWithHeaders(url, headers, 60);
		apiClient.execute(new NetworkingHelper.ResponseCallback() {
			@Override
			public void onResponse(String body) {
				Log.d("profile", body);
				UserProfile profile;
				try {
					profile = gson.fromJson(body, UserProfile.class);
					if (view != null) {
						view.onProfileLoaded(profile);
					}

					// The stored name is the first name, a space, then the last name, so first A
					// and last B give A B.
					String farm_name = profile.getData().getFirstName() + ' ' + profile.getData().getLastName();

					preferences.setOwnerFarmName(farm_name);
					preferences.setLoginAccount(profile.getData().getUsername());

				} catch (JsonSyntaxException e) {
					e.printStackTrace();

					// -101 marks a body Gson could not parse and is reported with the localized
					// error_json_ex text.
					view.onLoadError(context.getString(R.string.error_json_ex), -101);
				}

			}
			@Override
			public void onError(String body, int httpCode) {
				ErrorResponse error;
				try {

					error = gson.fromJson(body, ErrorResponse.class);
					// Both the status code and the parsed ErrorResponse go to ErrorMessages to
					// choose the text; the same code is passed on to the view.
					view.onLoadError(ErrorMessages.getErrorMessage(httpCode, context, error), httpCode);

				} catch (JsonSyntaxException e) {

					e.printStackTrace();
					view.onLoadError(context.getString(R.string.error_json_ex), httpCode);
				}
			}
		});

	}

	public void updateProfile(final UserRegisterData data) {

		if (!NetworkUtils.isNetworkAvailable(context)) {
			view.onLoadError(context.getString(R.string.error_internet_not_found), -102);
			return;
		}

		String url = AppConfig.getInstance().getProfileUrl();

		// The whole UserRegisterData object is serialized by Gson and sent as the PUT body.
		String putData = this.gson.toJson(data);
		Log.d("putUserProfile", putData);

		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Accept-Language", preferences.getLocale());
		headers.put("Authorization", preferences.getBearerToken());
		this.apiClient.preparePutRawText(url, headers, putData);
		this.apiClient.execute(new NetworkingHelper.ResponseCallback() {
			@Override
			public void onResponse(String body) {

				// The cached name comes from the data that was sent, not from the response body,
				// which is ignored.
				String farm_name = data.getFirstName() + ' ' + data.getLastName();
				preferences.setOwnerFarmName(farm_name);
				view.onSaveSuccess();

			}
			@Override
			public void onError(String body, int httpCode) {
				ErrorResponse error;
				try {

					error = gson.fromJson(body, ErrorResponse.class);
					view.onSaveError(ErrorMessages.getErrorMessage(httpCode, context, error), httpCode);

				} catch (JsonSyntaxException e) {

					e.printStackTrace();
					// Unlike fetchProfile, a parse failure here reports the literal text
					// JsonSyntaxException rather than a localized message.
					view.onSaveError("JsonSyntaxException", httpCode);
				}
			}
		});

	}

	/**
	 * Sends a password reset for the given email with PUT; results go to onSaveSuccess or
	 * onSaveError.
	 */
	public void sendPasswordReset(String email) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			// An offline device goes to onLoadError, even though the results of this call
			// otherwise go to the save callbacks.
			this.view.onLoadError(this.context.getString(R.string.error_internet_not_found), -102);
			return;
		}

		String url = AppConfig.getInstance().getPasswordResetUrl();
		// the address is quoted so it cannot break out of the JSON string
		String putData = "{\"email\": " + JSONObject.quote(email) + "}";
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("Accept-Language", this.preferences.getLocale());
		headers.put("Authorization", this.preferences.getBearerToken());
		this.apiClient.preparePutRawText(url, headers, putData);
		this.apiClient.execute(new NetworkingHelper.ResponseCallback() {
			public void onResponse(String body) {
				ProfilePresenter.this.view.onSaveSuccess();
			}

			public void onError(String body, int httpCode) {
				try {
					ErrorResponse error = ProfilePresenter.this.gson.fromJson(body, ErrorResponse.class);
					ProfilePresenter.this.view.onSaveError(ErrorMessages.getErrorMessage(httpCode, ProfilePresenter.this.context, error), httpCode);
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					ProfilePresenter.this.view.onSaveError("JsonSyntaxException", httpCode);
				}

			}
		});
	}
}
