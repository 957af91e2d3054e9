/*
 * Searches AMap points of interest for a keyword within 2000 metres of a coordinate and returns
 * them as LocationBean lists. Callers set the list callback first and then call search. Each
 * search builds a new PoiSearch that reports back to this singleton, and onPoiSearched converts
 * each item's point, title and snippet into a bean. Only result code 1000 with a non-null query
 * produces a callback; other outcomes are dropped.
 */
package com.altanex.all.location;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.altanex.all.customer.activity.BankCustomerLocatinActivity;
import com.altanex.dao.entity.LocationBean;

import java.util.ArrayList;

/**
 * 通过坐标进行搜索，包装了POISearch
 */
public class PoiSearcher implements PoiSearch.OnPoiSearchListener {
    /**
     * Holds the first caller's context, which every later PoiSearch is built with.
     */
    private static PoiSearcher instance;
    private BankCustomerLocatinActivity.LocationListCallback listCallback;
    private Context context;
    private PoiSearch poiSearch;
    private PoiSearcher(Context context) {
        this.context = context;
    }

    public static PoiSearcher getInstance(Context context) {
        if (instance == null) {
            synchronized (PoiSearcher.class) {
                if (instance == null) {
                    instance = new PoiSearcher(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                ArrayList<LocationBean> locations = new ArrayList<>();
                // Bean arguments go longitude, latitude, title, snippet.
                for (PoiItem item : poiResult.getPois()) {
                    LatLonPoint point = item.getLatLonPoint();
                    double lon = point.getLongitude();
                    double lat = point.getLatitude();
                    String title = item.getTitle();
                    String address = item.getSnippet();
                    LocationBean location = new LocationBean(lon, lat, title, address);
                    locations.add(location);
                }
                listCallback.onLocations(locations);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public PoiSearcher setListCallback(BankCustomerLocatinActivity.LocationListCallback listCallback) {
        this.listCallback = listCallback;
        return this;
    }

    public void search(String keyWord, String city, double lat, double lng) {
        // No category is given, so only the keyword and the city narrow the query.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
        poiSearch = new PoiSearch(context, query);

        // Circular bound of 2000 metres around the point; latitude comes first here, as
        // LatLonPoint expects.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 2000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }
}
