package com.altanex.all.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.altanex.all.JobTest;
import com.altanex.all.test.activity.TestActivity;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J135 developer test list. */
public class TestListJobsTest extends JobTest {

    @Override
    protected String data() {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            list.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"name\":\"客户").append(i).append("\"}");
        }
        return "{\"bankCustomer\":[" + list + "]}";
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void listLoadsCustomersAndTheNextPage() throws Exception {
        login();
        Activity list = Robolectric.buildActivity(TestActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        assertEquals(View.VISIBLE, list.findViewById(R.id.recyclerView).getVisibility());

        View refresh = list.findViewById(R.id.refreshLayout);
        drag(refresh, 300, 100);
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
        // page 2 was the last one: load-more is off
        drag(refresh, 300, 100);
        assertFalse(loading.isShowing());
    }
}
