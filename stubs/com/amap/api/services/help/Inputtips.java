/*
 * Stand-in for the AMap search SDK (input tips): a request answers (code 1000, on the main thread)
 * a tip for each stand-in place (StandInPlace) whose name contains the keyword, in the query's
 * city when one is given with the city limit on. A tip carries the place's point, its address and
 * its city as district.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlace;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<Tip>();
        for (StandInPlace place : StandInPlace.standInPlaces()) {
            boolean inCity = !query.cityLimit || query.city == null || query.city.isEmpty()
                    || query.city.equals(place.city);
            if (inCity && place.name.contains(query.keyword)) {
                tips.add(new Tip(place.point, place.address, place.city));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, 1000);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }
}
