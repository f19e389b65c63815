/*
 * Extends the CycleSettingListItemView injector for the combo boolean row. It binds the base class
 * fields through the parent, then the switch, info button, container and title text. It wires the
 * switch's checked changes into target.onCheckedChanged, and reset clears the parent's fields and
 * these four.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class BooleanSettingListItemViewCombo$$ViewInjector<T extends BooleanSettingListItemViewCombo> extends CycleSettingListItemView$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // One lookup feeds both the field and the listener, so both refer to the same switch
        // instance.
        view = (View) finder.findRequiredView(source, R.id.list_item_cycle_settings_switch, "field 'mSwitch' and method 'onCheckedChanged'");
        target.mSwitch = finder.castView(view, R.id.list_item_cycle_settings_switch, "field 'mSwitch'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            CompoundButton button,
                            boolean isChecked
                    ) {
                        // Passes only the checked state into the view's handler, which decides
                        // whether to notify its state change listener.
                        target.onCheckedChanged(isChecked);
                    }
                });
        target.mIconImage = finder.castView(finder.findRequiredView(source, R.id.list_item_info_button, "field 'mIconImage'"), R.id.list_item_info_button, "field 'mIconImage'");
        target.mContainerView = finder.findRequiredView(source, R.id.list_item_cycle_setting_container, "field 'mContainerView'");
        // The title is bound here so that the view's getTitleTextView override returns this row's
        // own title view.
        target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_cycle_settings_title, "field 'mTitleTextView'"), R.id.list_item_cycle_settings_title, "field 'mTitleTextView'");
    }

    @Override
    public void reset(T target) {
        // Parent fields are cleared first, then the four fields bound by this injector.
        super.reset(target);

        target.mSwitch = null;
        target.mIconImage = null;
        target.mContainerView = null;
        target.mTitleTextView = null;
    }
}
