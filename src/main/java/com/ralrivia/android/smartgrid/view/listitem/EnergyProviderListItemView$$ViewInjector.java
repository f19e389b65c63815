/*
 * Binds the provider name TextView of EnergyProviderListItemView by id, failing with the quoted
 * field name if the view is absent, and reset sets that field back to null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class EnergyProviderListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.EnergyProviderListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_item_energy_provider_name, "field 'mProviderNameTextView'");
    target.mProviderNameTextView = finder.castView(view, R.id.list_item_energy_provider_name, "field 'mProviderNameTextView'");
  }

  @Override public void reset(T target) {
    target.mProviderNameTextView = null;
  }
}
