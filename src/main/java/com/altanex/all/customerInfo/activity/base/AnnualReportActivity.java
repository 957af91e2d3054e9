/*
 * Shows a paged, pull-to-refresh list of one bank customer's annual reports and opens a detail
 * screen when a row is tapped. preInitData reads the id, title and customer from the intent, sets
 * up the list, adapter, refresh header and footer, then calls loadReports for the first page.
 * loadReports sends the id with pageNo and pageSize and names resp and error as its callbacks.
 * resp replaces or extends the shared reports list and advances pageNo, and both callbacks end the
 * refresh and load-more states and close the loading dialog.
 */
package com.altanex.all.customerInfo.activity.base;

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
import com.altanex.all.customerInfo.adapter.AnnualReportAdapter;
import com.altanex.all.utils.MessageUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerAnnualReportGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CustomerBaseAnnualReport;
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

public class AnnualReportActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Both come from the launching intent; bankCustomerId is sent as the id parameter of every
     * request.
     */
    private String title, bankCustomerId;
    private AnnualReportAdapter reportAdapter;
    /**
     * The adapter holds this same list instance, so it is cleared and filled in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<CustomerBaseAnnualReport> reports;
    private BankCustomer bankCustomer;
    private int pageSize = 10;
    /**
     * Number of the next page to request, starting at 1; resp moves it forward after each page
     * that is not the last, and pull-to-refresh sets it back to 1.
     */
    private int pageNo = 1;
    /**
     * Page total from the last successful response, compared with pageNo to decide whether
     * load-more stays enabled.
     */
    private int totalPage = 1;
    private int count = 0;

    /**
     * Runs when the request fails. It ends both loading states so neither spinner keeps running,
     * then shows a network message; pageNo is not changed, so the next load-more asks for the same
     * page again.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishLoading();
        dismisDialog();
        MessageUtils.showMessage(mContext, "网络不给力哦");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_info_list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Keys must match what the launching screen puts in the intent; a missing extra gives null
        // here.
        bankCustomerId = getIntent().getStringExtra("bankCustomerId");
        title = getIntent().getStringExtra("title");
        bankCustomer = (BankCustomer) getIntent().getSerializableExtra("bankCustomer");
        tv_title.setText(title);
        iv_back.setOnClickListener(this);

        // 处理recyclerView
        recyclerView.setHasFixedSize(true);
        // Created before the adapter so the adapter and resp work on the same list.
        reports = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration dividerDecoration = new DividerDecoration(this,
                1,
                getResources().getDimensionPixelOffset(R.dimen.divider), 0);
        recyclerView.addItemDecoration(dividerDecoration);
        reportAdapter = new AnnualReportAdapter(mContext, reports);
        recyclerView.setAdapter(reportAdapter);
        reportAdapter.setItemOperationListener(new AnnualReportAdapter.AnnualReportItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, AnnualReportDetailActivity.class);
                // Sends the customer's own id rather than the bankCustomerId extra, and uses the
                // tapped position directly as an index into reports.
                intent.putExtra("bankCustomerId", bankCustomer.getId());
                intent.putExtra("bankCustomer", bankCustomer);
                intent.putExtra("annualReport", (Serializable) reports.get(position));
                startActivity(intent);
            }
        });

        // 处理刷新功能
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        // Scale模式
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes resp clear the list before adding the fresh rows.
                pageNo = 1;
                loadReports();
            }
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current pageNo, which resp has already moved past the last page it
                // loaded.
                loadReports();
            }
        });
        // Loads the first page as soon as the screen is set up.
        loadReports();
    }

    /**
     * Handles a successful reply. A code of 0 means data holds one page of reports, and totalPage
     * and count describe the whole result; any other code shows a message and leaves the list as
     * it was.
     */
    @ResponseSuccess(name = "resp")
    void resp(String json) {
        finishLoading();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("code") == 0) {
                // Page 1 replaces the list and later pages are added after it, so a refresh never
                // leaves stale rows above the new ones.
                if (pageNo == 1) {
                    reports.clear();
                }
                reports.addAll(JSONUtil.<CustomerBaseAnnualReport>toBeans(jsonObject.getJSONArray("data"), CustomerBaseAnnualReport.class));
                reportAdapter.notifyDataSetChanged();
                // An empty result hides the list entirely instead of showing an empty view.
                if (reports.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = jsonObject.getInt("totalPage");
                count = jsonObject.getInt("count");
                // Example: totalPage 3 and pageNo 1 enables load-more and sets pageNo to 2; once
                // page 3 arrives, load-more is disabled and pageNo stays 3. A totalPage of 1 or 0
                // disables it on the first page.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                MessageUtils.showMessage(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    // 关闭加载的状态
    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    // 加载年报列表
    private void loadReports() {
        // Every request shows the loading dialog, including pull-to-refresh and load-more. The
        // names resp and error must match the @ResponseSuccess and @ResponseError names above, or
        // the reply never reaches them.
        showDialog("正在加载...");
        BaseJzyVO baseJzyVO = new BankCustomerAnnualReportGetJzyVO();
        baseJzyVO.addParameter("id", bankCustomerId);
        baseJzyVO.addParameter("pageNo", pageNo);
        baseJzyVO.addParameter("pageSize", pageSize);
        baseJzyVO.request(this, "resp", "error");
    }
}
