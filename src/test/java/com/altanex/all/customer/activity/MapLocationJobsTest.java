/*
 * Drives the location screen, BankCustomerLocatinActivity, through picking a point and through
 * showing a given address. Each test first sets the device location and the place list through
 * AMapLocationClient and StandInPlace. It then opens the screen with open() and reads the result
 * intent under BankCustomerLocatinActivity.EXTRA_LOCATION. Whether a LocationBean extra is passed
 * decides the mode: with none the navigation bar stays hidden and the screen picks a point; with
 * one it shows that address. The location and places are static, so clearLocation() runs after
 * every test to keep one test's values from reaching the next.
 */
package com.altanex.all.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.altanex.all.JobTest;
import com.altanex.dao.entity.LocationBean;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.StandInPlace;
import com.app.all.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The map screen: pick a location, or navigate to a contact's address. */
public class MapLocationJobsTest extends JobTest {

    @After
    public void clearLocation() {
        // Both calls reset static state that would otherwise carry over into the next test,
        // whatever order the tests run in.
        AMapLocationClient.clearStandInLocation();
        StandInPlace.clearStandInPlaces();
    }

    private static Activity open(LocationBean location) {
        Intent intent = new Intent();
        // A null location adds no extra at all, rather than a null one, and that absence is what
        // keeps the picking mode with ll_nav gone.
        if (location != null) {
            intent.putExtra("locationBean", location);
        }
        // setup() runs the activity through create, start and resume, so the views can be queried
        // as soon as this returns.
        return Robolectric.buildActivity(BankCustomerLocatinActivity.class, intent).setup().get();
    }

    @Test
    public void pickingReturnsTheMapCentreWithItsAddress() {
        // With the device at latitude 30.27 and longitude 120.15, the resolved centre is expected
        // to put "120.15" into addressDesc.
        AMapLocationClient.setStandInLocation(30.27, 120.15, "浙江省", "杭州市", "西湖区", "文三路", "数源大厦", "");
        Activity activity = open(null);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_nav).getVisibility());
        TextView desc = activity.findViewById(R.id.addressDesc);
        // The address arrives after setup returns, so the test waits for the longitude to appear
        // before confirming; confirming earlier would find nothing selected.
        await(() -> desc.getText().toString().contains("120.15"));

        click(activity.findViewById(R.id.btn_ensure));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationBean picked = (LocationBean) shadowOf(activity).getResultIntent().getSerializableExtra(BankCustomerLocatinActivity.EXTRA_LOCATION);
        assertEquals(30.27, picked.getLat(), 1e-9);
        assertEquals(120.15, picked.getLon(), 1e-9);
        // The returned address must be exactly the text the screen showed, not a value formatted
        // separately.
        assertEquals(desc.getText().toString(), picked.getAddress());
    }

    @Test
    public void beforeTheCentreIsResolvedConfirmDoesNothingAndASearchWithoutTipsSaysSo() {
        // Since clearLocation() has run, no device location and no places are set here.
        Activity activity = open(null);
        // No location fix: nothing selected yet.
        click(activity.findViewById(R.id.btn_ensure));
        assertTrue(!activity.isFinishing());

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("西溪湿地");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The place list is empty, so the search produces no tips and the screen reports "无搜索结果"
        // as a toast instead of showing the tip list.
        await(() -> "无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPlaceFoundByPartOfItsNameIsPickedFromThePlacesAroundIt() {
        AMapLocationClient.setStandInLocation(30.27, 120.15, "浙江省", "杭州市", "西湖区", "文三路", "数源大厦", "");
        // Of these three names only "西溪湿地" contains the query "湿地", so the tip list holds exactly
        // one row.
        StandInPlace.setStandInPlaces(
                new StandInPlace("西溪湿地", "天目山路518号", 30.2726, 120.0631, "杭州市"),
                new StandInPlace("蒋村公园", "文二西路", 30.2800, 120.0700, "杭州市"),
                new StandInPlace("西湖", "龙井路1号", 30.2590, 120.1300, "杭州市"));
        Activity activity = open(null);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("湿地");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView tips = activity.findViewById(R.id.lv_auto);
        await(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals(1, tips.getAdapter().getCount());

        // The tip moves the map there; the places within 2 km of it are listed, nearest first.
        shadowOf(tips).performItemClick(0);
        ListView places = activity.findViewById(R.id.lv_data);
        // Around 30.2726, 120.0631, "蒋村公园" is about 1 km off and "西湖" about 6 km east, beyond 2
        // km, so the list holds the tip's own place first and the park second.
        await(() -> places.getAdapter().getCount() == 2);
        // Tapping row 0 returns the nearest place, which is the tip's own place at distance zero.
        shadowOf(places).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationBean picked = (LocationBean) shadowOf(activity).getResultIntent().getSerializableExtra(BankCustomerLocatinActivity.EXTRA_LOCATION);
        assertEquals("西溪湿地", picked.getTitle());
        assertEquals(30.2726, picked.getLat(), 1e-9);
        assertEquals(120.0631, picked.getLon(), 1e-9);
    }

    @Test
    public void anAddressWithCoordinatesOffersNavigationAndBackCancels() {
        // Non-zero coordinates put the screen into navigation mode at once, with nothing to
        // resolve.
        LocationBean address = new LocationBean(120.15, 30.27, "", "");
        address.setAddress("杭州市文三路90号");
        Activity activity = open(address);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_nav).getVisibility());
        assertEquals("杭州市文三路90号", ((TextView) activity.findViewById(R.id.tv_address_nav)).getText().toString());

        click(activity.findViewById(R.id.tv_nav));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_outer_nav).getVisibility());
        // No Gaode map app is installed under Robolectric, so the choice ends in a toast, closes
        // the choice panel and starts nothing.
        click(activity.findViewById(R.id.tv_gaode));
        assertEquals("没有安装高德地图客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_outer_nav).getVisibility());
        // The panel is reopened because the previous choice hid it.
        click(activity.findViewById(R.id.tv_nav));
        click(activity.findViewById(R.id.tv_baidu));
        assertEquals("没有安装百度地图客户端", ShadowToast.getTextOfLatestToast());
        // Neither map choice may start an activity when its app is missing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        // Leaving an address that already had coordinates returns no location, only
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void anAddressWithoutCoordinatesIsReturnedByBackWithItsGeocodedPoint() {
        // The one place's address equals the address passed, so geocoding that address yields
        // 30.2790, 120.1380.
        StandInPlace.setStandInPlaces(new StandInPlace("数源大厦", "杭州市文三路90号", 30.2790, 120.1380, "杭州市"));
        // Zero latitude and longitude count as no coordinates, which makes the screen geocode the
        // address instead of offering navigation.
        LocationBean address = new LocationBean(0.0, 0.0, "", "");
        address.setAddress("杭州市文三路90号");
        Activity activity = open(address);
        TextView desc = activity.findViewById(R.id.addressDesc);
        // 120.1380 is shown as "120.138", so the wait matches the shorter form.
        await(() -> desc.getText().toString().contains("120.138"));
        activity.onBackPressed();
        // Unlike the case with coordinates, back here returns RESULT_OK with the geocoded point
        // and the original address.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        LocationBean back = (LocationBean) shadowOf(activity).getResultIntent().getSerializableExtra(BankCustomerLocatinActivity.EXTRA_LOCATION);
        assertNotNull(back);
        assertEquals("杭州市文三路90号", back.getAddress());
        assertEquals(30.2790, back.getLat(), 1e-9);
        assertEquals(120.1380, back.getLon(), 1e-9);
    }
}
