/*
 * Shows the shopping cart stored as JSON in AppSettings under CART_ITEMS, lets item counts change,
 * and keeps a running points total. preInitData builds the list and adapter, then loadCartAndScore
 * fills the list from storage and shows the user's score from the cached USER_RANK entry. Every
 * count change goes through updateTotal, which recomputes the total and writes the whole list back
 * to CART_ITEMS, so the product list screen reads the same cart. Settlement opens
 * ProductSettlementActivity for a result and, on success, this screen also finishes with
 * RESULT_OK.
 */
package com.altanex.all.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.app.all.R;
import com.altanex.all.adapter3.StoreProductCartAdapter;
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.StoreProductCart;
import com.altanex.dao.entity.UserRank;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

import java.util.ArrayList;
import java.util.List;

public class ProductCartListActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_cart)
    TextView tv_cart;
    @BindView(R.id.tv_settlement)
    TextView tv_settlement;

    @BindView(R.id.tv_score)
    TextView tv_score;

    /**
     * Holds the cart entries shown by the adapter; created empty in preInitData and filled only by
     * loadCartAndScore.
     */
    private List<StoreProductCart> cartItems;
    private StoreProductCartAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Identifies the settlement request in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful settlement is passed up with RESULT_OK and this screen closes, so the
        // caller can close too; any other result keeps the cart open.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.tv_settlement:
                //结算
                try {
                    // Only entries with a positive count contribute; for counts 2 and 0 at actual
                    // prices 50 and 30 the sum is 2 × 50 = 100. An exception, such as an entry
                    // without a product, is caught and nothing opens.
                    double t = Stream.of(cartItems).filter(p -> p.getCount() > 0).mapToDouble(p -> {
                        return p.getCount() * p.getStoreProductBank().getPriceActual();
                    }).sum();

                    // Settlement needs a positive total, so a cart whose counts are all zero shows
                    // a toast instead.
                    if (t > 0) {
                        startActivityForResult(ProductSettlementActivity.class, REQUEST_CODE);
                    } else {
                        ToastUtils.show(mContext, "请选择兑换的礼品");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        // The list must exist before the adapter is built from it and before loadCartAndScore adds
        // the stored items.
        cartItems = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerDecoration decoration = new DividerDecoration(this, 1, getResources().getDimensionPixelOffset(R.dimen.divider5), 0);
        recyclerView.addItemDecoration(decoration);

        adapter = new StoreProductCartAdapter(mContext, cartItems);

        recyclerView.setAdapter(adapter);
        adapter.setListener(new StoreProductCartAdapter.CartChangeListener() {
            @Override
            public void onCountChanged(int position, int count) {
                // The adapter reports the new count by position; the entry is updated here, then
                // updateTotal refreshes the label and saves the cart.
                cartItems.get(position).setCount(count);
                updateTotal();
            }

            @Override
            public void onItemClick(int position) {

            }
        });
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        // The header and footer are styled but pull-to-refresh and load-more stay off, since the
        // cart comes only from local storage.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        tv_settlement.setOnClickListener(this);
        // Runs last because it uses the adapter and the total label set up above.
        loadCartAndScore();

    }

    private void loadCartAndScore() {
        // Stored items are appended to the existing list, then the adapter is told the whole data
        // set changed.
        cartItems.addAll(JSONUtil.toBeans(AppSettings.getString(AppSettings.CART_ITEMS), StoreProductCart.class));
        adapter.notifyDataSetChanged();
        updateTotal();
        UserRank r = JSON.parseObject(AppSettings.getString(AppSettings.USER_RANK), UserRank.class);
        if (r != null) {
            // Remaining points are score minus scoreConsumed, and both numbers are shown divided
            // by 10; a score of 1250 with 250 consumed shows 125.0 total and 100.0 remaining. With
            // no cached rank the label is left as is.
            int s = r.getScore() - r.getScoreConsumed();
            tv_score.setText(String.format("您的总积分%s,剩余可兑换积分%s", r.getScore() / 10.0, s / 10.0));
        }
    }


    public void updateTotal() {
        // Same sum as settlement uses; it is written to the label first and the cart is saved
        // after, so an exception in the sum skips both.
        try {
            //更新金额
            double t = Stream.of(cartItems).filter(p -> p.getCount() > 0).mapToDouble(p -> {
                return p.getCount() * p.getStoreProductBank().getPriceActual();
            }).sum();

            tv_cart.setText(String.format("消费共%s积分", t));
            //添加到缓存
            AppSettings.putString(AppSettings.CART_ITEMS, JSON.toJSONString(cartItems));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_product_cart_list;
    }
}
