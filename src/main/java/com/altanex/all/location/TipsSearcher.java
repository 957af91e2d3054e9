/*
 * Looks up AMap input tips for text within one city and turns those that carry a coordinate into
 * LocationBean results for the bank customer location screen. setup supplies the screen and its
 * list callback, and search sends a city-limited request. onGetInputtips then fills the list,
 * toggles the screen's result view and notifies an optional TipsCallback. With no usable tips, the
 * screen is told to hide results and a toast is shown.
 */
package com.altanex.all.location;

import android.content.Context;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.altanex.all.customer.activity.BankCustomerLocatinActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.dao.entity.LocationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过城市名+地址进行搜索，包装了InputTips.
 */
public class TipsSearcher implements Inputtips.InputtipsListener {
    /**
     * Holds the application context; the screen releases its activity and callback when it is
     * destroyed.
     */
    private static TipsSearcher instance;
    private BankCustomerLocatinActivity.LocationListCallback listCallback;
    private Context context;
    /**
     * Replaced on every search; an earlier request still in flight also reports to this listener.
     */
    private Inputtips inputtips;
    private BankCustomerLocatinActivity activity;
    private TipsCallback tipsCallback;

    private TipsSearcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TipsSearcher getInstance(Context context) {
        if (instance == null) {
            synchronized (TipsSearcher.class) {
                if (instance == null) {
                    instance = new TipsSearcher(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Results arrive only on code 1000 with a non-null list, and only while a screen is set up;
        // otherwise nothing is reported.
        if (i == 1000 && activity != null) {
            if (list != null) {

                ArrayList<LocationBean> locations = new ArrayList<>();
                for (Tip tip : list) {
                    // Tips without a point (query-only or category tips) are skipped.
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    // The tip's address fills the bean's third slot and its district the fourth,
                    // where PoiSearcher puts title and snippet.
                    LocationBean location = new LocationBean(tip.getPoint().getLongitude(),
                            tip.getPoint().getLatitude(), tip.getAddress(), tip.getDistrict());
                    locations.add(location);
                }

                if (locations.size() > 0) {
                    // setup sets listCallback together with activity, which is checked above.
                    listCallback.onLocations(locations);
                    // Order: the list callback runs first, then the result view is shown, then the
                    // optional TipsCallback receives the same list.
                    activity.showSearchResult(true);
                    if(tipsCallback!=null){
                        tipsCallback.onSuccess(locations);
                    }
                } else {
                    activity.showSearchResult(false);
                    // The toast uses the application context kept in the constructor.
                    ToastUtils.show(context, "无搜索结果");
                }
            }
        }

    }

    public TipsSearcher setup(BankCustomerLocatinActivity activity,
                              BankCustomerLocatinActivity.LocationListCallback listCallback) {
        // Must run before search for results to reach the screen, since onGetInputtips ignores
        // replies while activity is null.
        this.listCallback = listCallback;
        this.activity = activity;
        return this;
    }

    public TipsSearcher search(String address, String city) {
        InputtipsQuery query = new InputtipsQuery(address, city);
        // Restricts tips to the given city rather than letting AMap widen the search.
        query.setCityLimit(true);
        inputtips = new Inputtips(context, query);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
        return this;
    }

    public TipsCallback getTipsCallback() {
        return tipsCallback;
    }

    public void setTipsCallback(TipsCallback tipsCallback) {
        this.tipsCallback = tipsCallback;
    }

    public interface TipsCallback {
        void onSuccess(List<LocationBean> locations);
    }
}
