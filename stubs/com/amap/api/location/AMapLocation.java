/*
 * Stand-in for the AMap location SDK (a location fix): the values AMapLocationClient was given by
 * its stand-in setting, or an error code when none was set.
 */
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String aoiName;
    private final String poiName;

    /**
     * Package-private in this stub, with values fixed at construction. The SDK's AMapLocation
     * extends android.location.Location, and callers can build it and change it.
     */
    AMapLocation(int errorCode, double latitude, double longitude, String province, String city,
                 String district, String street, String aoiName, String poiName) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.aoiName = aoiName;
        this.poiName = poiName;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getPoiName() {
        return poiName;
    }
}
