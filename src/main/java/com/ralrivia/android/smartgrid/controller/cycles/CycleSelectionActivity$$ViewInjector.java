/*
 * Binds the activity's tab strip and view pager to their layout views by id when inject is called,
 * and clears both fields again in reset. Each lookup is required, so a missing view fails with a
 * message naming the field.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ralrivia.android.smartwp.R;

/**
 * View injector for {@link com.ralrivia.android.smartgrid.controller
 * .cycles.CycleSelectionActivity}.
 */
public class CycleSelectionActivity$$ViewInjector<T extends CycleSelectionActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Finds the view first, then casts it to the field's type; the description string names
        // the field in any failure.
        target.mTabStrip = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(
                source, R.id.activity_cycle_selection_tab_strip, "field 'mTabStrip'"),
                R.id.activity_cycle_selection_tab_strip,
                "field 'mTabStrip'");
        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source,
                R.id.activity_cycle_selection_view_pager, "field 'mViewPager'"),
                R.id.activity_cycle_selection_view_pager,
                "field 'mViewPager'");
    }

    /**
     * Drops both view references so that after unbinding the activity no longer holds either view.
     */
    @Override
    public void reset(T target) {
        target.mTabStrip = null;
        target.mViewPager = null;
    }
}
