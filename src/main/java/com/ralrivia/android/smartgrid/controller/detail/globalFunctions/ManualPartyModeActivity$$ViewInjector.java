/*
 * Binds the party temperature TextView from the inflated layout into the activity, and clears it
 * again on reset.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ManualPartyModeActivity$$ViewInjector<T extends ManualPartyModeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the layout lacks this id, so a
    // missing view shows up at bind time.
    target.partyTemperatureSelected = (TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_party_temperature_selected_text_field, "field 'partyTemperatureSelected'"), R.id.list_item_party_temperature_selected_text_field, "field 'partyTemperatureSelected'");
  }

  @Override public void reset(T target) {
    target.partyTemperatureSelected = null;
  }
}
