/*
 * Shows a paged, pull-to-refresh list of a bank customer's legal proceedings, using the customer
 * id passed in the intent. Tapping a row opens BankCustomerLegalProceedingsActivity with that
 * proceeding and the intent's BankCustomer. preInitData builds the list and listeners and makes
 * the first loadData call. The reply lands in resp, which replaces the list for page 1 and appends
 * for later pages, then either advances pageNo or turns load more off; error only stops the
 * animations and warns. pageNo is shared by the refresh listener, the load-more listener and resp.
 */
package com.altanex.all.customerInfo.activity.risk;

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
import com.altanex.all.customerInfo.activity.BankCustomerLegalProceedingsActivity;
import com.altanex.all.customerInfo.adapter.LegalProceedingsAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerLegalProceedingsGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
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

public class LegalProceedingActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LegalProceedingsAdapter adapter;
    private List<CustomerJudicialRiskLegalProceedings> proceedings;

    private String bankCustomerId, title;
    private BankCustomer bankCustomer;
    /**
     * pageNo is the page the next loadData asks for; refresh resets it to 1 and resp increments it
     * only while pages remain, while totalPage and count come from the last successful reply.
     */
    private int pageSize = 10, pageNo = 1, totalPage = 1, count = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_info_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // The extras are read without checks; a missing bankCustomerId makes every request send a
        // null id, and a missing bankCustomer is passed on as null to the detail screen.
        bankCustomerId = getIntent().getStringExtra("bankCustomerId");
        title = getIntent().getStringExtra("title");
        bankCustomer = (BankCustomer)getIntent().getSerializableExtra("bankCustomer");

        tv_title.setText(title);
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        proceedings = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerDecoration divider = new DividerDecoration(this, 1,
                getResources().getDimensionPixelOffset(R.dimen.divider), 0);
        recyclerView.addItemDecoration(divider);
        // The adapter and the click handler share the proceedings list, so the click position
        // indexes the same rows the adapter shows, and resp only has to notify the adapter after
        // changing the list.
        adapter = new LegalProceedingsAdapter(mContext, proceedings);
        recyclerView.setAdapter(adapter);

        adapter.setItemOperationListener(new LegalProceedingsAdapter.LegalProceedingsItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Both the selected proceeding and the customer are passed along under the detail
                // activity's own keys, so the detail screen must read the same key constants.
                CustomerJudicialRiskLegalProceedings item = proceedings.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable(BankCustomerLegalProceedingsActivity.legalProceedingsKey, item);
                bundle.putSerializable(BankCustomerLegalProceedingsActivity.bankCustomerKey, bankCustomer);
                startActivity(BankCustomerLegalProceedingsActivity.class, bundle);
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes resp clear the old rows instead of appending to them.
                pageNo = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No increment here: the previous resp already moved pageNo to the next page.
                loadData();
            }
        });
        loadData();
    }

    @ResponseSuccess(name = "resp")
    void resp(String result) {
        // The animations stop before parsing, so they end even if parsing throws.
        finishRefreshAndLoad();
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("code") == 0) {
                // Only page 1 clears the list, so refresh replaces the rows and load more adds to
                // them.
                if (pageNo == 1) {
                    proceedings.clear();
                }
                proceedings.addAll(JSONUtil.toBeans(json.getJSONArray("data"), CustomerJudicialRiskLegalProceedings.class));
                adapter.notifyDataSetChanged();
                if (proceedings.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = json.getInt("totalPage");
                count = json.getInt("count");
                // With totalPage 2: page 1 arrives, 1 < 2, so load more stays enabled and pageNo
                // becomes 2; page 2 then fails 2 < 2, so load more is disabled and pageNo stays 2
                // until a refresh.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            // Parse errors are only logged; a failure after clear on page 1 leaves the list empty.
            e.printStackTrace();
        }
        // This is outside the try so the dialog closes whether or not parsing succeeds.
        dismisDialog();
    }

    @ResponseError(name = "error")
    void error(VolleyError e) {
        // pageNo and the list are left as they were, so retrying by refresh or load more asks for
        // the same page.
        finishRefreshAndLoad();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    /**
     * Both are ended because one pair of handlers serves both gestures.
     */
    private void finishRefreshAndLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void loadData() {
        showDialog("正在加载...");
        BaseJzyVO vo = new BankCustomerLegalProceedingsGetJzyVO();
        vo.addParameter("id", bankCustomerId);
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        // "resp" and "error" must match the name values on the annotated handlers above for the
        // reply to reach them.
        vo.request(this, "resp", "error");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
