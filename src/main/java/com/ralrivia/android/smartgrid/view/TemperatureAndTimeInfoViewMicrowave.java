/*
 * Shows a microwave's live status in one compound view: icon, state line, cycle or favorite name,
 * temperature and power readings, and an hours/minutes/seconds countdown. init inflates the
 * layout, binds the views, injects the store and registers for bus events; after that,
 * setAppliance is called with each new Microwave snapshot. setAppliance decides whether the
 * snapshot is offline, idle or running, then picks one of the exclusive panels through the show
 * helpers, with running filling the detailed readings. The favorite-name line is chosen by the
 * Mwo_CustomCycleSetId attribute and is also updated by the two onEvent handlers. Those handlers
 * reuse the microwave field and two static name fields that are shared by every instance.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAndTimeAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.cook.LastRunningCycleDTO;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.Period;
import org.json.JSONException;

public class TemperatureAndTimeInfoViewMicrowave extends ApplianceInfoView implements
        View.OnClickListener {
    /**
     * The store is filled by InjectionUtils during init. It is null before init has run, and here
     * it is only used to request the last recipe to cook.
     */
    @Inject
    protected MercuryStore mMercuryStore;
    /**
     * Icon of appliance
     */
    @InjectView(R.id.info_layout_images_appliance_icon_imageview)
    protected ImageView mApplianceIconImageView;

    /**
     * The constructor's context is kept for string lookups in running and in
     * getCurrentRunningCycleName.
     */
    private Context context;

    /**
     * Temperature/max Power Level label
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view)
    protected TextView mTemperatureLabelTextView;

    /**
     * Temperature
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view)
    protected TextView mBakeTempertaureTextView;
    /**
     * State
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_text_view)
    protected TextView mStateTextView;

    /**
     * Favorite name
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_favorite_name)
    protected TextView mFavoriteNameTextView;

    /**
     * Oven Mode State
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_mode_text_view)
    protected TextView mOvenModeNameTextView;

    /**
     * Hours value
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_hour_text_view)
    protected TextView mTimerHoursValueTextView;

    /**
     * Hours label
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_hour_label_text_view)
    protected TextView mTimerHoursLabelTextView;

    /**
     * Minutes value
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_minute_text_view)
    protected TextView mTimerMinutesValueTextView;

    /**
     * Minutes label
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_minute_label_text_view)
    protected TextView mTimerMinutesLabelTextView;

    /**
     * seconds value
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_seconds_text_view)
    protected TextView mTimerSecondsValueTextView;

    /**
     * seconds label
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_seconds_label_text_view)
    protected TextView mTimerSecondsLabelTextView;

    /**
     * Container of temperature and time appliance
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_container)
    protected LinearLayout mTemperatureAndTimeApplianceContainer;

    /**
     * Temperature Linear layout
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_container)
    protected LinearLayout mTemperatureLinearLayout_base_container;

    /**
     * Temperature Linear layout
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_container_1)
    protected LinearLayout mTemperatureLinearLayout_2;

    /**
     * Temperature/max Power Level label
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_1)
    protected TextView mTemperatureLabelTextView_1;

    /**
     * Value shown in the power-level column of the two-column row, written as the level followed
     * by a percent sign.
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_1)
    protected TextView mBakeTempertaureTextView_1;
    /**
     * Temperature/max Power Level label
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_2)
    protected TextView mTemperatureLabelTextView_2;

    /**
     * Value shown in the temperature column of the two-column row, using the same
     * target-or-current choice as the single row.
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_2)
    protected TextView mBakeTempertaureTextView_2;

    /**
     * Container of the running state
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_running_layout)
    protected RelativeLayout mTemperatureAndTimeApplianceRunningContainer;

    /**
     * Container of hours
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_hours_container)
    protected LinearLayout mTemperatureAndTimeApplianceHoursContainer;

    /**
     * Container of minutes
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_minutes_container)
    protected LinearLayout mTemperatureAndTimeApplianceMinutesContainer;

    /**
     * Container of seconds
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_seconds_container)
    protected LinearLayout mTemperatureAndTimeApplianceSecondsContainer;

    /**
     * Oven status state tv
     */
    @InjectView(R.id.info_layout_oven_status_state_text_view)
    protected TextView mOvenStatusState;

    /**
     * Title of the instruction-sent panel, set to the instruction_sent string.
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_instruction_title_text)
    protected TextView mOvenInstructionStateTitle;

    /**
     * Tip line of the instruction-sent panel, set to the instruction_sent_tip string.
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_instruction_tip_text)
    protected TextView mOvenInstructionStateTip;

    /**
     * Container of the instruction sent state
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_sent_instructions)
    protected LinearLayout mTemperatureAndTimeApplianceSentInstruction;

    /**
     * The delayed-start panel. The show helpers hide it whenever they switch to another panel.
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_delayed_layout)
    protected View mTemperatureAndTimeApplianceDelayedContainer;

    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view)
    protected TextView mTemperatureAndTimeApplianceDelayTime;

    @InjectView(R.id.cancel_delay_button)
    protected Button mCancelDelayButton;

    /**
     * The remote-start icon is shown when remote control is enabled in the snapshot and hidden
     * otherwise, in every branch that touches it.
     */
    @InjectView(R.id.info_layout_images_remote_start_imageview)
    protected ImageView mImageRemoteStartImageView;

    /*
     * Kitchen Timer
     */
    @InjectView(R.id.info_layout_images_kitchen_timer_imageview)
    protected ImageView mImageKitchenTimerImageView;

    /*
     * Cavity Light status
     */
    @InjectView(R.id.info_layout_images_microwave_cavity_light_status)
    protected ImageView mImageCavityLightImageView;

    /**
     * Id of the last snapshot passed to setAppliance.
     */
    private int mApplianceId;
    /**
     * Receives cancelDelay when the cancel button is tapped. It may be null, in which case a tap
     * does nothing.
     */
    private DelayListener mDelayListener;

    /**
     * Static, so it is shared across instances. Only onEvent(LastRunningCycleDTO) writes it, for
     * custom cycle id 1, and setFavoriteName displays it. It stays null until that event has
     * arrived.
     */
    private static String mScanTCookRecepeName;
    /**
     * Static and shared across instances. It is cleared on offline and idle snapshots and set from
     * a string event or from a matching user-preference favorite.
     */
    private static String mMicrowaveFavoriteName;

    /**
     * The last snapshot passed to setAppliance. The onEvent paths that read the custom cycle id
     * dereference it, so those paths need setAppliance to have run first.
     */
    private Microwave microwave = null;

    /**
     * Delegates with null attributes, so the view uses no XML attributes when built in code.
     */
    public TemperatureAndTimeInfoViewMicrowave(Context context) {
        this(context, null);
    }

    /**
     * The context is stored only after the superclass constructor returns. init therefore reaches
     * resources through getContext rather than this field.
     */
    public TemperatureAndTimeInfoViewMicrowave(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The order matters. The layout must be inflated into this view before ButterKnife can find
     * its children, and binding must come before the label setup and listener registration, which
     * dereference bound fields.
     */
    @Override
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.info_layout_microwave_appliance, this);
        ButterKnife.inject(this, this);
        // Fills mMercuryStore through the members-injection binding. That binding also injects the
        // members of ApplianceInfoView after this class's own field.
        InjectionUtils.injectClass(getContext(), this);

        // Registers this view on the event bus so the two onEvent methods receive events.
        EventBusHelper.registerSubscriber(this);

        // These are initial labels only. running later replaces them with plural forms chosen by
        // the countdown values.
        mTimerHoursLabelTextView.setText(R.string.hour);
        mTimerMinutesLabelTextView.setText(R.string.minute);
        // Registers this view as the cancel button's click listener through the instrumentation
        // helper. onClick then dispatches on the view id.
        InstrumentationCallbacks.setOnClickListenerCalled(mCancelDelayButton, this);
    }

    public DelayListener getDelayListener() {
        return mDelayListener;
    }

    public void setDelayListener(DelayListener mDelayListener) {
        this.mDelayListener = mDelayListener;
    }

    /**
     * The cast runs outside the try, so an appliance that is not a Microwave throws
     * ClassCastException to the caller. Failures inside the try are only printed, which can leave
     * the views partly updated.
     */
    @Override
    public void setAppliance(Appliance appliance) {
        microwave = (Microwave) appliance;
        try {
            mApplianceId = microwave.getId();

            /**
             * Set Microwave Icon
             */
            mApplianceIconImageView.setBackgroundResource(microwave.getIconLargeResId());

            setTemperatureUnits(microwave.getTemperatureUnits());

            // Check if appliance is online, because if it is not, there is no state to set
            if (appliance.isOnline()) {
                // Look for idle state first
                if (microwave.isApplianceIdleMicrowave()) {
                    // The derived state is written back onto the snapshot. The switch below reads
                    // it, and so does the isRunning test inside running.
                    microwave.setIdle();
                } else {
                    microwave.setRunning();
                }
            } else {
                // An offline appliance gets no idle or running check, because it reports no state.
                appliance.setOffline();
            }

            // Update the views based on state
            switch (microwave.getState()) {
                // The offline text replaces every panel. The cavity-light icon is hidden only when
                // its status is false; otherwise it keeps whatever visibility an earlier snapshot
                // gave it.
                case OFFLINE:
                    mMicrowaveFavoriteName = null;

                    showOfflineView();

                    if(microwave.isMHCOvenRemoteControlEnabled())
                    {
                        mImageRemoteStartImageView.setVisibility(View.VISIBLE);
                    }else {
                        mImageRemoteStartImageView.setVisibility(View.GONE);
                    }

                    if(microwave != null && !microwave.getMHCCavityLightStatus())
                    {
                        mImageCavityLightImageView.setVisibility(View.GONE);
                    }

                    break;
                // An idle snapshot can still show activity. When the mode status is not idle, a
                // PreheatingOven operation state is drawn as running, SetOnDisplay or Programming
                // as instruction sent, and anything else as idle.
                case IDLE:
                    mMicrowaveFavoriteName = null;

                    /*
                     * Remote start status
                     */
                    if(microwave.isMHCOvenRemoteControlEnabled())
                    {
                        mImageRemoteStartImageView.setVisibility(View.VISIBLE);
                    }else
                    {
                        mImageRemoteStartImageView.setVisibility(View.GONE);
                    }

                    if(microwave.getMHCModeStatusIdle())
                        showIdleView();
                    else
                    {
                        mImageCavityLightImageView.setVisibility(View.VISIBLE);
                        // For example, mode status not idle with operation state PreheatingOven
                        // goes to running, which shows the preheating label and the countdown.
                        if(microwave.getMHCOperationStatusState() != null && microwave.getMHCOperationStatusState().equals("PreheatingOven"))
                        {
                            running(microwave);
                        }
                        else if(microwave.getMHCOperationStatusState() != null && microwave.getMHCOvenSetOperations() != null && (microwave.getMHCOvenSetOperations().equals("SetOnDisplay") || microwave.getMHCOperationStatusState().equals("Programming")))
                        {
                            // Both strings must be non-null to reach this line, even when only the
                            // Programming state matters.
                            showInstructionSentView();
                        }
                        else
                            showIdleView();
                    }
                    break;
                // The snapshot was marked running above because it was online and not idle.
                case RUNNING:
                    if (microwave != null) {
                        running(microwave);
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the running panel in this order: favorite name, mode name, temperature and power rows,
     * status line, then countdown. It returns early into the instruction-sent view for Programming
     * or SetOnDisplay, and into the idle view for an idle mode, a missing cycle name, or the
     * Idle/Off case below.
     */
    private void running(Microwave microwave)
    {
        // The favorite name is set before any early return, so it is updated even when the
        // instruction-sent or idle view ends up showing.
        setFavoriteName(microwave);

        // Both temperature rows start hidden. At most one of the three power and temperature
        // branches below makes one visible again.
        mTemperatureLinearLayout_base_container.setVisibility(View.GONE);
        mTemperatureLinearLayout_2.setVisibility(View.GONE);

        if(microwave.isMHCOvenRemoteControlEnabled())
        {
            mImageRemoteStartImageView.setVisibility(View.VISIBLE);
        }else {
            mImageRemoteStartImageView.setVisibility(View.GONE);
        }

        if (!(microwave.getMHCModeStatusIdle())
                && microwave.getMhcCycleDisplayName()!=null) {

            // Both instruction-sent checks apply only when isMicrowave accepts the snapshot's
            // model key.
            if(microwave.isMicrowave(microwave.getDateModelKey())
                    && microwave.getMHCOperationStatusState()!=null&&microwave.getMHCOperationStatusState().equals("Programming"))
            {
                showInstructionSentView();
                return;
            }
            else if(microwave.isMicrowave(microwave.getDateModelKey())
                    && microwave.getMHCOvenSetOperations()!=null&&microwave.getMHCOvenSetOperations().equals("SetOnDisplay"))
            {
                showInstructionSentView();
                return;
            }

            // Looks up a translated mode name by appending the cycle display name to the key
            // prefix. The raw display name is the default when no translation exists.
            String modeName = microwave
                    .getTranslation(
                            "MwoMwo_OperationStatusCookTimeState.Values."
                                    + microwave.getMhcCycleDisplayName(),
                            microwave.getMhcCycleDisplayName());

            // Goes idle only when the mode name is Idle, the operation state is Off and the
            // running-cycle list has at least one entry. One of the three conditions on the left
            // must also hold.
            if((modeName==null ||!microwave.isRunning()||microwave.getMhcCycleDisplayName()==null)&&(modeName
                    .equalsIgnoreCase("Idle")
                    && microwave.getMHCOperationStatusState()
                    .equals("Off") && microwave
                    .getMicrowaveRunningCycleDisplayName().size() > 0)) {
                showIdleView();
                return;
            }

            // An empty translation falls back to the oven cycle display name derived from the
            // snapshot.
            if (!TextUtils.isEmpty(modeName)) {
                mOvenModeNameTextView.setText(modeName);

            } else {
                mOvenModeNameTextView.setText(microwave
                        .getOvenCycleDisplayName(context));
            }

            // Both values start as system values. They are converted to display units only inside
            // the positive-reading block below.
            int targetTemperature;
            int displayTemperatureF = microwave
                    .getDisplayTemperatureMicrowave();

            int targetPowerLevel = microwave.getMHCOvenTargetPowerLevel();

            targetTemperature = microwave.getMHCOvenTargetTemperature();

            String degreesFString = "";
            String degreesTString = "";

            // Both the reading and the target are converted with one unit: Fahrenheit when the set
            // units read DegreesF ignoring case, and Celsius otherwise, including when the units
            // are null.
            if (displayTemperatureF > 0) {
                String tempUnit = microwave.getOvenDisplaySetTempUnits();

                if (displayTemperatureF >= 0) {
                    if (tempUnit != null
                            && tempUnit
                            .equalsIgnoreCase("DegreesF")) {
                        displayTemperatureF = TemperatureAppliance
                                .getDisplayTempFromSystemTemp(
                                        TemperatureAppliance.TemperatureUnit.FAHRENHEIT,
                                        displayTemperatureF);
                        targetTemperature = TemperatureAppliance
                                .getDisplayTempFromSystemTemp(
                                        TemperatureAppliance.TemperatureUnit.FAHRENHEIT,
                                        targetTemperature);

                    } else {
                        displayTemperatureF = TemperatureAppliance
                                .getDisplayTempFromSystemTemp(
                                        TemperatureAppliance.TemperatureUnit.CELSIUS,
                                        displayTemperatureF);
                        targetTemperature = TemperatureAppliance
                                .getDisplayTempFromSystemTemp(
                                        TemperatureAppliance.TemperatureUnit.CELSIUS,
                                        targetTemperature);
                    }

                }

                // Each string stays empty unless its converted value is positive. The target
                // string uses the value after WCloudUtils.getRoundOfFifth.
                if (displayTemperatureF > 0) {
                    degreesFString = getResources()
                            .getString(R.string.degrees_format, displayTemperatureF);
                }
                if (targetTemperature > 0) {
                    degreesTString = getResources()
                            .getString(R.string.degrees_format, WCloudUtils.getRoundOfFifth(targetTemperature));
                }
            }

            // The first of three exclusive cases covers a temperature reading without a power
            // level, which fills the single row with the temperature title.
            if ((displayTemperatureF != 0) && (targetPowerLevel == 0)) {

                mTemperatureLinearLayout_base_container.setVisibility(View.VISIBLE);
                mTemperatureLinearLayout_2.setVisibility(View.GONE);

                if (displayTemperatureF != 0) {
                    mTemperatureLabelTextView
                            .setText(getResources().getString(R.string.temperature_title));

                    // Shows the target once the reading has reached or passed it, and the current
                    // reading otherwise. For example, a reading of 300 with a target of 350 shows
                    // 300.
                    if (displayTemperatureF >= targetTemperature) {
                        mBakeTempertaureTextView.setText(degreesTString);
                    } else {
                        mBakeTempertaureTextView.setText(degreesFString);
                    }
                }

            }

            // A power level without a temperature reading reuses the single row. A level of 80
            // shows the power-level title and 80%.
            if ((targetPowerLevel != 0) && (displayTemperatureF == 0)) {
                mTemperatureLinearLayout_base_container.setVisibility(View.VISIBLE);
                mTemperatureLinearLayout_2.setVisibility(View.GONE);

                if (targetPowerLevel != 0) {
                    if (targetPowerLevel >= 0) {
                        degreesFString = targetPowerLevel + "%";
                    } else {
                        degreesFString = targetPowerLevel + "%";
                    }

                    mTemperatureLabelTextView
                            .setText(R.string.power_level_title);
                    mBakeTempertaureTextView.setText(degreesFString);

                }

            }
            // When both values are nonzero, the single row is hidden and the two-column row shows
            // the power level and the temperature side by side.
            if ((targetPowerLevel != 0) && (displayTemperatureF != 0)) {
                mTemperatureLinearLayout_base_container.setVisibility(View.GONE);
                mTemperatureLinearLayout_2.setVisibility(View.VISIBLE);
                if (targetPowerLevel != 0) {
                    mTemperatureLabelTextView_1
                            .setText(R.string.power_level_title);
                    mBakeTempertaureTextView_1.setText(targetPowerLevel + "%");

                }

                if (displayTemperatureF != 0) {
                    mTemperatureLabelTextView_2
                            .setText(getResources().getString(R.string.temperature_title));

                    if (displayTemperatureF >= targetTemperature) {
                        mBakeTempertaureTextView_2.setText(degreesTString);
                    } else {
                        mBakeTempertaureTextView_2.setText(degreesFString);
                    }
                }

            }

            // The status line is filled only while the mode is not idle. The label key is built
            // from the cycle state and defaults to the raw state text.
            if (!microwave.getMHCModeStatusIdle()) {
                String state = microwave.getMhcCycleData(microwave);

                String label = WCloudUtils.getCMSValueFromKey(getContext(),microwave.getDateModelKey(),"Mwo_OperationStatusCookTimeState.EnumValues."+state+".Label", state);

                // The cycle state Idle falls back to the operation state, with a label looked up
                // under the operation-state enum key.
                if (state.equals("Idle")) {
                    state = microwave.getMHCOperationStatusState();
                    label =  WCloudUtils.getCMSValueFromKey(getContext(),microwave.getDateModelKey(),"Mwo_OperationStatusState.EnumValues."+state+".Label", state);
                }

                label = WCloudUtils.getDisplayString(label);

                // Programming leaves the status line untouched and also skips the countdown,
                // because the method returns here.
                if(state.equals("Programming"))
                {
                    showInstructionSentView();
                    return;
                }else if(state.equals("PreheatingOven"))
                {
                    // The preheating label gets " to " plus the converted target when a target is
                    // set. For example, the label and a target that converts to 350 produce the
                    // label, then " to ", then 350 in degrees_format.
                    String preHeatingLabel = WCloudUtils.getCMSValueFromKey(getContext(),microwave.getDateModelKey(),"Mwo_OperationStatusState.EnumValues."+state+".Label", state);
                    if(microwave.getMHCOvenTargetTemperature()!=0)
                    {
                        mOvenStatusState.setVisibility(View.VISIBLE);
                        mOvenStatusState.setText(preHeatingLabel+" to "+getConvertedTemperature(microwave.getMHCOvenTargetTemperature(), microwave.getOvenDisplaySetTempUnits()));
                    }else
                    {
                        mOvenStatusState.setVisibility(View.VISIBLE);
                        mOvenStatusState.setText(preHeatingLabel);
                    }
                }else
                {
                    mOvenStatusState.setVisibility(View.VISIBLE);
                    mOvenStatusState.setText(label);
                }
            }

            // secondsRemaining * 1000 is int arithmetic, so it stays exact only up to 2,147,483
            // seconds.
            int secondsRemaining = microwave
                    .getMicrowaveOvenTimeRemainingOnCycle();
            showRunningView();
            // Period from milliseconds fills only hours, minutes and seconds, so hours can exceed
            // 23. For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds.
            Period timeRemaining = new Period(secondsRemaining * 1000);

            int hours = timeRemaining.getHours();
            int minutes = timeRemaining.getMinutes();
            int seconds = timeRemaining.getSeconds();
            mTimerHoursValueTextView.setText(Integer.toString(hours));
            mTimerMinutesValueTextView.setText(Integer.toString(minutes));
            mTimerSecondsValueTextView.setText(Integer.toString(seconds));

            // Each label's plural form is chosen by its own count, so 1 and 2 can pick different
            // strings.
            mTimerHoursLabelTextView.setText(getResources().getQuantityString(
                    R.plurals.hours, hours));
            mTimerMinutesLabelTextView.setText(getResources().getQuantityString(
                    R.plurals.minutes, minutes));
            mTimerSecondsLabelTextView.setText(getResources().getQuantityString(
                    R.plurals.seconds, seconds));

            // With hours, only hours and minutes show, so 3725 seconds shows 1 and 2. Without
            // hours, minutes and seconds show, so 125 seconds shows 2 and 5.
            if (hours != 0) {
                mTimerHoursLabelTextView.setVisibility(View.VISIBLE);
                mTimerHoursValueTextView.setVisibility(View.VISIBLE);
                mTimerMinutesValueTextView.setVisibility(View.VISIBLE);
                mTimerMinutesLabelTextView.setVisibility(View.VISIBLE);
                mTimerSecondsValueTextView.setVisibility(View.GONE);
                mTimerSecondsLabelTextView.setVisibility(View.GONE);
                mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.VISIBLE);
                mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.VISIBLE);
                mTemperatureAndTimeApplianceSecondsContainer.setVisibility(View.GONE);
            } else {
                mTimerHoursLabelTextView.setVisibility(View.GONE);
                mTimerHoursValueTextView.setVisibility(View.GONE);
                mTimerMinutesValueTextView.setVisibility(View.VISIBLE);
                mTimerMinutesLabelTextView.setVisibility(View.VISIBLE);
                mTimerSecondsValueTextView.setVisibility(View.VISIBLE);
                mTimerSecondsLabelTextView.setVisibility(View.VISIBLE);
                mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.GONE);
                mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.VISIBLE);
                mTemperatureAndTimeApplianceSecondsContainer.setVisibility(View.VISIBLE);
            }

            // When both readings are zero, INVISIBLE keeps the row's space in the layout while
            // hiding its contents.
            if (microwave.getDisplayTemperatureMicrowave() == 0 && microwave.getMHCOvenTargetPowerLevel() == 0) {
                mTemperatureLinearLayout_base_container.setVisibility(View.INVISIBLE);
            }

        } else {
            // Reached when the mode status is idle or no cycle display name exists.
            showIdleView();
        }
    }
    /**
     * Runs only when the custom cycle id is above 1. It takes the first favorite cycle whose key
     * equals UserPreference ignoring case, stores its display name in the static field and shows
     * it in place of the mode name. With no match, the favorite line is shown with null text.
     */
    private void setWcloudFavName(Microwave microwave){
        String favName = null;
        if (microwave.getEntityAttributeInteger1(null, "Mwo_CustomCycleSetId",
                null) >1) {
            /*
             * wcloud favorites
             */
            for (int i = 0; i < microwave.getFavCycles().size(); i++) {
                if (microwave.getFavCycles().get(i) != null
                        && microwave.getFavCycles().get(i) != null
                        && "UserPreference".equalsIgnoreCase(microwave.getFavCycles().get(i)
                        .getCycleKey())) {
                    try {
                        favName = WCloudUtils.getDisplayString(microwave
                                .getFavCycles().get(i).getmCycleName());
                        mMicrowaveFavoriteName = favName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The loop stops at the first match, so later UserPreference entries are
                    // ignored.
                    break;
                }
            }
            mFavoriteNameTextView.setVisibility(View.VISIBLE);
            mOvenModeNameTextView.setVisibility(View.GONE);
            mFavoriteNameTextView.setText(favName);
        }
    }
    /**
     * Chooses the favorite-name source by custom cycle id: above 1 uses cloud favorites, 1 uses
     * the scan-and-cook recipe, and 0 uses the running-cycle name. Any negative id leaves both
     * name views as they were.
     */
    private void setFavoriteName(Microwave microwave) {
        try {
            String favName;
            int customCycId = microwave.getEntityAttributeInteger(null,
                    "Mwo_CustomCycleSetId", 0);

            if (customCycId > 1) {
                setWcloudFavName(microwave);

            } else if (customCycId == 1) {
                /**
                 * Scan N Cook Favorites
                 */
                mMercuryStore.getLastRecipeToCook(microwave.getSaid(), "Mwo");
                mFavoriteNameTextView.setVisibility(View.VISIBLE);
                mOvenModeNameTextView.setVisibility(View.GONE);
                mFavoriteNameTextView.setText(mScanTCookRecepeName);


            } else if (customCycId == 0) {
                // The name comes from the running-cycle list through getCurrentRunningCycleName,
                // falling back to the appliance name.
                favName = getCurrentRunningCycleName(microwave);
                mFavoriteNameTextView.setVisibility(View.VISIBLE);
                mOvenModeNameTextView.setVisibility(View.GONE);
                mFavoriteNameTextView.setText(favName);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Subscribe For the Current Cycle(MHC).
    public void onEvent(String lastSelectedCycleName) {
        // A non-null cycle name replaces the favorite line directly. A null name falls back to the
        // user-preference favorite when the custom cycle id is above 1.
        if (lastSelectedCycleName != null) {

            mMicrowaveFavoriteName = WCloudUtils.getDisplayString(lastSelectedCycleName);
            mFavoriteNameTextView.setVisibility(View.VISIBLE);
            mOvenModeNameTextView.setVisibility(View.GONE);
            mFavoriteNameTextView.setText(mMicrowaveFavoriteName);
        } else {
            int customCycId = microwave.getEntityAttributeInteger1(null,
                    "Mwo_CustomCycleSetId", null);

            if(customCycId > 1) {
                setWcloudFavName(microwave);
            }
        }
    }
    /**
     * For id 1, the recipe name is only stored, and it appears on the next setFavoriteName call.
     * For ids above 1, the cloud favorite is shown, and other ids change nothing.
     */
    public void onEvent(LastRunningCycleDTO lastRecipeCooked
    ) throws JSONException {
        if(lastRecipeCooked != null) {
            int customCycId = microwave.getEntityAttributeInteger1(null,
                    "Mwo_CustomCycleSetId", null);
            if (customCycId > 1) {
                setWcloudFavName(microwave);
            } else if (customCycId == 1) {
                mScanTCookRecepeName = WCloudUtils.getDisplayString(lastRecipeCooked.getName());

            }
        }else {
            int customCycId = microwave.getEntityAttributeInteger1(null,
                    "Mwo_CustomCycleSetId", null);

            if(customCycId > 1) {
                setWcloudFavName(microwave);
            }
        }
    }

    /*
     * Used for the preheating oven state
     */
    private String getConvertedTemperature(int targetTemperature, String tempUnit){

        // Converts a system temperature with DegreesF meaning Fahrenheit and anything else
        // Celsius, then formats it with degrees_format. A negative input skips conversion, and any
        // result of 0 or below, or an exception, returns an empty string.
        String degreeFString = "";
        try {
            if (targetTemperature >= 0) {
                if (tempUnit!= null
                        && tempUnit
                        .equalsIgnoreCase("DegreesF")) {

                    targetTemperature = TemperatureAppliance
                            .getDisplayTempFromSystemTemp(
                                    TemperatureAppliance.TemperatureUnit.FAHRENHEIT,
                                    targetTemperature);

                } else {

                    targetTemperature = TemperatureAppliance
                            .getDisplayTempFromSystemTemp(
                                    TemperatureAppliance.TemperatureUnit.CELSIUS,
                                    targetTemperature);
                }
            }


            if (targetTemperature > 0) {
                degreeFString = getResources()
                        .getString(R.string.degrees_format, targetTemperature);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return degreeFString;
    }

    /**
     * The appliance name is the default. The running-cycle list is read as a key followed by a
     * value: the value Manual gives the key's label with the mode_set text removed, and any other
     * value gives the key's enum label for it, defaulting to the value.
     */
    private String getCurrentRunningCycleName(Microwave microwave) {
        String cycleName = microwave.getName();
        try {
            List<String> description = microwave
                    .getMicrowaveRunningCycleDisplayName();
            if (description != null && !description.isEmpty()) {
                // A list with a single entry throws on get(1). The catch then keeps the appliance
                // name.
                if (description.get(1).equals("Manual")) {
                    cycleName = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), microwave.getDateModelKey(), description.get(0) + ".Label", description.get(0)));
                    cycleName = cycleName.replace(context.getString(R.string.mode_set), "");
                } else {
                    String element_0 = description.get(0);
                    String element_1 = description.get(1);
                    cycleName = WCloudUtils.getCMSValueFromKey(getContext(), microwave.getDateModelKey(), element_0 + ".EnumValues." + element_1 + ".Label", element_1);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every path passes through getDisplayString here, so the Manual branch applies it twice.
        return WCloudUtils.getDisplayString(cycleName);
    }

    private void setTemperatureUnits(TemperatureAndTimeAppliance.TemperatureUnit temperatureUnits) {
    }

    /**
     * Each of these helpers sets the delayed, running and instruction-sent panels together with
     * the state line, so one call fully replaces what the previous call displayed.
     */
    private void showDelayedView() {
        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.VISIBLE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.GONE);
        mStateTextView.setVisibility(View.GONE);
    }

    private void showRunningView() {
        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.VISIBLE);
        mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.GONE);
        mStateTextView.setVisibility(View.GONE);
    }

    private void hideRunningView() {
        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.GONE);
        mStateTextView.setVisibility(View.GONE);
    }

    /**
     * Idle and offline share the same layout and differ only in the state text.
     */
    private void showIdleView() {
        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.GONE);

        mStateTextView.setVisibility(View.VISIBLE);
        mStateTextView.setText(R.string.idle);
    }

    private void showOfflineView() {
        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.GONE);

        mStateTextView.setVisibility(View.VISIBLE);
        mStateTextView.setText(R.string.offline);
    }

    /**
     * The instruction-sent helper is the only one that writes the panel's title and tip. The other
     * helpers only hide the panel.
     */
    private void showInstructionSentView(){
        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
        mStateTextView.setVisibility(View.GONE);

        mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.VISIBLE);
        mOvenInstructionStateTitle.setText(R.string.instruction_sent);
        mOvenInstructionStateTip.setText(R.string.instruction_sent_tip);
    }

    /**
     * Returns true only when the appliance is online, no special mode is enabled and the
     * delay-start value is not the literal None. A null value counts as allowed.
     */
    public boolean isKitchenTimerEnabled(Microwave microwave){
        return microwave.isOnline() && !microwave.isSpecialModeEnabledOven() && !"None".equals(microwave.getDelayStartAllowed());
    }

    @Override
    public void onClick(View view) {
        // Only the cancel-delay button is handled, and taps from any other view are ignored.
        switch (view.getId()) {
            case R.id.cancel_delay_button:
                cancelDelay();
                break;
            default:
                break;
        }
    }

    /**
     * With no listener registered, a cancel tap has no effect.
     */
    private void cancelDelay() {
        // Notify the listener that the delay was cancelled
        if (mDelayListener != null) {
            mDelayListener.cancelDelay();
        }
    }

    /**
     * Callback for cancelling a delayed start.
     */
    public interface DelayListener {

        /**
         * Cancels the delayed start
         */
        void cancelDelay();
    }
}
