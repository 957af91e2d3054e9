/*
 * Opens the customer detail activity for c1 under Robolectric against seeded records and checks
 * what it fetches, how its info menus behave and which actions are blocked. open() logs in, builds
 * the activity from a given intent and waits until fields only the server holds are shown, so
 * every test starts from a loaded screen. menuItem() lays out a menu list before reading a row,
 * and nextStarted() takes the next started activity from the application's queue. Records for c9
 * in data() check that the detail counts only its own customer's records.
 */
package com.altanex.all.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.altanex.all.constants.AppConstants;
import com.altanex.all.customerInfo.activity.AddBankCustomerBusinessOpportunityActivity;
import com.altanex.all.customerInfo.activity.CustomerContactHistoryActivity;
import com.altanex.all.customerInfo.activity.base.CompanyHolderActivity;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.Overdue;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The customer detail hub: what it loads, its info menus, and its actions behind the contract check. */
public class CustomerDetailJobsTest extends JobTest {

    @Override
    protected String data() {
        // For c1 this gives one contact, two holders, no members and one business opportunity; k2,
        // h3 and m1 belong to c9 and must be left out. editAuth true reaches info pages as
        // canEditAuth.
        return "{\"bankCustomer\":[{\"id\":\"c1\",\"name\":\"杭州绿源茶业有限公司\",\"regStatus\":\"存续\",\"legalRepresentative\":\"王芳\","
                + "\"manageRemarks\":\"有贷款意向\",\"source\":1,\"recommend\":true}],"
                + "\"contactInformation\":[{\"id\":\"k1\",\"bankCustomerId\":\"c1\",\"type\":\"1\",\"contactValue\":\"13900001111\",\"contact\":\"王芳\"},"
                + "{\"id\":\"k2\",\"bankCustomerId\":\"c9\",\"type\":\"1\",\"contactValue\":\"13700002222\"}],"
                + "\"visitLog\":[{\"id\":\"v1\",\"bankCustomerId\":\"c1\",\"content\":\"面谈了流动资金需求\",\"visitDate\":\"2024-05-06\"}],"
                + "\"customerAuth\":[{\"id\":\"a1\",\"bankCustomerId\":\"c1\",\"editAuth\":true}],"
                + "\"holder\":[{\"id\":\"h1\",\"customerId\":\"c1\"},{\"id\":\"h2\",\"customerId\":\"c1\"},{\"id\":\"h3\",\"customerId\":\"c9\"}],"
                + "\"member\":[{\"id\":\"m1\",\"customerId\":\"c9\"}],\"businessOpportunity\":[{\"id\":\"b1\",\"customerId\":\"c1\"}],"
                + "\"overdueProgress\":[{\"id\":\"p1\",\"overdueId\":\"o1\",\"content\":\"已电话催收\"}]}";
    }

    private Activity open(Intent intent) throws Exception {
        login();
        Activity activity = Robolectric.buildActivity(BankCustomerDetailActivity.class, intent).setup().get();
        // regStatus and the contact count exist only on the server, since fromList() carries just
        // id and name, so this wait shows the record was fetched.
        await(() -> shown(activity).contains("存续") && shown(activity).contains("全部联系方式(1个)"));
        return activity;
    }

    private static Intent fromList() {
        BankCustomer customer = new BankCustomer();
        customer.setId("c1");
        customer.setName("杭州绿源茶业有限公司");
        // Only id and name travel in the extra, as a list screen sends them.
        return new Intent().putExtra("bankCustomer", customer);
    }

    private static View menuItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView that was never measured and laid out has no view holders, and
        // findViewHolderForAdapterPosition would return null; 480 by 600 leaves room for the rows
        // the tests use.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 600);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item);
    }

    private static Intent nextStarted() {
        // getNextStartedActivity removes what it returns, so each call reads one start, and a
        // later null means no further start.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void detailFromAListShowsTheServersRecordContactsVisitLogsAndOpensInfoMenus() throws Exception {
        Activity activity = open(fromList());
        String text = shown(activity);
        assertTrue(text.contains("杭州绿源茶业有限公司"));
        assertTrue(text.contains("有贷款意向"));
        // recommend true in the record makes the follow button read 取消关注.
        assertTrue(text.contains("取消关注"));
        // The phone 13900001111 is shown masked: its first three digits, then asterisks.
        assertTrue(text.contains("139****"));
        await(() -> shown(activity).contains("面谈了流动资金需求"));

        // A menu with records opens its page for this customer.
        await(() -> shown(activity.findViewById(R.id.lv_customer_infos)).contains("2"));
        click(menuItem(activity, R.id.lv_customer_infos, 0));
        Intent info = nextStarted();
        assertEquals(CompanyHolderActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("c1", info.getStringExtra("bankCustomerId"));
        // Position 0 of lv_customer_infos is the holder menu, opened with the customer id, its
        // title and canEditAuth from customerAuth.
        assertEquals("股东信息", info.getStringExtra("title"));
        assertTrue(info.getBooleanExtra("canEditAuth", false));

        // One without records says so; the visit menus open even without.
        click(menuItem(activity, R.id.lv_customer_infos, 1));
        // Position 1 is the members menu; c1 has no member record, so only a toast appears and
        // nothing starts.
        assertEquals("暂无主要人员", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        // Position 3 of the visit menus opens the contact history with no check on its record
        // count.
        click(menuItem(activity, R.id.lv_customer_visit_infos, 3));
        assertEquals(CustomerContactHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Tapping the name copies it to the clipboard.
        click(activity.findViewById(R.id.tv_name));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("杭州绿源茶业有限公司", clipboard.getText().toString());
    }

    @Test
    public void aBusinessOpportunityAddedInJ28AddsOneToItsBadge() throws Exception {
        Activity activity = open(fromList());
        // Position 2 of the visit menus is 商机, whose badge counts b1.
        await(() -> shown(menuItem(activity, R.id.lv_customer_visit_infos, 2)).equals("商机\n1\n"));
        Activity add = Robolectric.buildActivity(AddBankCustomerBusinessOpportunityActivity.class,
                new Intent().putExtra("bankCustomerId", "c1")).setup().get();
        // Saving without filling any field still stores a record for c1 and finishes the add
        // screen.
        click(add.findViewById(R.id.tv_save));
        await(add::isFinishing);
        // A new detail screen is built so the badge comes from a fresh load; the first screen is
        // not checked again.
        Activity again = Robolectric.buildActivity(BankCustomerDetailActivity.class, fromList()).setup().get();
        await(() -> shown(menuItem(again, R.id.lv_customer_visit_infos, 2)).equals("商机\n2\n"));
    }

    @Test
    public void customerActionsAndContactActionsStopAtTheContractCheck() throws Exception {
        // This intent carries only the id, so the name asserted next also comes from the server.
        Activity activity = open(new Intent().putExtra(BankCustomerDetailActivity.EXTRA_BANK_CUSTOMER_ID, "c1"));
        assertTrue(shown(activity).contains("杭州绿源茶业有限公司"));
        int[] actions = {R.id.tv_to_follow, R.id.tv_remand_visit, R.id.tv_upload_visit_log, R.id.tv_to_transfer, R.id.tv_share,
                R.id.tv_visit_plan, R.id.tv_modify_customer_type, R.id.tv_customer_msg, R.id.tv_black,
                R.id.tv_add_contact, R.id.tv_add_phone, R.id.rl_contacts_nearby, R.id.tv_contact_value};
        for (int id : actions) {
            ShadowToast.reset();
            click(activity.findViewById(id));
            // The resource entry name is the assertion message, naming the action whose toast was
            // wrong.
            assertEquals(activity.getResources().getResourceEntryName(id), AppConstants.SERVICE_EXPIRED_MSG, ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
            // Both plain starts and starts for a result are checked, so no blocked action opened
            // anything either way.
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
        }
        // The record keeps recommend true and has no black field, so neither the follow nor the
        // blacklist action reached the server.
        assertEquals(Boolean.TRUE, server.records("bankCustomer").get(0).getBoolean("recommend"));
        assertNull(server.records("bankCustomer").get(0).get("black"));
    }

    @Test
    public void detailFromTheOverdueListShowsTheRecordAndItsProgress() throws Exception {
        Overdue overdue = new Overdue();
        overdue.setId("o1");
        overdue.setOverdueDays(30);
        // PAGE 3 with an OVERDUE extra opens the overdue variant; o1 is the id that links progress
        // record p1.
        Activity activity = open(fromList().putExtra("PAGE", 3).putExtra("OVERDUE", overdue));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_customer_overdue_info).getVisibility());
        // In this variant the bottom buttons are hidden while the overdue section is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_buttons).getVisibility());
        await(() -> ((RecyclerView) activity.findViewById(R.id.lv_overdue_progress)).getAdapter().getItemCount() == 1);
        // The overdue list holds the single record passed in the intent.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.lv_customer_overdue)).getAdapter().getItemCount());
        for (int id : new int[]{R.id.tv_overdue_notice, R.id.tv_overdue_state, R.id.tv_overdue_progress}) {
            ShadowToast.reset();
            click(activity.findViewById(id));
            assertEquals(AppConstants.SERVICE_EXPIRED_MSG, ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
        }

        // Without the PAGE and OVERDUE extras the overdue section stays hidden.
        Activity plain = Robolectric.buildActivity(BankCustomerDetailActivity.class, fromList()).setup().get();
        assertEquals(View.GONE, plain.findViewById(R.id.ll_customer_overdue_info).getVisibility());
    }

    @Test
    public void anUnknownCustomerIdGivesTheServersMessage() throws Exception {
        login();
        Activity activity = Robolectric.buildActivity(BankCustomerDetailActivity.class,
                new Intent().putExtra(BankCustomerDetailActivity.EXTRA_BANK_CUSTOMER_ID, "c404")).setup().get();
        // Any toast is accepted, as its text comes from the server's answer for c404.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(shown(activity).contains("杭州绿源茶业有限公司"));
        // Without a customer the actions do nothing.
        ShadowToast.reset();
        click(activity.findViewById(R.id.tv_to_follow));
        // No customer was loaded, so tapping follow does not even produce the contract check's
        // toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
