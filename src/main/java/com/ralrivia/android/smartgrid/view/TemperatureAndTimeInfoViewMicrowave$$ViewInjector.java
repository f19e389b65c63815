/*
 * Binds each view field of the microwave info view to a child looked up by resource id, and clears
 * those fields again. inject looks up every id with findRequiredView, then passes the result
 * through castView, which checks it against the field's declared class before the assignment. A
 * missing id or a view of the wrong class therefore fails while the view is being bound, with a
 * message naming the field, rather than later at first use. reset sets the same thirty-three
 * fields back to null. The microwave view calls this binding from its init method, passing itself
 * as both target and source.
 */
package com.ralrivia.android.smartgrid.view;

import butterknife.ButterKnife;

/**
 * T is bounded by the microwave info view, so these assignments compile against its protected
 * fields, which are visible because both classes share a package. Any subclass instance can also
 * be passed as the target.
 */
public class TemperatureAndTimeInfoViewMicrowave$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave> implements ButterKnife.Injector<T> {
  /**
   * Fields are assigned one at a time in the order written here. If findRequiredView or castView
   * throws part way through, the fields above that point keep their new views and the fields below
   * it keep whatever they held before.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The id and the field description are each passed twice. The first pair lets findRequiredView
    // name the field when nothing with that id exists. The second pair lets castView name it when
    // the found view is not an ImageView.
    target.mApplianceIconImageView = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'"), com.ralrivia.android.smartwp.R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
    // The state line shows the idle or offline text. The microwave view's show helpers switch it
    // on and off.
    target.mStateTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_state_text_view, "field 'mStateTextView'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_state_text_view, "field 'mStateTextView'");
    target.mFavoriteNameTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_favorite_name, "field 'mFavoriteNameTextView'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_favorite_name, "field 'mFavoriteNameTextView'");
    target.mOvenModeNameTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_mode_text_view, "field 'mOvenModeNameTextView'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_mode_text_view, "field 'mOvenModeNameTextView'");
    // Hours, minutes and seconds each have a value view and a label view, bound as pairs here. The
    // view shows either hours and minutes or minutes and seconds, never all three at once.
    target.mTimerHoursValueTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_hour_text_view, "field 'mTimerHoursValueTextView'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_hour_text_view, "field 'mTimerHoursValueTextView'");
    target.mTimerHoursLabelTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_hour_label_text_view, "field 'mTimerHoursLabelTextView'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_hour_label_text_view, "field 'mTimerHoursLabelTextView'");
    target.mTimerMinutesValueTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_minute_text_view, "field 'mTimerMinutesValueTextView'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_minute_text_view, "field 'mTimerMinutesValueTextView'");
    target.mTimerMinutesLabelTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_minute_label_text_view, "field 'mTimerMinutesLabelTextView'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_minute_label_text_view, "field 'mTimerMinutesLabelTextView'");
    target.mTimerSecondsValueTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_seconds_text_view, "field 'mTimerSecondsValueTextView'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_seconds_text_view, "field 'mTimerSecondsValueTextView'");
    target.mTimerSecondsLabelTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_seconds_label_text_view, "field 'mTimerSecondsLabelTextView'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_seconds_label_text_view, "field 'mTimerSecondsLabelTextView'");
    target.mTemperatureLabelTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view, "field 'mTemperatureLabelTextView'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view, "field 'mTemperatureLabelTextView'");
    // The field is assigned by its exact name, including the spelling Tempertaure. Renaming the
    // field in the view class without renaming it here breaks the build.
    target.mBakeTempertaureTextView = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view, "field 'mBakeTempertaureTextView'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view, "field 'mBakeTempertaureTextView'");
    // Two alternative temperature rows are bound: this single-reading row and the two-column row
    // below. The view shows at most one of them at a time.
    target.mTemperatureLinearLayout_base_container = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_container, "field 'mTemperatureLinearLayout_base_container'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_container, "field 'mTemperatureLinearLayout_base_container'");
    // The field suffix _2 and the id suffix container_1 differ. The view relies on this exact
    // pairing, so keep it intact when renaming either side.
    target.mTemperatureLinearLayout_2 = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_container_1, "field 'mTemperatureLinearLayout_2'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_container_1, "field 'mTemperatureLinearLayout_2'");
    // The _1 label and value pair fills the power-level column of the two-column row.
    target.mTemperatureLabelTextView_1 = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_1, "field 'mTemperatureLabelTextView_1'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_1, "field 'mTemperatureLabelTextView_1'");
    target.mBakeTempertaureTextView_1 = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_1, "field 'mBakeTempertaureTextView_1'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_1, "field 'mBakeTempertaureTextView_1'");
    // The _2 label and value pair fills the temperature column of the two-column row.
    target.mTemperatureLabelTextView_2 = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_2, "field 'mTemperatureLabelTextView_2'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_2, "field 'mTemperatureLabelTextView_2'");
    target.mBakeTempertaureTextView_2 = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_2, "field 'mBakeTempertaureTextView_2'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_2, "field 'mBakeTempertaureTextView_2'");
    // The running panel is cast to RelativeLayout. The layout must declare this id as a
    // RelativeLayout or a subclass of it, or castView throws.
    target.mTemperatureAndTimeApplianceRunningContainer = (android.widget.RelativeLayout) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_running_layout, "field 'mTemperatureAndTimeApplianceRunningContainer'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_running_layout, "field 'mTemperatureAndTimeApplianceRunningContainer'");
    target.mTemperatureAndTimeApplianceContainer = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_container, "field 'mTemperatureAndTimeApplianceContainer'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_container, "field 'mTemperatureAndTimeApplianceContainer'");
    target.mTemperatureAndTimeApplianceHoursContainer = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_hours_container, "field 'mTemperatureAndTimeApplianceHoursContainer'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_hours_container, "field 'mTemperatureAndTimeApplianceHoursContainer'");
    target.mTemperatureAndTimeApplianceMinutesContainer = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_minutes_container, "field 'mTemperatureAndTimeApplianceMinutesContainer'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_minutes_container, "field 'mTemperatureAndTimeApplianceMinutesContainer'");
    target.mTemperatureAndTimeApplianceSecondsContainer = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_seconds_container, "field 'mTemperatureAndTimeApplianceSecondsContainer'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_seconds_container, "field 'mTemperatureAndTimeApplianceSecondsContainer'");
    // The instruction-sent panel is shown when the oven reports programming or a set-on-display
    // operation.
    target.mTemperatureAndTimeApplianceSentInstruction = (android.widget.LinearLayout) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_state_sent_instructions, "field 'mTemperatureAndTimeApplianceSentInstruction'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_state_sent_instructions, "field 'mTemperatureAndTimeApplianceSentInstruction'");
    target.mImageRemoteStartImageView = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_images_remote_start_imageview, "field 'mImageRemoteStartImageView'"), com.ralrivia.android.smartwp.R.id.info_layout_images_remote_start_imageview, "field 'mImageRemoteStartImageView'");
    target.mImageCavityLightImageView = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_images_microwave_cavity_light_status, "field 'mImageCavityLightImageView'"), com.ralrivia.android.smartwp.R.id.info_layout_images_microwave_cavity_light_status, "field 'mImageCavityLightImageView'");
    target.mImageKitchenTimerImageView = (android.widget.ImageView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_images_kitchen_timer_imageview, "field 'mImageKitchenTimerImageView'"), com.ralrivia.android.smartwp.R.id.info_layout_images_kitchen_timer_imageview, "field 'mImageKitchenTimerImageView'");
    // The status line shows the cycle state label, or the preheating label and target, while a
    // cycle is active.
    target.mOvenStatusState = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_oven_status_state_text_view, "field 'mOvenStatusState'"), com.ralrivia.android.smartwp.R.id.info_layout_oven_status_state_text_view, "field 'mOvenStatusState'");
    target.mOvenInstructionStateTitle = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_state_instruction_title_text, "field 'mOvenInstructionStateTitle'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_state_instruction_title_text, "field 'mOvenInstructionStateTitle'");
    target.mOvenInstructionStateTip = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_state_instruction_tip_text, "field 'mOvenInstructionStateTip'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_state_instruction_tip_text, "field 'mOvenInstructionStateTip'");
    // This is the only binding without castView. The field is typed as a plain View, so a view of
    // any class at this id is accepted and no class check is made.
    target.mTemperatureAndTimeApplianceDelayedContainer = (android.view.View) finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_delayed_layout, "field 'mTemperatureAndTimeApplianceDelayedContainer'");
    target.mTemperatureAndTimeApplianceDelayTime = (android.widget.TextView) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view, "field 'mTemperatureAndTimeApplianceDelayTime'"), com.ralrivia.android.smartwp.R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view, "field 'mTemperatureAndTimeApplianceDelayTime'");
    // The cancel-delay button is bound last in this list. The view's init registers itself as the
    // button's click listener only after this binding has run, because that step dereferences the
    // field.
    target.mCancelDelayButton = (android.widget.Button) finder.castView(finder.findRequiredView(source, com.ralrivia.android.smartwp.R.id.cancel_delay_button, "field 'mCancelDelayButton'"), com.ralrivia.android.smartwp.R.id.cancel_delay_button, "field 'mCancelDelayButton'");
  }

  /**
   * Nulls every field that inject assigns, in the same order. After this runs, any target code
   * that touches these views sees null until inject is called again.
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
    target.mTemperatureAndTimeApplianceDelayedContainer = null;
    target.mTemperatureAndTimeApplianceDelayTime = null;
    target.mCancelDelayButton = null;
  }
}
