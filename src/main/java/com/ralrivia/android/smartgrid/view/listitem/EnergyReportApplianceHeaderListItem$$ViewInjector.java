/*
 * Binds the ten child views of the appliance energy-report header to the target's fields, and
 * clears them again on reset. ButterKnife passes the target itself as the source to search. Each
 * field is found by its resource id, checked against its declared widget type, and then assigned.
 * reset undoes every assignment, so the target's setters can run only after inject and before
 * reset.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * The bound on T lets both methods write the target's protected fields directly, since both
 * classes are in the same package.
 */
public class EnergyReportApplianceHeaderListItem$$ViewInjector<T extends EnergyReportApplianceHeaderListItem>
		implements ButterKnife.Injector<T> {
	/**
	 * Each lookup calls findRequiredView, which throws an exception naming the quoted field when
	 * the id is absent. It then calls castView, which throws the same way when the view is of
	 * another type. The first failure stops all the assignments after it.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		target.mApplianceImageView =
				finder.<ImageView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_report_header_appliance_image_view,
						"field 'mApplianceImageView'"),
						R.id.list_item_energy_report_header_appliance_image_view,
						"field 'mApplianceImageView'");

		target.mApplianceNameTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_report_header_appliance_name_text_view,
						"field 'mApplianceNameTextView'"),
						R.id.list_item_energy_report_header_appliance_name_text_view,
						"field 'mApplianceNameTextView'");

		target.mLastCycleTitleTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_report_header_last_cycle_title_text_view,
						"field 'mLastCycleTitleTextView'"),
						R.id.list_item_energy_report_header_last_cycle_title_text_view,
						"field 'mLastCycleTitleTextView'");

		target.mLastCycleUsageTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_report_header_last_cycle_energy_usage_text_view,
						"field 'mLastCycleUsageTextView'"),
						R.id.list_item_energy_report_header_last_cycle_energy_usage_text_view,
						"field 'mLastCycleUsageTextView'");

		target.mLastCycleUsageUnitsTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_report_header_last_cycle_energy_usage_units_text_view,
						"field 'mLastCycleUsageUnitsTextView'"),
						R.id.list_item_energy_report_header_last_cycle_energy_usage_units_text_view,
						"field 'mLastCycleUsageUnitsTextView'");

		// Unlike the text fields, these two are RelativeLayout containers, so castView checks for
		// that layout class.
		target.mrelative_cycle_energy_usage =
				finder.<RelativeLayout>castView(finder.<View>findRequiredView(source,
						R.id.relative_cycle_energy_usage,
						"field 'mrelative_cycle_energy_usage'"),
						R.id.relative_cycle_energy_usage,
						"field 'mrelative_cycle_energy_usage'");

		target.mrelative_cycle_usage =
				finder.<RelativeLayout>castView(finder.<View>findRequiredView(source,
						R.id.relative_cycle_usage,
						"field 'mrelative_cycle_usage'"),
						R.id.relative_cycle_usage,
						"field 'mrelative_cycle_usage'");

		target.mAverageCycleUsageTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_report_header_average_cycle_usage_text_view,
						"field 'mAverageCycleUsageTextView'"),
						R.id.list_item_energy_report_header_average_cycle_usage_text_view,
						"field 'mAverageCycleUsageTextView'");

		target.mAverageCycleUsageWattHoursTextView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_report_header_average_cycle_usage_watt_hours_text_view,
						"field 'mAverageCycleUsageWattHoursTextView'"),
						R.id.list_item_energy_report_header_average_cycle_usage_watt_hours_text_view,
						"field 'mAverageCycleUsageWattHoursTextView'");

		// The quoted string repeats the target's field name exactly, so any error message points
		// at this member.
		target.mAverageCycleUsageLabelTexView =
				finder.<TextView>castView(finder.<View>findRequiredView(source,
						R.id.list_item_energy_report_header_average_cycle_usage_label,
						"field 'mAverageCycleUsageLabelTexView'"),
						R.id.list_item_energy_report_header_average_cycle_usage_label,
						"field 'mAverageCycleUsageLabelTexView'");
	}

	/**
	 * Sets each field that inject assigned back to null, dropping the target's references to its
	 * child views. The target's setters then fail until inject runs again.
	 */
	@Override
	public void reset(T target) {
		target.mApplianceImageView = null;
		target.mApplianceNameTextView = null;
		target.mLastCycleTitleTextView = null;
		target.mLastCycleUsageTextView = null;
		target.mLastCycleUsageUnitsTextView = null;
		target.mrelative_cycle_energy_usage = null;
		target.mrelative_cycle_usage = null;
		target.mAverageCycleUsageTextView = null;
		target.mAverageCycleUsageWattHoursTextView = null;
		target.mAverageCycleUsageLabelTexView = null;
	}
}
