/*
 * Binds the four TextViews of the edit-mode action bar layout into the target view's fields. Each
 * one is looked up by resource id in the given source through ButterKnife's finder and then cast
 * to TextView. reset clears the same four fields so the target no longer holds the views.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class EditModeActionBarView$$ViewInjector<T extends EditModeActionBarView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted field name
    // goes into that error, so a layout missing any of these ids fails at injection rather than at
    // first use.
    view = finder.findRequiredView(source, R.id.view_edit_mode_action_bar_negative_text_view, "field 'mNegativeTextView'");
    target.mNegativeTextView = (TextView) finder.castView(view, R.id.view_edit_mode_action_bar_negative_text_view, "field 'mNegativeTextView'");
    view = finder.findRequiredView(source, R.id.view_edit_mode_action_bar_positive_text_view, "field 'mPositiveTextView'");
    target.mPositiveTextView = (TextView) finder.castView(view, R.id.view_edit_mode_action_bar_positive_text_view, "field 'mPositiveTextView'");
    view = finder.findRequiredView(source, R.id.view_edit_mode_action_bar_title_text_view, "field 'mTitleTextView'");
    target.mTitleTextView = (TextView) finder.castView(view, R.id.view_edit_mode_action_bar_title_text_view, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.view_edit_mode_action_bar_positive_text_view_plus, "field 'mView_edit_mode_action_bar_positive_text_view_plus'");
    target.mView_edit_mode_action_bar_positive_text_view_plus = (TextView) finder.castView(view, R.id.view_edit_mode_action_bar_positive_text_view_plus, "field 'mView_edit_mode_action_bar_positive_text_view_plus'");
  }

  @Override public void reset(T target) {
    target.mNegativeTextView = null;
    target.mPositiveTextView = null;
    target.mTitleTextView = null;
    target.mView_edit_mode_action_bar_positive_text_view_plus = null;
  }
}
