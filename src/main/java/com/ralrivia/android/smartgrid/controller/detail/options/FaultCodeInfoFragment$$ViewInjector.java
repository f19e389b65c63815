/*
 * ButterKnife view injector: inject finds the view pager by id in the source and assigns it to
 * mViewPager, throwing if the layout lacks that view, and reset sets the field back to null.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Injector that handles views
 */
public class FaultCodeInfoFragment$$ViewInjector<T extends FaultCodeInfoFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_view_pager_viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.fragment_view_pager_viewpager, "field 'mViewPager'");
    }

    @Override public void reset(T target) {
        target.mViewPager = null;
    }
}
