/*
 * Shows a paged list of monitoring events for one bank customer, grouped by monitor date, with
 * pull-to-refresh and load-more. preInitData reads a MonitorQueryParam from the intent, fills the
 * header, wires the adapter and the refresh listeners, and issues the first loadData request.
 * Replies come back through the methods registered as "resp" and "error". pageNo is shared state:
 * a refresh resets it to 1, a successful reply advances it while more pages remain, and loadData
 * always requests its current value.
 */
package com.altanex.all.risk.activity;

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
import com.altanex.all.customer.view.CustomerLogoView;
import com.altanex.all.customerInfo.activity.BankCustomerLegalProceedingsActivity;
import com.altanex.all.customerdynamic.CustomerDynamicAdapter;
import com.altanex.all.risk.entity.MonitorQueryParam;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerMonitorDynamicListJzyVO;
import com.altanex.dao.entity.BankCustomerMonitorDynamic;
import com.altanex.dao.entity.CustomerDynamic;
import com.altanex.dao.entity.CustomerJudicialRiskLegalProceedings;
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

public class CustomerMonitorDynamicListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which a caller puts a Serializable MonitorQueryParam. preInitData
     * casts and uses it directly, so the caller must supply it.
     */
    public static final String QUERY_PARAM="QUERYPARAM";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Set once in preInitData. It supplies the logo and name for the header and the customer id
     * for every loadData request.
     */
    MonitorQueryParam queryParam;
    @BindView(R.id.v_customer_logo)
    CustomerLogoView v_customer_logo;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CustomerDynamicAdapter adapter;
    /**
     * Date groups shown by the adapter. The same list instance is handed to the adapter, so it is
     * cleared and appended in place rather than replaced.
     */
    private List<CustomerDynamic> customerDynamics;
    private int pageSize = 10;
    /**
     * Next page to request, counted from 1.
     */
    private int pageNo = 1;
    /**
     * Page count from the latest successful reply, used to decide whether load-more stays enabled.
     */
    private int totalPage = 1;
    private int totalCount = 0;
    @Override

    protected int getContentLayout() {
        return R.layout.activity_customer_monitor_dynamic_list;
    }

    /**
     * Ends both the refresh and the load-more animations, because a reply may be answering either
     * gesture.
     */
    private void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Failure callback for loadData requests. pageNo is left as it was, so a retry asks for the
     * same page.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        stopRefreshing();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        queryParam=(MonitorQueryParam)getIntent().getSerializableExtra(QUERY_PARAM);
        v_customer_logo.setData(new CustomerLogoView.LogoModel(queryParam.getCustomerIcon(),queryParam.getAbbreviation()));
        tv_customer_name.setText(queryParam.getCustomerName());
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        customerDynamics = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CustomerDynamicAdapter(mContext, customerDynamics);

        recyclerView.setAdapter(adapter);
        // A click opens a detail screen only for events of type legalProceedings; an inspection
        // event or any other type does nothing.
        adapter.setItemOperationListener(new CustomerDynamicAdapter.DynamicClickListener() {

            @Override
            public void onDynamicClick(int parentPosition, CustomerDynamic parentDynamic, BankCustomerMonitorDynamic dynamic) {
                if (dynamic.getMonitorType().equals("legalProceedings")) {
                    // monitorTarget holds the event's detail as JSON text. It is parsed into the
                    // legal-proceedings entity that the detail screen expects, and the bank
                    // customer is passed alongside it.
                    CustomerJudicialRiskLegalProceedings data = (CustomerJudicialRiskLegalProceedings) JSONUtil.toBean(dynamic.getMonitorTarget(), CustomerJudicialRiskLegalProceedings.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(BankCustomerLegalProceedingsActivity.legalProceedingsKey, data);
                    bundle.putSerializable(BankCustomerLegalProceedingsActivity.bankCustomerKey, dynamic.getBankCustomer());
                    startActivity(BankCustomerLegalProceedingsActivity.class, bundle);
                } else if (dynamic.getMonitorType().equals("inspection")) {
                    // inspection entries have no detail screen
                }
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down restarts from the first page, and resp then clears the list because
                // pageNo is 1.
                pageNo = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for pageNo as already advanced by the previous successful reply.
                loadData();
            }
        });
        loadData();
    }

    @ResponseSuccess(name = "resp")
    void resp(String response) {
        stopRefreshing();
        dismisDialog();
        try {
            JSONObject respObject = new JSONObject(response);
            if (respObject.getInt("code") == 0) {
                // Only the first page replaces the groups; later pages are merged into the
                // existing groups.
                if (pageNo == 1) {
                    customerDynamics.clear();
                }
                // group the returned dynamics by monitor date
                Stream.of(JSONUtil.toBeans(respObject.getJSONArray("data"), BankCustomerMonitorDynamic.class)).forEach((BankCustomerMonitorDynamic dynamic) -> {
                    // A returned event starts a new group when no existing group has an equal
                    // monitorDate; otherwise it is appended to the first matching group. For
                    // example, events dated A, A, B give group A with two events and group B with
                    // one, and an A event on a later page joins group A.
                    if (Stream.of(customerDynamics).noneMatch((CustomerDynamic existing)
                            -> existing.getMonitorDate().equals(dynamic.getMonitorDate()))) {
                        CustomerDynamic customerDynamic = new CustomerDynamic();
                        customerDynamic.setMonitorDate(dynamic.getMonitorDate());
                        List<BankCustomerMonitorDynamic> dynamics = new ArrayList<>();
                        dynamics.add(dynamic);
                        customerDynamic.setCustomerMonitorDynamics(dynamics);
                        customerDynamics.add(customerDynamic);
                    } else {
                        Stream.of(customerDynamics).filter((CustomerDynamic existing)
                                -> existing.getMonitorDate().equals(dynamic.getMonitorDate())).findFirst().get().getCustomerMonitorDynamics().add(dynamic);
                    }
                });

                adapter.notifyDataSetChanged();
                // An empty result hides the list view entirely.
                if (customerDynamics.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = respObject.getInt("totalPage");
                totalCount = respObject.getInt("count");
                // For example, with totalPage 3 the reply for page 1 enables load-more and sets
                // pageNo to 2, while the reply for page 3 disables it and leaves pageNo at 3.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                // A non-zero code shows a toast and leaves the list and pageNo as they were.
                ToastUtils.show(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void loadData() {
        // The progress dialog is dismissed by either resp or error.
        showDialog("正在加载");
        BaseJzyVO vo=new BankCustomerMonitorDynamicListJzyVO();
        vo.addParameter("pageNo",pageNo);
        vo.addParameter("pageSize",pageSize);
        vo.addParameter("bankCustomerId",queryParam.getCustomerId());
        // The reply is routed by name to this activity's methods annotated "resp" and "error".
        vo.request(this, "resp", "error");
    }
    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
