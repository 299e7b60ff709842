/*
 * Fetches one board's profile with a GET carrying locale and bearer-token headers, then hands the
 * parsed BoardProfile or an error message to the BoardProfileCallback. A profile can arrive by two
 * paths, a success body or a 404 error body, and both are parsed as BoardProfile. Any other error
 * body is parsed as ErrorResponse and turned into text by ErrorMessages.
 */
package com.beldevex.smartfarm.board.api;

import android.content.Context;
import android.util.Log;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.BoardProfile;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sfie451.app.R;

import java.util.HashMap;

public class BoardProfilePresenter {

    private PreferenceStore session;
    private NetworkingHelper client;
    private BoardProfileCallback callback;
    private Gson gson;
    private Context context;

    public BoardProfilePresenter(Context context, BoardProfileCallback callback) {
        this.callback = callback;
        gson = new Gson();
        session = new PreferenceStore(context);
        client = new NetworkingHelper(context);
        this.context = context;
    }

    public void loadBoardProfile(Long boardId, String serial) {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            // No connection: fail with -102 before any URL or header is built.
            callback.onBoardProfileError(context.getString(R.string.error_internet_not_found), -102);
            return;
        }

        // Both the numeric id and the serial go into the URL, so a profile request needs both.
        String url = AppConfig.getInstance().getBoardProfileUrl(String.valueOf(boardId), serial);
        HashMap<String, String> header = new HashMap<>();
        header.put("Accept-Language", session.getLocale());
        header.put("Authorization", session.getBearerToken());
        client.prepareGetWithHeaders(url, header, 5);
        client.execute(new NetworkingHelper.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.d("loadBoardProfile", response);
                try {
                    BoardProfile boardProfile = gson.fromJson(response, BoardProfile.class);
                    // A body that fails to parse as BoardProfile is reported with -101 instead of
                    // reaching onProfileLoaded.
                    callback.onProfileLoaded(boardProfile);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    callback.onBoardProfileError(context.getString(R.string.error_json_ex), -101);
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                // a 404 response still carries a board profile body
                if (errorCode == 404){
                    try {
                        BoardProfile boardProfile = gson.fromJson(error, BoardProfile.class);
                        callback.onProfileLoaded(boardProfile);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Even on the 404 path a malformed body yields -101, not 404, so the
                        // callback cannot tell it apart from a success-path parse failure.
                        callback.onBoardProfileError(context.getString(R.string.error_json_ex), -101);
                    }
                } else {
                    try {
                        // Any other code: ErrorMessages picks the text from the code and the
                        // parsed body. If parsing fails, the generic message keeps the server's
                        // code.
                        ErrorResponse errorResponse = gson.fromJson(error, ErrorResponse.class);
                        callback.onBoardProfileError(ErrorMessages.getErrorMessage(errorCode, context, errorResponse), errorCode);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        callback.onBoardProfileError(context.getString(R.string.error_json_ex), errorCode);
                    }
                }
            }
        });
    }
}
