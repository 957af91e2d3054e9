/*
 * Stand-in for the place data behind the AMap search SDK: there is no place database here, so the
 * input tips, POI search and geocode answer from the places given to
 * StandInPlace.setStandInPlaces(places...); clearStandInPlaces() removes them. A place has a
 * name, an address, a point and a city.
 */
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StandInPlace {
    private static final List<StandInPlace> standInPlaces = new ArrayList<StandInPlace>();

    public final String name;
    public final String address;
    public final LatLonPoint point;
    public final String city;

    public StandInPlace(String name, String address, double latitude, double longitude, String city) {
        this.name = name;
        this.address = address;
        this.point = new LatLonPoint(latitude, longitude);
        this.city = city;
    }

    public static void setStandInPlaces(StandInPlace... places) {
        standInPlaces.clear();
        standInPlaces.addAll(Arrays.asList(places));
    }

    public static void clearStandInPlaces() {
        standInPlaces.clear();
    }

    public static List<StandInPlace> standInPlaces() {
        return standInPlaces;
    }
}
