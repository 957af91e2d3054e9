/*
 * Shows a paged, pull-to-refresh list of Executor records for one bank customer whose id comes
 * from the launching intent. preInitData wires up the list and the refresh layout, then triggers
 * the first loadData. loadData sends the current pageNo and pageSize, and the reply arrives in
 * resp or error. resp either replaces the list (page 1) or appends to it, then decides whether
 * another page may be loaded. pageNo is the state that the refresh listener, the load-more
 * listener and resp all share.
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
import com.altanex.all.customerInfo.adapter.ExecutorAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.ExecutorNoTruthGetJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankCustomer;
import com.altanex.dao.entity.Executor;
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

public class ExecutorNoTruthActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ExecutorAdapter adapter;
    private List<Executor> executors;

    private String bankCustomerId, title;
    private BankCustomer bankCustomer;
    /**
     * pageNo is the next page to request: it starts at 1, is reset to 1 by refresh, and is
     * advanced in resp only after a page arrives and more pages remain; totalPage and count are
     * overwritten from each successful reply.
     */
    private int pageSize = 10, pageNo = 1, totalPage = 1, count = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_customer_info_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // These extras are read without checks, so a missing extra leaves the field null and that
        // null id is what every request sends.
        bankCustomerId = getIntent().getStringExtra("bankCustomerId");
        title = getIntent().getStringExtra("title");
        bankCustomer = (BankCustomer)getIntent().getSerializableExtra("bankCustomer");

        tv_title.setText(title);
        iv_back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);
        executors = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerDecoration divider = new DividerDecoration(this, 1,
                getResources().getDimensionPixelOffset(R.dimen.divider), 0);
        recyclerView.addItemDecoration(divider);
        // The adapter gets the same list instance that resp clears and fills, so
        // notifyDataSetChanged is enough to show new rows; assigning a new list to executors would
        // leave the adapter showing the old one.
        adapter = new ExecutorAdapter(mContext, executors);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale)
                .setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so that resp clears the old rows instead of appending
                // to them.
                pageNo = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load more relies on pageNo having already been advanced by the previous resp, so
                // no increment is done here.
                loadData();
            }
        });
        loadData();
    }

    /**
     * Both calls are made because the same handlers serve pull-to-refresh and load-more, so
     * whichever animation is running gets stopped.
     */
    private void finishRefreshAndLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The names "resp" and "error" match the name values on the annotated handlers below, which
     * receive this request's reply, so renaming one side means renaming the other.
     */
    private void loadData() {
        showDialog("正在加载...");
        BaseJzyVO vo = new ExecutorNoTruthGetJzyVO();
        vo.addParameter("id", bankCustomerId);
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.request(this, "resp", "error");
    }

    @ResponseSuccess(name = "resp")
    void resp(String result) {
        // The refresh animations end before parsing, so they stop even if parsing later fails.
        finishRefreshAndLoad();
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("code") == 0) {
                if (pageNo == 1) {
                    executors.clear();
                }
                executors.addAll(JSONUtil.toBeans(json.getJSONArray("data"), Executor.class));
                adapter.notifyDataSetChanged();
                // An empty result hides the list entirely rather than showing an empty
                // RecyclerView.
                if (executors.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = json.getInt("totalPage");
                count = json.getInt("count");
                // With totalPage 3: page 1 arrives, 1 < 3, so load more stays on and pageNo
                // becomes 2; page 2 makes it 3; on page 3 the check 3 < 3 fails, so load more is
                // switched off and pageNo stays 3 until a refresh.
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
            // A malformed body or missing key throws here and is only logged; if it happens after
            // clear on page 1, the list is left empty.
            e.printStackTrace();
        }
        // This sits outside the try so the loading dialog closes after both a successful parse and
        // a failed one.
        dismisDialog();
    }

    @ResponseError(name = "error")
    void error(VolleyError e) {
        // A network failure leaves pageNo and the list untouched, so the next refresh or load more
        // asks for the same page again.
        finishRefreshAndLoad();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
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
