/*
 * Binds the two views of the mode-selection screen to its fields and clears them again. inject
 * looks up each view by id in the source and casts it to the field's type, and reset sets both
 * back to null.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ralrivia.android.smartwp.R;

public class SelectModesActivity$$ViewInjector<T extends SelectModesActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the field name, when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.activity_select_mode_tab_strip, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.activity_select_mode_tab_strip, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.activity_select_mode_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.activity_select_mode_view_pager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
