/*
 * Shows a paged, pull-to-refresh list of court sessions for one bank customer, stored as
 * CustomerJudicialRiskCourtSession rows. preInitData takes the customer id and title from the
 * intent, sets up the list and the refresh layout, and starts the first load. loadData sends id,
 * pageNo and pageSize through a CourtSessionGetJzyVO, and the reply comes back to resp or to
 * error. resp fills or extends the list and moves pageNo on, a counter that refresh and load-more
 * share.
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
import com.altanex.all.customerInfo.adapter.CourtSessionAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.CourtSessionGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.CustomerJudicialRiskCourtSession;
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

public class CourtSessionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Page size sent with every request as "pageSize".
     */
    private int pageSize = 10;
    /**
     * Next page to fetch, counting from 1. resp advances it when more pages remain, and a
     * pull-to-refresh resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Total page count from the most recent successful reply. It decides whether load-more remains
     * available.
     */
    private int totalPage = 1;
    private int count = 0;

    private List<CustomerJudicialRiskCourtSession> items;
    private CourtSessionAdapter adapter;

    /**
     * Passed to the server as the "id" parameter. It is null if the launching intent has no
     * "bankCustomerId" extra.
     */
    private String bankCustomerId;
    private String title;
    private BankCustomer bankCustomer;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_info_list;
    }

    /**
     * Stops both the pull header and the load-more footer, since either gesture may have triggered
     * the request.
     */
    private void stopLoading(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Runs when the request fails. pageNo is not changed, so a retried load-more fetches the same
     * page.
     */
    @ResponseError(name = "error")
    void error(VolleyError error) {
        stopLoading();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        bankCustomerId = getIntent().getStringExtra("bankCustomerId");
        title = getIntent().getStringExtra("title");
        bankCustomer = (BankCustomer)getIntent().getSerializableExtra("bankCustomer");
        tv_title.setText(title);
        iv_back.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);
        items = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The divider thickness comes from the divider dimension resource.
        DividerDecoration divider = new DividerDecoration(this, 1, getResources().getDimensionPixelOffset(R.dimen.divider), 0);
        recyclerView.addItemDecoration(divider);
        adapter = new CourtSessionAdapter(mContext, items);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With pageNo at 1, loadData fetches the first page. The current rows stay visible
                // until resp clears them.
                pageNo = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // resp has already advanced pageNo to the following page, so loadData is called as
                // is.
                loadData();
            }
        });
        // Initial fetch of page 1.
        loadData();

    }

    /**
     * Parses the JSON reply and acts only when code is 0. A page-1 reply replaces the rows and any
     * later page appends to them. Example with totalPage 2: the first reply appends page 1,
     * enables load-more and sets pageNo to 2. The second reply finds 2 < 2 false and disables
     * load-more. A non-zero code changes neither the rows nor pageNo.
     */
    @ResponseSuccess(name = "resp")
    void resp(String response) {
        // Runs first, so the header and footer animations end even when the code is non-zero or an
        // exception is thrown.
        stopLoading();
        try {
            JSONObject data = new JSONObject(response);
            int code = data.getInt("code");
            if (code == 0) {
                // Only a page-1 reply discards the old rows. Later pages add to them.
                if (pageNo == 1) this.items.clear();
                items.addAll(JSONUtil.toBeans(data.getJSONArray("data"), CustomerJudicialRiskCourtSession.class));
                adapter.notifyDataSetChanged();
                // The list view is hidden whenever no rows remain, for example after a refresh
                // that returns nothing.
                if(items.size() == 0) recyclerView.setVisibility(View.GONE);
                else recyclerView.setVisibility(View.VISIBLE);
                totalPage = data.getInt("totalPage");
                count = data.getInt("count");
                // A first reply with totalPage 0 or 1 fails this test and disables load-more
                // straight away.
                if (pageNo < totalPage) {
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
        // Sits after the try/catch, so the dialog is dismissed on every path through resp.
        dismisDialog();
    }

    private void loadData() {
        // A progress dialog is shown for every load, and resp or error closes it.
        showDialog("正在加载...");
        BaseJzyVO jzyVO = new CourtSessionGetJzyVO();
        jzyVO.addParameter("id", bankCustomerId);
        jzyVO.addParameter("pageNo", pageNo);
        jzyVO.addParameter("pageSize", pageSize);
        // The strings name the handlers labelled by the ResponseSuccess and ResponseError
        // annotations on resp and error.
        jzyVO.request(this, "resp", "error");
    }


}
