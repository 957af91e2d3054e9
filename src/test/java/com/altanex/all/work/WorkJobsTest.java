/*
 * Exercises the work screens. The hub (WorkActivity) starts other activities from its tiles. The
 * daily list (DailyWorkActivity) loads reports a page of 100 at a time and reloads from the start
 * after an add. The add form (AddDailyWorkBaseActivity) validates, uploads photos and posts the
 * report. data() seeds 101 daily reports plus one weekly one, just enough for a second page
 * holding a single row.
 */
package com.altanex.all.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.customerVisitLog.VisitLogJobsTest;
import com.altanex.all.customerVisitLog.activity.BankCustomerVisitLogHistoryListActivity;
import com.altanex.all.work.dailywork.AddDailyWorkBaseActivity;
import com.altanex.all.work.dailywork.DailyWorkActivity;
import com.app.all.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Work hub, daily reports, add a daily report. */
public class WorkJobsTest extends JobTest {

    @Override
    protected String data() {
        // Builds 101 daily rows, w1 to w101, one more than a full page of 100. It then appends one
        // weekly row that the daily list must leave out. A comma goes before every row but the
        // first, which keeps the JSON array valid.
        StringBuilder logs = new StringBuilder();
        for (int i = 1; i <= 101; i++) {
            logs.append(i > 1 ? "," : "").append("{\"id\":\"w").append(i).append("\",\"workType\":\"daily\",\"done\":\"完成").append(i)
                    .append("\",\"createDate\":\"2024-05-06\"}");
        }
        return "{\"workLog\":[" + logs + ",{\"id\":\"wk\",\"workType\":\"week\",\"done\":\"周报\"}]}";
    }

    @Before
    public void signIn() throws Exception {
        login();
    }

    @Test
    public void hubOpensVisitLogsAndDailyReportsOnly() {
        Activity hub = Robolectric.buildActivity(WorkActivity.class).setup().get();
        // Each tile starts exactly one activity: once the visit-log start is taken, the queue is
        // empty.
        click(hub.findViewById(R.id.ll_visit_log));
        assertEquals(BankCustomerVisitLogHistoryListActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(hub).getNextStartedActivity());
        click(hub.findViewById(R.id.tv_daily_work));
        assertEquals(DailyWorkActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // The weekly and monthly tiles start nothing.
        click(hub.findViewById(R.id.tv_week_work));
        click(hub.findViewById(R.id.tv_month_work));
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void dailyReportsPageByHundredAndReloadAfterAdding() {
        Activity daily = Robolectric.buildActivity(DailyWorkActivity.class).setup().get();
        RecyclerView list = daily.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 100);
        list.scrollBy(0, 1000000);
        // Scrolling far past the end loads the next page, which adds only the 101st daily row; the
        // weekly row never appears.
        await(() -> list.getAdapter().getItemCount() == 101);

        click(daily.findViewById(R.id.tv_save));
        Intent add = shadowOf(daily).getNextStartedActivityForResult().intent;
        assertEquals(AddDailyWorkBaseActivity.class.getName(), add.getComponent().getClassName());
        // Added before the result so the reload finds it. The reload starts again at page one, so
        // the count drops back to 100 even though 102 daily rows now exist.
        server.put("workLog", JSONObject.parseObject("{\"workType\":\"daily\",\"done\":\"新日报\"}"));
        shadowOf(daily).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> list.getAdapter().getItemCount() == 100);
        list.scrollToPosition(0);
        // Idling the main looper binds the rows at the top, where the new report is expected to
        // show.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(daily).contains("新日报"));
    }

    @Test
    public void addDailyReportUploadsPhotoThenSaves() throws Exception {
        Activity add = Robolectric.buildActivity(AddDailyWorkBaseActivity.class).setup().get();
        click(add.findViewById(R.id.tv_save));
        // An empty form stops at the toast for the done field.
        assertEquals("请填写今日完成内容", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_done)).setText("走访三户");
        ((EditText) add.findViewById(R.id.et_undone)).setText("一户未见");
        ((EditText) add.findViewById(R.id.et_need_harmonize)).setText("要评估");
        RecyclerView photos = add.findViewById(R.id.lv_photos);
        VisitLogJobsTest.pickPhoto(add, photos);
        VisitLogJobsTest.pickPhoto(add, photos);
        // Two picks give three items, so the adapter holds one extra item beside the photos.
        assertEquals(3, photos.getAdapter().getItemCount());
        photos.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // Deleting asks for confirmation, and btn_confirm on the latest dialog removes the row at
        // position 0. That leaves one photo plus the extra item.
        click(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals(2, photos.getAdapter().getItemCount());

        click(add.findViewById(R.id.tv_save));
        await(add::isFinishing);
        assertEquals("上传日报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Only the remaining photo is uploaded, giving one files record; its url is the first
        // entry the posted report lists under pictures.
        assertEquals(1, server.records("files").size());
        // get(0) is expected to be the report just posted, not one of the seeded rows.
        JSONObject saved = server.records("workLog").get(0);
        assertEquals("走访三户", saved.getString("done"));
        // The need-harmonize field is posted as harmonize, and the report is typed daily.
        assertEquals("要评估", saved.getString("harmonize"));
        assertEquals("daily", saved.getString("workType"));
        assertEquals(server.records("files").get(0).getString("url"), saved.getJSONArray("pictures").getJSONObject(0).getString("url"));
    }
}
