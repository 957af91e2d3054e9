/*
 * Shows a menu screen whose seven bound views all send their clicks to the activity's own onClick
 * handler. preInitData registers the listeners. onClick switches on the view id to close the
 * screen or open the visit-log history or daily-work list, and records a named analytics event for
 * some entries.
 */
package com.altanex.all.work;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.all.R;
import com.altanex.all.app.BaseActivity;
import com.altanex.all.customerVisitLog.activity.BankCustomerVisitLogHistoryListActivity;
import com.altanex.all.work.dailywork.DailyWorkActivity;
import com.altanex.utils.UmengStatisticsUtils;

public class WorkActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_visit_log)
    View ll_visit_log;

    @BindView(R.id.tv_daily_work)
    TextView tv_daily_work;

    @BindView(R.id.tv_week_work)
    TextView tv_week_work;

    @BindView(R.id.tv_month_work)
    TextView tv_month_work;

    @BindView(R.id.tv_visit)
    TextView tv_visit;

    @BindView(R.id.tv_achievement)
    TextView tv_achievement;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_work;
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id, so each view registered in preInitData needs a
        // matching case to react; an unmatched id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_visit_log:
                // Opens the history list first, then logs the event under the key shown.
                startActivity(BankCustomerVisitLogHistoryListActivity.class);
                UmengStatisticsUtils.event(mContext, "work_visit_log_history", null);
                break;
            case R.id.tv_daily_work:
                startActivity(DailyWorkActivity.class);
                UmengStatisticsUtils.event(mContext, "work_daily", null);
                break;
            case R.id.tv_week_work:
                // Logs the event without opening any screen.
                UmengStatisticsUtils.event(mContext, "work_week", null);
                break;
            case R.id.tv_month_work:
                break;
            case R.id.tv_visit:
                break;
            case R.id.tv_achievement:
                break;
        }
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // Each field must already be bound here or setOnClickListener would throw a
        // NullPointerException; the activity itself is the one listener for all seven views.
        iv_back.setOnClickListener(this);
        ll_visit_log.setOnClickListener(this);
        tv_daily_work.setOnClickListener(this);
        tv_week_work.setOnClickListener(this);
        tv_month_work.setOnClickListener(this);
        tv_visit.setOnClickListener(this);
        tv_achievement.setOnClickListener(this);
    }
}
