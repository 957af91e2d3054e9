/*
 * Shows a paged list of bank customer visit logs with pull-to-refresh and load-more, optionally
 * narrowed by filters returned from CustomerFilterActivity. loadVisitLogs sends pageNo, pageSize
 * and any filter keys. resp fills visitLogs and advances pageNo, so the two methods share the
 * paging state. A refresh resets pageNo to 1, which makes resp replace the list; load-more reuses
 * the already advanced pageNo, which makes resp append. Tapping a row opens that customer's detail
 * screen.
 */
package com.altanex.all.customerVisitLog.activity;

import android.app.Activity;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.customer.activity.CustomerFilterActivity;
import com.altanex.all.visitlog.adapter.VisitHistoryAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.bank.BankCustomerVisitHistoryListJzyVO;
import com.altanex.dao.entity.BankCustomerVisitLog;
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

public class BankCustomerVisitLogHistoryListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;
    @BindView(R.id.tv_filter)
    TextView tv_filter;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private VisitHistoryAdapter historyAdapter;

    private List<BankCustomerVisitLog> visitLogs;
    /**
     * pageNo is the page the next request asks for. Example with totalPage 3: page 1 loads and
     * pageNo becomes 2, page 2 loads and pageNo becomes 3, then page 3 loads, pageNo stays 3 and
     * load-more is turned off.
     */
    private int pageSize = 10, pageNo = 1, totalPage = 1, totalCount = 0;
    public static final int REQUEST_FILTER = 100;

    /**
     * Null until a filter screen returns. After that, every request carries its keys.
     */
    JSONObject filterParams;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank_customer_visit_log_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILTER) {
            if (resultCode == Activity.RESULT_OK) {
                // A returned filter replaces any earlier one completely. autoRefresh runs
                // onRefresh, which resets pageNo and reloads with the new filters.
                filterParams = JSON.parseObject(data.getStringExtra("return_param"));
                refreshLayout.autoRefresh();

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.iv_back:
                finish();
                break;


            case R.id.tv_filter:

                Intent intent = new Intent(mContext, CustomerFilterActivity.class);
                intent.putExtra("pagefor", 700);
                startActivityForResult(intent, REQUEST_FILTER);
                break;

        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back.setOnClickListener(this);
        tv_filter.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        visitLogs = new ArrayList<>();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        historyAdapter = new VisitHistoryAdapter(mContext, visitLogs);
        recyclerView.setAdapter(historyAdapter);

        historyAdapter.setItemOperationListener(new VisitHistoryAdapter.VisitHistoryListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, BankCustomerDetailActivity.class);
                // Opens the detail screen by the tapped log's bankCustomerId.
                intent.putExtra(BankCustomerDetailActivity.EXTRA_BANK_CUSTOMER_ID, visitLogs.get(position).getBankCustomerId());
                startActivity(intent);
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadVisitLogs();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is left as it is here, because resp already advanced it after the
                // previous page.
                loadVisitLogs();
            }
        });
        loadVisitLogs();
    }

    @ResponseSuccess(name = "resp")
    void resp(String result) {

        // Both spinners are stopped before parsing, so they end even if parsing throws.
        finishRefreshAndLoad();

        try {

            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
            if (jsonObject.getInt("code") == 0) {

                // Page 1 replaces the list, and later pages append to it.
                if (pageNo == 1) {
                    visitLogs.clear();
                }

                visitLogs.addAll(JSONUtil.toBeans(jsonObject.getJSONArray("data"), BankCustomerVisitLog.class));

                historyAdapter.notifyDataSetChanged();

                // The list is hidden when no logs are loaded.
                if (visitLogs.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = jsonObject.getInt("totalPage");
                totalCount = jsonObject.getInt("count");
                // Load-more stays enabled only while pages remain, and pageNo moves forward only
                // in that case.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                tv_page_desc.setText(totalCount + "");
            } else {

                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the loading dialog closes on success, on a non-zero code
        // and on a caught exception.
        dismisDialog();

    }

    private void finishRefreshAndLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @ResponseError(name = "error")
    void error(VolleyError volleyError) {
        finishRefreshAndLoad();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    private void loadVisitLogs() {

        // The loading dialog is shown for every request, including pull-to-refresh and load-more.
        showDialog("正在加载...");


        BankCustomerVisitHistoryListJzyVO req = new BankCustomerVisitHistoryListJzyVO();



        req.addParameter("pageNo", pageNo);
        req.addParameter("pageSize", pageSize);

        if (filterParams != null) {

            // Each filter key is sent as its own request parameter, next to pageNo and pageSize.
            Stream.of(filterParams.keySet()).forEach(key -> {

                req.addParameter(key, filterParams.get(key));
            });

        }


        req.request(this, "resp", "error");
    }
}
