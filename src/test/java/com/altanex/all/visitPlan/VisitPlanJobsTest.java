/*
 * Drives the visit-plan screens under Robolectric against the fake server seeded by data(). The
 * calendar (VisitPlanActivity) lists the plans of the selected day and opens AddVisitPlanActivity
 * for result to add or edit one; AddVisitPlanActivity validates its fields, uploads photos and
 * posts the plan. The fixture puts one plan on today and two on the day two days back, so
 * switching days shows different counts and lists. Tests read back what was posted through
 * server.records. They add server rows with server.put before handing the calendar a RESULT_OK
 * result, so its reload has something new to find.
 */
package com.altanex.all.visitPlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.customerVisitLog.VisitLogJobsTest;
import com.altanex.all.visitPlan.activity.AddVisitPlanActivity;
import com.altanex.all.visitPlan.activity.VisitPlanActivity;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankUserCustomerVisitPlan;
import com.app.all.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/** Visit plan calendar, add or edit a visit plan. */
public class VisitPlanJobsTest extends JobTest {
    /**
     * Milliseconds in one day, held as a long so offset * DAY in day() is computed in long
     * arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Formats the local date offset days from now as yyyy-MM-dd, the form planDate uses: day(0) is
     * today and day(-2) the day before yesterday. Fixture dates and assertions stay relative to
     * when the test runs, because it steps in whole 24-hour blocks from the current instant.
     */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * DAY));
    }

    @Override
    protected String data() {
        // Seeds the server. Customer c9 exists for the new-plan test to pick, and p1 is today's
        // only plan. p2 and p3 both sit on day(-2) under the same customer, with p3 lacking start
        // and end times. Those per-day counts, one and two, are what the calendar test expects.
        return "{\"bankCustomer\":[{\"id\":\"c9\",\"name\":\"顺通机械\"}],\"visitPlan\":["
                + "{\"id\":\"p1\",\"userId\":\"u1\",\"bankCustomerId\":\"c1\",\"bankCustomerName\":\"华丰五金\",\"planDate\":\"" + day(0) + "\",\"planStartDate\":\"" + day(0) + " 09:00:00\",\"planEndDate\":\"" + day(0) + " 10:00:00\",\"planContent\":\"谈续贷\"},"
                + "{\"id\":\"p2\",\"userId\":\"u1\",\"bankCustomerId\":\"c2\",\"bankCustomerName\":\"鑫达物流\",\"planDate\":\"" + day(-2) + "\",\"planStartDate\":\"" + day(-2) + " 14:00:00\",\"planEndDate\":\"" + day(-2) + " 15:00:00\",\"planContent\":\"看仓库\"},"
                + "{\"id\":\"p3\",\"userId\":\"u1\",\"bankCustomerId\":\"c2\",\"bankCustomerName\":\"鑫达物流\",\"planDate\":\"" + day(-2) + "\",\"planContent\":\"回访\"}]}";
    }

    @Before
    public void signIn() throws Exception {
        // Every test starts signed in; the new-plan test expects the posted plan to carry userId
        // u1.
        login();
    }

    private static View row(RecyclerView list, int position) {
        // Finds the clickable ll_item inside the bound holder at position.
        // findViewHolderForAdapterPosition answers null for a row not laid out yet, so callers
        // scroll and await first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item);
    }

    @Test
    public void calendarCountsDaysListsPlansAndOpensThem() {
        Activity calendar = Robolectric.buildActivity(VisitPlanActivity.class).setup().get();
        RecyclerView plans = calendar.findViewById(R.id.recyclerView);
        // Only p1 falls on today, the day the calendar opens on, so the list settles at one row.
        await(() -> plans.getAdapter().getItemCount() == 1);
        assertTrue(shown(calendar).contains("拜访客户：华丰五金"));
        RecyclerView days = calendar.findViewById(R.id.rv_current_week);
        // Holders exist only after layout, so the day cell is scrolled into view and awaited
        // before row() reads it.
        days.scrollToPosition(3);
        await(() -> days.findViewHolderForAdapterPosition(3) != null);
        // Position 3 of the day strip must be the day of p2 and p3, since clicking it below lists
        // exactly those two plans; its cell is expected to show 2.
        assertTrue(shown(row(days, 3)).contains("2"));

        click(row(days, 3));
        // Selecting that day swaps the list to its two plans, both under the same customer name.
        await(() -> plans.getAdapter().getItemCount() == 2 && shown(calendar).contains("鑫达物流"));

        // Row 0 is either p2 or p3; both carry the same customer name, so the assertions hold in
        // either order.
        click(row(plans, 0));
        // Opening a plan starts the editor for result, with the selected day as PLAN_DATE_EXTRA
        // and the plan itself, serialized, as PLAN_EXTRA.
        Intent edit = shadowOf(calendar).getNextStartedActivityForResult().intent;
        assertEquals(AddVisitPlanActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(day(-2), edit.getStringExtra(AddVisitPlanActivity.PLAN_DATE_EXTRA));
        assertEquals("鑫达物流", ((BankUserCustomerVisitPlan) edit.getSerializableExtra(AddVisitPlanActivity.PLAN_EXTRA)).getBankCustomerName());

        // The add button carries the selected day, not today, so a new plan defaults to the day
        // being viewed.
        click(calendar.findViewById(R.id.fab_add));
        Intent add = shadowOf(calendar).getNextStartedActivityForResult().intent;
        assertEquals(day(-2), add.getStringExtra(AddVisitPlanActivity.PLAN_DATE_EXTRA));
        // The new row must be on the server before the result arrives, because RESULT_OK makes the
        // calendar reload the selected day. Three rows then means p2, p3 and this one.
        server.put("visitPlan", JSONObject.parseObject("{\"userId\":\"u1\",\"bankCustomerName\":\"新客户\",\"planDate\":\"" + day(-2) + "\"}"));
        shadowOf(calendar).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> plans.getAdapter().getItemCount() == 3);
    }

    /**
     * Confirms the newest AlertDialog with its positive button, accepting whatever time the picker
     * opened with. It relies on the picker just opened being the latest dialog.
     */
    private static void confirmPicker() {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void newPlanTakesCustomerDateTimesAndPhotoThenSaves() throws Exception {
        // PLAN_DATE_EXTRA presets today as the plan date, which the date dialog then keeps.
        Activity add = Robolectric.buildActivity(AddVisitPlanActivity.class,
                new Intent().putExtra(AddVisitPlanActivity.PLAN_DATE_EXTRA, day(0))).setup().get();
        click(add.findViewById(R.id.tv_customer_name));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CustomerFilterActivity.class.getName(), picker.getComponent().getClassName());
        // The customer picker opens with pagefor 600. The choice comes back as a serializable
        // BankCustomer under the BankCustomer extra, and its name fills the field.
        assertEquals(600, picker.getIntExtra("pagefor", 0));
        BankCustomer customer = new BankCustomer();
        customer.setId("c9");
        customer.setName("顺通机械");
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("BankCustomer", customer));
        assertEquals("顺通机械", ((TextView) add.findViewById(R.id.tv_customer_name)).getText().toString());

        click(add.findViewById(R.id.tv_plan_date));
        // Confirming the date dialog unchanged keeps the preset date, day(0).
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals(day(0), ((TextView) add.findViewById(R.id.tv_plan_date)).getText().toString());
        click(add.findViewById(R.id.tv_plan_start));
        confirmPicker();
        click(add.findViewById(R.id.tv_plan_end_date));
        confirmPicker();
        // Accepting the end-time picker unchanged yields midnight of the plan date, written as the
        // date followed by HH:mm:ss.
        assertEquals(day(0) + " 00:00:00", ((TextView) add.findViewById(R.id.tv_plan_end_date)).getText().toString());
        ((EditText) add.findViewById(R.id.et_plan_remarks)).setText("送材料");
        // Attaches one photo through the shared helper; saving uploads it, which gives the single
        // files record checked below.
        VisitLogJobsTest.pickPhoto(add, add.findViewById(R.id.lv_photos));

        click(add.findViewById(R.id.tv_save));
        // The activity closes itself after saving, so the test waits for that instead of a fixed
        // delay.
        await(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(1, server.records("files").size());
        // The fixture already holds three plans, so the new one is found by its customer id rather
        // than by position.
        JSONObject saved = server.records("visitPlan").stream().filter(r -> "c9".equals(r.getString("bankCustomerId"))).findFirst().get();
        assertEquals(day(0), saved.getString("planDate"));
        // The remarks field is posted as planContent.
        assertEquals("送材料", saved.getString("planContent"));
        assertEquals("u1", saved.getString("userId"));
        // The calendar lists it under the customer's name, which the server takes from the customer record.
        Activity calendar = Robolectric.buildActivity(VisitPlanActivity.class).setup().get();
        await(() -> shown(calendar).contains("拜访客户：顺通机械"));
    }

    @Test
    public void missingFieldsAreReportedInFormOrder() {
        // Opened with no extras, so no date is preset and every field starts empty.
        Activity add = Robolectric.buildActivity(AddVisitPlanActivity.class).setup().get();
        click(add.findViewById(R.id.tv_save));
        // Each save reports only the first missing field, in form order: customer, date, start
        // time, end time.
        assertEquals("请选择拜访客户", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_customer_name));
        BankCustomer customer = new BankCustomer();
        customer.setId("c9");
        // A customer carrying only an id is enough to pass the customer check.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("BankCustomer", customer));
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择拜访日期", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_plan_date));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择拜访开始时间", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.tv_plan_start));
        confirmPicker();
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择拜访结束时间", ShadowToast.getTextOfLatestToast());
        // No save passed validation, so the activity stays open and the server still holds only
        // the three fixture plans.
        assertFalse(add.isFinishing());
        assertEquals(3, server.records("visitPlan").size());
    }

    /**
     * Opens the editor with a plan carrying only its id. The remaining fields, such as the
     * customer name, come from the server, so the date field filling in marks the load as done.
     */
    private Activity openPlan(String id) {
        BankUserCustomerVisitPlan plan = new BankUserCustomerVisitPlan();
        plan.setId(id);
        Activity edit = Robolectric.buildActivity(AddVisitPlanActivity.class,
                new Intent().putExtra(AddVisitPlanActivity.PLAN_EXTRA, plan)).setup().get();
        await(() -> ((TextView) edit.findViewById(R.id.tv_plan_date)).getText().length() > 0);
        return edit;
    }

    @Test
    public void pastPlanIsReadOnlyAndTodaysPlanSavesEdits() {
        // p2 is dated two days back, and a past plan opens read-only, with save hidden and remarks
        // disabled.
        Activity past = openPlan("p2");
        assertEquals("鑫达物流", ((TextView) past.findViewById(R.id.tv_customer_name)).getText().toString());
        assertEquals(View.GONE, past.findViewById(R.id.tv_save).getVisibility());
        assertFalse(past.findViewById(R.id.et_plan_remarks).isEnabled());

        // p1 is today's plan, so it stays editable.
        Activity today = openPlan("p1");
        assertEquals(View.VISIBLE, today.findViewById(R.id.tv_save).getVisibility());
        ((EditText) today.findViewById(R.id.et_plan_remarks)).setText("谈续贷和新额度");
        click(today.findViewById(R.id.tv_save));
        await(today::isFinishing);
        JSONObject saved = server.records("visitPlan").stream().filter(r -> "p1".equals(r.getString("id"))).findFirst().get();
        assertEquals("谈续贷和新额度", saved.getString("planContent"));
        // Fields not touched in the form, such as the customer id, are posted back unchanged.
        assertEquals("c1", saved.getString("bankCustomerId"));
        // Still three plans: saving an opened plan updates p1 in place rather than adding a row.
        assertEquals(3, server.records("visitPlan").size());
    }
}
