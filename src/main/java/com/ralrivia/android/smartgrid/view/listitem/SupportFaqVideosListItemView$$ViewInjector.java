/*
 * Binds the two child views of a SupportFaqVideosListItemView by resource id into its fields, and
 * clears them again on reset. Each view is looked up as required and then cast to the field's
 * type, with the field name passed along for error messages.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class SupportFaqVideosListItemView$$ViewInjector<T extends SupportFaqVideosListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_item_support_faq_videos_title_text_view, "field 'mInfoTitleTextView'");
    target.mInfoTitleTextView = (TextView) finder.castView(view, R.id.list_item_support_faq_videos_title_text_view, "field 'mInfoTitleTextView'");
    view = (View) finder.findRequiredView(source, R.id.list_view_faq_videos, "field 'mFaqVideosListView'");
    target.mFaqVideosListView = (LinearLayout) finder.castView(view, R.id.list_view_faq_videos, "field 'mFaqVideosListView'");
  }

  /**
   * Nulls both bound fields so the target no longer holds the inflated child views.
   */
  @Override public void reset(T target) {
    target.mInfoTitleTextView = null;
    target.mFaqVideosListView = null;
  }
}
