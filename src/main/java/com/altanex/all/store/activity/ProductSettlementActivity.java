/*
 * Runs cart checkout. It loads the cart entries stored as JSON in AppSettings, lists them,
 * computes their point total and shows the saved delivery address. The user can pick another
 * address through LogisticsListActivity; the result comes back in onActivityResult and is shown
 * and saved by refreshAddress. Submitting sends the chosen address id and every cart entry with a
 * positive count. On success it clears the stored cart and finishes with RESULT_OK. The submit
 * button is disabled while a request runs and is re-enabled on every outcome path.
 */
package com.altanex.all.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.app.AppSettings;
import com.altanex.all.utils.DialogUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.store.BankUserOrderSaveJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.all.adapter3.CartSettlementAdapter;
import com.altanex.dao.entity.BankUserLogistics;
import com.altanex.dao.entity.OrderItemVo;
import com.altanex.dao.entity.StoreProductCart;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车结算界面的実現
 */
public class ProductSettlementActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onActivityResult reads an address only for this code, and only with RESULT_OK.
     */
    private static final int REQUEST_ADDRESS_SELECT = 1;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_address_select)
    View ll_address_select;
    @BindView(R.id.tv_no_address)
    TextView tv_no_address;
    @BindView(R.id.rl_contact)
    View rl_contact;

    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_telphone)
    TextView tv_telphone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_cart)
    TextView tv_cart;
    @BindView(R.id.tv_settlement)
    TextView tv_settlement;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CartSettlementAdapter adapter;

    /**
     * Null means no address is chosen, and submitOrder refuses to send in that case.
     */
    private BankUserLogistics logistics;
    private List<StoreProductCart> carts;
    /**
     * Rebuilt on each submit before the request goes out; resp clears the stored cart only when it
     * is set.
     */
    private List<OrderItemVo> orderItems;

    /**
     * Recomputed by updateTotal; submitOrder requires it to be greater than zero.
     */
    private double total = 0;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_settlement) {
            // The button is disabled before submitting so a second tap cannot send a duplicate
            // order.
            setSubmitEnabled(false);
            submitOrder();
        } else if (viewId == R.id.ll_address_select) {
            startActivityForResult(LogisticsListActivity.class, REQUEST_ADDRESS_SELECT);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_cart_settlement;
    }


    @Override
    protected void preInitData(Bundle bundle) {
        iv_back.setOnClickListener(this);
        ll_address_select.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);
        carts = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ProductSettlementActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration divider = new DividerDecoration(this, 1, getResources().getDimensionPixelOffset(R.dimen.divider5), 0);
        recyclerView.addItemDecoration(divider);
        adapter = new CartSettlementAdapter(mContext, carts);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new CartSettlementAdapter.SettlementItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        tv_settlement.setOnClickListener(this);

        // The cart is loaded first. If the stored address fails to parse, refreshAddress is
        // skipped and the address views keep their layout defaults.
        loadCartItems();
        try {
            logistics = JSON.parseObject(AppSettings.get(AppSettings.LOGISTICS_KEY), BankUserLogistics.class);
            refreshAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCartItems() {
        // Appends to the list the adapter already holds, then notifies it and recomputes the
        // total.
        carts.addAll(JSONUtil.toBeans(AppSettings.get(AppSettings.CART_KEY), StoreProductCart.class));
        adapter.notifyDataSetChanged();
        updateTotal();
    }

    private void refreshAddress() {
        if (logistics != null) {
            tv_contact.setText(logistics.getContact());
            tv_telphone.setText(logistics.getTelphone());
            tv_address.setText(logistics.getAddress());
            // Writes the shown address back to settings so the next checkout starts with it.
            AppSettings.put(AppSettings.LOGISTICS_KEY, JSON.toJSONString(logistics));
            tv_no_address.setVisibility(View.GONE);
            rl_contact.setVisibility(View.VISIBLE);
        } else {
            tv_no_address.setVisibility(View.VISIBLE);
            rl_contact.setVisibility(View.GONE);
        }
    }

    private void submitOrder() {
        // Checks run in order, address first and then total; each failed check shows a toast,
        // re-enables the button and returns before any dialog appears.
        if (logistics == null) {
            ToastUtils.show(mContext, "请选择收货地址");
            setSubmitEnabled(true);
            return;
        }
        if (total <= 0) {
            ToastUtils.show(mContext, "请选择要兑换的礼品");
            setSubmitEnabled(true);
            return;
        }
        showDialog("正在处理，请稍等...");

        BaseJzyVO vo = new BankUserOrderSaveJzyVO();
        vo.addParameter("bankUserLogisticsId", logistics.getId());

        orderItems = new ArrayList<>();
        // Only entries with a positive count are sent. For example, counts 2, 0 and 1 yield two
        // order items, each carrying the product id from getStoreProductBank and its count.
        Stream.of(carts).filter(c -> c.getCount() > 0).forEach(cart -> {
            OrderItemVo item = new OrderItemVo();
            item.setBankProductId(cart.getStoreProductBank().getId());
            item.setItemCount(cart.getCount());
            orderItems.add(item);
        });

        vo.addParameter("orderItems", orderItems);
        vo.request(ProductSettlementActivity.this, "resp", "error");

    }

    /**
     * 设置提交按钮的状态
     *
     * @param enabled
     */
    private void setSubmitEnabled(boolean enabled) {
        tv_settlement.setEnabled(enabled);
        tv_settlement.setClickable(enabled);
    }

    @ResponseSuccess(name = "resp")
    void resp(String response) {
        try {
            // Done first so the dialog closes and the button returns even if parsing below throws.
            dismisDialog();
            setSubmitEnabled(true);
            com.alibaba.fastjson.JSONObject json = JSON.parseObject(response);
            if (json.getInteger("code") == 0) {
                ToastUtils.show(mContext, "提交订单成功");
                if (orderItems != null) {
                    // Resets the stored cart to an empty string after a successful submit, so the
                    // next checkout starts with no entries.
                    AppSettings.put(AppSettings.CART_KEY, "");
                }
                // Tells the calling screen that the order was placed.
                setResult(RESULT_OK);
                finish();
            } else {
                // The server's message is shown in a confirm dialog, with a default failure text
                // when it is empty.
                String msg = json.getString("msg");
                if (TextUtils.isEmpty(msg)) {
                    msg = "提交订单失败";
                }
                DialogUtils.showConfirmDialog(mContext, true, msg, new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirmed() {
                    }
                });
            }

        } catch (Exception e) {
            // A malformed body or a missing code ends here and shows the submit-failure toast.
            e.printStackTrace();
            ToastUtils.show(mContext, "提交订单失败");
        }
    }

    /**
     * Runs on a transport failure; it restores the same state as a failed reply.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        ToastUtils.show(mContext, "提交订单失败");
        dismisDialog();
        setSubmitEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_ADDRESS_SELECT) {
            if (resultCode == RESULT_OK) {
                // LogisticsListActivity must return a Serializable BankUserLogistics under
                // "address_select".
                logistics = (BankUserLogistics) intent.getSerializableExtra("address_select");
                refreshAddress();
            }
        }
    }

    /**
     * Sums count times actual price over the entries with a positive count; for example, 2 × 50
     * plus 1 × 30 gives 130.0, shown through %s as "130.0". If the sum throws, the exception is
     * printed, and total and the label keep their previous values.
     */
    public void updateTotal() {
        try {
            total = Stream.of(carts).filter(c -> c.getCount() > 0)
                    .mapToDouble(c -> c.getCount() * c.getStoreProductBank().getPriceActual()).sum();
            tv_cart.setText(String.format("消费共%s积分", total));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
