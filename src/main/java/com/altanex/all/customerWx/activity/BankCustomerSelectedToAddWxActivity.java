/*
 * Pages through customers that can still be added on WeChat, adding the caller's filter to each
 * request. loadCustomers sends the shared pageNo and pageSize plus every filter entry and shows a
 * dialog. The answer comes back by name to resp or error. resp clears the list on page 1, appends
 * the rows and then either advances pageNo or turns off load-more. Pull-to-refresh resets pageNo
 * to 1, load-more reuses the page that resp has already advanced, and the adapter shows the same
 * customers list that the tap callbacks index into.
 */
package com.altanex.all.customerWx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.m.customer.BankCustomerAdapter;
import com.altanex.all.sms.activity.BankCustomerSelectedToSendSmsActivity;
import com.altanex.all.utils.ClipboardUtils;
import com.altanex.all.utils.PhoneUtils;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.RequestUrl;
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

/**
 * Customers matching the filter (passed under the SMS page's PARAM_KEY) that can still be added
 * on WeChat. A tap on a phone or on the name copies it for pasting into WeChat; a row opens the
 * customer.
 */
public class BankCustomerSelectedToAddWxActivity extends BaseActivity implements BankCustomerAdapter.OnItemOperationListener {

    /**
     * Looked up by findViewById in preInitData, so they are null until that method runs.
     */
    ImageView iv_back;
    TextView tv_page_desc;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Filter read from the intent; it may be null, and then only paging parameters are sent.
     */
    private JSONObject param;
    /**
     * The one list instance shared with the adapter; it is only cleared and refilled, never
     * replaced.
     */
    private List<BankCustomer> customers;
    private BankCustomerAdapter adapter;
    private int pageSize = 10;
    /**
     * Next page to ask for: starts at 1, refresh sets it back to 1, and resp raises it after each
     * successful page that is not the last.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful answer; resp compares pageNo with it to decide whether
     * load-more stays on.
     */
    private int totalPage = 1;

    /**
     * Fixes only the request URL; the parameters are added on each call in loadCustomers.
     */
    static class BankCustomerCanAddWxListJzyVO extends BaseJzyVO {
        @Override
        protected void setup() {
            setUrl(RequestUrl.bank_customer_list_can_add_wx);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_customer_selected_to_add_wx;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_page_desc = findViewById(R.id.tv_page_desc);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Null when the activity was started without this extra.
        param = (JSONObject) getIntent().getSerializableExtra(BankCustomerSelectedToSendSmsActivity.PARAM_KEY);

        customers = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the list itself, so resp's changes show after notifyDataSetChanged.
        adapter = new BankCustomerAdapter(mContext, customers);
        adapter.setItemOperationListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes resp clear the old rows before it adds the fresh first
                // page.
                pageNo = 1;
                loadCustomers();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No increment here: resp has already moved pageNo to the next unread page.
                loadCustomers();
            }
        });
        // First page on open, with pageNo still 1.
        loadCustomers();
    }

    @Override
    public void onContactSelected(String phone) {
        ClipboardUtils.copyToClipboard(mContext, phone);
        ToastUtils.show(mContext, "手机号已复制，请到微信添加好友");
    }

    @Override
    public void onNameClick(String name) {
        ClipboardUtils.copyToClipboard(mContext, name);
        ToastUtils.show(mContext, "企业名称已复制");
    }

    @Override
    public void onContactCall(String phone) {
        // Unlike the two copy callbacks, this one hands the number to PhoneUtils to place a call.
        PhoneUtils.callPhone(this, phone, null);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mContext, BankCustomerDetailActivity.class);
        // position indexes customers, which is the same list the adapter draws.
        intent.putExtra("bankCustomer", customers.get(position));
        startActivity(intent);
    }

    private void loadCustomers() {
        showDialog("正在加载...");
        BaseJzyVO vo = new BankCustomerCanAddWxListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        if (param != null) {
            // Every filter entry is sent as a request parameter, alongside the paging values and
            // on every page.
            for (String key : param.keySet()) {
                vo.addParameter(key, param.get(key));
            }
        }
        // "resp" and "error" are the names on the annotated handlers below, which receive the
        // answer.
        vo.request(this, "resp", "error");
    }

    private void finishLoading() {
        // Both are ended because the request may have come from either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishLoading();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @ResponseSuccess(name = "resp")
    void resp(String result) {
        finishLoading();
        try {
            org.json.JSONObject object = new org.json.JSONObject(result);
            // Only code 0 counts as success; any other code shows the server's msg and leaves the
            // list and pageNo as they were.
            if (object.getInt("code") == 0) {
                // Example with totalPage 3: page 1 replaces the list and pageNo becomes 2; page 2
                // appends and it becomes 3; page 3 appends and, since 3 >= 3, load-more is turned
                // off and pageNo stays 3.
                if (pageNo == 1) customers.clear();
                customers.addAll(JSONUtil.toBeans(object.getJSONArray("data"), BankCustomer.class));
                adapter.notifyDataSetChanged();
                totalPage = object.getInt("totalPage");
                if (pageNo >= totalPage) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }
                // Shows the server's total count, not the number of rows loaded so far.
                tv_page_desc.setText("共" + object.getInt("count") + "家客户");
            } else {
                ToastUtils.show(mContext, object.optString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every path except error, which dismisses the dialog itself, so the loading
        // dialog never stays open.
        dismisDialog();
    }
}
