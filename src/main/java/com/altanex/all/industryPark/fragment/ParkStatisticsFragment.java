/*
 * Fragment that inflates the park statistics layout and keeps the IndustryPark passed to
 * newInstance.
 */
package com.altanex.all.industryPark.fragment;

import android.os.Bundle;

import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.dao.entity.IndustryPark;

public class ParkStatisticsFragment extends BaseFragment {
    private IndustryPark park;


    @Override
    protected void preInitData(Bundle savedInstalledState) {
        // Reads the key written by newInstance; getArguments() is null for an instance created any
        // other way.
        park = (IndustryPark) getArguments().getSerializable("industryPark");
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_park_statistics;
    }

    public static ParkStatisticsFragment newInstance(IndustryPark industryPark) {
        ParkStatisticsFragment fragment = new ParkStatisticsFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("industryPark", industryPark);
        fragment.setArguments(bundle);

        return fragment;
    }
}
