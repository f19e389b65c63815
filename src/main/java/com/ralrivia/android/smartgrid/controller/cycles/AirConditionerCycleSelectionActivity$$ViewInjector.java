/*
 * Binds the cycle selection screen's tab strip and view pager into the activity's fields by view
 * id, and clears both fields again on reset.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ralrivia.android.smartwp.R;

public class AirConditionerCycleSelectionActivity$$ViewInjector<T extends AirConditionerCycleSelectionActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        target.mTabStrip = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(source, R.id.activity_cycle_selection_tab_strip, "field 'mTabStrip'"), R.id.activity_cycle_selection_tab_strip, "field 'mTabStrip'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.activity_cycle_selection_view_pager, "field 'mViewPager'"), R.id.activity_cycle_selection_view_pager, "field 'mViewPager'");
    }

    @Override
    public void reset(final T target) {
        // Both fields are nulled here, so inject must run again before the activity touches either
        // view.
        target.mTabStrip = null;
        target.mViewPager = null;
    }
}
