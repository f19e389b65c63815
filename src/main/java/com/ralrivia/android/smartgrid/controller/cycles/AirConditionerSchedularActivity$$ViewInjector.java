/*
 * Binds the activity's tab strip and view pager from the cycle selection layout into its fields,
 * and clears them again on reset. Each view is looked up as required, then cast to its field's
 * type.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.ralrivia.android.smartwp.R;

public class AirConditionerSchedularActivity$$ViewInjector<T extends AirConditionerSchedularActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.activity_cycle_selection_tab_strip, "field 'mTabStrip'");
		target.mTabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.activity_cycle_selection_tab_strip, "field 'mTabStrip'");
		view = finder.findRequiredView(source, R.id.activity_cycle_selection_view_pager, "field 'mViewPager'");
		target.mViewPager = (ViewPager) finder.castView(view, R.id.activity_cycle_selection_view_pager, "field 'mViewPager'");
	}

	/**
	 * Nulls both fields so the activity no longer holds references to the views.
	 */
	@Override public void reset(T target) {
		target.mTabStrip = null;
		target.mViewPager = null;
	}
}
