/*
 * Reports whether the device has a connected active network and, if so, its ConnectivityManager
 * type. Both answers come from the shared activeNetwork lookup.
 */
package com.altanex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that is active but not yet connected counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * The ConnectivityManager type of the active network (ConnectivityManager.TYPE_WIFI is 1), or
     * -1 without one.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which both callers check before use.
        return manager.getActiveNetworkInfo();
    }
}
