/*
 * Shows the progress entries for one overdue record, which arrives in the launching intent, and
 * loads them page by page from the server into a RecyclerView inside a pull-to-refresh layout.
 * preInitData reads the record, fills the day-count and amount header, wires the buttons, builds
 * the adapter over progressList and sends the first request. The pull-down and load-more gestures
 * call loadProgressList again, and resp either replaces or appends rows depending on pageNo. The
 * gesture listeners and the response callbacks share pageNo, totalPage and progressList. Tapping a
 * row opens its images, and returning from the add screen reloads the list.
 */
package com.altanex.all.overdue.activity;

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
import com.altanex.all.overdue.adapter.OverdueProgressAdapter;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.report.OverdueReportProgressListJzyVO;
import com.altanex.dao.entity.Overdue;
import com.altanex.dao.entity.OverdueProgress;
import com.altanex.utils.DateUtils;
import com.altanex.utils.JSONUtil;
import com.altanex.utils.NumberUtils;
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

public class OverdueProgressListActivity extends BaseActivity implements OverdueProgressAdapter.OverdueItemListener{

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_overdue_msg)
    TextView tv_overdue_msg;

    private Overdue overdue;
    /**
     * pageNo always holds the next page to request: it starts at 1, pull-down resets it to 1, and
     * resp advances it only after a page arrives while more pages remain.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    private int totalPage = 1;
    private int count = 0;
    /**
     * The adapter gets this same list by reference, so rows change by mutating the list and
     * calling notifyDataSetChanged, not by replacing it.
     */
    private List<OverdueProgress> progressList;
    private OverdueProgressAdapter adapter;
    /**
     * Static and shared by all instances; onActivityResult never checks it.
     */
    private static int requestCode = 100;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_overdue_progress;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if(intent != null){
            overdue = (Overdue) intent.getSerializableExtra("overdue");
            // Days from the overdue date until now, turned into text by concatenating with an
            // empty string.
            tv_days.setText(""+DateUtils.getDaysUntillNow(overdue.getOverdueDate()));
            tv_total_money.setText(NumberUtils.badFormat(overdue.getMoneyWithdraw()));
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OverdueProgressListActivity.this.finish();
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,AddCustomerOverdueActivity.class);
                intent.putExtra(AddCustomerOverdueActivity.EXTRA_OVERDUE,overdue);
                // Starting for a result lets onActivityResult reload the list when the add screen
                // closes.
                startActivityForResult(intent,requestCode);
            }
        });

        tv_overdue_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,OverdueMsgActivity.class);
                // Only the record id is passed here, while the add screen receives the whole
                // record.
                intent.putExtra("overdueId",overdue.getId());
                startActivity(intent);
            }
        });
        //recyclerView
        recyclerView.setHasFixedSize(true);
        progressList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OverdueProgressAdapter(mContext,progressList);
        adapter.setItemOperationListener(this);
        recyclerView.setAdapter(adapter);
        //refreshLayout
        refreshLayout.setRefreshHeader(new BezierRadarHeader(mContext).setEnableHorizontalDrag(true).setAccentColorId(R.color.colorAccent).setPrimaryColorId(R.color.white));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.colorAccent)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to the first page makes resp clear the old rows before adding the new
                // ones.
                pageNo = 1;
                loadProgressList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Uses the current pageNo, which resp already moved past the last page it
                // received.
                loadProgressList();
            }
        });
        //load data
        loadProgressList();
    }

    /**
     * 结束刷新
     */
    private void finishRefreshing(){
        // Both spinners are stopped because the same callback serves pull-down and load-more
        // requests and cannot tell which one started it.
        this.refreshLayout.finishRefresh();
        this.refreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page one whatever the request or result code is, so a cancelled add screen
        // also causes a refresh.
        refreshLayout.autoRefresh();
    }

    private void loadProgressList(){
        BaseJzyVO jzyVO = new OverdueReportProgressListJzyVO();
        jzyVO.addParameter("pageNo",pageNo);
        jzyVO.addParameter("pageSize",pageSize);
        jzyVO.addParameter("overdueReportId",overdue.getId());
        // These strings match the name values on the annotated resp and error methods below, so
        // the two must be kept in step.
        jzyVO.request(this,"resp","error");
    }

    @ResponseSuccess(name = "resp")
    void resp(String json){
        try {
            // The spinners and the dialog are closed before parsing, so they stop even when
            // parsing throws and the exception is only printed.
            finishRefreshing();
            dismisDialog();
            JSONObject response = new JSONObject(json);
            int code = response.getInt("code");//状态码
            if(code == 0){
                // Page one replaces the list, and later pages append to it.
                if(pageNo == 1){
                    progressList.clear();
                }
                progressList.addAll(JSONUtil.toBeans(response.getJSONArray("data"),OverdueProgress.class));
                adapter.notifyDataSetChanged();
                // An empty result hides the list entirely.
                if(progressList.size() == 0){
                    recyclerView.setVisibility(View.GONE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                }
                totalPage = response.getInt("totalPage");
                count = response.getInt("count");
                // Example: with totalPage 3, the first response moves pageNo from 1 to 2 and
                // leaves load-more on. After page 3 arrives, the test 3 < 3 fails, load-more is
                // switched off and pageNo stays at 3.
                if(pageNo < totalPage){
                    refreshLayout.setEnableLoadMore(true);
                    pageNo++;
                }else{
                    refreshLayout.setEnableLoadMore(false);
                }
            }else{
                ToastUtils.show(mContext,"");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ResponseError(name = "error")
    void error(VolleyError error){
        // The spinners and the dialog are closed so the screen does not stay in a loading state.
        // pageNo is left unchanged, so the next load-more asks for the same page again.
        finishRefreshing();
        dismisDialog();
        ToastUtils.show(mContext,"网络不给力哦");
    }

    @Override
    public void onItemClick2(int position) {
        // position indexes progressList directly, which lines up with the rows because the adapter
        // was built on this same list.
        OverdueProgress progress = progressList.get(position);
        Intent intent = new Intent(mContext,OverdueProgressImgsActivity.class);
        intent.putExtra("overdueProgress",progress);
        startActivity(intent);
    }
}
