/*
 * Opens the message board for customer c1 after login and checks what it lists and sends. data()
 * seeds two messages for c1, one of type customerVisit and one of type customerMessage, plus one
 * for c2 that must not appear; openBoard() passes the customer as an extra and waits for the first
 * message. The tests then send text, check the stored record, and tap rows to see which of them
 * open the customer detail.
 */
package com.altanex.all.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altanex.all.JobTest;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.customer.activity.BankCustomerMessageListActivity;
import com.altanex.dao.entity.BankCustomer;
import com.app.all.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Customer message board. */
public class CustomerMessageBoardTest extends JobTest {

    @Override
    protected String data() {
        // Message 3 belongs to c2 and only serves to show that the board keeps to its own
        // bankCustomerId.
        return "{\"customerMessage\":["
                + "{\"id\":\"1\",\"bankCustomerId\":\"c1\",\"senderId\":\"u2\",\"messageType\":\"txt\",\"messageDate\":\"2024-05-06 09:00\","
                + "\"messageBody\":{\"bodies\":[{\"id\":\"c1\",\"type\":\"customerVisit\",\"msg\":\"王强拜访了客户\"}]}},"
                + "{\"id\":\"2\",\"bankCustomerId\":\"c1\",\"senderId\":\"u2\",\"messageType\":\"txt\","
                + "\"messageBody\":{\"bodies\":[{\"id\":\"c1\",\"type\":\"customerMessage\",\"msg\":\"请跟进授信\"}]}},"
                + "{\"id\":\"3\",\"bankCustomerId\":\"c2\",\"senderId\":\"u2\",\"messageType\":\"txt\","
                + "\"messageBody\":{\"bodies\":[{\"msg\":\"别家客户\"}]}}]}";
    }

    private Activity openBoard() throws Exception {
        login();
        BankCustomer customer = new BankCustomer();
        customer.setId("c1");
        customer.setName("宏达机械有限公司");
        // The board gets the whole customer in this extra; no customer record is seeded, so the
        // name shown comes from here.
        Intent intent = new Intent().putExtra(BankCustomerMessageListActivity.EXTRA_BANK_CUSTOMER, customer);
        Activity board = Robolectric.buildActivity(BankCustomerMessageListActivity.class, intent).setup().get();
        await(() -> shown(board).contains("王强拜访了客户"));
        return board;
    }

    @Test
    public void boardListsCustomerMessagesAndShowsSentTextNext() throws Exception {
        Activity board = openBoard();
        assertTrue(shown(board).contains("宏达机械有限公司"));
        assertFalse(shown(board).contains("别家客户"));

        EditText input = board.findViewById(R.id.et_send_msg);
        // The input keeps its surrounding spaces; the list is matched with contains, so trimmed
        // and untrimmed text both pass.
        input.setText("  明天上门签约 ");
        click(board.findViewById(R.id.tv_send));
        RecyclerView list = board.findViewById(R.id.recyclerView);
        // Two seeded c1 messages plus the sent one; c2's message is never counted.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(shown(list).contains("明天上门签约"));
        // A successful send empties the input.
        assertEquals("", input.getText().toString());
        // The new record's sender is u1, not the seeded u2, and it is tied to c1.
        assertEquals("u1", server.records("customerMessage").get(0).getString("senderId"));
        assertEquals("c1", server.records("customerMessage").get(0).getString("bankCustomerId"));
    }

    @Test
    public void emptyTextSendsNothingAndOnlyVisitMessagesOpenTheCustomer() throws Exception {
        Activity board = openBoard();
        click(board.findViewById(R.id.tv_send));
        // Still the three seeded records, so an empty input sends nothing.
        assertEquals(3, server.records("customerMessage").size());

        RecyclerView list = board.findViewById(R.id.recyclerView);
        // Row 1 is the customerMessage entry and opens nothing; row 0, the customerVisit entry,
        // opens the detail with the body's id as a string extra.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_msg));
        assertNull(shadowOf(board.getApplication()).getNextStartedActivity());
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_msg));
        Intent next = shadowOf(board.getApplication()).getNextStartedActivity();
        assertEquals(BankCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra(BankCustomerDetailActivity.EXTRA_BANK_CUSTOMER_ID));
    }
}
