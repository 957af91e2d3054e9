/*
 * Shows the user's product orders page by page and opens ProductOrderDetailActivity for the order
 * tapped. preInitData sets up the list, the adapter's click callback and pull-to-refresh, then
 * loads page 1; loadList sends pageNo and pageSize, and resp merges the reply into orderList.
 * pageNo is shared state: refresh resets it to 1, resp advances it only while more pages remain,
 * and load-more requests whatever value it holds. No result is returned; the back button just
 * closes the screen.
 */
package com.altanex.all.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.adapter3.StoreProductOrderAdapter;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.store.BankOrderHistoryListJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.StoreProductOrder;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单历史列表
 */
public class OrderHistoryListActivity extends BaseActivity implements View.OnClickListener {

    private final static int REQUEST_CODE = 1;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private StoreProductOrderAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<StoreProductOrder> orderList;
    private int pageSize = 10;
    /**
     * Page to request next: 1 after a refresh, then one past the last page loaded while totalPage
     * has not been reached.
     */
    private int pageNo = 1;
    /**
     * Overwritten by every successful reply; compared with pageNo to decide whether load-more
     * stays on.
     */
    private int totalPage = 1;
    private int count = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_history_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {

        iv_back.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);
        // Created before the adapter, which is given this same list.
        orderList = new ArrayList<StoreProductOrder>();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        DividerDecoration decoration = new DividerDecoration(
                this,
                1,
                getResources().getDimensionPixelOffset(R.dimen.divider5),
                0
        );

        recyclerView.addItemDecoration(decoration);


        adapter = new StoreProductOrderAdapter(mContext, orderList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new StoreProductOrderAdapter.OrderClickListener() {
            @Override
            public void onItemClick(int position) {
                //进入详情
                Intent intent = new Intent(mContext, ProductOrderDetailActivity.class);
                // The order is passed to the detail screen under the literal key "EXTRA_DATA" as a
                // Serializable.
                intent.putExtra("EXTRA_DATA", (Serializable) orderList.get(position));
                startActivity(intent);
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes resp clear the list before adding, so a refresh replaces
                // the contents.
                pageNo = 1;
                loadList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses pageNo as the previous resp left it, which already points at the next page.
                loadList();
            }
        });
        loadList();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish(); //返回
                break;
        }
    }

    @ResponseError(name = "error")
    void error(VolleyError volleyError) {
        // Stops whichever indicator is running, so neither spins forever after a network error.
        finishRefreshAndLoad();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    //数据返回
    @ResponseSuccess(name = "resp")
    void resp(String json) {
        finishRefreshAndLoad();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("code") == 0) {

                // Page 1 replaces the list and later pages append to it.
                if (pageNo == 1) {
                    orderList.clear();
                }
                orderList.addAll(JSONUtil.toBeans(jsonObject.getJSONArray("data"), StoreProductOrder.class));
                adapter.notifyDataSetChanged();
                // An empty result hides the list view entirely.
                if (orderList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                totalPage = jsonObject.getInt("totalPage");
                count = jsonObject.getInt("count");

                // Example with totalPage 2: after page 1 the check 1<2 holds and pageNo becomes 2;
                // after page 2 the check 2<2 fails, load-more is switched off and pageNo stays 2.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo += 1;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                // A non-zero code leaves the list and pageNo unchanged and shows a toast with
                // empty text.
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception ex) {
            // A malformed reply is only printed; the indicators were stopped above and the dialog
            // is closed below.
            ex.printStackTrace();
        }
        // Runs on both the success and failure paths, closing the dialog opened by loadList.
        dismisDialog();
    }

    private void finishRefreshAndLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    //数据加载
    private void loadList() {
        // Every load shows the dialog, including pull-to-refresh and load-more.
        showDialog("正在加载...");
        BaseJzyVO jzyVO = new BankOrderHistoryListJzyVO();
        jzyVO.addParameter("pageNo", pageNo);
        jzyVO.addParameter("pageSize", pageSize);
        jzyVO.request(OrderHistoryListActivity.this, "resp", "error");
    }
}
