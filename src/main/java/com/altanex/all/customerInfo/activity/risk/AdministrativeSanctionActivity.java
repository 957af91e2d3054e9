/*
 * Shows a customer's administrative sanction records in a pull-to-refresh list that grows ten
 * records at a time. preInitData reads the customer id and title from the intent, ties the adapter
 * to the items list and loads page 1. requestList posts id, pageNo and pageSize, and the reply
 * comes back to resp or error by name. resp clears items on page 1, appends each parsed page and
 * advances pageNo until it reaches totalPage, after which load-more is switched off.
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
import com.altanex.all.customerInfo.adapter.AdministrativeSanctionAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.AdministrativeSanctionGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.AdministrativeSanction;
import com.altanex.dao.entity.BankCustomer;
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

public class AdministrativeSanctionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Owned by this activity and read by the adapter; resp fills it in place, so it is never
     * swapped for a new list.
     */
    private List<AdministrativeSanction> items;
    private AdministrativeSanctionAdapter adapter;

    private String bankCustomerId;
    private String title;
    private BankCustomer bankCustomer;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_info_list;
    }


    private int pageSize = 10;
    /**
     * Current page for requestList; reset to 1 by a pull and advanced in resp while pages remain.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;

    /**
     * Called from both callbacks, since the request may have begun from either the header or the
     * footer.
     */
    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Named "error" in requestList; pageNo stays put, so a later load-more asks for the same page.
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

        adapter = new AdministrativeSanctionAdapter(mContext, items);
        recyclerView.setAdapter(adapter);


        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 signals resp to discard the rows already shown.
                pageNo = 1;
                requestList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Uses the pageNo that resp has already advanced to the next unread page.
                requestList();
            }
        });

        requestList();
    }

    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        finishLoading();
        try {
            JSONObject jo = new JSONObject(resp);
            // The int code is compared as the string "0"; if the field is absent the exception
            // falls to the catch.
            String code = jo.getInt("code") + "";
            if (code.equals("0")) {
                // Read before pageNo is incremented below, so it still identifies the page in this
                // reply.
                if (pageNo == 1) {
                    items.clear();
                }
                items.addAll(JSONUtil.toBeans(jo.getJSONArray("data"),
                        AdministrativeSanction.class));
                adapter.notifyDataSetChanged();
                if (items.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = jo.getInt("totalPage");
                count = jo.getInt("count");
                // Example: totalPage 1 means page 1 is the last, so 1 < 1 fails and load-more is
                // disabled right after the first load.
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
        // After the catch too, so the loading dialog is dismissed whatever happened in parsing.
        dismisDialog();
    }

    /**
     * The dialog opened here is dismissed by resp or error.
     */
    private void requestList() {
        showDialog("正在加载...");
        BaseJzyVO vo = new AdministrativeSanctionGetJzyVO();
        vo.addParameter("id", bankCustomerId);
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.request(this, "resp", "error");
    }


}
