/*
 * Binds CleanAirFilterStatusFragment's description text and main layout to their views by resource
 * id when ButterKnife.inject runs, and clears both references in reset.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CleanAirFilterStatusFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.detail.status.CleanAirFilterStatusFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the given view, so the inflated layout
        // must contain both ids.
        target.mMainDescription = finder.castView((View) finder.findRequiredView(source, R.id.main_description, "field 'mMainDescription'"), R.id.main_description, "field 'mMainDescription'");
        target.mMainLayout = finder.castView((View) finder.findRequiredView(source, R.id.filter_status_main_layout, "field 'mMainLayout'"), R.id.filter_status_main_layout, "field 'mMainLayout'");
    }

    @Override
    public void reset(T target) {
        // Drops the view references so the fragment stops holding the old view hierarchy.
        target.mMainDescription = null;
        target.mMainLayout = null;
    }
}
