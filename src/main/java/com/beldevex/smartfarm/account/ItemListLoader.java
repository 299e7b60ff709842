/*
 * Fetches a list of named items over HTTP and hands it to an ItemListListener. The caller sets the
 * province and district ids first, then calls loadItems with a level that picks the URL. The
 * response is parsed with Gson into ItemNameList, and its data is passed on with the same level.
 * Every outcome reaches the listener through onItemsError with a message and code, including no
 * network, a missing id and an unparsable body.
 */
package com.beldevex.smartfarm.account;

import android.content.Context;

import com.beldevex.smartfarm.AppConfig;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.http.NetworkingHelper;
import com.beldevex.smartfarm.model.dataObject.ItemNameList;
import com.beldevex.smartfarm.data.ErrorMessages;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.sfie451.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

public class ItemListLoader {

    private NetworkingHelper client;
    private Gson gson;
    private ItemListListener listener;
    private PreferenceStore session;
    private Context context;

    /**
     * Zero means not set. Levels 2 and 3 refuse to build a URL while an id they need is still
     * zero.
     */
    private int provinceId = 0;
    private int districtId = 0;

    public ItemListLoader(Context context, ItemListListener listener) {
        client = new NetworkingHelper(context);
        gson = new Gson();
        this.listener = listener;
        session = new PreferenceStore(context);
        this.context = context;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    /**
     * Level 1, or any value other than 2 or 3, falls to the default branch and uses the base list
     * URL unchanged. Example: with provinceId 10 and districtId 25, level 3 gives base +
     * "/10/districts/25/sub-districts".
     */
    public void loadItems(final int level) {
        if(NetworkUtils.isNetworkAvailable(context)) {
            HashMap<String, String> headers = new HashMap<>();
            // The locale stored in preferences is sent as the Accept-Language header of the
            // request.
            headers.put("Accept-Language", session.getLocale());
            String url = AppConfig.getInstance().getItemListUrl();
            // Level 2 lists the districts of a province, level 3 the sub-districts of a district
            switch (level) {
                case 2:
                    if (provinceId != 0) {
                        url = url + "/" + provinceId + "/districts";
                    } else {
                        // -101 is the code this class uses for failures found on the device, as
                        // opposed to -102 for no network. The method returns before any request is
                        // made.
                        listener.onItemsError("provinceID not found", -101);
                        return;
                    }
                    break;
                case 3:
                    if (provinceId != 0 && districtId != 0) {
                        url = url + "/" + provinceId + "/districts/" + districtId + "/sub-districts";
                    } else {
                        listener.onItemsError("provinceID or distinctsID not found", -101);
                        return;
                    }
                    break;
                default:
                    break;
            }
            client.prepareGetWithHeaders(url, headers, 60);
            client.execute(new NetworkingHelper.ResponseCallback() {
                @Override
                public void onResponse(String response) {
                    try {
                        ItemNameList items = gson.fromJson(response, ItemNameList.class);
                        // An empty list is passed on too, so the caller always gets a reply.
                        listener.onItemsLoaded(items.getData(), level);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // The raw Gson exception message is passed on here, whereas the error
                        // callback below uses a localised string.
                        listener.onItemsError(e.getMessage(), -101);
                    }
                }

                @Override
                public void onError(String err, int code) {
                    try {
                        // The error body is parsed into ErrorResponse and, together with the
                        // status code, turned into a message by ErrorMessages. A body that is not
                        // valid JSON falls back to the generic parse-error string but keeps the
                        // callback's code.
                        ErrorResponse error = gson.fromJson(err, ErrorResponse.class);
                        listener.onItemsError(ErrorMessages.getErrorMessage(code, context, error), code);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        listener.onItemsError(context.getString(R.string.error_json_ex), code);
                    }
                }
            });
        } else {
            listener.onItemsError(context.getString(R.string.error_internet_not_found), -102);
        }
    }
}
