/*
 * Shows a paged list of bank customers loaded from the server, with pull-to-refresh and load-more.
 * preInitData sets up the list and the refresh layout, then fires the first loadData. loadData
 * sends pageNo and pageSize and names resp and error as its callbacks. resp parses the JSON reply,
 * replaces or extends the list, and moves pageNo to the next page while pages remain. pageNo is
 * shared state: the refresh listener resets it to 1, and each successful resp advances it, so
 * load-more asks for the following page.
 */
package com.altanex.all.test.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.bank.BankCustomerListJzyVO;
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

public class TestActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Rows gathered across pages; cleared only when a successful reply for page 1 arrives,
     * otherwise new rows are appended.
     */
    private List list;
    private BaseRecyclerAdapter adapter;
    private int pageSize = 10;
    /**
     * Page the next request will ask for, not the last one loaded; resp moves it forward after
     * each successful page.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;

    /**
     * A reply does not record whether a refresh or a load-more started it, so both animations are
     * ended.
     */
    private void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The name "error" matches the error callback name that loadData passes to vo.request.
     */
    @ResponseError(name = "error")
    void error(VolleyError volleyError) {
        stopRefreshing();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        list = new ArrayList();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = null;
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request makes it fetch the first page and makes resp clear
                // the old rows instead of appending.
                pageNo = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        loadData();
    }

    /**
     * The name "resp" matches the success callback name that loadData passes to vo.request.
     */
    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        // Called before parsing so the animation ends even when the body is not valid JSON.
        stopRefreshing();
        try {
            JSONObject json = new JSONObject(resp);
            if (json.getInt("code") == 0) {
                if (pageNo == 1) list.clear();
                list.addAll(JSONUtil.toBeans(json.getJSONArray("data"), BankCustomer.class));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (list.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = json.getInt("totalPage");
                count = json.getInt("count");
                // Example with totalPage 3: after page 1, pageNo becomes 2 and load-more stays on;
                // after page 3, 3 < 3 is false, so load-more is disabled and pageNo stays 3.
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
        // Outside the try, so the dialog is dismissed even when parsing throws.
        dismisDialog();
    }

    /**
     * Sends whatever pageNo currently holds, so callers set or keep it before calling.
     */
    private void loadData() {
        showDialog("正在加载...");
        BaseJzyVO vo = new BankCustomerListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.request(TestActivity.this, "resp", "error");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_test;
    }
}
