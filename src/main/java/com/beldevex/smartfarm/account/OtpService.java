/*
 * Requests a one-time code for a phone number and verifies a code the user enters. Request results
 * go to the OtpListener and verification results to the OtpVerifyListener. Both requests go
 * through one NetworkingHelper, with bodies built as org.json objects. Connectivity is checked
 * once, in the constructor, which reports an offline state to the OtpListener only. The request
 * methods do not check it again.
 */
package com.beldevex.smartfarm.account;

import android.content.Context;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.RequestOTP;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.sfie451.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpService {

    private OtpListener otpListener;
    private OtpVerifyListener verifyListener;
    private NetworkingHelper client;
    private Gson gson;
    private Context context;

    public OtpService(OtpListener otpListener, OtpVerifyListener verifyListener, Context context) {
        this.otpListener = otpListener;
        this.verifyListener = verifyListener;
        this.context = context;

        client = new NetworkingHelper(context);
        gson = new Gson();

        // Without a connection the listener is told at once; a later request reports its own error
        if(!NetworkUtils.isNetworkAvailable(context)) {
            otpListener.onOtpError(context.getString(R.string.error_internet_not_found), -102);
        }
    }

    /**
     * Posts {"to": mobileNo}. On success the reply is parsed into RequestOTP and handed over
     * whole. If the body cannot be built, the method returns without calling any listener.
     */
    public void requestOtp(String mobileNo) {
        JSONObject params = new JSONObject();
        try {
            params.put("to", mobileNo);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        client.preparePostRawJson(AppConfig.getInstance().getOtpRequestUrl(), params);
        client.execute(new NetworkingHelper.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    RequestOTP r = gson.fromJson(response, RequestOTP.class);
                    otpListener.onOtpRequested(r);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    otpListener.onOtpError(context.getString(R.string.error_json_ex), -101);
                }
            }

            @Override
            public void onError(String err, int code) {
                try {
                    ErrorResponse error = gson.fromJson(err, ErrorResponse.class);
                    otpListener.onOtpError(ErrorMessages.getErrorMessage(code, context, error), code);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    otpListener.onOtpError(context.getString(R.string.error_json_ex), code);
                }
            }
        });
    }

    /**
     * Posts phone_number, ref and code. Any success reply counts as verified, and its body is not
     * read. A failure to build the body returns without calling any listener.
     */
    public void verifyOtp(String mobileNo, String ref, String code) {
        JSONObject params = new JSONObject();

        try {
            params.put("phone_number", mobileNo);
            params.put("ref", ref);
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        client.preparePostRawJson(AppConfig.getInstance().getOtpVerifyUrl(), params);
        client.execute(new NetworkingHelper.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                verifyListener.onVerifySuccess();
            }

            @Override
            public void onError(String err, int code) {
                // Inside this callback, code is the callback's int, which shadows the String code
                // parameter of verifyOtp. A null error body skips parsing and sends the literal
                // text "null".
                if(err != null) {
                    try {
                        // A non-null body that is not JSON falls back to the generic parse-error
                        // text with the same code.
                        ErrorResponse error = gson.fromJson(err, ErrorResponse.class);
                        verifyListener.onVerifyError(ErrorMessages.getErrorMessage(code, context, error), code);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        verifyListener.onVerifyError(context.getString(R.string.error_json_ex), code);
                    }
                } else {
                    verifyListener.onVerifyError("null", code);
                }
            }
        });
    }
}
