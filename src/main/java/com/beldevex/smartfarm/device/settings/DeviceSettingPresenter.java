/*
 * Saves a device's custom or schedule settings and fetches its current settings, reporting each
 * outcome to a DeviceSettingView. Each public method first checks connectivity and, when offline,
 * reports -102 without sending anything. Otherwise it builds the URL from AppConfig, adds
 * Accept-Language and Authorization headers from the PreferenceStore, prepares the single
 * NetworkingHelper made in the constructor, and then executes it. Replies come back through an
 * anonymous ResponseCallback. A success goes to onSettingSaved or onProfileLoaded, and an error
 * body is parsed as ErrorResponse and turned into a message by ErrorMessages.
 */
package com.beldevex.smartfarm.device.settings;

import android.content.Context;
import android.util.Log;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.DeviceCustomSetting;
import com.beldevex.smartfarm.device.DeviceControlResponse;
import com.beldevex.smartfarm.model.dataObject.DeviceScheduleSetting;
import com.sfie451.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public class DeviceSettingPresenter {
    /**
     * Receives every outcome of all three methods, including connectivity and parse failures.
     */
    private DeviceSettingView listener;
    /**
     * The one client shared by all three methods; each call prepares it and then executes it.
     */
    private NetworkingHelper client;
    private PreferenceStore session;
    private Gson jsonParser;
    /**
     * Used for the connectivity check and for looking up error strings.
     */
    private Context context;

    /**
     * Builds its own NetworkingHelper, PreferenceStore and Gson from the given context. The
     * listener is called without a null check, so it must be set for any method to report a
     * result.
     */
    public DeviceSettingPresenter(Context context, DeviceSettingView listener) {
        this.listener = listener;
        client = new NetworkingHelper(context);
        session = new PreferenceStore(context);
        jsonParser = new Gson();
        this.context = context;
    }

    /**
     * Sends data, serialized by Gson, to the config URL built from boardId, port and config. For
     * example, boardId 7, port "A1" and config 2 pass "7", "A1" and "2" to getDeviceConfigUrl, and
     * a null boardId becomes the text "null". String.replace acts on every occurrence in the
     * serialized text, so the renaming also changes any string value that contains config_custom.
     */
    public void postCustomSetting(final DeviceCustomSetting data, final Long boardId, String port, int config) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onError(context.getString(R.string.error_internet_not_found), -102);
        } else {
            String url = AppConfig.getInstance().getDeviceConfigUrl(String.valueOf(boardId), port, String.valueOf(config));
            // The request body uses the camelCase key "configCustom"
            String json = jsonParser.toJson(data).replace("config_custom", "configCustom");
            Log.d("postSetting", json);
            // The headers are read from the PreferenceStore on each call, so they carry the locale
            // and token current at send time.
            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("Accept-Language", session.getLocale());
            headerMap.put("Authorization", session.getBearerToken());

            // The body is set on the shared client before execute, which then calls back into one
            // of the two methods below.
            client.preparePutRawText(url, headerMap, json);
            client.execute(new NetworkingHelper.ResponseCallback() {
                @Override
                public void onResponse(String json) {
                    Log.d("DeviceSetting", json);

                    // The success body is only logged and never parsed, so any successful reply
                    // counts as saved.
                    try {
                        listener.onSettingSaved();
                    } catch (JsonSyntaxException ex) {
                        ex.printStackTrace();
                        listener.onError(context.getString(R.string.error_json_ex), -101);
                    }

                }

                @Override
                public void onError(String json, int code) {
                    Log.d("DeviceSetting", json);

                    // An error body Gson cannot parse falls to the catch and reports the generic
                    // JSON message. The HTTP code is kept, so 500 stays 500 rather than becoming
                    // -101.
                    try {
                        ErrorResponse errorResponse = jsonParser.fromJson(json, ErrorResponse.class);
                        String msg = ErrorMessages.getErrorMessage(code, context, errorResponse);
                        listener.onError(msg, code);
                    } catch (JsonSyntaxException ex) {
                        ex.printStackTrace();
                        listener.onError(context.getString(R.string.error_json_ex), code);
                    }
                }
            });

        }
    }

    /**
     * Same flow as postCustomSetting, but for a DeviceScheduleSetting, with config_schedule
     * renamed in the serialized text. The two methods differ only in the data type and the key
     * they rename.
     */
    public void postScheduleSetting(final DeviceScheduleSetting data, final Long boardId, String port, int config) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onError(context.getString(R.string.error_internet_not_found), -102);
        } else {
            String url = AppConfig.getInstance().getDeviceConfigUrl(String.valueOf(boardId), port, String.valueOf(config));
            // The request body uses the camelCase key "configSchedule"
            String json = jsonParser.toJson(data).replace("config_schedule", "configSchedule");
            Log.d("postSetting", json);
            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("Accept-Language", session.getLocale());
            headerMap.put("Authorization", session.getBearerToken());

            client.preparePutRawText(url, headerMap, json);
            client.execute(new NetworkingHelper.ResponseCallback() {
                @Override
                public void onResponse(String json) {
                    Log.d("DeviceSetting", json);

                    // As in postCustomSetting, reaching onResponse alone means the schedule was
                    // saved.
                    try {
                        listener.onSettingSaved();
                    } catch (JsonSyntaxException ex) {
                        ex.printStackTrace();
                        listener.onError(context.getString(R.string.error_json_ex), -101);
                    }

                }

                @Override
                public void onError(String json, int code) {
                    Log.d("DeviceSetting", json);

                    // Gson returns null for an empty error body, and that null is passed to
                    // ErrorMessages as it is.
                    try {
                        ErrorResponse errorResponse = jsonParser.fromJson(json, ErrorResponse.class);
                        String msg = ErrorMessages.getErrorMessage(code, context, errorResponse);
                        listener.onError(msg, code);
                    } catch (JsonSyntaxException ex) {
                        ex.printStackTrace();
                        listener.onError(context.getString(R.string.error_json_ex), code);
                    }
                }
            });

        }
    }

    /**
     * Fetches the settings for device id on the given port and delivers them as a
     * DeviceControlResponse. A null id becomes "null" in the URL.
     */
    public void getDeviceSetting(Long id, String port) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onError(context.getString(R.string.error_internet_not_found), -102);
        } else {
            String url = AppConfig.getInstance().getDeviceSettingUrl(String.valueOf(id), port);
            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("Accept-Language", session.getLocale());
            headerMap.put("Authorization", session.getBearerToken());
            client.prepareGetWithHeaders(url, headerMap, 5);
            client.execute(new NetworkingHelper.ResponseCallback() {
                @Override
                public void onResponse(String json) {
                    Log.d("getDeviceSetting", json);

                    try {
                        // Gson returns null for an empty body, and that null reaches
                        // onProfileLoaded unchanged.
                        DeviceControlResponse profile = jsonParser.fromJson(json, DeviceControlResponse.class);
                        listener.onProfileLoaded(profile);

                    } catch (JsonSyntaxException ex) {
                        ex.printStackTrace();
                        listener.onError(context.getString(R.string.error_json_ex), -101);
                    }
                }

                @Override
                public void onError(String json, int code) {
                    Log.d("getDeviceSetting", json);

                    // A 404 body is still read as a device profile
                    if (code == 404) {
                        // A 404 body that fails to parse reports -101, while every other error
                        // body that fails to parse keeps its HTTP code.
                        try {
                            DeviceControlResponse profile = jsonParser.fromJson(json, DeviceControlResponse.class);
                            listener.onProfileLoaded(profile);

                        } catch (JsonSyntaxException ex) {
                            ex.printStackTrace();
                            listener.onError(context.getString(R.string.error_json_ex), -101);
                        }
                    } else {
                        // Any code other than 404, such as 401 or 500, is treated as a real error
                        // and routed to onError with that code.
                        try {
                            ErrorResponse errorResponse = jsonParser.fromJson(json, ErrorResponse.class);
                            String msg = ErrorMessages.getErrorMessage(code, context, errorResponse);
                            listener.onError(msg, code);
                        } catch (JsonSyntaxException ex) {
                            ex.printStackTrace();
                            listener.onError(context.getString(R.string.error_json_ex), code);
                        }
                    }
                }
            });

        }
    }
}
