/*
 * Shows a paged list of inspection records for the bank customer of the risk customer passed in
 * the starting intent. Tapping an inspection with images opens them in ImagesActivity, and the
 * monitor-list button opens RiskCustomerDeviceListActivity with the same risk customer, but only
 * if bankContractValid() holds. Paging follows one protocol: loadInspections sends pageNo, and
 * resp replaces the list on page 1 and appends on later pages. resp then advances pageNo or
 * disables load-more, while refresh resets pageNo to 1.
 */
package com.altanex.all.inspection;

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
import com.altanex.all.image.ImagesActivity;
import com.altanex.all.inspection.adapter.BankCustomerInspectionAdapter;
import com.altanex.all.inspection.activity.RiskCustomerDeviceListActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerInspectListJzyVO;
import com.altanex.dao.entity.BankCustomerInspection;
import com.altanex.dao.entity.FyjfFile;
import com.altanex.dao.entity.RiskCustomer;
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

public class BankCustomerInspectionListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key used both to read the risk customer from the incoming intent and to pass it on to the
     * device list screen.
     */
    public static final String EXTRA_RISK_CUSTOMER = "RISKCUSTOMER";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_monitor_list)
    TextView tv_monitor_list;

    private BankCustomerInspectionAdapter adapter;
    private List<BankCustomerInspection> inspections;
    private int pageSize = 10;
    /**
     * Page the next request asks for; reset to 1 on refresh and incremented by resp only when more
     * pages remain.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;
    RiskCustomer riskCustomer;//风险客户

    /**
     * Ends both refresh and load-more animations and hides the dialog without touching pageNo, so
     * the same page is requested on retry.
     */
    @ResponseError(name = "error")
    void error(VolleyError e) {
        stopRefreshing();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_monitor_list:
                // The monitor list is blocked with a message when the contract check fails; the
                // back button has no such check.
                if (!bankContractValid()){
                    ToastUtils.showMessage(mContext, "贵方的服务合同期限已到期，请联系我们商务对接，谢谢谅解！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(EXTRA_RISK_CUSTOMER, riskCustomer);
                startActivity(RiskCustomerDeviceListActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Must be present in the intent: loadInspections calls
        // riskCustomer.getBankCustomer().getId() on every load.
        riskCustomer = (RiskCustomer) getIntent().getSerializableExtra(EXTRA_RISK_CUSTOMER);
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        inspections = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BankCustomerInspectionAdapter(mContext, inspections);
        recyclerView.setAdapter(adapter);
        // Only onInspectionClick acts; plain item clicks and long clicks are ignored.
        adapter.setItemOperationListener(new BankCustomerInspectionAdapter.InspectionItemListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onInspectionClick(int position) {
                BankCustomerInspection customerInspection = inspections.get(position);
                // An inspection with no image list ignores the tap; an empty but non-null list
                // still opens ImagesActivity with no URLs.
                if (customerInspection.getInspectionImages() != null){
                    Intent intent = new Intent(mContext, ImagesActivity.class);
                    Bundle bundle = new Bundle();
                    ArrayList<String> urls = new ArrayList<>();
                    // Each file's URL is copied into an ArrayList<String> so the whole list can be
                    // put in the bundle as one Serializable under "urls".
                    for (FyjfFile url : customerInspection.getInspectionImages()) {
                        urls.add(url.getUrl());
                    }
                    bundle.putSerializable("urls", urls);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);

                }
            }

            @Override
            public void onInspectionLongClick(int position) {

            }
        });
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes resp clear the list, so a refresh replaces the rows instead of
                // appending duplicates.
                pageNo = 1;
                loadInspections();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Relies on pageNo already having been advanced by the last successful resp.
                loadInspections();
            }
        });
        tv_monitor_list.setOnClickListener(this);
        // First load runs once all listeners and the adapter are in place.
        loadInspections();
    }

    @ResponseSuccess(name = "resp")
    void resp(String $result) {
        // Stops both animations before parsing, so they end even on a rejected or unparsable
        // response.
        stopRefreshing();
        try {
            //在这里进行解析返回的数据
            JSONObject jsonObject = new JSONObject($result);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                // Only a page-1 result clears the list; later pages are appended after existing
                // rows.
                if (pageNo == 1) {
                    inspections.clear();
                }
                inspections.addAll(JSONUtil.toBeans(jsonObject.getJSONArray("data"), BankCustomerInspection.class));
                adapter.notifyDataSetChanged();

                // An empty result hides the RecyclerView.
                if (inspections.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                totalPage = jsonObject.getInt("totalPage");
                count = jsonObject.getInt("count");
                // For example, with totalPage 2 after page 1, load-more is enabled and pageNo
                // becomes 2; after page 2, 2 >= 2 disables it and pageNo stays 2.
                if (pageNo >= totalPage) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }

            } else {
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            // Parse failures are printed and swallowed, leaving the current list unchanged.
            e.printStackTrace();
        }
        // Runs on every path out of the try, including after a caught exception, closing the
        // dialog shown by loadInspections.
        dismisDialog();
    }

    /**
     * Both finish calls are made because the response may answer either gesture.
     */
    private void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadInspections() {
        showDialog("正在加载...");
        BaseJzyVO $vo = new BankCustomerInspectListJzyVO();
        $vo.addParameter("pageNo", pageNo);
        $vo.addParameter("pageSize", pageSize);
        // The inspections are filtered by the id of the bank customer inside riskCustomer.
        $vo.addParameter("bankCustomerId", riskCustomer.getBankCustomer().getId());
        $vo.request(this, "resp", "error");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_inspect_list;
    }
}
