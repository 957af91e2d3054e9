/*
 * Shows one bank customer's development-financing records as a paged list, with pull-to-refresh
 * and load-more, fetched ten rows at a time. preInitData reads the customer id and title from the
 * launching Intent, wires the list, adapter and refresh controls, then requests the first page.
 * requestList sends the current pageNo, and the request object calls back resp or error by method
 * name. resp either replaces the shared customerList (page 1) or appends to it. It then advances
 * pageNo and switches load-more from the server's totalPage, so after a successful page pageNo
 * names the next page while one remains.
 */
package com.altanex.all.customerInfo.activity.base;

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
import com.altanex.all.customerInfo.adapter.DevFinancingAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerDevelopFinancingGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CustomerBaseDevelopFinancing;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @ClassName:DevelopFinancingActivity
 * @Description:拓展融资
 */
public class DevelopFinancingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Both come from Intent extras in preInitData; bankCustomerId is sent as the "id" request
     * parameter and title fills the header text.
     */
    private String bankCustomerId, title;
    private BankCustomer bankCustomer;
    /**
     * Created once in preInitData and handed to the adapter; resp clears or appends to this same
     * list object before notifying the adapter.
     */
    private List<CustomerBaseDevelopFinancing> customerList;
    private DevFinancingAdapter adapter;
    private int pageSize = 10;
    /**
     * One-based page sent with the next request; the refresh listener resets it to 1 and resp
     * advances it only while pageNo < totalPage.
     */
    private int pageNo = 1;
    /**
     * Server-reported page count; with totalPage 3, pages 1 and 2 keep load-more on and bump
     * pageNo, and page 3 turns it off.
     */
    private int totalPage = 1;
    private int totalCount = 0;

    /**
     * Ends whichever animation is running, header or footer; both callbacks call it so neither
     * spinner is left running after a reply or failure.
     */
    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Called by the name "error" when the request fails; list and pageNo stay unchanged, so the
     * next load-more or refresh asks for the same page again.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishLoading();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_info_list;
    }

    /**
     * Only the back arrow is registered with this listener, so clicks on any other id do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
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
        customerList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(this, 1,
                getResources().getDimensionPixelOffset(R.dimen.divider), 0);//分割线
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new DevFinancingAdapter(mContext, customerList);
        recyclerView.setAdapter(adapter);

        final RefreshHeader header = new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white);
        refreshLayout.setRefreshHeader(header);
        final RefreshFooter footer = new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent));
        refreshLayout.setRefreshFooter(footer);
        // Resetting pageNo first makes resp clear the list instead of appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                requestList();
            }
        });
        // Leaves pageNo as resp last advanced it, so this fetches the next page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestList();
            }
        });

        // Initial load with pageNo still 1.
        requestList();
    }

    /**
     * Success callback, found by the name "resp" passed in requestList.
     */
    @ResponseSuccess(name = "resp")
    void resp(String response) {
        // Spinners are stopped before parsing so they end even if the parse below throws.
        finishLoading();
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") == 0) {
                // Page 1 (first load or refresh) replaces the rows; later pages append after them.
                if (pageNo == 1) {
                    customerList.clear();
                }
                customerList.addAll(JSONUtil.toBeans(json.getJSONArray("data"), CustomerBaseDevelopFinancing.class));
                adapter.notifyDataSetChanged();

                // An empty result hides the list view entirely, and a later non-empty page shows
                // it again.
                if (customerList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = json.getInt("totalPage");
                totalCount = json.getInt("count");
                // With totalPage 3, after page 1: 1 < 3, so load-more is enabled and pageNo
                // becomes 2; after page 3: 3 < 3 is false, so load-more is disabled and pageNo
                // stays 3.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Placed outside the try so the loading dialog closes on every path through this method.
        dismisDialog();
    }

    /**
     * Opens the loading dialog, then sends the customer id with pageNo and pageSize; the reply
     * reaches resp or error through the method names given.
     */
    private void requestList() {
        showDialog("正在加载...");
        BaseJzyVO baseVO = new BankCustomerDevelopFinancingGetJzyVO();
        baseVO.addParameter("id", bankCustomerId);
        baseVO.addParameter("pageNo", pageNo);
        baseVO.addParameter("pageSize", pageSize);
        baseVO.request(this, "resp", "error");
    }
}
