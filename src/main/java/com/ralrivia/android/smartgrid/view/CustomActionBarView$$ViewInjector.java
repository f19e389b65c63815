/*
 * Binds the three text views of a CustomActionBarView by resource id and clears them. inject looks
 * up each required view through ButterKnife's Finder and casts it into its field, and reset nulls
 * the same fields. CustomActionBarView.initView starts this binding with ButterKnife.inject(this,
 * this) after inflating its layout.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CustomActionBarView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.CustomActionBarView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        View view;
        // A missing id makes findRequiredView fail and name the quoted field in its message, so
        // each of these ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.view_custom_action_bar_negative_text_view, "field 'mNegativeTextView'");
        target.mNegativeTextView = finder.castView(view, R.id.view_custom_action_bar_negative_text_view, "field 'mNegativeTextView'");
        view = finder.findRequiredView(source, R.id.view_custom_action_bar_positive_text_view, "field 'mPositiveTextView'");
        target.mPositiveTextView = finder.castView(view, R.id.view_custom_action_bar_positive_text_view, "field 'mPositiveTextView'");
        view = finder.findRequiredView(source, R.id.view_custom_action_bar_title_text_view, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.view_custom_action_bar_title_text_view, "field 'mTitleTextView'");
    }
    
    @Override
    public void reset(final T target) {
        target.mNegativeTextView = null;
        target.mPositiveTextView = null;
        target.mTitleTextView = null;
    }
}
