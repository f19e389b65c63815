/*
 * Binds the freeform setting row's text field for ButterKnife and clears it again. Each step runs
 * the parent row's injector first, so the parent's views are bound and cleared before this one.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class FreeformStringSettingListItemView$$ViewInjector<T extends FreeformStringSettingListItemView>
extends CycleSettingListItemView$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);
        // castView checks that the found view is an EditText. The quoted field name appears in the
        // error when the id is missing or the type differs.
        target.mEditText = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_text_field, "field 'mEditText'"), R.id.list_item_cycle_settings_selected_text_field, "field 'mEditText'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.mEditText = null;
    }
}
