/*
 * Stand-in for the AMap search SDK (geocoder). A reverse geocode answers (code 1000) an address
 * built from the point itself, "longitude,latitude" as street and formatted address, with no city,
 * district, township or area of interest. A geocode of a place name answers (code 1000) the point
 * of each stand-in place (StandInPlace) whose name or address is that name, in the query's city
 * when one is given. Async answers come on the main thread.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlace;

import java.util.ArrayList;
import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the AMap SDK, which asks its server for the address near the point, this stub only
     * formats the point's own coordinates and leaves city, district and township empty.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException("no point to resolve");
        }
        LatLonPoint point = query.getPoint();
        String text = String.format(Locale.US, "%.6f,%.6f", point.getLongitude(), point.getLatitude());
        return new RegeocodeAddress("", "", "", new StreetNumber(text), new ArrayList<AoiItem>(), text);
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, getFromLocation(query)), 1000);
                } catch (AMapException e) {
                    listener.onRegeocodeSearched(null, 1801);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final ArrayList<GeocodeAddress> addresses = new ArrayList<GeocodeAddress>();
        for (StandInPlace place : StandInPlace.standInPlaces()) {
            boolean inCity = query.city == null || query.city.isEmpty() || query.city.equals(place.city);
            if (inCity && (place.name.equals(query.locationName) || place.address.equals(query.locationName))) {
                addresses.add(new GeocodeAddress(place.point));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, addresses), 1000);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }
}
