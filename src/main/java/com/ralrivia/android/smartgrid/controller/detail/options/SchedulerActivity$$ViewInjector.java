/*
 * Binds SchedulerActivity's tab strip, view pager and fragment container from the inflated layout
 * into its fields, and reset clears them again.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class SchedulerActivity$$ViewInjector<T extends SchedulerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so all
    // three views must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.scheduler_view_selection_tab_strip, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.scheduler_view_selection_tab_strip, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.scheduler_selection_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.scheduler_selection_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.activity_schedule_fragment_container, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.activity_schedule_fragment_container, "field 'mFrameLayout'");
  }

  @Override public void reset(T target) {
    target.mTabStrip = null;
    target.mViewPager = null;
    target.mFrameLayout = null;
  }
}
