/*
 * Immutable latitude/longitude pair built from "lon,lat" text, from two doubles, or from an AMap
 * LatLonPoint.
 */
package com.altanex.all.location;

import com.amap.api.services.core.LatLonPoint;

/**
 * 封装string格式的经纬度
 */
public class GeoPoint {
    private final double longitude;
    private final double latitude;

    public GeoPoint(String location) {
        // Text order is longitude first: "116.4,39.9" gives longitude 116.4 and latitude 39.9,
        // unlike the double constructor, which takes latitude first.
        longitude = Double.parseDouble(location.split(",")[0]);
        latitude = Double.parseDouble(location.split(",")[1]);
    }

    public GeoPoint(double latitude, double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public GeoPoint(LatLonPoint point) {
        longitude = point.getLongitude();
        latitude = point.getLatitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

}
