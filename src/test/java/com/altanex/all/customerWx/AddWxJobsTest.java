/*
 * Robolectric test for the add-on-WeChat flow: a login, then the main screen, to fill the
 * dictionary caches. The filter form is opened in add-WeChat mode with a search text and
 * confirmed. It finishes and starts the WeChat customer list with its own intent, and the test
 * builds that list from the started intent. In the list, tapping a customer's name copies it to
 * the clipboard, and tapping the row opens the customer's detail.
 */
package com.altanex.all.customerWx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.altanex.all.app.AppCache;
import com.altanex.all.main.MainActivity;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.customerWx.activity.BankCustomerSelectedToAddWxActivity;
import com.altanex.dao.entity.BankCustomer;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Add filtered customers on WeChat. */
public class AddWxJobsTest extends JobTest {

    @Override
    protected String data() {
        // Three type-20 customers, of which only c0 and c1 contain the search text 宏达, so the
        // WeChat list reports 2.
        return "{\"bankCustomerType\":[{\"id\":\"t20\",\"name\":\"已拜访\",\"type\":\"20\"}],\"bankCustomer\":[{\"type\":20,\"id\":\"c0\",\"name\":\"宏达机械有限公司\",\"mobilePhone\":\"13900000000\"},"
                + "{\"type\":20,\"id\":\"c1\",\"name\":\"宏达物流有限公司\",\"mobilePhone\":\"13900000001\"},"
                + "{\"type\":20,\"id\":\"x\",\"name\":\"远景科技\",\"mobilePhone\":\"13700000000\"}]}";
    }

    /** The main screen caches the dictionaries that the filter form reads. */
    private void loginToMainScreen() throws Exception {
        // The main activity is built only for its side effect. The await holds until both the
        // customer-type-tag and customer-type caches are non-empty.
        login();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !AppCache.get(AppCache.CUSTOMER_TYPE_TAGS).isEmpty() && !AppCache.get(AppCache.CUSTOMER_TYPES).isEmpty());
    }

    @Test
    public void filterOpensWxListWhereNameIsCopiedAndRowOpensCustomer() throws Exception {
        loginToMainScreen();
        // In add-WeChat mode, confirming finishes the filter and starts the WeChat list instead of
        // returning a result.
        Intent filterIntent = new Intent().putExtra(CustomerFilterActivity.PAGE_FOR_KEY, CustomerFilterActivity.modeAddWx);
        Activity filter = Robolectric.buildActivity(CustomerFilterActivity.class, filterIntent).setup().get();
        ((EditText) filter.findViewById(R.id.et_search)).setText("宏达");
        click(filter.findViewById(R.id.tv_confirm));
        assertTrue(filter.isFinishing());
        Intent next = shadowOf(filter).getNextStartedActivity();
        assertEquals(BankCustomerSelectedToAddWxActivity.class.getName(), next.getComponent().getClassName());

        Activity wx = Robolectric.buildActivity(BankCustomerSelectedToAddWxActivity.class, next).setup().get();
        await(() -> shown(wx).contains("共2家客户"));
        assertTrue(shown(wx).contains("宏达物流有限公司"));

        RecyclerView list = wx.findViewById(R.id.recyclerView);
        // The name tap on row 1 (c1) copies its full name and shows a toast. It opens nothing, so
        // the next started intent comes from the row tap on c0.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_customer_name));
        ClipboardManager clipboard = (ClipboardManager) wx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("宏达物流有限公司", clipboard.getText().toString());
        assertEquals("企业名称已复制", ShadowToast.getTextOfLatestToast());

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent detail = shadowOf(wx).getNextStartedActivity();
        assertEquals(BankCustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c0", ((BankCustomer) detail.getSerializableExtra("bankCustomer")).getId());
    }
}
