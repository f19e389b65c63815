/*
 * Binds every view field of a TimeInfoView to the child view with the matching layout id, and
 * clears those fields again. inject runs the same two steps for each field: findRequiredView looks
 * the id up in source through the given finder, then castView converts the view to the field's
 * declared type before it is assigned on target. reset sets each of those fields back to null. The
 * quoted field name passed with each id is only used in the error message when a lookup or cast
 * fails.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Typed to TimeInfoView or a subclass. Because it sits in the same package, it can write the
 * protected fields directly.
 */
public class TimeInfoView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.TimeInfoView> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in field declaration order. The first required id that is missing, or is of the
   * wrong widget type, stops the method with ButterKnife's IllegalStateException, and the fields
   * after it are left unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView searches source for the id. In TimeInfoView.init, source and target are the
    // same view, so the ids must come from the layout inflated into it.
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_state_text_view, "field 'mStateTextView'");
    // castView checks the found view against the field's type, so a layout that uses a different
    // widget for this id fails here instead of at a later use.
    target.mStateTextView = finder.castView(view, R.id.info_layout_time_based_appliance_state_text_view, "field 'mStateTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_cancelled_text_view, "field 'mStateCancelledTextView'");
    target.mStateCancelledTextView = finder.castView(view, R.id.info_layout_cancelled_text_view, "field 'mStateCancelledTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_running_layout, "field 'mRunningLayout'");
    target.mRunningLayout = finder.castView(view, R.id.info_layout_time_based_appliance_running_layout, "field 'mRunningLayout'");
    view = finder.findRequiredView(source, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
    target.mApplianceIconImageView = finder.castView(view, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
    view = finder.findRequiredView(source, R.id.info_layout_images_remote_start_imageview, "field 'mRemoteStartImageView'");
    target.mRemoteStartImageView = finder.castView(view, R.id.info_layout_images_remote_start_imageview, "field 'mRemoteStartImageView'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_cycle_text_view, "field 'mCycleTextView'");
    target.mCycleTextView = finder.castView(view, R.id.info_layout_time_based_appliance_cycle_text_view, "field 'mCycleTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_cycle2_text_view, "field 'mCycle2TextView'");
    target.mCycle2TextView = finder.castView(view, R.id.info_layout_time_based_appliance_cycle2_text_view, "field 'mCycle2TextView'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_cycle_state_text_view, "field 'mCycleStateTextView'");
    target.mCycleStateTextView = finder.castView(view, R.id.info_layout_time_based_appliance_cycle_state_text_view, "field 'mCycleStateTextView'");
    // No cast is needed because mHoursContainer is declared as a plain View, so any widget with
    // this id is accepted.
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_hours_container, "field 'mHoursContainer'");
    target.mHoursContainer = view;
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_hour_text_view, "field 'mHoursTextView'");
    target.mHoursTextView = finder.castView(view, R.id.info_layout_time_based_appliance_hour_text_view, "field 'mHoursTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_hour_label_text_view, "field 'mHoursLabelTextView'");
    target.mHoursLabelTextView = finder.castView(view, R.id.info_layout_time_based_appliance_hour_label_text_view, "field 'mHoursLabelTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_minute_text_view, "field 'mMinutesTextView'");
    target.mMinutesTextView = finder.castView(view, R.id.info_layout_time_based_appliance_minute_text_view, "field 'mMinutesTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_minute_label_text_view, "field 'mMinutesLabelTextView'");
    target.mMinutesLabelTextView = finder.castView(view, R.id.info_layout_time_based_appliance_minute_label_text_view, "field 'mMinutesLabelTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_time_container, "field 'mTimeContainer'");
    target.mTimeContainer = finder.castView(view, R.id.info_layout_time_based_appliance_time_container, "field 'mTimeContainer'");
    // The custom progress bar is cast the same way as the framework widgets, because castView only
    // relies on the declared type of the field.
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_segmented_progress_bar, "field 'mSegmentedProgressBar'");
    target.mSegmentedProgressBar = finder.castView(view, R.id.info_layout_time_based_appliance_segmented_progress_bar, "field 'mSegmentedProgressBar'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_cycle_type_text_view, "field 'mCycleTypeTextView'");
    target.mCycleTypeTextView = finder.castView(view, R.id.info_layout_time_based_appliance_cycle_type_text_view, "field 'mCycleTypeTextView'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_delayed_layout, "field 'mDelayedLayout'");
    target.mDelayedLayout = finder.castView(view, R.id.info_layout_time_based_appliance_delayed_layout, "field 'mDelayedLayout'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_cancel_delayed, "field 'mCancelDelayedLayout'");
    target.mCancelDelayedLayout = finder.castView(view, R.id.info_layout_time_based_appliance_cancel_delayed, "field 'mCancelDelayedLayout'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_delaystatus_sub_text, "field 'mCancelDelayedSubText'");
    target.mCancelDelayedSubText = finder.castView(view, R.id.info_layout_time_based_appliance_delaystatus_sub_text, "field 'mCancelDelayedSubText'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_remote_status_sub_text_view, "field 'mRemoteStatusSubText'");
    target.mRemoteStatusSubText = finder.castView(view, R.id.info_layout_time_based_appliance_remote_status_sub_text_view, "field 'mRemoteStatusSubText'");
    // The id and the field name are worded differently. This pairing, not the names, decides which
    // view the field refers to.
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_delaystatus_text_view, "field 'mNationalGridRemoteStatusText'");
    target.mNationalGridRemoteStatusText = finder.castView(view, R.id.info_layout_time_based_appliance_delaystatus_text_view, "field 'mNationalGridRemoteStatusText'");
    // This id and optoutBtn below use a different naming style from the info_layout ids but are
    // looked up the same way. Both views must be Button instances, because their fields are typed
    // as Button.
    view = finder.findRequiredView(source, R.id.BtnCancelDelay, "field 'mCancelDelayedButton'");
    target.mCancelDelayedButton = finder.castView(view, R.id.BtnCancelDelay, "field 'mCancelDelayedButton'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_default_layout, "field 'mDefaultLayout'");
    target.mDefaultLayout = finder.castView(view, R.id.info_layout_time_based_appliance_default_layout, "field 'mDefaultLayout'");
    view = finder.findRequiredView(source, R.id.info_layout_time_based_appliance_delaystatus_sub_text_view, "field 'mDelayStatus'");
    target.mDelayStatus = finder.castView(view, R.id.info_layout_time_based_appliance_delaystatus_sub_text_view, "field 'mDelayStatus'");
    // mCollan is bound like the text fields. TimeInfoView.setCycleTypeText hides it in every
    // branch it handles.
    view = finder.findRequiredView(source, R.id.text_collan, "field 'mCollan'");
    target.mCollan = finder.castView(view, R.id.text_collan, "field 'mCollan'");
    view = finder.findRequiredView(source, R.id.instruction_layout, "field 'mInstructionLayout'");
    target.mInstructionLayout = finder.castView(view, R.id.instruction_layout, "field 'mInstructionLayout'");
    view = finder.findRequiredView(source, R.id.instruction_set_text, "field 'mInstructionSetText'");
    target.mInstructionSetText = finder.castView(view, R.id.instruction_set_text, "field 'mInstructionSetText'");
    view = finder.findRequiredView(source, R.id.instruction_set_text_desc, "field 'mInstructionSetTextDesc'");
    target.mInstructionSetTextDesc = finder.castView(view, R.id.instruction_set_text_desc, "field 'mInstructionSetTextDesc'");
    // This is the last binding. Once it returns, every field that reset clears has a value.
    view = finder.findRequiredView(source, R.id.optoutBtn, "field 'mOptOutBtn'");
    target.mOptOutBtn = finder.castView(view, R.id.optoutBtn, "field 'mOptOutBtn'");
  }

  /**
   * Clears the same fields that inject sets, in the same order. Only the field references change;
   * the views and their state are left as they are.
   */
  @Override public void reset(T target) {
    target.mStateTextView = null;
    target.mStateCancelledTextView = null;
    target.mRunningLayout = null;
    target.mApplianceIconImageView = null;
    target.mRemoteStartImageView = null;
    target.mCycleTextView = null;
    target.mCycle2TextView = null;
    target.mCycleStateTextView = null;
    target.mHoursContainer = null;
    target.mHoursTextView = null;
    target.mHoursLabelTextView = null;
    target.mMinutesTextView = null;
    target.mMinutesLabelTextView = null;
    target.mTimeContainer = null;
    target.mSegmentedProgressBar = null;
    target.mCycleTypeTextView = null;
    target.mDelayedLayout = null;
    target.mCancelDelayedLayout = null;
    target.mCancelDelayedSubText = null;
    target.mRemoteStatusSubText = null;
    target.mNationalGridRemoteStatusText = null;
    target.mCancelDelayedButton = null;
    target.mDefaultLayout = null;
    target.mDelayStatus = null;
    target.mCollan = null;
    target.mInstructionLayout = null;
    target.mInstructionSetText = null;
    target.mInstructionSetTextDesc = null;
    target.mOptOutBtn = null;
  }
}
