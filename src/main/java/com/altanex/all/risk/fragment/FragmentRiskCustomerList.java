/*
 * Lists post-loan risk customers in a paged pull-to-refresh list with a total count, and routes
 * each row action from RiskCustomerAdapter to a screen. preInitData builds the customers list and
 * the adapter, links refresh and load-more to loadCustomerList, and starts the first load. resp
 * fills customers and decides whether another page may exist. The add button opens
 * AddRiskCustomerActivity for a result, and a return with the matching request code triggers a
 * refresh. Every row callback looks up its customer by adapter position in the shared customers
 * list.
 */
package com.altanex.all.risk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.all.customer.activity.BankCustomerDetailActivity;
import com.altanex.all.inspection.BankCustomerInspectionListActivity;
import com.altanex.all.risk.activity.AddRiskCustomerActivity;
import com.altanex.all.risk.activity.RiskCustomerMsgListActivity;
import com.altanex.all.risk.activity.RiskCustomerProgressListActivity;
import com.altanex.all.risk.activity.RiskCustomerQuantifiedEchartsActivity;
import com.altanex.all.customerdynamic.RiskCustomerAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.checkReport.BankRiskCustomerListJzyVO;
import com.altanex.dao.entity.RiskCustomer;
import com.altanex.utils.JSONUtil;
import com.altanex.utils.UmengStatisticsUtils;
import com.github.clans.fab.FloatingActionButton;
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
 * Description: 贷后风险监控(贷后风险客户)
 */
public class FragmentRiskCustomerList extends BaseFragment implements RiskCustomerAdapter.OnRiskCustomerActionListener {
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;

    private int pageSize = 10;
    /**
     * The next page to request; resp raises it after a full page, and refresh sets it back to 1.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * The total customer count from the last reply, shown in tv_count.
     */
    private int count = 0;

    RiskCustomerAdapter adapter;
    /**
     * Shared with the adapter and changed in place; the row callbacks index into it by position.
     */
    List<RiskCustomer> customers;
    /**
     * onActivityResult compares against this to decide whether to refresh after the add screen.
     */
    private int requestCode = 100;

    @ResponseSuccess(name = "resp")
    void resp(String str) {
        try {
            // The dialog and spinners close before parsing, so they close even if parsing throws.
            dismisDialog();// 关闭进度条弹出框
            finishLoading();// 刷新控件状态归位

            JSONObject jb = new JSONObject(str);
            if (jb.getInt("code") == 0) {
                // A refresh sets pageNo to 1, so the list is replaced; later pages append.
                if (pageNo == 1) customers.clear();
                count = jb.getInt("count");
                // Adding an empty string turns the int into text, so setText uses the CharSequence
                // overload rather than the resource-id overload.
                tv_count.setText(count + "");

                int size0 = customers.size();
                customers.addAll(JSONUtil.toBeans(jb.getJSONArray("data"), RiskCustomer.class));
                adapter.notifyDataSetChanged();
                int size = customers.size() - size0;
                // The rows added are measured as a size difference. With pageSize 10, a page of 10
                // rows enables load-more and advances pageNo, while 7 or 0 rows disable it. When
                // the total is an exact multiple of 10, one extra load-more returns 0 rows before
                // load-more turns off.
                if (size > 0 && size == pageSize) {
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

    }

    @ResponseError(name = "error")
    void error(VolleyError e) {
        ToastUtils.show(mContext, "网络不给力哦");
        finishLoading();
        dismisDialog();
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        customers = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RiskCustomerAdapter(mContext, customers);
        adapter.setItemOperationListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadCustomerList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCustomerList();
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the inherited contract check fails, a notice is shown instead of opening
                // the add screen.
                if (!bankContractValid()) {
                    ToastUtils.showNotice(mContext, "贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
                } else {
                    Intent intent0 = new Intent(mContext, AddRiskCustomerActivity.class);
                    startActivityForResult(intent0, requestCode);
                    UmengStatisticsUtils.event(mContext,"risk_monitor_add",null);
                }

            }
        });

        loadCustomerList();
    }

    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    /**
     * 根据贷后风险监控各个菜单功能
     * */
    @Override
    public void onReportClick(int position) {
        RiskCustomer riskCustomer = customers.get(position);
        Bundle bundle0 = new Bundle();
        // Only the customer id is passed, under "id".
        bundle0.putString("id", riskCustomer.getId());
        startActivity(RiskCustomerMsgListActivity.class, bundle0);
    }

    @Override
    public void onItemClick(int position) {
        RiskCustomer riskCustomer = customers.get(position);
        Bundle bundle0 = new Bundle();
        // Passes the whole RiskCustomer as a Serializable extra.
        bundle0.putSerializable("Intent_RiskCustomer", riskCustomer);
        startActivity(RiskCustomerProgressListActivity.class, bundle0);
        UmengStatisticsUtils.event(mContext,"risk_monitor_progress",null);
    }

    @Override
    public void onAnalysisClick(int position) {
        RiskCustomer riskCustomer = customers.get(position);
        Intent intent = new Intent();
        intent.setClass(getContext(), RiskCustomerQuantifiedEchartsActivity.class);
        intent.putExtra(RiskCustomerQuantifiedEchartsActivity.EXTRA_REPORT, riskCustomer.getId());
        startActivity(intent);
        UmengStatisticsUtils.event(mContext,"risk_monitor_quantified",null);
    }

    @Override
    public void onCustomerClick(int position) {
        RiskCustomer riskCustomer = customers.get(position);
        Intent intent0 = new Intent(mContext, BankCustomerDetailActivity.class);
        // Opens the detail screen by the id of the linked bank customer, starting it from mContext
        // rather than from the fragment.
        intent0.putExtra(BankCustomerDetailActivity.EXTRA_BANK_CUSTOMER_ID, riskCustomer.getBankCustomer().getId());
        mContext.startActivity(intent0);
    }

    @Override
    public void onInspectionClick(int position) {
        RiskCustomer riskCustomer = customers.get(position);
        Intent intent = new Intent(getContext(), BankCustomerInspectionListActivity.class);
        // Passes the whole RiskCustomer under "RISKCUSTOMER".
        intent.putExtra("RISKCUSTOMER", riskCustomer);
        startActivity(intent);

        UmengStatisticsUtils.event(mContext,"risk_monitor_inspection",null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code refreshes, so cancelling the add screen also reloads the list.
        if (requestCode == this.requestCode){
            refreshLayout.autoRefresh();
        }
    }

    private void loadCustomerList() {
        showDialog("正在加载...");
        //查询贷后风险客户列表
        BaseJzyVO brcrj = new BankRiskCustomerListJzyVO();
        // Sends only paging parameters; unlike the dynamics list, there is no search filter.
        brcrj.addParameter("pageNo", pageNo);
        brcrj.addParameter("pageSize", pageSize);
        // The names must match the @ResponseSuccess and @ResponseError annotations on resp and
        // error.
        brcrj.request(this, "resp", "error");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_monitor_risk_list;
    }
}
