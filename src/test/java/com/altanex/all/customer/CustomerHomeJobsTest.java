/*
 * Runs the main screen's customer home under Robolectric against seeded server data and checks its
 * tabs, lists and blocked actions. data() seeds the customer types and customers, openHome() logs
 * in, builds MainActivity and keeps it in main, and page() switches the home's ViewPager so a test
 * can read that tab's list and total. Tab positions in the tests follow the seeded types: 0 is 关注,
 * 1 推荐, 2 已拜访 (t20) and 3 已授信 (t40). Several tests call onActivityResult or post an EventBus event
 * directly, in place of the screen that would send them.
 */
package com.altanex.all.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.customer.fragment.BankCustomerFragment;
import com.altanex.all.main.MainActivity;
import com.altanex.dao.entity.BankCustomer;
import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.altanex.all.push.CustomerTypeChange;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Customer home, followed, AI-recommended, customers of one type. */
public class CustomerHomeJobsTest extends JobTest {

    /**
     * The JSON maps each store name to its seeded records; no customer has type t10, and the home
     * test expects no 待拜访 tab.
     */
    @Override
    protected String data() {
        StringBuilder customers = new StringBuilder();
        // 11 followed customers of type t20 (two pages), one AI-recommended of type t40
        for (int i = 1; i <= 11; i++) {
            // Registered capital is i * 100, so c1 has 100, c10 1000 and c11 1100, which the
            // filter test relies on for its descending order; all eleven are followed (recommend
            // true) and of type t20.
            customers.append("{\"id\":\"c").append(i).append("\",\"name\":\"跟进客户").append(i)
                    .append("\",\"type\":1,\"recommend\":true,\"customerTypeId\":\"t20\",\"registeredCapital\":").append(i * 100)
                    .append("},");
        }
        // a1 is not followed and is the only aiRecommend customer, so it alone belongs on 推荐 and
        // on the t40 tab.
        customers.append("{\"id\":\"a1\",\"name\":\"智能推荐公司\",\"type\":2,\"recommend\":false,\"aiRecommend\":true,\"customerTypeId\":\"t40\",\"registeredCapital\":50}");
        return "{\"bankCustomerType\":[{\"id\":\"t10\",\"name\":\"待拜访\",\"type\":\"10\"},"
                + "{\"id\":\"t20\",\"name\":\"已拜访\",\"type\":\"20\"},{\"id\":\"t40\",\"name\":\"已授信\",\"type\":\"40\"}],"
                + "\"bankCustomer\":[" + customers + "]}";
    }

    /**
     * Set by openHome() and read by tests that check which activity was started; it stays null
     * until openHome() has run.
     */
    private FragmentActivity main;

    /** The main screen with its default customer tab, as after login. */
    private BankCustomerFragment openHome() throws Exception {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait includes a type name as well as the fragment, so the tabs hold the loaded types
        // before any test reads them.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_HOME") != null
                && shown(main).contains("已拜访"));
        // The cast assumes the FRAGMENT_HOME tag holds a BankCustomerFragment; any other fragment
        // fails here with ClassCastException.
        return (BankCustomerFragment) main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_HOME");
    }

    private static ViewPager pager(Fragment home) {
        return home.getView().findViewById(R.id.viewpager);
    }

    /** The page fragment shown by the home's tab at this position. */
    private static Fragment page(Fragment home, int position) {
        ViewPager pager = pager(home);
        // Selecting the item first makes the pager show that page, and the await then holds until
        // its view exists, so callers may read the page's views at once.
        pager.setCurrentItem(position);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        await(() -> page.getView() != null);
        return page;
    }

    private static String listed(Fragment page) {
        return shown(page.getView().findViewById(R.id.recyclerView));
    }

    private static String count(Fragment page) {
        // The page's total count text; callers trim it before comparing, for example "11" on the
        // followed tab.
        return shown(page.getView().findViewById(R.id.tv_page_desc));
    }

    /** Scrolls the list to its end, then drags it up, as a user asks for the next page. */
    static void loadMore(SmartRefreshLayout layout, RecyclerView list) {
        // A scroll far past any list length leaves the list at its last row; idling the main
        // looper lets the scroll settle before the drag.
        list.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        // Down at y 300 and up at y 50 is an upward drag of 250 px with no move events between,
        // which the refresh layout has to take as a pull for the next page.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 50, 0));
    }

    @Test
    public void homeShowsTabsAndBlocksItsActionsWithoutContract() throws Exception {
        BankCustomerFragment home = openHome();
        String tabs = shown(home.getView().findViewById(R.id.tabs));
        // The tabs are 关注 and 推荐 followed by the customer types; 待拜访 has no customers in data().
        assertTrue(tabs.contains("关注") && tabs.contains("推荐") && tabs.contains("已拜访") && tabs.contains("已授信"));
        assertFalse(tabs.contains("待拜访"));

        for (int id : new int[]{R.id.tv_filter, R.id.tv_sort, R.id.search_et, R.id.btn_overdue, R.id.btn_set_ai_recommend}) {
            // Resetting before each click makes the toast read afterwards belong to that click and
            // not to an earlier one.
            ShadowToast.reset();
            click(home.getView().findViewById(id));
            assertEquals(AppConstants.SERVICE_EXPIRED_MSG, ShadowToast.getTextOfLatestToast());
        }
        // None of the five actions started another screen, and the sort drop-down ll_sort stays
        // hidden because tv_sort was blocked.
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
        assertEquals(View.GONE, home.getView().findViewById(R.id.ll_sort).getVisibility());
    }

    @Test
    public void filterResultIsSavedWithTheSortAndReloadsTheLists() throws Exception {
        BankCustomerFragment home = openHome();
        Fragment followed = page(home, 0);
        // Waiting for the full count first means the later drop to 3 shows the filter's reload,
        // not the first load.
        await(() -> "11".equals(count(followed).trim()));

        // a sort picked in the drop-down goes into the filter the lists send: 按注册资本降序
        android.widget.ListView sorts = home.getView().findViewById(R.id.lv_sort);
        // Position 1 of the sort list stores order 10 in the saved filter.
        sorts.performItemClick(null, 1, 1);
        assertEquals(10, (int) JSON.parseObject(AppSettings.getString(AppSettings.KEY_CUSTOMER_FILTER_PARAM)).getInteger("order"));

        Intent result = new Intent().putExtra("return_param", "{\"name\":\"跟进客户1\"}");
        // The returned name is merged into the saved filter, which keeps the order already chosen,
        // as the key after name.
        home.onActivityResult(BankCustomerFragment.REQUEST_CODE_FILTER, Activity.RESULT_OK, result);
        assertEquals("{\"name\":\"跟进客户1\",\"order\":10}", AppSettings.getString(AppSettings.KEY_CUSTOMER_FILTER_PARAM));
        // 跟进客户11, 跟进客户10, 跟进客户1: registered capital 1100, 1000, 100 (stored order 1, 10, 11)
        await(() -> "3".equals(count(followed).trim()));
        RecyclerView list = followed.getView().findViewById(R.id.recyclerView);
        // The "\n" after the name keeps 跟进客户11 from matching inside a longer name; the top row
        // holds the largest capital.
        assertTrue(shown(list.findViewHolderForAdapterPosition(0).itemView).contains("跟进客户11\n"));

        // a cancelled filter screen keeps the saved filter
        home.onActivityResult(BankCustomerFragment.REQUEST_CODE_FILTER, Activity.RESULT_CANCELED, null);
        // RESULT_CANCELED with a null intent leaves the stored string unchanged.
        assertEquals("{\"name\":\"跟进客户1\",\"order\":10}", AppSettings.getString(AppSettings.KEY_CUSTOMER_FILTER_PARAM));
    }

    @Test
    public void followedTabPagesAndOpensCustomerDetail() throws Exception {
        BankCustomerFragment home = openHome();
        Fragment followed = page(home, 0);
        // Matching "跟进客户1\n" rather than "跟进客户1" keeps c10 and c11 from satisfying the wait meant
        // for c1.
        await(() -> listed(followed).contains("跟进客户1\n"));
        // 11 is the total; the list loads the first of two pages, which loadMore below completes
        // to 11 rows.
        assertEquals("11", count(followed).trim());
        // a1 is not followed, so it is absent here.
        assertFalse(listed(followed).contains("智能推荐公司"));

        RecyclerView list = followed.getView().findViewById(R.id.recyclerView);
        loadMore(followed.getView().findViewById(R.id.refreshLayout), list);
        await(() -> list.getAdapter().getItemCount() == 11);

        // Scrolling back to the top and idling lays row 0 out again; after loadMore its view
        // holder can be off screen, and findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(BankCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail receives the whole customer as a Serializable extra under "bankCustomer",
        // here c1.
        assertEquals("c1", ((BankCustomer) next.getSerializableExtra("bankCustomer")).getId());

        // toggling the follow mark is behind the contract check
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_recommend));
        assertEquals(AppConstants.SERVICE_EXPIRED_MSG, ShadowToast.getTextOfLatestToast());
        // Record 0 is c1, whose recommend flag is still true because the toggle was blocked.
        assertTrue(server.records("bankCustomer").get(0).getBoolean("recommend"));
    }

    @Test
    public void recommendTabListsAiRecommendedCustomers() throws Exception {
        BankCustomerFragment home = openHome();
        Fragment recommended = page(home, 1);
        await(() -> listed(recommended).contains("智能推荐公司"));
        // A count of 1 and no 跟进客户 row show that this tab holds only aiRecommend customers.
        assertEquals("1", count(recommended).trim());
        assertFalse(listed(recommended).contains("跟进客户"));
    }

    @Test
    public void typeTabListsCustomersOfItsTypeByPages() throws Exception {
        BankCustomerFragment home = openHome();
        // Position 2 is type t20 (已拜访), holding all eleven followed customers over two pages.
        Fragment visited = page(home, 2);
        await(() -> listed(visited).contains("跟进客户1\n"));
        assertEquals("11", count(visited).trim());
        RecyclerView list = visited.getView().findViewById(R.id.recyclerView);
        loadMore(visited.getView().findViewById(R.id.refreshLayout), list);
        await(() -> list.getAdapter().getItemCount() == 11);

        // Position 3 is t40 (已授信), where only a1 belongs.
        Fragment authed = page(home, 3);
        await(() -> listed(authed).contains("智能推荐公司"));
        assertEquals("1", count(authed).trim());
    }

    @Test
    public void customerMovedToAnotherTypeLeavesItsTabAndJoinsTheOther() throws Exception {
        BankCustomerFragment home = openHome();
        Fragment visited = page(home, 2);
        await(() -> "11".equals(count(visited).trim()));
        Fragment authed = page(home, 3);
        await(() -> "1".equals(count(authed).trim()));

        // the detail screen has saved the new type and tells the lists
        JSONObject change = new JSONObject();
        change.put("id", "c1");
        change.put("customerTypeId", "t40");
        // server.put changes c1's type in the store and returns the stored record, parsed here
        // into the BankCustomer the event carries.
        BankCustomer moved = JSON.parseObject(server.put("bankCustomer", change).toJSONString(), BankCustomer.class);
        // The event carries the old type id t20, telling the t20 tab which list to drop c1 from.
        EventBus.getDefault().post(new CustomerTypeChange("t20", moved));

        RecyclerView visitedList = visited.getView().findViewById(R.id.recyclerView);
        // Checked without waiting, so the row has to leave during post(): the first page's 10
        // loaded rows less c1 give 9.
        assertEquals(9, visitedList.getAdapter().getItemCount());
        // The t40 total grows from 1 to 2 once c1 joins it.
        await(() -> "2".equals(count(authed).trim()));
        assertTrue(listed(authed).contains("跟进客户1\n"));
    }
}
