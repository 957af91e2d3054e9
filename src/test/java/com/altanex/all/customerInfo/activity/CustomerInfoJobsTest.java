/*
 * Tests the customer-info screens that the customer hub's info menus open, all for customer c1.
 * data() builds the server's dataset from LISTS plus a customer, business opportunities and
 * contact records, and every collection holds one c1 record and one c2 record. listed() opens a
 * list, waits for c1's text and fails if any c2 text shows. tap() and find() click rows by their
 * text, nextStarted() follows the screens they start, and stored() reads back what a save left on
 * the server. The finance-info and integrated-marketing tests check that each field edit is saved
 * by itself, through a dialog opened by tapping its row.
 */
package com.altanex.all.customerInfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.customerInfo.activity.base.AnnualReportActivity;
import com.altanex.all.customerInfo.activity.base.AnnualReportDetailActivity;
import com.altanex.all.customerInfo.activity.base.ChangeRecordActivity;
import com.altanex.all.customerInfo.activity.base.CompanyHolderActivity;
import com.altanex.all.customerInfo.activity.base.CompanyMemberActivity;
import com.altanex.all.customerInfo.activity.base.DevelopFinancingActivity;
import com.altanex.all.customerInfo.activity.base.HoldingEnterpriseActivity;
import com.altanex.all.customerInfo.activity.base.OutboundInvestmentActivity;
import com.altanex.all.customerInfo.activity.base.SubBranchActivity;
import com.altanex.all.customerInfo.activity.develop.AdministrativeLicensingActivity;
import com.altanex.all.customerInfo.activity.develop.BidingActivity;
import com.altanex.all.customerInfo.activity.develop.GeneralTaxpayerActivity;
import com.altanex.all.customerInfo.activity.develop.LandBuyActivity;
import com.altanex.all.customerInfo.activity.develop.RecruitActivity;
import com.altanex.all.customerInfo.activity.intellectual.CustomerSoftwareActivity;
import com.altanex.all.customerInfo.activity.intellectual.CustomerTrademarkActivity;
import com.altanex.all.customerInfo.activity.intellectual.CustomerWebsitFilingActivity;
import com.altanex.all.customerInfo.activity.intellectual.CustomerWorkCopyrightActivity;
import com.altanex.all.customerInfo.activity.risk.AbnormalManagementActivity;
import com.altanex.all.customerInfo.activity.risk.AdministrativeSanctionActivity;
import com.altanex.all.customerInfo.activity.risk.CourtAnnouncementActivity;
import com.altanex.all.customerInfo.activity.risk.CourtSessionActivity;
import com.altanex.all.customerInfo.activity.risk.ExecutorActivity;
import com.altanex.all.customerInfo.activity.risk.ExecutorNoTruthActivity;
import com.altanex.all.customerInfo.activity.risk.LegalProceedingActivity;
import com.altanex.dao.entity.BankCustomer;
import com.app.all.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer-info pages opened from the customer hub's info menus. */
public class CustomerInfoJobsTest extends JobTest {

    /** collection, the field its list shows, the text of customer c1's record. */
    private static final String[][] LISTS = {
            {"annualReport", "title", "2023年度报告"},
            {"changeRecord", "changeItem", "注册资本变更"},
            {"holder", "holderName", "王建国"},
            {"member", "memberName", "李秀英"},
            {"developFinancing", "turns", "B轮"},
            {"holdingEnterprise", "nameOfHoldingCompany", "东城控股有限公司"},
            {"outboundInvestment", "nameOfInvestedEnterprise", "西岭投资有限公司"},
            {"subBranch", "enterpriseName", "南湖分公司"},
            {"administrativeLicensing", "licensingName", "食品经营许可"},
            {"bidding", "title", "办公楼改造招标"},
            {"generalTaxpayer", "taxOrgName", "城东税务所"},
            {"landBuy", "projectName", "北区工业用地"},
            {"recruit", "position", "仓库主管"},
            {"software", "name", "库存管理系统"},
            {"trademark", "name", "青禾"},
            {"websitFiling", "webName", "青禾官网"},
            {"workCopyright", "name", "青禾吉祥物"},
            {"abnormalManagement", "abnormalInReason", "未按期公示年报"},
            {"administrativeSanction", "decisionNo", "东市监罚〔2023〕12号"},
            {"courtAnnouncement", "caseNo", "（2023）东民初101号"},
            {"courtSession", "caseNo", "（2023）东民初202号"},
            {"executor", "caseCode", "（2023）东执303号"},
            {"executorNoTruth", "caseCode", "（2023）东执404号"},
            {"legalProceedings", "caseNo", "（2023）东民初505号"},
    };

    @Override
    protected String data() {
        // fastjson's JSONObject(true) keeps keys in insertion order.
        JSONObject data = new JSONObject(true);
        for (String[] list : LISTS) {
            // Each collection gets records with ids such as "annualReport1" for c1 and
            // "annualReport2" for c2. Only the c1 record carries caseReason and detailContent, and
            // the legal-proceeding detail later shows that detailContent.
            data.put(list[0], com.alibaba.fastjson.JSON.parseArray("[{\"id\":\"" + list[0] + "1\",\"customerId\":\"c1\",\""
                    + list[1] + "\":\"" + list[2] + "\",\"caseReason\":\"买卖合同纠纷\",\"detailContent\":\"判决书全文\"},"
                    + "{\"id\":\"" + list[0] + "2\",\"customerId\":\"c2\",\"" + list[1] + "\":\"别家" + list[2] + "\"}]"));
        }
        data.put("bankCustomer", com.alibaba.fastjson.JSON.parseArray("[{\"id\":\"c1\",\"name\":\"青禾商贸有限公司\",\"socre\":25}]"));
        // b1, c1's latest opportunity, has customerScale "中" and privateEnterprise true, which the
        // add form is expected to carry into the new record.
        data.put("businessOpportunity", com.alibaba.fastjson.JSON.parseArray(
                "[{\"id\":\"b1\",\"customerId\":\"c1\",\"loanPurpose\":\"采购原料\",\"customerScale\":\"中\",\"privateEnterprise\":true},"
                        + "{\"id\":\"b2\",\"customerId\":\"c2\",\"loanPurpose\":\"别家用途\"}]"));
        // Record h1 runs from 10:00:00 to 10:01:30, 90 seconds, which the history screen must show
        // as "90秒".
        data.put("customerContact", com.alibaba.fastjson.JSON.parseArray(
                "[{\"id\":\"h1\",\"bankCustomerId\":\"c1\",\"contactType\":1,\"contactValue\":\"13900001111\",\"bankUserName\":\"张晓明\","
                        + "\"contactDate\":\"2024-05-06 10:00:00\",\"contactEndDate\":\"2024-05-06 10:01:30\"},"
                        + "{\"id\":\"h2\",\"bankCustomerId\":\"c2\",\"contactType\":2,\"contactValue\":\"13900002222\"}]"));
        return data.toJSONString();
    }

    /**
     * Runs before every test, so each screen opens after login().
     */
    @Before
    public void signIn() throws Exception {
        login();
    }

    /**
     * The same id and name as the c1 record in data(), so screens that read the customer from the
     * extras agree with what the server returns.
     */
    private static BankCustomer customer() {
        BankCustomer customer = new BankCustomer();
        customer.setId("c1");
        customer.setName("青禾商贸有限公司");
        return customer;
    }

    /** Starts a screen with the extras the hub's info menu passes. */
    private static Activity open(Class<? extends Activity> screen, boolean canEdit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("bankCustomerId", "c1");
        intent.putExtra("title", "客户信息");
        intent.putExtra("bankCustomer", customer());
        // canEditAuth decides whether tapping a row opens an edit dialog; the test without edit
        // rights depends on it.
        intent.putExtra("canEditAuth", canEdit);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens a list screen and awaits customer c1's record; the other customer's never shows. */
    private static Activity listed(Class<? extends Activity> screen, String text) {
        Activity activity = open(screen, false);
        await(() -> shown(activity).contains(text));
        // Every c2 value starts with "别家", so finding that text anywhere on screen means another
        // customer's record leaked in.
        assertFalse(shown(activity).contains("别家"));
        return activity;
    }

    private static String text(String collection) {
        for (String[] list : LISTS) {
            if (list[0].equals(collection)) return list[2];
        }
        // An unknown key fails at once instead of making a test wait for a null text.
        throw new IllegalArgumentException(collection);
    }

    /** Taps the row that shows the text, as a user taps it. */
    private static void tap(View root, String text) {
        // A text absent from the screen leaves view null, and the next line then throws a
        // NullPointerException.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too,
        // but only when the whole text is equal.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // Searches children depth-first in order and returns the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent nextStarted(Activity activity) {
        // Each call takes the next started intent off the application's queue, so a second call
        // does not return the same intent.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    private JSONObject stored(String collection, String id) {
        for (JSONObject record : server.records(collection)) {
            // Scans the server's records in order; the result is null when no record has the id.
            if (id.equals(record.getString("id"))) return record;
        }
        return null;
    }

    // --- finance info and integrated marketing: one field a save

    /** Taps a row of the edit screen and types into the edit dialog it opens. */
    private static void type(Activity activity, int row, String input) {
        // Every edit row includes a view with id item that opens the dialog when clicked.
        click(activity.findViewById(row).findViewById(R.id.item));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text is committed through an input connection, as a keyboard would enter it, rather
        // than set directly on the field.
        dialog.findViewById(R.id.et).onCreateInputConnection(new EditorInfo()).commitText(input, 1);
        click(dialog.findViewById(R.id.btn_confirm));
    }

    /** Taps a row of the edit screen and picks an option of the drop-down it opens. */
    private static void pick(Activity activity, int row, int option) {
        click(activity.findViewById(row).findViewById(R.id.item));
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // option is the 0-based position in the drop-down.
        shadowOf(options).performItemClick(option);
    }

    @Test
    public void financeInfoSavesEachFieldAlone() {
        Activity activity = open(FinanceInfoActivity.class, true);
        // The field takes a decimal number alone.
        type(activity, R.id.tv_loan_require_amount, "120万");
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(activity).contains("120.0万元"));
        assertEquals(120.0, stored("bankCustomer", "c1").getDoubleValue("loanRequireAmount"), 0);

        // Clears the first save's toast so the next wait cannot pass on it.
        ShadowToast.reset();
        // Option 1 is expected to be "抵押贷".
        pick(activity, R.id.tv_loan_products, 1);
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(activity).contains("抵押贷"));
        assertEquals("抵押贷", stored("bankCustomer", "c1").getString("loanProducts"));
        // The score the answer carries shows in tenths.
        assertTrue(shown(activity).contains("成功登记客户信息，积分+2.5"));
    }

    @Test
    public void integratedMarketingSavesEachFieldAlone() {
        Activity activity = open(IntegratedMarketingActivity.class, true);
        type(activity, R.id.tv_deposit, "300");
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // 300 is shown with one decimal and the unit, as "300.0万".
        assertTrue(shown(activity).contains("300.0万"));
        assertEquals(300.0, stored("bankCustomer", "c1").getDoubleValue("deposit"), 0);

        // A state asks for a choice before it confirms.
        click(activity.findViewById(R.id.tv_creditCard).findViewById(R.id.item));
        Dialog states = ShadowDialog.getLatestDialog();
        // Confirming with nothing chosen only prompts with the toast and saves nothing.
        click(states.findViewById(R.id.tv_confrim));
        assertEquals("请选择信用卡状态：", ShadowToast.getTextOfLatestToast());
        ListView options = states.findViewById(R.id.listView);
        // Builds row 1's view straight from the adapter and clicks its radio button, choosing the
        // second state, which is saved as creditCard true.
        click(options.getAdapter().getView(1, null, options).findViewById(R.id.rgbtn));
        click(states.findViewById(R.id.tv_confrim));
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(activity).contains("已开通"));
        assertTrue(stored("bankCustomer", "c1").getBooleanValue("creditCard"));
    }

    @Test
    public void integratedMarketingRefusesAnAmountThatIsNotANumber() {
        Activity activity = open(IntegratedMarketingActivity.class, true);
        // "." alone is not a number, so the dialog stays open with the toast, and no creditAmount
        // reaches the server.
        type(activity, R.id.tv_creditAmount, ".");
        assertEquals("请输入有效数字", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(stored("bankCustomer", "c1").containsKey("creditAmount"));
    }

    @Test
    public void withoutEditRightsTheRowsOpenNoDialog() {
        click(open(FinanceInfoActivity.class, false).findViewById(R.id.tv_annual_income).findViewById(R.id.item));
        click(open(IntegratedMarketingActivity.class, false).findViewById(R.id.tv_deposit).findViewById(R.id.item));
        // Two rows on two screens are tapped, and neither may produce any dialog during the test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSaveTheServerRefusesSaysSaveFailed() {
        // Stores "stale" as the access token before the screen opens; the save made with it must
        // end in "保存失败" and store nothing.
        com.altanex.all.app.AppSettings.save(com.altanex.all.app.AppSettings.KEY_ACCESS_TOKEN, "stale");
        Activity activity = open(FinanceInfoActivity.class, true);
        type(activity, R.id.tv_annual_income, "80");
        await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stored("bankCustomer", "c1").containsKey("annualIncome"));
    }

    // --- business opportunities, adding one, contact history

    @Test
    public void businessOpportunitiesListTheCustomersOwn() {
        listed(CustomerBusinessOpportunityActivity.class, "采购原料");
    }

    @Test
    public void addedBusinessOpportunityShowsInTheList() {
        Activity list = listed(CustomerBusinessOpportunityActivity.class, "采购原料");
        click(list.findViewById(R.id.tv_add));
        Intent add = nextStarted(list);
        assertEquals(AddBankCustomerBusinessOpportunityActivity.class.getName(), add.getComponent().getClassName());

        // The form is built from the very intent the list started, so it gets the extras the list
        // passed.
        Activity form = Robolectric.buildActivity(AddBankCustomerBusinessOpportunityActivity.class, add).setup().get();
        // Besides the purpose, this yes answer is the only input; scale and enterprise type are
        // left as the form shows them.
        click(form.findViewById(R.id.firstLoanCustomer_rb_yes));
        ((EditText) form.findViewById(R.id.v_loanPurpose).findViewById(R.id.et_content)).setText("扩建厂房");
        click(form.findViewById(R.id.tv_save));
        await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The record at index 0 is checked as the new one; it alone has firstLoanCustomer set.
        JSONObject saved = server.records("businessOpportunity").get(0);
        assertEquals("c1", saved.getString("customerId"));
        // The choices shown from the latest opportunity are the ones saved.
        assertEquals("中", saved.getString("customerScale"));
        assertTrue(saved.getBooleanValue("privateEnterprise"));
        assertTrue(saved.getBooleanValue("firstLoanCustomer"));

        // Hands RESULT_OK back to the list as the started screen's answer; the list is then
        // expected to reload and show the new purpose.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> shown(list).contains("扩建厂房"));
    }

    @Test
    public void contactHistoryListsTheCustomersCallsWithTheirLength() {
        Activity activity = listed(CustomerContactHistoryActivity.class, "13900001111");
        assertTrue(shown(activity).contains("90秒"));
    }

    // --- the company information lists: one list a job

    @Test
    public void annualReportOpensItsDetail() {
        Activity list = listed(AnnualReportActivity.class, text("annualReport"));
        // The search starts at the decor view, so the whole window is searched.
        tap(list.getWindow().getDecorView(), text("annualReport"));
        Intent detail = nextStarted(list);
        assertEquals(AnnualReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the intent the list started, which is how the customer's
        // name reaches it.
        Activity shown = Robolectric.buildActivity(AnnualReportDetailActivity.class, detail).setup().get();
        assertTrue(shown(shown).contains(text("annualReport")));
        assertTrue(shown(shown).contains("青禾商贸有限公司"));
    }

    @Test
    public void changeRecords() {
        listed(ChangeRecordActivity.class, text("changeRecord"));
    }

    @Test
    public void shareholders() {
        listed(CompanyHolderActivity.class, text("holder"));
    }

    @Test
    public void keyMembers() {
        listed(CompanyMemberActivity.class, text("member"));
    }

    @Test
    public void financingHistory() {
        listed(DevelopFinancingActivity.class, text("developFinancing"));
    }

    @Test
    public void holdingEnterprises() {
        listed(HoldingEnterpriseActivity.class, text("holdingEnterprise"));
    }

    @Test
    public void outboundInvestment() {
        listed(OutboundInvestmentActivity.class, text("outboundInvestment"));
    }

    @Test
    public void branches() {
        listed(SubBranchActivity.class, text("subBranch"));
    }

    @Test
    public void administrativeLicences() {
        listed(AdministrativeLicensingActivity.class, text("administrativeLicensing"));
    }

    @Test
    public void bidding() {
        listed(BidingActivity.class, text("bidding"));
    }

    @Test
    public void generalTaxpayer() {
        listed(GeneralTaxpayerActivity.class, text("generalTaxpayer"));
    }

    @Test
    public void landPurchases() {
        listed(LandBuyActivity.class, text("landBuy"));
    }

    @Test
    public void recruitment() {
        listed(RecruitActivity.class, text("recruit"));
    }

    @Test
    public void softwareCopyrights() {
        listed(CustomerSoftwareActivity.class, text("software"));
    }

    @Test
    public void trademarks() {
        listed(CustomerTrademarkActivity.class, text("trademark"));
    }

    @Test
    public void websiteFilings() {
        listed(CustomerWebsitFilingActivity.class, text("websitFiling"));
    }

    @Test
    public void workCopyrights() {
        listed(CustomerWorkCopyrightActivity.class, text("workCopyright"));
    }

    @Test
    public void abnormalOperations() {
        listed(AbnormalManagementActivity.class, text("abnormalManagement"));
    }

    @Test
    public void administrativeSanctions() {
        listed(AdministrativeSanctionActivity.class, text("administrativeSanction"));
    }

    @Test
    public void courtAnnouncements() {
        listed(CourtAnnouncementActivity.class, text("courtAnnouncement"));
    }

    @Test
    public void courtSessions() {
        listed(CourtSessionActivity.class, text("courtSession"));
    }

    @Test
    public void executedPersons() {
        listed(ExecutorActivity.class, text("executor"));
    }

    @Test
    public void dishonestExecutedPersons() {
        listed(ExecutorNoTruthActivity.class, text("executorNoTruth"));
    }

    @Test
    public void legalProceedingOpensItsDetail() {
        Activity list = listed(LegalProceedingActivity.class, text("legalProceedings"));
        tap(list.getWindow().getDecorView(), text("legalProceedings"));
        Intent detail = nextStarted(list);
        assertEquals(BankCustomerLegalProceedingsActivity.class.getName(), detail.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(BankCustomerLegalProceedingsActivity.class, detail).setup().get();
        assertTrue(shown(shown).contains("判决书全文"));
        assertTrue(shown(shown).contains("青禾商贸有限公司"));
    }

    // --- the rules the lists rest on

    @Test
    public void listsLoadTheNextPageAtTheBottom() {
        // Adds holders "股东3" to "股东12" for c1 without ids. With the seeded "王建国", c1 has 11
        // holders: a first page of 10 and a second page of one.
        for (int i = 3; i <= 12; i++) {
            JSONObject more = new JSONObject();
            more.put("customerId", "c1");
            more.put("holderName", "股东" + i);
            server.put("holder", more);
        }
        // "股东12" is on the first page while the seeded holder is not, so the first page holds 10
        // of the added ones.
        Activity activity = listed(CompanyHolderActivity.class, "股东12");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling past the bottom loads the second page, which holds one record, for a count of
        // 11.
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 11);
        // Row 10 is the 11th row; scrolling to it binds it, so the seeded holder's text can
        // appear.
        list.scrollToPosition(10);
        await(() -> shown(activity).contains(text("holder")));
    }

    @Test
    public void aListWithoutTheServerSaysTheNetworkIsWeak() {
        // Points the app at port 1 on the loopback address, where no server answers, so the list's
        // load fails and shows the network toast.
        com.app.all.AppConfig.serverUrl = "http://127.0.0.1:1";
        open(ChangeRecordActivity.class, false);
        await(() -> "网络不给力哦".equals(ShadowToast.getTextOfLatestToast()));
    }
}
