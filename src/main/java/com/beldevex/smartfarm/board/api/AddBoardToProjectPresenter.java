/*
 * Sends board and farm changes to the server and loads a farm's boards, turning each reply into a
 * call on the AddBoardCallback given at construction. Each public method first checks
 * connectivity, then builds locale and bearer-token headers from PreferenceStore, prepares one
 * request on the shared NetworkingHelper and only then executes it. Add and save replies are
 * parsed as NewFarmDataResponse by the shared projectCallback, and board lists as BoardByProject.
 * Every server error from the three calls passes through reportError.
 */
package com.beldevex.smartfarm.board.api;

import android.content.Context;
import android.util.Log;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.AddBoardProject;
import com.beldevex.smartfarm.model.dataObject.AddFarmProject;
import com.beldevex.smartfarm.model.dataObject.BoardByProject;
import com.beldevex.smartfarm.model.dataObject.NewFarmDataResponse;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sfie451.app.R;

import java.util.HashMap;

/**
 * Posts a board's project assignment and reports the outcome on the AddBoardCallback, always
 * through onProjectAdded or onProjectError.
 */
public class AddBoardToProjectPresenter {

    /**
     * Supplies the Accept-Language and Authorization header values, queried again on each request.
     */
    private PreferenceStore session;
    /**
     * One helper per presenter, reused by every call; each method prepares it before calling
     * execute.
     */
    private NetworkingHelper client;
    private AddBoardCallback callback;
    private Gson gson;
    private Context context;


    public AddBoardToProjectPresenter(Context context, AddBoardCallback callback) {
        this.callback = callback;
        gson = new Gson();
        session = new PreferenceStore(context);
        client = new NetworkingHelper(context);
        this.context = context;
    }

    public void addBoardToProject(AddBoardProject boardProject, Long boardId) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // Offline: report at once with code -102 and send nothing. The same check and code
            // open every public method here.
            callback.onProjectError(context.getString(R.string.error_internet_not_found), -102);
            return;
        }
        String url = AppConfig.getInstance().getAddBoardToProjectUrl(String.valueOf(boardId));
        // The board's assignment travels as a raw JSON text body, while boardId only picks the
        // URL.
        String data = gson.toJson(boardProject);
        Log.d("addBoardToProject", data);
        HashMap<String, String> header = new HashMap<>();
        header.put("Accept-Language", session.getLocale());
        header.put("Authorization", session.getBearerToken());
        client.preparePostRawText(url, header, data);
        client.execute(projectCallback("addBoardToProject"));
    }

    /**
     * The reply to adding a board or saving a farm goes to onProjectAdded; tag names the call in
     * the log.
     */
    private NetworkingHelper.ResponseCallback projectCallback(String tag) {
        return new NetworkingHelper.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.d(tag, response);
                try {
                    // A body that is not valid JSON for NewFarmDataResponse lands in the catch and
                    // is reported with -101, since a success reply comes with no status code to
                    // pass on.
                    NewFarmDataResponse nf = gson.fromJson(response, NewFarmDataResponse.class);
                    callback.onProjectAdded(nf);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    callback.onProjectError(context.getString(R.string.error_json_ex), -101);
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                reportError(tag, error, errorCode);
            }
        };
    }

    /**
     * Shared by every server-error path here: the error body is parsed as ErrorResponse and
     * ErrorMessages picks the text for that code. If the body is not JSON, the generic parse
     * message is sent but still with the server's errorCode, unlike the -101 used when a success
     * body fails to parse.
     */
    private void reportError(String tag, String error, int errorCode) {
        Log.d(tag, error);
        try {
            ErrorResponse errorResponse = gson.fromJson(error, ErrorResponse.class);
            callback.onProjectError(ErrorMessages.getErrorMessage(errorCode, context, errorResponse), errorCode);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            callback.onProjectError(context.getString(R.string.error_json_ex), errorCode);
        }
    }

    /**
     * Creates the farm (POST) when farmId is null, else saves it (PUT); the reply comes to
     * onProjectAdded like a board's.
     */
    public void saveProject(AddFarmProject project, Long farmId) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback.onProjectError(context.getString(R.string.error_internet_not_found), -102);
            return;
        }
        String data = gson.toJson(project);
        Log.d("saveProject", data);
        HashMap<String, String> header = new HashMap<>();
        header.put("Accept-Language", session.getLocale());
        header.put("Authorization", session.getBearerToken());
        if (farmId == null) {
            // A new farm goes to the collection URL, while an existing one is addressed by its own
            // farmId URL.
            client.preparePostRawText(AppConfig.getInstance().getProjectUrl(), header, data);
        } else {
            client.preparePutRawText(AppConfig.getInstance().getFarmUrl(farmId), header, data);
        }
        client.execute(projectCallback("saveProject"));
    }

    /**
     * Loads the farm's boards from the same URL that a board is added to.
     */
    public void loadBoards(Long farmId) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            callback.onProjectError(context.getString(R.string.error_internet_not_found), -102);
            return;
        }
        String url = AppConfig.getInstance().getAddBoardToProjectUrl(String.valueOf(farmId));
        HashMap<String, String> header = new HashMap<>();
        header.put("Accept-Language", session.getLocale());
        header.put("Authorization", session.getBearerToken());
        client.prepareGetWithHeaders(url, header, 0);
        client.execute(new NetworkingHelper.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.d("loadBoards", response);
                try {
                    // Unlike the add and save replies, a board list goes to onBoardsLoaded; a
                    // parse failure still reports through onProjectError with -101.
                    BoardByProject boards = gson.fromJson(response, BoardByProject.class);
                    callback.onBoardsLoaded(boards);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    callback.onProjectError(context.getString(R.string.error_json_ex), -101);
                }
            }

            @Override
            public void onError(String error, int errorCode) {
                reportError("loadBoards", error, errorCode);
            }
        });
    }
}
