/*
 * Binds the five text views of the energy-report data header to the target's fields, and clears
 * them on reset. Every view must exist in the inflated layout with the expected type. Otherwise
 * the lookup throws and no later field is bound.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class EnergyReportDataHeaderListItem$$ViewInjector<T extends EnergyReportDataHeaderListItem>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		target.mDateTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_report_data_header_date_text_view,
						"field 'mDateTextView'"),
						R.id.list_item_energy_report_data_header_date_text_view,
						"field 'mDateTextView'");

		target.mCycleTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_report_data_header_cycle_text_view,
						"field 'mCycleTextView'"),
						R.id.list_item_energy_report_data_header_cycle_text_view,
						"field 'mCycleTextView'");

		target.mUsageTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_report_data_header_usage_text_view,
						"field 'mUsageTextView'"),
						R.id.list_item_energy_report_data_header_usage_text_view,
						"field 'mUsageTextView'");

		target.mWaterUsageTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_report_data_header_water_usage_text_view,
						"field 'mWaterUsageTextView'"),
						R.id.list_item_energy_report_data_header_water_usage_text_view,
						"field 'mWaterUsageTextView'");

		// The no-energy message uses a shorter id than the column headers, but it is looked up the
		// same way and is just as required.
		target.mNoEnergyTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.text_no_energy,
						"field 'mNoEnergyTextView'"), R.id.text_no_energy,
						"field 'mNoEnergyTextView'");
	}

	/**
	 * Nulls the same five fields that inject assigned, so the header keeps no references to its
	 * child views after reset.
	 */
	@Override
	public void reset(T target) {
		target.mDateTextView = null;
		target.mCycleTextView = null;
		target.mUsageTextView = null;
		target.mWaterUsageTextView = null;
		target.mNoEnergyTextView = null;
	}
}
