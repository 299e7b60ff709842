/*
 * Reports whether the device currently has an active, connected network, as seen by
 * ConnectivityManager.
 */
package com.beldevex.smartfarm.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            activeNetworkInfo = null;
        }

        // Returns false when the service is unavailable, when no network is active, or when the
        // active one is still connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
