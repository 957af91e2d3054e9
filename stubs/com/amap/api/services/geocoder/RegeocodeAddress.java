/*
 * Stand-in for the AMap search SDK (reverse-geocoded address).
 */
package com.amap.api.services.geocoder;

import java.util.List;

public class RegeocodeAddress {
    private final String city;
    private final String district;
    private final String township;
    private final StreetNumber streetNumber;
    private final List<AoiItem> aois;
    private final String formatAddress;

    RegeocodeAddress(String city, String district, String township, StreetNumber streetNumber,
                     List<AoiItem> aois, String formatAddress) {
        this.city = city;
        this.district = district;
        this.township = township;
        this.streetNumber = streetNumber;
        this.aois = aois;
        this.formatAddress = formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public List<AoiItem> getAois() {
        return aois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
