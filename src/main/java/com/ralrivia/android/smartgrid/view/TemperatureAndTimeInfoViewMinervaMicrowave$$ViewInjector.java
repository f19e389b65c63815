/*
 * Binds the layout's child views to the fields of TemperatureAndTimeInfoViewMinervaMicrowave
 * through ButterKnife. inject looks up each resource id in source and casts the result to the
 * field's type. reset nulls the same fields. Both methods must stay in step with each other and
 * with the @InjectView fields, so a field added in one place needs a matching find, cast and reset
 * here.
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
 * The type parameter lets one injector serve the view class and any subclass, since every field
 * write goes through T.
 */
public class TemperatureAndTimeInfoViewMinervaMicrowave$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMinervaMicrowave> implements ButterKnife.Injector<T> {
  /**
   * The finder decides how ids are looked up in source. The view's init calls
   * ButterKnife.inject(this, this), so the view is both target and source and lookups search its
   * inflated children.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is consumed by the cast on the next
    // line before it is overwritten.
    View view;
    // findRequiredView throws, with the quoted field description in the message, when the id is
    // absent. Every id below must therefore exist in the inflated layout, because this injector
    // has no optional bindings.
    view = finder.findRequiredView(source, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
    // castView converts to the field's declared type, inferred from the assignment target. A view
    // of another class makes it fail with a message that again uses the quoted description.
    target.mApplianceIconImageView = finder.castView(view, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_text_view, "field 'mStateTextView'");
    target.mStateTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_text_view, "field 'mStateTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_favorite_name, "field 'mFavoriteNameTextView'");
    target.mFavoriteNameTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_favorite_name, "field 'mFavoriteNameTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_mode_text_view, "field 'mOvenModeNameTextView'");
    target.mOvenModeNameTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_mode_text_view, "field 'mOvenModeNameTextView'");
    // Hour, minute and second value/label pairs are bound separately because running() shows hours
    // with minutes, or minutes with seconds, depending on the countdown.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_hour_text_view, "field 'mTimerHoursValueTextView'");
    target.mTimerHoursValueTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_hour_text_view, "field 'mTimerHoursValueTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_hour_label_text_view, "field 'mTimerHoursLabelTextView'");
    target.mTimerHoursLabelTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_hour_label_text_view, "field 'mTimerHoursLabelTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_minute_text_view, "field 'mTimerMinutesValueTextView'");
    target.mTimerMinutesValueTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_minute_text_view, "field 'mTimerMinutesValueTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_minute_label_text_view, "field 'mTimerMinutesLabelTextView'");
    target.mTimerMinutesLabelTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_minute_label_text_view, "field 'mTimerMinutesLabelTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_seconds_text_view, "field 'mTimerSecondsValueTextView'");
    target.mTimerSecondsValueTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_seconds_text_view, "field 'mTimerSecondsValueTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_seconds_label_text_view, "field 'mTimerSecondsLabelTextView'");
    target.mTimerSecondsLabelTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_seconds_label_text_view, "field 'mTimerSecondsLabelTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view, "field 'mTemperatureLabelTextView'");
    target.mTemperatureLabelTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view, "field 'mTemperatureLabelTextView'");
    // Field names here must match the view class character for character, so renaming
    // mBakeTempertaureTextView there means editing both lines here and the reset entry.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view, "field 'mBakeTempertaureTextView'");
    target.mBakeTempertaureTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view, "field 'mBakeTempertaureTextView'");
    // The single-readout container is a LinearLayout. The view switches it between INVISIBLE,
    // VISIBLE and GONE depending on which readings are present.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_container, "field 'mTemperatureLinearLayout_base_container'");
    target.mTemperatureLinearLayout_base_container = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_container, "field 'mTemperatureLinearLayout_base_container'");
    // The id ending in container_1 is bound to the field ending in _2, so ids and fields cannot be
    // paired by their numeric suffix.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_container_1, "field 'mTemperatureLinearLayout_2'");
    target.mTemperatureLinearLayout_2 = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_container_1, "field 'mTemperatureLinearLayout_2'");
    // The _1 and _2 label/value pairs are the two slots of the dual readout, used for power and
    // temperature together.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_1, "field 'mTemperatureLabelTextView_1'");
    target.mTemperatureLabelTextView_1 = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_1, "field 'mTemperatureLabelTextView_1'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_1, "field 'mBakeTempertaureTextView_1'");
    target.mBakeTempertaureTextView_1 = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_1, "field 'mBakeTempertaureTextView_1'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_2, "field 'mTemperatureLabelTextView_2'");
    target.mTemperatureLabelTextView_2 = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_2, "field 'mTemperatureLabelTextView_2'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_2, "field 'mBakeTempertaureTextView_2'");
    target.mBakeTempertaureTextView_2 = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_2, "field 'mBakeTempertaureTextView_2'");
    // Bound as RelativeLayout, unlike the other containers, so the layout element behind this id
    // must be a RelativeLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_running_layout, "field 'mTemperatureAndTimeApplianceRunningContainer'");
    target.mTemperatureAndTimeApplianceRunningContainer = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_running_layout, "field 'mTemperatureAndTimeApplianceRunningContainer'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_container, "field 'mTemperatureAndTimeApplianceContainer'");
    target.mTemperatureAndTimeApplianceContainer = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_container, "field 'mTemperatureAndTimeApplianceContainer'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_hours_container, "field 'mTemperatureAndTimeApplianceHoursContainer'");
    target.mTemperatureAndTimeApplianceHoursContainer = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_hours_container, "field 'mTemperatureAndTimeApplianceHoursContainer'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_minutes_container, "field 'mTemperatureAndTimeApplianceMinutesContainer'");
    target.mTemperatureAndTimeApplianceMinutesContainer = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_minutes_container, "field 'mTemperatureAndTimeApplianceMinutesContainer'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_seconds_container, "field 'mTemperatureAndTimeApplianceSecondsContainer'");
    target.mTemperatureAndTimeApplianceSecondsContainer = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_seconds_container, "field 'mTemperatureAndTimeApplianceSecondsContainer'");
    // Panel shown alone while an instruction is pending; its title and tip text views are bound
    // further down.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_sent_instructions, "field 'mTemperatureAndTimeApplianceSentInstruction'");
    target.mTemperatureAndTimeApplianceSentInstruction = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_sent_instructions, "field 'mTemperatureAndTimeApplianceSentInstruction'");
    view = finder.findRequiredView(source, R.id.info_layout_images_remote_start_imageview, "field 'mImageRemoteStartImageView'");
    target.mImageRemoteStartImageView = finder.castView(view, R.id.info_layout_images_remote_start_imageview, "field 'mImageRemoteStartImageView'");
    view = finder.findRequiredView(source, R.id.info_layout_images_microwave_cavity_light_status, "field 'mImageCavityLightImageView'");
    target.mImageCavityLightImageView = finder.castView(view, R.id.info_layout_images_microwave_cavity_light_status, "field 'mImageCavityLightImageView'");
    view = finder.findRequiredView(source, R.id.info_layout_images_kitchen_timer_imageview, "field 'mImageKitchenTimerImageView'");
    target.mImageKitchenTimerImageView = finder.castView(view, R.id.info_layout_images_kitchen_timer_imageview, "field 'mImageKitchenTimerImageView'");
    // This id and the images ids lack the temperature_and_time_based prefix, but they must still
    // be present in the same inflated layout.
    view = finder.findRequiredView(source, R.id.info_layout_oven_status_state_text_view, "field 'mOvenStatusState'");
    target.mOvenStatusState = finder.castView(view, R.id.info_layout_oven_status_state_text_view, "field 'mOvenStatusState'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_instruction_title_text, "field 'mOvenInstructionStateTitle'");
    target.mOvenInstructionStateTitle = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_instruction_title_text, "field 'mOvenInstructionStateTitle'");
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_instruction_tip_text, "field 'mOvenInstructionStateTip'");
    target.mOvenInstructionStateTip = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_instruction_tip_text, "field 'mOvenInstructionStateTip'");
    // The delayed container field is declared as plain View, so the found view is stored without
    // castView. Narrowing the field type in the view class would need a cast step added here.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_delayed_layout, "field 'mTemperatureAndTimeApplianceDelayedContainer'");
    target.mTemperatureAndTimeApplianceDelayedContainer = view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view, "field 'mTemperatureAndTimeApplianceDelayTime'");
    target.mTemperatureAndTimeApplianceDelayTime = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view, "field 'mTemperatureAndTimeApplianceDelayTime'");
    // The view attaches its click handling to this button in init, which only works because inject
    // has already filled the field.
    view = finder.findRequiredView(source, R.id.cancel_delay_button, "field 'mCancelDelayButton'");
    target.mCancelDelayButton = finder.castView(view, R.id.cancel_delay_button, "field 'mCancelDelayButton'");
    // setAppliance makes this image visible, so it has to be bound before any appliance is set.
    view = finder.findRequiredView(source, R.id.cavity_detail_image, "field 'cavitydetailImage'");
    target.cavitydetailImage = finder.castView(view, R.id.cavity_detail_image, "field 'cavitydetailImage'");
  }

  /**
   * Nulls every field that inject filled, in the same order, so the target drops its references to
   * the layout's views. The Dagger-injected mMercuryStore is not touched here.
   */
  @Override public void reset(T target) {
    target.mApplianceIconImageView = null;
    target.mStateTextView = null;
    target.mFavoriteNameTextView = null;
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
    // The delayed container is cleared like the others even though it was bound without a cast.
    target.mTemperatureAndTimeApplianceDelayedContainer = null;
    target.mTemperatureAndTimeApplianceDelayTime = null;
    target.mCancelDelayButton = null;
    target.cavitydetailImage = null;
  }
}
