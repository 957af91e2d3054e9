/*
 * Lists a bank customer's abnormal-management records page by page in a pull-to-refresh list.
 * preInitData takes the customer id and title from the intent, connects the adapter to the items
 * list and requests page 1. Each request carries id, pageNo and pageSize, and its reply reaches
 * resp or error by name. resp replaces the rows for page 1 or appends them for later pages, then
 * advances pageNo while the server reports more pages, so pulls and load-more calls share that
 * counter.
 */
package com.altanex.all.customerInfo.activity.risk;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customerInfo.adapter.RiskAbnormalAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerAbnormalManagementGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CustomerBusinessRiskAbnormalManagement;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AbnormalManagementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Same list object the adapter reads; resp adds to it and then calls notifyDataSetChanged.
     */
    private List<CustomerBusinessRiskAbnormalManagement> items;
    private RiskAbnormalAdapter adapter;

    private String bankCustomerId;
    private String title;
    private BankCustomer bankCustomer;

    @Override
    protected int getContentLayout() {
        // This layout differs from the other list screens but must still contain iv_back,
        // tv_title, refreshLayout and recyclerView for the bindings.
        return R.layout.activity_customer_abnormal_manage;
    }


    private int pageSize = 10;
    /**
     * Page number sent on the next request; 1 after a pull, and raised by one after each page that
     * is not the last.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;

    /**
     * Ends whichever of the refresh and load-more animations is running.
     */
    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Callback named "error" in requestList; the page counter is left alone, so a later load-more
     * asks for the same page.
     */
    @ResponseError(name = "error")
    void error(VolleyError ex) {
        finishLoading();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        bankCustomerId = getIntent().getStringExtra("bankCustomerId");
        title = getIntent().getStringExtra("title");
        bankCustomer = (BankCustomer) getIntent().getSerializableExtra("bankCustomer");

        tv_title.setText(title);
        iv_back.setOnClickListener(this);


        recyclerView.setHasFixedSize(true);
        items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration lineDecoration = new DividerDecoration(this
                , 1, getResources().getDimensionPixelOffset(R.dimen.divider), 0);
        recyclerView.addItemDecoration(lineDecoration);

        adapter = new RiskAbnormalAdapter(mContext, items);
        recyclerView.setAdapter(adapter);


        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes resp clear the current rows before adding the new
                // page.
                pageNo = 1;
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestList();
            }
        });

        requestList();
    }

    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        finishLoading();
        try {
            // Any parse error, including a missing "code", "data" or "totalPage", jumps to the
            // catch and leaves items as they were.
            JSONObject jo = new JSONObject(resp);
            String code = jo.getInt("code") + "";
            if (code.equals("0")) {
                // Evaluated before pageNo is increased further down, so it refers to the page just
                // returned.
                if (pageNo == 1) {
                    items.clear();
                }
                items.addAll(JSONUtil.toBeans(jo.getJSONArray("data"),
                        CustomerBusinessRiskAbnormalManagement.class));
                adapter.notifyDataSetChanged();
                // An empty list hides the RecyclerView rather than showing it with no rows.
                if (items.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = jo.getInt("totalPage");
                count = jo.getInt("count");
                // Example: totalPage 2; after page 1, pageNo becomes 2 and load-more stays on;
                // after page 2, 2 < 2 is false, so load-more is disabled.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo = pageNo + 1;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached after the catch as well, so the dialog never stays open after a parse failure.
        dismisDialog();
    }

    /**
     * Shows the loading dialog; it is closed in resp or error once the reply arrives.
     */
    private void requestList() {
        showDialog("正在加载...");
        BaseJzyVO vo = new BankCustomerAbnormalManagementGetJzyVO();
        vo.addParameter("id", bankCustomerId);
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.request(this, "resp", "error");
    }


}
