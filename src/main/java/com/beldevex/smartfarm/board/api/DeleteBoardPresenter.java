/*
 * Deletes a board through one of two DELETE requests and tells the DeleteBoardCallback which one
 * succeeded. deleteBoard addresses the id alone and ends in onDeleteSucceededById, while
 * deleteBoardNamed addresses id plus serial and ends in onDeleteSucceeded. Both check connectivity
 * first, send locale and bearer-token headers, never read the success body, and map error bodies
 * to text through ErrorResponse and ErrorMessages.
 */
package com.beldevex.smartfarm.board.api;

import android.content.Context;
import android.util.Log;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sfie451.app.R;

import java.util.HashMap;

public class DeleteBoardPresenter {

    private PreferenceStore session;
    private NetworkingHelper client;
    private DeleteBoardCallback callback;
    private Context context;
    private Gson gson;


    public DeleteBoardPresenter(DeleteBoardCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
        gson = new Gson();
        session = new PreferenceStore(context);
        client = new NetworkingHelper(context);
    }

    /**
     * Builds its URL with getFarmUrl from the board id alone, and needs no serial.
     */
    public void deleteBoard(long boardId) {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            // -102 marks the no-connection case, and no request is sent.
            callback.onError(context.getString(R.string.error_internet_not_found), -102);
            return;
        }

        String url = AppConfig.getInstance().getFarmUrl(boardId);
        HashMap<String, String> header = new HashMap<>();
        header.put("Accept-Language", session.getLocale());
        header.put("Authorization", session.getBearerToken());
        client.prepareDeleteRawText(url, header);
        client.execute(new NetworkingHelper.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                // The body is neither logged nor read; the arrival of a success reply alone counts
                // as deleted.
                callback.onDeleteSucceededById();
            }

            @Override
            public void onError(String error, int errorCode) {
                Log.d("deleteBoard", error);
                // An error body that is not valid JSON falls back to the generic parse message
                // while keeping the server's errorCode.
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

    /**
     * Targets the board URL keyed by both id and serial. Its success body is only logged before
     * onDeleteSucceeded fires.
     */
    public void deleteBoardNamed(long boardId, String serial) {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback.onError(context.getString(R.string.error_internet_not_found), -102);
            return;
        }

        String url = AppConfig.getInstance().getBoardUrl(boardId, serial);
        HashMap<String, String> header = new HashMap<>();
        header.put("Accept-Language", session.getLocale());
        header.put("Authorization", session.getBearerToken());
        client.prepareDeleteRawText(url, header);
        client.execute(new NetworkingHelper.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.d("deleteBoard", response);
                callback.onDeleteSucceeded();
            }

            @Override
            public void onError(String error, int errorCode) {
                Log.d("deleteBoard", error);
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
