/*
 * Binds the view pager of CycleSelectionCreateFavoriteActivity: inject finds the required view by
 * id in the source and casts it into mViewPager, and reset sets that field back to null so the
 * target stops holding the view.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CycleSelectionCreateFavoriteActivity$$ViewInjector<T extends CycleSelectionCreateFavoriteActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_cycle_selection_view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.activity_cycle_selection_view_pager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
  }
}
