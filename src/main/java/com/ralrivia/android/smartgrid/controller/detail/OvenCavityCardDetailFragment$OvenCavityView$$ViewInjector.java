/*
 * Fills twenty-one view fields of an OvenCavityView from the views found under source, and clears
 * them again. inject takes each id in turn, asks the finder for the required view, casts it to the
 * field's declared type and assigns it. The string passed with each call names the field for the
 * finder's error message. reset sets the same twenty-one fields back to null, so the two methods
 * must be kept in step when a field is added or removed.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class OvenCavityCardDetailFragment$OvenCavityView$$ViewInjector<T extends OvenCavityCardDetailFragment.OvenCavityView> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is a required one, so source must contain all of these ids. If the finder fails
   * on one, the fields assigned before it keep their views and the fields after it are left
   * unchanged.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mCavityTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cavity_title_text_view, "field 'mCavityTitleTextView'"), R.id.cavity_title_text_view, "field 'mCavityTitleTextView'");
    target.mCavityHeaderTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cavity_header_text_view, "field 'mCavityHeaderTextView'"), R.id.cavity_header_text_view, "field 'mCavityHeaderTextView'");
    // A view of another class under this id makes the cast on this line fail, so the mismatch
    // shows up during binding rather than at first use.
    target.mCavityImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cavity_image_view, "field 'mCavityImageView'"), R.id.cavity_image_view, "field 'mCavityImageView'");
    target.mOvenModeTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.oven_mode_text_view, "field 'mOvenModeTextView'"), R.id.oven_mode_text_view, "field 'mOvenModeTextView'");
    target.mCookingWithYummlyState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cooking_with_yummly_state_textview_combo, "field 'mCookingWithYummlyState'"), R.id.cooking_with_yummly_state_textview_combo, "field 'mCookingWithYummlyState'");
    target.mRemoteEnabledImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cavity_remote_enabled_image_view, "field 'mRemoteEnabledImageView'"), R.id.cavity_remote_enabled_image_view, "field 'mRemoteEnabledImageView'");
    // The field and id names differ here: mKitchenTimerImageView receives the view whose id is
    // cavity_light_enabled_image_view, so renaming or removing that id affects this field.
    target.mKitchenTimerImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cavity_light_enabled_image_view, "field 'mKitchenTimerImageView'"), R.id.cavity_light_enabled_image_view, "field 'mKitchenTimerImageView'");
    // The state switcher is bound as a ViewFlipper, so the element under
    // cavity_state_view_switcher must be a ViewFlipper or one of its subclasses.
    target.mCavityStateViewSwitcher = (ViewFlipper) finder.castView((View) finder.findRequiredView(source, R.id.cavity_state_view_switcher, "field 'mCavityStateViewSwitcher'"), R.id.cavity_state_view_switcher, "field 'mCavityStateViewSwitcher'");
    target.mOvenStatusState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_oven_status_state_text_view, "field 'mOvenStatusState'"), R.id.info_layout_oven_status_state_text_view, "field 'mOvenStatusState'");
    target.mHoursTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hour_text_view, "field 'mHoursTextView'"), R.id.hour_text_view, "field 'mHoursTextView'");
    target.mMinutesTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.minutes_text_view, "field 'mMinutesTextView'"), R.id.minutes_text_view, "field 'mMinutesTextView'");
    target.mHoursLabelTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hour_text_view_label, "field 'mHoursLabelTextView'"), R.id.hour_text_view_label, "field 'mHoursLabelTextView'");
    target.mMinutesLabelTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.minutes_text_view_label, "field 'mMinutesLabelTextView'"), R.id.minutes_text_view_label, "field 'mMinutesLabelTextView'");
    // The temperature, hours and minutes containers are all cast to LinearLayout, so each of those
    // ids must name a LinearLayout. The text views inside them are bound as separate fields.
    target.mTemperatureAndTimeApplianceTemperatureContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_container, "field 'mTemperatureAndTimeApplianceTemperatureContainer'"), R.id.info_layout_temperature_and_time_based_appliance_temperature_container, "field 'mTemperatureAndTimeApplianceTemperatureContainer'");
    // The field is spelled mTempertaureTextView, and the description string uses the same
    // spelling, so code that reads it must use that name.
    target.mTempertaureTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view, "field 'mTempertaureTextView'"), R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view, "field 'mTempertaureTextView'");
    target.mTemperatureLabelTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view, "field 'mTemperatureLabelTextView'"), R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view, "field 'mTemperatureLabelTextView'");
    target.mTemperatureAndTimeApplianceHoursContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_hours_container, "field 'mTemperatureAndTimeApplianceHoursContainer'"), R.id.info_layout_temperature_and_time_based_appliance_hours_container, "field 'mTemperatureAndTimeApplianceHoursContainer'");
    target.mTemperatureAndTimeApplianceMinutesContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_minutes_container, "field 'mTemperatureAndTimeApplianceMinutesContainer'"), R.id.info_layout_temperature_and_time_based_appliance_minutes_container, "field 'mTemperatureAndTimeApplianceMinutesContainer'");
    // Unlike its neighbours, the delayed container comes from the short id delayed_layout, and it
    // is also cast to LinearLayout. Its delay time and cycle name text views are bound on the next
    // two lines.
    target.mTemperatureAndTimeApplianceDelayedContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.delayed_layout, "field 'mTemperatureAndTimeApplianceDelayedContainer'"), R.id.delayed_layout, "field 'mTemperatureAndTimeApplianceDelayedContainer'");
    target.mTemperatureAndTimeApplianceDelayTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view, "field 'mTemperatureAndTimeApplianceDelayTime'"), R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view, "field 'mTemperatureAndTimeApplianceDelayTime'");
    target.mTemperatureAndTimeApplianceDelayCycleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_delay_cycle_name_text_view, "field 'mTemperatureAndTimeApplianceDelayCycleName'"), R.id.info_layout_temperature_and_time_based_appliance_delay_cycle_name_text_view, "field 'mTemperatureAndTimeApplianceDelayCycleName'");
  }

  /**
   * Nulls exactly the fields that inject assigned, in the same order, so the OvenCavityView no
   * longer references those views. Nothing is detached from the layout here.
   */
  @Override public void reset(T target) {
    target.mCavityTitleTextView = null;
    target.mCavityHeaderTextView = null;
    target.mCavityImageView = null;
    target.mOvenModeTextView = null;
    target.mCookingWithYummlyState = null;
    target.mRemoteEnabledImageView = null;
    target.mKitchenTimerImageView = null;
    target.mCavityStateViewSwitcher = null;
    target.mOvenStatusState = null;
    target.mHoursTextView = null;
    target.mMinutesTextView = null;
    target.mHoursLabelTextView = null;
    target.mMinutesLabelTextView = null;
    target.mTemperatureAndTimeApplianceTemperatureContainer = null;
    target.mTempertaureTextView = null;
    target.mTemperatureLabelTextView = null;
    target.mTemperatureAndTimeApplianceHoursContainer = null;
    target.mTemperatureAndTimeApplianceMinutesContainer = null;
    target.mTemperatureAndTimeApplianceDelayedContainer = null;
    target.mTemperatureAndTimeApplianceDelayTime = null;
    target.mTemperatureAndTimeApplianceDelayCycleName = null;
  }
}
