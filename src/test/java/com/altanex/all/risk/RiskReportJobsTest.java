/*
 * Tests AddRiskCustomerActivity, which can create a risk report with its first progress entry, add
 * a progress entry to a customer's existing report, or show a progress read-only. Pickers are
 * driven by clicking a field, taking the Intent started for a result, and handing back a chosen
 * BankCustomer or BankUser with receiveResult. Dates are set by confirming the dialog's default.
 * Save checks required fields in a fixed order with one toast per missing field, so the first test
 * fills them one at a time. The seed holds a single report r1 for customer c1.
 */
package com.altanex.all.risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.customerVisitLog.VisitLogJobsTest;
import com.altanex.all.risk.activity.AddRiskCustomerActivity;
import com.altanex.all.risk.activity.RiskCustomerProgressListActivity;
import com.altanex.all.user.activity.BankUserSearchOnlyActivity;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankUser;
import com.altanex.dao.entity.RiskCustomer;
import com.altanex.dao.entity.RiskCustomerProgress;
import com.app.all.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Add or edit a risk report (started directly: its fab is behind the contract check), its progress. */
public class RiskReportJobsTest extends JobTest {

    @Override
    protected String data() {
        return "{\"riskCustomer\":[{\"id\":\"r1\",\"bankCustomer\":{\"id\":\"c1\",\"name\":\"华丰五金\"},"
                + "\"bankUser\":{\"id\":\"u7\",\"name\":\"赵六\"},\"checkTime\":\"2024-05-01\"}]}";
    }

    @Before
    public void signIn() throws Exception {
        login();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void save(Activity activity, String message) {
        // Clicks save and expects exactly the given toast, which is the first message save raises.
        click(activity.findViewById(R.id.tv_save));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static void pickCustomer(Activity add, String id, String name) {
        click(add.findViewById(R.id.tv_customer_name));
        // The customer picker is started for a result with pagefor 600, and the chosen customer
        // comes back under "BankCustomer".
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CustomerFilterActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(600, picker.getIntExtra("pagefor", 0));
        BankCustomer customer = new BankCustomer();
        customer.setId(id);
        customer.setName(name);
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("BankCustomer", customer));
    }

    private static void pickUser(Activity add, int field, String id, String name) {
        click(add.findViewById(field));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(BankUserSearchOnlyActivity.class.getName(), picker.getComponent().getClassName());
        BankUser user = new BankUser();
        user.setId(id);
        user.setName(name);
        // The picked user comes back under "BankUser"; which field receives it depends only on the
        // field that was clicked.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("BankUser", user));
    }

    private static void pickToday(Activity add, int field) {
        click(add.findViewById(field));
        // Confirming without changing anything keeps the dialog's default date, which the first
        // test expects to be today.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }

    @Test
    public void newReportAsksForEachRequiredFieldThenUploadsPhotoAndSaves() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Activity add = Robolectric.buildActivity(AddRiskCustomerActivity.class).setup().get();
        // Required fields are checked in this order: customer, tracker, risk date, reporter, then
        // check date. Each save shows the first one still missing.
        save(add, "请选择预警客户");
        pickCustomer(add, "c9", "顺通机械");
        // The server still holds only its one seeded report after the pick, so the wait really
        // ends when the chosen name shows.
        await(() -> server.records("riskCustomer").size() == 1 && "顺通机械".equals(text(add, R.id.tv_customer_name)));
        save(add, "请选择预警客户跟踪人员");
        pickUser(add, R.id.tv_bankUser, "u1", "张晓明");
        save(add, "请选择预警日期");
        pickToday(add, R.id.tv_checkTime);
        save(add, "请选择报告人员");
        pickUser(add, R.id.tv_progress_bankUser, "u8", "钱七");
        save(add, "请选择检查日期");
        pickToday(add, R.id.tv_progress_checkDate);
        ((EditText) add.findViewById(R.id.et_progress_profitLossSalesRevenue)).setText("1200.5");
        ((EditText) add.findViewById(R.id.et_progress_assetLiabilityRate)).setText("45");
        // A photo is added before saving, so exactly one file is uploaded.
        VisitLogJobsTest.pickPhoto(add, add.findViewById(R.id.lv_photos));

        click(add.findViewById(R.id.tv_save));
        await(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(1, server.records("files").size());
        JSONObject saved = server.records("riskCustomer").get(0);
        assertEquals("c9", saved.getString("bankCustomerId"));
        assertEquals("u1", saved.getString("bankUserId"));
        assertEquals(today, saved.getString("checkTime"));
        JSONObject progress = saved.getJSONObject("riskCustomerProgress");
        assertEquals("u8", progress.getString("checkBankUserId"));
        // The revenue is saved as typed, 1200.5, while the asset-liability rate typed as 45 is
        // saved as the fraction 0.45.
        assertEquals(1200.5, progress.getDoubleValue("profitLossSalesRevenue"), 0.001);
        assertEquals(0.45, progress.getDoubleValue("assetLiabilityRate"), 0.001);
        // The progress checkImages entry carries the url the upload returned.
        assertEquals(server.records("files").get(0).getString("url"), progress.getJSONArray("checkImages").getJSONObject(0).getString("url"));
    }

    @Test
    public void customerWithACurrentReportTakesItsTrackerAndDate() {
        Activity add = Robolectric.buildActivity(AddRiskCustomerActivity.class).setup().get();
        pickCustomer(add, "c1", "华丰五金");
        // c1 already has report r1, so picking it fills the tracker and risk date from that report
        // and locks the tracker field. The first missing field is then the reporter.
        await(() -> "赵六".equals(text(add, R.id.tv_bankUser)));
        assertEquals("2024-05-01", text(add, R.id.tv_checkTime));
        assertFalse(add.findViewById(R.id.tv_bankUser).isEnabled());
        save(add, "请选择报告人员");

        // The report is a progress of that risk customer, which its progress list shows.
        pickUser(add, R.id.tv_progress_bankUser, "u8", "钱七");
        pickToday(add, R.id.tv_progress_checkDate);
        click(add.findViewById(R.id.tv_save));
        await(add::isFinishing);
        // Saving adds a progress to r1 instead of a new report. The server still has one
        // riskCustomer record, and its progress list shows one entry.
        assertEquals(1, server.records("riskCustomer").size());
        Activity progress = Robolectric.buildActivity(RiskCustomerProgressListActivity.class,
                new Intent().putExtra("Intent_RiskCustomer", server.records("riskCustomer").get(0).toJavaObject(RiskCustomer.class))).setup().get();
        await(() -> ((RecyclerView) progress.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void progressOpenedFromTheListIsReadOnly() {
        RiskCustomer report = JSON.parseObject("{\"id\":\"r1\",\"bankCustomer\":{\"id\":\"c1\",\"name\":\"华丰五金\"},"
                + "\"bankUser\":{\"id\":\"u7\",\"name\":\"赵六\"},\"checkTime\":\"2024-05-01\"}", RiskCustomer.class);
        RiskCustomerProgress progress = JSON.parseObject("{\"id\":\"p1\",\"checkDate\":\"2024-05-03\",\"loanType\":\"流贷\","
                + "\"bankUser\":{\"id\":\"u8\",\"name\":\"钱七\"},\"assetLiabilityRate\":0.45}", RiskCustomerProgress.class);
        // With EXTRA_EDITABLE false, the screen shows the report and progress passed in, hides
        // save and disables the inputs.
        Activity view = Robolectric.buildActivity(AddRiskCustomerActivity.class, new Intent()
                .putExtra(AddRiskCustomerActivity.EXTRA_EDITABLE, false)
                .putExtra(AddRiskCustomerActivity.EXTRA_OVERDUE_CUSTOMER, report)
                .putExtra(AddRiskCustomerActivity.EXTRA_OVERDUE_CUSTOMER_PROGRESS, progress)).setup().get();
        assertEquals("华丰五金", text(view, R.id.tv_customer_name));
        assertEquals("钱七", text(view, R.id.tv_progress_bankUser));
        assertEquals("2024-05-03", text(view, R.id.tv_progress_checkDate));
        assertEquals("流贷", text(view, R.id.et_progress_loanType));
        assertEquals(View.GONE, view.findViewById(R.id.tv_save).getVisibility());
        assertFalse(view.findViewById(R.id.et_progress_loanType).isEnabled());
    }
}
