/*
 * Binds the three column TextViews of a SupportTableRow by their resource ids, and nulls them
 * again on reset. The quoted field name in each lookup labels that view for the Finder.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class SupportTableListItemView$SupportTableRow$$ViewInjector<T extends SupportTableListItemView.SupportTableRow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run against the TableRow passed to the SupportTableRow constructor, so each row
    // layout wrapped this way, header included, must contain all three column ids.
    view = finder.findRequiredView(source, R.id.list_item_support_table_column_0, "field 'mColumn0'");
    target.mColumn0 = finder.castView(view, R.id.list_item_support_table_column_0, "field 'mColumn0'");
    view = finder.findRequiredView(source, R.id.list_item_support_table_column_1, "field 'mColumn1'");
    target.mColumn1 = finder.castView(view, R.id.list_item_support_table_column_1, "field 'mColumn1'");
    view = finder.findRequiredView(source, R.id.list_item_support_table_column_2, "field 'mColumn2'");
    target.mColumn2 = finder.castView(view, R.id.list_item_support_table_column_2, "field 'mColumn2'");
  }

  @Override public void reset(T target) {
    target.mColumn0 = null;
    target.mColumn1 = null;
    target.mColumn2 = null;
  }
}
