/*
 * Stand-in for the AMap location SDK (location client): there is no GPS or network locator here.
 * The location comes from one setting, AMapLocationClient.setStandInLocation(latitude, longitude,
 * province, city, district, street, aoiName, poiName); clearStandInLocation() removes it. Each
 * startLocation() reports that location once to the listener on the main thread, or, with no
 * location set, an AMapLocation whose error code is 13 (no fix). The interval of a continuous
 * option is not replayed.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation standInLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;
    private boolean started;

    public static void setStandInLocation(double latitude, double longitude, String province, String city,
                                          String district, String street, String aoiName, String poiName) {
        standInLocation = new AMapLocation(0, latitude, longitude, province, city, district, street, aoiName, poiName);
    }

    public static void clearStandInLocation() {
        standInLocation = null;
    }

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the AMap SDK, which locates by GPS, network or cell data and in continuous mode
     * reports again at the option's interval, this stub never reads the option and reports the set
     * value once for each call.
     */
    public void startLocation() {
        started = true;
        final AMapLocation location = standInLocation != null ? standInLocation
                : new AMapLocation(13, 0, 0, null, null, null, null, null, null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
