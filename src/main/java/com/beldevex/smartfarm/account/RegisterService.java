/*
 * Creates an account from UserRegisterData, or links a social-provider token to an account, and
 * reports the result to a RegisterListener. Both methods check connectivity first. Each posts a
 * Gson-built JSON body, with the stored locale as Accept-Language, through one NetworkingHelper.
 * Any success reply is logged and treated as done. Errors are logged, parsed into ErrorResponse
 * and turned into a message, and registration also gives a duplicate-username reply its own
 * message.
 */
package com.beldevex.smartfarm.account;

import android.content.Context;
import android.util.Log;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.UserRegisterData;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.sfie451.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public class RegisterService {

    private NetworkingHelper client;
    private Gson gson;
    private RegisterListener listener;
    private PreferenceStore session;
    private Context context;

    public RegisterService(Context context, RegisterListener listener) {
        client =  new NetworkingHelper(context);
        gson = new Gson();
        this.listener = listener;
        session = new PreferenceStore(context);
        this.context = context;
    }

    /**
     * Gson serialises the whole UserRegisterData object, so its field names are the keys the
     * server receives.
     */
    public void register(UserRegisterData data) {
        if(NetworkUtils.isNetworkAvailable(context)) {
            String url = AppConfig.getInstance().getRegisterUrl();
            String body = gson.toJson(data);

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Accept-Language", session.getLocale());

            client.preparePostRawText(url, headers, body);
            client.execute(new NetworkingHelper.ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    Log.d("ApiRegister", response);
                    listener.onRegisterSuccess();
                }

                @Override
                public void onError(String err, int code) {
                    Log.d("ApiRegister", err);
                    try {
                        // Parsing comes first. A body that is not valid JSON therefore goes to the
                        // parse-error message even if it contains the duplicate-username text.
                        ErrorResponse errorResponse = gson.fromJson(err, ErrorResponse.class);
                        // The check is a plain substring match on the raw body. Any valid-JSON
                        // error body containing "Username already exists" gets error_user_dup with
                        // the callback's code, and everything else goes through ErrorMessages.
                        if(err.contains("Username already exists")) {
                            listener.onRegisterError(context.getString(R.string.error_user_dup), code);
                        } else {
                            listener.onRegisterError(ErrorMessages.getErrorMessage(code, context, errorResponse), code);
                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        listener.onRegisterError(context.getString(R.string.error_json_ex), code);
                    }
                }
            });
        } else {
            listener.onRegisterError(context.getString(R.string.error_internet_not_found), -102);
        }
    }

    /**
     * Posts {"token": …, "provider": …} to the social link URL, with no grant_type field. A
     * success reply is only logged, and no tokens are stored here.
     */
    public void registerSocialLink(String token, String provider) {
        if(NetworkUtils.isNetworkAvailable(context)) {

            String url = AppConfig.getInstance().getSocialLinkUrl();
            JsonObject body = new JsonObject();
            body.addProperty("token", token);
            body.addProperty("provider", provider);

            String jsonBody = gson.toJson(body);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Accept-Language", session.getLocale());

            client.preparePostRawText(url, headers, jsonBody);
            client.execute(new NetworkingHelper.ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    Log.d("SocialLinkRegister", response);
                    listener.onRegisterSuccess();
                }

                @Override
                public void onError(String err, int code) {
                    Log.d("SocialLinkRegister", err);
                    try {
                        ErrorResponse errorResponse = gson.fromJson(err, ErrorResponse.class);
                        listener.onRegisterError(ErrorMessages.getErrorMessage(code, context, errorResponse), code);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        listener.onRegisterError(context.getString(R.string.error_json_ex), code);
                    }
                }
            });
        } else {
            // -102 means no network, and nothing is sent.
            listener.onRegisterError(context.getString(R.string.error_internet_not_found), -102);
        }
    }
}
