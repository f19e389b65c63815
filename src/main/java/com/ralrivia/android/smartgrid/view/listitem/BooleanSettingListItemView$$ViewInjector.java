/*
 * Extends the CycleSettingListItemView injector. It calls the parent first so base class fields
 * are bound, then binds the switch, info button and container of BooleanSettingListItemView. It
 * also routes the switch's checked changes into target.onCheckedChanged. reset mirrors this,
 * clearing parent fields first and then its own.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class BooleanSettingListItemView$$ViewInjector<T extends BooleanSettingListItemView> extends CycleSettingListItemView$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // A single lookup serves both the field assignment and the listener, so the field and the
        // listener refer to the same switch.
        view = (View) finder.findRequiredView(source, R.id.list_item_cycle_settings_switch, "field 'mSwitch' and method 'onCheckedChanged'");
        target.mSwitch = finder.castView(view, R.id.list_item_cycle_settings_switch, "field 'mSwitch'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            CompoundButton button,
                            boolean isChecked
                    ) {
                        // Only the new checked state is forwarded; the button argument is ignored.
                        target.onCheckedChanged(isChecked);
                    }
                });
        target.mIconImage = finder.castView(finder.findRequiredView(source, R.id.list_item_info_button, "field 'mIconImage'"), R.id.list_item_info_button, "field 'mIconImage'");
        target.mContainerView = finder.findRequiredView(source, R.id.list_item_cycle_setting_container, "field 'mContainerView'");
    }

    @Override
    public void reset(T target) {
        // Parent fields are cleared before this class's own three fields, in the same order inject
        // binds them.
        super.reset(target);

        target.mSwitch = null;
        target.mIconImage = null;
        target.mContainerView = null;
    }
}
