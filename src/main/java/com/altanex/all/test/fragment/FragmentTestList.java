/*
 * Shows the same paged bank-customer list as the activity, but inside a fragment. The refresh
 * listener resets pageNo to 1 and the load-more listener keeps it. Both then call loadData, whose
 * reply arrives in resp or error. resp replaces or extends the rows and advances pageNo while more
 * pages remain. Unlike the activity, preInitData does not request data itself, and loadData shows
 * no loading dialog, though resp and error still call dismisDialog.
 */
package com.altanex.all.test.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseFragment;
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

public class FragmentTestList extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Rows gathered across pages; only a successful page-1 reply clears it.
     */
    private List list;
    private BaseRecyclerAdapter adapter;
    private int pageSize = 10;
    /**
     * Next page to request; set to 1 on refresh and increased by resp after each successful page.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_list_test;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        list = new ArrayList();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = null;
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again from the first page makes resp replace the rows rather than
                // append to them.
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
    }

    /**
     * Matches the "resp" callback name that loadData passes to the request.
     */
    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        stopRefreshing();
        try {
            JSONObject json = new JSONObject(resp);
            if (json.getInt("code") == 0) {
                // A first-page reply replaces the list, while later pages append to it.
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
                // Example with totalPage 2: page 1 loads, 1 < 2, so load-more is enabled and
                // pageNo becomes 2; page 2 loads, 2 < 2 is false, so load-more is disabled.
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
        // Runs after the try/catch, so it is reached even when parsing throws.
        dismisDialog();
    }

    private void loadData() {
        BaseJzyVO vo = new BankCustomerListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        // Passes the fragment as the target, so the callbacks are found by the names given in its
        // annotations.
        vo.request(this, "resp", "error");
    }

    /**
     * The reply does not say which gesture caused it, so both the refresh and the load-more
     * animations are ended.
     */
    private void stopRefreshing() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Handles a failed request with the same cleanup as resp, then shows a fixed network message.
     */
    @ResponseError(name = "error")
    void error(VolleyError volleyError) {
        stopRefreshing();
        dismisDialog();
        ToastUtils.show(mContext, "网络不给力哦");
    }
}
