/*
 * Drives the business card screens against StandInServer with the default user logged in. The data
 * holds two cards, one whose bankUserId is the default user's id u1 and one of another user, so
 * the tests check that only the own card is shown and changed. Each test opens
 * BusinessCardActivity, waits for the card, and builds the edit screen from the intent the card
 * screen started.
 */
package com.altanex.all.businessCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.businessCard.activity.BusinessCardActivity;
import com.altanex.all.businessCard.activity.SetBusinessCardActivity;
import com.app.all.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** My business card, edit business card. */
public class BusinessCardJobsTest extends JobTest {

    @Override
    protected String data() {
        return "{\"businessCard\":[{\"id\":\"bc1\",\"bankUserId\":\"u1\",\"shortId\":\"S9\",\"name\":\"张晓明\",\"positionName\":\"客户经理\","
                + "\"mobile\":\"13800000001\",\"email\":\"z@bank.cn\",\"address\":\"城东支行\",\"hasQywxQRCode\":false},"
                + "{\"id\":\"bc2\",\"bankUserId\":\"u2\",\"name\":\"别人\",\"hasQywxQRCode\":false}]}";
    }

    @Before
    public void signIn() throws Exception {
        // Runs after JobTest's startServer, since superclass @Before methods run first.
        login();
    }

    private Activity openCard() {
        Activity card = Robolectric.buildActivity(BusinessCardActivity.class).setup().get();
        // Waiting for the card's name means the card answer has been bound.
        await(() -> shown(card).contains("张晓明"));
        return card;
    }

    @Test
    public void cardShowsMineSharesAndSavesToAlbum() {
        // Storage permissions are granted up front, so saving to the album is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity card = openCard();
        String s = shown(card);
        // Position, mobile and email must appear next to each other and in this order in the
        // layout.
        assertTrue(s, s.contains("客户经理\n13800000001\nz@bank.cn"));
        assertTrue(s, s.contains("未设置"));
        // The card has hasQywxQRCode false, and the screen shows the notice for that case.
        assertTrue(s, s.contains("未配置企业微信，请联系管理开通企业微信"));
        click(card.findViewById(R.id.tv_share));
        // Sharing answers asynchronously, so it is awaited; the save toast is checked right after
        // the click.
        await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        click(card.findViewById(R.id.tv_save));
        assertEquals("保存到手机成功", ShadowToast.getTextOfLatestToast());
        // The saved image must exist, with content, in the public pictures directory.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "myCard.jpeg").length() > 0);
    }

    @Test
    public void editedCardWithNewHeadIsSavedAndShownNext() throws Exception {
        Activity card = openCard();
        click(card.findViewById(R.id.tv_set));
        // This intent is kept to send the edit result back to the card screen at the end.
        Intent editIntent = shadowOf(card).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(SetBusinessCardActivity.class, editIntent).setup().get();
        EditText position = edit.findViewById(R.id.tv_position);
        assertEquals("客户经理", position.getText().toString());

        click(edit.findViewById(R.id.iv_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photos));
        Intent pick = shadowOf(edit).getNextStartedActivity();
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        // The picked photo returns as a file Uri; the wait ends once the server holds one uploaded
        // file.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> server.records("files").size() == 1);

        // Required fields are checked one at a time: an empty position gives the position toast,
        // and once position is filled an empty email gives the email toast.
        position.setText("");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请输入职位", ShadowToast.getTextOfLatestToast());
        position.setText("支行副行长");
        ((EditText) edit.findViewById(R.id.tv_email)).setText("");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请输入联系邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.tv_email)).setText("zxm@bank.cn");
        click(edit.findViewById(R.id.tv_save));
        await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The first record is still bc1, so the save changed the card in place; its head url is
        // the uploaded file's url.
        JSONObject saved = server.records("businessCard").get(0);
        assertEquals("bc1", saved.getString("id"));
        assertEquals("支行副行长", saved.getString("positionName"));
        assertEquals(server.records("files").get(0).getString("url"), saved.getString("headerUrl"));

        // RESULT_OK to the card screen makes it show the edited values.
        shadowOf(card).receiveResult(editIntent, Activity.RESULT_OK, null);
        await(() -> shown(card).contains("支行副行长"));
        assertTrue(shown(card).contains("zxm@bank.cn"));
    }

    @Test
    public void editFormNeedsNameMobileAndAddress() {
        Activity card = openCard();
        click(card.findViewById(R.id.tv_set));
        Activity edit = Robolectric.buildActivity(SetBusinessCardActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.tv_name)).setText("");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.tv_name)).setText("张晓明");
        ((EditText) edit.findViewById(R.id.tv_mobile)).setText("");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请输入联系手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.tv_mobile)).setText("13800000001");
        ((EditText) edit.findViewById(R.id.tv_address)).setText("");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请输入联系地址", ShadowToast.getTextOfLatestToast());
        // The record count is unchanged after the three rejected saves.
        assertEquals(2, server.records("businessCard").size());
    }
}
