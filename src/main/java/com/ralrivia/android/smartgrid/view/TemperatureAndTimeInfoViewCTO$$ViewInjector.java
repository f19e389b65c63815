/*
 * Binds every view field of a TemperatureAndTimeInfoViewCTO to the child view with the matching
 * layout id, and clears those references again. inject goes through the ids one at a time. For
 * each, it asks the Butter Knife Finder for the view and casts it to the field's declared type.
 * reset sets each of the same fields back to null. The view's init calls ButterKnife.inject right
 * after inflating its layout. Every id listed here must therefore exist in that layout, or binding
 * stops with an error naming the field.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Typed on T, which is TemperatureAndTimeInfoViewCTO or a subclass, so subclasses that share these
 * fields reuse the same bindings.
 */
public class TemperatureAndTimeInfoViewCTO$$ViewInjector<T extends TemperatureAndTimeInfoViewCTO> implements ButterKnife.Injector<T> {

    /**
     * Runs the same two steps for each field. findRequiredView locates the view by id under source
     * and throws if no view has that id. castView then converts it to the field's type and fails
     * when the class does not match. The quoted text in each call names the field and only feeds
     * those error messages.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is stored in its field before the next
        // lookup overwrites it.
        View view;
        // Each lookup writes a different field, so their order does not change the result. The
        // first failing id stops all later fields from being bound.
        view = finder.findRequiredView(source, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
        target.mApplianceIconImageView = finder.castView(view, R.id.info_layout_images_appliance_icon_imageview, "field 'mApplianceIconImageView'");
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_text_view, "field 'mStateTextView'");
        target.mStateTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_text_view, "field 'mStateTextView'");
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_favorite_name, "field 'mFavoriteNameTextView'");
        target.mFavoriteNameTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_favorite_name, "field 'mFavoriteNameTextView'");
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_mode_text_view, "field 'mOvenModeNameTextView'");
        target.mOvenModeNameTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_mode_text_view, "field 'mOvenModeNameTextView'");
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
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view, "field 'mBakeTempertaureTextView'");
        target.mBakeTempertaureTextView = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view, "field 'mBakeTempertaureTextView'");
        // The running layout is shown or hidden as a block by the show-state helpers, while the
        // outer container is made visible in the preheating branches.
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_running_layout, "field 'mTemperatureAndTimeApplianceRunningContainer'");
        target.mTemperatureAndTimeApplianceRunningContainer = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_running_layout, "field 'mTemperatureAndTimeApplianceRunningContainer'");
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_container, "field 'mTemperatureAndTimeApplianceContainer'");
        target.mTemperatureAndTimeApplianceContainer = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_container, "field 'mTemperatureAndTimeApplianceContainer'");
        // The hours, minutes and seconds containers each wrap a value and a label text view. The
        // timer logic hides or shows the containers separately from the inner text views.
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_hours_container, "field 'mTemperatureAndTimeApplianceHoursContainer'");
        target.mTemperatureAndTimeApplianceHoursContainer = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_hours_container, "field 'mTemperatureAndTimeApplianceHoursContainer'");
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_minutes_container, "field 'mTemperatureAndTimeApplianceMinutesContainer'");
        target.mTemperatureAndTimeApplianceMinutesContainer = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_minutes_container, "field 'mTemperatureAndTimeApplianceMinutesContainer'");
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_seconds_container, "field 'mTemperatureAndTimeApplianceSecondsContainer'");
        target.mTemperatureAndTimeApplianceSecondsContainer = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_seconds_container, "field 'mTemperatureAndTimeApplianceSecondsContainer'");
        // The sent-instructions block holds the title and tip text views bound further down, which
        // showInstructionSentView fills.
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_sent_instructions, "field 'mTemperatureAndTimeApplianceSentInstruction'");
        target.mTemperatureAndTimeApplianceSentInstruction = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_sent_instructions, "field 'mTemperatureAndTimeApplianceSentInstruction'");
        // The four status icons come from a shared images section of the layout, so their ids use
        // the info_layout_images prefix instead of the temperature-and-time one.
        view = finder.findRequiredView(source, R.id.info_layout_images_remote_start_imageview, "field 'mImageRemoteStartImageView'");
        target.mImageRemoteStartImageView = finder.castView(view, R.id.info_layout_images_remote_start_imageview, "field 'mImageRemoteStartImageView'");
        view = finder.findRequiredView(source, R.id.info_layout_images_probe_imageview, "field 'mImageProbeImageView'");
        target.mImageProbeImageView = finder.castView(view, R.id.info_layout_images_probe_imageview, "field 'mImageProbeImageView'");
        view = finder.findRequiredView(source, R.id.info_layout_images_microwave_cavity_light_status, "field 'mImageCavityLightImageView'");
        target.mImageCavityLightImageView = finder.castView(view, R.id.info_layout_images_microwave_cavity_light_status, "field 'mImageCavityLightImageView'");
        view = finder.findRequiredView(source, R.id.info_layout_images_kitchen_timer_imageview, "field 'mImageKitchenTimerImageView'");
        target.mImageKitchenTimerImageView = finder.castView(view, R.id.info_layout_images_kitchen_timer_imageview, "field 'mImageKitchenTimerImageView'");
        // The status line and the two instruction texts are rewritten by the running and favorite
        // logic on each update.
        view = finder.findRequiredView(source, R.id.info_layout_oven_status_state_text_view, "field 'mOvenStatusState'");
        target.mOvenStatusState = finder.castView(view, R.id.info_layout_oven_status_state_text_view, "field 'mOvenStatusState'");
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_instruction_title_text, "field 'mOvenInstructionStateTitle'");
        target.mOvenInstructionStateTitle = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_instruction_title_text, "field 'mOvenInstructionStateTitle'");
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_state_instruction_tip_text, "field 'mOvenInstructionStateTip'");
        target.mOvenInstructionStateTip = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_state_instruction_tip_text, "field 'mOvenInstructionStateTip'");
        // The delayed layout's field is declared as a plain View, so the found view is assigned
        // directly without castView and any view type under that id is accepted.
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_delayed_layout, "field 'mTemperatureAndTimeApplianceDelayedContainer'");
        target.mTemperatureAndTimeApplianceDelayedContainer = view;
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view, "field 'mTemperatureAndTimeApplianceDelayTime'");
        target.mTemperatureAndTimeApplianceDelayTime = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view, "field 'mTemperatureAndTimeApplianceDelayTime'");
        // Last binding. showTemperatureView and hideTemperatureView switch this container between
        // VISIBLE and INVISIBLE.
        view = finder.findRequiredView(source, R.id.info_layout_temperature_and_time_based_appliance_temperature_container, "field 'mTemperatureAndTimeApplianceTemperatureContainer'");
        target.mTemperatureAndTimeApplianceTemperatureContainer = finder.castView(view, R.id.info_layout_temperature_and_time_based_appliance_temperature_container, "field 'mTemperatureAndTimeApplianceTemperatureContainer'");
    }

    /**
     * Clears every field set by inject, in the same order, so the view stops referencing the
     * inflated children. inject must run again before the view's code touches them.
     */
    @Override
    public void reset(T target) {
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
        target.mTemperatureAndTimeApplianceRunningContainer = null;
        target.mTemperatureAndTimeApplianceContainer = null;
        target.mTemperatureAndTimeApplianceHoursContainer = null;
        target.mTemperatureAndTimeApplianceMinutesContainer = null;
        target.mTemperatureAndTimeApplianceSecondsContainer = null;
        target.mTemperatureAndTimeApplianceSentInstruction = null;
        target.mImageRemoteStartImageView = null;
        target.mImageProbeImageView = null;
        target.mImageCavityLightImageView = null;
        target.mImageKitchenTimerImageView = null;
        target.mOvenStatusState = null;
        target.mOvenInstructionStateTitle = null;
        target.mOvenInstructionStateTip = null;
        // Reset like the others even though inject stored it without a cast.
        target.mTemperatureAndTimeApplianceDelayedContainer = null;
        target.mTemperatureAndTimeApplianceDelayTime = null;
        target.mTemperatureAndTimeApplianceTemperatureContainer = null;
    }
}
