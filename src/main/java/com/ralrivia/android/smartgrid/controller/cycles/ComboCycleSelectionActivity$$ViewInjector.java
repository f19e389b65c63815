/*
 * Binds the cycle selection activity's views for ButterKnife: inject looks up the tab strip and
 * view pager by id and casts each into the target's field, and reset sets both fields back to
 * null.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ComboCycleSelectionActivity$$ViewInjector<T extends ComboCycleSelectionActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, naming the field, when the inflated layout lacks the id.
    target.mTabStrip = finder.castView(finder.findRequiredView(source, R.id.activity_cycle_selection_tab_strip, "field 'mTabStrip'"), R.id.activity_cycle_selection_tab_strip, "field 'mTabStrip'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.activity_cycle_selection_view_pager, "field 'mViewPager'"), R.id.activity_cycle_selection_view_pager, "field 'mViewPager'");
    }

    @Override public void reset(T target) {
        target.mTabStrip = null;
        target.mViewPager = null;
    }
}
