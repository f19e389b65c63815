/*
 * Binds the views of the create-thermostat-rule layout to the fragment's fields and routes clicks
 * to its handlers. inject looks up each required view by id, casts it into the matching field, and
 * for the four text rows attaches a debouncing click listener through the instrumentation
 * callback. reset nulls the same six fields so the fragment no longer holds the views.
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

/**
 * The type bound lets inject write the fragment's protected fields directly, since both classes
 * share a package.
 */
public class NestCreateThermostatRuleFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.settings.nest.NestCreateThermostatRuleFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id; the description string names the field
    // and method so the failure message points at the binding.
    view = finder.findRequiredView(source, R.id.list_item_nest_appliance_name, "field 'mNestSelectedApplianceName' and method 'onApplianceNameClick'");
    target.mNestSelectedApplianceName = finder.castView(view, R.id.list_item_nest_appliance_name, "field 'mNestSelectedApplianceName'");
    // The listener is installed through the instrumentation callback rather than
    // view.setOnClickListener, so the click is recorded and then forwarded. The debouncing base
    // class ignores rapid repeat clicks before calling the handler.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v
      ) {
        target.onApplianceNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.list_item_nest_appliance_temperature, "field 'mNestSelectedApplianceReachesTemp' and method 'onApplianceReachesTempClick'");
    target.mNestSelectedApplianceReachesTemp = finder.castView(view, R.id.list_item_nest_appliance_temperature, "field 'mNestSelectedApplianceReachesTemp'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v
      ) {
        target.onApplianceReachesTempClick();
      }
    });
    view = finder.findRequiredView(source, R.id.list_item_nest_appliance_set_termostat, "field 'mNestSelectedThermostat' and method 'onThermostatNameClick'");
    target.mNestSelectedThermostat = finder.castView(view, R.id.list_item_nest_appliance_set_termostat, "field 'mNestSelectedThermostat'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v
      ) {
        target.onThermostatNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.list_item_nest_appliance_set_temp, "field 'mNestSelectedSetThermostateTemp' and method 'onApplianceTriggerTempClick'");
    target.mNestSelectedSetThermostateTemp = finder.castView(view, R.id.list_item_nest_appliance_set_temp, "field 'mNestSelectedSetThermostateTemp'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View v
      ) {
        target.onApplianceTriggerTempClick();
      }
    });
    // The checkbox and delete button are bound as fields only; they get no click listener here.
    view = finder.findRequiredView(source, R.id.form_checkbox_restore_settings, "field 'mNestRestoreDone'");
    target.mNestRestoreDone = finder.castView(view, R.id.form_checkbox_restore_settings, "field 'mNestRestoreDone'");
    view = finder.findRequiredView(source, R.id.nest_delete_rule_button, "field 'mNestDeleteRule'");
    target.mNestDeleteRule = finder.castView(view, R.id.nest_delete_rule_button, "field 'mNestDeleteRule'");
  }

  /**
   * Only the six fields are cleared; the listeners stay on the views themselves.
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
