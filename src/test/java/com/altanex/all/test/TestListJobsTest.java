/*
 * Drives the developer test list screen under Robolectric against a stubbed server holding 11
 * customers. The first load must fill the screen's own list with 10 of them, and a drag on the
 * refresh layout must bring in the 11th. Once that second page has arrived, another drag must
 * start nothing. data() seeds the server and drag() fakes the touch gesture.
 */
package com.altanex.all.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.altanex.all.JobTest;
import com.altanex.all.test.activity.TestActivity;
import com.altanex.dao.entity.BankCustomer;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Developer test list. */
public class TestListJobsTest extends JobTest {

    @Override
    protected String data() {
        // Builds the 11 customer objects c1 to c11 as one comma-separated string, for example i=2
        // appends ",{"id":"c2",...}"; the i > 1 guard keeps a comma out of the front.
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            list.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"name\":\"客户").append(i).append("\"}");
        }
        return "{\"bankCustomer\":[" + list + "]}";
    }

    private static void drag(View view, float fromY, float toY) {
        // All three events share the down time t, and their event times t, t+50 and t+100 keep
        // them in order; x stays at 50 while y moves from fromY to toY, so 300 to 100 moves the
        // finger up by 200 pixels.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void listLoadsCustomersAndTheNextPage() throws Exception {
        login();
        Activity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        // the screen gives its list no adapter: the customers it loads are what it has
        List<BankCustomer> customers = ReflectionHelpers.getField(screen, "list");
        // Loading is asynchronous, so the test waits for the first page, which holds 10 of the 11
        // records, instead of asserting at once.
        await(() -> customers.size() == 10);
        assertEquals("客户1", customers.get(0).getName());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recyclerView).getVisibility());

        View refresh = screen.findViewById(R.id.refreshLayout);
        drag(refresh, 300, 100);
        // The upward drag must request the next page, which carries only the 11th record, found at
        // index 10.
        await(() -> customers.size() == 11);
        assertEquals("客户11", customers.get(10).getName());
        // page 2 was the last one: load-more is off
        Dialog loading = ShadowDialog.getLatestDialog();
        drag(refresh, 300, 100);
        assertFalse(loading.isShowing());
    }
}
