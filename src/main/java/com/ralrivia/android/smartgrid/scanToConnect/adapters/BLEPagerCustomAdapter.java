/*
 * Keeps two parallel lists, titles and fragments, which addFragment always grows together, so
 * index i of one matches index i of the other. getItem, getCount and getPageTitle all read by that
 * shared index.
 */
package com.ralrivia.android.smartgrid.scanToConnect.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the BLE appliance dialog: one page per found appliance, added with its tab title.
 */
public class BLEPagerCustomAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public BLEPagerCustomAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Add pages before the adapter is handed to a ViewPager, or call notifyDataSetChanged
     * afterwards, because getCount reads the list size directly.
     */
    public void addFragment(String title, Fragment fragment) {
        mTitles.add(title);
        mFragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
