/*
 * Stand-in for the AMap search SDK (area of interest of a reverse-geocoded address).
 */
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String aoiName;

    AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
