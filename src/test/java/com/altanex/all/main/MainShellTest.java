/*
 * Covers login and the main screen against the test server. It checks password login, the messages
 * for missing fields and a wrong password, and verify-code login when the app type is the customer
 * user variant. It also checks the main activity loading customer types and switching tabs, the
 * default tabs when the server has no types, and the radar tab's rows and copy button. openLogin
 * starts LoginActivity with both fields filled, and nextStarted pops starts from the application
 * shadow, so each call consumes one. Tests that need a session call login() before starting
 * MainActivity.
 */
package com.altanex.all.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.customerUser.activity.CustomerUserMainActivity;
import com.altanex.all.user.activity.LoginActivity;
import com.altanex.all.constants.AppConstants;
import com.app.all.AppConfig;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Login, main shell, radar tab. */
public class MainShellTest extends JobTest {

    @Override
    protected String data() {
        // One customer type, whose name the home tab shows and whose id is stored in settings. Two
        // radar rows for user u1, whose browType values product and case choose the wording
        // checked in the radar test.
        return "{\"bankCustomerType\":[{\"id\":\"t20\",\"name\":\"已拜访\",\"type\":\"20\"}],"
                + "\"radar\":[{\"id\":\"r1\",\"bankUserId\":\"u1\",\"puHuiWxUserNickName\":\"阿明\",\"puHuiWxUserName\":\"周明\","
                + "\"browName\":\"普惠经营贷\",\"browType\":\"product\",\"browseSeconds\":45,\"browseStartTime\":\"2024-05-06 10:12:00\"},"
                + "{\"id\":\"r2\",\"bankUserId\":\"u1\",\"puHuiWxUserNickName\":\"小李\",\"puHuiWxUserName\":\"李强\","
                + "\"browName\":\"养殖户贷款\",\"browType\":\"case\",\"browseSeconds\":30,\"browseStartTime\":\"2024-05-06 11:00:00\"}]}";
    }

    private Activity openLogin(String account, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        return login;
    }

    private Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void passwordLoginOpensMainScreenAndStoresToken() {
        Activity login = openLogin(ACCOUNT, PASSWORD);
        click(login.findViewById(R.id.tv_login));
        // A one-element array keeps the intent the lambda popped, since popping again would return
        // the next start or null.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(login)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(AppSettings.get(AppSettings.KEY_ACCESS_TOKEN).length() > 0);
    }

    @Test
    public void emptyFieldsAndWrongPasswordGiveTheirMessages() {
        // Checks run in order: empty account first, empty password once an account is set, then
        // empty code after switching to verify-code mode.
        Activity login = openLogin("", "");
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_account)).setText(ACCOUNT);
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.tv_type_verify_code));
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.tv_type_passwd));
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        click(login.findViewById(R.id.tv_login));
        // Waiting for the button to be enabled again lets the server's reply arrive before the
        // toast is read.
        await(() -> login.findViewById(R.id.tv_login).isEnabled());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));
    }

    @Test
    public void verifyCodeLoginOfCustomerUserOpensItsVariant() {
        // appType is a static field on AppConfig; setting it here makes this login take the
        // customer-user path.
        AppConfig.appType = AppConstants.CUSTOMER_USER;
        Activity login = openLogin(ACCOUNT, "");
        click(login.findViewById(R.id.tv_type_verify_code));
        click(login.findViewById(R.id.tv_verify_code));
        // The code is read back from the test server once one exists for the account, then typed
        // into the field.
        await(() -> server.lastVerifyCode(ACCOUNT) != null);
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(server.lastVerifyCode(ACCOUNT));
        click(login.findViewById(R.id.tv_login));
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(login)) != null);
        assertEquals(CustomerUserMainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void mainScreenLoadsDictionariesAndSwitchesTabs() throws Exception {
        login();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragments are added after setup, so the test waits for at least one before reading the
        // screen.
        await(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(shown(main).contains("已拜访"));
        assertTrue(AppSettings.getString(AppSettings.CUSTOMER_TYPES_KEY).contains("t20"));

        // Switching tabs shows the mine fragment and only hides the home one, which stays in the
        // manager.
        click(main.findViewById(R.id.btn_mine));
        await(() -> main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MINE") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MINE").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_HOME").isHidden());
    }

    @Test
    public void mainScreenShowsTheCustomerTabsWhenTheServerHasNoCustomerTypes() throws Exception {
        // The server restarts with empty data so no customer type comes back, yet the home tab
        // still shows 关注 and 推荐.
        stopServer();
        startServer("{}");
        login();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_HOME") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_HOME").isVisible());
        assertTrue(shown(main).contains("关注"));
        assertTrue(shown(main).contains("推荐"));
    }

    @Test
    public void radarTabListsBrowsersAndCopiesNickname() throws Exception {
        login();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        click(main.findViewById(R.id.btn_radar));
        // Radar rows load after the tab is first shown, so the wait covers both the fragment and
        // one row's user name.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_RADAR") != null
                && shown(main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_RADAR").getView()).contains("李强"));
        String rows = shown(main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_RADAR").getView());
        assertTrue(rows.contains("浏览了您分享的产品 普惠经营贷"));
        assertTrue(rows.contains("浏览了您分享的案例 养殖户贷款"));
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_RADAR").getView().findViewById(R.id.recyclerView);
        // Copying row 0 puts its nickname, not its user name, on the clipboard.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_wx_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("阿明", clipboard.getText().toString());
    }
}
