/*
 * Fragment for an industry park's statistics: it inflates the statistics layout and, in
 * preInitData, reads the IndustryPark that newInstance stored under the "industryPark" key.
 */
package com.altanex.all.creditVillage.fragment;

import android.os.Bundle;

import com.app.all.R;
import com.altanex.all.app.BaseFragment;
import com.altanex.dao.entity.IndustryPark;

public class IndustryParkStatisticsFragment extends BaseFragment{
    private IndustryPark park;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_park_statistics;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        park = (IndustryPark) getArguments().getSerializable("industryPark");

    }

    /**
     * Use this factory so the park argument exists when preInitData reads it.
     */
    public static IndustryParkStatisticsFragment newInstance(IndustryPark industryPark) {
        IndustryParkStatisticsFragment fragment = new IndustryParkStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("industryPark",industryPark);
        fragment.setArguments(bundle);
        return fragment;
    }
}
