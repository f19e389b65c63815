/*
 * Binds thirty-seven widgets of TimeInfoViewCombo's layout to its fields using ButterKnife. inject
 * looks up each id inside source with findRequiredView, which fails with the quoted field
 * description when the id is missing, and then, for all but one field, castView converts the view
 * to the field's declared type. reset sets the same thirty-seven fields to null in the same order,
 * dropping the references that inject set. Adding, renaming or removing a bound widget means
 * changing inject, reset, the field's @InjectView id and the layout together. Otherwise inject
 * fails at runtime, or reset leaves a reference behind.
 */
package com.ralrivia.android.smartgrid.view;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class TimeInfoViewCombo$$ViewInjector<T extends TimeInfoViewCombo> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is independent of the others, so the order of these assignments changes
        // nothing; a failure on any one stops the remaining lookups.
        target.mStateTextView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_state_text_view, "field 'mStateTextView'"), R.id.info_layout_time_based_appliance_state_text_view, "field 'mStateTextView'");
        target.mStateCancelledTextView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_cancelled_text_view, "field 'mStateCancelledTextView'"), R.id.info_layout_cancelled_text_view, "field 'mStateCancelledTextView'");
        target.mRunningLayout = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_running_layout, "field 'mRunningLayout'"), R.id.info_layout_time_based_appliance_running_layout, "field 'mRunningLayout'");
        // This id and the remote-start id below are also used by the air-conditioner injector.
        // Lookups run only inside source, so the same id in different layouts resolves to
        // different views.
        target.mApplianceIconImageView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'"), R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
        // The trial-period status and the connected-subscription info are separate views with
        // separate ids.
        target.mApplianceTrialPeriodStatus = finder.castView(finder.findRequiredView(
                source, R.id.free_trial_period_status, "field 'mApplianceTrialPeriodStatus'"), R.id.free_trial_period_status, "field 'mApplianceTrialPeriodStatus'");
        target.mConnectedSubscriptionInfo = finder.castView(finder.findRequiredView(
                source, R.id.connected_subscription_info, "field 'mConnectedSubscriptionInfo'"), R.id.connected_subscription_info, "field 'mConnectedSubscriptionInfo'");
        target.mRemoteStartImageView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_images_remote_start_imageview, "field 'mRemoteStartImageView'"), R.id.info_layout_images_remote_start_imageview, "field 'mRemoteStartImageView'");
        // mRemoteEnabled uses the info_remote_enable_txt id, not the remote-start image id bound
        // just above; they are two different views.
        target.mRemoteEnabled = finder.castView(finder.findRequiredView(
                source, R.id.info_remote_enable_txt, "field 'mRemoteEnabled'"), R.id.info_remote_enable_txt, "field 'mRemoteEnabled'");
        target.mSmartGridImageView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_images_smartgrid_imageview, "field 'mSmartGridImageView'"), R.id.info_layout_images_smartgrid_imageview, "field 'mSmartGridImageView'");
        // The cycle and cycle2 text views use distinct ids, so each holds its own text.
        target.mCycleTextView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_cycle_text_view, "field 'mCycleTextView'"), R.id.info_layout_time_based_appliance_cycle_text_view, "field 'mCycleTextView'");
        target.mCycle2TextView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_cycle2_text_view, "field 'mCycle2TextView'"), R.id.info_layout_time_based_appliance_cycle2_text_view, "field 'mCycle2TextView'");
        target.mCycleStateTextView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_cycle_state_text_view, "field 'mCycleStateTextView'"), R.id.info_layout_time_based_appliance_cycle_state_text_view, "field 'mCycleStateTextView'");
        target.mLaundryReadyTextView = finder.castView(finder.findRequiredView(
                source, R.id.laundry_ready, "field 'mLaundryReadyTextView'"), R.id.laundry_ready, "field 'mLaundryReadyTextView'");
        // The only field assigned without castView: it receives the plain View returned by
        // findRequiredView, so its declared type must accept a View.
        target.mHoursContainer = finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_hours_container, "field 'mHoursContainer'");
        // Hours and minutes each get a value view and a label view, four lookups in all.
        target.mHoursTextView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_hour_text_view, "field 'mHoursTextView'"), R.id.info_layout_time_based_appliance_hour_text_view, "field 'mHoursTextView'");
        target.mHoursLabelTextView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_hour_label_text_view, "field 'mHoursLabelTextView'"), R.id.info_layout_time_based_appliance_hour_label_text_view, "field 'mHoursLabelTextView'");
        target.mMinutesTextView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_minute_text_view, "field 'mMinutesTextView'"), R.id.info_layout_time_based_appliance_minute_text_view, "field 'mMinutesTextView'");
        target.mMinutesLabelTextView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_minute_label_text_view, "field 'mMinutesLabelTextView'"), R.id.info_layout_time_based_appliance_minute_label_text_view, "field 'mMinutesLabelTextView'");
        // The time container and the segmented progress bar come after the hour and minute views.
        target.mTimeContainer = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_time_container, "field 'mTimeContainer'"), R.id.info_layout_time_based_appliance_time_container, "field 'mTimeContainer'");
        target.mSegmentedProgressBar = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_segmented_progress_bar, "field 'mSegmentedProgressBar'"), R.id.info_layout_time_based_appliance_segmented_progress_bar, "field 'mSegmentedProgressBar'");
        target.mCycleTypeTextView = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_cycle_type_text_view, "field 'mCycleTypeTextView'"), R.id.info_layout_time_based_appliance_cycle_type_text_view, "field 'mCycleTypeTextView'");
        // The delayed layout, the cancel-delay layout and its sub text are bound next; the cancel
        // button follows further down.
        target.mDelayedLayout = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_delayed_layout, "field 'mDelayedLayout'"), R.id.info_layout_time_based_appliance_delayed_layout, "field 'mDelayedLayout'");
        target.mCancelDelayedLayout = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_cancel_delayed, "field 'mCancelDelayedLayout'"), R.id.info_layout_time_based_appliance_cancel_delayed, "field 'mCancelDelayedLayout'");
        // This id ends in "_delaystatus_sub_text", while mDelayStatus below uses
        // "_delaystatus_sub_text_view". The two ids differ only by that suffix and name different
        // views.
        target.mCancelDelayedSubText = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_delaystatus_sub_text, "field 'mCancelDelayedSubText'"), R.id.info_layout_time_based_appliance_delaystatus_sub_text, "field 'mCancelDelayedSubText'");
        target.mRemoteStatusSubText = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_remote_status_sub_text_view, "field 'mRemoteStatusSubText'"), R.id.info_layout_time_based_appliance_remote_status_sub_text_view, "field 'mRemoteStatusSubText'");
        // Despite its field name, this binds the delaystatus text id; the remote-status sub text
        // is the field bound just before it.
        target.mNationalGridRemoteStatusText = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_delaystatus_text_view, "field 'mNationalGridRemoteStatusText'"), R.id.info_layout_time_based_appliance_delaystatus_text_view, "field 'mNationalGridRemoteStatusText'");
        // The cancel-delay button uses the id BtnCancelDelay, which does not follow the
        // info_layout naming used by most ids here.
        target.mCancelDelayedButton = finder.castView(finder.findRequiredView(
                source, R.id.BtnCancelDelay, "field 'mCancelDelayedButton'"), R.id.BtnCancelDelay, "field 'mCancelDelayedButton'");
        target.mDefaultLayout = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_default_layout, "field 'mDefaultLayout'"), R.id.info_layout_time_based_appliance_default_layout, "field 'mDefaultLayout'");
        target.mDelayStatus = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_delaystatus_sub_text_view, "field 'mDelayStatus'"), R.id.info_layout_time_based_appliance_delaystatus_sub_text_view, "field 'mDelayStatus'");
        target.mCollan = finder.castView(finder.findRequiredView(
                source, R.id.text_collan, "field 'mCollan'"), R.id.text_collan, "field 'mCollan'");
        // The instruction layout, its two text views and the opt-out button are bound in sequence.
        target.mInstructionLayout = finder.castView(finder.findRequiredView(
                source, R.id.instruction_layout, "field 'mInstructionLayout'"), R.id.instruction_layout, "field 'mInstructionLayout'");
        target.mInstructionSetText = finder.castView(finder.findRequiredView(
                source, R.id.instruction_set_text, "field 'mInstructionSetText'"), R.id.instruction_set_text, "field 'mInstructionSetText'");
        target.mInstructionSetTextDesc = finder.castView(finder.findRequiredView(
                source, R.id.instruction_set_text_desc, "field 'mInstructionSetTextDesc'"), R.id.instruction_set_text_desc, "field 'mInstructionSetTextDesc'");
        target.mOptOutBtn = finder.castView(finder.findRequiredView(
                source, R.id.optoutBtn, "field 'mOptOutBtn'"), R.id.optoutBtn, "field 'mOptOutBtn'");
        // The delay text layout and its time text view are separate from the delayed layout group
        // above.
        target.mDelayTextLayout = finder.castView(finder.findRequiredView(
                source, R.id.delay_text_layout, "field 'mDelayTextLayout'"), R.id.delay_text_layout, "field 'mDelayTextLayout'");
        target.mDelayTimeTextView = finder.castView(finder.findRequiredView(
                source, R.id.delay_time_text_view, "field 'mDelayTimeTextView'"), R.id.delay_time_text_view, "field 'mDelayTimeTextView'");
        // The field name ends in "Second" but the id ends in "_first", so search by id, not by
        // name, when matching the layout.
        target.mCycleStateTextViewSecond = finder.castView(finder.findRequiredView(
                source, R.id.info_layout_time_based_appliance_cycle_state_text_view_first, "field 'mCycleStateTextViewSecond'"), R.id.info_layout_time_based_appliance_cycle_state_text_view_first, "field 'mCycleStateTextViewSecond'");
    }

    @Override
    public void reset(T target) {
        // Only references are cleared; the views themselves and their state are left as they are.
        target.mStateTextView = null;
        target.mStateCancelledTextView = null;
        target.mRunningLayout = null;
        target.mApplianceIconImageView = null;
        target.mApplianceTrialPeriodStatus = null;
        target.mConnectedSubscriptionInfo = null;
        target.mRemoteStartImageView = null;
        target.mRemoteEnabled = null;
        target.mSmartGridImageView = null;
        target.mCycleTextView = null;
        target.mCycle2TextView = null;
        target.mCycleStateTextView = null;
        target.mLaundryReadyTextView = null;
        // The plain-View container is cleared like every other field.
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
        target.mDelayTextLayout = null;
        target.mDelayTimeTextView = null;
        // Last of the thirty-seven; a field added to inject without a matching line here keeps its
        // view reference after reset.
        target.mCycleStateTextViewSecond = null;
    }
}
