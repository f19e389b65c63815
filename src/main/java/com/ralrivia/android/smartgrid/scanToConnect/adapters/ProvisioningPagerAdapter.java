/*
 * Supplies provisioning wizard pages to a ViewPager from a list of ProvisioningPageInfo. Each page
 * takes its fragment and its title string resource from the entry at the same position. The
 * adapter keeps a reference to the caller's own list.
 */
package com.ralrivia.android.smartgrid.scanToConnect.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralrivia.android.smartgrid.scanToConnect.model.ProvisioningPageInfo;

import java.util.ArrayList;
import java.util.List;

public class ProvisioningPagerAdapter extends FragmentStatePagerAdapter {
    private List<ProvisioningPageInfo> mPages = new ArrayList<>();
    private Context context = null;

    public ProvisioningPagerAdapter(FragmentManager fm, Context context, List<ProvisioningPageInfo> pages) {
        super(fm);
        mPages = pages;
        this.context = context;
    }


    @Override
    public CharSequence getPageTitle(int pos) {
        return context.getString(mPages.get(pos).getTitleId());
    }

    @Override
    public Fragment getItem(int pos) {
        return mPages.get(pos).getFragment();
    }


    @Override
    public int getCount() {
        return mPages.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager discard and recreate every page on
        // notifyDataSetChanged, so changes to the page list show up immediately.
        return POSITION_NONE;
    }


}
