/*
 * Walks the points store end to end: the product list and its paging, the cart kept in
 * AppSettings, checkout with an address picked from the address list, adding and editing
 * addresses, and order history with its detail. data() seeds products, the store's overall stock,
 * u1's points, one address and one past order, and signIn() logs in and stores a user with scoring
 * enabled. Screens pass data through intents and results, which the tests deliver by hand with
 * receiveResult. The checkout test then reopens history and the store to see the server's changes
 * to stock and points.
 */
package com.altanex.all.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.altanex.all.JobTest;
import com.altanex.all.app.AppSettings;
import com.altanex.all.store.activity.LogisticsAddActivity;
import com.altanex.all.store.activity.LogisticsListActivity;
import com.altanex.all.store.activity.OrderHistoryListActivity;
import com.altanex.all.store.activity.ProductCartListActivity;
import com.altanex.all.store.activity.ProductListActivity;
import com.altanex.all.store.activity.ProductOrderDetailActivity;
import com.altanex.all.store.activity.ProductSettlementActivity;
import com.app.all.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Points store, cart, checkout, addresses, add/edit address, orders, order detail. */
public class StoreJobsTest extends JobTest {

    @Override
    protected String data() {
        StringBuilder products = new StringBuilder();
        // Eleven products, p1 to p11, priced i × 10 with 5 in stock each except p2 at 0, so adding
        // p2 must fail; eleven is one more than the first page of ten.
        for (int i = 1; i <= 11; i++) {
            products.append(i > 1 ? "," : "").append("{\"id\":\"p").append(i).append("\",\"productName\":\"礼品")
                    .append(i).append("\",\"unit\":\"件\",\"priceActual\":").append(i * 10)
                    .append(",\"stockRemain\":").append(i == 2 ? 0 : 5).append("}");
        }
        // storeStock 30 with 12 remaining shows as 18/30 exchanged, and userRank 1250 less 250
        // consumed shows as 100.0 points left.
        return "{\"storeProduct\":[" + products + "],"
                + "\"storeStock\":[{\"stock\":30,\"stockRemain\":12}],"
                + "\"userRank\":[{\"userId\":\"u1\",\"score\":1250,\"scoreConsumed\":250}],"
                + "\"logistics\":[{\"id\":\"a1\",\"contact\":\"李四\",\"telphone\":\"13900000000\",\"address\":\"城东路1号\"}],"
                + "\"order\":[{\"id\":\"o1\",\"orderCode\":\"NO001\",\"orderDate\":\"2024-05-06 10:00:00\",\"orderState\":\"20\","
                + "\"totalPrice\":30.0,\"orderContact\":\"李四\",\"orderTelphone\":\"13900000000\",\"orderAddress\":\"城东路1号\","
                + "\"logisticsName\":\"顺丰\",\"logisticsNo\":\"SF1\"}],"
                + "\"orderItem\":[{\"id\":\"i1\",\"orderId\":\"o1\",\"productName\":\"保温杯\",\"priceActual\":15.0,\"unit\":\"个\",\"itemCount\":2}]}";
    }

    @Before
    public void signIn() throws Exception {
        login();
        // The "user" setting is written directly, with scoreEnable true for u1.
        AppSettings.putString("user", "{\"id\":\"u1\",\"name\":\"张晓明\",\"scoreEnable\":true}");
    }

    /**
     * Laid out 10000 pixels tall so that every loaded row is bound for
     * findViewHolderForAdapterPosition.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        return rv;
    }

    /** Scrolls the list to its end as a user does, which makes the refresh layout load more. */
    private static void loadMore(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        // Only 400 pixels tall, so the long scroll actually reaches the end of the list.
        rv.layout(0, 0, 1080, 400);
        rv.scrollBy(0, 100000);
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * Returns the next started intent and uses it up, or null when nothing was started.
     */
    private static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void storeListsProductsPagesAndAddsToCart() {
        Activity store = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        await(() -> count(store) == 10);
        // The price is shown as stored, 10 as 10.0, unlike the points balance.
        assertTrue(shown(store).contains("礼品1\n10.0积分/件\n5件库存"));
        await(() -> shown(store).contains("100.0"));
        await(() -> shown(store).contains("已兑换商品18/30件"));
        click(store.findViewById(R.id.tv_settlement));
        // Settling an empty cart is refused.
        assertEquals("请选择兑换的礼品", ShadowToast.getTextOfLatestToast());

        RecyclerView rv = list(store);
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_add_to_cart));
        // p2, at position 1, has no stock.
        assertEquals("添加失败，没有库存，请选择其他礼品", ShadowToast.getTextOfLatestToast());
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_to_cart));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(store).contains("1个商品"));
        // Adding p1 a second time keeps the cart at one product with count 1.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_to_cart));
        assertTrue(shown(store).contains("1个商品"));
        assertTrue(AppSettings.getString(AppSettings.CART_ITEMS).contains("\"count\":1"));

        loadMore(store);
        await(() -> count(store) == 11);

        click(store.findViewById(R.id.tv_settlement));
        assertEquals(ProductCartListActivity.class.getName(), started(store).getComponent().getClassName());
    }

    /**
     * A cart of p1 at 10 and p3 at 30, one of each, totalling 40; p3 has only 1 in stock.
     */
    private static final String CART = "[{\"count\":1,\"storeProductBank\":{\"id\":\"p1\",\"productName\":\"礼品1\",\"unit\":\"件\",\"priceActual\":10,\"stockRemain\":5}},"
            + "{\"count\":1,\"storeProductBank\":{\"id\":\"p3\",\"productName\":\"礼品3\",\"unit\":\"件\",\"priceActual\":30,\"stockRemain\":1}}]";

    @Test
    public void cartChangesCountsTotalsAndSettles() {
        AppSettings.putString(AppSettings.CART_ITEMS, CART);
        // 1250 and 250 show as a total of 125.0 with 100.0 left.
        AppSettings.putString(AppSettings.USER_RANK, "{\"score\":1250,\"scoreConsumed\":250}");
        Activity cart = Robolectric.buildActivity(ProductCartListActivity.class).setup().get();
        assertTrue(shown(cart).contains("您的总积分125.0,剩余可兑换积分100.0"));
        assertTrue(shown(cart).contains("消费共40.0积分"));
        RecyclerView rv = list(cart);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add));
        // p1 rises to 2 (20) but p3 stays at its stock of 1 (30), so the total moves from 40.0 to
        // 50.0.
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_add));
        assertTrue(shown(cart).contains("消费共50.0积分"));
        assertTrue(AppSettings.getString(AppSettings.CART_ITEMS).contains("\"count\":2"));
        click(cart.findViewById(R.id.tv_settlement));
        assertEquals(ProductSettlementActivity.class.getName(), started(cart).getComponent().getClassName());
    }

    @Test
    public void cartWithAllCountsAtZeroDoesNotSettle() {
        AppSettings.putString(AppSettings.CART_ITEMS, CART);
        Activity cart = Robolectric.buildActivity(ProductCartListActivity.class).setup().get();
        RecyclerView rv = list(cart);
        // Each item drops from 1 to 0, leaving a total of 0.0.
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_sub));
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_sub));
        assertTrue(shown(cart).contains("消费共0.0积分"));
        click(cart.findViewById(R.id.tv_settlement));
        assertEquals("请选择兑换的礼品", ShadowToast.getTextOfLatestToast());
        // No activity was started, so started() returns null.
        assertEquals(null, started(cart));
    }

    @Test
    public void checkoutNeedsAddressThenSavesOrderAndClearsCart() {
        AppSettings.putString(AppSettings.CART_ITEMS, CART);
        Activity checkout = Robolectric.buildActivity(ProductSettlementActivity.class).setup().get();
        assertTrue(shown(checkout).contains("消费共40.0积分"));
        // Without an address the order is refused before anything is sent.
        click(checkout.findViewById(R.id.tv_settlement));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        click(checkout.findViewById(R.id.ll_address_select));
        Intent pick = started(checkout);
        assertEquals(LogisticsListActivity.class.getName(), pick.getComponent().getClassName());
        Activity addresses = Robolectric.buildActivity(LogisticsListActivity.class, pick).setup().get();
        await(() -> count(addresses) == 1);
        // Tapping an address picks it, and the list finishes with that address in its result
        // intent.
        click(list(addresses).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_contact));
        assertTrue(addresses.isFinishing());
        // The checkout shows the address only once that result is delivered to it.
        shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertTrue(shown(checkout).contains("李四\n13900000000\n城东路1号"));

        click(checkout.findViewById(R.id.tv_settlement));
        await(() -> checkout.isFinishing());
        assertEquals("提交订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).getResultCode());
        JSONObject order = server.records("order").get(0);
        assertEquals("a1", order.getString("bankUserLogisticsId"));
        // Order items keep the cart's order, so p3 is the second item.
        assertEquals("p3", order.getJSONArray("orderItems").getJSONObject(1).getString("bankProductId"));
        // A successful order empties the stored cart.
        assertEquals("", AppSettings.getString(AppSettings.CART_ITEMS));

        // The server gives the order its code, date, state and total, the items their products, and
        // takes the points and the stock.
        Activity history = Robolectric.buildActivity(OrderHistoryListActivity.class).setup().get();
        // The new order joins the seeded o1 and shows first, dated today, with state 待发货 and total
        // 40.0.
        await(() -> count(history) == 2);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(shown(list(history)).contains("订单:" + order.getString("orderCode") + "\n" + today + "\n待发货\n40.0积分"));
        click(list(history).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item));
        Activity detail = Robolectric.buildActivity(ProductOrderDetailActivity.class, started(history)).setup().get();
        await(() -> count(detail) == 2);
        assertTrue(shown(list(detail)).contains("礼品3\n30.0积分/件\nX1"));
        assertTrue(shown(detail).contains("李四\n13900000000\n城东路1号"));
        Activity store = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        await(() -> count(store) == 10);
        // The server took one of each from its own stock of 5, so p1 and p3 both show 4, not the
        // cart's figure of 1 for p3.
        assertTrue(shown(list(store)).contains("礼品1\n10.0积分/件\n4件库存"));
        assertTrue(shown(list(store)).contains("礼品3\n30.0积分/件\n4件库存"));
        // The points left fall from 100.0 by the order's 40.0 to 60.0.
        await(() -> "60.0".equals(((TextView) store.findViewById(R.id.tv_score)).getText().toString()));
    }

    @Test
    public void checkoutRefusedByServerShowsItsMessageAndKeepsCart() {
        AppSettings.putString(AppSettings.CART_ITEMS, CART);
        // An address is preset, so only the server's answer can stop this order.
        AppSettings.put(AppSettings.LOGISTICS_KEY, "{\"id\":\"a1\",\"contact\":\"李四\"}");
        // An expired access token makes the server refuse the order.
        AppSettings.save(AppSettings.KEY_ACCESS_TOKEN, "expired");
        Activity checkout = Robolectric.buildActivity(ProductSettlementActivity.class).setup().get();
        click(checkout.findViewById(R.id.tv_settlement));
        // The settle button is enabled again once the request has failed, which marks the end of
        // it.
        await(() -> checkout.findViewById(R.id.tv_settlement).isEnabled());
        assertEquals("登录已过期，请重新登录", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_message)).getText().toString());
        // The cart is left exactly as stored, and the server holds only the seeded order.
        assertEquals(CART, AppSettings.getString(AppSettings.CART_ITEMS));
        assertTrue(!checkout.isFinishing());
        assertTrue(server.records("order").size() == 1);
    }

    @Test
    public void addressIsAddedAndEditedAfterRequiredFields() {
        Activity addresses = Robolectric.buildActivity(LogisticsListActivity.class).setup().get();
        await(() -> count(addresses) == 1);
        click(addresses.findViewById(R.id.tv_add));
        Intent add = started(addresses);
        Activity form = Robolectric.buildActivity(LogisticsAddActivity.class, add).setup().get();
        // Required fields are checked in order: contact, then phone, then address.
        click(form.findViewById(R.id.tv_save));
        assertEquals("请填联系人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_contact)).setText("王五");
        click(form.findViewById(R.id.tv_save));
        assertEquals("请填联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_telphone)).setText("13700000000");
        click(form.findViewById(R.id.tv_save));
        assertEquals("请填邮寄地址", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_address)).setText("城西路2号");
        click(form.findViewById(R.id.tv_save));
        await(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The list reloads on the form's RESULT_OK and then holds two rows, the new address first.
        shadowOf(addresses).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        await(() -> count(addresses) == 2);
        assertTrue(shown(list(addresses)).contains("王五"));

        // Row 1 is the seeded 李四 address a1, opened for editing.
        click(list(addresses).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_edit));
        Intent edit = started(addresses);
        Activity editForm = Robolectric.buildActivity(LogisticsAddActivity.class, edit).setup().get();
        assertEquals("李四", ((EditText) editForm.findViewById(R.id.et_contact)).getText().toString());
        ((EditText) editForm.findViewById(R.id.ed_address)).setText("城南路3号");
        click(editForm.findViewById(R.id.tv_save));
        await(editForm::isFinishing);
        assertEquals("城南路3号", server.records("logistics").get(1).getString("address"));
        // The edit replaces a1's address without adding a record, so the server still holds two.
        assertEquals(2, server.records("logistics").size());
    }

    @Test
    public void orderHistoryOpensDetailWithItsItems() {
        Activity history = Robolectric.buildActivity(OrderHistoryListActivity.class).setup().get();
        await(() -> count(history) == 1);
        // The seeded order row shows its code, its date without the time, state 20 as 待发货 and a
        // total of 30.0.
        assertTrue(shown(list(history)).contains("订单:NO001\n2024-05-06\n待发货\n30.0积分"));
        click(list(history).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item));
        Intent open = started(history);
        Activity detail = Robolectric.buildActivity(ProductOrderDetailActivity.class, open).setup().get();
        await(() -> count(detail) == 1);
        String s = shown(detail);
        assertTrue(s, s.contains("顺丰: SF1"));
        assertTrue(s, s.contains("消费共30.0积分"));
        // The one item, 保温杯 at 15.0 × 2, makes up the 30.0 total.
        assertTrue(s, shown(list(detail)).contains("保温杯"));
        assertTrue(s, shown(list(detail)).contains("X2"));
    }
}
