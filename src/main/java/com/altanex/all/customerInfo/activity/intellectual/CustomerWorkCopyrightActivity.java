package com.altanex.all.customerInfo.activity.intellectual;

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
import com.altanex.all.customerInfo.adapter.CustomerBaseIntellectualWorkCopyright;
import com.altanex.all.customerInfo.adapter.CustomerWorkCopyrightAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerWorkCopyrightGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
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

public class CustomerWorkCopyrightActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter; resp changes this list in place and then notifies the adapter, so
     * the list must not be replaced after preInitData.
     */
    private List<CustomerBaseIntellectualWorkCopyright> items;
    private CustomerWorkCopyrightAdapter adapter;

    private String bankCustomerId;
    private String title;
    private BankCustomer bankCustomer;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_info_list;
    }


    private int pageSize = 10;
    /**
     * Next page to request, starting at 1; resp moves it forward after a good page and
     * pull-to-refresh sets it back to 1.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;

    /**
     * Stops both the header and the footer animation, since either a pull or a load-more may have
     * started the request that just ended.
     */
    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Matched by the name "error" given in requestList. pageNo is not changed, so a later
     * load-more asks for the same page again.
     */
    @ResponseError(name = "error")
    void error(VolleyError ex) {
        finishLoading();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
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
        items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerDecoration lineDecoration = new DividerDecoration(this
                , 1, getResources().getDimensionPixelOffset(R.dimen.divider), 0);
        recyclerView.addItemDecoration(lineDecoration);

        adapter = new CustomerWorkCopyrightAdapter(mContext, items);
        recyclerView.setAdapter(adapter);


        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        // Restarts at page 1, so resp sees pageNo == 1 and drops the old rows before adding the
        // fresh ones.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                requestList();
            }
        });
        // No reset here: pageNo already holds the next unread page, because resp moved it forward.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                requestList();
            }
        });

        requestList();
    }

    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        finishLoading();
        try {
            JSONObject jo = new JSONObject(resp);
            // A missing or non-integer code throws, which the catch below logs, and the list stays
            // as it was.
            String code = jo.getInt("code") + "";
            if (code.equals("0")) {
                // Checked before pageNo is moved forward below, so here it still names the page
                // this reply answers.
                if (pageNo == 1) {
                    items.clear();
                }
                items.addAll(JSONUtil.toBeans(jo.getJSONArray("data"),
                        CustomerBaseIntellectualWorkCopyright.class));
                adapter.notifyDataSetChanged();
                if (items.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = jo.getInt("totalPage");
                count = jo.getInt("count");
                // Example: with totalPage 3, the page 1 reply sets pageNo to 2 and keeps load-more
                // on; after page 3 arrives, 3 < 3 fails, load-more is turned off and pageNo stays
                // 3.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo = pageNo + 1;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                ToastUtils.show(mContext, "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Outside the try, so the loading dialog closes even when parsing throws.
        dismisDialog();
    }

    /**
     * Opens the loading dialog before sending; resp or error closes it when the reply arrives.
     */
    private void requestList() {
        showDialog("正在加载...");
        BaseJzyVO vo = new BankCustomerWorkCopyrightGetJzyVO();
        vo.addParameter("id", bankCustomerId);
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.request(this, "resp", "error");
    }


}
