/*
 * Uploads one image file for a project id and returns the data field of the server's reply. The
 * request carries the stored locale and bearer token as headers. Its body map holds the File under
 * "file" and the id under "project_id" and is passed to the helper's file post. Gson parses a
 * successful reply into ImageResponse and a failure into ErrorResponse before the
 * ImageUploadListener is called.
 */
package com.beldevex.smartfarm.imageupload;

import android.content.Context;
import android.util.Log;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.ImageResponse;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.sfie451.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.HashMap;

public class ImageUploader {

    private Context context;
    private NetworkingHelper client;
    private ImageUploadListener listener;
    private PreferenceStore session;
    private Gson gson;

    public ImageUploader(Context context, ImageUploadListener listener)
    {
        this.context = context;
        this.listener = listener;
        session = new PreferenceStore(context);

        gson = new Gson();
        client = new NetworkingHelper(context);
    }

    /**
     * A null file makes the method return without any request or listener call. Connectivity is
     * not checked here.
     */
    public void uploadImage(Long id,File file)
    {
        if(file != null)
        {

            String url = AppConfig.getInstance().getImageUploadUrl();

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Accept-Language", session.getLocale());
            // The Authorization value is whatever getBearerToken returns from the stored session
            // at the time of the call.
            headers.put("Authorization", session.getBearerToken());

            HashMap<String, Object> body = new HashMap<>();
            body.put("file", file);
            body.put("project_id", id);

            client.preparePostFile(url, body, headers);
            client.execute(new NetworkingHelper.ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    // A malformed or empty success body reaches onUploadError with code -101.
                    try {
                        ImageResponse imageResponse = gson.fromJson(response,ImageResponse.class);
                        // Gson returns null instead of throwing when the input is empty. The null
                        // is turned into the same exception so that it shares the catch below.
                        if (imageResponse == null) {
                            throw new JsonSyntaxException("empty body");
                        }
                        listener.onUploadSuccess(imageResponse.getData());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        listener.onUploadError(context.getString(R.string.error_json_ex), -101);
                    }
                }

                @Override
                public void onError(String err, int code) {
                    Log.d("ImageUpload", err);
                    try {
                        // The parsed body plus the callback's code gives the message. A body that
                        // is not JSON falls back to the generic parse-error text with that same
                        // code.
                        ErrorResponse error = gson.fromJson(err, ErrorResponse.class);
                        listener.onUploadError(ErrorMessages.getErrorMessage(code, context, error), code);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        listener.onUploadError(context.getString(R.string.error_json_ex), code);
                    }
                }
            });
        }
    }

}
