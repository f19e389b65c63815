/*
 * Connects the seven child views of the energy-usage list item to its fields. Two LinearLayout
 * containers hold the real-time power and odometer readings, and the title, value and unit text
 * views sit inside them. Lookups run in field order, and each one needs the id to exist in the
 * source and the view to match its declared type. reset clears the same seven fields.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class EnergyUsageListItemView$$ViewInjector<T extends EnergyUsageListItemView> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		// The containers are cast as LinearLayout because the target toggles their visibility to
		// show or hide a whole reading at once.
		target.mPowerUsageContainer =
				finder.<LinearLayout>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_usage_real_time_power_container,
						"field 'mPowerUsageContainer'"),
						R.id.list_item_energy_usage_real_time_power_container,
						"field 'mPowerUsageContainer'");
		target.mPowerUsageTitleTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_usage_power_usage_title_text_view,
						"field 'mPowerUsageTitleTextView'"),
						R.id.list_item_energy_usage_power_usage_title_text_view,
						"field 'mPowerUsageTitleTextView'");
		target.mPowerUsageTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_usage_power_usage_text_view, "field 'mPowerUsageTextView'"),
						R.id.list_item_energy_usage_power_usage_text_view,
						"field 'mPowerUsageTextView'");
		target.mPowerUsageUnitsTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_usage_power_usage_units_text_view,
						"field 'mPowerUsageUnitsTextView'"),
						R.id.list_item_energy_usage_power_usage_units_text_view,
						"field 'mPowerUsageUnitsTextView'");
		// The odometer views start here; unlike the power group, this group has no units view to
		// bind.
		target.mOdometerContainer =
				finder.<LinearLayout>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_usage_odometer_container,
						"field 'mOdometerContainer'"),
						R.id.list_item_energy_usage_odometer_container,
						"field 'mOdometerContainer'");
		target.mOdometerTitleTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_usage_odometer_title_text_view,
						"field 'mOdometerTitleTextView'"),
						R.id.list_item_energy_usage_odometer_title_text_view,
						"field 'mOdometerTitleTextView'");
		target.mOdometerTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_usage_odometer_text_view,
						"field 'mOdometerTextView'"),
						R.id.list_item_energy_usage_odometer_text_view,
						"field 'mOdometerTextView'");
	}

	/**
	 * Once these references are released, the target's setters cannot be used until inject runs
	 * again.
	 */
	@Override
	public void reset(T target) {
		target.mPowerUsageContainer = null;
		target.mPowerUsageTitleTextView = null;
		target.mPowerUsageTextView = null;
		target.mPowerUsageUnitsTextView = null;
		target.mOdometerContainer = null;
		target.mOdometerTitleTextView = null;
		target.mOdometerTextView = null;
	}
}
