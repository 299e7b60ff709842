/*
 * Posts a monthly report request for a board: sendMonthlyReport fills a MonthlyReportRequest with
 * serial, apSerial, email address, month and year. It sends the request as JSON with locale and
 * bearer-token headers and reports to the MonthlyReportCallback. Success carries no data, and
 * error bodies are mapped to text through ErrorResponse and ErrorMessages.
 */
package com.beldevex.smartfarm.board.api;

import android.content.Context;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.MonthlyReportRequest;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sfie451.app.R;

import java.util.HashMap;

public class MonthlyReportPresenter {

    private PreferenceStore session;
    private NetworkingHelper client;
    private MonthlyReportCallback callback;
    private Context context;
    private Gson gson;


    public MonthlyReportPresenter(Context context, MonthlyReportCallback callback) {
        this.callback = callback;
        this.context = context;
        gson = new Gson();
        session = new PreferenceStore(context);
        client = new NetworkingHelper(context);
    }

    /**
     * Month and year are passed through as the strings given; nothing here checks their range or
     * format.
     */
    public void sendMonthlyReport(String serial, String apSerial, String emailAddress, String month, String year) {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            // -102 signals no connection, and the request object is never built.
            callback.onError(context.getString(R.string.error_internet_not_found), -102);
            return;
        }

        MonthlyReportRequest monthlyRequest = new MonthlyReportRequest();
        monthlyRequest.setApSerial(apSerial);
        monthlyRequest.setSerial(serial);
        monthlyRequest.setEmail(emailAddress);
        monthlyRequest.setMonth(month);
        monthlyRequest.setYear(year);

        String data = gson.toJson(monthlyRequest);
        String url = AppConfig.getInstance().getMonthlyReportUrl();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept-Language", session.getLocale());
        headers.put("Authorization", session.getBearerToken());
        client.preparePostRawText(url, headers, data);
        client.execute(new NetworkingHelper.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // The reply body is ignored, so any success response ends in onSuccess.
                callback.onSuccess();
            }

            @Override
            public void onError(String error, int errorCode) {
                // The error body is not logged here. A body that is not valid JSON yields the
                // generic JSON message with the server's code.
                try {
                    ErrorResponse errorResponse = gson.fromJson(error, ErrorResponse.class);
                    callback.onError(ErrorMessages.getErrorMessage(errorCode, context, errorResponse), errorCode);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    callback.onError(context.getString(R.string.error_json_ex), errorCode);
                }
            }
        });
    }
}
