/*
 * Shows the details of one store order that was passed in by the caller, then fetches that order's
 * line items from the server and lists them. preInitData reads the order from the intent and wires
 * up the bound views, so the view binding must already have run. It fills the contact, address,
 * logistics and total texts from the order, then calls loadOrderDetail. That method names "resp"
 * and "error" as the callbacks, and the annotated methods with those names handle the reply. The
 * items list is shared with the adapter; resp refills it in place and then notifies the adapter.
 */
package com.altanex.all.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.store.BankOrderHistoryDetailItemsJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.all.adapter3.StoreProductOrderItemAdapter;
import com.altanex.dao.entity.StoreProductOrder;
import com.altanex.dao.entity.StoreProductOrderItem;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key; the caller must put a Serializable StoreProductOrder under it, because
     * preInitData casts the extra and every later step reads from that order.
     */
    public static final String EXTRA_DATA = "EXTRA_DATA";

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_address_select)
    View ll_address_select;
    @BindView(R.id.rl_contact)
    View rl_contact;

    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_telphone)
    TextView tv_telphone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_logistics)
    TextView tv_logistics;
    @BindView(R.id.tv_cart)
    TextView tv_cart;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StoreProductOrderItemAdapter adapter;

    /**
     * Set once in preInitData; its id is the only parameter of the detail request.
     */
    private StoreProductOrder order;
    /**
     * The adapter holds this same list instance, so updates must mutate it in place and then
     * notify; assigning a new list here would leave the adapter showing the old one.
     */
    private List<StoreProductOrderItem> items;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_order_detail;
    }

    @Override
    protected void preInitData(Bundle bundle) {
        order = (StoreProductOrder) getIntent().getSerializableExtra(EXTRA_DATA);
        iv_back.setOnClickListener(this);

        ll_address_select.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);
        items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ProductOrderDetailActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration divider = new DividerDecoration(this, 1, getResources().getDimensionPixelOffset(R.dimen.divider5), 0);
        recyclerView.addItemDecoration(divider);
        adapter = new StoreProductOrderItemAdapter(mContext, items);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new StoreProductOrderItemAdapter.OrderItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        // Both pull gestures are off, so the header and footer above only set their style; the
        // list is filled once, by loadOrderDetail.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        tv_contact.setText(order.getOrderContact());
        tv_telphone.setText(order.getOrderTelphone());
        tv_address.setText(order.getOrderAddress());
        // The logistics line is built only when a tracking number exists, as "name: number" (name
        // "X" with number "123" gives "X: 123"); otherwise the text is cleared.
        if (!TextUtils.isEmpty(order.getLogisticsNo())) {
            tv_logistics.setText(order.getLogisticsName() + ": " + order.getLogisticsNo());
        } else {
            tv_logistics.setText("");
        }

        // %s inserts the total through its string form, so it appears exactly as getTotalPrice
        // returns it.
        tv_cart.setText(String.format("消费共%s积分", order.getTotalPrice()));
        // Issued last so the header views are already filled when the reply arrives.
        loadOrderDetail();
    }

    /**
     * Shows a blocking progress dialog and sends the detail request keyed by the order id;
     * whichever callback runs later dismisses the dialog.
     */
    private void loadOrderDetail() {
        showDialog("正在加载...");
        BaseJzyVO vo = new BankOrderHistoryDetailItemsJzyVO();
        vo.addParameter("orderId", order.getId());
        vo.request(this, "resp", "error");
    }


    /**
     * A code of 0 means success, and the "data" array is mapped to StoreProductOrderItem beans.
     * Any other code only shows a toast. A parse or mapping exception is printed and swallowed.
     */
    @ResponseSuccess(name = "resp")
    void resp(String body) {
        try {
            JSONObject json = new JSONObject(body);
            if (json.getInt("code") == 0) {
                // Clearing before addAll keeps a repeated response from duplicating rows.
                items.clear();
                items.addAll(JSONUtil.toBeans(json.getJSONArray("data"), StoreProductOrderItem.class));
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.show(mContext, "");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try block so the dialog closes on success, on a non-zero code and on an
        // exception alike.
        dismisDialog();
    }

    /**
     * Runs on a transport failure: closes the dialog and tells the user the network is
     * unavailable.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }


}
