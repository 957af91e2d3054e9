/*
 * Checks that the visit-reminder list loads 10 customers at a time and stops growing at 80,
 * although the server holds 95. data() gives the server 95 customers, all with visitingRemind set.
 * The test scrolls to the end once for each page and waits for each new count from 20 up to 80,
 * then checks that one more scroll adds nothing while the page description still reports 95.
 */
package com.altanex.all.customer.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The visit-reminder list pages on until 80 customers, then stops. */
public class VisitRemindLimitJobsTest extends JobTest {

    @Override
    protected String data() {
        StringBuilder customers = new StringBuilder("[");
        // Builds ids c1 to c95 with names "客户1" onward, putting a comma before every entry but the
        // first so the array stays valid JSON.
        for (int i = 1; i <= 95; i++) {
            customers.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"name\":\"客户").append(i)
                    .append("\",\"type\":1,\"visitingRemind\":true}");
        }
        return "{\"bankCustomer\":" + customers + "]}";
    }

    @Test
    public void remindListStopsLoadingAt80Customers() throws Exception {
        login();
        Activity activity = Robolectric.buildActivity(BankCustomerRemindActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 10);
        // Seven scrolls, each expected to add one page of 10: 20, 30, … 80.
        for (int loaded = 20; loaded <= 80; loaded += 10) {
            scrollToEnd(list);
            // The lambda needs an effectively final copy of the loop counter.
            final int expected = loaded;
            await(() -> list.getAdapter().getItemCount() == expected);
        }
        scrollToEnd(list);
        // No count change is left to wait for, so the test sleeps and drains the main looper to
        // give any further page a chance to arrive before asserting 80.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(80, list.getAdapter().getItemCount());
        // tv_page_desc shows the server's total of 95, not the 80 rows loaded.
        assertEquals("95", ((TextView) activity.findViewById(R.id.tv_page_desc)).getText().toString());
    }

    private static void scrollToEnd(RecyclerView list) {
        // The list is given a fixed 480×300 size and laid out, so it has a viewport that a scroll
        // can move through to reach its last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        // Scrolls far past any content so that the last loaded row comes into view.
        list.scrollBy(0, 1000000);
    }
}
