/*
 * Stand-in for Umeng analytics (MobclickAgent), a statistics service that can't be had here (its
 * served library does not load under Robolectric): keeps the events, the open pages and the
 * session state it is told of, and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MobclickAgent {
    private static final List<Map<String, Object>> events = new ArrayList<>();
    private static final Set<String> openPages = new LinkedHashSet<>();
    private static boolean resumed;

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Map<String, Object> event = new HashMap<>(map);
        event.put("eventId", eventId);
        events.add(event);
    }

    public static synchronized void onResume(Context context) {
        resumed = true;
    }

    public static synchronized void onPause(Context context) {
        resumed = false;
    }

    public static synchronized void onPageStart(String page) {
        openPages.add(page);
    }

    public static synchronized void onPageEnd(String page) {
        openPages.remove(page);
    }
}
