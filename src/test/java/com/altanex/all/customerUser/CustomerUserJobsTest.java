/*
 * Robolectric tests for the customer-user screens. Each test runs after a login as a customer user
 * against a server seeded from data(). It builds the activity under test and drives it with
 * clicks, touch drags and typed text. It then waits for, and checks, what is on screen, the latest
 * toast, the intents started and the records the server stored. The fragment and deviceList
 * helpers look fragments up by tag, so they only work once the activity is set up, which is why
 * openMain waits for the home fragment and its first rows before returning.
 */
package com.altanex.all.customerUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.customerUser.activity.CustomerUserDeviceOnlineActivity;
import com.altanex.all.customerUser.activity.CustomerUserMainActivity;
import com.altanex.all.customerUser.activity.CustomerUserSettingActivity;
import com.altanex.all.user.activity.LoginActivity;
import com.altanex.dao.entity.BankCustomerUserDevice;
import com.app.all.AppConfig;
import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Customer-user main shell, my devices, device live view, mine, settings. */
public class CustomerUserJobsTest extends JobTest {

    /**
     * Seeds one user, eleven devices and online addresses for only the first two cameras. The
     * first page of the list shows ten of the devices, so a load-more adds exactly one row. Camera
     * c1 gets an ezopen URL and an access token, while c2 gets an rtmp URL, which is how the
     * live-view test tells the two players apart.
     */
    @Override
    protected String data() {
        StringBuilder devices = new StringBuilder();
        // A comma goes before every device but the first, so the eleven objects join into one
        // valid JSON array, d1/c1 through d11/c11.
        for (int i = 1; i <= 11; i++) {
            devices.append(i > 1 ? "," : "").append("{\"id\":\"d").append(i).append("\",\"deviceCustomerName\":\"门店")
                    .append(i).append("\",\"deviceCameraBankCustomerId\":\"c").append(i).append("\"}");
        }
        // The user's account and password are the inherited ACCOUNT and PASSWORD. The {server}
        // token in the avatar path comes back as the server's url, as
        // mainShellShowsDevicesThenMine asserts.
        return "{\"users\":[{\"id\":\"u1\",\"account\":\"" + ACCOUNT + "\",\"password\":\"" + PASSWORD
                + "\",\"name\":\"张晓明\",\"header\":\"{server}/files/h1.png\"}],"
                + "\"customerDevice\":[" + devices + "],"
                + "\"deviceOnlineAddress\":[{\"deviceCameraBankCustomer\":\"c1\",\"brandPackage\":\"com.hk.ys\",\"previewHdUrl\":\"ezopen://hd/c1\",\"accessToken\":\"at1\"},"
                + "{\"deviceCameraBankCustomer\":\"c2\",\"brandPackage\":\"com.lt.yc\",\"previewHdUrl\":\"rtmp://live/c2\"}]}";
    }

    @Before
    public void customerUser() throws Exception {
        // The app type is set before login() so that the sign-in and every activity the test
        // builds see the customer-user type.
        AppConfig.appType = AppConstants.CUSTOMER_USER;
        login();
    }

    /**
     * Returns null until the activity's fragment manager holds a fragment with that tag.
     */
    private static Fragment fragment(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView deviceList(FragmentActivity main) {
        // Dereferences the home fragment and its view, so it throws if called too early. In
        // openMain's await, the && makes sure the null check on the fragment runs first.
        return fragment(main, "FRAGMENT_HOME").getView().findViewById(R.id.lv_devices);
    }

    private FragmentActivity openMain() {
        // setup() takes the activity through create, start and resume. The device list fills
        // afterwards, so the await holds until the adapter has at least one row.
        FragmentActivity main = Robolectric.buildActivity(CustomerUserMainActivity.class).setup().get();
        await(() -> fragment(main, "FRAGMENT_HOME") != null && deviceList(main).getAdapter().getItemCount() > 0);
        return main;
    }

    /** A finger drag over the view from one height to another, as a user pulls a list. */
    private static void drag(View view, float fromY, float toY) {
        // All three events share one down time and step 50 ms apart at x = 50, so the view sees a
        // single gesture. drag(v, 300, 100) moves the finger up 200 px, which these tests use to
        // load more. drag(v, 100, 300) moves it down, which they use to refresh.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    /**
     * Sets only the camera id, which picks the online address, and the name, which the live view
     * puts on screen.
     */
    private static BankCustomerUserDevice device(String cameraId, String name) {
        BankCustomerUserDevice device = new BankCustomerUserDevice();
        device.setDeviceCameraBankCustomerId(cameraId);
        device.setDeviceCustomerName(name);
        return device;
    }

    @Test
    public void mainShellShowsDevicesThenMine() {
        FragmentActivity main = openMain();
        assertTrue(shown(main).contains("门店1"));
        // the user's info, loaded at start, gives the name and avatar that the mine tab shows
        await(() -> "张晓明".equals(AppSettings.get("userName")));
        // The stored avatar url is the seeded path with {server} replaced, for example
        // server.url() followed by /files/h1.png.
        assertEquals(server.url() + "/files/h1.png", AppSettings.get(AppSettings.KEY_HEADER_URL));

        // Switching tabs hides one tagged fragment and shows the other, and both stay in the
        // fragment manager, so fragment() still finds the hidden home fragment.
        click(main.findViewById(R.id.btn_mine));
        assertTrue(fragment(main, "FRAGMENT_MINE").isVisible());
        assertTrue(shown(fragment(main, "FRAGMENT_MINE").getView()).contains("张晓明"));
        assertTrue(fragment(main, "FRAGMENT_HOME").isHidden());
        click(main.findViewById(R.id.btn_home));
        assertTrue(fragment(main, "FRAGMENT_HOME").isVisible());
    }

    @Test
    public void deviceListPagesAndOpensTheTappedDevice() {
        FragmentActivity main = openMain();
        RecyclerView list = deviceList(main);
        // First page: ten of the eleven devices. Dragging up by 200 px over the refresh layout
        // fetches the next page, which holds the one device left.
        assertEquals(10, list.getAdapter().getItemCount());
        drag(fragment(main, "FRAGMENT_HOME").getView().findViewById(R.id.refreshLayout), 300, 100);
        await(() -> list.getAdapter().getItemCount() == 11);

        // Adapter position 1 is the second device, d2 with camera c2, so the started intent's
        // DEVICE extra must carry c2.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item));
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(CustomerUserDeviceOnlineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", ((BankCustomerUserDevice) next.getSerializableExtra("DEVICE")).getDeviceCameraBankCustomerId());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() {
        FragmentActivity main = openMain();
        RecyclerView list = deviceList(main);
        SmartRefreshLayout refresh = fragment(main, "FRAGMENT_HOME").getView().findViewById(R.id.refreshLayout);
        // The up drag appends page two (11 rows). The down drag then reloads page one and replaces
        // the list (10 rows) rather than appending to it.
        drag(refresh, 300, 100);
        await(() -> list.getAdapter().getItemCount() == 11);
        drag(refresh, 100, 300);
        await(() -> list.getAdapter().getItemCount() == 10);
    }

    private Activity openDevice(BankCustomerUserDevice device) {
        // Starts the live view straight from an intent so each test chooses the camera id, without
        // going through the device list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerUserDeviceOnlineActivity.class);
        intent.putExtra(CustomerUserDeviceOnlineActivity.EXTRA_DEVICE, device);
        return Robolectric.buildActivity(CustomerUserDeviceOnlineActivity.class, intent).setup().get();
    }

    @Test
    public void deviceLiveViewPlaysTheStreamOfItsBrand() {
        // Camera c1's address has brand package com.hk.ys and an ezopen URL, so player_ali ends up
        // hidden and player_ui visible. Camera c2, with com.lt.yc and an rtmp URL, gives the
        // reverse.
        Activity ezviz = openDevice(device("c1", "门店1"));
        assertTrue(shown(ezviz).contains("门店1"));
        await(() -> ezviz.findViewById(R.id.player_ali).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, ezviz.findViewById(R.id.player_ui).getVisibility());

        Activity ali = openDevice(device("c2", "门店2"));
        await(() -> ali.findViewById(R.id.player_ui).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, ali.findViewById(R.id.player_ali).getVisibility());
    }

    @Test
    public void minePicksAvatarUploadsItAndOpensSettings() throws Exception {
        FragmentActivity main = openMain();
        click(main.findViewById(R.id.btn_mine));
        View mine = fragment(main, "FRAGMENT_MINE").getView();
        // The avatar tap opens a source dialog, and its select-photos entry starts a picker for a
        // result on the main activity.
        click(mine.findViewById(R.id.iv_head));
        Dialog source = ShadowDialog.getLatestDialog();
        click(source.findViewById(R.id.tv_select_photos));

        // The picker never runs. The test takes its intent and answers it with RESULT_OK and a
        // three-byte temp file as data, which the mine page then uploads.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After the upload toast, the stored header url lies under the server's /files/ path and
        // equals the user record's header. The new avatar therefore reached both the local
        // settings and the server.
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String header = AppSettings.get(AppSettings.KEY_HEADER_URL);
        assertTrue(header.startsWith(server.url() + "/files/"));
        assertEquals(header, server.records("users").get(0).getString("header"));

        // a pull on the page ends, so the next pull starts again
        SmartRefreshLayout refresh = mine.findViewById(R.id.refreshLayout);
        drag(refresh, 100, 300);
        // A true result means the layout accepted a fresh refresh right after the down drag.
        assertTrue(refresh.autoRefresh());

        click(mine.findViewById(R.id.tv_settings));
        assertEquals(CustomerUserSettingActivity.class.getName(),
                shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Casts without a check, so the id must name an EditText in the activity's layout. The text is
     * set in one call, not typed key by key.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void settingsChangesPasswordAndLogsOut() {
        // Built on its own rather than from the main shell. The old password given is the seeded
        // PASSWORD, so the server accepts the change.
        Activity settings = Robolectric.buildActivity(CustomerUserSettingActivity.class).setup().get();
        type(settings, R.id.et_old_password, PASSWORD);
        type(settings, R.id.et_new_password, "654321");
        type(settings, R.id.et_confirm_password, "654321");
        click(settings.findViewById(R.id.tv_submit));
        await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's user record holds the new password only after a successful change.
        assertEquals("654321", server.records("users").get(0).getString("password"));

        // Logout starts the login screen, leaves the access token as an empty string and finishes
        // the settings activity.
        click(settings.findViewById(R.id.tv_logout));
        Intent next = shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", AppSettings.get(AppSettings.KEY_ACCESS_TOKEN));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void passwordFormChecksItsFieldsAndShowsTheServersRefusal() {
        // The form checks its fields in order and reports only the first failure: an empty old
        // password, then an empty new password, then a confirm that differs (654321 against
        // 654322). Only a form that passes all three reaches the server.
        Activity settings = Robolectric.buildActivity(CustomerUserSettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_submit));
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(settings, R.id.et_old_password, "wrong");
        click(settings.findViewById(R.id.tv_submit));
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(settings, R.id.et_new_password, "654321");
        type(settings, R.id.et_confirm_password, "654322");
        click(settings.findViewById(R.id.tv_submit));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(settings, R.id.et_confirm_password, "654321");
        click(settings.findViewById(R.id.tv_submit));
        // "wrong" passes the local checks, but the server refuses it. Its message becomes the
        // toast, the stored password stays PASSWORD and the screen stays open.
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PASSWORD, server.records("users").get(0).getString("password"));
        assertFalse(settings.isFinishing());
    }
}
