/*
 * Stand-in for the AMap search SDK (one input tip).
 */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * This stub has no getName(), unlike the SDK's Tip.
 */
public class Tip {
    private final LatLonPoint point;
    private final String address;
    private final String district;

    Tip(LatLonPoint point, String address, String district) {
        this.point = point;
        this.address = address;
        this.district = district;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }
}
