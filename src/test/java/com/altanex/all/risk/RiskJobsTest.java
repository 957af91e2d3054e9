/*
 * Covers the risk monitoring screens against seeded records. These are the risk tab inside
 * MainActivity, the dated dynamics feed, one customer's dynamics, the risk customer list with its
 * row actions, a report's comments, its progress list and the quantified chart page. Activities
 * are built directly, while fragments are attached to a bare FragmentActivity by host. Each list
 * has eleven matching records, so a test can check a first page of ten and then the load triggered
 * by scrolling to the end. Extra records for another report or customer check that lists show only
 * their own items.
 */
package com.altanex.all.risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.customerInfo.activity.BankCustomerLegalProceedingsActivity;
import com.altanex.all.inspection.BankCustomerInspectionListActivity;
import com.altanex.all.main.MainActivity;
import com.altanex.all.risk.activity.AddRiskCustomerActivity;
import com.altanex.all.risk.activity.CustomerMonitorDynamicListActivity;
import com.altanex.all.risk.activity.RiskCustomerMsgListActivity;
import com.altanex.all.risk.activity.RiskCustomerProgressListActivity;
import com.altanex.all.risk.activity.RiskCustomerQuantifiedEchartsActivity;
import com.altanex.dao.entity.RiskCustomer;
import com.altanex.all.risk.entity.MonitorQueryParam;
import com.app.all.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Risk tab, dynamics feed, one customer's dynamics, risk customers, comments, progress, chart. */
public class RiskJobsTest extends JobTest {

    @Override
    protected String data() {
        // Each loop starts every entry with a comma, and substring(1) later drops the first one.
        StringBuilder risk = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            // The day digit is i % 9 + 1, which keeps it between 1 and 9: i = 1 gives 2024-05-02,
            // i = 9 gives 2024-05-01 and i = 11 gives 2024-05-03.
            risk.append(",{\"id\":\"r").append(i).append("\",\"bankCustomer\":{\"id\":\"c").append(i).append("\",\"name\":\"风险客户")
                    .append(i).append("\"},\"checkTime\":\"2024-05-0").append(i % 9 + 1).append("\"}");
        }
        StringBuilder dynamics = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            // Entries 1 to 6 fall on 2024-05-01 and 7 to 11 on 2024-05-02, which gives 6 and 5
            // dynamics per day. Within a day, odd i belong to c2 and even i to c1, so day one
            // holds 3 dynamics for each customer.
            dynamics.append(",{\"id\":\"d").append(i).append("\",\"monitorType\":\"inspection\",\"monitorDate\":\"2024-05-0").append(i <= 6 ? 1 : 2)
                    .append("\",\"bankCustomer\":{\"id\":\"c").append(i % 2 + 1).append("\",\"name\":\"").append(i % 2 == 0 ? "华丰五金" : "鑫达物流")
                    .append("\"},\"bankCustomerName\":\"").append(i % 2 == 0 ? "华丰五金" : "鑫达物流")
                    .append("\",\"monitorTarget\":{\"inspectionDate\":\"2024-05-01\",\"content\":\"巡视").append(i).append("\"}}");
        }
        StringBuilder own = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            // All eleven entries belong to c1, with the same day split as the feed.
            own.append(",{\"id\":\"o").append(i).append("\",\"monitorType\":\"inspection\",\"monitorDate\":\"2024-05-0").append(i <= 6 ? 1 : 2)
                    .append("\",\"bankCustomer\":{\"id\":\"c1\",\"name\":\"华丰五金\"},\"monitorTarget\":{\"inspectionDate\":\"2024-05-01\",\"content\":\"巡视").append(i).append("\"}}");
        }
        StringBuilder messages = new StringBuilder();
        for (int i = 1; i <= 11; i++) {
            // Eleven comments belong to report r1.
            messages.append(",{\"id\":\"m").append(i).append("\",\"reportId\":\"r1\",\"messagerName\":\"李四\",\"content\":\"意见").append(i).append("\"}");
        }
        // x1 belongs to c2 and must never show on c1's page, and d99 is a legal proceeding dated
        // 2024-04-30 that comes only after paging. m99 and progress p2 belong to r2, so pages for
        // r1 must leave them out.
        return "{\"bankCustomerType\":[{\"id\":\"t20\",\"name\":\"已拜访\",\"type\":\"20\"}],\"riskCustomer\":[" + risk.substring(1) + "],\"customerDynamic\":[" + dynamics.substring(1)
                + "],\"customerMonitorDynamic\":[" + own.substring(1) + ",{\"id\":\"x1\",\"monitorType\":\"inspection\",\"monitorDate\":\"2024-05-01\",\"bankCustomer\":{\"id\":\"c2\"},\"monitorTarget\":{\"content\":\"别家巡视\"}},{\"id\":\"d99\",\"monitorType\":\"legalProceedings\",\"monitorDate\":\"2024-04-30\","
                + "\"bankCustomer\":{\"id\":\"c1\",\"name\":\"华丰五金\"},\"monitorTarget\":{\"caseNo\":\"(2024)民初12号\",\"publishDate\":\"2024-04-30\"}}]"
                + ",\"riskCustomerMessage\":[" + messages.substring(1) + ",{\"id\":\"m99\",\"reportId\":\"r2\",\"content\":\"别的报告\"}]"
                + ",\"riskCustomerProgress\":[{\"id\":\"p1\",\"checkReportId\":\"r1\",\"checkDate\":\"2024-05-03\",\"bankUser\":{\"name\":\"王五\"}},"
                + "{\"id\":\"p2\",\"checkReportId\":\"r2\",\"checkDate\":\"2024-05-04\"}]}";
    }

    @Before
    public void signIn() throws Exception {
        login();
    }

    private static void scrollToEnd(RecyclerView list) {
        // A scroll far past the content reaches the last row, which is what makes these lists load
        // their next page.
        list.scrollBy(0, 1000000);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and idling the main looper bind the holder at that position; without them,
        // findViewHolderForAdapterPosition returns null for rows off screen.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void riskTabShowsDynamicsThenRiskList() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment list is empty until MainActivity attaches its first fragment, so the tab
        // button is clicked only after that.
        await(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        click(main.findViewById(R.id.btn_monitor_risk));
        await(() -> main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MONITOR_RISK") != null);
        Fragment risk = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MONITOR_RISK");
        // The risk fragment opens on the dynamics view; 6 is the first day's count in the seeded
        // feed.
        await(() -> shown(risk.getView()).contains("共 6 条动态"));
        click(risk.getView().findViewById(R.id.btn_monitor_list));
        await(() -> shown(risk.getView()).contains("风险客户1"));
        // Switching to the risk customer list hides the dynamics child fragment rather than
        // removing it, so it is still found by tag.
        assertTrue(risk.getChildFragmentManager().findFragmentByTag("FRAGMENT_MONITOR_DYNAMIC").isHidden());
    }

    private Fragment host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is non-null as soon as host
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void dynamicsFeedGroupsByDatePagesSearchesAndOpensCustomer() {
        Fragment feed = host(new com.altanex.all.risk.fragment.FragmentMonitorRiskDynamic());
        RecyclerView groups = feed.getView().findViewById(R.id.recyclerView);
        // The first page of ten gives two day groups: six on 2024-05-01 and four on 2024-05-02.
        // After scrolling, the eleventh dynamic raises the second group to 5.
        await(() -> groups.getAdapter().getItemCount() == 2 && shown(feed.getView()).contains("共 6 条动态"));
        scrollToEnd(groups);
        await(() -> shown(row(groups, 1)).contains("共 5 条动态"));

        View group = row(groups, 0);
        // Group 0 lists the day's customers, each with 3 dynamics. Clicking the first one opens
        // that customer's dynamics with a MonitorQueryParam carrying the group's date.
        assertTrue(shown(group).contains("3 条动态"));
        RecyclerView customers = group.findViewById(R.id.list_view);
        click(customers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.customer_item));
        Intent next = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(CustomerMonitorDynamicListActivity.class.getName(), next.getComponent().getClassName());
        MonitorQueryParam query = (MonitorQueryParam) next.getSerializableExtra("QUERYPARAM");
        assertEquals("2024-05-01", query.getMonitorDate());

        ((EditText) feed.getView().findViewById(R.id.et_search)).setText("华丰");
        await(() -> !shown(feed.getView()).contains("鑫达物流") && shown(feed.getView()).contains("华丰五金"));
    }

    @Test
    public void oneCustomersDynamicsPageAndOpenLegalProceeding() {
        MonitorQueryParam query = new MonitorQueryParam();
        query.setCustomerId("c1");
        query.setCustomerName("华丰五金");
        Activity detail = Robolectric.buildActivity(CustomerMonitorDynamicListActivity.class,
                new Intent().putExtra("QUERYPARAM", query)).setup().get();
        RecyclerView days = detail.findViewById(R.id.recyclerView);
        // The first page, o1 to o10, makes two day groups. After scrolling, o11 joins day two and
        // d99 adds a third group, the legal proceeding, whose row opens the legal proceedings
        // screen.
        await(() -> days.getAdapter().getItemCount() == 2 && shown(detail).contains("巡视1\n"));
        assertTrue(shown(detail).contains("华丰五金"));
        assertFalse(shown(detail).contains("别家巡视"));
        scrollToEnd(days);
        await(() -> days.getAdapter().getItemCount() == 3);
        View legal = row(days, 2);
        assertTrue(shown(legal).contains("法律诉讼"));
        click(((RecyclerView) legal.findViewById(R.id.list_view)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(BankCustomerLegalProceedingsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void riskCustomersPageAndRowsOpenTheirScreens() {
        Fragment list = host(new com.altanex.all.risk.fragment.FragmentRiskCustomerList());
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 10);
        // The header shows the total of 11 while the adapter holds only the first page of 10.
        assertTrue(shown(list.getView()).contains("11"));
        scrollToEnd(rows);
        await(() -> rows.getAdapter().getItemCount() == 11);

        View first = row(rows, 0);
        Activity host = list.getActivity();
        // Each area of the row opens a different screen for r1. The comments screen gets the id
        // under "id", the chart gets it as EXTRA_REPORT, inspections get the whole RiskCustomer,
        // and the customer area passes bank customer id c1.
        click(first.findViewById(R.id.ll_report));
        Intent messages = shadowOf(host).getNextStartedActivity();
        assertEquals(RiskCustomerMsgListActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals("r1", messages.getExtras().getString("id"));
        click(first.findViewById(R.id.ll_analysic));
        assertEquals("r1", shadowOf(host).getNextStartedActivity().getStringExtra(RiskCustomerQuantifiedEchartsActivity.EXTRA_REPORT));
        click(first.findViewById(R.id.ll_inspection));
        Intent inspections = shadowOf(host).getNextStartedActivity();
        assertEquals(BankCustomerInspectionListActivity.class.getName(), inspections.getComponent().getClassName());
        assertEquals("r1", ((RiskCustomer) inspections.getSerializableExtra("RISKCUSTOMER")).getId());
        click(first.findViewById(R.id.ll_customer));
        assertEquals("c1", shadowOf(host).getNextStartedActivity().getStringExtra(BankCustomerDetailActivity.EXTRA_BANK_CUSTOMER_ID));

        // The add button shows SERVICE_EXPIRED_MSG and starts nothing.
        click(list.getView().findViewById(R.id.fab_add));
        assertEquals(AppConstants.SERVICE_EXPIRED_MSG, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void commentsPageAndSendOne() {
        AppSettings.save("account", ACCOUNT);
        Intent intent = new Intent().putExtra("id", "r1");
        Activity comments = Robolectric.buildActivity(RiskCustomerMsgListActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() == 11);
        // m99 belongs to r2, so it never appears among r1's comments.
        assertFalse(shown(comments).contains("别的报告"));

        EditText input = comments.findViewById(R.id.et_send_msg);
        // Whitespace-only input counts as empty and is refused with a toast, without sending.
        input.setText("   ");
        click(comments.findViewById(R.id.tv_send));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        input.setText("请补充流水");
        click(comments.findViewById(R.id.tv_send));
        // After a send the list reloads its first page, so it is back to 10 items, and the input
        // is cleared.
        await(() -> list.getAdapter().getItemCount() == 10 && input.getText().length() == 0);
        // The server signs it with the logged-in user's name and its date.
        list.scrollToPosition(0);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(shown(list.findViewHolderForAdapterPosition(0).itemView).contains("张晓明\n" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // The new comment is first in the server records, with the typed content and report r1.
        // The total of 13 is the 11 seeded for r1, 1 for r2 and the new one.
        JSONObject saved = server.records("riskCustomerMessage").get(0);
        assertEquals("请补充流水", saved.getString("content"));
        assertEquals("r1", saved.getString("reportId"));
        assertEquals(13, server.records("riskCustomerMessage").size());
    }

    @Test
    public void progressListShowsTheReportsProgressAndOpensIt() {
        RiskCustomer report = JSON.parseObject("{\"id\":\"r1\",\"bankCustomer\":{\"id\":\"c1\",\"name\":\"风险客户1\"}}", RiskCustomer.class);
        Activity progress = Robolectric.buildActivity(RiskCustomerProgressListActivity.class,
                new Intent().putExtra("Intent_RiskCustomer", report)).setup().get();
        RecyclerView list = progress.findViewById(R.id.recyclerView);
        // Only p1 names r1 as its checkReportId, so exactly one row shows, with its reporter's
        // name.
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shown(progress).contains("风险客户1"));
        assertTrue(shown(progress).contains("报告人员：王五"));
        // The add button starts AddRiskCustomerActivity for a result and hands it the same report.
        click(progress.findViewById(R.id.tv_add));
        Intent add = shadowOf(progress).getNextStartedActivityForResult().intent;
        assertEquals(AddRiskCustomerActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("r1", ((RiskCustomer) add.getSerializableExtra(AddRiskCustomerActivity.EXTRA_OVERDUE_CUSTOMER)).getId());
    }

    @Test
    public void quantifiedChartLoadsTheReportsPageWithToken() {
        Activity chart = Robolectric.buildActivity(RiskCustomerQuantifiedEchartsActivity.class,
                new Intent().putExtra(RiskCustomerQuantifiedEchartsActivity.EXTRA_REPORT, "r1")).setup().get();
        WebView web = findWebView(chart.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        // The page URL is built from the server url, the report id as customerId, a tokenType and,
        // last, the stored access token.
        assertTrue(url, url.startsWith(server.url() + "/mobile/fyjf/riskCustomer/echarts.html?customerId=r1&tokenType="));
        assertTrue(url.endsWith("accessToken=" + AppSettings.getString(AppSettings.KEY_ACCESS_TOKEN)));
        assertTrue(shown(chart).contains("量化分析"));
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
