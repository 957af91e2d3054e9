/*
 * Tests the message tab and the chat screen against the test server. The data holds one chat
 * group, ten named groups, eleven visit messages in the chat and one message in another group, so
 * each list shows ten rows first and needs a second load for the last one. The chat tests log in
 * and open BankUserMessageListActivity directly with a hand-built chat1 group. They check that
 * older messages go above, that tapping a visit message opens customer detail, and that a message
 * with no type or body opens nothing.
 */
package com.altanex.all.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.altanex.all.JobTest;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.main.MainActivity;
import com.altanex.all.message.activity.BankUserMessageListActivity;
import com.altanex.dao.entity.BankMessageGroupUser;
import com.app.all.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Message groups, messages in a group. */
public class MessageJobsTest extends JobTest {

    @Override
    protected String data() {
        // g0 is a one-to-one chat whose row joins the sender and the last remark with a colon; the
        // other groups are of group type and have a groupName.
        StringBuilder groups = new StringBuilder("[{\"id\":\"g0\",\"groupId\":\"chat1\",\"groupType\":\"chat\",\"chatUserName\":\"李娜\","
                + "\"groupLatestMessageSenderName\":\"李娜\",\"groupLatestMessageRemarks\":\"明天见\",\"groupLatestMessageDate\":\"2024-05-06\"}");
        for (int i = 1; i <= 10; i++) {
            groups.append(",{\"id\":\"g").append(i).append("\",\"groupId\":\"grp").append(i).append("\",\"groupType\":\"group\",\"groupName\":\"城东小组")
                    .append(i).append("\",\"groupLatestMessageSenderName\":\"王强\",\"groupLatestMessageRemarks\":\"收到\"}");
        }
        StringBuilder messages = new StringBuilder("[");
        for (int i = 1; i <= 11; i++) {
            // Message i has one customerVisit body with id c plus i, so message 11 links to
            // customer c11 in the pull test.
            messages.append(i > 1 ? "," : "").append("{\"id\":\"m").append(i).append("\",\"groupId\":\"chat1\",\"senderId\":\"u2\",\"messageType\":\"txt\",")
                    .append("\"messageDate\":\"2024-05-").append(10 + i).append("\",\"messageBody\":{\"bodies\":[{\"id\":\"c").append(i)
                    .append("\",\"type\":\"customerVisit\",\"msg\":\"拜访消息").append(i).append("\"}]}}");
        }
        // This grp1 message from u1 must never reach the chat1 list.
        messages.append(",{\"id\":\"x1\",\"groupId\":\"grp1\",\"senderId\":\"u1\",\"messageType\":\"txt\",\"messageBody\":{\"bodies\":[{\"id\":\"c9\",\"type\":\"note\",\"msg\":\"别组消息\"}]}}]");
        return "{\"bankCustomerType\":[{\"id\":\"t20\",\"name\":\"已拜访\",\"type\":\"20\"}],\"messageGroup\":" + groups + "],\"message\":" + messages + "}";
    }

    @Test
    public void messageTabPagesGroupsAndOpensOne() throws Exception {
        login();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_HOME") != null);
        click(main.findViewById(R.id.btn_message));
        Fragment[] tab = new Fragment[1];
        // Waits for both the fragment and its view, since the fragment can exist before its view
        // is created.
        await(() -> (tab[0] = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_MESSAGE")) != null
                && tab[0].getView() != null);
        await(() -> shown(tab[0].getView()).contains("李娜: 明天见"));
        RecyclerView list = tab[0].getView().findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(shown(tab[0].getView()).contains("城东小组1"));

        list.scrollBy(0, 100000); // to the end: loads more
        await(() -> list.getAdapter().getItemCount() == 11);
        // Back at the top, row 0 is the chat group and needs a view holder before it is clicked.
        list.scrollToPosition(0);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item));
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(BankUserMessageListActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the whole group under EXTRA_MESSAGE_TARGET, and its groupId
        // names the chat.
        assertEquals("chat1", ((BankMessageGroupUser) next.getSerializableExtra(BankUserMessageListActivity.EXTRA_MESSAGE_TARGET)).getGroupId());
    }

    private Activity openChat() throws Exception {
        login();
        // Only the id, type and partner name are set, and that is enough for the screen to load
        // chat1's messages.
        BankMessageGroupUser group = new BankMessageGroupUser();
        group.setGroupId("chat1");
        group.setGroupType("chat");
        group.setChatUserName("李娜");
        Intent intent = new Intent().putExtra(BankUserMessageListActivity.EXTRA_MESSAGE_TARGET, group);
        return Robolectric.buildActivity(BankUserMessageListActivity.class, intent).setup().get();
    }

    @Test
    public void groupMessagesShowNewestPageAndOlderOnPullThenOpenCustomer() throws Exception {
        Activity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // The first load shows ten of the eleven chat1 messages.
        await(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(shown(chat).contains("李娜"));
        assertFalse(shown(chat).contains("别组消息"));

        ((SmartRefreshLayout) chat.findViewById(R.id.refreshLayout)).autoRefresh();
        await(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(0);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        // the older page goes above the first one
        assertTrue(shown(list.findViewHolderForAdapterPosition(0).itemView).contains("拜访消息11"));

        // Tapping a visit message opens customer detail with the body's id and finishes the chat
        // screen.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_msg));
        Intent next = shadowOf(chat.getApplication()).getNextStartedActivity();
        assertEquals(BankCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c11", next.getStringExtra(BankCustomerDetailActivity.EXTRA_BANK_CUSTOMER_ID));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void messageWithoutTypeOrBodyIsListedAndATapOpensNothing() throws Exception {
        // An extra message with no type and an empty bodies list is stored before the chat opens;
        // its later messageDate puts it at row 0.
        server.put("message", JSON.parseObject("{\"groupId\":\"chat1\",\"senderId\":\"u2\",\"messageDate\":\"2024-06-01\","
                + "\"messageBody\":{\"bodies\":[]}}"));
        Activity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(shown(list.findViewHolderForAdapterPosition(0).itemView).contains("2024-06-01"));

        // With no body there is no customer to open, so nothing starts and the chat stays open.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_msg));
        assertNull(shadowOf(chat.getApplication()).getNextStartedActivity());
        assertFalse(chat.isFinishing());
    }
}
