package com.jx88.signature.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The company menu's pages (ProductMenuSignActivity): the general-partner page, then the
 * limited-partner page; the TabLayout takes each tab's label from getPageTitle.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"普通合伙人", "有限合伙人"};
    private final List<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < TITLES.length ? TITLES[position] : null;
    }
}
