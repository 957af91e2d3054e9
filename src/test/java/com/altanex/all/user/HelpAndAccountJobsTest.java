/*
 * Covers the help PDF screen, the help web page, the bank user picker and password reset by SMS
 * code. The help PDF is downloaded through FileDownloader: first from an address in the system
 * config that the server lacks, then from the default address where the server has the file. The
 * reset screen is reached from the login screen, and both a full reset and each form check are
 * exercised against the stub server's stored password. data() seeds two users and a small PDF, and
 * the helpers bind the downloader, type into fields and pump the main looper while waiting.
 */
package com.altanex.all.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.user.activity.BankUserSearchOnlyActivity;
import com.altanex.all.user.activity.LoginActivity;
import com.altanex.all.user.activity.SmsUpdatePwdActivity;
import com.altanex.all.user.activity.UserHelpPDFActivity;
import com.altanex.all.user.activity.UserHelpWebActivity;
import com.altanex.dao.entity.BankUser;
import com.altanex.utils.SDUtils;
import com.app.all.R;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Help PDF, help web page, bank user picker, reset password by SMS code. */
public class HelpAndAccountJobsTest extends JobTest {

    @Override
    protected String data() {
        // u1 uses the base class's ACCOUNT and PASSWORD, so login() and the reset tests act on it
        // at index 0; u2 sits at picker position 1. The file text is a minimal PDF with two /Type
        // /Page objects, which the saved copy is later checked for.
        return "{\"users\":[{\"id\":\"u1\",\"account\":\"" + ACCOUNT + "\",\"password\":\"" + PASSWORD + "\",\"name\":\"张晓明\",\"officeName\":\"城东支行\"},"
                + "{\"id\":\"u2\",\"account\":\"13800000002\",\"password\":\"x\",\"name\":\"王强\",\"officeName\":\"城西支行\"}],"
                + "\"files\":[{\"name\":\"appHelp.pdf\",\"path\":\"/help/appHelp.pdf\","
                + "\"text\":\"%PDF-1.4\\n1 0 obj << /Type /Pages /Count 2 >>\\n2 0 obj << /Type /Page >>\\n3 0 obj << /Type /Page >>\\n%%EOF\"}]}";
    }

    /** The help screen with storage allowed and the downloader's service (its own process on a device) bound. */
    private Activity openHelpPdf() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // Only the separate-process service is registered here, because on a device the downloader
        // runs that service in its own process.
        IBinder service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        // The explicit Intent constructor set the component, so the binder is registered under
        // exactly the name the downloader binds.
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service);
        return Robolectric.buildActivity(UserHelpPDFActivity.class).setup().get();
    }

    /** As await, with the main looper's clock running: the downloader posts its callbacks with a delay. */
    private static void awaitWithClock(BooleanSupplier condition) {
        await(() -> {
            // Each poll advances the main looper by 50 ms before the condition is checked again.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /**
     * One test: the downloader keeps its service for the whole process, as on a device. A help
     * address set in the system config is used first; the default one is on the server.
     */
    @Test
    public void helpGuideDownloadsThePdfFromTheServerAndShowsIt() throws Exception {
        login();
        // A type_app_helper entry points the help address at missing.pdf on the stub server, which
        // the screen must try first and fail on with an error toast.
        AppSettings.putString(AppSettings.SYSTEM_CONFIG_KEY, "[{\"keyType\":\"type_app_helper\",\"keyValue\":\""
                + server.url() + "/help/missing.pdf\"}]");
        Activity missing = openHelpPdf();
        awaitWithClock(() -> "请求操作指南异常".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed download the viewer stays disabled.
        assertFalse(missing.findViewById(R.id.pdfView).isEnabled());

        // With the config emptied, the screen falls back to the default address, where the server
        // serves /help/appHelp.pdf.
        AppSettings.putString(AppSettings.SYSTEM_CONFIG_KEY, "");
        // Clearing toasts makes the later assertNull prove that the second screen raised none.
        ShadowToast.reset();
        // Built without openHelpPdf: the permissions and the service bound for the first screen
        // stay in place for the whole test.
        Activity help = Robolectric.buildActivity(UserHelpPDFActivity.class).setup().get();
        View pdf = help.findViewById(R.id.pdfView);
        // the dialog closes when the viewer has read the pages; a bad file would toast instead
        awaitWithClock(() -> pdf.isEnabled() && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The PDF is saved under SDUtils.getPDFPath() with the name from the server's file record.
        File saved = new File(SDUtils.getPDFPath(), "appHelp.pdf");
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).contains("/Type /Page"));
    }

    @Test
    public void helpWebPageShowsItsTitleAndLoadsNothing() {
        Activity web = Robolectric.buildActivity(UserHelpWebActivity.class).setup().get();
        assertTrue(shown(web).contains("app操作指南"));
        // The WebView is the first child of the simpleWebView container.
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.simpleWebView)).getChildAt(0);
        // A null last URL means the page loaded nothing.
        assertNull(shadowOf(view).getLastLoadedUrl());
        click(web.findViewById(R.id.back));
        assertTrue(web.isFinishing());
    }

    @Test
    public void userPickerListsBankUsersAndReturnsTheTappedOne() throws Exception {
        login();
        Activity picker = Robolectric.buildActivity(BankUserSearchOnlyActivity.class).setup().get();
        // Waits for u2's name, which appears only once the user list has loaded.
        await(() -> shown(picker).contains("王强"));
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Position 1 is u2; the tap must land on the row's rl_item view.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked user comes back under the "BankUser" extra, and its id shows which row was
        // tapped.
        assertEquals("u2", ((BankUser) shadowOf(picker).getResultIntent().getSerializableExtra("BankUser")).getId());
        assertTrue(picker.isFinishing());
    }

    private Activity openResetFromLogin() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_find_passwd));
        // The reset screen must be started by the login screen's tv_find_passwd link.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SmsUpdatePwdActivity.class.getName(), next.getComponent().getClassName());
        // Built from the very intent the login screen started, so any extras it carries reach the
        // reset screen.
        return Robolectric.buildActivity(SmsUpdatePwdActivity.class, next).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void passwordIsResetWithTheSmsCode() {
        Activity reset = openResetFromLogin();
        type(reset, R.id.et_account, ACCOUNT);
        click(reset.findViewById(R.id.tv_verify_code));
        // The reset must wait for the success toast, because the code can only be read from the
        // server after it has been sent.
        await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // lastVerifyCode gives the code the stub server issued for ACCOUNT.
        type(reset, R.id.et_verify_code, server.lastVerifyCode(ACCOUNT));
        type(reset, R.id.et_password, "abc789");
        type(reset, R.id.et_password_confirm, "abc789");
        click(reset.findViewById(R.id.tv_confirm));
        await(reset::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // Record 0 is u1, whose stored password must now be the new one.
        assertEquals("abc789", server.records("users").get(0).getString("password"));
    }

    @Test
    public void resetFormChecksItsFieldsAndTheCode() {
        Activity reset = openResetFromLogin();
        // With the account empty the request is refused at once with a prompt, so no wait is
        // needed.
        click(reset.findViewById(R.id.tv_verify_code));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_account, ACCOUNT);
        click(reset.findViewById(R.id.tv_confirm));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The checks run in order: code, then new password, then match. Each click fills one more
        // field to reach the next message.
        type(reset, R.id.et_verify_code, "000000");
        click(reset.findViewById(R.id.tv_confirm));
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_password, "abc789");
        type(reset, R.id.et_password_confirm, "abc780");
        click(reset.findViewById(R.id.tv_confirm));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // Once every field passes, the form reaches the server. No code was requested in this
        // test, so "000000" is rejected there.
        type(reset, R.id.et_password_confirm, "abc789");
        click(reset.findViewById(R.id.tv_confirm));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected code must leave u1's stored password unchanged.
        assertEquals(PASSWORD, server.records("users").get(0).getString("password"));
    }
}
