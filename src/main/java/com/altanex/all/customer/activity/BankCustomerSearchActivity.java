/*
 * Shows a paged list of bank customers that match search parameters supplied by the caller.
 * Depending on the page-type extra, it works as a browser or as a picker. preInitData reads the
 * parameters and page type, hands the customers list to BankCustomerNeedVisitAdapter, and
 * registers refresh and load-more handlers. loadCustomers sends pageNo, pageSize and every
 * parameter entry. resp replaces or appends rows, moves pageNo forward, turns load-more on or off
 * and shows the server's total count. A row tap either opens the detail screen or returns the
 * customer to the caller.
 */
package com.altanex.all.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customer.adapter.BankCustomerNeedVisitAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.bank.BankCustomerSearchListJzyVO;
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BankCustomerSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for pageType; it is not final, so other code could reassign it.
     */
    public static String PAGE_FOR_KEY = "pageFor";
    public static final String EXTRA_PARAMS = "param";

    /**
     * Row taps act only when pageType equals TYPE_DETAIL or TYPE_SELECT. Any other value,
     * including the default 0 when the extra is absent, makes taps do nothing.
     */
    public static final int TYPE_DETAIL = 500;
    public static final int TYPE_SELECT = 600;

    /**
     * Result extra key under which TYPE_SELECT mode returns the chosen customer.
     */
    public static final String BANK_CUSTOMER_KEY = "BankCustomer";

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;

    private int pageType = 0;

    private int pageSize = 10;
    /**
     * The next page to request; it is reset to 1 by a pull-down refresh and raised by resp while
     * pages remain.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;

    private List<BankCustomer> customers;

    /**
     * Null when the caller passes no parameters; loadCustomers then sends only the paging values.
     */
    private HashMap<String, Object> params;


    BankCustomerNeedVisitAdapter adapter;


    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishLoading();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_customer_search;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // The unchecked cast fails with ClassCastException if the extra holds a Serializable that
        // is not a HashMap.
        params = (HashMap) getIntent().getSerializableExtra(EXTRA_PARAMS);
        pageType = getIntent().getIntExtra(PAGE_FOR_KEY, 0);
        iv_back.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);
        customers = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new BankCustomerNeedVisitAdapter(mContext, customers);

        recyclerView.setAdapter(adapter);

        adapter.setItemOperationListener(new BankCustomerNeedVisitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BankCustomer customer = customers.get(position);
                if (pageType == TYPE_DETAIL) {
                    Intent intent = new Intent(mContext, BankCustomerDetailActivity.class);
                    // The whole customer object is passed under the key "bankCustomer".
                    intent.putExtra("bankCustomer", customer);
                    startActivity(intent);
                } else if (pageType == TYPE_SELECT) {
                    Intent intent = new Intent();
                    intent.putExtra(BANK_CUSTOMER_KEY, customer);
                    // The result is set before finish so the caller receives the customer under
                    // BANK_CUSTOMER_KEY.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1, so resp replaces the list instead of
                // appending to it.
                pageNo = 1;
                loadCustomers();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page held in pageNo, which resp already moved forward after the
                // previous reply.
                loadCustomers();
            }
        });

        loadCustomers();

    }


    /**
     * Clears the list only for page 1, then appends the "data" rows. Example: totalPage 1 turns
     * load-more off right after the first reply. totalPage 3 leaves it on and sets pageNo to 2.
     * Any exception is caught and printed, and dismisDialog always runs.
     */
    @ResponseSuccess(name = "resp")
    void resp(String result) {
        finishLoading();
        try {
            JSONObject object = new JSONObject(result);
            int resultCode = object.getInt("code");
            if (resultCode == 0) {
                if (pageNo == 1) customers.clear();
                customers.addAll(JSONUtil.toBeans(object.getJSONArray("data"), BankCustomer.class));
                adapter.notifyDataSetChanged();
                if (customers.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = object.getInt("totalPage");
                count = object.getInt("count");
                if (pageNo >= totalPage) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }
                // Shows the server's total match count, not the number of rows loaded so far.
                tv_page_desc.setText("" + count);
            } else {
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    private void loadCustomers() {
        showDialog("正在加载...");
        BankCustomerSearchListJzyVO vo = new BankCustomerSearchListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        if (params != null) {
            // Pass every search parameter through to the request
            Stream.of(params.keySet()).forEach(key -> {
                vo.addParameter(key, params.get(key));
            });
        }

        // The reply is routed by these names to resp and error.
        vo.request(this, "resp", "error");
    }

}
