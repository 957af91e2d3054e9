/*
 * Exercises the inspection record list, a customer's camera grid, and the live view for two kinds
 * of device, all against the test server. Each test passes a risk report for customer c1 under the
 * RISKCUSTOMER extra, and the @Before logs in first. The data gives c1 eleven inspections and
 * eleven cameras so each list needs a second page, plus one of each for c2 that must never show.
 * Two online-address records choose the player: dv1 has an accessToken and plays in the ui player,
 * dv2 has only a stream url and plays in the VideoView.
 */
package com.altanex.all.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.altanex.all.JobTest;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.inspection.activity.DeviceOnlineActivity;
import com.altanex.all.inspection.activity.RiskCustomerDeviceListActivity;
import com.altanex.dao.entity.DeviceCameraBankCustomer;
import com.altanex.dao.entity.RiskCustomer;
import com.app.all.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Inspection records, a customer's camera devices, live camera and snapshot. */
public class InspectionJobsTest extends JobTest {

    @Override
    protected String data() {
        // Every entry starts with a comma, and substring(1) below drops the first one. Only i1
        // carries images; the test expects its {server} prefix to come back as server.url().
        StringBuilder inspections = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            inspections.append(",{\"id\":\"i").append(i).append("\",\"bankCustomer\":{\"id\":\"c1\"},\"content\":\"巡视记录").append(i)
                    .append("\",\"inspectionDate\":\"2024-05-01\"").append(i == 1 ? ",\"inspectionImages\":[{\"url\":\"{server}/files/a.jpg\"},{\"url\":\"{server}/files/b.jpg\"}]" : "").append("}");
        }
        StringBuilder devices = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            devices.append(",{\"id\":\"dv").append(i).append("\",\"bankCustomerId\":\"c1\",\"customName\":\"摄像头").append(i).append("\"}");
        }
        // The c2 record comes after the c1 ones, so a list that ignored the customer id would show
        // 别家 on its pages.
        return "{\"inspection\":[" + inspections.substring(1) + ",{\"id\":\"i99\",\"bankCustomer\":{\"id\":\"c2\"},\"content\":\"别家\"}]"
                + ",\"deviceCamera\":[" + devices.substring(1) + ",{\"id\":\"dv99\",\"bankCustomerId\":\"c2\",\"customName\":\"别家摄像头\"}]"
                + ",\"deviceOnlineAddress\":[{\"deviceCameraBankCustomer\":\"dv1\",\"brandPackage\":\"com.hk.ys\",\"previewHdUrl\":\"ezopen://open.ys7.com/E1/1.hd.live\",\"accessToken\":\"at-1\"},"
                + "{\"deviceCameraBankCustomer\":\"dv2\",\"brandPackage\":\"com.lt.yc\",\"previewHdUrl\":\"rtmp://live.example/cam2\"}]}";
    }

    @Before
    public void signIn() throws Exception {
        login();
    }

    /**
     * Parsed from JSON to fill the nested bankCustomer; the id r1 is checked again on the
     * live-view intent.
     */
    private static RiskCustomer report() {
        return JSON.parseObject("{\"id\":\"r1\",\"bankCustomer\":{\"id\":\"c1\",\"name\":\"华丰五金\"}}", RiskCustomer.class);
    }

    /**
     * Scrolls the position into view and idles the main looper so layout creates its view holder;
     * without the idle the holder can be null.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void inspectionsPageOpenPhotosAndDevicesAreBehindTheContract() {
        Activity list = Robolectric.buildActivity(BankCustomerInspectionListActivity.class,
                new Intent().putExtra("RISKCUSTOMER", report())).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The first page holds ten rows; scrolling far past the end loads the eleventh, and the c2
        // record's content must not appear.
        await(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 1000000);
        await(() -> rows.getAdapter().getItemCount() == 11);
        assertTrue(!shown(list).contains("别家"));

        RecyclerView photos = row(rows, 0).findViewById(R.id.list_view);
        // Tapping the first photo of the first record starts the image viewer with that record's
        // urls; index 1 is b.jpg with the server address in front.
        click(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv));
        Intent images = shadowOf(list).getNextStartedActivity();
        ArrayList<?> urls = (ArrayList<?>) images.getSerializableExtra("urls");
        assertEquals(server.url() + "/files/b.jpg", urls.get(1));

        // The device list button is refused with the service-expired message and starts nothing,
        // which is what the test name means by behind the contract.
        click(list.findViewById(R.id.tv_monitor_list));
        assertEquals(AppConstants.SERVICE_EXPIRED_MSG, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void devicesPageAndOpenTheLiveView() {
        Activity grid = Robolectric.buildActivity(RiskCustomerDeviceListActivity.class,
                new Intent().putExtra("RISKCUSTOMER", report())).setup().get();
        RecyclerView cells = grid.findViewById(R.id.recyclerView);
        await(() -> cells.getAdapter().getItemCount() == 10);
        // All ten cells fit on screen, so the grid cannot scroll; a drag past the end is what
        // loads the eleventh.
        dragUp(grid.findViewById(R.id.refreshLayout));
        await(() -> cells.getAdapter().getItemCount() == 11);
        // Cell 0 is dv1, and the live intent must carry both that device and the original report.
        click(row(cells, 0).findViewById(R.id.ll_item));
        Intent live = shadowOf(grid).getNextStartedActivity();
        assertEquals(DeviceOnlineActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("dv1", ((DeviceCameraBankCustomer) live.getSerializableExtra("DEVICE")).getId());
        assertEquals("r1", ((RiskCustomer) live.getSerializableExtra("RISKCUSTOMER")).getId());
    }

    /** Pulls the list up past its end, as a user does to load the next page of a list that fits the screen. */
    private static void dragUp(View refreshLayout) {
        long now = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        // All three events share one downTime, and the pointer moves from y 300 to y 100, a 200
        // pixel pull, before it is released there.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 300, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, 100, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, 100, 0));
    }

    /**
     * Only the id is set on the device; it is the value that matches deviceCameraBankCustomer in
     * the online-address data.
     */
    private static Intent liveIntent(String deviceId) {
        DeviceCameraBankCustomer device = new DeviceCameraBankCustomer();
        device.setId(deviceId);
        return new Intent().putExtra("RISKCUSTOMER", report()).putExtra("DEVICE", device);
    }

    @Test
    public void ezvizDevicePlaysAndCaptures() {
        Activity live = Robolectric.buildActivity(DeviceOnlineActivity.class, liveIntent("dv1")).setup().get();
        ViewGroup player = live.findViewById(R.id.player_ui);
        // Waits until the player's first child is hidden, then checks that the ui player is shown
        // and the VideoView is hidden.
        await(() -> player.getChildAt(0).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.player_ali).getVisibility());
        // The capture reaches the server, and the first deviceCapture record must carry dv1's id.
        click(live.findViewById(R.id.tv_capture));
        await(() -> "抓拍成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("dv1", server.records("deviceCapture").get(0).getString("id"));
    }

    @Test
    public void otherBrandPlaysTheStreamInTheVideoView() {
        Activity live = Robolectric.buildActivity(DeviceOnlineActivity.class, liveIntent("dv2")).setup().get();
        VideoView video = live.findViewById(R.id.player_ali);
        // The stream uri is set after the address loads, so the test waits for a non-null uri
        // before comparing it.
        await(() -> shadowOf(video).getVideoURIString() != null);
        assertEquals("rtmp://live.example/cam2", shadowOf(video).getVideoURIString());
        assertEquals(View.GONE, live.findViewById(R.id.player_ui).getVisibility());
    }
}
