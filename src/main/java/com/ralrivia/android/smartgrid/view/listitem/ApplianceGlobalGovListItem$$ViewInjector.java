/*
 * Binds every view field of ApplianceGlobalGovListItem to its layout view by id, and clears the
 * fields again. For each field, inject asks the Finder for the required view in source and then
 * casts it to the field's declared type, passing the field description for any error message.
 * reset sets the same 23 fields back to null, so the target no longer holds the views. Both
 * methods list the fields in the same order, so adding a bound field means adding one line to
 * each.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ApplianceGlobalGovListItem$$ViewInjector<T extends ApplianceGlobalGovListItem>
    implements ButterKnife.Injector<T>
{
  /**
   * ButterKnife.inject(this) in the item's init reaches this method with the item as both target
   * and source, so the ids are looked up inside the layout inflated into it. A missing id makes
   * findRequiredView fail with an error naming the field, instead of leaving the field null.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // castView converts the found View to the type of the field; a view of another type under this
    // id fails with the same field description.
    target.mApplianceNameTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_gblgov_appliance_name_text, "field 'mApplianceNameTextView'"), R.id.list_item_gblgov_appliance_name_text, "field 'mApplianceNameTextView'");
    target.mStatusCheckBox = finder.castView(finder.findRequiredView(source, R.id.list_item_gblgov_appliance_status_checkbox, "field 'mStatusCheckBox'"), R.id.list_item_gblgov_appliance_status_checkbox, "field 'mStatusCheckBox'");
    target.mApplianceStartTimeTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_start_time_switch, "field 'mApplianceStartTimeTextView'"), R.id.list_item_start_time_switch, "field 'mApplianceStartTimeTextView'");
    target.mApplianceEndTimeTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_end_time_switch, "field 'mApplianceEndTimeTextView'"), R.id.list_item_end_time_switch, "field 'mApplianceEndTimeTextView'");
    target.mApplianceTempTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_temp_switch, "field 'mApplianceTempTextView'"), R.id.list_item_temp_switch, "field 'mApplianceTempTextView'");
    // mBorderView is declared as a plain View, so the found view is stored without castView.
    target.mBorderView = finder.findRequiredView(source, R.id.list_item_globalgov_view_border, "field 'mBorderView'");
    target.mBackgroundView = finder.castView(finder.findRequiredView(source, R.id.list_item_gblgov_appliance_layout_bg, "field 'mBackgroundView'"), R.id.list_item_gblgov_appliance_layout_bg, "field 'mBackgroundView'");
    target.mConfigurationView = finder.castView(finder.findRequiredView(source, R.id.configuration_layout, "field 'mConfigurationView'"), R.id.configuration_layout, "field 'mConfigurationView'");
    target.mScheduleWeeklyCheckBox = finder.castView(finder.findRequiredView(source, R.id.list_item_schedule_weekly_checkbox, "field 'mScheduleWeeklyCheckBox'"), R.id.list_item_schedule_weekly_checkbox, "field 'mScheduleWeeklyCheckBox'");
    target.mApplianceSetOptionTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_gblgov_set_option, "field 'mApplianceSetOptionTextView'"), R.id.list_item_gblgov_set_option, "field 'mApplianceSetOptionTextView'");
    target.mArrowImage = finder.castView(finder.findRequiredView(source, R.id.list_item_arrow, "field 'mArrowImage'"), R.id.list_item_arrow, "field 'mArrowImage'");
    target.mConfigStartTimeTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_start_time_textview, "field 'mConfigStartTimeTextView'"), R.id.list_item_start_time_textview, "field 'mConfigStartTimeTextView'");
    target.mConfigEndTimeTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_end_time_textview, "field 'mConfigEndTimeTextView'"), R.id.list_item_end_time_textview, "field 'mConfigEndTimeTextView'");
    target.mConfigTempTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_temp_textview, "field 'mConfigTempTextView'"), R.id.list_item_temp_textview, "field 'mConfigTempTextView'");
    target.mScheduleTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_schedule_text, "field 'mScheduleTextView'"), R.id.list_item_schedule_text, "field 'mScheduleTextView'");
    target.mLayoutTabView = finder.castView(finder.findRequiredView(source, R.id.layout_tabview, "field 'mLayoutTabView'"), R.id.layout_tabview, "field 'mLayoutTabView'");
    // The two tab labels and the two cavity layouts below belong together; the item's tab click
    // listeners switch the layouts' visibility and the labels' colours.
    target.mTabUpperCavity = finder.castView(finder.findRequiredView(source, R.id.text_tab_upper_cavitty, "field 'mTabUpperCavity'"), R.id.text_tab_upper_cavitty, "field 'mTabUpperCavity'");
    target.mTabLowerCavity = finder.castView(finder.findRequiredView(source, R.id.text_tab_lower_cavitty, "field 'mTabLowerCavity'"), R.id.text_tab_lower_cavitty, "field 'mTabLowerCavity'");
    target.mUpperCavityLayout = finder.castView(finder.findRequiredView(source, R.id.layout_upper_cavity, "field 'mUpperCavityLayout'"), R.id.layout_upper_cavity, "field 'mUpperCavityLayout'");
    target.mLowerCavityLayout = finder.castView(finder.findRequiredView(source, R.id.layout_lower_cavity, "field 'mLowerCavityLayout'"), R.id.layout_lower_cavity, "field 'mLowerCavityLayout'");
    // These three lower-cavity header views mirror the upper ones bound above, and the item writes
    // the same header texts into both sets.
    target.mConfigStartTimeTextViewLower = finder.castView(finder.findRequiredView(source, R.id.list_item_start_time_textview_lower, "field 'mConfigStartTimeTextViewLower'"), R.id.list_item_start_time_textview_lower, "field 'mConfigStartTimeTextViewLower'");
    target.mConfigEndTimeTextViewLower = finder.castView(finder.findRequiredView(source, R.id.list_item_end_time_textview_lower, "field 'mConfigEndTimeTextViewLower'"), R.id.list_item_end_time_textview_lower, "field 'mConfigEndTimeTextViewLower'");
    target.mConfigTempTextViewLower = finder.castView(finder.findRequiredView(source, R.id.list_item_temp_textview_lower, "field 'mConfigTempTextViewLower'"), R.id.list_item_temp_textview_lower, "field 'mConfigTempTextViewLower'");
  }

  /**
   * Nulls every field set by inject; afterwards the item's getters return null and its setters
   * would dereference null.
   */
  @Override public void reset(T target)
  {
    target.mApplianceNameTextView = null;
    target.mStatusCheckBox = null;
    target.mApplianceStartTimeTextView = null;
    target.mApplianceEndTimeTextView = null;
    target.mApplianceTempTextView = null;
    target.mBorderView = null;
    target.mBackgroundView = null;
    target.mConfigurationView = null;
    target.mScheduleWeeklyCheckBox = null;
    target.mApplianceSetOptionTextView = null;
    target.mArrowImage = null;
    target.mConfigStartTimeTextView = null;
    target.mConfigEndTimeTextView = null;
    target.mConfigTempTextView = null;
    target.mScheduleTextView = null;
    target.mLayoutTabView = null;
    target.mTabUpperCavity = null;
    target.mTabLowerCavity = null;
    target.mUpperCavityLayout = null;
    target.mLowerCavityLayout = null;
    target.mConfigStartTimeTextViewLower = null;
    target.mConfigEndTimeTextViewLower = null;
    target.mConfigTempTextViewLower = null;
  }
}
