/*
 * Drives the industry park screens against the test server: the nearby list after a location fix,
 * its paging, its detail and navigation buttons, the name and district search panel, the failure
 * message when no fix arrives, and a park's detail page of companies. Each list test logs in,
 * grants both location permissions and may set a location through AMapLocationClient before
 * starting the list activity. The @After clears that location so no later test starts with one.
 * The list helper measures and lays out the RecyclerView at 480 by 300 on every call so that rows
 * can be read or clicked.
 */
package com.altanex.all.industryPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.industryPark.activity.IndustryParkDetailsActivity;
import com.altanex.all.industryPark.activity.IndustryParkListActivity;
import com.altanex.all.widget.CheckBoxTitleGridView;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.IndustryPark;
import com.amap.api.location.AMapLocationClient;
import com.app.all.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Industry parks near me, a park's companies. */
public class IndustryParkJobsTest extends JobTest {

    @Override
    protected String data() {
        // There are eleven parks, so the list only shows all of them after a scroll to the end. p1
        // alone is named 云栖小镇, p1 and p2 are in district d1 and the rest are in d2, and all share
        // the point 30.1, 120.1.
        StringBuilder parks = new StringBuilder("[");
        for (int i = 1; i <= 11; i++) {
            parks.append(i > 1 ? "," : "").append("{\"id\":\"p").append(i).append("\",\"name\":\"").append(i == 1 ? "云栖小镇" : "产业园" + i)
                    .append("\",\"cityName\":\"杭州市\",\"address\":\"转塘街道").append(i).append("号\",\"district\":\"").append(i <= 2 ? "d1" : "d2")
                    .append("\",\"lat\":30.1,\"lon\":120.1}");
        }
        return "{\"industryPark\":" + parks + "],"
                + "\"industryParkDistrict\":[{\"id\":\"d1\",\"name\":\"西湖区\"},{\"id\":\"d2\",\"name\":\"余杭区\"}],"
                // around the park (30.1, 120.1): c1 1 km off, c2 in another district, c3 in its district but 11 km off
                + "\"bankCustomer\":[{\"id\":\"c1\",\"name\":\"云栖科技有限公司\",\"districtId\":\"d1\",\"lat\":30.11,\"lon\":120.1},"
                + "{\"id\":\"c2\",\"name\":\"余杭制造有限公司\",\"districtId\":\"d2\",\"lat\":30.1,\"lon\":120.1},"
                + "{\"id\":\"c3\",\"name\":\"西溪物流有限公司\",\"districtId\":\"d1\",\"lat\":30.2,\"lon\":120.1}]}";
    }

    @After
    public void clearLocation() {
        // withoutALocationFixTheListSaysLocatingFailed sets no location, so it depends on this
        // reset after every other test.
        AMapLocationClient.clearStandInLocation();
    }

    /**
     * Forces a measure and layout pass at a fixed size so the RecyclerView binds rows; without a
     * size, findViewHolderForAdapterPosition and shown may find none. It runs again on each call
     * because new data and scrolling need a fresh layout.
     */
    private static RecyclerView list(Activity root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        return list;
    }

    /**
     * Pops the next activity start recorded on the application shadow, so each call consumes one
     * and returns null when no further start happened.
     */
    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Logs in and grants fine and coarse location before the activity starts, so its location
     * request is not refused for lack of permission.
     */
    private Activity parks() throws Exception {
        login();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(IndustryParkListActivity.class).setup().get();
    }

    @Test
    public void parksNearMeLoadAtTheFixPageOnAndOpenDetailOrNavigation() throws Exception {
        // The location is set before parks() starts the activity, so the first load already has a
        // fix near the parks' shared point.
        AMapLocationClient.setStandInLocation(30.13, 120.08, "浙江省", "杭州市", "西湖区", "转塘街道", "", "");
        Activity activity = parks();
        await(() -> shown(list(activity)).contains("云栖小镇"));
        // tv_page_desc shows 11, the count of all parks in the data, even before every row is
        // loaded.
        assertEquals("11", ((TextView) activity.findViewById(R.id.tv_page_desc)).getText().toString());
        // Scrolling far past the end loads the rest; the list then returns to the top so row 0 has
        // a view holder for the clicks below.
        list(activity).scrollBy(0, 100000);
        await(() -> list(activity).getAdapter().getItemCount() == 11);
        list(activity).scrollToPosition(0);

        View row = list(activity).findViewHolderForAdapterPosition(0).itemView;
        click(row.findViewById(R.id.btn_detail));
        Intent detail = nextStarted();
        assertEquals(IndustryParkDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("云栖小镇", ((IndustryPark) detail.getSerializableExtra(IndustryParkDetailsActivity.INTENT_PARK_KEY)).getName());

        // The first app in the chooser is picked while no map app is installed, so a toast reports
        // it and the popped start must be null.
        click(row.findViewById(R.id.btn_nav));
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shown(choice.getWindow().getDecorView()).contains("选择打开"));
        ListView apps = choice.findViewById(R.id.listView);
        click(apps.getAdapter().getView(0, null, apps).findViewById(R.id.rgbtn));
        click(choice.findViewById(R.id.tv_confrim));
        assertEquals("高德地图未安装", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // With the map app installed, it is started on the route to the park (city put before the address).
        android.content.pm.PackageInfo tencent = new android.content.pm.PackageInfo();
        tencent.packageName = "com.tencent.map";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tencent);
        click(row.findViewById(R.id.btn_nav));
        choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        apps = choice.findViewById(R.id.listView);
        // Index 2 is the option whose package was just installed; its route url must name p1's
        // address and its lat,lon as the destination.
        click(apps.getAdapter().getView(2, null, apps).findViewById(R.id.rgbtn));
        click(choice.findViewById(R.id.tv_confrim));
        String route = nextStarted().getData().toString();
        assertTrue(route, route.startsWith("qqmap://map/routeplan?") && route.contains("to=杭州市转塘街道1号&tocoord=30.1,120.1"));
    }

    @Test
    public void searchPanelFiltersByNameAndDistrict() throws Exception {
        AMapLocationClient.setStandInLocation(30.13, 120.08, "浙江省", "杭州市", "西湖区", "转塘街道", "", "");
        Activity activity = parks();
        CheckBoxTitleGridView areas = activity.findViewById(R.id.cb_area);
        // Waiting for all four area entries ensures the grid is filled before an item is picked by
        // index.
        await(() -> ((RecyclerView) areas.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 4);
        click(activity.findViewById(R.id.tv_search));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_param).getVisibility());

        ((EditText) activity.findViewById(R.id.et_name)).setText("产业园");
        areas.onItemClick(2); // 西湖区, after the two 全部 entries
        click(activity.findViewById(R.id.btn_confirm));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_param).getVisibility());
        // The name 产业园 matches p2 to p11, and district d1 holds p1 and p2, so one row is left:
        // 产业园2.
        await(() -> list(activity).getAdapter().getItemCount() == 1);
        assertTrue(shown(list(activity)).contains("产业园2"));
    }

    @Test
    public void withoutALocationFixTheListSaysLocatingFailed() throws Exception {
        Activity activity = parks();
        // No location was set in this test, so no fix arrives: the list shows the failure toast
        // and loads no rows.
        await(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void parkDetailListsTheCompaniesOfItsDistrictAndOpensOne() throws Exception {
        login();
        // The park is built by hand in district d1 at 30.1, 120.1, so of the three customers only
        // c1 should be listed.
        IndustryPark park = new IndustryPark();
        park.setName("云栖小镇");
        park.setDistrict("d1");
        park.setLat(30.1);
        park.setLon(120.1);
        FragmentActivity activity = Robolectric.buildActivity(IndustryParkDetailsActivity.class,
                new Intent().putExtra(IndustryParkDetailsActivity.INTENT_PARK_KEY, park)).setup().get();
        assertTrue(shown(activity).contains("企业列表"));
        assertTrue(shown(activity).contains("云栖小镇"));
        await(() -> shown(list(activity)).contains("云栖科技有限公司"));
        assertEquals(1, list(activity).getAdapter().getItemCount());

        // Tapping the row opens customer detail with the whole BankCustomer under the bankCustomer
        // extra.
        click(list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent detail = nextStarted();
        assertEquals(BankCustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c1", ((BankCustomer) detail.getSerializableExtra("bankCustomer")).getId());
    }
}
