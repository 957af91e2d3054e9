/*
 * Stand-in for the AMap 3D map SDK (map view): there is no map renderer here. An empty view that
 * hands out one AMap, which keeps the camera position it is moved to.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle methods are empty in this stub, while the AMap SDK's MapView creates,
     * resumes and pauses its map rendering in them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.setOnCameraChangeListener(null);
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
