/*
 * Binds the odometer container and its two text views of DishWasherEnergyUsageListItemView from
 * source to the target's fields, and reset sets all three back to null. Every view is required, so
 * a missing id or a view of another type makes inject throw with the field name. The container is
 * cast to LinearLayout, so the layout must use that type or a subclass at that id.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DishWasherEnergyUsageListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.DishWasherEnergyUsageListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mOdometerContainer = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, R.id.list_item_energy_usage_odometer_container, "field 'mOdometerContainer'"), R.id.list_item_energy_usage_odometer_container, "field 'mOdometerContainer'");
    target.mOdometerTitleTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_energy_usage_odometer_title_text_view, "field 'mOdometerTitleTextView'"), R.id.list_item_energy_usage_odometer_title_text_view, "field 'mOdometerTitleTextView'");
    target.mOdometerTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_energy_usage_odometer_text_view, "field 'mOdometerTextView'"), R.id.list_item_energy_usage_odometer_text_view, "field 'mOdometerTextView'");
  }

  @Override public void reset(T target) {
    target.mOdometerContainer = null;
    target.mOdometerTitleTextView = null;
    target.mOdometerTextView = null;
  }
}
