/*
 * Lists the bank customers flagged for a visit reminder, in pages of ten that load as the user
 * scrolls. Pull-down refresh is off. preInitData hands the shared customers list to
 * BankCustomerRemindVisitAdapter and makes the first request. Each loadCustomers call asks for
 * page pageNo with visitingRemind set. resp appends the rows and moves pageNo forward while pages
 * remain. It turns load-more off at the last page or once 80 customers are held, and shows the
 * server's total count in tv_page_desc.
 */
package com.altanex.all.customer.activity;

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
import com.altanex.all.customer.adapter.BankCustomerRemindVisitAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerListJzyVO;
import com.altanex.all.vo.bank.BankCustomerUserContactsBatchSaveJzyVO;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.utils.JSONUtil;
import com.altanex.widget.refreshview.recyclerview.BaseRecyclerAdapter;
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

public class BankCustomerRemindActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_page_desc)
    TextView tv_page_desc;


    private int pageSize = 10;
    /**
     * The next page to request. resp raises it only after a good reply that was not the last page,
     * so a failed request asks for the same page again.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;

    /**
     * The same list instance is shared with the adapter; resp changes it in place.
     */
    List<BankCustomer> customers;


    /**
     * Declared with the base type, so preInitData casts it to reach setRecommendListener.
     */
    BaseRecyclerAdapter adapter;
    LinearLayoutManager layoutManager;


    /**
     * Stops whichever indicator is running; resp and error both call it first.
     */
    private void finishLoading(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
    /**
     * Sends one batch-save request with an empty contactRemarks value. Its reply goes by name to
     * uploadCustomerHistoryContatcsResp or uploadCustomerHistoryContatcsError.
     */
    private void uploadCustomerHistoryContacts() {
        BaseJzyVO vo = new BankCustomerUserContactsBatchSaveJzyVO();
        vo.addParameter("contactRemarks", "");
        vo.request(this, "uploadCustomerHistoryContatcsResp", "uploadCustomerHistoryContatcsError");
    }


    /**
     * Failure handler for loadCustomers. pageNo is left as it was, so the next load-more retries
     * the same page.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishLoading();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_remind;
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
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);

        customers = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        // Recommendation changes reported by the adapter are received here but not acted on.
        adapter = new BankCustomerRemindVisitAdapter(mContext, customers);
        ((BankCustomerRemindVisitAdapter) adapter).setRecommendListener(new BankCustomerRemindVisitAdapter.OnRecommendListener() {
            @Override
            public void onRecommendChanged(BankCustomer customer) {

            }
        });

        recyclerView.setAdapter(adapter);


        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadCustomers();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCustomers();
            }
        });

        // With pull-down refresh off, the list only moves forward through load-more, so pageNo is
        // never reset to 1 after the first load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        // The first page loads at once and shows the loading dialog.
        loadCustomers();
    }

    /**
     * Clears the list only when pageNo is 1, then appends the "data" rows. Example: count 35 and
     * totalPage 4. After page 1, pageNo becomes 2, and so on. When page 4 arrives, 4 >= 4 turns
     * load-more off and 35 rows are shown. Any exception is caught and printed, and dismisDialog
     * always runs.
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
                // pageNo is raised only when more pages exist, so it never goes past totalPage.
                if (pageNo >= totalPage) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }
                // Stop loading more once 80 customers are listed
                if (customers.size() >= 80) {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Shows the server's total count, which can be larger than the number of rows held
                // under the 80-row limit.
                tv_page_desc.setText("" + count);
            } else {
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    @ResponseError(name = "uploadCustomerHistoryContatcsError")
    void uploadCustomerHistoryContatcsError(VolleyError error) {

    }

    /**
     * With code 0 it returns RESULT_OK to the caller and closes the screen. Any other code, or a
     * parse failure, leaves the screen open without a message.
     */
    @ResponseSuccess(name = "uploadCustomerHistoryContatcsResp")
    void uploadCustomerHistoryContatcsResp(String result) {
        try {
            JSONObject object = new JSONObject(result);
            int resultCode = object.getInt("code");
            if (resultCode == 0) {
                setResult(RESULT_OK);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog appears for every page, including load-more pages; resp and error close it.
     */
    private void loadCustomers() {
        showDialog("正在加载...");
        BaseJzyVO vo = new BankCustomerListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.addParameter("visitingRemind", true);
        vo.request(this, "resp", "error");
    }

}
