/*
 * Binds the microwave detail view's widget fields to children of an inflated layout for
 * ButterKnife. inject looks up each resource id through the Finder, casts the found view to the
 * field's declared type and assigns it. reset nulls the same fields again. Every lookup is
 * required, so inject must run after the layout has been inflated into the source. After reset the
 * target holds null widget fields, so its update code must not run until inject has been called
 * again.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * A class called TemperatureAndTimeInfoViewMinervaMicrowaveDetail$$ViewInjector. GENERATED!
 */
public class TemperatureAndTimeInfoViewMinervaMicrowaveDetail$$ViewInjector<T extends TemperatureAndTimeInfoViewMinervaMicrowaveDetail> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in field declaration order, and findRequiredView fails on the first id that is
   * absent from source. Fields assigned before that point keep their new views, while later fields
   * keep whatever they held before. The quoted description only names the field in the failure
   * message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup and only holds the latest found view until it is
    // cast.
    View view;
    view = finder.findRequiredView(source, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
    // castView converts the found View to the field's type. If the layout has a widget of another
    // type at this id, the cast fails with a message naming the field, so no wrong object is
    // stored.
    target.mApplianceIconImageView = (ImageView) finder.castView(view, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
    // The state text view is shown by the idle and offline panels of the main view and hidden by
    // the other panels.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_text_view, "field 'mStateTextView'");
    target.mStateTextView = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_text_view, "field 'mStateTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_mode_text_view, "field 'mOvenModeNameTextView'");
    target.mOvenModeNameTextView = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_mode_text_view, "field 'mOvenModeNameTextView'");
    // Hour, minute and second values each pair with a label view. The main view sets these labels
    // from plural resources and hides the pairs for units it does not display.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_hour_text_view, "field 'mTimerHoursValueTextView'");
    target.mTimerHoursValueTextView = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_hour_text_view, "field 'mTimerHoursValueTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_hour_label_text_view, "field 'mTimerHoursLabelTextView'");
    target.mTimerHoursLabelTextView = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_hour_label_text_view, "field 'mTimerHoursLabelTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_minute_text_view, "field 'mTimerMinutesValueTextView'");
    target.mTimerMinutesValueTextView = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_minute_text_view, "field 'mTimerMinutesValueTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_minute_label_text_view, "field 'mTimerMinutesLabelTextView'");
    target.mTimerMinutesLabelTextView = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_minute_label_text_view, "field 'mTimerMinutesLabelTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_seconds_text_view, "field 'mTimerSecondsValueTextView'");
    target.mTimerSecondsValueTextView = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_seconds_text_view, "field 'mTimerSecondsValueTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_seconds_label_text_view, "field 'mTimerSecondsLabelTextView'");
    target.mTimerSecondsLabelTextView = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_seconds_label_text_view, "field 'mTimerSecondsLabelTextView'");
    // Label and value of the single-reading row inside the base container, used when exactly one
    // of temperature or power is non-zero.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view, "field 'mTemperatureLabelTextView'");
    target.mTemperatureLabelTextView = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view, "field 'mTemperatureLabelTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view, "field 'mBakeTempertaureTextView'");
    target.mBakeTempertaureTextView = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view, "field 'mBakeTempertaureTextView'");
    // Two alternative reading rows. The base container holds one reading. container_1, bound to
    // mTemperatureLinearLayout_2, holds power in the _1 views and temperature in the _2 views when
    // both readings are set.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_container, "field 'mTemperatureLinearLayout_base_container'");
    target.mTemperatureLinearLayout_base_container = (LinearLayout) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_container, "field 'mTemperatureLinearLayout_base_container'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_container_1, "field 'mTemperatureLinearLayout_2'");
    target.mTemperatureLinearLayout_2 = (LinearLayout) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_container_1, "field 'mTemperatureLinearLayout_2'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_1, "field 'mTemperatureLabelTextView_1'");
    target.mTemperatureLabelTextView_1 = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_1, "field 'mTemperatureLabelTextView_1'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_1, "field 'mBakeTempertaureTextView_1'");
    target.mBakeTempertaureTextView_1 = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_1, "field 'mBakeTempertaureTextView_1'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_2, "field 'mTemperatureLabelTextView_2'");
    target.mTemperatureLabelTextView_2 = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_2, "field 'mTemperatureLabelTextView_2'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_2, "field 'mBakeTempertaureTextView_2'");
    target.mBakeTempertaureTextView_2 = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_2, "field 'mBakeTempertaureTextView_2'");
    // Running layout, the overall container, and the per-unit hours, minutes and seconds
    // containers. The main view toggles the unit containers together with their value and label
    // views.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_running_layout, "field 'mTemperatureAndTimeApplianceRunningContainer'");
    target.mTemperatureAndTimeApplianceRunningContainer = (RelativeLayout) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_running_layout, "field 'mTemperatureAndTimeApplianceRunningContainer'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_container, "field 'mTemperatureAndTimeApplianceContainer'");
    target.mTemperatureAndTimeApplianceContainer = (LinearLayout) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_container, "field 'mTemperatureAndTimeApplianceContainer'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_hours_container, "field 'mTemperatureAndTimeApplianceHoursContainer'");
    target.mTemperatureAndTimeApplianceHoursContainer = (LinearLayout) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_hours_container, "field 'mTemperatureAndTimeApplianceHoursContainer'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_minutes_container, "field 'mTemperatureAndTimeApplianceMinutesContainer'");
    target.mTemperatureAndTimeApplianceMinutesContainer = (LinearLayout) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_minutes_container, "field 'mTemperatureAndTimeApplianceMinutesContainer'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_seconds_container, "field 'mTemperatureAndTimeApplianceSecondsContainer'");
    target.mTemperatureAndTimeApplianceSecondsContainer = (LinearLayout) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_seconds_container, "field 'mTemperatureAndTimeApplianceSecondsContainer'");
    // The instruction-sent panel and its title and tip texts are shown when the status contains
    // Programming or the set operations contain SetOnDisplay.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_sent_instructions, "field 'mTemperatureAndTimeApplianceSentInstruction'");
    target.mTemperatureAndTimeApplianceSentInstruction = (LinearLayout) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_sent_instructions, "field 'mTemperatureAndTimeApplianceSentInstruction'");
    // The remote-start icon follows the oven's remote-control flag. Both this icon and the
    // cavity-light icon are hidden while the appliance is offline.
    view = finder.findRequiredView(source, R.id.info_layout_images_remote_start_imageview, "field 'mImageRemoteStartImageView'");
    target.mImageRemoteStartImageView = (ImageView) finder.castView(view, R.id.info_layout_images_remote_start_imageview, "field 'mImageRemoteStartImageView'");
    view = finder.findRequiredView(source, R.id.info_layout_images_microwave_cavity_light_status, "field 'mImageCavityLightImageView'");
    target.mImageCavityLightImageView = (ImageView) finder.castView(view, R.id.info_layout_images_microwave_cavity_light_status, "field 'mImageCavityLightImageView'");
    view = finder.findRequiredView(source, R.id.info_layout_images_kitchen_timer_imageview, "field 'mImageKitchenTimerImageView'");
    target.mImageKitchenTimerImageView = (ImageView) finder.castView(view, R.id.info_layout_images_kitchen_timer_imageview, "field 'mImageKitchenTimerImageView'");
    // Oven status text. It gets the running cycle's label and, while preheating with a target, the
    // converted target temperature.
    view = finder.findRequiredView(source, R.id.info_layout_oven_status_state_text_view, "field 'mOvenStatusState'");
    target.mOvenStatusState = (TextView) finder.castView(view, R.id.info_layout_oven_status_state_text_view, "field 'mOvenStatusState'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_instruction_title_text, "field 'mOvenInstructionStateTitle'");
    target.mOvenInstructionStateTitle = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_instruction_title_text, "field 'mOvenInstructionStateTitle'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_instruction_tip_text, "field 'mOvenInstructionStateTip'");
    target.mOvenInstructionStateTip = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_instruction_tip_text, "field 'mOvenInstructionStateTip'");
    // The delayed-layout field is declared as a plain View, so the found view is assigned without
    // castView and any widget type at this id is accepted.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_delayed_layout, "field 'mTemperatureAndTimeApplianceDelayedContainer'");
    target.mTemperatureAndTimeApplianceDelayedContainer = view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view, "field 'mTemperatureAndTimeApplianceDelayTime'");
    target.mTemperatureAndTimeApplianceDelayTime = (TextView) finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view, "field 'mTemperatureAndTimeApplianceDelayTime'");
    // init routes clicks on this button to the view's onClick, which forwards them to the
    // DelayListener.
    view = finder.findRequiredView(source, R.id.cancel_delay_button, "field 'mCancelDelayButton'");
    target.mCancelDelayButton = (Button) finder.castView(view, R.id.cancel_delay_button, "field 'mCancelDelayButton'");
    // The cavity detail image is hidden on every setAppliance call.
    view = finder.findRequiredView(source, R.id.cavity_detail_image, "field 'cavitydetailImage'");
    target.cavitydetailImage = (ImageView) finder.castView(view, R.id.cavity_detail_image, "field 'cavitydetailImage'");
  }

  /**
   * reset nulls exactly the widget fields that inject assigned, in the same order, so the views
   * can be released. mMercuryStore and the other non-view fields keep their values.
   */
  @Override public void reset(T target) {
    // setAppliance dereferences these fields directly, so inject has to run again before the
    // target receives another update.
    target.mApplianceIconImageView = null;
    target.mStateTextView = null;
    target.mOvenModeNameTextView = null;
    target.mTimerHoursValueTextView = null;
    target.mTimerHoursLabelTextView = null;
    target.mTimerMinutesValueTextView = null;
    target.mTimerMinutesLabelTextView = null;
    target.mTimerSecondsValueTextView = null;
    target.mTimerSecondsLabelTextView = null;
    target.mTemperatureLabelTextView = null;
    target.mBakeTempertaureTextView = null;
    target.mTemperatureLinearLayout_base_container = null;
    target.mTemperatureLinearLayout_2 = null;
    target.mTemperatureLabelTextView_1 = null;
    target.mBakeTempertaureTextView_1 = null;
    target.mTemperatureLabelTextView_2 = null;
    target.mBakeTempertaureTextView_2 = null;
    target.mTemperatureAndTimeApplianceRunningContainer = null;
    target.mTemperatureAndTimeApplianceContainer = null;
    target.mTemperatureAndTimeApplianceHoursContainer = null;
    target.mTemperatureAndTimeApplianceMinutesContainer = null;
    target.mTemperatureAndTimeApplianceSecondsContainer = null;
    target.mTemperatureAndTimeApplianceSentInstruction = null;
    target.mImageRemoteStartImageView = null;
    target.mImageCavityLightImageView = null;
    target.mImageKitchenTimerImageView = null;
    target.mOvenStatusState = null;
    target.mOvenInstructionStateTitle = null;
    target.mOvenInstructionStateTip = null;
    // The delayed container is cleared like the cast fields, even though it is stored as a plain
    // View.
    target.mTemperatureAndTimeApplianceDelayedContainer = null;
    target.mTemperatureAndTimeApplianceDelayTime = null;
    target.mCancelDelayButton = null;
    target.cavitydetailImage = null;
  }
}
