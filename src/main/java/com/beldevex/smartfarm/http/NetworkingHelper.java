/*
 * Builder-style HTTP helper on OkHttp. A caller first calls one prepare method, which stores the
 * URL, request type and payload in instance fields. It then calls execute, which copies them into
 * a fresh AsyncTask and clears them. The task runs the matching static sender on a background
 * thread, and each sender returns a three-element array of status code, body text and URL.
 * onPostExecute turns that array into one onResponse or onError call on the main thread. All
 * instances share one static OkHttpClient, so the client from the most recent constructor serves
 * every request.
 */
package com.beldevex.smartfarm.http;

import com.beldevex.smartfarm.network.TokenAuthenticator;
import com.beldevex.smartfarm.data.PreferenceStore;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.json.JSONObject;

public class NetworkingHelper {
    /**
     * Static and replaced by each constructor, so building another helper with other timeouts or a
     * cache changes the client used by requests of all instances, including tasks not yet started.
     */
    private static OkHttpClient client;
    private String requestType = "";
    private String url = "";
    private JSONObject jsonBody;
    /**
     * Seconds handed to the cache-control directive of GET requests. reset clears neither this nor
     * jsonBody, so both carry over to the next prepared request.
     */
    private int timeout = 0;
    private HashMap<String, String> headers = new HashMap<>();
    private HashMap<String, Object> formFields = new HashMap<>();
    private String rawText = "";

    /**
     * Default client with 30-second connect, write and read timeouts and no cache. Its
     * TokenAuthenticator, built from the app's PreferenceStore, is consulted by OkHttp when a
     * response comes back 401.
     */
    public NetworkingHelper(Context context) {
        PreferenceStore store = new PreferenceStore(context);

        client = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .authenticator(new TokenAuthenticator(store))
                .build();
    }

    /**
     * Like the default constructor but with caller-set timeouts in seconds and a disk cache of
     * cacheSize bytes under the external cache directory. The boxed timeouts are unboxed, so null
     * ones throw.
     */
    public NetworkingHelper(Context context, Long connectTimeout, Long writeTimeout, Long readTimeout, int cacheSize) {
        String cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir().getAbsolutePath() : null;

        PreferenceStore store = new PreferenceStore(context);

        client = new OkHttpClient.Builder()
                .cache(new okhttp3.Cache(new File(context.getExternalCacheDir(), "com.sfie451.app"), cacheSize))
                .connectTimeout(connectTimeout.longValue(), TimeUnit.SECONDS)
                .writeTimeout(writeTimeout.longValue(), TimeUnit.SECONDS)
                .readTimeout(readTimeout.longValue(), TimeUnit.SECONDS)
                .authenticator(new TokenAuthenticator(store))
                .build();
    }

    /**
     * Runs after every execute, even a rejected one, so each prepare needs its own execute. New
     * maps are assigned rather than cleared because the launched task still holds the old ones.
     */
    private void reset() {
        url = "";
        requestType = "";
        formFields = new HashMap<>();
        headers = new HashMap<>();
        rawText = "";
    }

    /**
     * Like every sender here, this blocks until the response arrives and throws IOException on
     * transport failure, while a non-2xx status is returned normally in slot 0. The JSON
     * Content-Type header is added before the caller's headers.
     */
    private static String[] postJson(String url, JSONObject body, HashMap<String, String> headers) throws IOException {
        String content = body.toString();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);

        Request.Builder builder = new Request.Builder()
                .addHeader("Content-Type", "application/json");

        for (String key : headers.keySet()) {
            builder.addHeader(key, headers.get(key));
        }
        Request request = builder.url(url)
                .post(requestBody)
                .build();


        Response response = client.newCall(request).execute();
        String[] res = new String[3];
        res[0] = String.valueOf(response.code());
        // The body is read fully as text, so the whole response is held in memory as a String.
        res[1] = response.body().string();
        res[2] = url;
        response.body().close();
        return res;
    }

    /**
     * maxStale lets a cache answer with a response up to timeout seconds past its freshness. Only
     * a client from the second constructor has a cache to consult.
     */
    private static String[] get(String url, int timeout) throws IOException {

        Request request = new Request.Builder()
                .url(url)
                .cacheControl(new okhttp3.CacheControl.Builder().maxStale(timeout, TimeUnit.SECONDS).build())
                .build();
        Response response = client.newCall(request).execute();
        String[] res = new String[3];
        res[0] = String.valueOf(response.code());
        res[1] = response.body().string();
        res[2] = url;
        response.body().close();
        return res;
    }


    /**
     * Each value goes through String.valueOf, so a null value is posted as the text "null";
     * HashMap iteration order decides field order.
     */
    private static String[] postForm(String url, HashMap<String, Object> fields) throws IOException {
        FormBody.Builder formBuilder = new FormBody.Builder();
        for (String key : fields.keySet()) {
            formBuilder.add(key, String.valueOf(fields.get(key)));
        }
        FormBody formBody = formBuilder.build();

        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        Response response = client.newCall(request).execute();
        String[] res = new String[3];
        res[0] = String.valueOf(response.code());
        res[1] = response.body().string();
        res[2] = url;
        response.body().close();
        return res;
    }


    /**
     * Unlike get, maxAge refuses cached responses older than timeout seconds, so a timeout of 0
     * asks for a fresh or revalidated response.
     */
    private static String[] getWithHeaders(String url, HashMap<String, String> headers, int timeout) throws IOException {

        Request.Builder builder = new Request.Builder();

        for (String key : headers.keySet()) {
            builder.addHeader(key, headers.get(key));
        }

        Request request = builder.url(url).cacheControl(new okhttp3.CacheControl.Builder().maxAge(timeout, TimeUnit.SECONDS).build()).build();
        Response response = client.newCall(request).execute();
        String[] res = new String[3];
        res[0] = String.valueOf(response.code());
        res[1] = response.body().string();
        res[2] = url;
        response.body().close();
        return res;
    }

    /**
     * Form POST with caller headers, with the same null-to-"null" rule as postForm.
     */
    private static String[] postFormWithHeaders(String url, HashMap<String, Object> fields, HashMap<String, String> headers) throws IOException {

        FormBody.Builder formBuilder = new FormBody.Builder();
        for (String key : fields.keySet()) {
            formBuilder.add(key, String.valueOf(fields.get(key)));
        }

        Request.Builder builder = new Request.Builder();
        for (String key : headers.keySet()) {
            builder.addHeader(key, headers.get(key));
        }
        FormBody formBody = formBuilder.build();

        Request request = builder.url(url)
                .post(formBody)
                .build();
        Response response = client.newCall(request).execute();
        String[] res = new String[3];
        res[0] = String.valueOf(response.code());
        res[1] = response.body().string();
        res[2] = url;
        response.body().close();
        return res;
    }

    /**
     * JSON POST without caller headers. body.toString gives the compact JSON text, and a null body
     * throws before any request is made.
     */
    private static String[] postRawJson(String url, JSONObject body) throws IOException {
        String content = body.toString();
        MediaType JSON = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(JSON, content);

        Request request = new Request.Builder().addHeader("Content-Type", "application/json").url(url)
                .post(requestBody)
                .build();

        Response response = client.newCall(request).execute();
        String[] res = new String[3];
        res[0] = String.valueOf(response.code());
        res[1] = response.body().string();
        res[2] = url;
        response.body().close();
        return res;
    }

    /**
     * Posts the payload string unchanged, labelled application/json, so the caller must supply the
     * JSON text itself.
     */
    private static String[] postRawText(String url, HashMap<String, String> headers, String payload) throws IOException {
        MediaType JSON = MediaType.parse("application/json");

        RequestBody requestBody = RequestBody.create(JSON, payload);

        Request.Builder builder = new Request.Builder().addHeader("Content-Type", "application/json");

        for (String key : headers.keySet()) {
            builder.addHeader(key, headers.get(key));
        }

        Request request = builder.url(url)
                .post(requestBody)
                .build();

        Response response = client.newCall(request).execute();
        String[] res = new String[3];
        res[0] = String.valueOf(response.code());
        res[1] = response.body().string();
        res[2] = url;
        response.body().close();
        return res;
    }

    /**
     * File values become parts carrying their file name and type image/jpeg whatever their real
     * format. Other values become text parts via String.valueOf.
     */
    private static String[] postMultipart(String url, HashMap<String, Object> fields, HashMap<String, String> headers) throws IOException {
        MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();

        multipartBuilder.setType(MultipartBody.FORM);

        for (String key : fields.keySet()) {
            if (fields.get(key) instanceof File) {
                multipartBuilder.addFormDataPart(key, ((File) fields.get(key)).getName(), RequestBody.create(MEDIA_TYPE_JPEG, ((File) fields.get(key))));
            } else {
                multipartBuilder.addFormDataPart(key, String.valueOf(fields.get(key)));
            }

        }

        Request.Builder builder = new Request.Builder();

        for (String key : headers.keySet()) {
            builder.addHeader(key, headers.get(key));
        }

        Request request = builder.url(url)
                .post(multipartBuilder.build())
                .build();

        Response response = null;
        String[] res = new String[3];
        try {
            response = client.newCall(request).execute();

            // Unlike the other senders, a non-2xx status or an IOException leaves all three slots
            // null, and onPostExecute reports that as "Network connection failed" with code -1.
            if (response.isSuccessful()) {
                res[0] = String.valueOf(response.code());
                res[1] = response.body().string();
                res[2] = url;
                response.body().close();
            } else {
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("NetworkingHelper", String.valueOf(e.getMessage()));
        }

        return res;
    }

    /**
     * Same as postRawText but sent with PUT.
     */
    private static String[] putRawText(String url, HashMap<String, String> headers, String payload) throws IOException {
        MediaType JSON = MediaType.parse("application/json");

        RequestBody requestBody = RequestBody.create(JSON, payload);

        Request.Builder builder = new Request.Builder().addHeader("Content-Type", "application/json");

        for (String key : headers.keySet()) {
            builder.addHeader(key, headers.get(key));
        }

        Request request = builder.url(url)
                .put(requestBody)
                .build();

        Response response = client.newCall(request).execute();
        String[] res = new String[3];
        res[0] = String.valueOf(response.code());
        res[1] = response.body().string();
        res[2] = url;
        response.body().close();
        return res;
    }

    /**
     * DELETE without a body, though the JSON Content-Type header is still sent.
     */
    private static String[] deleteRawText(String url, HashMap<String, String> headers) throws IOException {
        MediaType.parse("application/json");

        Request.Builder builder = new Request.Builder().addHeader("Content-Type", "application/json");

        for (String key : headers.keySet()) {
            builder.addHeader(key, headers.get(key));
        }

        Request request = builder.url(url)
                .delete()
                .build();

        Response response = client.newCall(request).execute();
        String[] res = new String[3];
        res[0] = String.valueOf(response.code());
        res[1] = response.body().string();
        res[2] = url;
        response.body().close();
        return res;
    }

    /**
     * Both methods run on the main thread from onPostExecute. errorCode is the HTTP status, or -1
     * for a null result or failed multipart upload, or -101 when the task caught an IOException or
     * met an unhandled type.
     */
    public interface ResponseCallback {
        void onResponse(String result);

        void onError(String errResult, int errorCode);
    }

    public void execute(ResponseCallback callback) {
        // Rejects an empty URL, which is the state after reset, and the GET_BINARY and GET_FILE
        // types, which no case below handles. Only a log line results, and the callback is never
        // called.
        if (!url.isEmpty() && (!requestType.equals("GET_BINARY") && !requestType.equals("GET_FILE"))) {
            // A new task is created per call because an AsyncTask runs only once. It receives the
            // current field values, and the maps by reference.
            NetworkTask networkTask = new NetworkTask();
            networkTask.setCallback(callback);
            networkTask.setTimeout(timeout);
            networkTask.setHeaders(headers);
            networkTask.setJsonBody(jsonBody);
            networkTask.setFormFields(formFields);
            networkTask.setRawText(rawText);

            // THREAD_POOL_EXECUTOR lets tasks run in parallel; plain execute on API 11 and later
            // would queue them one after another.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, requestType, url);
            else
                networkTask.execute(requestType, url);
        } else {
            Log.e("NetworkingHelper", "url is empty or wrong callback type");
        }

        reset();
    }

    /**
     * GET without headers, where the timeout becomes the maxStale allowance in seconds.
     */
    public void prepareGet(String url, int timeout) {
        this.timeout = timeout;
        requestType = "GET";
        this.url = url;
    }

    public void prepareDeleteRawText(String url, HashMap<String, String> headers) {
        this.headers = headers;
        requestType = "DELETE_RAW_TEXT_DATA";
        this.url = url;
    }

    public void prepareGetWithHeaders(String url, HashMap<String, String> headers, int timeout) {
        this.timeout = timeout;
        this.headers = headers;
        requestType = "GET_HEADER";
        this.url = url;
    }

    public void preparePostRawText(String url, HashMap<String, String> headers, String payload) {
        this.rawText = payload;
        this.headers = headers;
        requestType = "POST_RAW_TEXT_DATA";
        this.url = url;
    }

    public void preparePostFile(String url, HashMap<String, Object> fields, HashMap<String, String> headers) {
        this.formFields = fields;
        this.headers = headers;
        requestType = "POST_FILE";
        this.url = url;
    }

    /**
     * This type sends no caller headers, so headers left from an earlier preparation are not used.
     */
    public void preparePostRawJson(String url, JSONObject jsonObject) {
        jsonBody = jsonObject;
        requestType = "POST_RAW_JSON";
        this.url = url;
    }

    public void preparePutRawText(String url, HashMap<String, String> headers, String payload) {
        this.rawText = payload;
        this.headers = headers;
        requestType = "PUT_RAW_TEXT_DATA";
        this.url = url;
    }

    /**
     * Runs one request off the main thread and dispatches its result. It holds its own references
     * to each field, so the helper can be reset and reused while it runs.
     */
    private static class NetworkTask extends AsyncTask<String, Integer, String[]> {
        private ResponseCallback callback;
        private String requestUrl;
        private int timeout = 0;
        private HashMap<String, String> headers = new HashMap<>();
        private JSONObject jsonBody;
        private HashMap<String, Object> formFields = new HashMap<>();
        private String rawText = "";

        private void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        private void setCallback(ResponseCallback callback) {
            this.callback = callback;
        }

        private void setRawText(String text) {
            rawText = text;
        }

        private void setHeaders(HashMap<String, String> headers) {
            this.headers = headers;
        }

        private void setJsonBody(JSONObject jsonBody) {
            this.jsonBody = jsonBody;
        }

        private void setFormFields(HashMap<String, Object> formFields) {
            this.formFields = formFields;
        }

        @Override
        protected String[] doInBackground(String... params) {
            // Fallback when the type has no case or an IOException is thrown. "No respond " never
            // equals the request URL, so onPostExecute reports onError("No respond ", -101).
            String[] noResponse = {"-101", "", "No respond "};
            // onPostExecute compares this URL (params[1]) with the URL in responses[2].
            requestUrl = String.valueOf(params[1]);
            try {
                // Dispatches on the type string set by a prepare method; an unmatched type falls
                // through to noResponse.
                switch (params[0]) {
                    case "GET":
                        return NetworkingHelper.get(String.valueOf(params[1]), timeout);
                    case "GET_HEADER":
                        return getWithHeaders(String.valueOf(params[1]), headers, timeout);
                    case "POST":
                        return postForm(String.valueOf(params[1]), formFields);
                    case "POST_WITH_HEADER":
                        return postFormWithHeaders(String.valueOf(params[1]), formFields, headers);
                    case "POST_RAW_JSON":
                        return postRawJson(String.valueOf(params[1]), jsonBody);
                    case "POST_RAW_JSON_WITH_HEADER":
                        return postJson(String.valueOf(params[1]), jsonBody, headers);
                    case "POST_FILE":
                        return postMultipart(String.valueOf(params[1]), formFields, headers);
                    case "POST_RAW_TEXT_DATA":
                        return postRawText(String.valueOf(params[1]), headers, rawText);
                    case "PUT_RAW_TEXT_DATA":
                        return putRawText(String.valueOf(params[1]), headers, rawText);
                    case "DELETE_RAW_TEXT_DATA":
                        return deleteRawText(String.valueOf(params[1]), headers);
                }


            } catch (IOException e) {
                // Transport failures end up as the -101 noResponse result below.
                e.printStackTrace();
            }

            return noResponse;
        }

        @Override
        protected void onPostExecute(String[] responses) {
            super.onPostExecute(responses);

            // A null slot 0 comes only from postMultipart, and it is reported with code -1.
            if (responses == null || responses[0] == null)
                callback.onError("Network connection failed", -1);
            else {
                // An HTML body counts as an error page even with a 2xx status, and it is reported
                // with the URL instead of the body. For example, status 200 with "<html>" gives
                // onError(url, 200), while status 404 with JSON gives onError(body, 404).
                if (requestUrl.equals(responses[2]) && !responses[1].contains("<html>"))
                    if (responses[0].startsWith("2"))
                        callback.onResponse(responses[1]);
                    else
                        callback.onError(responses[1], Integer.parseInt(responses[0]));
                else
                    callback.onError(responses[2], Integer.parseInt(responses[0]));
            }
        }
    }
}
