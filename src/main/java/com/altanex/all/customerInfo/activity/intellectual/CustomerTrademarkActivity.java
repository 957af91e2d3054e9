/*
 * Shows one bank customer's CustomerBaseIntellectualTrademark records in a paged list that
 * supports pull-to-refresh and load-more. preInitData takes the customer id and title from the
 * Intent, sets up the list and refresh layout, and requests page 1 through loadData. Each request
 * carries id, pageNo and pageSize and answers through resp on success or error on failure. Between
 * them, resp and error keep pageNo, totalPage and dataList in step: a page-1 success replaces the
 * rows, later pages append, and pageNo moves forward only while pages remain.
 */
package com.altanex.all.customerInfo.activity.intellectual;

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
import com.altanex.all.customerInfo.adapter.CustomerTrademarkAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerTrademarkGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CustomerBaseIntellectualTrademark;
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
 * 商标
 */
public class CustomerTrademarkActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Customer id, sent as the "id" parameter on every request.
     */
    private String bankCustomerId;
    private String title;

    private BankCustomer bankCustomer;

    /**
     * Adapter that draws dataList; resp notifies it after each change to the list.
     */
    private CustomerTrademarkAdapter adapter;
    /**
     * Rows on screen. They are cleared only when a page-1 response succeeds; otherwise new rows
     * are appended.
     */
    private List<CustomerBaseIntellectualTrademark> dataList;
    /**
     * Rows requested per page.
     */
    private int pageSize=10;
    /**
     * Next page to request. It starts at 1, is reset to 1 on refresh, and is incremented after a
     * successful response only while it is below totalPage.
     */
    private int pageNo=1;
    /**
     * Page count from the server; resp uses it to decide whether load-more stays on.
     */
    private int totalPage=1;
    /**
     * Row total from the last successful response.
     */
    private int count=0;

    /**
     * Stops both refresh animations, since nothing here records which gesture started the request.
     */
    private void finishRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Failure callback. It ends the animations and dialog but keeps pageNo and the rows, so
     * retrying asks for the same page.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        finishRefreshing();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    @Override
    public void onClick(View view) {
        // iv_back is the only view given this listener, so other ids are ignored.
        int id = view.getId();
        if (id == R.id.iv_back) { // 返回按钮
            finish();
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Absent extras yield null; tv_title then shows empty text.
        bankCustomerId=intent.getStringExtra("bankCustomerId");
        title=intent.getStringExtra("title");
        bankCustomer=(BankCustomer)this.getIntent().getSerializableExtra("bankCustomer");
        tv_title.setText(title);
        iv_back.setOnClickListener(this);

        // Lets RecyclerView skip re-measuring itself when only its content changes.
        recyclerView.setHasFixedSize(true);
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration diver = new DividerDecoration(this, 1, getResources().getDimensionPixelOffset(R.dimen.divider), 0x00000000);
        recyclerView.addItemDecoration(diver);
        adapter=new CustomerTrademarkAdapter(mContext,dataList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        // Refresh resets pageNo to 1, which makes resp clear the old rows first.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo=1;
                loadData();
            }
        });
        // Load-more keeps pageNo, because resp already moved it to the following page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Initial request for page 1, made after both listeners are registered.
        loadData();

    }

    @ResponseSuccess(name = "resp")
    void resp(String response) {
        finishRefreshing();
        try {
            // A malformed body or a missing key throws. The catch only prints the trace, so
            // dismisDialog below still runs. If totalPage or count is missing, the rows are
            // already added but pageNo is not advanced.
            JSONObject responseObj = new JSONObject(response);
            int code=responseObj.getInt("code");
            if (code==0) {
                // On page 1 the old rows are dropped before the new ones are added; later pages
                // are appended.
                if(pageNo==1) dataList.clear();
                dataList.addAll(JSONUtil.toBeans(responseObj.getJSONArray("data"),CustomerBaseIntellectualTrademark.class));
                adapter.notifyDataSetChanged();
                // The list is hidden when no rows exist after this response.
                if(dataList.size()==0){
                    this.recyclerView.setVisibility(View.GONE);
                }else{
                    this.recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage=responseObj.getInt("totalPage");
                count=responseObj.getInt("count");
                // Example with totalPage 2: page 1 succeeds and pageNo becomes 2 with load-more
                // on. Page 2 then finds 2<2 false, so load-more is switched off and pageNo stays
                // 2.
                if (pageNo<totalPage){
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }else{
                    refreshLayout.setEnableLoadMore(false);
                }
            }else{
                ToastUtils.showToast(mContext,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismisDialog();
    }

    /**
     * Shows the loading dialog that resp or error dismisses, then requests page pageNo of pageSize
     * rows. The names "resp" and "error" match the annotation names on the callbacks.
     */
    private void loadData(){
        showDialog("正在加载...");
        BaseJzyVO baseJzyVO = new BankCustomerTrademarkGetJzyVO();
        baseJzyVO.addParameter("id",bankCustomerId);
        baseJzyVO.addParameter("pageNo",pageNo);
        baseJzyVO.addParameter("pageSize",pageSize);
        baseJzyVO.request(this, "resp", "error");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_info_list;
    }
}
