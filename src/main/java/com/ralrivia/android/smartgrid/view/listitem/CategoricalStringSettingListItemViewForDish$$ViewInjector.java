/*
 * Binds the three selection views of a CategoricalStringSettingListItemViewForDish from its
 * inflated layout and clears them again. ButterKnife.inject on the view reaches inject, which runs
 * the parent injector's bindings first and then adds this class's fields. reset follows the same
 * order: parent reset first, then this class's fields are nulled.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CategoricalStringSettingListItemViewForDish$$ViewInjector<T extends CategoricalStringSettingListItemViewForDish>
        extends CycleSettingListItemView$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // layout. castView then converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_layout, "field 'mSelectedView'");
        target.mSelectedView = finder.castView(view, R.id.list_item_cycle_settings_selected_layout, "field 'mSelectedView'");

        view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_button, "field 'mSelectedViewText'");
        target.mSelectedViewText = finder.castView(view, R.id.list_item_cycle_settings_selected_button, "field 'mSelectedViewText'");

        view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_button1, "field 'mSelectedViewText1'");
        target.mSelectedViewText1 = finder.castView(view, R.id.list_item_cycle_settings_selected_button1, "field 'mSelectedViewText1'");

    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Only the fields bound above are cleared here, because the parent reset has already
        // handled its own.
        target.mSelectedView = null;
        target.mSelectedViewText = null;
        target.mSelectedViewText1 = null;

    }
}
