/*
 * Renders the upper-cavity state of a CTOOven as an info card: offline, idle, instruction sent, or
 * running with cycle name, temperatures, a status line and a countdown. init inflates the layout,
 * binds the child views, injects MercuryStore and registers on the event bus; it must run before
 * any update. setAppliance handles each update. It sets the oven's state from its online flag and
 * cycle-state text, then picks a show helper or the running path. The oven last passed in, the
 * preheat flag and the cached favorite name persist between updates. Both onEvent handlers read
 * the stored oven.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.CTOOven;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.cook.LastRunningCycleDTO;
import com.ralrivia.android.smartgrid.util.CommonMethods;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import javax.inject.Inject;

import org.joda.time.Period;
import org.json.JSONException;

import timber.log.Timber;

public class TemperatureAndTimeInfoViewCTO extends ApplianceInfoView {

    private static final String TAG = TemperatureAndTimeInfoViewCTO.class.getSimpleName();

    /**
     * Supplied by InjectionUtils.injectClass in init, not by the constructor. setFavoriteName uses
     * it to request the last recipe for the upper cavity.
     */
    @Inject
    protected MercuryStore mMercuryStore;

    @InjectView(R.id.info_layout_images_appliance_icon_imageview)
    protected ImageView mApplianceIconImageView;

    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_text_view)
    protected TextView mStateTextView;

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
    @InjectView(R.id.info_layout_images_probe_imageview)
    protected ImageView mImageProbeImageView;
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
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_delayed_layout)
    protected View mTemperatureAndTimeApplianceDelayedContainer;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view)
    protected TextView mTemperatureAndTimeApplianceDelayTime;
    String cycleName = "";
    /**
     * The oven last passed to setAppliance. The favorite helpers and both onEvent handlers
     * dereference it, so they need at least one earlier update.
     */
    private CTOOven cto;
    /**
     * Set by the running path when the state contains Preheating and cleared otherwise. Later in
     * the same pass it decides whether the temperature container is hidden again.
     */
    private boolean isPreheatEnabled = false;
    /**
     * Each instance of this view keeps its own cached favorite name. It is filled from
     * the "UserPreference" favorite cycle and cleared when the custom cycle set id is not 1.
     */
    private String mOvenFavoriteUpperCavityName;
    /**
     * Cleared on each running update. When the current temperature is negative it stays empty,
     * so the status line falls back to the target temperature.
     */
    private String mTempDisplay = "";

    private Context context;

    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_container)
    protected LinearLayout mTemperatureAndTimeApplianceTemperatureContainer;

    public TemperatureAndTimeInfoViewCTO(Context context) {
        this(context, null);
    }

    public TemperatureAndTimeInfoViewCTO(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Order matters here. The layout must be inflated into this view before ButterKnife.inject,
     * because binding looks each id up among the children. Injection and event-bus registration
     * follow. The hour and minute labels get defaults that the timer code later replaces with
     * plural forms.
     */
    @Override
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.info_layout_cto_appliance, this);


        ButterKnife.inject(this, this);
        InjectionUtils.injectClass(getContext(), this);

        EventBusHelper.registerSubscriber(this);

        mTimerHoursLabelTextView.setText(R.string.hour);
        mTimerMinutesLabelTextView.setText(R.string.minute);
    }

    /**
     * Set the appliance to be used for this view
     * 
     * @param appliance The Appliance to show the information of
     */
    @Override
    public void setAppliance(Appliance appliance) {
        // The cast happens before the try, so a non-CTOOven appliance throws to the caller instead
        // of being logged.
        cto = (CTOOven) appliance;

        // Any exception below ends the update and is logged, leaving the views as far as they
        // got.
        try {
            String upperCavityCycleState = cto.getOvenUpperCavityCycleState();

            String upperCavitySetOperations = cto.getOvenUpperCavitySetOperations();
            // An online oven counts as idle only when its cycle state contains Idle as a
            // substring. A null or any other state counts as running; for example, Paused marks it
            // running.
            if (appliance.isOnline()) {
                if (upperCavityCycleState != null && upperCavityCycleState.contains("Idle")) {
                    cto.setIdle();
                } else {
                    cto.setRunning();
                }
            } else {
                cto.setOffline();
            }
            switch (cto.getState()) {
                case OFFLINE:

                    mImageCavityLightImageView.setVisibility(GONE);
                    showOfflineView();
                    mImageRemoteStartImageView.setVisibility(GONE);
                    mImageProbeImageView.setVisibility(GONE);
                    break;
                case IDLE:
                    mImageCavityLightImageView.setVisibility(GONE);

                    // Remote start and probe icons mirror the oven's flags in both the idle and
                    // running paths.
                    if (cto.isOvenRemoteControlEnabled()) {
                        mImageRemoteStartImageView.setVisibility(VISIBLE);
                    } else {
                        mImageRemoteStartImageView.setVisibility(GONE);
                    }
                    if (cto.isProbeInserted()) {
                        mImageProbeImageView.setVisibility(VISIBLE);
                    } else {
                        mImageProbeImageView.setVisibility(GONE);
                    }

                    // check for user idle state

                    if (isApplianceIdle(upperCavityCycleState, upperCavitySetOperations)) {
                        showIdleView();

                    } else if ((upperCavitySetOperations != null && upperCavitySetOperations.contains("SetOnDisplay")) || (upperCavityCycleState != null && upperCavityCycleState.contains("Programming"))) {
                        // Reached when the state contains Idle but the set operations contain
                        // SetOnDisplay or the state also contains Programming. For example, state
                        // Idle with set operations SetOnDisplay shows the instruction-sent panel.
                        showInstructionSentView();
                    } else {
                        showIdleView();
                    }

                    break;


                case RUNNING:
                    if (cto != null) {
                        running(cto);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Timber.e(e, "setAppliance update failed");

        }
    }

    /**
     * True only when the state contains Idle, the set operations do not contain SetOnDisplay and
     * the state does not contain Programming. A null state gives false.
     */
    private boolean isApplianceIdle(String upperCavityCycleState, String upperCavitySetOperations) {
        return (upperCavityCycleState != null && upperCavityCycleState.contains("Idle")) && (upperCavitySetOperations == null || !upperCavitySetOperations.contains("SetOnDisplay"))
                && (upperCavityCycleState == null || !upperCavityCycleState.contains("Programming"));

    }

    /**
     * Fills the running layout in a fixed order: icons, mode name, current temperature, status
     * text, timer, then favorite name. The favorite step comes last because it may overwrite the
     * mode name and status text set earlier.
     */
    private void running(CTOOven cto) {

        String upperCavityName =
                cto.getOvenCycleDisplayName(this.getContext());
        // A set id of exactly 1 takes the setFavoriteName path; any other value clears the cached
        // favorite and shows the plain cycle name.
        int ovenCopperCavityCustomCustomCycleSetId = cto.getOvenUpperCavityCustomCycleSetId();

        if (cto.isOvenRemoteControlEnabled()) {
            mImageRemoteStartImageView.setVisibility(VISIBLE);
        } else {
            mImageRemoteStartImageView.setVisibility(GONE);
        }
        if (cto.isProbeInserted()) {
            mImageProbeImageView.setVisibility(VISIBLE);
        } else {
            mImageProbeImageView.setVisibility(GONE);
        }
        // Shows idle only when name, running flag and MHC cycle name are not all present. The name
        // must also equal Idle ignoring case, MHC status must equal Off and the microwave cycle
        // list must be non-empty. Because of short-circuiting, the later getters run only when the
        // first group fails.
        if (!(upperCavityName != null && cto.isRunning() && cto.getMhcCycleDisplayName() != null) && ("Idle".equalsIgnoreCase(upperCavityName) && cto.getMHCOperationStatusState().equals("Off")
                && cto.getMicrowaveRunningCycleDisplayName().size() > 0)) {
            showIdleView();

        } else {
            mImageCavityLightImageView.setVisibility(GONE);
            // An empty or null upper-cavity name falls back to the oven's cycle display name built
            // with the stored context.
            if (!TextUtils.isEmpty(upperCavityName)) {
                mOvenModeNameTextView.setText(upperCavityName);
            } else {
                mOvenModeNameTextView.setText(cto.getOvenCycleDisplayName(this.context));
            }

            // INVISIBLE rather than GONE keeps the temperature row's space, so hiding it does not
            // shift neighbouring views.
            hideTemperatureView();
            String tempUnit =
                    cto.getOvenUpperCavityDisplaySetTempUnits();

            int currentUpperCavityTemperature = cto.getTemperatureCurrentOvenUpperCavity();
            mTempDisplay = "";

            // A negative reading skips this block, leaving earlier label and value text in place
            // and the container invisible. Otherwise the Celsius rule applies only when the unit
            // equals DegreesC ignoring case; null or any other unit uses Fahrenheit. A converted
            // value below 0 is shown as 0.
            if (currentUpperCavityTemperature >= 0) {
                mTemperatureLabelTextView.setText(getResources().getString(R.string.temperature_title));
                if (currentUpperCavityTemperature >= 0) {
                    if (tempUnit != null && tempUnit.equalsIgnoreCase("DegreesC")) {
                        currentUpperCavityTemperature =
                                TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, currentUpperCavityTemperature);
                    } else {
                        currentUpperCavityTemperature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT,
                                                                                                          currentUpperCavityTemperature);
                    }
                }
                if (currentUpperCavityTemperature >= 0) {
                    mTempDisplay = getResources().getString(R.string.degrees_format, currentUpperCavityTemperature);
                } else {
                    mTempDisplay = getResources().getString(R.string.degrees_format, 0);
                }
                showTemperatureView();
                mBakeTempertaureTextView.setText(mTempDisplay);
            }
            // Stays empty when the cycle state is null or empty; the status text is then left
            // alone and the favorite path gets an empty temperature.
            String tempValue = "";


            String currentStatus = cto.getOvenCycleState();
            if (currentStatus != null) {
                if (currentStatus != null && !currentStatus.isEmpty()) {
                    int targetUpperCavityTemperature = 0;
                    // With a probe inserted the target is the meat-probe target, otherwise the
                    // cavity target. A negative raw target is not converted and is shown as 0.
                    if (cto.isProbeInserted()) {
                        targetUpperCavityTemperature = cto.getOvenUpperCavityMeatProbeTargetTemperature();
                    } else {
                        targetUpperCavityTemperature = cto.getOvenUpperCavityTargetTemperature();
                    }
                    if (targetUpperCavityTemperature >= 0) {
                        if (tempUnit != null && tempUnit.equalsIgnoreCase("DegreesC")) {
                            targetUpperCavityTemperature =
                                    TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, targetUpperCavityTemperature);
                        } else {
                            targetUpperCavityTemperature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT,
                                                                                                              targetUpperCavityTemperature);
                        }
                    }
                    if (targetUpperCavityTemperature >= 0) {
                        tempValue = getResources().getString(R.string.degrees_format, targetUpperCavityTemperature);
                    } else {
                        tempValue = getResources().getString(R.string.degrees_format, 0);
                    }
                    // Builds the text key from the raw state; for example, Preheating gives
                    // OvenUpperCavity_OpStatusState.EnumValues.Preheating.Label. The lookup uses
                    // the id of the oven's DDM response, with the raw state as the last argument.
                    String prefix = "OvenUpperCavity_OpStatusState.EnumValues.";

                    String suffix = ".Label";
                    String translationkey = prefix + currentStatus + suffix;
                    String cmsValueForKey = WCloudUtils.getCMSValueFromKey(this.getContext(),
                            cto.getDdmResponse().getId(), translationkey, currentStatus);


                    // Preheating is matched as a substring. The status line joins the looked-up
                    // label with the target temperature. All timer parts are hidden and the
                    // temperature container is shown.
                    if (currentStatus.contains("Preheating")) {
                        isPreheatEnabled = true;
                        mOvenStatusState.setText(String.format(getResources().getString(R.string.preheating_display_text)
                                , WCloudUtils.getDisplayString(cmsValueForKey), tempValue));

                        mTemperatureAndTimeApplianceContainer.setVisibility(VISIBLE);
                        mTemperatureAndTimeApplianceHoursContainer.setVisibility(GONE);
                        mTemperatureAndTimeApplianceMinutesContainer.setVisibility(GONE);
                        mTemperatureAndTimeApplianceSecondsContainer.setVisibility(GONE);
                        mTimerHoursLabelTextView.setVisibility(GONE);
                        mTimerHoursValueTextView.setVisibility(GONE);
                        mTimerMinutesLabelTextView.setVisibility(GONE);
                        mTimerMinutesValueTextView.setVisibility(GONE);
                        mTimerSecondsLabelTextView.setVisibility(GONE);
                        mTimerSecondsValueTextView.setVisibility(GONE);
                        mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(VISIBLE);

                    } else {
                        isPreheatEnabled = false;
                        // Outside preheating the status line prefers the current temperature text
                        // and shows the target only when that is empty. With a probe in,
                        // heating_to plus the target replaces either.
                        if (CommonMethods.isValidString(mTempDisplay)) {
                            mOvenStatusState.setText
                                    (mTempDisplay);
                        } else {
                            if (CommonMethods.isValidString(tempValue)) {
                                mOvenStatusState.setText
                                        (tempValue);
                            }
                        }


                        if (cto.isProbeInserted()) {
                            mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(VISIBLE);
                            if (CommonMethods.isValidString(tempValue)) {
                                mOvenStatusState.setText
                                        (getResources().getString(R.string.heating_to) + " " + tempValue);
                            }
                        } else {
                            mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(GONE);
                        }

                    }
                }
            }




            int hours;
            int minutes;
            int seconds;
            // The remaining time is read as seconds and becomes milliseconds for the Period below.
            // The re-reads in the branches call the same getter.
            int cookingDuration =
                    cto.getOvenUpperCavityTimeRemainingOnCycle();
            // The status line is visible while preheating or in a Steady state. Otherwise it is
            // INVISIBLE, keeping its space.
            if (currentStatus != null && currentStatus.contains("Preheating")) {
                mOvenStatusState.setVisibility(VISIBLE);

                mTemperatureAndTimeApplianceContainer.setVisibility(VISIBLE);
                mTemperatureAndTimeApplianceHoursContainer.setVisibility(GONE);
                mTemperatureAndTimeApplianceMinutesContainer.setVisibility(GONE);
                mTemperatureAndTimeApplianceSecondsContainer.setVisibility(GONE);
                mTimerHoursLabelTextView.setVisibility(GONE);
                mTimerHoursValueTextView.setVisibility(GONE);
                mTimerMinutesLabelTextView.setVisibility(GONE);
                mTimerMinutesValueTextView.setVisibility(GONE);
                mTimerSecondsLabelTextView.setVisibility(GONE);
                mTimerSecondsValueTextView.setVisibility(GONE);

            } else if (currentStatus != null && currentStatus.contains("Steady")) {
                cookingDuration =
                        cto.getOvenUpperCavityTimeRemainingOnCycle();
                mOvenStatusState.setVisibility(VISIBLE);
            } else {
                cookingDuration =
                        cto.getOvenUpperCavityTimeRemainingOnCycle();
                mOvenStatusState.setVisibility(INVISIBLE);
            }

            showRunningView();
            // Zero remaining time means no countdown: containers are hidden, the name is resolved
            // and the method returns. This skips the final temperature-hiding step, so a container
            // made visible above stays visible.
            if (cookingDuration == 0) {
                mStateTextView.setText("");
                mTemperatureAndTimeApplianceHoursContainer.setVisibility(GONE);
                mTemperatureAndTimeApplianceMinutesContainer.setVisibility(GONE);
                mTemperatureAndTimeApplianceSecondsContainer.setVisibility(GONE);

                if (ovenCopperCavityCustomCustomCycleSetId == 1) {
                    setFavoriteName(cto, upperCavityName, tempValue, currentStatus);
                } else {
                    mOvenFavoriteUpperCavityName = null;
                    if (!TextUtils.isEmpty(upperCavityName)) {
                        mOvenModeNameTextView.setText(upperCavityName);
                    } else {
                        mOvenModeNameTextView.setText(cto.getOvenCycleDisplayName(this.getContext()));
                    }
                }
                setCycleNameForFav();

                return;
            }

            // Period built from a duration fills only time fields, so hours are not folded into
            // days. Example: 3725 s becomes 3,725,000 ms, giving 1 hour, 2 minutes, 5 seconds. The
            // product is int, so durations must stay at or below 2,147,483 seconds.
            final Period period = new Period(cookingDuration * 1000);
            hours = period.getHours();
            minutes = period.getMinutes();
            seconds = period.getSeconds();
            mTimerHoursValueTextView.setText(Integer.toString(hours));
            mTimerMinutesValueTextView.setText(Integer.toString(minutes));
            mTimerSecondsValueTextView.setText(Integer.toString(seconds));
            mTimerHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, hours));
            mTimerMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes,
                    minutes));
            mTimerSecondsLabelTextView.setText(getResources().getQuantityString(R.plurals.seconds,
                    seconds));

            // With at least one hour, hours and minutes are shown and seconds dropped, so 3725 s
            // reads 1 hour 2 minutes. The hour and minute containers appear only when not
            // preheating.
            if (hours != 0) {

                mTimerHoursLabelTextView.setVisibility(VISIBLE);
                mTimerHoursValueTextView.setVisibility(VISIBLE);
                mTimerMinutesValueTextView.setVisibility(VISIBLE);
                mTimerMinutesLabelTextView.setVisibility(VISIBLE);
                mTimerSecondsValueTextView.setVisibility(GONE);
                mTimerSecondsLabelTextView.setVisibility(GONE);
                if (!cto.isAppliancePreheating()) {
                    mTemperatureAndTimeApplianceHoursContainer.setVisibility(VISIBLE);
                    mTemperatureAndTimeApplianceMinutesContainer.setVisibility(VISIBLE);

                }
                mTemperatureAndTimeApplianceSecondsContainer.setVisibility(GONE);

            } else if (hours == 0 && minutes != 0) {
                // Under an hour the hours row is hidden and minutes and seconds show, so 125 s
                // reads 2 minutes 5 seconds. Those parts become visible only when not preheating.
                mTimerHoursLabelTextView.setVisibility(GONE);
                mTimerHoursValueTextView.setVisibility(GONE);

                mTemperatureAndTimeApplianceHoursContainer.setVisibility(GONE);

                if (!cto.isAppliancePreheating()) {
                    mTimerMinutesValueTextView.setVisibility(VISIBLE);
                    mTimerMinutesLabelTextView.setVisibility(VISIBLE);
                    mTimerSecondsValueTextView.setVisibility(VISIBLE);
                    mTimerSecondsLabelTextView.setVisibility(VISIBLE);
                    mTemperatureAndTimeApplianceMinutesContainer.setVisibility(VISIBLE);
                    mTemperatureAndTimeApplianceSecondsContainer.setVisibility(VISIBLE);
                }


            } else if (hours == 0 && minutes == 0 && seconds != 0) {
                // Under a minute the same layout is used, so 45 s reads 0 minutes 45 seconds.
                mTimerHoursLabelTextView.setVisibility(GONE);
                mTimerHoursValueTextView.setVisibility(GONE);

                mTemperatureAndTimeApplianceHoursContainer.setVisibility(GONE);

                if (!cto.isAppliancePreheating()) {
                    mTimerMinutesValueTextView.setVisibility(VISIBLE);
                    mTimerMinutesLabelTextView.setVisibility(VISIBLE);
                    mTimerSecondsValueTextView.setVisibility(VISIBLE);
                    mTimerSecondsLabelTextView.setVisibility(VISIBLE);
                    mTemperatureAndTimeApplianceMinutesContainer.setVisibility(VISIBLE);
                    mTemperatureAndTimeApplianceSecondsContainer.setVisibility(VISIBLE);
                }


            } else {


                mTimerHoursLabelTextView.setVisibility(GONE);
                mTimerHoursValueTextView.setVisibility(GONE);
                if (!cto.isAppliancePreheating()) {
                    mTimerMinutesValueTextView.setVisibility(VISIBLE);
                    mTimerMinutesLabelTextView.setVisibility(VISIBLE);
                    mTimerSecondsValueTextView.setVisibility(VISIBLE);
                    mTimerSecondsLabelTextView.setVisibility(VISIBLE);
                    mTemperatureAndTimeApplianceMinutesContainer.setVisibility(VISIBLE);
                    mTemperatureAndTimeApplianceSecondsContainer.setVisibility(VISIBLE);
                }

                mTemperatureAndTimeApplianceHoursContainer.setVisibility(GONE);
            }

            // Outside preheating the temperature container is hidden again after the timer is laid
            // out. A probe brings it back, so the target stays visible while the probe is in.
            if (!isPreheatEnabled) {
                hideTemperatureView();
            }
            if (cto.isProbeInserted()) {
                mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(VISIBLE);
            }
            // Runs last so a favorite name overrides the mode name set at the start of this
            // method.
            if (ovenCopperCavityCustomCustomCycleSetId == 1) {
                setFavoriteName(cto, upperCavityName, tempValue, currentStatus);
            } else {
                mOvenFavoriteUpperCavityName = null;

                if (!TextUtils.isEmpty(upperCavityName)) {
                    mOvenModeNameTextView.setText(upperCavityName);
                } else {
                    mOvenModeNameTextView.setText(cto.getOvenCycleDisplayName(this.getContext()));
                }
            }
            setCycleNameForFav();
        }


    }

    private void showTemperatureView() {
        mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(VISIBLE);
    }

    private void hideTemperatureView() {
        mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(INVISIBLE);
    }

    /**
     * Reads OvenUpperCavity_CustomCycleSetId with 0 as default. Only values above 1 fetch the
     * cloud favorite name, so 0 and 1 keep the earlier name.
     */
    private void setCycleNameForFav() {

        Integer ovenUpperCavityCustomCycleSetId = cto.getEntityAttributeInteger(null, "OvenUpperCavity_CustomCycleSetId", 0);

        if (ovenUpperCavityCustomCycleSetId > 1) {
            setUpperCavityWcloudFavoriteName(cto);
        }
    }

    /**
     * Uses the first favorite cycle whose key is "UserPreference" (any case) and caches its name
     * in this view's field. If none matches, the mode name is set to null text. The key check
     * is outside the try, so a favorite that is not a DownloadAndGoCycle throws.
     */
    private void setUpperCavityWcloudFavoriteName(CTOOven cto) {

        Integer ovenUpperCavityCustomCycleSetId = cto.getEntityAttributeInteger(null, "OvenUpperCavity_CustomCycleSetId", 0);
        String upperCavityCycleName;
        if (ovenUpperCavityCustomCycleSetId > 1) {

            upperCavityCycleName = null;
            // Scans favorites in list order and stops at the first UserPreference key.
            for (int i = 0; i < cto.getFavCycles().size(); i++) {
                if (cto.getFavCycles().get(i) != null && cto.getFavCycles().get(i) != null) {
                    if ("UserPreference".equalsIgnoreCase(cto.getFavCycles().get(i).getCycleKey())) {
                        try {
                            upperCavityCycleName = cto.getFavCycles().get(i).getmCycleName();
                            mOvenFavoriteUpperCavityName = upperCavityCycleName;
                        } catch (Exception e) {
                            Timber.e("setFavName", e.getMessage());
                        }

                        break;
                    }
                }

            }
            // When nothing matched, the cached field keeps its earlier name; the status line is
            // made visible either way.
            mOvenModeNameTextView.setText(upperCavityCycleName);
            mOvenStatusState.setVisibility(VISIBLE);
        }

    }

    /**
     * When Mwo_CustomCycleSetId is above 1, shows the first UserPreference favorite name in the
     * favorite text view in place of the mode name. With no match it shows null text.
     */
    private void setWcloudFavName(CTOOven cto) {
        Integer mwoCustomCycleSetId = cto.getEntityAttributeInteger1(null, "Mwo_CustomCycleSetId", null);
        if (mwoCustomCycleSetId > 1) {
            String favName = null;
            int i = 0;
            while (i < cto.getFavCycles().size()) {
                if (cto.getFavCycles().get(i) != null && cto.getFavCycles().get(i) != null) {
                    if ("UserPreference".equalsIgnoreCase(cto.getFavCycles().get(i).getCycleKey())) {
                        try {
                            favName = cto.getFavCycles().get(i).getmCycleName();
                            // This break leaves the loop once the name is read. The outer break
                            // runs only if reading throws, ending the scan with favName null.
                            break;
                        } catch (Exception e) {
                            e.getMessage();

                        }
                        break;
                    }

                }
                i++;
            }

            mFavoriteNameTextView.setVisibility(VISIBLE);
            mOvenModeNameTextView.setVisibility(GONE);

            mFavoriteNameTextView.setText(favName);
        }
    }

    /**
     * With no cached name, asks MercuryStore for the last upper-cavity recipe for getSaid() and
     * returns without touching any view. With a cached name, shows it as the mode and writes a
     * favorite-specific status line. Exceptions are logged, leaving views partly updated.
     */
    private void setFavoriteName(CTOOven cto, String upperCavityName, String tempVal, String currentStatus) {

        try {


            this.cycleName = upperCavityName;
            if (mOvenFavoriteUpperCavityName == null) {
                mMercuryStore.getLastRecipeToCook(cto.getSaid(), "OvenUpperCavity");
                return;
            } else {
                mOvenModeNameTextView.setText(mOvenFavoriteUpperCavityName);
                mOvenStatusState.setVisibility(VISIBLE);
                // While preheating, the status formats the raw state, target temperature and
                // upper-cavity name, and every timer part is hidden.
                if (currentStatus != null && currentStatus.contains("Preheating")) {


                    mOvenStatusState.setText(String.format(getResources().getString(R.string.preheating_display_text_for_favorite)
                            , WCloudUtils.getDisplayString(currentStatus), tempVal, upperCavityName));

                    mTemperatureAndTimeApplianceContainer.setVisibility(VISIBLE);
                    mTemperatureAndTimeApplianceHoursContainer.setVisibility(GONE);
                    mTemperatureAndTimeApplianceMinutesContainer.setVisibility(GONE);
                    mTemperatureAndTimeApplianceSecondsContainer.setVisibility(GONE);
                    mTimerHoursLabelTextView.setVisibility(GONE);
                    mTimerHoursValueTextView.setVisibility(GONE);
                    mTimerMinutesLabelTextView.setVisibility(GONE);
                    mTimerMinutesValueTextView.setVisibility(GONE);
                    mTimerSecondsLabelTextView.setVisibility(GONE);
                    mTimerSecondsValueTextView.setVisibility(GONE);
                } else {


                    // Otherwise it formats the upper-cavity name with the target; tempVal is empty
                    // when the state was empty.
                    mOvenStatusState.setText
                            (String.format(getResources().getString(R.string.normal_display_text_for_favorite)
                                    , WCloudUtils.getDisplayString(upperCavityName), tempVal));
                }

            }
        } catch (Exception e) {
            Timber.e("setFav", e.getMessage());

        }
    }


    /**
     * A non-null name replaces the mode name with the favorite text view showing that name. A null
     * name calls setWcloudFavName when the Mwo set id is above 1.
     */
    public void onEvent(String name) {
        if (name != null) {

            mFavoriteNameTextView.setVisibility(VISIBLE);
            mOvenModeNameTextView.setVisibility(GONE);
            mFavoriteNameTextView.setText(name);
        } else {
            Integer mwoCustomCycleSetId = cto.getEntityAttributeInteger1(null, "Mwo_CustomCycleSetId", null);
            if (mwoCustomCycleSetId > 1) {
                setWcloudFavName(cto);
            }
        }

    }


    /**
     * Both branches act the same: the DTO's contents are never read, and only the Mwo set id
     * decides whether setWcloudFavName runs.
     */
    public void onEvent(LastRunningCycleDTO lastRunningCycleDTO) throws JSONException {
        if (lastRunningCycleDTO != null) {

            Integer mwoCustomCycleSetId = cto.getEntityAttributeInteger1(null, "Mwo_CustomCycleSetId", null);
            if (mwoCustomCycleSetId > 1) {
                setWcloudFavName(cto);
            }
        } else {
            Integer mwoCustomCycleSetId = cto.getEntityAttributeInteger1(null, "Mwo_CustomCycleSetId", null);
            if (mwoCustomCycleSetId > 1) {
                setWcloudFavName(cto);
            }

        }
    }


    /**
     * Each show helper sets the same blocks, so exactly one of running layout, state text or sent
     * instructions ends up visible. The delayed container is always hidden.
     */
    private void showRunningView() {

        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(GONE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(VISIBLE);
        mTemperatureAndTimeApplianceSentInstruction.setVisibility(GONE);
        mStateTextView.setVisibility(GONE);
    }

    private void showIdleView() {
        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(GONE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(GONE);
        mTemperatureAndTimeApplianceSentInstruction.setVisibility(GONE);
        mStateTextView.setVisibility(VISIBLE);
        mStateTextView.setText(R.string.idle);
    }

    private void showOfflineView() {
        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(GONE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(GONE);
        mTemperatureAndTimeApplianceSentInstruction.setVisibility(GONE);
        mStateTextView.setVisibility(VISIBLE);
        mStateTextView.setText(R.string.offline);
    }

    private void showInstructionSentView() {
        mTemperatureAndTimeApplianceDelayedContainer.setVisibility(GONE);
        mTemperatureAndTimeApplianceRunningContainer.setVisibility(GONE);
        mStateTextView.setVisibility(GONE);
        mTemperatureAndTimeApplianceSentInstruction.setVisibility(VISIBLE);
        mOvenInstructionStateTitle.setText(R.string.instruction_sent);
        mOvenInstructionStateTip.setText(R.string.instruction_sent_tip);
    }

    /**
     * True only when the oven is online, not in special mode, and its delay-start value is
     * anything but None. A null value counts as allowed, since equals is called on the literal.
     */
    public boolean isKitchenTimerEnabled(CTOOven cto) {

        return cto.isOnline() && !cto.isSpecialModeEnabledOven() && !"None".equals(cto.getDelayStartAllowed());
    }
}
