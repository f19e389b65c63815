/*
 * Renders the status card for a combined microwave-oven appliance. setAppliance casts the model to
 * Oven and picks an offline, idle, instruction-sent or running layout, and each of these switches
 * the same four panels: delayed, running, instruction-sent and state text. init must run first: it
 * inflates the layout, binds views through ButterKnife, injects mMercuryStore and subscribes the
 * view to the event bus. On the running path, running() fills the cycle or favorite name, a
 * temperature and/or power readout, and an hours/minutes/seconds countdown, using labels looked up
 * through WCloudUtils keys. The cached favorite name is shared between setFavoriteName and the
 * onEvent handlers, which refresh it when recipe or favorite data arrives, while cancel-delay taps
 * leave through the DelayListener callback.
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
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetFavSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAndTimeAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.cook.LastRunningCycleDTO;
import com.ralrivia.android.smartgrid.data.webservice.listener.LastRecipeFailureListener;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.Period;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the init step of ApplianceInfoView and handles clicks itself, for the cancel-delay
 * button only.
 */
public class TemperatureAndTimeInfoViewMinervaMicrowave extends ApplianceInfoView implements View.OnClickListener {

    @InjectView(R.id.info_layout_images_appliance_icon_imageview)
    protected ImageView mApplianceIconImageView;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_text_view)
    protected TextView mStateTextView;
    /**
     * Filled by Dagger member injection, not by ButterKnife; setFavoriteName uses it to request
     * the last recipe.
     */
    @Inject
    protected MercuryStore mMercuryStore;
    @InjectView(R.id.info_layout_temperature_and_time_based_favorite_name)
    protected TextView mFavoriteNameTextView;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_mode_text_view)
    protected TextView mOvenModeNameTextView;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_hour_text_view)
    protected TextView mTimerHoursValueTextView;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_hour_label_text_view)
    protected TextView mTimerHoursLabelTextView;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_minute_text_view)
    protected TextView mTimerMinutesValueTextView;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_minute_label_text_view)
    protected TextView mTimerMinutesLabelTextView;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_seconds_text_view)
    protected TextView mTimerSecondsValueTextView;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_seconds_label_text_view)
    protected TextView mTimerSecondsLabelTextView;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view)
    protected TextView mTemperatureLabelTextView;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view)
    protected TextView mBakeTempertaureTextView;
    /**
     * Single-readout container for temperature or power level alone. running() sets it INVISIBLE
     * to keep its space, VISIBLE for one reading, and GONE when there is nothing to show.
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_container)
    protected LinearLayout mTemperatureLinearLayout_base_container;

    /**
     * Dual-readout container, made visible only when both power and temperature are nonzero; slot
     * _1 holds power and slot _2 holds temperature.
     */
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_container_1)
    protected LinearLayout mTemperatureLinearLayout_2;

    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_1)
    protected TextView mTemperatureLabelTextView_1;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_1)
    protected TextView mBakeTempertaureTextView_1;

    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view_2)
    protected TextView mTemperatureLabelTextView_2;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view_2)
    protected TextView mBakeTempertaureTextView_2;


    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_running_layout)
    protected RelativeLayout mTemperatureAndTimeApplianceRunningContainer;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_container)
    protected LinearLayout mTemperatureAndTimeApplianceContainer;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_hours_container)
    protected LinearLayout mTemperatureAndTimeApplianceHoursContainer;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_minutes_container)
    protected LinearLayout mTemperatureAndTimeApplianceMinutesContainer;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_seconds_container)
    protected LinearLayout mTemperatureAndTimeApplianceSecondsContainer;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_sent_instructions)
    protected LinearLayout mTemperatureAndTimeApplianceSentInstruction;

    @InjectView(R.id.info_layout_images_remote_start_imageview)
    protected ImageView mImageRemoteStartImageView;
    @InjectView(R.id.info_layout_images_microwave_cavity_light_status)
    protected ImageView mImageCavityLightImageView;
    @InjectView(R.id.info_layout_images_kitchen_timer_imageview)
    protected ImageView mImageKitchenTimerImageView;

    @InjectView(R.id.info_layout_oven_status_state_text_view)
    protected TextView mOvenStatusState;

    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_instruction_title_text)
    protected TextView mOvenInstructionStateTitle;

    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_instruction_tip_text)
    protected TextView mOvenInstructionStateTip;

    /**
     * Kept from the constructor for the string lookup in getCurrentRunningCycleName.
     */
    private Context context;
    private int mApplianceId;
    /**
     * Last appliance passed to setAppliance, already cast to Oven. showIdleView and the
     * favorite-list event read it, so both rely on setAppliance having run.
     */
    private Oven mMinervaComboOven;
    /**
     * Each instance of this view keeps its own cached favorite name. It is cleared when
     * the appliance is idle, offline, or running a non-custom cycle. It is filled from the
     * last-recipe event or from the favorite cycle list.
     */
    private String mMicrowaveFavoriteName;

    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_delayed_layout)
    protected View mTemperatureAndTimeApplianceDelayedContainer;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view)
    protected TextView mTemperatureAndTimeApplianceDelayTime;
    @InjectView(R.id.cancel_delay_button)
    protected Button mCancelDelayButton;
    /**
     * Receives cancel-delay taps; it may stay null, in which case taps do nothing.
     */
    private DelayListener mDelayListener;

    @InjectView(R.id.cavity_detail_image)
    protected ImageView cavitydetailImage;

    /**
     * Delegates with null attributes, as when the view is created from code rather than from XML.
     */
    public TemperatureAndTimeInfoViewMinervaMicrowave(Context context) {
        this(context, null);
    }

    public TemperatureAndTimeInfoViewMinervaMicrowave(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void init() {
        // Inflates into this view, so the layout's children become this view's children and the
        // ButterKnife lookups that follow can find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.info_layout_minerva_microwave_appliance, this);
        // Must follow inflation, because binding looks up every required id and throws if one is
        // missing.
        ButterKnife.inject(this, this);
        InjectionUtils.injectClass(getContext(), this);

        // Subscribes this instance so the onEvent methods below receive bus messages.
        EventBusHelper.registerSubscriber(TemperatureAndTimeInfoViewMinervaMicrowave.this);

        // Singular defaults; running() replaces them with quantity strings sized to the current
        // countdown.
        mTimerHoursLabelTextView.setText(R.string.hour);
        mTimerMinutesLabelTextView.setText(R.string.minute);
        mTimerSecondsLabelTextView.setText(R.string.seconds);

        // Pairs mCancelDelayButton with this view's onClick, which checks the id and forwards the
        // tap to cancelDelay.
        InstrumentationCallbacks.setOnClickListenerCalled(mCancelDelayButton,this);
    }

    public DelayListener getDelayListener() {
        return mDelayListener;
    }

    public void setDelayListener(DelayListener mDelayListener) {
        this.mDelayListener = mDelayListener;
    }

    @Override
    public void setAppliance(Appliance appliance) {
        // Throws ClassCastException for any appliance that is not an Oven.
        mMinervaComboOven = (Oven) appliance;
        mApplianceId = mMinervaComboOven.getId();
        mApplianceIconImageView.setBackgroundResource(R.drawable.minerva_combo_microwave_cavity_overview);
        // The cavity detail image is made visible for every appliance passed in, whatever its
        // state.
        cavitydetailImage.setVisibility(View.VISIBLE);
        //temperature Units
        String mhcStatus = appliance.getMHCOperationStatusState();
        setTemperatureUnits(mMinervaComboOven.getTemperatureUnits());
        if (mMinervaComboOven.isOnline()) {
            // The idle path is taken when the idle flag is set, or when the status is a non-empty
            // substring of "Off", for example "Off" or "ff". Any other online status goes to
            // running().
            if (mMinervaComboOven.getMHCModeStatusIdle() || (!TextUtils.isEmpty(mhcStatus) && "Off".contains(mhcStatus))) {
                if (mMinervaComboOven.isMHCOvenRemoteControlEnabled()) {
                    mImageRemoteStartImageView.setVisibility(View.VISIBLE);
                } else {
                    mImageRemoteStartImageView.setVisibility(View.GONE);
                }
                // Clearing the cache makes setFavoriteName look the name up again the next time
                // the appliance runs.
                mMicrowaveFavoriteName = null;
                showIdleView();
            } else {
                if (mMinervaComboOven != null) {
                    running(mMinervaComboOven);
                }
            }
        } else {
            mMicrowaveFavoriteName = null;
            showOfflineView();
        }
    }

    private void setTemperatureUnits (TemperatureAndTimeAppliance.TemperatureUnit tempUnits) {
    }

    /**
     * Builds a display label from the running-cycle list, where entry 0 is a key and entry 1
     * decides the form. ["A","Manual"] looks up "A.Label" with default "A" and removes the
     * mode_set string from the result. ["A","B"] looks up "A.EnumValues.B.Label" with default "B".
     * A null or empty list leaves "My Appliance".
     */
    private String getCurrentRunningCycleName(Oven oven) {
        String cycleName = "My Appliance";

        try {
            List<String> runningValue = oven.getMicrowaveRunningCycleDisplayName();

            if (runningValue != null && !runningValue.isEmpty()) {
                if (runningValue.get(1).contains("Manual")) {
                    String key = runningValue.get(0) + ".Label";
                    cycleName = WCloudUtils.getCMSValueFromKey(getContext(), oven.getDateModelKey(), key, runningValue.get(0));
                    cycleName = cycleName.replace(context.getString(R.string.mode_set), "");

                } else {
                    String key=runningValue.get(0);
                    String mKey=runningValue.get(1);
                    cycleName = WCloudUtils.getCMSValueFromKey(getContext(), oven.getDateModelKey(), key
                            + ".EnumValues."+mKey+".Label", mKey);
                }
            }
        }
        catch(Exception e)
        {
            // Any failure, such as a one-entry list failing on get(1), is printed, and whatever
            // cycleName held at that point is returned.
            e.printStackTrace();
        }
        return cycleName;
    }

    /**
     * Each show/hide helper sets the delayed, running, instruction-sent and state-text panels as a
     * set, so after any call at most one of them is visible.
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
     * Shows the instruction-sent panel instead of the Idle text when the status mentions
     * Programming but not Off and the running-cycle list is non-empty. The remote-start icon
     * follows the remote-control flag in both cases.
     */
    private void showIdleView() {

        if (mMinervaComboOven.isMHCOvenRemoteControlEnabled()) {
            mImageRemoteStartImageView.setVisibility(View.VISIBLE);
        } else {
            mImageRemoteStartImageView.setVisibility(View.GONE);
        }

        if (mMinervaComboOven != null && mMinervaComboOven.getMHCOperationStatusState() != null && !mMinervaComboOven.getMHCOperationStatusState().contains("Off")
                && mMinervaComboOven.getMicrowaveRunningCycleDisplayName() != null
                && mMinervaComboOven.getMicrowaveRunningCycleDisplayName().size() > 0
                && mMinervaComboOven.getMHCOperationStatusState().contains("Programming")
                ) {
            showInstructionSentView();
            return;
        }

        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.GONE);
        mStateTextView.setVisibility(View.VISIBLE);

        mStateTextView.setText(R.string.idle);

    }


    /**
     * Hides the remote-start icon, unlike the idle path, which shows it when remote control is
     * enabled.
     */
    private void showOfflineView() {

        mImageRemoteStartImageView.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.GONE);
        mStateTextView.setVisibility(View.VISIBLE);

        mStateTextView.setText(R.string.offline);

    }

    /**
     * Sets the title and tip on every call, so the panel shows the instruction-sent strings
     * whatever text it held before.
     */
    private void showInstructionSentView() {

        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
        mStateTextView.setVisibility(View.GONE);

        mTemperatureAndTimeApplianceSentInstruction.setVisibility(View.VISIBLE);
        mOvenInstructionStateTitle.setText(R.string.instruction_sent);
        mOvenInstructionStateTip.setText(R.string.instruction_sent_tip);

    }

    /**
     * True only for an online appliance outside special mode whose delay-start value is not a
     * substring of "None", so "None" or "No" disables the timer. The delay-start value must not be
     * null, because String.contains throws on null.
     */
    public boolean isKitchenTimerEnabled(Microwave appliance) {
        return appliance.isOnline() && !appliance.isSpecialModeEnabledOven() && !"None".contains(appliance.getDelayStartAllowed());
    }

    @Override
    public void onClick(View v) {

        // Ids other than the cancel button fall through without action.
        switch (v.getId()) {
            case R.id.cancel_delay_button:
                cancelDelay();
                break;

        }
    }

    private void cancelDelay() {
        if (mDelayListener != null) {
            mDelayListener.cancelDelay();
        }
    }

    /**
     * The decision order matters. An idle flag or a missing cycle display name returns to the idle
     * layout. Next, a Programming status or a SetOnDisplay operation shows instruction-sent. Only
     * after those checks is the running layout filled. Every exception in the body is printed and
     * swallowed, which can leave the card partly updated.
     */
    private void running(Oven mMicrowave) {

        //TimeRemainingOnCycle is represented in seconds <--> Period is taking milliseconds

        try {
            setFavoriteName(mMicrowave);
            // Both readout containers start hidden: INVISIBLE keeps the single container's space
            // while GONE collapses the dual one, and the branches below re-show whichever applies.
            mTemperatureLinearLayout_base_container.setVisibility(View.INVISIBLE);
            mTemperatureLinearLayout_2.setVisibility(View.GONE);

            if (mMicrowave.isMHCOvenRemoteControlEnabled()) {
                mImageRemoteStartImageView.setVisibility(View.VISIBLE);
            } else {
                mImageRemoteStartImageView.setVisibility(View.GONE);
            }

            if ((mMicrowave!=null && mMicrowave.getMHCModeStatusIdle()) ||
                    (mMicrowave.getMhcCycleDisplayName()==null)) {
                showIdleView();
                return;
            }
            if (mMicrowave!=null && (mMicrowave.getMHCOperationStatusState()!=null && mMicrowave.getMHCOperationStatusState().contains("Programming"))){
                showInstructionSentView();
                return;
            }
            if (mMicrowave!=null && mMicrowave.getMHCOvenSetOperations()!=null && mMicrowave.getMHCOvenSetOperations().contains("SetOnDisplay")){
                showInstructionSentView();
                return;
            }

            // The label key is built from the cycle display name, so the name "X" gives
            // "Mwo_OperationStatusCookTimeState.EnumValues.X.Label", with the raw name as the
            // fallback value.
            String state=WCloudUtils.getCMSValueFromKey(getContext(), mMicrowave.getDateModelKey(), "Mwo_OperationStatusCookTimeState" +
                    ".EnumValues." + mMicrowave.getMhcCycleDisplayName()+".Label", mMicrowave.getMhcCycleDisplayName());
            // The display name was checked non-null above, so this branch is taken whenever the
            // label lookup returns non-null. It also runs when the status lacks "Off" or the
            // running-cycle list is null or empty, and showIdleView is reached only when none of
            // these hold.
            if ((state!=null && mMicrowave.getMhcCycleDisplayName()!=null)
                    || (state!=null && !state.contains("Idle"))
                    || (mMicrowave.getMHCOperationStatusState()!=null && !mMicrowave.getMHCOperationStatusState().contains("Off"))
                    || mMicrowave.getMicrowaveRunningCycleDisplayName()==null
                    || mMicrowave.getMicrowaveRunningCycleDisplayName().size()<=0) {
                // At most one of the three readout branches below matches, chosen by which of
                // temperature and power are nonzero; when both are zero, none of them runs.
                int temperature = mMicrowave.getMHCOvenTargetTemperature();
                int power = mMicrowave.getMHCOvenTargetPowerLevel();
                int scTimeRemaining = mMicrowave.getMicrowaveOvenTimeRemainingOnCycle();
                if (temperature!=0 && power==0) {
                    mTemperatureLinearLayout_base_container.setVisibility(View.VISIBLE);
                    mTemperatureLinearLayout_2.setVisibility(View.GONE);

                    if (temperature!=0) {
                        //convert temp
                        String displayTemp="--";
                        // A unit string containing "DegreesF" converts as Fahrenheit, while null
                        // or any other string converts as Celsius. Negative system values skip
                        // conversion and, if still negative after rounding, display as 0 degrees.
                        String unit = mMicrowave.getMinervaComboDisplaySetTempUnits();
                        mTemperatureLabelTextView.setText(getResources().getString(R.string.temperature_title));
                        if (temperature >= 0) {
                            if (unit != null && unit.contains("DegreesF")) {
                                temperature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temperature);
                            } else {
                                temperature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temperature);
                            }

                        }
                        temperature=WCloudUtils.getRoundOfFifth(temperature);
                        if (temperature >= 0){
                            displayTemp=getResources().getString(R.string.degrees_format, temperature);
                        }else{
                            displayTemp=getResources().getString(R.string.degrees_format, 0);
                        }
                        mBakeTempertaureTextView.setText(displayTemp);
                    }
                }
                if(power!=0 && temperature ==0)
                 {
                    mTemperatureLinearLayout_base_container.setVisibility(View.VISIBLE);
                    mTemperatureLinearLayout_2.setVisibility(View.GONE);

                    if(power!=0)
                    {
                        // Any nonzero power level is shown as the number followed by a percent
                        // sign, so 70 becomes "70%".
                        String displayPower="--";
                        if (power>=0)
                            displayPower=power+"%";
                        else
                            displayPower=power+"%";
                        mTemperatureLabelTextView.setText(R.string.power_level_title);
                        mBakeTempertaureTextView.setText(displayPower);
                    }

                }
                if(power!=0 && temperature !=0) {
                    mTemperatureLinearLayout_base_container.setVisibility(View.INVISIBLE);
                    mTemperatureLinearLayout_2.setVisibility(View.VISIBLE);

                    if(power!=0)
                    {
                        String displayPower="--";
                        if (power>=0)
                            displayPower=power+"%";
                        else
                            displayPower=power+"%";
                        mTemperatureLabelTextView_1.setText(R.string.power_level_title);
                        mBakeTempertaureTextView_1.setText(displayPower);
                    }

                    if (temperature!=0) {
                        //convert temp
                        String displayTemp="--";
                        String unit = mMicrowave.getMinervaComboDisplaySetTempUnits();
                        // In the dual layout the temperature label shows the raw unit string from
                        // the appliance, not the temperature_title text used by the single layout.
                        mTemperatureLabelTextView_2.setText(unit);
                        if (temperature >= 0) {
                            if (unit != null && unit.contains("DegreesF")) {
                                temperature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temperature);
                            } else {
                                temperature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temperature);
                            }

                        }
                        temperature=WCloudUtils.getRoundOfFifth(temperature);
                        if (temperature >= 0){
                            displayTemp=getResources().getString(R.string.degrees_format, temperature);
                        }else{
                            displayTemp=getResources().getString(R.string.degrees_format, 0);
                        }
                        mBakeTempertaureTextView_2.setText(displayTemp);
                    }

                }
                // Refreshes the status line from the cycle display name. A name containing "Idle"
                // switches to the overall operation status and its Mwo_OperationStatusState label
                // key instead.
                if(!mMicrowave.getMHCModeStatusIdle()) {
                    state=mMicrowave.getMhcCycleDisplayName();
                    String operation=mMicrowave.getMHCOvenSetOperations();
                    String state1=WCloudUtils.getCMSValueFromKey(getContext(), mMicrowave.getDateModelKey(), "Mwo_OperationStatusCookTimeState" +
                            ".EnumValues." + state+".Label", state);

                    if(state.contains("Idle")){
                        state = mMicrowave.getMHCOperationStatusState();
                        state1 = WCloudUtils.getCMSValueFromKey(getContext(), mMicrowave.getDateModelKey(), "Mwo_OperationStatusState" +
                                ".EnumValues." + state + ".Label", state);
                    }
                    // Rechecks Programming and SetOnDisplay against the possibly switched state,
                    // since the operation status may carry them even when the cycle name did not.
                    if(state.contains("Programming")){
                        showInstructionSentView();
                        return;
                    }
                    if(operation!=null && operation.contains("SetOnDisplay")){
                        showInstructionSentView();
                        return;
                    }
                    // The preheating text combines the label with the converted target temperature
                    // through the preheating_display_text format; without a target temperature
                    // only the label is shown.
                    if(state.contains("PreheatingOven")) {
                        if(mMicrowave.getMHCOvenTargetTemperature()!=0) {
                            mOvenStatusState.setVisibility(View.VISIBLE);
                            mOvenStatusState.setText(String.format(getResources().getString(R.string.preheating_display_text), state1, getConvertedTemperature(mMicrowave.getMHCOvenTargetTemperature(), mMicrowave.getMinervaComboDisplaySetTempUnits())));
                        }else {
                            mOvenStatusState.setVisibility(View.VISIBLE);
                            mOvenStatusState.setText(state1);
                        }
                    }else {
                        mOvenStatusState.setVisibility(View.VISIBLE);
                        mOvenStatusState.setText(state1);
                    }

                }
                // Reached only when no early return fired, so the running panel replaces whichever
                // panel was visible before.
                showRunningView();

                // The product is computed as an int before Period receives it, so values above
                // 2147483 seconds wrap. A Period built from a millisecond duration fills only the
                // time fields, so hours can exceed 23; for example, 3725 seconds gives 1 h 2 min 5
                // s.
                Period period = new Period(scTimeRemaining * 1000);
                int hours = period.getHours();
                int minutes = period.getMinutes();
                int seconds = period.getSeconds();

                mTimerHoursValueTextView.setText(Integer.toString(hours));
                mTimerMinutesValueTextView.setText(Integer.toString(minutes));
                mTimerSecondsValueTextView.setText(Integer.toString(seconds));

                // Quantity strings pick the plural form from each count, so 1 hour and 2 hours get
                // different labels.
                mTimerHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, hours));
                mTimerMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, minutes));
                mTimerSecondsLabelTextView.setText(getResources().getQuantityString(R.plurals.seconds, seconds));

                // With hours present the card shows hours and minutes (3725 s shows 1 and 2) and
                // drops seconds. Under an hour it shows minutes and seconds (125 s shows 2 and 5).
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

                // Uses getDisplayTemperatureMicrowave rather than the target temperature tested
                // above; when it and the power level are both zero, the single readout collapses
                // entirely.
                if (mMicrowave.getDisplayTemperatureMicrowave() == 0 &&
                        mMicrowave.getMHCOvenTargetPowerLevel() == 0) {
                    mTemperatureLinearLayout_base_container.setVisibility(View.GONE);
                }
            } else {
                showIdleView();
            }
            // Applied after either branch, so whenever this line is reached, a Programming status
            // or a SetOnDisplay operation ends on the instruction-sent panel, even after
            // showIdleView.
            if((mMicrowave!=null && (mMicrowave.getMHCOperationStatusState()!=null && mMicrowave.getMHCOperationStatusState().contains("Programming"))) || (mMicrowave!=null && mMicrowave.getMHCOvenSetOperations()!=null && mMicrowave.getMHCOvenSetOperations().contains("SetOnDisplay"))){
                showInstructionSentView();
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the inline temperature blocks in running(): convert non-negative values by
     * unit, round with getRoundOfFifth, and format negative results as 0.
     */
    private String getConvertedTemperature( int temperature, String unit){
        String displayTemp="--";
        if (temperature >= 0) {
            if (unit != null && unit.contains("DegreesF")) {
                temperature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temperature);
            } else {
                temperature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temperature);
            }

        }
        temperature = WCloudUtils.getRoundOfFifth(temperature);
        if (temperature >= 0) {
            displayTemp = getResources().getString(R.string.degrees_format, temperature);
        } else {
            displayTemp = getResources().getString(R.string.degrees_format, 0);
        }
        return displayTemp;
    }

    /**
     * Chooses the name line from the Mwo_CustomCycleSetId attribute, which defaults to 0. A value
     * of 1 means a recipe whose name is cached or fetched, and values above 1 mean a stored
     * favorite found by the "UserPreference" cycle key. Anything else clears the cache and shows
     * the running cycle label.
     */
    private void setFavoriteName(Oven mMicrowave) {
        try {
            int cusSetCycleID = mMicrowave.getEntityAttributeInteger("", "Mwo_CustomCycleSetId", 0);

            // The handler in this class that fills the name for id 1 is
            // onEvent(LastRunningCycleDTO); until it fires, the name views keep their current
            // contents.
            if (cusSetCycleID == 1) {
                if (mMicrowaveFavoriteName == null) {
                    //Request the last recipe; the name is set when it arrives
                    mMercuryStore.getLastRecipeToCook(mMicrowave.getSaid(), "Mwo");
                } else {
                    mFavoriteNameTextView.setVisibility(View.VISIBLE);
                    mOvenModeNameTextView.setVisibility(View.GONE);
                    mFavoriteNameTextView.setText(mMicrowaveFavoriteName);
                }
            } else if (cusSetCycleID > 1) {
                // A cached name goes into the mode-name view here without changing which of the
                // two name views is visible.
                if (!TextUtils.isEmpty(mMicrowaveFavoriteName)) {
                    mOvenModeNameTextView.setText(mMicrowaveFavoriteName);
                } else {

                    // Takes the name of the first favorite whose cycle key equals
                    // "UserPreference", ignoring case. With no match, the favorite view is still
                    // shown with the cached value, which is null or empty here and so displays
                    // nothing. A null or empty favorites list changes no view.
                    if (mMicrowave != null && mMicrowave.getFavCycles() != null && mMicrowave.getFavCycles().size() > 0)
                    {
                        for (int i = 0; i< mMicrowave.getFavCycles().size(); i++)
                        {
                            if(mMicrowave.getFavCycles().get(i) != null &&
                                            (mMicrowave.getFavCycles().get(i) != null && "UserPreference".equalsIgnoreCase(mMicrowave.getFavCycles().get(i).getCycleKey()))
                            ){
                                try {
                                    mMicrowaveFavoriteName = mMicrowave.getFavCycles().get(i).getmCycleName();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                break;
                            }
                        }
                        mFavoriteNameTextView.setVisibility(View.VISIBLE);
                        mOvenModeNameTextView.setVisibility(View.GONE);
                        mFavoriteNameTextView.setText(mMicrowaveFavoriteName);
                    }
                }
            } else {
                mMicrowaveFavoriteName = null;
                String runningCycleName = getCurrentRunningCycleName(mMicrowave);
                // An empty label falls back to the appliance's own name; the "My Appliance"
                // default is not empty, so it is shown as it is.
                if (runningCycleName.isEmpty())
                {
                    String applianceName = mMicrowave.getName();
                    mOvenModeNameTextView.setText(applianceName);
                }
                else
                {
                    mOvenModeNameTextView.setText(runningCycleName);
                }
                mFavoriteNameTextView.setVisibility(View.GONE);
                mOvenModeNameTextView.setVisibility(View.VISIBLE);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void onEvent(LastRecipeFailureListener event) {
    }

    /**
     * Re-runs the name logic against the last appliance. Before any setAppliance call, the null
     * appliance throws inside setFavoriteName, where the exception is only printed.
     */
    public void onEvent(GetFavSuccessMessage event) {
        setFavoriteName(mMinervaComboOven);
    }

    /**
     * Expects getMyCreationCycle to be JSON array text whose first object's first key names the
     * appliance type; a key containing "Mwo" caches event.getName(). The favorite view is then
     * shown with the cached name whether or not the key matched. Parse errors and an object with
     * no keys are printed and leave the views unchanged.
     */
    public void onEvent(LastRunningCycleDTO event) throws JSONException {
        if (event != null) {
            try {
                JSONArray myArray = new JSONArray(event.getMyCreationCycle());

                if (myArray.length() > 0){
                    JSONObject jsonObject = myArray.getJSONObject(0);
                    Iterator<String> iterator = jsonObject.keys();
                    String applianceType = null;
                    if(iterator.hasNext())
                        applianceType = iterator.next();
                    if(applianceType.contains("Mwo")) {
                        mMicrowaveFavoriteName = event.getName();
                    }
                }

                mFavoriteNameTextView.setVisibility(View.VISIBLE);
                mOvenModeNameTextView.setVisibility(View.GONE);
                mFavoriteNameTextView.setText(mMicrowaveFavoriteName);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Implemented by whoever owns this card to act on cancel-delay taps; set through
     * setDelayListener.
     */
    public static interface DelayListener {
        public void cancelDelay();
    }
}
