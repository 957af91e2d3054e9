/*
 * Reuses the industry park detail layout. preInitData pulls the village from the intent, sets the
 * title and the back action, and hands a single companies fragment to a TabPagerAdapter that the
 * tab strip then follows.
 */
package com.altanex.all.creditVillage.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.all.R;
import com.altanex.all.app.BaseFragmentActivity;
import com.altanex.all.creditVillage.fragment.CreditVillageCustomersFragment;
import com.altanex.all.customer.adapter.TabPagerAdapter;
import com.altanex.dao.entity.CreditVillage;
import com.gxz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one credit village, opened with the village passed as a serializable extra
 * under INTENT_VILLAGE_KEY; it shows the village name as the title and one tab of the companies
 * near it, as IndustryParkDetailsActivity does for a park.
 */
public class CreditVillageDetailsActivity extends BaseFragmentActivity {

    public static final String INTENT_VILLAGE_KEY = "intent_village";

    @Override
    protected int getContentLayout() {
        // The layout is shared with the park detail screen, so ids such as fl_content, tabs and
        // viewpager must stay in it.
        return R.layout.activity_industry_park_detail;
    }

    @Override
    protected int getContentId() {
        return R.id.fl_content;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // The extra is required; without it getVillage is called on null.
        CreditVillage village = (CreditVillage) getIntent().getSerializableExtra(INTENT_VILLAGE_KEY);
        ((TextView) findViewById(R.id.tv_title)).setText(village.getVillage());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        PagerSlidingTabStrip tabs = findViewById(R.id.tabs);
        ViewPager viewpager = findViewById(R.id.viewpager);
        // Fade and zoom are turned off so the tab title keeps a fixed look.
        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0f);
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("企业列表");
        fragments.add(CreditVillageCustomersFragment.newInstance(village));
        // Titles and fragments are parallel lists: index 0 of each forms the single tab.
        viewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tabs.setViewPager(viewpager);
    }

    /**
     * Left empty because the fragment is served by the pager rather than swapped by tag.
     */
    @Override
    protected void showFragment(String tag) {

    }
}
