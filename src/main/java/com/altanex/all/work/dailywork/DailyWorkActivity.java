/*
 * Lists daily work logs in a pull-to-refresh list with paging and opens the add-report screen.
 * loadWorkLogs requests the page held in pageNo. resp stops the refresh and load-more animations,
 * replaces the list on page 1 or appends otherwise, and decides whether another page may load. A
 * refresh resets pageNo to 1, load-more reuses the pageNo advanced by the last full page, and
 * returning from the add screen starts an automatic refresh.
 */
package com.altanex.all.work.dailywork;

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
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.file.DailyWorkListJzyVO;
import com.altanex.all.work.adapter.WorkLogAdapter;
import com.altanex.dao.entity.BankUserWorkLog;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class DailyWorkActivity extends BaseActivity implements WorkLogAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    WorkLogAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Shared with the adapter by reference; resp changes it and then notifies the adapter.
     */
    List<BankUserWorkLog> workLogs;

    /**
     * A page counts as full only when exactly this many records arrive, and only a full page
     * allows another load.
     */
    private int pageSize = 100;
    /**
     * Next page to request; when it is 1, resp replaces the list instead of extending it.
     */
    private int pageNo = 1;
    /**
     * Request code for the add-report screen, checked again in onActivityResult.
     */
    private int requestCode = 1000;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_work_daily;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes for any result code, so coming back through the back button also reloads.
        if (requestCode == this.requestCode) {
            // autoRefresh shows the header and runs the refresh listener below, which resets
            // pageNo.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(AddDailyWorkBaseActivity.class, requestCode);
            }
        });

        // Tells RecyclerView that item changes do not resize the view itself.
        recyclerView.setHasFixedSize(true);
        workLogs = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WorkLogAdapter(mContext, workLogs);
        adapter.setItemOperationListener(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true)
                .setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes resp clear the old rows before it adds the new page.
                pageNo = 1;
                loadWorkLogs();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Uses pageNo as it stands; resp advanced it only if the previous page was full.
                loadWorkLogs();
            }
        });
        // First load of page 1, made without the pull animation.
        loadWorkLogs();
    }

    @Override
    public void onItemClick(int index) {

    }

    private void finishRefreshing() {
        // Both are called because resp and error cannot tell whether a refresh or a load-more
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @ResponseError(name = "error")
    void error(VolleyError error) {
        ToastUtils.show(mContext, "网络不给力哦");
        finishRefreshing();
        dismisDialog();
    }

    @ResponseSuccess(name = "resp")
    void resp(String resp) {
        try {
            // The animations stop before parsing, so they end even if the body is malformed.
            finishRefreshing();
            JSONObject jsonObject = new JSONObject(resp);
            if (jsonObject.getInt("code") == 0) {
                if (pageNo == 1) {
                    workLogs.clear();
                }
                int size = workLogs.size();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                workLogs.addAll(JSONUtil.toBeans(jsonArray, BankUserWorkLog.class));
                adapter.notifyDataSetChanged();

                // incremental is the number of rows this page added. Example with pageSize 100: a
                // first page of 100 rows enables load-more and moves pageNo to 2; a second page of
                // 40 disables it and leaves pageNo at 2; an empty page also disables it.
                int incremental = workLogs.size() - size;
                if (incremental > 0 && incremental == pageSize) {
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
        // Runs after the try, so the progress dialog closes on success, on an error code and on a
        // parse failure.
        dismisDialog();
    }

    private void loadWorkLogs() {
        showDialog("正在加载...");
        // The resp and error names match the annotated callbacks above; pageNo and pageSize are
        // sent with their current values.
        BaseJzyVO vo = new DailyWorkListJzyVO();
        vo.addParameter("pageNo", pageNo);
        vo.addParameter("pageSize", pageSize);
        vo.addParameter("workType", "daily");
        vo.request(this, "resp", "error");
    }
}
