/*
 * Binds the table, title and header row views of DishWasherEnergyListItemView from a view
 * hierarchy to the target's fields, and reset clears them again. Each lookup goes through
 * ButterKnife's Finder, which throws with the field name in its message when an id is missing or
 * the view has another type.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DishWasherEnergyListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.DishWasherEnergyListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mTableLayout = (android.widget.TableLayout) finder.castView(finder.findRequiredView(source, R.id.list_item_support_table, "field 'mTableLayout'"), R.id.list_item_support_table, "field 'mTableLayout'");
    target.mTableTitleTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_support_table_title_text_view, "field 'mTableTitleTextView'"), R.id.list_item_support_table_title_text_view, "field 'mTableTitleTextView'");
    target.mTableHeaderRowView = (android.widget.TableRow) finder.castView(finder.findRequiredView(source, R.id.list_item_support_table_header_row, "field 'mTableHeaderRowView'"), R.id.list_item_support_table_header_row, "field 'mTableHeaderRowView'");
  }

  /**
   * After this runs, the target's table getters return null until inject is called again.
   */
  @Override public void reset(T target) {
    target.mTableLayout = null;
    target.mTableTitleTextView = null;
    target.mTableHeaderRowView = null;
  }
}
