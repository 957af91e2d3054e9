/*
 * Drives a paged list of the progress entries for one risk report, and the screens that add or
 * view them. preInitData reads the report, wires the views and loads page 1. loadProgressList and
 * resp share pageNo, progresses and the adapter: page 1 replaces the list and later pages are
 * appended. Adding uses startActivityForResult with REQUEST_ADD, and a RESULT_OK answer calls
 * autoRefresh, whose refresh listener reloads from page 1. Row taps arrive in onProgressClick from
 * the adapter.
 */
package com.altanex.all.risk.activity;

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
import com.altanex.all.app.AppSettings;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customerdynamic.RiskCustomerProgressAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.risk.RiskCustomerProgressListJzyVO;
import com.altanex.dao.entity.RiskCustomer;
import com.altanex.dao.entity.RiskCustomerProgress;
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

/**
 * Paged list of the progress entries of one risk report (the "Intent_RiskCustomer" extra). A row
 * opens the entry read-only in AddRiskCustomerActivity; add opens it for a new entry, and the list
 * reloads when that screen saves.
 */
public class RiskCustomerProgressListActivity extends BaseActivity implements RiskCustomerProgressAdapter.OnItemClickListener {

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

    /**
     * Set once from the intent. Its id keys every list request, and it is forwarded to
     * AddRiskCustomerActivity.
     */
    private RiskCustomer riskCustomer;
    private int pageSize = 10;
    /**
     * Next page to ask for. resp raises it only when more pages remain, and refresh sets it back
     * to 1.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private List<RiskCustomerProgress> progresses;
    private RiskCustomerProgressAdapter adapter;
    /**
     * Request code that onActivityResult checks before it refreshes.
     */
    private static final int REQUEST_ADD = 100;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_risk_customer_progress_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // The extra must be present, because the next line calls a method on the result without a
        // null check.
        riskCustomer = (RiskCustomer) getIntent().getSerializableExtra("Intent_RiskCustomer");
        // If the report has no bank customer, the title keeps the layout's text.
        if (riskCustomer.getBankCustomer() != null) {
            tv_title.setText(riskCustomer.getBankCustomer().getName());
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddRiskCustomerActivity.class);
                intent.putExtra(AddRiskCustomerActivity.EXTRA_OVERDUE_CUSTOMER, riskCustomer);
                startActivityForResult(intent, REQUEST_ADD);
            }
        });
        recyclerView.setHasFixedSize(true);
        progresses = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RiskCustomerProgressAdapter(mContext, progresses);
        adapter.setItemOperationListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                loadProgressList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadProgressList();
            }
        });
        // This first call does not reset pageNo; it relies on the field's initial value of 1.
        loadProgressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a save reported with RESULT_OK reloads; backing out of the add screen leaves the
        // list as it is.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadProgressList() {
        BaseJzyVO jzyVO = new RiskCustomerProgressListJzyVO();
        jzyVO.addParameter("pageNo", pageNo);
        jzyVO.addParameter("pageSize", pageSize);
        jzyVO.addParameter("checkReportId", riskCustomer.getId());
        jzyVO.request(this, "resp", "error");
    }

    @ResponseSuccess(name = "resp")
    void resp(String json) {
        // Both animations end before parsing, whichever gesture started the request.
        finishRefreshing();
        dismisDialog();
        try {
            JSONObject response = new JSONObject(json);
            if (response.getInt("code") == 0) {
                if (pageNo == 1) {
                    progresses.clear();
                }
                progresses.addAll(JSONUtil.toBeans(response.getJSONArray("data"), RiskCustomerProgress.class));
                adapter.notifyDataSetChanged();
                // The list view is hidden whenever no rows are loaded, including after a refresh
                // that returns none.
                if (progresses.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = response.getInt("totalPage");
                // Example: with totalPage 3, loading page 3 makes 3 < 3 false, so load more turns
                // off and pageNo stays 3 until a refresh.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                // A non-zero code shows the server's msg (optString gives an empty string if it is
                // missing) and leaves the list untouched.
                ToastUtils.show(mContext, response.optString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishRefreshing();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    public void onProgressClick(int position) {
        // position indexes progresses directly, which works because the adapter was built on this
        // same list.
        RiskCustomerProgress progress = progresses.get(position);
        // Opening an entry clears its unread dot (the adapter shows it while this value is set).
        AppSettings.putString("OVERDUEPROGRESS" + progress.getId(), "");
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(mContext, AddRiskCustomerActivity.class);
        // Opens the entry read-only. The add button sends no EXTRA_EDITABLE at all.
        intent.putExtra(AddRiskCustomerActivity.EXTRA_EDITABLE, false);
        intent.putExtra(AddRiskCustomerActivity.EXTRA_OVERDUE_CUSTOMER, riskCustomer);
        intent.putExtra(AddRiskCustomerActivity.EXTRA_OVERDUE_CUSTOMER_PROGRESS, progress);
        // Plain startActivity, so returning from a viewed entry does not reload the list.
        startActivity(intent);
    }
}
