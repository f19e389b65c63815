/*
 * Binds three required child views of a CategorialStringRowSettingListItemView to its title,
 * selected-value and row fields, after the parent class's binding. reset later clears those same
 * fields.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CategorialStringRowSettingListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.CategorialStringRowSettingListItemView>
    extends com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView$$ViewInjector<T>
{
    /**
     * Each lookup throws if its id is missing from source. The row's updateViews calls methods on
     * these fields without null checks, so this binding must finish first.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_textView, "field 'mSelectedView'");
        target.mSelectedView = finder.castView(view, R.id.list_item_cycle_settings_selected_textView, "field 'mSelectedView'");
        view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_button, "field 'mSelectedRow'");
        target.mSelectedRow = finder.castView(view, R.id.list_item_cycle_settings_selected_button, "field 'mSelectedRow'");
        view = finder.findRequiredView(source, R.id.list_item_cycle_settings_title, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.list_item_cycle_settings_title, "field 'mTitleTextView'");
    }

    /**
     * The parent's reset runs first, then this class's three references are set to null.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.mSelectedView = null;
        target.mSelectedRow = null;
        target.mTitleTextView = null;
    }
}
