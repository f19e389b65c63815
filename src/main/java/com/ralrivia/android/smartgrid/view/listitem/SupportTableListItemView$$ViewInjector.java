/*
 * Binds the three views of a SupportTableListItemView to its fields. inject finds each required
 * view by resource id in the source, casts it and assigns the matching field, and reset sets the
 * same three fields back to null. The quoted field name in each lookup is the label the Finder
 * gives that view when reporting it.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class SupportTableListItemView$$ViewInjector<T extends SupportTableListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_support_table, "field 'mTableLayout'");
    target.mTableLayout = finder.castView(view, R.id.list_item_support_table, "field 'mTableLayout'");
    view = finder.findRequiredView(source, R.id.list_item_support_table_title_text_view, "field 'mTableTitleTextView'");
    target.mTableTitleTextView = finder.castView(view, R.id.list_item_support_table_title_text_view, "field 'mTableTitleTextView'");
    view = finder.findRequiredView(source, R.id.list_item_support_table_header_row, "field 'mTableHeaderRowView'");
    target.mTableHeaderRowView = finder.castView(view, R.id.list_item_support_table_header_row, "field 'mTableHeaderRowView'");
  }

  /**
   * Clears every bound field, so the target no longer holds the views from its last inject call.
   */
  @Override public void reset(T target) {
    target.mTableLayout = null;
    target.mTableTitleTextView = null;
    target.mTableHeaderRowView = null;
  }
}
