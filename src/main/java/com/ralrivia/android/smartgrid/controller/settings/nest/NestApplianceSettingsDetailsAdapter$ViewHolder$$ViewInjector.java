/*
 * Binds a settings row holder's title label, description label and switch by id from the inflated
 * row, casting each into its field. reset clears all three so the holder no longer refers to the
 * row's views.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Injector for {@link NestApplianceSettingsDetailsAdapter.ViewHolder}.
 */
public class NestApplianceSettingsDetailsAdapter$ViewHolder$$ViewInjector<T extends NestApplianceSettingsDetailsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, and the first id missing from the layout throws with the field
    // name in its message.
    view = finder.findRequiredView(source, R.id.list_item_appliance_nest_control_button_textview, "field 'list_item_appliance_nest_control_button_textview'");
    target.list_item_appliance_nest_control_button_textview = finder.castView(view, R.id.list_item_appliance_nest_control_button_textview, "field 'list_item_appliance_nest_control_button_textview'");
    view = finder.findRequiredView(source, R.id.list_item_appliance_nest_control_button_desc, "field 'list_item_appliance_nest_control_button_desc'");
    target.list_item_appliance_nest_control_button_desc = finder.castView(view, R.id.list_item_appliance_nest_control_button_desc, "field 'list_item_appliance_nest_control_button_desc'");
    view = finder.findRequiredView(source, R.id.list_item_appliance_nest_control_switch, "field 'list_item_appliance_nest_control_switch'");
    target.list_item_appliance_nest_control_switch = finder.castView(view, R.id.list_item_appliance_nest_control_switch, "field 'list_item_appliance_nest_control_switch'");
  }

  @Override public void reset(T target) {
    target.list_item_appliance_nest_control_button_textview = null;
    target.list_item_appliance_nest_control_button_desc = null;
    target.list_item_appliance_nest_control_switch = null;
  }
}
