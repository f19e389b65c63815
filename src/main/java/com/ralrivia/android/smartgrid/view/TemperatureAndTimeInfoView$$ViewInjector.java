/*
 * Binds the child views of an inflated TemperatureAndTimeInfoView layout to its fields by resource
 * id, and clears them again. inject looks up each id in source through the ButterKnife finder,
 * checks the view's type and assigns it to the matching field of target. reset sets every one of
 * those fields back to null. The ids mirror the @InjectView annotations on
 * TemperatureAndTimeInfoView, so a field added there needs its lookup here and its line in reset,
 * or it stays null.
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
 * A class for injecting the views of a {@link TemperatureAndTimeInfoView}.
 */
public class TemperatureAndTimeInfoView$$ViewInjector<T extends TemperatureAndTimeInfoView> implements ButterKnife.Injector<T> {
  /**
   * Each of the twenty-five fields is looked up the same way, in declaration order. The first id
   * that is not found stops the run with an exception from the finder, and the fields after it
   * stay unassigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView searches source for the id and fails, with the quoted field description in
    // its message, when the layout has no such view. A layout change that drops this id therefore
    // makes init fail.
    view = finder.findRequiredView(source, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
    // castView checks the found view against the field's type and reports a mismatch with the same
    // description. Declaring the field as a different widget class than the layout uses fails here
    // rather than at a later use.
    view = finder.castView(view, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
    target.mApplianceIconImageView = (ImageView) view;
    // mStateTextView shows the idle or offline text and is hidden in every other display state.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_text_view, "field 'mStateTextView'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_text_view, "field 'mStateTextView'");
    target.mStateTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_favorite_name, "field 'mFavoriteNameTextView'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_favorite_name, "field 'mFavoriteNameTextView'");
    target.mFavoriteNameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_mode_text_view, "field 'mOvenModeNameTextView'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_mode_text_view, "field 'mOvenModeNameTextView'");
    target.mOvenModeNameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_hour_text_view, "field 'mTimerHoursValueTextView'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_hour_text_view, "field 'mTimerHoursValueTextView'");
    target.mTimerHoursValueTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_hour_label_text_view, "field 'mTimerHoursLabelTextView'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_hour_label_text_view, "field 'mTimerHoursLabelTextView'");
    target.mTimerHoursLabelTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_minute_text_view, "field 'mTimerMinutesValueTextView'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_minute_text_view, "field 'mTimerMinutesValueTextView'");
    target.mTimerMinutesValueTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_minute_label_text_view, "field 'mTimerMinutesLabelTextView'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_minute_label_text_view, "field 'mTimerMinutesLabelTextView'");
    target.mTimerMinutesLabelTextView = (TextView) view;
    // The temperature label and value views are filled by the running display, which sets the
    // label from a string resource in both cavities.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view, "field 'mTemperatureLabelTextView'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view, "field 'mTemperatureLabelTextView'");
    target.mTemperatureLabelTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view, "field 'mBakeTempertaureTextView'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view, "field 'mBakeTempertaureTextView'");
    target.mBakeTempertaureTextView = (TextView) view;
    // setAppliance switches between the two parent layouts below. It shows the time-info layout
    // and hides the yummly layout, unless a yummly recipe runs in the selected cavity.
    view = finder.findRequiredView(source, R.id.yummly_state_parent_details, "field 'mYummlyStateParentLayout'");
    view = finder.castView(view, R.id.yummly_state_parent_details, "field 'mYummlyStateParentLayout'");
    target.mYummlyStateParentLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.timeInfoViewParentDetails, "field 'mtimeInfoViewParentDetails'");
    view = finder.castView(view, R.id.timeInfoViewParentDetails, "field 'mtimeInfoViewParentDetails'");
    target.mtimeInfoViewParentDetails = (RelativeLayout) view;
    // The running container holds the timer and temperature rows below. The show methods toggle it
    // against the delayed and set-on-display containers.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_running_layout, "field 'mTemperatureAndTimeApplianceRunningContainer'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_running_layout, "field 'mTemperatureAndTimeApplianceRunningContainer'");
    target.mTemperatureAndTimeApplianceRunningContainer = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_container, "field 'mTemperatureAndTimeApplianceContainer'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_container, "field 'mTemperatureAndTimeApplianceContainer'");
    target.mTemperatureAndTimeApplianceContainer = (LinearLayout) view;
    // The running display shows or hides the hours and minutes containers separately, so a zero
    // hour count hides only the hours row.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_hours_container, "field 'mTemperatureAndTimeApplianceHoursContainer'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_hours_container, "field 'mTemperatureAndTimeApplianceHoursContainer'");
    target.mTemperatureAndTimeApplianceHoursContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_minutes_container, "field 'mTemperatureAndTimeApplianceMinutesContainer'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_minutes_container, "field 'mTemperatureAndTimeApplianceMinutesContainer'");
    target.mTemperatureAndTimeApplianceMinutesContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_container, "field 'mTemperatureAndTimeApplianceTemperatureContainer'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_container, "field 'mTemperatureAndTimeApplianceTemperatureContainer'");
    target.mTemperatureAndTimeApplianceTemperatureContainer = (LinearLayout) view;
    // The cavity setup shows or hides the remote start icon from the oven's remote control flag
    // for that cavity.
    view = finder.findRequiredView(source, R.id.info_layout_images_remote_start_imageview, "field 'mImageRemoteStartImageView'");
    view = finder.castView(view, R.id.info_layout_images_remote_start_imageview, "field 'mImageRemoteStartImageView'");
    target.mImageRemoteStartImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.info_layout_images_kitchen_timer_imageview, "field 'mImageKitchenTimerImageView'");
    view = finder.castView(view, R.id.info_layout_images_kitchen_timer_imageview, "field 'mImageKitchenTimerImageView'");
    target.mImageKitchenTimerImageView = (ImageView) view;
    // This status line carries the preheating or cycle state text. It is the one view that the
    // running display makes invisible rather than gone, so its space is kept.
    view = finder.findRequiredView(source, R.id.info_layout_oven_status_state_text_view, "field 'mOvenStatusState'");
    view = finder.castView(view, R.id.info_layout_oven_status_state_text_view, "field 'mOvenStatusState'");
    target.mOvenStatusState = (TextView) view;
    // There is no castView step here because the field is declared as a plain View, so any widget
    // class at this id is accepted.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_delayed_layout, "field 'mTemperatureAndTimeApplianceDelayedContainer'");
    target.mTemperatureAndTimeApplianceDelayedContainer = view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view, "field 'mTemperatureAndTimeApplianceDelayTime'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view, "field 'mTemperatureAndTimeApplianceDelayTime'");
    target.mTemperatureAndTimeApplianceDelayTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_delay_cycle_name_text_view, "field 'mTemperatureAndTimeApplianceDelayCycleName'");
    view = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_delay_cycle_name_text_view, "field 'mTemperatureAndTimeApplianceDelayCycleName'");
    target.mTemperatureAndTimeApplianceDelayCycleName = (TextView) view;
    // This button is the only view TemperatureAndTimeInfoView registers a click listener on, and
    // its id is what onClick compares against.
    view = finder.findRequiredView(source, R.id.cancel_delay_button, "field 'mCancelDelayButton'");
    view = finder.castView(view, R.id.cancel_delay_button, "field 'mCancelDelayButton'");
    target.mCancelDelayButton = (Button) view;
    // Like the delayed layout, the set-on-display container is held as a plain View and only has
    // its visibility toggled.
    view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_set_on_display_layout, "field 'mSetOnDisplayContainer'");
    target.mSetOnDisplayContainer = view;
  }

  /**
   * Drops every reference taken by inject, in the same field order. After this, the view's display
   * methods would hit null fields until inject runs again.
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
    target.mTemperatureLabelTextView = null;
    target.mBakeTempertaureTextView = null;
    target.mYummlyStateParentLayout = null;
    target.mtimeInfoViewParentDetails = null;
    target.mTemperatureAndTimeApplianceRunningContainer = null;
    target.mTemperatureAndTimeApplianceContainer = null;
    target.mTemperatureAndTimeApplianceHoursContainer = null;
    target.mTemperatureAndTimeApplianceMinutesContainer = null;
    target.mTemperatureAndTimeApplianceTemperatureContainer = null;
    target.mImageRemoteStartImageView = null;
    target.mImageKitchenTimerImageView = null;
    target.mOvenStatusState = null;
    target.mTemperatureAndTimeApplianceDelayedContainer = null;
    target.mTemperatureAndTimeApplianceDelayTime = null;
    target.mTemperatureAndTimeApplianceDelayCycleName = null;
    target.mCancelDelayButton = null;
    target.mSetOnDisplayContainer = null;
  }
}
