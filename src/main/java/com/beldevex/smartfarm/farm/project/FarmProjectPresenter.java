/*
 * Fetches the farm list and passes its data to a FarmProjectListView. loadFarmProjects returns
 * early when offline. Otherwise it sends locale and bearer-token headers through the
 * NetworkingHelper built in the constructor and parses the reply with Gson. Every failure in this
 * class goes to onError; onLoadError is never called here.
 */
package com.beldevex.smartfarm.farm.project;

import android.content.Context;
import android.util.Log;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.FarmProjectList;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sfie451.app.R;

import java.util.HashMap;

/**
 * Loads the user's own farms and delivers them through FarmProjectListView.
 */
public class FarmProjectPresenter {

    private PreferenceStore session;
    private NetworkingHelper client;
    /**
     * Receives the farm list or an error message with its code.
     */
    private FarmProjectListView view;
    private Gson gson;
    private Context context;

    public FarmProjectPresenter(Context context, FarmProjectListView view) {
        this.view = view;
        gson = new Gson();
        session = new PreferenceStore(context);
        client = new NetworkingHelper(context);
        this.context = context;
    }

    /**
     * Must be called after construction. Each call reuses the same client and reads the headers
     * fresh from the session.
     */
    public void loadFarmProjects() {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.onError(context.getString(R.string.error_internet_not_found), -102);
            return;
        }

        String url = AppConfig.getInstance().getFarmProjectListUrl();
        HashMap<String, String> header = new HashMap<>();
        header.put("Accept-Language", session.getLocale());
        header.put("Authorization", session.getBearerToken());
        // Passes 30 where the device presenters pass 5 to the same method.
        client.prepareGetWithHeaders(url, header, 30);
        client.execute(new NetworkingHelper.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.d("loadFarmProjects", response);
                try {
                    FarmProjectList farmProjectList = gson.fromJson(response, FarmProjectList.class);
                    // Only the list returned by getData reaches the view, not the wrapping
                    // FarmProjectList.
                    view.onFarmProjectsLoaded(farmProjectList.getData());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    view.onError(context.getString(R.string.error_json_ex), -101);
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                Log.d("loadFarmProjects", error);
                // A parsed ErrorResponse and the HTTP code become the message; if the body cannot
                // be parsed, the generic JSON message is sent with the same HTTP code.
                try {
                    ErrorResponse errorResponse = gson.fromJson(error, ErrorResponse.class);
                    view.onError(ErrorMessages.getErrorMessage(errorCode, context, errorResponse), errorCode);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    view.onError(context.getString(R.string.error_json_ex), errorCode);
                }
            }
        });
    }
}
