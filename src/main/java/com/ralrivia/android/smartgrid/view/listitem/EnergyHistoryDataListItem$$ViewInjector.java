/*
 * Binds the four column TextView fields of EnergyHistoryDataListItem to views found by id in the
 * given source, and clears them in reset. For each field, findRequiredView fails with an error
 * naming the field in the quoted text when the id is absent, and castView then converts the view
 * to the field's declared type.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class EnergyHistoryDataListItem$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.EnergyHistoryDataListItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_item_energy_report_data_row_date_text_view, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.list_item_energy_report_data_row_date_text_view, "field 'mDateTextView'");
    view = (View) finder.findRequiredView(source, R.id.list_item_energy_report_data_row_cycle_text_view, "field 'mCycleTextView'");
    target.mCycleTextView = finder.castView(view, R.id.list_item_energy_report_data_row_cycle_text_view, "field 'mCycleTextView'");
    view = (View) finder.findRequiredView(source, R.id.list_item_energy_report_data_row_usage_text_view, "field 'mUsageTextView'");
    target.mUsageTextView = finder.castView(view, R.id.list_item_energy_report_data_row_usage_text_view, "field 'mUsageTextView'");
    view = (View) finder.findRequiredView(source, R.id.list_item_water_report_data_row_cycle_text_view, "field 'mWaterUsageTextView'");
    target.mWaterUsageTextView = finder.castView(view, R.id.list_item_water_report_data_row_cycle_text_view, "field 'mWaterUsageTextView'");
  }

  /**
   * Nulling each field drops the item's references to its child views; the fields cannot be used
   * until inject runs again.
   */
  @Override public void reset(T target) {
    target.mDateTextView = null;
    target.mCycleTextView = null;
    target.mUsageTextView = null;
    target.mWaterUsageTextView = null;
  }
}
