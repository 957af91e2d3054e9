/*
 * Tests the mine tab inside MainActivity and MineFragment hosted on its own. It checks the screens
 * the tab opens, avatar upload, the score-off layout, settings with password change and logout,
 * and the contact screen. openMineTab logs in, shows the tab, waits for the score to load and
 * stores the activity in main, which nextStarted reads from. data() seeds the rank for u1, a
 * customer type and the contact entries of the system config.
 */
package com.altanex.all.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.main.MainActivity;
import com.altanex.all.score.activitiy.VisitSocreActivity;
import com.altanex.all.user.activity.ContactUsActivity;
import com.altanex.all.user.activity.LoginActivity;
import com.altanex.all.user.activity.UserHelpPDFActivity;
import com.altanex.all.user.fragment.MineFragment;
import com.altanex.dao.entity.UserRank;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** Mine tab, older mine tab, settings, contact us. */
public class MineJobsTest extends JobTest {

    @Override
    protected String data() {
        // u1 has score 87 and rank 3, which the tab must show. The three systemConfig entries give
        // the phone, address and email that the contact screen shows.
        return "{\"bankCustomerType\":[{\"id\":\"t20\",\"name\":\"已拜访\",\"type\":\"20\"}],"
                + "\"userRank\":[{\"userId\":\"u1\",\"score\":87,\"rank\":3},{\"userId\":\"u2\",\"score\":120,\"rank\":1}],"
                + "\"systemConfig\":[{\"id\":\"1\",\"keyType\":\"contacts_telphone\",\"keyValue\":\"4008001234\"},"
                + "{\"id\":\"2\",\"keyType\":\"contacts_address\",\"keyValue\":\"杭州市西湖区文三路90号\"},"
                + "{\"id\":\"3\",\"keyType\":\"contacts_email\",\"keyValue\":\"service@bank.example\"}]}";
    }

    /**
     * Set by openMineTab and by the score-off test; nextStarted reads the application's
     * started-activity queue through it, so it must be set first.
     */
    private FragmentActivity main;

    /** The main screen after login, with the mine tab shown. */
    private View openMineTab() throws Exception {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The mine button is only tapped once the home fragment has been added.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_HOME") != null);
        click(main.findViewById(R.id.btn_mine));
        Fragment[] mine = new Fragment[1];
        // Waits until the mine fragment exists, has a view and shows "8.7". The test takes that
        // text as the sign that the score for u1's 87 has loaded.
        await(() -> (mine[0] = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MINE")) != null
                && mine[0].getView() != null && shown(mine[0].getView()).contains("8.7"));
        return mine[0].getView();
    }

    private Intent nextStarted() {
        // Each call removes one intent from the application-wide queue, so calls must follow the
        // clicks one for one.
        return shadowOf(main.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mineTabShowsUserAndScoreAndOpensItsScreens() throws Exception {
        View mine = openMineTab();
        assertTrue(shown(mine).contains("张晓明"));
        assertTrue(shown(mine).contains("城东支行"));
        // The tab must show u1's rank of 3.
        assertTrue(shown(mine).contains("3"));

        click(mine.findViewById(R.id.tv_visit_score));
        Intent score = nextStarted();
        assertEquals(VisitSocreActivity.class.getName(), score.getComponent().getClassName());
        // The score screen gets u1's UserRank, score 87, as an extra.
        assertEquals(87, ((UserRank) score.getSerializableExtra(VisitSocreActivity.USER_RANK_KEY)).getScore());
        click(mine.findViewById(R.id.tv_settings));
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(mine.findViewById(R.id.us_contact));
        assertEquals(ContactUsActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(mine.findViewById(R.id.tv_pdf_help));
        assertEquals(UserHelpPDFActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pickedAvatarIsUploadedAndSavedAsUserHeader() throws Exception {
        View mine = openMineTab();
        click(mine.findViewById(R.id.iv_head));
        // The avatar tap opens a dialog, and its tv_select_photos button starts the picker for a
        // result.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photos));
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        File photo = new File(main.getFilesDir(), "me.jpg");
        // A few bytes written to the app's files directory make the file that the picker returns
        // by uri.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // receiveResult hands the picked uri back to the activity as an OK result, which starts
        // the upload.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the upload, u1's header on the server must be a URL under the server's /files/
        // path, and the same value must be kept locally in USER_HEADER.
        String header = server.records("users").get(0).getString("header");
        assertTrue(header.startsWith(server.url() + "/files/"));
        assertEquals(header, AppSettings.getString(AppSettings.USER_HEADER));
        // The uploaded file is recorded with type userHeader.
        assertEquals("userHeader", server.records("files").get(0).getString("type"));
    }

    @Test
    public void olderMineTabMenuOpensSettingsAndBlocksTheRestWithoutContract() throws Exception {
        // openMineTab is called only for its login and its loaded data; the fragment under test is
        // then hosted in a bare FragmentActivity.
        openMineTab();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view exists before the wait begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        await(() -> shown(host).contains("系统设置") && shown(host).contains("8.7"));
        assertTrue(shown(host).contains("走访积分"));
        RecyclerView menus = host.findViewById(R.id.rv_menus);

        // The last menu item opens settings.
        click(menus.findViewHolderForAdapterPosition(menus.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.item));
        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The first item is refused with the expired-service toast and starts no activity.
        click(menus.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item));
        assertEquals(AppConstants.SERVICE_EXPIRED_MSG, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void scoreBlockHidesAndMenuOffersRankingWhenScoringIsOff() throws Exception {
        // Sets scoreEnable to false on u1 on the server before login, so the session sees scoring
        // turned off.
        Map<String, Object> user = new HashMap<>();
        user.put("id", "u1");
        user.put("scoreEnable", false);
        server.put("users", user);
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_HOME") != null);
        click(main.findViewById(R.id.btn_mine));
        await(() -> main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MINE") != null
                && main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MINE").getView() != null);
        View mine = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MINE").getView();
        // With scoring off, the score block and the visit-score link are both hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_user_score).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_visit_score).getVisibility());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        await(() -> shown(host).contains("系统设置"));
        assertFalse(shown(host).contains("走访积分"));
        assertTrue(shown(host).contains("积分排名")); // the score slot shows the ranking instead
    }

    private static void typeInDialog(String text) {
        // Each call types into the newest dialog and confirms it. The change-password flow calls
        // it twice, first for the old password and then for the new one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText(text);
        click(dialog.findViewById(R.id.btn_confirm));
    }

    private Activity openSettings() throws Exception {
        View mine = openMineTab();
        click(mine.findViewById(R.id.tv_settings));
        // The settings screen is built from the intent the mine tab started.
        return Robolectric.buildActivity(SettingActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void settingsChangePasswordChecksOldOneAndLogoutReturnsToLogin() throws Exception {
        Activity settings = openSettings();
        click(settings.findViewById(R.id.pwd_update));
        // A wrong old password must be refused by the server.
        typeInDialog("wrong");
        typeInDialog("654321");
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused change leaves the stored password as PASSWORD.
        assertEquals(PASSWORD, server.records("users").get(0).getString("password"));

        click(settings.findViewById(R.id.pwd_update));
        typeInDialog(PASSWORD);
        typeInDialog("654321");
        await(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("654321", server.records("users").get(0).getString("password"));

        click(settings.findViewById(R.id.tv_logout));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logout opens login with FLAG_ACTIVITY_CLEAR_TASK set, clears the access token and
        // finishes settings.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", AppSettings.get(AppSettings.KEY_ACCESS_TOKEN));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void contactUsShowsConfiguredContactsAndDialsThePhone() throws Exception {
        View mine = openMineTab();
        click(mine.findViewById(R.id.us_contact));
        Activity contact = Robolectric.buildActivity(ContactUsActivity.class, nextStarted()).setup().get();
        assertTrue(shown(contact).contains("杭州市西湖区文三路90号"));
        assertTrue(shown(contact).contains("service@bank.example"));

        click(contact.findViewById(R.id.tv_telphone));
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the configured contacts_telphone value as a tel: URI.
        assertEquals("tel:4008001234", dial.getData().toString());
        // Dialing leaves the contact screen open.
        assertFalse(contact.isFinishing());
    }
}
