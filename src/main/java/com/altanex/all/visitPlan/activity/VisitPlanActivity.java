/*
 * Shows an eleven-day strip centred on today with per-day plan counts, and below it the visit
 * plans of the selected day. preInitData builds the day list, wires both lists and the add button,
 * then requests counts for the whole strip. The counts reply fills dayList and then requests the
 * selected day's plans, whose reply replaces planList. Tapping a day reloads only that day's
 * plans, while an OK result from the add or edit screen reloads the counts and, through them, the
 * plans. dayList and its selected flags are the state shared by the add button, the loaders and
 * the adapters.
 */
package com.altanex.all.visitPlan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.android.volley.ext.ResponseError;
import com.android.volley.ext.ResponseSuccess;
import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.utils.ToastUtils;
import com.altanex.all.vo.BaseJzyVO;
import com.altanex.all.vo.visitPlan.StatisticsVisitPlanJzyVO;
import com.altanex.all.vo.visitPlan.VisitPlanListJzyVO;
import com.altanex.all.widget.DividerDecoration;
import com.altanex.all.visitPlan.StatisticsAdapter;
import com.altanex.all.visitPlan.VisitPlanAdapter;
import com.altanex.dao.entity.BankUserCustomerVisitPlan;
import com.altanex.dao.entity.StatisticsDayVisitPlanVo;
import com.altanex.utils.DateUtils;
import com.altanex.utils.JSONUtil;
import com.github.clans.fab.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class VisitPlanActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * One request code serves both the add and the edit launches, so onActivityResult cannot tell
     * them apart and refreshes the same way for both.
     */
    private int requestCode = 100;

    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_current_week)
    RecyclerView rv_current_week;
    /**
     * Holds eleven entries, oldest first. The first entry flagged selected supplies the date used
     * by loadDayPlans and by the add button.
     */
    private List<StatisticsDayVisitPlanVo> dayList;
    private StatisticsAdapter dayAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<BankUserCustomerVisitPlan> planList;
    private VisitPlanAdapter planAdapter;

    /**
     * Bounds of the day strip, set once in preInitData and sent unchanged with every counts
     * request.
     */
    private String startDate, endDate;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_visi_plan;
    }

    @ResponseError(name = "error")
    void error(VolleyError e) {
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    // 获取日所有计划失败
    @ResponseError(name = "errorPlanData")
    void errorPlanData(VolleyError e) {
        // Closes the dialog opened by loadDayPlans.
        dismisDialog();
        ToastUtils.showToast(mContext, "网络不给力哦");
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        // Only results from this screen's own launches that return RESULT_OK trigger a reload, so
        // a cancelled add or edit leaves both lists as they are.
        if (requestCode == i) {
            if (i1 == RESULT_OK) {
                loadWeekStatistics();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void preInitData(Bundle bundle) {
        iv_back.setOnClickListener(this);


        dayList = new ArrayList<>();

        //当前日期
        Date nowDate = new Date();
        //遍历前面日期
        for (int i = -5; i <= 0; i++) {
            // With i running from -5 to 0, this adds the five previous days and then today, so
            // today lands at index 5. The second loop appends days +1 to +5, giving eleven
            // entries.
            StatisticsDayVisitPlanVo dayVisitPlanVo = new StatisticsDayVisitPlanVo();
            dayVisitPlanVo.setPlanDate(DateUtils.formatDateFromLong(DateUtils.addDays(nowDate, i), "yyyy-MM-dd"));
            dayList.add(dayVisitPlanVo);
        }
        //遍历后面的日期
        for (int i = 1; i <= 5; i++) {
            StatisticsDayVisitPlanVo dayVisitPlanVo = new StatisticsDayVisitPlanVo();
            dayVisitPlanVo.setPlanDate(DateUtils.formatDateFromLong(DateUtils.addDays(nowDate, +i), "yyyy-MM-dd"));
            dayList.add(dayVisitPlanVo);
        }

        // Index 5 is today, so today starts selected and the first loadDayPlans fetches today's
        // plans.
        dayList.get(5).setSeleted(true);

        // The first entry is today minus five days and the last is today plus five days. These
        // become planDateMin and planDateMax.
        startDate = dayList.get(0).getPlanDate();
        endDate = dayList.get(dayList.size() - 1).getPlanDate();

        rv_current_week.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_current_week.setLayoutManager(linearLayoutManager);
        DividerDecoration listDivider = new DividerDecoration(this,
                LinearLayoutManager.HORIZONTAL,
                getResources().getDimensionPixelOffset(R.dimen.divider5), 0);
        rv_current_week.addItemDecoration(listDivider);
        //为rv添加分隔线

        dayAdapter = new StatisticsAdapter(mContext, dayList);
        rv_current_week.setAdapter(dayAdapter);
        // Scrolls the horizontal strip so today's entry is in view.
        rv_current_week.scrollToPosition(5);

        dayAdapter.setItemOperationListener(new StatisticsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Every flag is cleared before the tapped one is set, which keeps a single
                // selection. The full notify then redraws both the old and the new highlighted
                // day.
                Stream.of(dayList)
                        .forEach(dayVisitPlanVo -> dayVisitPlanVo.setSeleted(false));

                dayList.get(pos).setSeleted(true);
                dayAdapter.notifyDataSetChanged();


                // Only the day's plans reload here; the counts stay as last fetched.
                loadDayPlans();
            }
        });


        //拜访计划list
        recyclerView.setHasFixedSize(true);
        planList = new ArrayList<>();
        LinearLayoutManager contactLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(contactLinearLayoutManager);

        DividerDecoration contactListDivider = new DividerDecoration(this,
                LinearLayoutManager.VERTICAL,
                getResources().getDimensionPixelOffset(R.dimen.divider), 0);
        recyclerView.addItemDecoration(contactListDivider);

        planAdapter = new VisitPlanAdapter(mContext, planList);
        recyclerView.setAdapter(planAdapter);
        planAdapter.setItemOperationListener(new VisitPlanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                Intent visitPlanIntent = new Intent(mContext, AddVisitPlanActivity.class);

                // The plan is passed as Serializable, so BankUserCustomerVisitPlan must implement
                // Serializable or this cast fails at run time. Its date is also sent as a separate
                // extra.
                visitPlanIntent.putExtra(AddVisitPlanActivity.PLAN_EXTRA, (Serializable) planList.get(pos));
                visitPlanIntent.putExtra(AddVisitPlanActivity.PLAN_DATE_EXTRA, planList.get(pos).getPlanDate());
                startActivityForResult(visitPlanIntent, requestCode);
            }
        });


        BezierRadarHeader classicsHeader = new BezierRadarHeader(mContext);

        classicsHeader.setEnableHorizontalDrag(true);
        classicsHeader.setAccentColorId(R.color.colorAccent);
        classicsHeader.setPrimaryColorId(R.color.white);
        refreshLayout.setRefreshHeader(classicsHeader);


        BallPulseFooter classicsFooter = new BallPulseFooter(mContext);
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        classicsFooter.setAnimatingColor(getResources().getColor(R.color.colorAccent));
        refreshLayout.setRefreshFooter(classicsFooter);

        // Both pull-to-refresh and load-more are turned off, so loads come only from this class's
        // own calls and not from the header and footer set up above.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);


        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentAdd = new Intent(mContext, AddVisitPlanActivity.class);


                // The add screen receives the day currently flagged selected. If no entry is
                // flagged, the date extra is left out.
                Optional<StatisticsDayVisitPlanVo> matchingDay = Stream.of(dayList)
                        .filter(dayVisitPlanVo -> dayVisitPlanVo.getSeleted() != null && dayVisitPlanVo.getSeleted())
                        .findFirst();

                if(matchingDay.isPresent()){
                    intentAdd.putExtra(AddVisitPlanActivity.PLAN_DATE_EXTRA, matchingDay.get().getPlanDate());
                }

                startActivityForResult(intentAdd, requestCode);
            }
        });

        // Starts the chain: counts come first, then resp requests the selected day's plans.
        loadWeekStatistics();


    }


    @ResponseSuccess(name = "resp")
    void resp(String response) {
        try {
            // The dialog is closed before parsing because loadDayPlans, called below, opens its
            // own dialog.
            dismisDialog();
            JSONObject jsonObject = new JSONObject(response);
            // A code of 0 marks success. Any other code stops the chain here, so the day plans are
            // not loaded.
            if (jsonObject.getInt("code") == 0) {


                ArrayList<StatisticsDayVisitPlanVo> planDayData = JSONUtil.toBeans(jsonObject.getJSONArray("data"), StatisticsDayVisitPlanVo.class);
                if (planDayData != null && planDayData.size() > 0) {

                    // Each returned count is copied to the strip entry with the same date string;
                    // for example, a reply item dated today updates index 5. Reply items dated
                    // outside the strip are ignored, and days with no reply item keep their
                    // previous count.
                    Stream.of(planDayData)
                            .forEach(dayVisitPlanVo -> {

                                Optional<StatisticsDayVisitPlanVo> matchingDay = Stream.of(dayList)
                                        .filter(dayVisitPlanVo1 -> dayVisitPlanVo1.getPlanDate().equals(dayVisitPlanVo.getPlanDate()))
                                        .findFirst();
                                if (matchingDay.isPresent()) {
                                    matchingDay.get().setPlanCount(dayVisitPlanVo.getPlanCount());
                                }


                            });

                    dayAdapter.notifyDataSetChanged();


                }
                // This runs even when the reply carries no counts, so the plan list still
                // refreshes for the selected day.
                loadDayPlans();

            } else {
                ToastUtils.showToast(mContext, "");
            }

        } catch (Exception e) {
            // Parse errors are only logged, since the dialog was already closed at the start of
            // the try.
            e.printStackTrace();
        }
    }

    /**
     * 获取日所有计划
     */
    @ResponseSuccess(name = "respPlanData")
    void respPlanData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 0) {
                // The adapter was created with this same list instance, so the list is cleared and
                // refilled in place rather than replaced.
                planList.clear();

                planList.addAll(JSONUtil.toBeans(jsonObject.getJSONArray("data"), BankUserCustomerVisitPlan.class));
                planAdapter.notifyDataSetChanged();

            } else {
                ToastUtils.showToast(mContext, "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try, so the dialog closes on success, on an error code and on a parse
        // failure alike.
        dismisDialog();

    }


    /**
     * Requests plan counts for every date from startDate to endDate. The reply goes to resp and
     * failures go to error, matched by the names in their annotations.
     */
    private void loadWeekStatistics() {
        showDialog("正在加载...");
        BaseJzyVO jzyVO = new StatisticsVisitPlanJzyVO();
        jzyVO.addParameter("planDateMin", startDate);
        jzyVO.addParameter("planDateMax", endDate);
        jzyVO.request(this, "resp", "error");
    }

    /**
     * Requests the plans of the first day flagged selected. With no flagged day, the planDate
     * parameter is left out entirely.
     */
    private void loadDayPlans() {
        showDialog("正在加载...");
        BaseJzyVO jzyVO = new VisitPlanListJzyVO();
        Optional<StatisticsDayVisitPlanVo> matchingDay = Stream.of(dayList)
                .filter(dayVisitPlanVo -> dayVisitPlanVo.getSeleted() != null && dayVisitPlanVo.getSeleted())
                .findFirst();
        if (matchingDay.isPresent()) {
            jzyVO.addParameter("planDate", matchingDay.get().getPlanDate());
        }
        jzyVO.request(this, "respPlanData", "errorPlanData");
    }


}
