/*
 * Binds seven views of DishwasherEnergyReportHeaderListItem, one image and six text views, from
 * source to the target's fields, and reset clears all seven. Each line first finds the view by id
 * and then casts it to the field's type. Both steps pass the field name for their error message,
 * so a failure names the field as well as the id.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DishwasherEnergyReportHeaderListItem$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.DishwasherEnergyReportHeaderListItem> implements ButterKnife.Injector<T> {
  /**
   * All seven views are required. ButterKnife throws on the first id missing from the header
   * layout, and the fields after it are not assigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mApplianceImageView = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, R.id.list_item_energy_report_header_appliance_image_view, "field 'mApplianceImageView'"), R.id.list_item_energy_report_header_appliance_image_view, "field 'mApplianceImageView'");
    target.mApplianceNameTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_energy_report_header_appliance_name_text_view, "field 'mApplianceNameTextView'"), R.id.list_item_energy_report_header_appliance_name_text_view, "field 'mApplianceNameTextView'");
    target.mAverageCycleUsageTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_energy_report_header_average_cycle_usage_text_view, "field 'mAverageCycleUsageTextView'"), R.id.list_item_energy_report_header_average_cycle_usage_text_view, "field 'mAverageCycleUsageTextView'");
    target.mAverageCycleUsageWattHoursTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_energy_report_header_average_cycle_usage_watt_hours_text_view, "field 'mAverageCycleUsageWattHoursTextView'"), R.id.list_item_energy_report_header_average_cycle_usage_watt_hours_text_view, "field 'mAverageCycleUsageWattHoursTextView'");
    target.mAverageCycleWaterUsageTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_energy_report_header_average_water_usage_text_view, "field 'mAverageCycleWaterUsageTextView'"), R.id.list_item_energy_report_header_average_water_usage_text_view, "field 'mAverageCycleWaterUsageTextView'");
    // Both water usage fields come from the average_water_usage ids. setAverageCycleWaterUsage
    // writes only to the watt_hours one.
    target.mAverageCycleWaterUsageWattHoursTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_energy_report_header_average_water_usage_watt_hours_text_view, "field 'mAverageCycleWaterUsageWattHoursTextView'"), R.id.list_item_energy_report_header_average_water_usage_watt_hours_text_view, "field 'mAverageCycleWaterUsageWattHoursTextView'");
    // mTotalCyclesTextView is bound to the id named total_cycle_title_text_view, so setTotalCycles
    // writes the count into the view at that id.
    target.mTotalCyclesTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_energy_report_header_total_cycle_title_text_view, "field 'mTotalCyclesTextView'"), R.id.list_item_energy_report_header_total_cycle_title_text_view, "field 'mTotalCyclesTextView'");
  }

  /**
   * After reset every field is null, so the header's setters must not be called until inject runs
   * again.
   */
  @Override public void reset(T target) {
    target.mApplianceImageView = null;
    target.mApplianceNameTextView = null;
    target.mAverageCycleUsageTextView = null;
    target.mAverageCycleUsageWattHoursTextView = null;
    target.mAverageCycleWaterUsageTextView = null;
    target.mAverageCycleWaterUsageWattHoursTextView = null;
    target.mTotalCyclesTextView = null;
  }
}
