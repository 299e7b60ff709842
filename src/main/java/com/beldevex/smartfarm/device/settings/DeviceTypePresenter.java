/*
 * Fetches the board type data and hands it to a DeviceTypeView. loadDeviceTypes checks
 * connectivity, then sets up the NetworkingHelper made in the constructor with
 * prepareGetWithHeaders, sending locale and bearer-token headers. A success body is parsed as
 * DeviceType. An error body is parsed as ErrorResponse and turned into a message by ErrorMessages.
 */
package com.beldevex.smartfarm.device.settings;

import android.content.Context;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.DeviceType;
import com.sfie451.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public class DeviceTypePresenter {
    /**
     * Every result, success or failure, goes to this view; its error callback is
     * onDeviceTypeError, not onError.
     */
    private DeviceTypeView listener;
    private NetworkingHelper client;
    private PreferenceStore session;
    private Gson jsonParser;
    private Context context;

    /**
     * Creates its own client, session and Gson from the context, so each presenter sends its
     * requests independently of other presenters.
     */
    public DeviceTypePresenter(Context context, DeviceTypeView listener) {
        this.listener = listener;
        client = new NetworkingHelper(context);
        session = new PreferenceStore(context);
        jsonParser = new Gson();
        this.context = context;
    }

    /**
     * Reports errors through onDeviceTypeError. A missing connection gives -102, and a malformed success
     * body gives -101.
     */
    public void loadDeviceTypes() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onDeviceTypeError(context.getString(R.string.error_internet_not_found), -102);
        } else {

            // The URL takes no arguments, so every call fetches the same resource.
            String url = AppConfig.getInstance().getBoardTypeUrl();
            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("Accept-Language", session.getLocale());
            // Both headers are read at call time, so a token stored after construction is still
            // sent.
            headerMap.put("Authorization", session.getBearerToken());
            client.prepareGetWithHeaders(url, headerMap, 5);
            client.execute(new NetworkingHelper.ResponseCallback() {
                @Override
                public void onResponse(String json) {

                    try {
                        // A response that is not valid JSON goes to onDeviceTypeError with -101. An empty
                        // body gives null, which reaches onTypeLoaded as it is.
                        DeviceType deviceType = jsonParser.fromJson(json, DeviceType.class);
                        listener.onTypeLoaded(deviceType);

                    } catch (JsonSyntaxException ex) {
                        ex.printStackTrace();
                        listener.onDeviceTypeError(context.getString(R.string.error_json_ex), -101);
                    }
                }

                @Override
                public void onError(String json, int code) {
                    // A failing error body keeps the HTTP code, for example 403 stays 403, while a
                    // failing success body reports -101.
                    try {
                        ErrorResponse errorResponse = jsonParser.fromJson(json, ErrorResponse.class);
                        String msg = ErrorMessages.getErrorMessage(code, context, errorResponse);
                        listener.onDeviceTypeError(msg, code);
                    } catch (JsonSyntaxException ex) {
                        ex.printStackTrace();
                        listener.onDeviceTypeError(context.getString(R.string.error_json_ex), code);
                    }
                }
            });

        }
    }
}
