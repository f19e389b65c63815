/*
 * Binds every injected child view of a ComboDetailListItem from the inflated layout and nulls them
 * again on reset. It implements the injector interface directly instead of extending another
 * injector. As a result it handles only this class's fields, with no parent bindings to run first.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ComboDetailListItem$$ViewInjector<T extends ComboDetailListItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if a layout lacks one of these ids, injection fails with the
        // quoted field name.
        view = finder.findRequiredView(source, R.id.list_item_appliance_control_button_textview, "field 'mTextView'");
        target.mTextView = finder.castView(view, R.id.list_item_appliance_control_button_textview, "field 'mTextView'");

        view = finder.findRequiredView(source, R.id.list_item_appliance_control_button_togglebutton, "field 'mToggleButton'");
        target.mToggleButton = finder.castView(view, R.id.list_item_appliance_control_button_togglebutton, "field 'mToggleButton'");

        view = finder.findRequiredView(source, R.id.list_item_appliance_control_switch_switch, "field 'mSwitch'");
        target.mSwitch = finder.castView(view, R.id.list_item_appliance_control_switch_switch, "field 'mSwitch'");

        view = finder.findRequiredView(source, R.id.list_item_appliance_imageview, "field 'applianceArrow'");
        target.applianceArrow = finder.castView(view, R.id.list_item_appliance_imageview, "field 'applianceArrow'");

        // The border and extra-header fields are declared as plain View, so the found view is
        // assigned without castView.
        view = finder.findRequiredView(source, R.id.list_item_appliance_view_border, "field 'mBorderView'");
        target.mBorderView = view;

        view = finder.findRequiredView(source, R.id.list_item_info_button, "field 'mInfoButton'");
        target.mInfoButton = finder.castView(view, R.id.list_item_info_button, "field 'mInfoButton'");

        view = finder.findRequiredView(source, R.id.list_item_extra_header, "field 'mListItemExtraHeader'");
        target.mListItemExtraHeader = view;
    }

    @Override
    public void reset(T target) {
        // Reset nulls exactly the fields that inject set and leaves the row's stored switch
        // listener untouched.
        target.mTextView = null;
        target.mToggleButton = null;
        target.mSwitch = null;
        target.applianceArrow = null;
        target.mBorderView = null;
        target.mInfoButton = null;
        target.mListItemExtraHeader = null;
    }
}
