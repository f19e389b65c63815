/*
 * Binds the cycle selection screen's tab strip and view pager from its layout into the activity's
 * fields, and clears both fields again on reset.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ralrivia.android.smartwp.R;

public class DishWasherCycleSelectionActivity$$ViewInjector<T extends DishWasherCycleSelectionActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the field's name in its message when the id is absent from the
   * source, and castView then checks that the view has the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.activity_cycle_selection_tab_strip, "field 'mTabStrip'");
    target.mTabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.activity_cycle_selection_tab_strip, "field 'mTabStrip'");
    view = (View) finder.findRequiredView(source, R.id.activity_cycle_selection_view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.activity_cycle_selection_view_pager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
