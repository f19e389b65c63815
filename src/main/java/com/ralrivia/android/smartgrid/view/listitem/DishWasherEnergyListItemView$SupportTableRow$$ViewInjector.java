/*
 * Fills the four column TextViews of one SupportTableRow from the row view passed as source, so
 * each wrapper holds the cells of its own row only. All four ids are required, so a row layout
 * that lacks any column id makes inject throw, and reset releases the references by setting them
 * to null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DishWasherEnergyListItemView$SupportTableRow$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.DishWasherEnergyListItemView.SupportTableRow> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mColumn0 = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_support_table_column_0, "field 'mColumn0'"), R.id.list_item_support_table_column_0, "field 'mColumn0'");
    target.mColumn1 = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_support_table_column_1, "field 'mColumn1'"), R.id.list_item_support_table_column_1, "field 'mColumn1'");
    target.mColumn2 = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_support_table_column_2, "field 'mColumn2'"), R.id.list_item_support_table_column_2, "field 'mColumn2'");
    // Column 3 is required like the others; SupportTableRow makes it visible right after
    // injection.
    target.mColumn3 = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_support_table_column_3, "field 'mColumn3'"), R.id.list_item_support_table_column_3, "field 'mColumn3'");
  }

  @Override public void reset(T target) {
    target.mColumn0 = null;
    target.mColumn1 = null;
    target.mColumn2 = null;
    target.mColumn3 = null;
  }
}
