/*
 * Lists the user's delivery addresses page by page and returns the one tapped to the caller.
 * preInitData sets up the list, adapter callbacks and pull-to-refresh, then loads page 1; loadList
 * sends pageNo and pageSize, and resp merges the reply into logisticsList. pageNo is shared state:
 * refresh and any return from LogisticsAddActivity reset it to 1, resp advances it only while more
 * pages remain, and load-more requests whatever value it holds. Tapping an item finishes with that
 * record in EXTRA_ADDRESS_SELECT; add and edit open LogisticsAddActivity.
 */
package com.altanex.all.store.activity;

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
import com.altanex.all.adapter3.LogisticsListAdapter;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.store.BankUserLogisticsListJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.dao.entity.BankUserLogistics;
import com.altanex.utils.JSONUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择收货地址
 */
public class LogisticsListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Result extra key; the chosen BankUserLogistics is stored under it as a Serializable.
     */
    public final static String EXTRA_ADDRESS_SELECT = "address_select";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private LogisticsListAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<BankUserLogistics> logisticsList;
    private int pageSize = 10;
    /**
     * Page to request next: 1 after a reset, then one past the last page loaded while totalPage
     * has not been reached.
     */
    private int pageNo = 1;
    /**
     * Overwritten by every successful reply; compared with pageNo to decide whether load-more
     * stays on.
     */
    private int totalPage = 1;
    private int count = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_logistics_list;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {

        iv_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);

        recyclerView.setHasFixedSize(true);
        // Created before the adapter, which is given this same list.
        logisticsList = new ArrayList<BankUserLogistics>();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        DividerDecoration decoration = new DividerDecoration(
                this,
                1,
                getResources().getDimensionPixelOffset(R.dimen.divider5),
                0
        );

        recyclerView.addItemDecoration(decoration);


        adapter = new LogisticsListAdapter(mContext, logisticsList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new LogisticsListAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                //返回选定地址
                Intent intent = new Intent();
                // Returns the tapped record to whoever started this screen for a result and closes
                // the list.
                intent.putExtra(EXTRA_ADDRESS_SELECT, (Serializable) logisticsList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onEditClick(int position) {
                //编辑
                Intent intent = new Intent(mContext, LogisticsAddActivity.class);
                intent.putExtra(LogisticsAddActivity.EXTRA_BANK_USER_LOGISTICS, (Serializable) logisticsList.get(position));
                // Add and edit share one request code, so onActivityResult treats them alike.
                startActivityForResult(intent, REQUEST_CODE_ADD);
            }
        });

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes resp clear the list before adding, so a refresh replaces
                // the contents instead of appending.
                pageNo = 1;
                loadList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses pageNo as the previous resp left it, which already points at the next page.
                loadList();
            }
        });
        loadList();

    }

    private final static int REQUEST_CODE_ADD = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for every request and result code, including a plain back press from the edit
        // screen, so saved changes always appear.
        pageNo = 1;
        loadList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish(); //返回
                break;
            case R.id.tv_add:
                Intent intent = new Intent(mContext, LogisticsAddActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD);
                break;
        }
    }

    @ResponseError(name = "error")
    void error(VolleyError volleyError) {
        // Stops whichever indicator is running, refresh or load-more, so neither spins forever
        // after a network error.
        finishRefreshAndLoad();
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    //数据返回
    @ResponseSuccess(name = "resp")
    void resp(String json) {
        finishRefreshAndLoad();
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("code") == 0) {

                // Page 1 replaces the list and later pages append to it.
                if (pageNo == 1) {
                    logisticsList.clear();
                }
                logisticsList.addAll(JSONUtil.toBeans(jsonObject.getJSONArray("data"), BankUserLogistics.class));
                adapter.notifyDataSetChanged();
                // An empty result hides the list view entirely instead of showing an empty list.
                if (logisticsList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                totalPage = jsonObject.getInt("totalPage");
                count = jsonObject.getInt("count");

                // Example with totalPage 3: after page 1 the check 1<3 holds and pageNo becomes 2,
                // after page 2 it becomes 3, and after page 3 the check 3<3 fails, so load-more is
                // switched off and pageNo stays 3.
                if (pageNo < totalPage) {
                    refreshLayout.setEnableLoadMore(true);
                    pageNo += 1;
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                // A non-zero code leaves the list and pageNo as they were and shows a toast with
                // empty text.
                ToastUtils.showToast(mContext, "");
            }
        } catch (Exception ex) {
            // A malformed reply, such as a missing key, is only printed; the indicators were
            // already stopped above and the dialog is closed below.
            ex.printStackTrace();
        }
        // Runs on both the success and failure paths, closing the dialog opened by loadList.
        dismisDialog();
    }

    private void finishRefreshAndLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    //数据加载
    private void loadList() {
        // Every load shows the dialog, including pull-to-refresh and load-more.
        showDialog("正在加载...");
        BaseJzyVO jzyVO = new BankUserLogisticsListJzyVO();
        jzyVO.addParameter("pageNo", pageNo);
        jzyVO.addParameter("pageSize", pageSize);
        jzyVO.request(LogisticsListActivity.this, "resp", "error");
    }

}
