/*
 * Shows one bank customer's business opportunities as a paged list with pull-to-refresh and
 * load-more, and opens an add screen for new ones. preInitData reads the customer from the
 * launching intent, wires up the list and the refresh widget, and fires the first request.
 * loadBusinessOpportunities sends customerId, pageNo and pageSize, and the reply comes back to
 * resp or error by method name. resp fills the shared businessOpportunities list and moves pageNo
 * forward, and the next load-more sends that page. Coming back from the add screen calls
 * autoRefresh, which starts again from page 1.
 */
package com.altanex.all.customerInfo.activity;

import android.content.Intent;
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
import com.altanex.all.customer.adapter.BusinessOpportunityAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerBusinessOpportunityGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.BankCustomerBusinessOpportunity;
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

public class CustomerBusinessOpportunityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bank customer id from the bankCustomerId intent extra. It is sent with every request and
     * passed on to the add screen.
     */
    private String customerId;
    private BusinessOpportunityAdapter adapter;
    private List<BankCustomerBusinessOpportunity> businessOpportunities;
    /**
     * Number of rows asked for per page. It is sent unchanged with each request.
     */
    private int pageSize = 10;
    /**
     * Page number the next request will send, not the page last shown. It starts at 1, goes back
     * to 1 on pull-to-refresh, and resp moves it forward only while more pages remain.
     */
    private int pageNo = 1;
    /**
     * Copied from the totalPage field of each successful reply and compared with pageNo to decide
     * whether load-more stays on.
     */
    private int totalPage = 1;
    /**
     * Holds the count field of the latest successful reply.
     */
    private int count = 0;

    private String title;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_add)
    TextView tv_add;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BankCustomer customer;
    /**
     * Request code passed to startActivityForResult when the add screen is opened.
     */
    private int requestCode = 1;

    /**
     * Ends both the pull-down and the load-more animation, because one pair of callbacks serves
     * both kinds of request and neither callback knows which one started it.
     */
    private void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
    /**
     * Failure callback, matched by the name error given in loadBusinessOpportunities. It clears
     * the indicators and the loading dialog and shows a network toast, and leaves the list and
     * pageNo as they were.
     */
    @ResponseError(name = "error")
    void error(VolleyError e) {
        stopRefreshing();
        dismisDialog();
        ToastUtils.show(mContext,"网络不给力哦");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any returning activity, whatever the request or result code. autoRefresh fires
        // the refresh listener, so the list reloads from page 1 and shows anything just added.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(mContext, AddBankCustomerBusinessOpportunityActivity.class);
                intent.putExtra("bankCustomerId", customerId);
                intent.putExtra("bankCustomer", customer);
                // The first entry of the current list is passed along only when the list has one;
                // with an empty list the add screen gets no such extra.
                if (businessOpportunities != null && businessOpportunities.size() > 0) {
                    intent.putExtra(AddBankCustomerBusinessOpportunityActivity.latestOpportunityKey, businessOpportunities.get(0));
                }
                startActivityForResult(intent, requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        customerId = getIntent().getStringExtra("bankCustomerId");
        title = getIntent().getStringExtra("title");
        // Here it is only passed on to the add screen.
        customer = (BankCustomer) getIntent().getSerializableExtra("bankCustomer");
        tv_title.setText(title);
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        // resp clears and refills this same list object instead of replacing it and then notifies
        // the adapter, so the adapter has to be built on this instance.
        businessOpportunities = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration dividerDecoration = new DividerDecoration(this,
                LinearLayoutManager.VERTICAL, getResources().getDimensionPixelOffset(R.dimen.divider), 0);
        recyclerView.addItemDecoration(dividerDecoration);
        adapter = new BusinessOpportunityAdapter(mContext, businessOpportunities);

        recyclerView.setAdapter(adapter);
        //set on_click_listener
        adapter.setItemOperationListener(new BusinessOpportunityAdapter.OpportunityItemListener() {
            @Override
            public void onItemClick(int pos) {
            }
        });
        //set refresh
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent)
                .setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext)
                .setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset before loading so that resp treats the reply as page 1 and clears the old
                // rows instead of appending to them.
                pageNo = 1;
                loadBusinessOpportunities();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNo is not changed here, because resp already moved it to the next page after
                // the last successful load.
                loadBusinessOpportunities();
            }
        });
        tv_add.setOnClickListener(this);
        // First load, with pageNo still 1.
        loadBusinessOpportunities();
    }

    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        // The indicators stop before parsing, so they also stop when the reply cannot be parsed.
        stopRefreshing();
        try {
            JSONObject jsonObject = new JSONObject(resp);
            if (jsonObject.getInt("code") == 0) {
                // Only page 1 replaces the list; later pages are appended after the rows already
                // shown.
                if (pageNo == 1) {
                    businessOpportunities.clear();
                }
                businessOpportunities.addAll(JSONUtil.toBeans(jsonObject.getJSONArray("data"), BankCustomerBusinessOpportunity.class));
                adapter.notifyDataSetChanged();
                // An empty result hides the list view entirely instead of showing an empty list.
                if (businessOpportunities.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = jsonObject.getInt("totalPage");
                count = jsonObject.getInt("count");
                // Example with totalPage 3: when page 1 returns, pageNo becomes 2 and load-more is
                // on; page 2 makes it 3; for page 3 the test 3 < 3 fails, so load-more is turned
                // off and pageNo stays 3 until a refresh resets it.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.show(mContext,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try block so the loading dialog also closes when parsing fails.
        dismisDialog();
    }

    private void loadBusinessOpportunities() {
        // Every load shows the blocking dialog, and resp or error dismisses it.
        showDialog("正在加载...");
        BaseJzyVO businessOpportunityJzyVO = new BankCustomerBusinessOpportunityGetJzyVO();
        businessOpportunityJzyVO.addParameter("bankCustomerId", customerId);
        // The request sends the pageNo and pageSize fields, so load-more asks for the next page.
        businessOpportunityJzyVO.addParameter("pageNo", pageNo);
        businessOpportunityJzyVO.addParameter("pageSize", pageSize);
        // The strings resp and error must match the names in the ResponseSuccess and ResponseError
        // annotations, or the reply is not delivered.
        businessOpportunityJzyVO.request(this, "resp", "error");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_detail_opportunity_list;
    }

}
