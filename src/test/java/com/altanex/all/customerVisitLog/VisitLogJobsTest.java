/*
 * Robolectric tests for writing visit logs and browsing their history, each run after a login
 * against a server seeded from data(). Visit types are cached in the settings before each test,
 * and the add form builds its type choices from that cache. Tests build the add/edit form, the
 * customer detail hub or the history list with intent extras, fill fields, pick photos through
 * pickPhoto and save. They then read the saved log, its uploaded files and its images back from
 * the server's records. withText finds a type option by its label so a test can click it.
 */
package com.altanex.all.customerVisitLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.customerVisitLog.activity.AddBankCustomerVisitLogActivity;
import com.altanex.all.customerVisitLog.activity.BankCustomerVisitLogHistoryListActivity;
import com.altanex.all.image.ImagesActivity;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankCustomerVisitLog;
import com.altanex.dao.entity.FyjfFile;
import com.app.all.R;
import com.iflytek.cloud.ui.RecognizerDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

/** Add or edit a visit log, visit log history. */
public class VisitLogJobsTest extends JobTest {

    /**
     * Seeds eleven logs, v1 to v11, for customers c1 to c11. Only v1 has type t2, so filtering on
     * t2 leaves exactly one row.
     */
    @Override
    protected String data() {
        StringBuilder logs = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            // The day is i % 9 + 1, which always lies from 1 to 9, so a single digit after the
            // fixed 0 keeps the date well-formed. For example, i = 10 gives day 2.
            logs.append(i > 1 ? "," : "").append("{\"id\":\"v").append(i).append("\",\"bankCustomerId\":\"c").append(i)
                    .append("\",\"bankCustomerName\":\"客户").append(i).append("\",\"content\":\"走访记录").append(i)
                    .append("\",\"visitTypeId\":\"").append(i == 1 ? "t2" : "t1").append("\",\"createDate\":\"2024-05-0").append(i % 9 + 1).append(" 10:00:00\"}");
        }
        return "{\"visitLog\":[" + logs + "]}";
    }

    @Before
    public void cacheVisitTypes() throws Exception {
        login();
        // Caches two visit types, t1 and t2, by name. The tests click these names on the form and
        // expect the matching id in the saved log.
        AppSettings.save(AppSettings.KEY_VISIT_TYPES, "[{\"id\":\"t1\",\"name\":\"电话拜访\"},{\"id\":\"t2\",\"name\":\"上门拜访\"}]");
    }

    /**
     * Customer c1 matches v1's bankCustomerId, so the detail hub for this customer lists v1.
     */
    private static BankCustomer customer() {
        BankCustomer customer = new BankCustomer();
        customer.setId("c1");
        customer.setName("客户1");
        return customer;
    }

    /**
     * Depth-first search in child order: a view is tested before its children, and the first
     * TextView whose characters equal text wins. Returns null when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the camera tile, picks from the gallery and hands back an image file. */
    public static void pickPhoto(Activity activity, RecyclerView photos) throws IOException {
        // The camera tile is the adapter's last item. Scrolling to it and idling the main looper
        // lays it out so that findViewHolderForAdapterPosition returns a holder rather than null.
        photos.scrollToPosition(photos.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder tile = photos.findViewHolderForAdapterPosition(photos.getAdapter().getItemCount() - 1);
        click(tile.itemView.findViewById(R.id.iv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_photos));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Answers the picker with RESULT_OK and the temp file's uri as data, which the form adds
        // as a photo to upload on save.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void addVisitLogWithVoicePhotoAndTypeSavesIt() throws Exception {
        // The microphone permission is granted up front so that tapping tv_speech leads to
        // recognition without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity add = Robolectric.buildActivity(AddBankCustomerVisitLogActivity.class,
                new Intent().putExtra("bankCustomer", customer())).setup().get();
        EditText content = add.findViewById(R.id.et_content);
        content.setText("看了厂房");
        // Sets the text the recognizer dialog returns. The click on tv_speech must append it to
        // the content already typed, as the await checks.
        RecognizerDialog.setStandInText("，谈了贷款");
        click(add.findViewById(R.id.tv_speech));
        await(() -> content.getText().toString().contains("谈了贷款"));
        click(withText(add.findViewById(R.id.cb_visit_types), "电话拜访"));
        pickPhoto(add, add.findViewById(R.id.lv_photos));

        // Saving uploads the photo first (one file record). It then stores the log with the chosen
        // type's name in brackets before the content, for example "[电话拜访] 看了厂房，谈了贷款", with type id
        // t1 and the uploaded url in visitImages.
        click(add.findViewById(R.id.tv_save));
        await(add::isFinishing);
        assertEquals("上传日志成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(1, server.records("files").size());
        // get(0) is the new log, which sits ahead of the eleven seeded ones.
        JSONObject saved = server.records("visitLog").get(0);
        assertEquals("[电话拜访] 看了厂房，谈了贷款", saved.getString("content"));
        assertEquals("c1", saved.getString("bankCustomerId"));
        assertEquals("t1", saved.getString("visitTypeId"));
        assertEquals(server.records("files").get(0).getString("url"),
                saved.getJSONArray("visitImages").getJSONObject(0).getString("url"));
    }

    @Test
    public void editKeepsItsPhotosAndSwapsTheTypePrefix() {
        // Builds an existing log, v1 of type t2, with one image already on the server, to open the
        // form in edit mode.
        BankCustomerVisitLog log = new BankCustomerVisitLog();
        log.setId("v1");
        log.setContent("走访记录1");
        log.setVisitTypeId("t2");
        FyjfFile file = new FyjfFile();
        file.setUrl("http://127.0.0.1/files/old.jpg");
        log.setVisitImages(Collections.singletonList(file));
        Activity edit = Robolectric.buildActivity(AddBankCustomerVisitLogActivity.class,
                new Intent().putExtra("bankCustomer", customer()).putExtra("bankCustomerVisitLogs", log)).setup().get();
        View types = edit.findViewById(R.id.cb_visit_types);
        // The last type clicked wins: after t1 and then t2, the saved type is t2, and only its
        // name prefixes the content.
        click(withText(types, "电话拜访"));
        click(withText(types, "上门拜访"));
        click(edit.findViewById(R.id.tv_save));
        await(edit::isFinishing);

        JSONObject saved = server.records("visitLog").stream().filter(r -> r.getString("id").equals("v1")).findFirst().get();
        assertEquals("[上门拜访] 走访记录1", saved.getString("content"));
        assertEquals("t2", saved.getString("visitTypeId"));
        JSONArray images = saved.getJSONArray("visitImages");
        assertEquals("http://127.0.0.1/files/old.jpg", images.getJSONObject(0).getString("url"));
        // The kept image goes back with its old url, and nothing is uploaded again.
        assertTrue(server.records("files").isEmpty());
    }

    @Test
    public void hubRowEditIsBehindTheContractAndItsPhotoOpensTheViewer() throws Exception {
        Activity hub = Robolectric.buildActivity(BankCustomerDetailActivity.class,
                new Intent().putExtra("bankCustomer", customer())).setup().get();
        RecyclerView logs = hub.findViewById(R.id.listview);
        await(() -> shown(logs).contains("走访记录1"));
        // Tapping a row here shows SERVICE_EXPIRED_MSG and starts no activity.
        click(logs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        assertEquals(AppConstants.SERVICE_EXPIRED_MSG, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hub).getNextStartedActivity());

        // the edit form, started with the intent the row builds under a valid contract
        Intent edit = new Intent(hub, AddBankCustomerVisitLogActivity.class)
                .putExtra("bankCustomerVisitLogs", server.records("visitLog").get(0).toJavaObject(BankCustomerVisitLog.class))
                .putExtra("bankCustomer", customer());
        Activity form = Robolectric.buildActivity(AddBankCustomerVisitLogActivity.class, edit).setup().get();
        pickPhoto(form, form.findViewById(R.id.lv_photos));
        click(form.findViewById(R.id.tv_save));
        await(form::isFinishing);

        // Feeds the form's result code and intent back to the hub as if the hub had started the
        // form. The hub then reloads, and row 0 gains the new photo.
        shadowOf(hub).callOnActivityResult(4, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent()); // REQUEST_VISIT_LOG
        // A one-element array lets the lambda store the photo list it finds, since a lambda can
        // only capture effectively final locals.
        RecyclerView[] photos = new RecyclerView[1];
        await(() -> (photos[0] = logs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_view)).getAdapter().getItemCount() == 1);
        click(photos[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv));
        Intent viewer = shadowOf(hub).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets a list holding just the uploaded file's url.
        assertEquals(Collections.singletonList(server.records("files").get(0).getString("url")),
                viewer.getStringArrayListExtra(ImagesActivity.EXTRA_URLS));
    }

    @Test
    public void emptyContentOrTypeIsRefused() {
        Activity add = Robolectric.buildActivity(AddBankCustomerVisitLogActivity.class,
                new Intent().putExtra("bankCustomer", customer())).setup().get();
        // Content is checked before type, and each refusal is only a toast: the server still holds
        // only the eleven seeded logs.
        click(add.findViewById(R.id.tv_save));
        assertEquals("请填写日志内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("看了厂房");
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择营销标记", ShadowToast.getTextOfLatestToast());
        assertEquals(11, server.records("visitLog").size());
    }

    @Test
    public void historyPagesFiltersAndOpensCustomer() {
        Activity history = Robolectric.buildActivity(BankCustomerVisitLogHistoryListActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The first page shows ten rows, while tv_page_desc shows the total of 11.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("11", ((TextView) history.findViewById(R.id.tv_page_desc)).getText().toString());
        // Row 0 is v1, so the customer detail opens with id c1.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(BankCustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c1", detail.getStringExtra(BankCustomerDetailActivity.EXTRA_BANK_CUSTOMER_ID));
        // Scrolling far past the end makes the list load its last page, adding the eleventh log.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 11);

        click(history.findViewById(R.id.tv_filter));
        Intent filter = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(CustomerFilterActivity.class.getName(), filter.getComponent().getClassName());
        // The filter is opened for a result with pagefor 700.
        assertEquals(700, filter.getIntExtra("pagefor", 0));
        // The filter comes back as JSON under return_param. Only v1 has type t2, so one row
        // remains, showing its content.
        shadowOf(history).receiveResult(filter, Activity.RESULT_OK, new Intent().putExtra("return_param", "{\"visitTypeIds\":[\"t2\"]}"));
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shown(history).contains("走访记录1"));
    }
}
