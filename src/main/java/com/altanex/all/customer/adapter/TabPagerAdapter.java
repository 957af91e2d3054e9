/*
 * Supplies a ViewPager with one fragment per entry in the given list, and gives each page a tab
 * title taken from the same index in a titles list.
 */
package com.altanex.all.customer.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    /**
     * This is a raw list whose elements are shown through toString(). It needs at least as many
     * entries as there are fragments, or getPageTitle throws for the extra pages.
     */
    private List titles;

    FragmentManager fragmentManager;

    public TabPagerAdapter(FragmentManager fm, List titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone; the titles do not affect it.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles.get(position).toString() : "";
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
