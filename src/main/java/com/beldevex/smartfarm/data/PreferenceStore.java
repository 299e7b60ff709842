/*
 * Wraps two private SharedPreferences files: "user_ex" for account and token data, and
 * "app_config" for app-level flags. One editor per file is created in the constructor and reused,
 * and each setter writes one key and commits it synchronously before returning. Getters supply
 * fixed defaults when a key is absent: "" for strings, -1 for the FCM token id, true for
 * firstEntry and "th" for locale.
 */
package com.beldevex.smartfarm.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

public class PreferenceStore {
    private SharedPreferences userPrefs;
    private SharedPreferences configPrefs;
    private SharedPreferences.Editor userEditor;
    private SharedPreferences.Editor configEditor;

    @SuppressLint("CommitPrefEdits")
    public PreferenceStore(Context context) {
        userPrefs = context.getSharedPreferences("user_ex", Context.MODE_PRIVATE);
        // Reusing this editor is workable because every setter commits right after its single put,
        // leaving no staged edits behind.
        userEditor = userPrefs.edit();

        configPrefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        configEditor = configPrefs.edit();
    }

    // Setter methods for user preferences
    public void setUserToken(String userToken) {
        userEditor.putString("UserToken", userToken);
        userEditor.commit();
    }

    public void setRefreshToken(String refreshToken) {
        userEditor.putString("RefreshToken", refreshToken);
        userEditor.commit();
    }

    public void setFireBaseToken(String fireBaseToken) {
        userEditor.putString("FireBaseToken", fireBaseToken);
        userEditor.commit();
    }

    public void setLoginAccount(String loginAccount) {
        userEditor.putString("loginAccount", loginAccount);
        userEditor.commit();
    }

    public void setUserEmail(String userEmail) {
        userEditor.putString("UserEmail", userEmail);
        userEditor.commit();
    }

    public void setOwnerFarmName(String ownerFarmName) {
        userEditor.putString("OwnerFarmName", ownerFarmName);
        userEditor.commit();
    }

    public void setUuid(int uuid) {
        userEditor.putInt("uuid", uuid);
        userEditor.commit();
    }

    public void setOrganizeIds(HashSet<String> organizeIds) {
        userEditor.putStringSet("organizeId", organizeIds);
        userEditor.commit();
    }

    public void setFcmTokenId(Integer fcmTokenId) {
        userEditor.putInt("fcm_token_id", fcmTokenId);
        userEditor.commit();
    }

    // Generic setter for user preferences
    public void putUserValue(String key, String value) {
        // Writes into the same "user_ex" file as the named setters, so a key such as "UserToken"
        // here overwrites the stored token.
        userEditor.putString(key, value);
        userEditor.commit();
    }

    // Setter methods for application configurations
    public void setFirstEntry(Boolean isFirstEntry) {
        configEditor.putBoolean("firstEntry", isFirstEntry);
        configEditor.commit();
    }

    // Getter methods for user preferences
    public String getUserToken() {
        return userPrefs.getString("UserToken", "");
    }

    public String getBearerToken() {
        String token = getUserToken();
        // With no token stored, the result is just "Bearer " with an empty token after the space.
        return "Bearer " + token;
    }

    public String getRefreshToken() {
        return userPrefs.getString("RefreshToken", "");
    }

    public String getFireBaseToken() {
        return userPrefs.getString("FireBaseToken", "");
    }

    public String getLoginAccount() {
        return userPrefs.getString("loginAccount", "");
    }

    public String getUserEmail() {
        return userPrefs.getString("UserEmail", "");
    }

    public String getOwnerFarmName() {
        return userPrefs.getString("OwnerFarmName", "");
    }

    public Integer getFcmTokenId() {
        return userPrefs.getInt("fcm_token_id", -1);
    }

    // Generic getter for user preferences
    public String getUserValue(String key) {
        // Shares the file and keys of the named getters, and returns "" for absent keys.
        return userPrefs.getString(key, "");
    }

    // Getter methods for application configurations
    public boolean isFirstEntry() {
        // Defaults to true, so an install that has never called setFirstEntry counts as a first
        // entry.
        return configPrefs.getBoolean("firstEntry", true);
    }

    public String getLocale() {
        return configPrefs.getString("locale", "th");
    }
}
