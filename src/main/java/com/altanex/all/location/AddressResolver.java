/*
 * Runs AMap forward and reverse geocoding through one shared GeocodeSearch and reports results to
 * callbacks stored on a process-wide singleton. reverseGeocode records its callback and the query
 * it sent, and onRegeocodeSearched drops results for any other query, so only the latest request
 * is answered. geocode stores its callback for onGeocodeSearched, which passes on the first match
 * or null. getAddress skips the listener and blocks for a formatted address. Because the callbacks
 * live in fields, a new request replaces the callback of one still running.
 */
package com.altanex.all.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 将高德的geocodeSearch包装起来，提供便捷方法
 */
public class AddressResolver implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Created with the first caller's context; contexts passed later are ignored.
     */
    private static AddressResolver instance;
    private GeocodeSearch geocodeSearch;
    private AddressCallback callback;
    private PointCallback pointCallback;
    private RegeocodeQuery pendingQuery;

    private AddressResolver(Context context) {
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    public static AddressResolver getInstance(Context context) {
        if (instance == null) {
            instance = new AddressResolver(context);
        }
        return instance;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
        // Only the first candidate is used; a missing result or an empty list reports null, and
        // the result code is not consulted.
        if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null &&
                geocodeResult.getGeocodeAddressList().size() > 0) {
            GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
            pointCallback.onLocated(new GeoPoint(address.getLatLonPoint()));
        } else {
            pointCallback.onLocated(null);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
        // Identity check against the last query sent: a result for an earlier, superseded request
        // returns without touching the callback. A null result falls through to the empty-address
        // branch.
        if (regeocodeResult != null && regeocodeResult.getRegeocodeQuery() != pendingQuery) {
            return;
        }
        if (resultCode == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
            // Joins city, district, township and street with no separators, then appends the first
            // area-of-interest name when there is one.
            String addr = address.getCity() + address.getDistrict() + address.getTownship() + address.getStreetNumber().getStreet();
            if (address.getAois().size() > 0) {
                addr += address.getAois().get(0).getAoiName();
            }
            callback.onAddress(addr);
        } else {
            callback.onAddress("");
        }
    }

    /**
     * 逆地址解析，将坐标转成地址信息。异步方式进行，通过回调返回结果
     */
    public void reverseGeocode(String location, AddressCallback callback) {
        // Empty input answers at once with an empty address and sends no search.
        if (TextUtils.isEmpty(location)) {
            callback.onAddress("");
        } else {
            // Expects "longitude,latitude" text, as GeoPoint parses it.
            GeoPoint geoPoint = new GeoPoint(location);
            reverseGeocode(geoPoint, callback);
        }
    }

    public void reverseGeocode(GeoPoint geoPoint, AddressCallback callback) {
        if (geoPoint == null) {
            callback.onAddress("");
        } else {
            this.callback = callback;
            LatLonPoint point = new LatLonPoint(geoPoint.getLatitude(), geoPoint.getLongitude());

            RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            pendingQuery = query;
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    public String getAddress(GeoPoint geoPoint) {
        if (geoPoint == null) {
            return "";
        } else {
            LatLonPoint point = new LatLonPoint(geoPoint.getLatitude(), geoPoint.getLongitude());

            RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            try {
                // Synchronous call that blocks the calling thread until AMap answers; an
                // AMapException is logged and yields an empty string.
                RegeocodeAddress address = geocodeSearch.getFromLocation(query);
                return address.getFormatAddress();
            } catch (AMapException e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * 地址解析(地理编码)，将地址解析成坐标。异步进行，通过回调返回结果
     */
    public void geocode(String city, String locationName, PointCallback pointCallback) {
        // If either part is missing, null is reported immediately and the stored callback is left
        // unchanged.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(locationName)) {
            pointCallback.onLocated(null);
        } else {
            this.pointCallback = pointCallback;
            GeocodeQuery query = new GeocodeQuery(locationName, city);
            geocodeSearch.getFromLocationNameAsyn(query);
        }
    }

    public interface AddressCallback {
        void onAddress(String address);
    }

    public interface PointCallback {
        void onLocated(GeoPoint point);
    }

}
