/*
 * Extends the cycle-setting binder with the extended-dry checkbox and its description text. It
 * binds the inherited fields first and then these two.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ExtendedDryListItemViewForDish$$ViewInjector<T extends ExtendedDryListItemViewForDish>
        extends CycleSettingListItemView$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Must run first so the base class fields are bound before the subclass adds its own;
        // without it they would stay unset.
        super.inject(finder, target, source);

        target.mCheckBoxExtendedDry =
                finder.<CheckBox>castView(finder.<View>findRequiredView(source,
                        R.id.form_checkbox,
                        "field 'mCheckBoxExtendedDry'"),
                        R.id.form_checkbox,
                        "field 'mCheckBoxExtendedDry'");

        target.mDescText =
                finder.<TextView>castView(finder.<View>findRequiredView(source,
                        R.id.list_item_Extended_dry_desc,
                        "field 'mDescText'"),
                        R.id.list_item_Extended_dry_desc,
                        "field 'mDescText'");
    }

    @Override
    public void reset(T target) {
        // Clears the inherited fields through the base binder, then clears the two fields added
        // here.
        super.reset(target);
        target.mCheckBoxExtendedDry = null;
        target.mDescText = null;
    }
}
