/*
 * Hosts two child screens in the container R.id.sub_fl_content and switches between them when
 * either radio button is clicked, logging an analytics event for each switch. Both child fragments
 * are created once, with this object, and reused. switchContent gets a tag that identifies each
 * one. preInitData shows the dynamics screen first.
 */
package com.altanex.all.risk.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.utils.UmengStatisticsUtils;

public class RiskFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_monitor_dynamic)
    RadioButton btn_monitor_dynamic;
    @BindView(R.id.btn_monitor_list)
    RadioButton btn_monitor_list;
    /**
     * Created along with the field, so every switch reuses the same instance.
     */
    private Fragment monitorDynamicFragment = new FragmentMonitorRiskDynamic();
    private Fragment monitorListFragment = new FragmentRiskCustomerList();

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_monitor_dynamic:
                UmengStatisticsUtils.event(mContext,"risk_dynamic_list",null);
                switchContent(monitorDynamicFragment,R.id.sub_fl_content,"FRAGMENT_MONITOR_DYNAMIC");
                break;
            case R.id.btn_monitor_list:
                UmengStatisticsUtils.event(mContext,"risk_monitor_list",null);
                switchContent(monitorListFragment,R.id.sub_fl_content,"FRAGMENT_MONITOR_LIST");
                break;
        }
    }

    @Override
    protected void preInitData(Bundle  mSavedInstanceState) {
        btn_monitor_dynamic.setOnClickListener(this);
        btn_monitor_list.setOnClickListener(this);
        // Shows the dynamics screen at start without logging its event.
        switchContent(monitorDynamicFragment,R.id.sub_fl_content,"FRAGMENT_MONITOR_DYNAMIC");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_monitor_risk;
    }
}
