/*
 * Binds the energy advisor switch and the provider selection text view onto an
 * EnergyProviderFormValidator through ButterKnife. findRequiredView fails if either id is absent
 * from the source, and castView gives each view its field type. reset nulls both fields, after
 * which the validator's methods cannot run.
 */
package com.ralrivia.android.smartgrid.util.validator.signup;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class EnergyProviderFormValidator$$ViewInjector<T extends EnergyProviderFormValidator> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.form_energy_advisor_switch, "field 'mEnergyAdvisorSwitch'");
    target.mEnergyAdvisorSwitch = finder.castView(view, R.id.form_energy_advisor_switch, "field 'mEnergyAdvisorSwitch'");
    view = finder.findRequiredView(source, R.id.form_energy_provider_selection_text_view, "field 'mEnergyProviderSelection'");
    target.mEnergyProviderSelection = finder.castView(view, R.id.form_energy_provider_selection_text_view, "field 'mEnergyProviderSelection'");
  }

  @Override public void reset(T target) {
    target.mEnergyAdvisorSwitch = null;
    target.mEnergyProviderSelection = null;
  }
}
