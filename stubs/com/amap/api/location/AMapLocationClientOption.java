/*
 * Stand-in for the AMap location SDK (client option): keeps the mode, interval and the
 * once-latest flag it is given.
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode;
    private long interval;
    private boolean onceLocationLatest;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
