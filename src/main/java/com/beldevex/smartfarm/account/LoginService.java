/*
 * Signs a user in, either with a Login object or with a token from a social provider, and stores
 * the returned tokens. Both methods check connectivity first. Each then posts a JSON body, with
 * the user's locale as Accept-Language, through the shared NetworkingHelper and parses the reply
 * as RefreshTokenResponse. On success the access and refresh tokens go into PreferenceStore before
 * onLoginSuccess is called. Parse failures, server errors and a missing network all go to
 * onLoginError.
 */
package com.beldevex.smartfarm.account;

import android.content.Context;
import android.util.Log;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.Login;
import com.beldevex.smartfarm.auth.RefreshTokenResponse;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.sfie451.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public class LoginService {

    /**
     * One helper is reused by both methods. Each call prepares it and then executes it, in that
     * order.
     */
    private NetworkingHelper client;
    private PreferenceStore session;
    private LoginListener listener;
    private Gson gson;
    private Context context;

    public LoginService(Context context, LoginListener lis) {
        client = new NetworkingHelper(context);
        session = new PreferenceStore(context);
        gson = new Gson();
        listener = lis;
        this.context = context;
    }

    /**
     * Gson serialises the whole Login object, so its field names become the JSON keys sent to the
     * server.
     */
    public void login(Login login) {
        if(NetworkUtils.isNetworkAvailable(context)) {
            String url = AppConfig.getInstance().getLoginUrl();
            String jsonBody = gson.toJson(login);

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Accept-Language", session.getLocale());

            client.preparePostRawText(url, headers, jsonBody);
            client.execute(new NetworkingHelper.ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    try {
                        RefreshTokenResponse token = gson.fromJson(response, RefreshTokenResponse.class);
                        // The tokens are saved before the listener is told, so a listener that
                        // reads the stored tokens right away sees the new values.
                        session.setUserToken(token.getAccessToken());
                        session.setRefreshToken(token.getRefreshToken());
                        listener.onLoginSuccess(token);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // -101 marks a reply that could not be parsed, as distinct from server
                        // errors, which keep their own code.
                        listener.onLoginError(context.getString(R.string.error_json_ex), -101);
                    }

                }

                @Override
                public void onError(String err, int code) {
                    try {
                        // The server's error body is parsed to build a message. If it is not JSON,
                        // the generic parse-error text is sent with the callback's code.
                        ErrorResponse error = gson.fromJson(err, ErrorResponse.class);
                        listener.onLoginError(ErrorMessages.getErrorMessage(code, context, error), code);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        listener.onLoginError(context.getString(R.string.error_json_ex), code);
                    }
                }
            });
        } else {
            // -102 is the code given when no network is available, and no request is made.
            listener.onLoginError(context.getString(R.string.error_internet_not_found), -102);
        }
    }

    /**
     * Sends grant_type "social" with the provider's token and name, as
     * {"grant_type":"social","token":…,"provider":…}, then stores the tokens the same way login
     * does.
     */
    public void loginSocial(String token, String provider) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            String url = AppConfig.getInstance().getSocialLoginUrl();
            JsonObject params = new JsonObject();
            params.addProperty("grant_type", "social");
            params.addProperty("token", token);
            params.addProperty("provider", provider);

            String jsonBody = gson.toJson(params);

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Accept-Language", session.getLocale());

            client.preparePostRawText(url, headers, jsonBody);
            client.execute(new NetworkingHelper.ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    try {
                        RefreshTokenResponse tokenRespond = gson.fromJson(response, RefreshTokenResponse.class);
                        // Same order as in login: both tokens are stored first, then the listener
                        // is notified.
                        session.setUserToken(tokenRespond.getAccessToken());
                        session.setRefreshToken(tokenRespond.getRefreshToken());
                        listener.onLoginSuccess(tokenRespond);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        listener.onLoginError(context.getString(R.string.error_json_ex), -101);
                    }
                }

                @Override
                public void onError(String err, int code) {
                    Log.d("LoginSocial", err);
                    try {
                        ErrorResponse error = gson.fromJson(err, ErrorResponse.class);
                        listener.onLoginError(ErrorMessages.getErrorMessage(code, context, error), code);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        listener.onLoginError(context.getString(R.string.error_json_ex), code);
                    }
                }
            });
        } else {
            listener.onLoginError(context.getString(R.string.error_internet_not_found), -102);
        }
    }
}
