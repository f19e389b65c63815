/*
 * Binds the odometer container, title and value text views of an OvenEnergyUsageListItemView by
 * resource id, and clears them on reset. It implements the injector interface directly because the
 * target extends LinearLayout, so there is no parent binding to run first.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class OvenEnergyUsageListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.OvenEnergyUsageListItemView> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws an exception naming the quoted field if an id is missing from the
   * inflated layout.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_energy_usage_odometer_container, "field 'mOdometerContainer'");
    target.mOdometerContainer = (LinearLayout) finder.castView(view, R.id.list_item_energy_usage_odometer_container, "field 'mOdometerContainer'");
    view = finder.findRequiredView(source, R.id.list_item_energy_usage_odometer_title_text_view, "field 'mOdometerTitleTextView'");
    target.mOdometerTitleTextView = (TextView) finder.castView(view, R.id.list_item_energy_usage_odometer_title_text_view, "field 'mOdometerTitleTextView'");
    view = finder.findRequiredView(source, R.id.list_item_energy_usage_odometer_text_view, "field 'mOdometerTextView'");
    target.mOdometerTextView = (TextView) finder.castView(view, R.id.list_item_energy_usage_odometer_text_view, "field 'mOdometerTextView'");
  }

  @Override public void reset(T target) {
    target.mOdometerContainer = null;
    target.mOdometerTitleTextView = null;
    target.mOdometerTextView = null;
  }
}
