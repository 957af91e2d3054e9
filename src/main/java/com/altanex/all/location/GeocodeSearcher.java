/*
 * Forward-geocodes an address within a city through a single shared GeocodeSearch and hands the
 * first match to whichever callback is set. geocode only sends the request. The callback is read
 * when the result arrives, so it may be set before or just after the call, and a later setCallback
 * redirects the results of requests still pending. Failed, empty or callback-less results are
 * dropped silently.
 */
package com.altanex.all.location;

import android.content.Context;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 通过地址进行地址解析。
 */
public class GeocodeSearcher implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Created with double-checked locking; the first caller's context is kept for as long as the
     * class stays loaded.
     */
    private static GeocodeSearcher instance;
    GeocodeSearch geocodeSearch;
    private GeocodeCallback callback;
    private Context context;

    private GeocodeSearcher(Context context) {
        this.context = context;
        geocodeSearch = new GeocodeSearch(this.context);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    public static GeocodeSearcher getInstance(Context context) {
        if (instance == null) {
            synchronized (GeocodeSearcher.class) {
                if (instance == null) {
                    instance = new GeocodeSearcher(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
        if (resultCode == 1000 && geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                geocodeResult.getGeocodeAddressList().size() > 0) {
            GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
            if (callback != null) {
                callback.onGeocoded(address);
            }
        }
    }

    /**
     * This class never requests reverse geocoding, so this is left empty.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {


    }

    public GeocodeSearcher geocode(String address, String city) {

        // Arguments go address then city, matching GeocodeQuery's name-then-city order.
        GeocodeQuery query = new GeocodeQuery(address, city);
        geocodeSearch.getFromLocationNameAsyn(query);
        return this;
    }

    public GeocodeCallback getCallback() {
        return callback;
    }

    public void setCallback(GeocodeCallback callback) {
        this.callback = callback;
    }

    public interface GeocodeCallback {
        void onGeocoded(GeocodeAddress address);
    }
}
