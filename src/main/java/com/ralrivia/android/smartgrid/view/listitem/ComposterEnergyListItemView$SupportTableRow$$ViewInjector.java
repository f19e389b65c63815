/*
 * Fills the four column text views of a SupportTableRow from one table row, each found by id and
 * cast to TextView, and nulls them on reset. The row wrapper's constructor runs it for the header
 * row and for each data row added, so every row layout passed to the list item needs all four
 * column ids.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ComposterEnergyListItemView$SupportTableRow$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.ComposterEnergyListItemView.SupportTableRow> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item_support_table_column_0, "field 'mColumn0'");
        target.mColumn0 = finder.castView(view, R.id.list_item_support_table_column_0, "field 'mColumn0'");
        view = finder.findRequiredView(source, R.id.list_item_support_table_column_1, "field 'mColumn1'");
        target.mColumn1 = finder.castView(view, R.id.list_item_support_table_column_1, "field 'mColumn1'");
        view = finder.findRequiredView(source, R.id.list_item_support_table_column_2, "field 'mColumn2'");
        target.mColumn2 = finder.castView(view, R.id.list_item_support_table_column_2, "field 'mColumn2'");
        // Column 3 must be bound here, since the wrapper makes it visible right after injecting.
        view = finder.findRequiredView(source, R.id.list_item_support_table_column_3, "field 'mColumn3'");
        target.mColumn3 = finder.castView(view, R.id.list_item_support_table_column_3, "field 'mColumn3'");
    }

    @Override public void reset(T target) {
        target.mColumn0 = null;
        target.mColumn1 = null;
        target.mColumn2 = null;
        target.mColumn3 = null;
    }
}
