/*
 * Binds the single selected-value view of a CategoricalStringSettingListItemView after the
 * parent's binding.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CategoricalStringSettingListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.CategoricalStringSettingListItemView>
    extends com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView$$ViewInjector<T>
{
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // The view is cast to the field's declared Button type, so the layout's view must be a
        // Button.
        view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_button, "field 'mSelectedView'");
        target.mSelectedView = finder.castView(view, R.id.list_item_cycle_settings_selected_button, "field 'mSelectedView'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.mSelectedView = null;
    }
}
