/*
 * Runs the two steps of a password reset against the server: asking for a reset by email, then
 * sending the reset data with the new password. Each method checks connectivity, builds an
 * org.json body and sends it through the shared NetworkingHelper. Results go to a single
 * PasswordListener. Success bodies are only logged. Error bodies are parsed into ErrorResponse to
 * pick a message, and -102 is reported when there is no network.
 */
package com.beldevex.smartfarm.account;

import android.content.Context;
import android.util.Log;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.sfie451.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordService {

    private PasswordListener listener;
    private NetworkingHelper client;
    private Gson gson;
    private Context context;

    public PasswordService(PasswordListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        client = new NetworkingHelper(context);
        gson = new Gson();

    }

    /**
     * Posts {"type":"email","username": email} with an empty header map, so no Accept-Language
     * header is sent here. If building the body fails, the method returns without calling the
     * listener.
     */
    public void requestPasswordReset(String email) {
        if(NetworkUtils.isNetworkAvailable(context)) {
            String url = AppConfig.getInstance().getPasswordResetUrl();
            JSONObject data = new JSONObject();
            try {
                data.put("type", "email");
                data.put("username", email);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            client.preparePostRawText(url, new HashMap<String, String>(), data.toString());
            client.execute(new NetworkingHelper.ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    Log.d("ForgotPassword", response);
                    listener.onPasswordSuccess();
                }

                @Override
                public void onError(String err, int code) {
                    try {
                        ErrorResponse error = gson.fromJson(err, ErrorResponse.class);
                        listener.onPasswordError(ErrorMessages.getErrorMessage(code, context, error), code);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        listener.onPasswordError(context.getString(R.string.error_json_ex), code);
                    }
                }
            });
        } else {
            listener.onPasswordError(context.getString(R.string.error_internet_not_found), -102);
        }
    }

    /**
     * Sends ref, code and the new password as a PUT, with the same password in both password and
     * confirm_password. Example: resetPassword(e, r, c, pw) sends username=e, ref=r, code=c,
     * password=pw, confirm_password=pw.
     */
    public void resetPassword(String email, String ref, String code, String newPassword) {
        if(NetworkUtils.isNetworkAvailable(context)) {
            String url = AppConfig.getInstance().getResetPasswordUrl();
            JSONObject data = new JSONObject();
            try {
                data.put("username", email);
                data.put("ref", ref);
                data.put("code", code);
                data.put("password", newPassword);
                data.put("confirm_password", newPassword);
            } catch (JSONException e) {
                e.printStackTrace();
                // On a JSON build failure the method logs the error and returns without telling
                // the listener.
                Log.e("postVerifyOTP", e.getMessage());
                return;
            }

            client.preparePutRawText(url, new HashMap<String, String>(), data.toString());
            client.execute(new NetworkingHelper.ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    Log.d("updatePassword", response);
                    listener.onPasswordSuccess();
                }

                @Override
                public void onError(String err, int code) {
                    // Here code is the callback's int, which shadows the String code parameter of
                    // resetPassword. A body that is not JSON gives the generic parse-error text
                    // with that int.
                    try {
                        ErrorResponse error = gson.fromJson(err, ErrorResponse.class);
                        listener.onPasswordError(ErrorMessages.getErrorMessage(code, context, error), code);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        listener.onPasswordError(context.getString(R.string.error_json_ex), code);
                    }
                }
            });
        } else {
            listener.onPasswordError(context.getString(R.string.error_internet_not_found), -102);
        }
    }
}
