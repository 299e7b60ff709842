/*
 * Renames a board with a PUT whose body is a JSON array holding one BoardUpdateName. There is no
 * callback, so the outcome shows only in the log, and being offline returns without any signal.
 */
package com.beldevex.smartfarm.board.api;

import android.content.Context;
import android.util.Log;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.BoardUpdateName;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetBoardNamePresenter {

    private PreferenceStore session;
    private NetworkingHelper client;
    private Gson gson;
    private Context context;

    public SetBoardNamePresenter(Context context) {
        gson = new Gson();
        session = new PreferenceStore(context);
        client = new NetworkingHelper(context);
        this.context = context;
    }

    /**
     * Takes an int id, widened to long for the same id-and-serial board URL that deleteBoardNamed
     * uses.
     */
    public void setBoardName(int boardId, String serial, String boardName) {

        if (!NetworkUtils.isNetworkAvailable(context)) return;

        // The body is sent as a list even for a single name, so the one entry is wrapped before
        // serialising.
        List<BoardUpdateName> names = new ArrayList<>();
        BoardUpdateName boardUpdateName = new BoardUpdateName();
        boardUpdateName.setName(boardName);
        names.add(boardUpdateName);

        String url = AppConfig.getInstance().getBoardUrl(Long.valueOf(boardId), serial);
        String data = gson.toJson(names);
        HashMap<String, String> header = new HashMap<>();
        header.put("Accept-Language", session.getLocale());
        header.put("Authorization", session.getBearerToken());
        client.preparePutRawText(url, header, data);
        client.execute(new NetworkingHelper.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Log.d("setBoardName", response);
            }

            @Override
            public void onError(String error, int errorCode) {
                // Failures are logged at error level only, and callers receive nothing.
                Log.e("setBoardName", error);
            }
        });
    }
}
