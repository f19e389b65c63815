/*
 * Binds the six views of the edit-rule layout to the fields of NestEditThermostatRuleFragment, and
 * sends taps on five of them to the fragment's handlers. The fragment calls ButterKnife.inject
 * after inflating its layout, which runs inject. For each id, inject calls findRequiredView, casts
 * the view with castView and, for clickable views, registers a DebouncingOnClickListener through
 * InstrumentationCallbacks. reset clears the fields again.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class NestEditThermostatRuleFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.settings.nest.NestEditThermostatRuleFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names both the field and the handler, so a missing id in the inflated layout
    // fails with an error that points at both.
    view = finder.findRequiredView(source, R.id.list_item_nest_appliance_name, "field 'mNestSelectedApplianceName' and method 'onApplianceNameClick'");
    target.mNestSelectedApplianceName = (TextView) finder.castView(view, R.id.list_item_nest_appliance_name, "field 'mNestSelectedApplianceName'");
    // Listeners are set through InstrumentationCallbacks rather than directly on the view.
    // DebouncingOnClickListener collapses rapid repeat taps, so each handler runs once per burst.
    InstrumentationCallbacks.setOnClickListenerCalled(view,
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onApplianceNameClick();
        }
      });
    // The temperature row calls onApplianceReachesTempClick, and that handler sets the appliance
    // trigger temperature.
    view = finder.findRequiredView(source, R.id.list_item_nest_appliance_temperature, "field 'mNestSelectedApplianceReachesTemp' and method 'onApplianceReachesTempClick'");
    target.mNestSelectedApplianceReachesTemp = (TextView) finder.castView(view, R.id.list_item_nest_appliance_temperature, "field 'mNestSelectedApplianceReachesTemp'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onApplianceReachesTempClick();
        }
      });
    view = finder.findRequiredView(source, R.id.list_item_nest_appliance_set_termostat, "field 'mNestSelectedThermostat' and method 'onThermostatNameClick'");
    target.mNestSelectedThermostat = (TextView) finder.castView(view, R.id.list_item_nest_appliance_set_termostat, "field 'mNestSelectedThermostat'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onThermostatNameClick();
        }
      });
    // The set_temp row calls onApplianceTriggerTempClick, and that handler sets the thermostat
    // target temperature, not the appliance one.
    view = finder.findRequiredView(source, R.id.list_item_nest_appliance_set_temp, "field 'mNestSelectedSetThermostateTemp' and method 'onApplianceTriggerTempClick'");
    target.mNestSelectedSetThermostateTemp = (TextView) finder.castView(view, R.id.list_item_nest_appliance_set_temp, "field 'mNestSelectedSetThermostateTemp'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onApplianceTriggerTempClick();
        }
      });
    // The restore checkbox gets no listener; getThermostatRuleDetails reads its checked state at
    // save time.
    view = finder.findRequiredView(source, R.id.form_checkbox_restore_settings, "field 'mNestRestoreDone'");
    target.mNestRestoreDone = (CheckBox) finder.castView(view, R.id.form_checkbox_restore_settings, "field 'mNestRestoreDone'");
    view = finder.findRequiredView(source, R.id.nest_delete_rule_button, "field 'mNestDeleteRule' and method 'onNestRuleDeleteButtonClick'");
    target.mNestDeleteRule = (Button) finder.castView(view, R.id.nest_delete_rule_button, "field 'mNestDeleteRule'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNestRuleDeleteButtonClick();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.mNestSelectedApplianceName = null;
    target.mNestSelectedApplianceReachesTemp = null;
    target.mNestSelectedThermostat = null;
    target.mNestSelectedSetThermostateTemp = null;
    target.mNestRestoreDone = null;
    target.mNestDeleteRule = null;
  }
}
