/*
 * Shows one industry park, read from the launching Intent, as a titled screen with a tab strip
 * over a ViewPager. preInitData writes the park name into the title and builds parallel lists of
 * tab titles and pages. Today it adds a single page, the park's customer list, and hands both
 * lists to a TabPagerAdapter. It uses tv_title and tabs, so the views must already be bound when
 * the base class calls it. The back button simply finishes the activity.
 */
package com.altanex.all.industryPark.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.all.R;
import com.altanex.all.app.BaseFragmentActivity;
import com.altanex.all.customer.adapter.TabPagerAdapter;
import com.altanex.all.industryPark.fragment.ParkCustomersFragment;
import com.altanex.dao.entity.IndustryPark;
import com.gxz.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class IndustryParkDetailsActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Extra key under which the caller must put a Serializable IndustryPark;
     * IndustryParkListActivity fills it when a row's detail action is tapped.
     */
    public static final String INTENT_PARK_KEY = "intent_park";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private IndustryPark park;
    private Fragment parkCustomersFragment;
    private Fragment secondFragment;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_industry_park_detail;
    }

    @Override
    protected int getContentId() {
        return R.id.fl_content;
    }

    @Override
    protected void preInitData(Bundle savedInstanceState) {
        // getSerializableExtra gives null when the extra is absent, and park.getName() on the next
        // line would then throw, so every caller must supply the park.
        park = (IndustryPark) getIntent().getSerializableExtra(INTENT_PARK_KEY);
        tv_title.setText(park.getName());
        tabs.setFadeEnabled(false);
        tabs.setZoomMax(0f);
        // titles and fragments are parallel: index i of titles labels the page at index i of
        // fragments, so both lists must grow together.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("企业列表");
        parkCustomersFragment = ParkCustomersFragment.newInstance(park);
        fragments.add(parkCustomersFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        // The offscreen limit equals the page count, so every page stays alive while swiping
        // instead of being rebuilt.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(adapter);
        // The strip builds its tabs from the pager's adapter, so the adapter is set first.
        tabs.setViewPager(viewpager);
    }

    @Override
    protected void showFragment(String tag) {

    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
