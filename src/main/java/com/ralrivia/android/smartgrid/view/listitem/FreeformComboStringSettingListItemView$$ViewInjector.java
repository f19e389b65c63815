/*
 * Extends the injector of the parent cycle setting row, so FreeformComboStringSettingListItemView
 * gets the parent's views plus its own edit text and section heading.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class FreeformComboStringSettingListItemView$$ViewInjector<T extends FreeformComboStringSettingListItemView> extends CycleSettingListItemView$$ViewInjector<T> {
    /**
     * super.inject runs first so the parent's fields are bound before the two fields declared in
     * the subclass; both ids must be in the freeform combo layout.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        target.mEditText = finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_text_field, "field 'mEditText'"), R.id.list_item_cycle_settings_selected_text_field, "field 'mEditText'");
        target.textView = finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_settings_section_heading, "field 'textView'"), R.id.list_item_cycle_settings_section_heading, "field 'textView'");
    }

    /**
     * Clears the two subclass fields after the parent's reset.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.mEditText = null;
        target.textView = null;
    }
}
