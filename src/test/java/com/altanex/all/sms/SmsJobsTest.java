/*
 * Covers bulk SMS to customers chosen through the customer filter, and picking or maintaining SMS
 * templates. openSmsScreen() logs in through the main screen so that the filter's dictionaries are
 * cached, searches the filter by name and opens the SMS screen that the filter starts. Sending
 * runs through the platform SmsManager, so phoneWithSim() registers an SMS service for it to find;
 * the server then keeps one customer contact record per customer texted. Templates are added and
 * edited through a single-input dialog and come back to the SMS screen as an activity result.
 */
package com.altanex.all.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Binder;
import android.telephony.SmsManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.internal.telephony.ISms;
import com.altanex.all.JobTest;
import com.altanex.all.app.AppCache;
import com.altanex.all.main.MainActivity;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.sms.activity.BankCustomerSelectedToSendSmsActivity;
import com.altanex.all.sms.activity.SmsTemplateListActivity;
import com.altanex.dao.entity.BankUserSmsTemplate;
import com.app.all.R;

import org.junit.Test;

import java.lang.reflect.Proxy;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Bulk SMS to filtered customers, SMS templates. */
public class SmsJobsTest extends JobTest {

    @Override
    protected String data() {
        // c0 has a mobile phone and c1 has none, and both match the search 宏达.
        StringBuilder customers = new StringBuilder("[{\"type\":20,\"id\":\"c0\",\"name\":\"宏达机械有限公司\",\"mobilePhone\":\"13900000000\"},"
                + "{\"type\":20,\"id\":\"c1\",\"name\":\"宏达物流有限公司\"}");
        // c2 to c10 add nine more matching customers, making 11 in all: one more than a page of
        // ten.
        for (int i = 2; i <= 10; i++) {
            customers.append(",{\"type\":20,\"id\":\"c").append(i).append("\",\"name\":\"宏达分公司").append(i).append("\",\"mobilePhone\":\"1390000000").append(i % 10).append("\"}");
        }
        // x does not match 宏达, so the filtered list must leave it out.
        customers.append(",{\"type\":20,\"id\":\"x\",\"name\":\"远景科技\",\"mobilePhone\":\"13700000000\"}]");
        return "{\"bankCustomerType\":[{\"id\":\"t20\",\"name\":\"已拜访\",\"type\":\"20\"}],\"bankCustomer\":" + customers + ",\"smsTemplate\":[{\"id\":\"s1\",\"msgTemplate\":\"您好，本行普惠贷款利率下调\"}]}";
    }

    /** The SMS screen as the filter form (mode 200) opens it, after a name search. */
    private Activity openSmsScreen() throws Exception {
        loginToMainScreen();
        // modeSendSms makes the filter form hand its result on to the SMS screen.
        Intent filterIntent = new Intent().putExtra(CustomerFilterActivity.PAGE_FOR_KEY, CustomerFilterActivity.modeSendSms);
        Activity filter = Robolectric.buildActivity(CustomerFilterActivity.class, filterIntent).setup().get();
        ((EditText) filter.findViewById(R.id.et_search)).setText("宏达");
        click(filter.findViewById(R.id.tv_confirm));
        // The filter starts the SMS screen for a result, so its intent comes from
        // getNextStartedActivityForResult.
        Intent next = shadowOf(filter).getNextStartedActivityForResult().intent;
        assertEquals(BankCustomerSelectedToSendSmsActivity.class.getName(), next.getComponent().getClassName());
        Activity sms = Robolectric.buildActivity(BankCustomerSelectedToSendSmsActivity.class, next).setup().get();
        // 共11家客户 confirms that the search kept c0 to c10 and dropped x.
        await(() -> shown(sms).contains("共11家客户"));
        return sms;
    }

    /** The device's SMS service as the framework finds it: one SIM, subscription 1. */
    private static void phoneWithSim() {
        Binder binder = new Binder();
        // A dynamic proxy answers every ISms call: asBinder gives a fixed Binder,
        // getPreferredSmsSubscription gives 1, and other methods give false, 0 or null according
        // to their return type.
        ISms service = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[]{ISms.class},
                (proxy, method, args) -> method.getName().equals("asBinder") ? binder
                        : method.getName().equals("getPreferredSmsSubscription") ? (Object) 1
                        : method.getReturnType() == boolean.class ? (Object) false
                        : method.getReturnType() == int.class ? (Object) 0 : null);
        // Registered under the isms service name, where the framework looks up the SMS service.
        ShadowServiceManager.addBinderService("isms", ISms.class, service);
    }

    private static void tapRow(RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item));
    }

    /** The main screen caches the dictionaries that the filter form reads. */
    private void loginToMainScreen() throws Exception {
        login();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Both caches must be filled before the filter form opens, because it reads them while it
        // builds.
        await(() -> !AppCache.get(AppCache.CUSTOMER_TYPE_TAGS).isEmpty() && !AppCache.get(AppCache.CUSTOMER_TYPES).isEmpty());
    }

    @Test
    public void filteredCustomersGetTheTextBySmsAndContactsAreRecorded() throws Exception {
        Activity sms = openSmsScreen();
        RecyclerView list = sms.findViewById(R.id.recyclerView);
        // The first page holds ten of the eleven customers.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000); // to the end: loads more
        await(() -> list.getAdapter().getItemCount() == 11);
        // Rows 0 and 1 must be bound again before they can be tapped.
        list.scrollToPosition(0);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);

        // Sending is only tried once SEND_SMS is granted and the SMS service is in place.
        shadowOf(sms.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        phoneWithSim();
        tapRow(list, 0);
        tapRow(list, 1); // no mobile phone: not sent to
        ((EditText) sms.findViewById(R.id.et_content)).setText("周五来行签约");
        click(sms.findViewById(R.id.tv_send));
        await(sms::isFinishing);

        ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        // Only c0 of the two tapped has a number, so the last multipart message goes to it.
        assertEquals("13900000000", sent.getDestinationAddress());
        assertEquals("周五来行签约", String.join("", sent.getParts()));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
        JSONObject contact = server.records("customerContact").get(0);
        // There is one contact record per customer actually texted: c0 has one and c1 none.
        assertEquals(1, server.records("customerContact").size());
        assertEquals("c0", contact.getString("bankCustomerId"));
        assertEquals("周五来行签约", contact.getString("contactRemarks"));
    }

    @Test
    public void sendNeedsTextAndACustomerWithAPhone() throws Exception {
        Activity sms = openSmsScreen();
        // With nothing selected and no text, the text is checked first.
        click(sms.findViewById(R.id.tv_send));
        assertEquals("请输入短信内容", ShadowToast.getTextOfLatestToast());

        ((EditText) sms.findViewById(R.id.et_content)).setText("周五来行签约");
        tapRow(sms.findViewById(R.id.recyclerView), 1);
        click(sms.findViewById(R.id.tv_send));
        // Selecting only c1, which has no phone, is refused, and no contact record is written.
        assertEquals("请选择有手机号的客户", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("customerContact").isEmpty());
    }

    private Dialog typeInDialog(String text) {
        // Takes the latest dialog shown, so it must be called right after the click that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et);
        input.setText(text);
        click(dialog.findViewById(R.id.btn_confirm));
        return dialog;
    }

    @Test
    public void templateIsAddedEditedAndPickedIntoTheSms() throws Exception {
        Activity sms = openSmsScreen();
        click(sms.findViewById(R.id.tv_template));
        Intent next = shadowOf(sms).getNextStartedActivityForResult().intent;
        Activity templates = Robolectric.buildActivity(SmsTemplateListActivity.class, next).setup().get();
        await(() -> shown(templates).contains("您好，本行普惠贷款利率下调"));

        click(templates.findViewById(R.id.tv_add));
        typeInDialog("节日问候：祝您中秋快乐");
        await(() -> shown(templates).contains("节日问候：祝您中秋快乐"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        RecyclerView list = templates.findViewById(R.id.recyclerView);
        int edited = 1; // the new template comes first
        // Row 1 is the seeded template s1 once the new one takes row 0.
        click(list.findViewHolderForAdapterPosition(edited).itemView.findViewById(R.id.tv_edit));
        typeInDialog("您好，本行普惠贷款利率下调至3.5%");
        await(() -> shown(templates).contains("3.5%"));
        // Editing changes s1 in place, so the server holds only the seeded template and the new
        // one.
        assertEquals(2, server.records("smsTemplate").size());

        // Tapping a template finishes the list with RESULT_OK and the template under TEMPLATE_KEY.
        click(list.findViewHolderForAdapterPosition(edited).itemView.findViewById(R.id.tv));
        assertEquals(Activity.RESULT_OK, shadowOf(templates).getResultCode());
        Intent picked = shadowOf(templates).getResultIntent();
        assertEquals("s1", ((BankUserSmsTemplate) picked.getSerializableExtra(SmsTemplateListActivity.TEMPLATE_KEY)).getId());

        // Passing that result to the SMS screen replaces its content with the template's edited
        // text.
        shadowOf(sms).receiveResult(next, Activity.RESULT_OK, picked);
        assertEquals("您好，本行普惠贷款利率下调至3.5%", ((EditText) sms.findViewById(R.id.et_content)).getText().toString());
    }
}
