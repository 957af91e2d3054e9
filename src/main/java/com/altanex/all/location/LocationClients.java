/*
 * Builds AMap location options and clients: a continuous high-accuracy mode, a single-fix mode,
 * and a factory that attaches an option and a listener to a new client. Clients are returned
 * unstarted.
 */
package com.altanex.all.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationClients {
    public static final String DEFAULT_TAG = "Default";

    public static AMapLocationClientOption createContinuousOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The interval is in milliseconds, so continuous mode reports about once a second.
        option.setInterval(1000);
        return option;
    }

    public static AMapLocationClientOption createSingleLocateOption() {
        final AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests one fix, the most recent available, instead of periodic updates.
        mOption.setOnceLocationLatest(true);
        return mOption;
    }

    public static AMapLocationClient createClient(Context context, AMapLocationClientOption option, AMapLocationListener listener) {
        AMapLocationClient locationClient = new AMapLocationClient(context);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(listener);
        return locationClient;
    }
}
