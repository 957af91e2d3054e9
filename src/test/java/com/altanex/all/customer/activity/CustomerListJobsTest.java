/*
 * Runs the nearby, visit-reminder and blacklist customer lists under Robolectric against twelve
 * seeded customers. Each test logs in, builds one activity and waits on its adapter's item count;
 * list() finds the shared recyclerView id, layout() and scrollToEnd() size the list and scroll it
 * to ask for the next page of ten, and nextStarted() reads the next started activity. The nearby
 * tests set or omit a location, which clearLocation() removes after each test, and the blacklist
 * tests reach a row's swipe menu through findMenu().
 */
package com.altanex.all.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.altanex.dao.entity.BankCustomer;
import com.amap.api.location.AMapLocationClient;
import com.app.all.R;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Nearby customers, visit-reminder customers, blacklist. */
public class CustomerListJobsTest extends JobTest {

    @Override
    protected String data() {
        StringBuilder customers = new StringBuilder("[");
        // c1..c11 about 556 m apart going north from the location fix (30.27, 120.15); c12 some 160 km away
        for (int i = 1; i <= 12; i++) {
            // c1 and c2 are due for a visit, c5 and c6 are blacklisted, even-numbered customers
            // are 已拜访 and odd ones 未拜访.
            customers.append(i > 1 ? "," : "").append("{\"id\":\"c").append(i).append("\",\"name\":\"客户").append(i)
                    .append("号公司\",\"type\":1,\"visitingRemind\":").append(i <= 2).append(",\"black\":").append(i == 5 || i == 6)
                    .append(",\"customerType\":\"").append(i % 2 == 0 ? "已拜访" : "未拜访").append("\",\"lat\":")
                    .append(i < 12 ? 30.27 + (i - 1) * 0.005 : 31.23).append(",\"lon\":").append(i < 12 ? 120.15 : 121.47).append("}");
        }
        return "{\"bankCustomer\":" + customers + "]}";
    }

    @After
    public void clearLocation() {
        // Clearing after each test keeps a location set by one test from reaching the test that
        // runs without one.
        AMapLocationClient.clearStandInLocation();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Scrolls the list to its end as a user does, which asks the refresh layout for more. */
    private static void scrollToEnd(RecyclerView list) {
        // A RecyclerView that was never laid out does not scroll, so it is sized first.
        layout(list);
        list.scrollBy(0, 100000);
    }

    private static void layout(RecyclerView list) {
        // A fixed 480 by 300 size lets the list create view holders and scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
    }

    private Intent nextStarted() {
        // Each call removes and returns one started activity, or null when none is queued.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Activity nearby(Intent intent) {
        // Permissions are granted before the build because setup() runs create, start and resume
        // at once, so the screen may use location as soon as it starts.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(NearbyBankCustomerActivity.class, intent).setup().get();
    }

    @Test
    public void nearbyCustomersLoadAtTheFixPageOnAndOpenTheDetail() throws Exception {
        login();
        // The location sits at c1, and the address parts make up the 当前位置 line asserted below.
        AMapLocationClient.setStandInLocation(30.27, 120.15, "浙江省", "杭州市", "西湖区", "文三路", "", "数源大厦");
        Activity activity = nearby(new Intent());
        await(() -> shown(activity).contains("客户1号公司"));
        assertTrue(shown(activity).contains("当前位置:杭州市西湖区文三路数源大厦附近"));
        // With no filter the radius shown is 10 km.
        assertTrue(shown(activity).contains("筛选出10公里以内"));
        // The total is 11, c1 to c11, with c12 too far; the first page shows ten and the scroll
        // below loads the 11th.
        assertEquals("11", ((android.widget.TextView) activity.findViewById(R.id.tv_page_desc)).getText().toString());

        scrollToEnd(list(activity));
        await(() -> list(activity).getAdapter().getItemCount() == 11);
        // Back at the top and laid out again, row 0 is c1, the nearest customer.
        list(activity).scrollToPosition(0);
        layout(list(activity));

        click(list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent detail = nextStarted();
        assertEquals(BankCustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c1", ((BankCustomer) detail.getSerializableExtra("bankCustomer")).getId());
    }

    @Test
    public void nearbyFilterAsksMode400AndItsAnswerFiltersAndSetsTheDistance() throws Exception {
        login();
        // EXTRA_NEARBY_CUSTOMER_ID centres the search on c3 instead of on a device location.
        Activity activity = nearby(new Intent().putExtra(NearbyBankCustomerActivity.EXTRA_NEARBY_CUSTOMER_ID, "c3"));
        // Around a customer no location is asked for: the list loads at once.
        await(() -> list(activity).getAdapter().getItemCount() == 10);
        assertFalse(shown(activity).contains("当前位置"));

        click(activity.findViewById(R.id.tv_filter));
        Intent filter = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CustomerFilterActivity.class.getName(), filter.getComponent().getClassName());
        // The filter screen is opened for a result with pagefor 400.
        assertEquals(400, filter.getIntExtra("pagefor", 0));

        // receiveResult hands back the filter's answer as the filter screen would, with distance
        // 2500 m and a customer type.
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK,
                new Intent().putExtra("return_param", "{\"distance\":\"2500\",\"customerType\":\"已拜访\"}"));
        // within 2.5 km of c3: c1..c7, of which c2, c4 and c6 are 已拜访
        await(() -> list(activity).getAdapter().getItemCount() == 3);
        // 2500 m is shown in whole kilometres, as 2.
        assertTrue(shown(activity).contains("筛选出2公里以内"));
        assertTrue(shown(activity).contains("客户2号公司"));
        // c1 is within range but 未拜访, so the type filter removes it.
        assertFalse(shown(activity).contains("客户1号公司"));
    }

    @Test
    public void nearbyWithoutALocationFixLoadsNothing() throws Exception {
        login();
        Activity activity = nearby(new Intent());
        // Waiting briefly and then idling the main looper lets pending work run; with no location
        // the list must stay empty and no toast appear.
        Thread.sleep(300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitRemindListsOnlyDueCustomersAndOpensTheDetail() throws Exception {
        login();
        Activity activity = Robolectric.buildActivity(BankCustomerRemindActivity.class).setup().get();
        // Only c1 and c2 have visitingRemind true.
        await(() -> list(activity).getAdapter().getItemCount() == 2);
        assertTrue(shown(activity).contains("客户1号公司"));
        // c3 is not due, so it is absent.
        assertFalse(shown(activity).contains("客户3号公司"));

        click(list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent detail = nextStarted();
        assertEquals(BankCustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c1", ((BankCustomer) detail.getSerializableExtra("bankCustomer")).getId());
    }

    @Test
    public void blacklistRemovesACustomerWithAReason() throws Exception {
        login();
        Activity activity = Robolectric.buildActivity(BankCustomerBlackListActivity.class).setup().get();
        // Only c5 and c6 are blacklisted, and row 0 is c5.
        await(() -> list(activity).getAdapter().getItemCount() == 2);
        assertTrue(shown(activity).contains("客户5号公司"));

        ViewGroup row = (ViewGroup) list(activity).findViewHolderForAdapterPosition(0).itemView;
        // The first button of the row's swipe menu is the remove action, which opens a dialog
        // asking for a reason.
        click(findMenu(row).getChildAt(0));
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shown(dialog.getWindow().getDecorView()).contains("请输入移除黑名单原因"));
        // An empty reason is not taken.
        click(dialog.findViewById(R.id.btn_confirm));
        // An empty reason leaves the dialog open and sends nothing.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et)).setText("已结清贷款");
        click(dialog.findViewById(R.id.btn_confirm));
        await(() -> "移除黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the removed row leaves the list at once.
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertFalse(shown(activity).contains("客户5号公司"));
        // Index 4 is c5, the fifth seeded record, now black false with the reason stored.
        com.alibaba.fastjson.JSONObject c5 = server.records("bankCustomer").get(4);
        assertEquals(Boolean.FALSE, c5.getBoolean("black"));
        assertEquals("已结清贷款", c5.getString("blackRemoveReason"));

        click(list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent detail = nextStarted();
        // The remaining row is c6.
        assertEquals("c6", ((BankCustomer) detail.getSerializableExtra("bankCustomer")).getId());
    }

    @Test
    public void blacklistRemovalWithoutTheServerKeepsTheRow() throws Exception {
        login();
        Activity activity = Robolectric.buildActivity(BankCustomerBlackListActivity.class).setup().get();
        await(() -> list(activity).getAdapter().getItemCount() == 2);
        // Stopping the server after the list has loaded makes only the removal request fail.
        server.stop();

        click(findMenu((ViewGroup) list(activity).findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText("误拉黑");
        click(dialog.findViewById(R.id.btn_confirm));
        await(() -> "网络不给力哦".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the network toast appears and both rows stay.
        assertEquals(2, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void blacklistPagesOnPastEightyCustomers() throws Exception {
        for (int i = 1; i <= 83; i++) {
            // 83 more blacklisted customers plus c5 and c6 give the total of 85.
            server.put("bankCustomer", Map.of("id", "b" + i, "name", "黑名单" + i + "号公司", "type", 1, "black", true));
        }
        login();
        Activity activity = Robolectric.buildActivity(BankCustomerBlackListActivity.class).setup().get();
        await(() -> list(activity).getAdapter().getItemCount() == 10);
        assertEquals("85", ((android.widget.TextView) activity.findViewById(R.id.tv_page_desc)).getText().toString());
        for (int loaded = 20; loaded <= 90; loaded += 10) {
            // Each scroll adds a page of ten, 20, 30 and so on up to 80; the last page brings 85,
            // which min keeps as the target for the loaded value 90.
            int expected = Math.min(loaded, 85);
            scrollToEnd(list(activity));
            await(() -> list(activity).getAdapter().getItemCount() == expected);
        }
    }

    /**
     * Depth-first search of the row's views for the first SwipeMenuView that has children; returns
     * null when none is found, which the callers do not check.
     */
    private static SwipeMenuView findMenu(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // An empty SwipeMenuView holds no buttons, so the search goes on past it.
            if (child instanceof SwipeMenuView && ((SwipeMenuView) child).getChildCount() > 0) {
                return (SwipeMenuView) child;
            }
            if (child instanceof ViewGroup) {
                SwipeMenuView found = findMenu((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
