/*
 * Drives the credit-village screens end to end against canned server data. Each test logs in,
 * grants location permission, pins the device location to the point every village shares, and
 * builds the village list activity. From there the tests scroll through the paged list, try the
 * map navigation chooser, filter by district, town and name, and open a village's detail screen
 * and then one of its companies. The private helpers lay the RecyclerView out at a fixed size
 * before reading it, so its rows exist to be read and clicked.
 */
package com.altanex.all.creditVillage;

import static org.junit.Assert.assertEquals;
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
import com.altanex.all.creditVillage.activity.CreditVillageDetailsActivity;
import com.altanex.all.creditVillage.activity.CreditVillageListActivity;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.widget.CheckBoxTitleGridView;
import com.altanex.dao.entity.BankCustomer;
import com.amap.api.location.AMapLocationClient;
import com.app.all.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Credit villages, the companies near a village (its 详情 screen). */
public class CreditVillageJobsTest extends JobTest {

    /**
     * Builds 11 villages, v1 to v11, all at (30.2, 120.0). Only v1 gets the name the tests wait
     * for. v1 to v3 sit in district d1 and the rest in d2. v3 is alone in town t2, so district d1
     * yields 3 villages and town t2 yields 1. Towns t1 and t2 belong to d1 and t3 to d2, so the
     * town group for d1 offers two towns besides 全部.
     */
    @Override
    protected String data() {
        StringBuilder villages = new StringBuilder("[");
        for (int i = 1; i <= 11; i++) {
            // The separator is added only from the second entry on, so the array is valid JSON
            // with no leading comma.
            villages.append(i > 1 ? "," : "").append("{\"id\":\"v").append(i).append("\",\"village\":\"").append(i == 1 ? "龙坞村" : "信用村" + i)
                    .append("\",\"cityName\":\"杭州市\",\"address\":\"杭州市龙坞镇").append(i).append("号\",\"district\":\"").append(i <= 3 ? "d1" : "d2")
                    .append("\",\"town\":\"").append(i == 3 ? "t2" : "t1").append("\",\"lat\":30.2,\"lon\":120.0}");
        }
        return "{\"creditVillage\":" + villages + "],"
                + "\"creditVillageDistrict\":[{\"id\":\"d1\",\"name\":\"西湖区\"},{\"id\":\"d2\",\"name\":\"余杭区\"}],"
                + "\"creditVillageTown\":[{\"id\":\"t1\",\"name\":\"龙坞镇\",\"district\":\"d1\"},{\"id\":\"t2\",\"name\":\"转塘街道\",\"district\":\"d1\"},"
                + "{\"id\":\"t3\",\"name\":\"良渚街道\",\"district\":\"d2\"}],"
                // around the village (30.2, 120.0): c1 1 km off, c2 in another district, c3 in its district but 11 km off
                + "\"bankCustomer\":[{\"id\":\"c1\",\"name\":\"龙坞茶叶合作社\",\"districtId\":\"d1\",\"lat\":30.21,\"lon\":120.0},"
                + "{\"id\":\"c2\",\"name\":\"良渚文创有限公司\",\"districtId\":\"d2\",\"lat\":30.2,\"lon\":120.0},"
                + "{\"id\":\"c3\",\"name\":\"转塘建材有限公司\",\"districtId\":\"d1\",\"lat\":30.3,\"lon\":120.0}]}";
    }

    @After
    public void clearLocation() {
        // Runs after every test so the location pinned in villages does not carry over into a
        // later test in the same process.
        AMapLocationClient.clearStandInLocation();
    }

    /**
     * Gives the list a fixed 480 by 300 size and lays it out on every call. The rows visible in
     * that window get bound, so shown and findViewHolderForAdapterPosition can see them. A list
     * changed since the last call is laid out again.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        return list;
    }

    private static int options(CheckBoxTitleGridView grid) {
        // Counts the entries of the grid's inner list; the tests show this includes a 全部 entry, so
        // two districts give 3.
        return ((RecyclerView) grid.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private Activity villages() throws Exception {
        login();
        // Permission and location are set before the activity is built, because setup runs its
        // creation, which is when the list is first loaded.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setStandInLocation(30.2, 120.0, "浙江省", "杭州市", "西湖区", "龙坞镇", "", "");
        return Robolectric.buildActivity(CreditVillageListActivity.class).setup().get();
    }

    @Test
    public void villagesNearMeLoadAtTheFixPageOnAndOfferNavigation() throws Exception {
        Activity activity = villages();
        // The list loads asynchronously, so the test waits for the first village rather than
        // reading it at once.
        await(() -> shown(list(activity)).contains("龙坞村"));
        // The page description shows the total number of matching villages (11), not the number
        // loaded so far.
        assertEquals("11", ((TextView) activity.findViewById(R.id.tv_page_desc)).getText().toString());
        // Scrolling far past the end asks the list for its next page; the wait below passes once
        // all 11 rows are in the adapter.
        list(activity).scrollBy(0, 100000);
        await(() -> list(activity).getAdapter().getItemCount() == 11);
        // Returns to the top so the row at position 0 is laid out again and its view holder is not
        // null.
        list(activity).scrollToPosition(0);

        View row = list(activity).findViewHolderForAdapterPosition(0).itemView;
        click(row.findViewById(R.id.btn_nav));
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView apps = choice.findViewById(R.id.listView);
        // Picks the second app in the chooser by clicking its radio button, then confirms. In the
        // test environment that app is not installed, so the screen shows a toast and starts
        // nothing.
        click(apps.getAdapter().getView(1, null, apps).findViewById(R.id.rgbtn));
        click(choice.findViewById(R.id.tv_confrim));
        assertEquals("百度地图未安装", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pickingADistrictLoadsItsTownsAndTheSearchFiltersByNameDistrictAndTown() throws Exception {
        Activity activity = villages();
        CheckBoxTitleGridView areas = activity.findViewById(R.id.cb_area);
        CheckBoxTitleGridView towns = activity.findViewById(R.id.cb_town);
        // The district choices arrive from the server, so the test waits for 全部 plus the two
        // districts before opening the search panel.
        await(() -> options(areas) == 3);
        click(activity.findViewById(R.id.tv_search));
        // With 全部 still chosen, the town row stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_town).getVisibility());

        areas.onItemClick(1); // 西湖区
        await(() -> activity.findViewById(R.id.ll_town).getVisibility() == View.VISIBLE);
        assertEquals(3, options(towns)); // 全部, 龙坞镇, 转塘街道
        click(activity.findViewById(R.id.btn_confirm));
        // District d1 holds v1 to v3.
        await(() -> list(activity).getAdapter().getItemCount() == 3);

        click(activity.findViewById(R.id.tv_search));
        towns.onItemClick(2); // 转塘街道
        click(activity.findViewById(R.id.btn_confirm));
        await(() -> list(activity).getAdapter().getItemCount() == 1);
        assertTrue(shown(list(activity)).contains("信用村3"));

        // Back to 全部: the towns go away and a name search runs over every district.
        click(activity.findViewById(R.id.tv_search));
        // Item 0 is 全部; choosing it hides the towns at once, with no server round trip, so the
        // check needs no wait.
        areas.onItemClick(0);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_town).getVisibility());
        ((EditText) activity.findViewById(R.id.et_name)).setText("信用村7");
        click(activity.findViewById(R.id.btn_confirm));
        // The name search matches only v7, since no other village name contains 信用村7.
        await(() -> list(activity).getAdapter().getItemCount() == 1 && shown(list(activity)).contains("信用村7"));
    }

    @Test
    public void detailOpensTheVillageWithTheCompaniesOfItsDistrictAndOneOpens() throws Exception {
        Activity activity = villages();
        await(() -> shown(list(activity)).contains("龙坞村"));
        // The detail button starts the detail screen with an Intent; the test catches it and then
        // builds that activity from it by hand.
        click(list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_detail));
        Intent open = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreditVillageDetailsActivity.class.getName(), open.getComponent().getClassName());

        FragmentActivity detail = Robolectric.buildActivity(CreditVillageDetailsActivity.class, open).setup().get();
        assertTrue(shown(detail).contains("龙坞村"));
        assertTrue(shown(detail).contains("企业列表"));
        await(() -> shown(list(detail)).contains("龙坞茶叶合作社"));
        // Of the three companies, only c1 is both in the village's district and close enough.
        assertEquals(1, list(detail).getAdapter().getItemCount());

        click(list(detail).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent customer = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BankCustomerDetailActivity.class.getName(), customer.getComponent().getClassName());
        // The company is handed to its detail screen as a serialized BankCustomer under the key
        // bankCustomer.
        assertEquals("c1", ((BankCustomer) customer.getSerializableExtra("bankCustomer")).getId());
    }
}
