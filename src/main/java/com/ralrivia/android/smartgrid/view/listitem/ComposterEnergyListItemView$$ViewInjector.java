/*
 * Looks up the table, its title text and its header row by id in the given source, casts each to
 * its field's type and stores it in the target view; reset nulls the same fields. The target runs
 * this from its own constructor right after inflating its layout, before it wraps the header row
 * field.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ComposterEnergyListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.ComposterEnergyListItemView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with an error that names the quoted field.
        view = finder.findRequiredView(source, R.id.list_item_support_table, "field 'mTableLayout'");
        target.mTableLayout = finder.castView(view, R.id.list_item_support_table, "field 'mTableLayout'");
        view = finder.findRequiredView(source, R.id.list_item_support_table_title_text_view, "field 'mTableTitleTextView'");
        target.mTableTitleTextView = finder.castView(view, R.id.list_item_support_table_title_text_view, "field 'mTableTitleTextView'");
        view = finder.findRequiredView(source, R.id.list_item_support_table_header_row, "field 'mTableHeaderRowView'");
        target.mTableHeaderRowView = finder.castView(view, R.id.list_item_support_table_header_row, "field 'mTableHeaderRowView'");
    }

    @Override public void reset(T target) {
        target.mTableLayout = null;
        target.mTableTitleTextView = null;
        target.mTableHeaderRowView = null;
    }
}
