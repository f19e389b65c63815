/*
 * Generated view binding for EnergySettingFragment. inject looks up each view in the fragment's
 * layout by id, casts it and stores it in the matching target field, then wires the switch and two
 * labels to the fragment's handler methods. reset clears the same five fields.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class EnergySettingFragment$$ViewInjector<T extends EnergySettingFragment>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what findRequiredView reports when the view is missing, so it
    // names both the field and the handler that depend on this id.
    view = finder.findRequiredView(source, R.id.form_energy_advisor_switch,
        "field 'mEnergyAdvisorSwitch' and method 'onEnergyProviderEnableCheckChanged'");
    target.mEnergyAdvisorSwitch = finder.<SwitchCompat>castView(view, R.id.form_energy_advisor_switch, "field 'mEnergyAdvisorSwitch'");
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            target.onEnergyProviderEnableCheckChanged();
          }
        });
    target.mUtilityCompanyContainer = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.form_energy_provider_utility_company_container, "field 'mUtilityCompanyContainer'"), R.id.form_energy_provider_utility_company_container, "field 'mUtilityCompanyContainer'");
    view = finder.findRequiredView(source, R.id.form_energy_provider_selection_text_view, "field 'mEnergyProviderSelectionTextView' and method 'onEnergyProviderSelectionClick'");
    target.mEnergyProviderSelectionTextView = finder.<TextView>castView(view, R.id.form_energy_provider_selection_text_view, "field 'mEnergyProviderSelectionTextView'");
    // The debouncing listener is passed through the instrumentation callback rather than set
    // directly, and it drops rapid repeated clicks so only one selection dialog opens.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onEnergyProviderSelectionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.form_time_of_use_rate_plan_selection_text_view, "field 'mTimeOfUseRatePlanSelectionTextView' and method 'onRatePlanSelectionClick'");
    target.mTimeOfUseRatePlanSelectionTextView = finder.<TextView>castView(view, R.id.form_time_of_use_rate_plan_selection_text_view, "field 'mTimeOfUseRatePlanSelectionTextView'");
    // Same wiring as the provider label, calling the rate-plan handler instead.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView) {
        target.onRatePlanSelectionClick();
      }
    });
    target.mUseOfQualityDesc = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.form_use_of_quality_description_text_view, "field 'mUseOfQualityDesc'"), R.id.form_use_of_quality_description_text_view, "field 'mUseOfQualityDesc'");
  }

  @Override
  public void reset(T target) {
    // Nulling the fields stops the fragment from holding views after they are torn down, so any
    // later use of these fields needs a fresh inject.
    target.mEnergyAdvisorSwitch = null;
    target.mUtilityCompanyContainer = null;
    target.mEnergyProviderSelectionTextView = null;
    target.mTimeOfUseRatePlanSelectionTextView = null;
    target.mUseOfQualityDesc = null;
  }
}
