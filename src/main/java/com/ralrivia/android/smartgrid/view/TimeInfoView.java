/*
 * Shows the status of an appliance handled as a TimeAppliance in an inflated layout. It chooses
 * among default, delayed, cancel-delay and instruction panels, and fills in the cycle name, cycle
 * state and remaining time. init inflates the layout into this view and binds the widget fields
 * that every other method reads; in editor mode those fields stay null. setAppliance first picks
 * the panels from category, model checks and delay data, then shows the offline state or routes to
 * an idle setter or to setRunning. Labels come from WCloudUtils lookups keyed by the appliance's
 * model key and an enum-style key built from a state or cycle name.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.TimeAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.progressbar.SegmentedProgressBarView;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import org.joda.time.Period;

/**
 * Subclass of ApplianceInfoView to show info for time-based appliances
 */
public class TimeInfoView extends ApplianceInfoView {

    /**
     * Each field in this block is filled by ButterKnife.inject in init, which throws if the layout
     * lacks any of these ids. In editor mode binding is skipped, so every field is null there.
     */
    @InjectView(R.id.info_layout_time_based_appliance_state_text_view)
    protected TextView mStateTextView;

    @InjectView(R.id.info_layout_cancelled_text_view)
    protected TextView mStateCancelledTextView;

    @InjectView(R.id.info_layout_time_based_appliance_running_layout)
    protected LinearLayout mRunningLayout;

    @InjectView(R.id.info_layout_images_appliance_icon_imageview)
    protected ImageView mApplianceIconImageView;

    @InjectView(R.id.info_layout_images_remote_start_imageview)
    protected ImageView mRemoteStartImageView;

    @InjectView(R.id.info_layout_time_based_appliance_cycle_text_view)
    protected TextView mCycleTextView;

    @InjectView(R.id.info_layout_time_based_appliance_cycle2_text_view)
    protected TextView mCycle2TextView;

    @InjectView(R.id.info_layout_time_based_appliance_cycle_state_text_view)
    protected TextView mCycleStateTextView;

    /**
     * Only its visibility is used: it is shown when the remaining time includes at least one whole
     * hour, and hidden otherwise.
     */
    @InjectView(R.id.info_layout_time_based_appliance_hours_container)
    protected View mHoursContainer;

    @InjectView(R.id.info_layout_time_based_appliance_hour_text_view)
    protected TextView mHoursTextView;

    @InjectView(R.id.info_layout_time_based_appliance_hour_label_text_view)
    protected TextView mHoursLabelTextView;

    @InjectView(R.id.info_layout_time_based_appliance_minute_text_view)
    protected TextView mMinutesTextView;

    @InjectView(R.id.info_layout_time_based_appliance_minute_label_text_view)
    protected TextView mMinutesLabelTextView;

    @InjectView(R.id.info_layout_time_based_appliance_time_container)
    protected LinearLayout mTimeContainer;

    @InjectView(R.id.info_layout_time_based_appliance_segmented_progress_bar)
    protected SegmentedProgressBarView mSegmentedProgressBar;

    @InjectView(R.id.info_layout_time_based_appliance_cycle_type_text_view)
    protected TextView mCycleTypeTextView;

    /**
     * mDelayedLayout, mCancelDelayedLayout, mDefaultLayout and mInstructionLayout are the panels
     * that setAppliance and setRunning switch between. Most branches set all four together, so
     * nothing carries over from the previous appliance.
     */
    @InjectView(R.id.info_layout_time_based_appliance_delayed_layout)
    protected LinearLayout mDelayedLayout;

    @InjectView(R.id.info_layout_time_based_appliance_cancel_delayed)
    protected LinearLayout mCancelDelayedLayout;

    @InjectView(R.id.info_layout_time_based_appliance_delaystatus_sub_text)
    protected TextView mCancelDelayedSubText;


    /**
     * Shown only in the delayed, not-running, non-dryer case when remote control is off. It then
     * carries an explanation built from two string resources and the appliance name.
     */
    @InjectView(R.id.info_layout_time_based_appliance_remote_status_sub_text_view)
    protected TextView mRemoteStatusSubText;

    @InjectView(R.id.info_layout_time_based_appliance_delaystatus_text_view)
    protected TextView mNationalGridRemoteStatusText;

    @InjectView(R.id.BtnCancelDelay)
    protected Button mCancelDelayedButton;

    @InjectView(R.id.info_layout_time_based_appliance_default_layout)
    protected LinearLayout mDefaultLayout;

    /**
     * Holds the delay text built in setAppliance. For example, delayed time 5:00 PM and cycle
     * Normal give "Delay Event Until 5:00 PM" with Normal on a second line.
     */
    @InjectView(R.id.info_layout_time_based_appliance_delaystatus_sub_text_view)
    protected TextView mDelayStatus;

    @InjectView(R.id.text_collan)
    protected TextView mCollan;

    @InjectView(R.id.instruction_layout)
    protected LinearLayout mInstructionLayout;

    @InjectView(R.id.instruction_set_text)
    protected TextView mInstructionSetText;


    @InjectView(R.id.instruction_set_text_desc)
    protected TextView mInstructionSetTextDesc;

    @InjectView(R.id.optoutBtn)
    protected Button mOptOutBtn;


    private Context mContext;
    /**
     * These fields only keep references. The listeners reach the buttons in
     * setCancelDelayButtonClick and setOptOutBtnClick.
     */
    private OnClickListener mCancelDelayButtonClickListener;
    private OnClickListener mOptOutButtonClickListener;

    /**
     * Recreated on every non-null setAppliance call. setCycleTypeText only translates specialty
     * cycle names once this is non-null.
     */
    private Translator mTranslator;

    /**
     * Constructor for building the view in code; it forwards null attributes to the two-argument
     * constructor.
     */
    public TimeInfoView(Context context)
    {
        this(context, null);
        mContext = context;
    }

    /**
     * The superclass constructor runs before the context is stored. The layout is inflated by
     * init, not by this constructor.
     */
    public TimeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Required method to inflate the view
     */
    @Override
    protected void init() {
        // Passing this as the root attaches the inflated children directly to this view, which is
        // where ButterKnife then finds them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.info_layout_time_based_appliance, this);

        // If not in editor mode, bind views
        if (!isInEditMode()) {
            // The layout preview gets the inflated children but no bound fields. Any method that
            // touches a field will fail there.
            ButterKnife.inject(this,this);
        }
    }

    /**
     * Set the appliance to be showing info for
     * @param appliance a TimeAppliance object
     */
    @Override
    public void setAppliance(Appliance appliance) {
        // A null appliance leaves every widget as it was. A non-null one must be a TimeAppliance,
        // or the cast on the next line throws ClassCastException.
        if( appliance != null) {
            // Set the appliance
            TimeAppliance timeAppliance = (TimeAppliance) appliance;
            // A new Translator is built on every call, so it always matches the appliance most
            // recently shown.
            mTranslator = new Translator(appliance);

            mApplianceIconImageView.setBackgroundResource(appliance.getIconLargeResId());


            // The remote-start icon needs the appliance online plus a remote-control flag that
            // depends on its kind. Smart-grid dishwashers and every non-dishwasher use
            // isRemoteControlEnabled; other dishwashers use isDishwasherRemoteControlEnabled. For
            // example, an offline washer with remote control enabled still hides the icon.
            if(timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                if (timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())) {
                    mRemoteStartImageView.setVisibility(appliance.isRemoteControlEnabled() && appliance.isOnline() ? View.VISIBLE : View.GONE);
                }
                else {
                    mRemoteStartImageView.setVisibility(((appliance.isDishwasherRemoteControlEnabled() && appliance.isOnline()) ? View.VISIBLE : View.GONE));
                }
            }
            else {
                mRemoteStartImageView.setVisibility((appliance.isRemoteControlEnabled() && appliance.isOnline()) ? View.VISIBLE : View.GONE);
            }

            // For dishwashers, panels are chosen only from the delay start seconds, and only on
            // dishwashers that are not smart-grid. A smart-grid dishwasher always gets the default
            // panel here, whatever its delay.
            if (timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                if (!timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())) {
                    //Dishwasher Cancel Delay Request
                    if (appliance.getDishwasherDelayStartSeconds() > 0) {
                        //All delay done from mobile should have remove delay button.
                        mCancelDelayedLayout.setVisibility(VISIBLE);
                        mDefaultLayout.setVisibility(GONE);
                        mDelayedLayout.setVisibility(GONE);
                        mInstructionLayout.setVisibility(GONE);
                        Calendar startTime = Calendar.getInstance(TimeZone.getDefault());
                        startTime.add(Calendar.SECOND, appliance.getDishwasherDelayStartSeconds());
                        SimpleDateFormat format1 = new SimpleDateFormat("hh:mm aa");
                        // The key embeds the cycle state name: "Normal" gives
                        // "Cavity_CycleSetCycleId.EnumValues.Normal.Label". The raw name is also
                        // passed as the last argument, and getDisplayString formats the result.
                        String translationKey = "Cavity_CycleSetCycleId.EnumValues." + appliance.getDishWasherCycleStateName() + ".Label";
                        String dictionaryLabel = WCloudUtils.getCMSValueFromKey(
                                getContext(), appliance.getDateModelKey(), translationKey, appliance.getDishWasherCycleStateName());
                        dictionaryLabel = WCloudUtils.getDisplayString(dictionaryLabel);
                        // This sub text holds only the cycle label. When setRunning is reached and
                        // finds a positive delay, it replaces the text with the start time
                        // followed by a cycle name.
                        mCancelDelayedSubText.setText(dictionaryLabel);
                    } else {
                        mCancelDelayedLayout.setVisibility(GONE);
                        mDefaultLayout.setVisibility(VISIBLE);
                        mDelayedLayout.setVisibility(GONE);
                        mInstructionLayout.setVisibility(GONE);
                    }
                } else {
                    mCancelDelayedLayout.setVisibility(GONE);
                    mDefaultLayout.setVisibility(VISIBLE);
                    mDelayedLayout.setVisibility(GONE);
                    mInstructionLayout.setVisibility(GONE);
                }
            } else {
                // Non-dishwashers choose panels from the delayed flag. Only a delayed appliance
                // that is online and not "Running" (case ignored) can leave the default panel;
                // running, offline or undelayed ones fall to the default branches below.
                if (appliance.getDelayed()) {
                    if (!appliance.getCompartmentState().equalsIgnoreCase("Running") && appliance.isOnline()){
                        // V10k washers keep the default layout while delayed
                        if (timeAppliance.isV10kWasher(timeAppliance.getDateModelKey())){
                            mCancelDelayedLayout.setVisibility(GONE);
                            mDefaultLayout.setVisibility(VISIBLE);
                            mDelayedLayout.setVisibility(GONE);
                            mInstructionLayout.setVisibility(GONE);
                        } else if (!timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DRYER)
                                && !timeAppliance.getCategory().equals(Appliance.ApplianceCategory.CLOTHES_DRYER)) {

                            // A non-empty delayed time shows both the delay panel and the
                            // cancel-delay panel; the instruction panel is not changed in this
                            // branch. An empty delayed time shows only the delay panel, with the
                            // "due to DR Event" wording.
                            if (!appliance.getDelayedTime().isEmpty()) {
                                mDelayedLayout.setVisibility(VISIBLE);
                                mDefaultLayout.setVisibility(GONE);
                                mCancelDelayedLayout.setVisibility(VISIBLE);
                                if (appliance.getCycleDisplayName() != null) {
                                    // With a cycle display name the text has two lines: "Delay
                                    // Event Until", a space and the delayed time, then the name.
                                    // Without a name, only the first line is set.
                                    mDelayStatus.setText("Delay Event Until " + appliance.getDelayedTime() + "\n" + appliance.getCycleDisplayName());
                                } else {
                                    mDelayStatus.setText("Delay Event Until " + appliance.getDelayedTime());
                                }
                                mCancelDelayedSubText.setVisibility(GONE);
                                // Without remote control, the opt-out button is hidden and the
                                // explanation is shown. The explanation is the first resource
                                // string, a space, the appliance name and ". ", then the second
                                // resource string. With remote control, the opt-out button is
                                // offered and the explanation is hidden.
                                if (appliance.isRemoteControlEnabled() == false) {
                                    String remoteControlOffSubtxt = getResources().getString(R.string.delay_remote_control_off_instead_of_cancel_delay_subtxt_nationalgrid) + " " + appliance.getName() + ". ";
                                    String remoteControlOffSubtxt1 = getResources().getString(R.string.delay_remote_control_off_instead_of_cancel_delay_subtxt_remaining_nationalgrid);
                                    mRemoteStatusSubText.setText(remoteControlOffSubtxt + remoteControlOffSubtxt1);
                                    mRemoteStatusSubText.setVisibility(VISIBLE);
                                    mOptOutBtn.setVisibility(GONE);
                                } else {
                                    mRemoteStatusSubText.setVisibility(GONE);
                                    mOptOutBtn.setVisibility(VISIBLE);
                                }
                            } else {
                                mDelayedLayout.setVisibility(VISIBLE);
                                mDefaultLayout.setVisibility(GONE);
                                mCancelDelayedLayout.setVisibility(GONE);
                                mInstructionLayout.setVisibility(GONE);
                                mDelayStatus.setText("Until " + appliance.getDelayedTime() + " due to DR Event");
                            }
                        }else{
                            // Dryers and clothes dryers keep the default panel and hide the time
                            // container, delay text and cancel-delay sub text. The opt-out button
                            // appears only with remote control enabled. The explanation text is
                            // built either way, but its view stays hidden.
                            mDelayedLayout.setVisibility(GONE);
                            mDefaultLayout.setVisibility(VISIBLE);
                            mCancelDelayedLayout.setVisibility(GONE);
                            mDelayStatus.setVisibility(GONE);
                            mCancelDelayedSubText.setVisibility(GONE);
                            mTimeContainer.setVisibility(GONE);
                            mCycleTextView.setVisibility(VISIBLE);
                            if (appliance.isRemoteControlEnabled() == false) {
                                String remoteControlOffSubtxt = getResources().getString(R.string.delay_remote_control_off_instead_of_cancel_delay_subtxt_nationalgrid) + " " + appliance.getName() + ". ";
                                String remoteControlOffSubtxt1 = getResources().getString(R.string.delay_remote_control_off_instead_of_cancel_delay_subtxt_remaining_nationalgrid);
                                mRemoteStatusSubText.setText(remoteControlOffSubtxt + remoteControlOffSubtxt1);
                                mRemoteStatusSubText.setVisibility(GONE);
                                mOptOutBtn.setVisibility(GONE);
                            } else {
                                mRemoteStatusSubText.setVisibility(GONE);
                                mOptOutBtn.setVisibility(VISIBLE);
                            }
                        }
                    } else {
                        // Running or offline while delayed: back to the default panel.
                        mInstructionLayout.setVisibility(GONE);
                        mDelayedLayout.setVisibility(GONE);
                        mCancelDelayedLayout.setVisibility(GONE);
                        mDefaultLayout.setVisibility(VISIBLE);
                    }
                } else {
                    mInstructionLayout.setVisibility(GONE);
                    mDelayedLayout.setVisibility(GONE);
                    mCancelDelayedLayout.setVisibility(GONE);
                    mDefaultLayout.setVisibility(VISIBLE);
                }
            }
            // If appliance is OFF state
            if (!appliance.isOnline()) {
                // Show that we're offline
                mStateTextView.setText(R.string.offline);
                // Show appropriate widgest for this state
                showRunningWidgets(false);
            }
            else {
                // Only show running state stuff if we actually are
                if (appliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                    // Dishwasher machine state
                    String machineState =  appliance.getDiswasherMachineState();
                    // A dishwasher in "ProgrammingMode" with no pending delay (seconds zero or
                    // less) shows the instruction panel. The running layout, state text, cycle
                    // text and cycle-state text are all hidden, so the remote start instruction is
                    // the only status left.
                    if (machineState != null && machineState.equals("ProgrammingMode") && appliance.getDishwasherDelayStartSeconds() <= 0) {
                        showTimeAndProgresstWidgets(false);
                        mRunningLayout.setVisibility(View.GONE);
                        mInstructionLayout.setVisibility(View.VISIBLE);
                        mInstructionSetTextDesc.setVisibility(View.VISIBLE);
                        mInstructionSetText.setText(R.string.instruction_sent);
                        mInstructionSetTextDesc.setText(R.string.startRemote_instruction_text);
                        mCycleTextView.setVisibility(View.GONE);
                        mStateTextView.setVisibility(View.GONE);
                        mCycleStateTextView.setVisibility(View.GONE);
                        mInstructionSetText.setTextColor(getResources().getColor(R.color.instruction_text_color));
                        mInstructionSetTextDesc.setTextColor(getResources().getColor(R.color.instruction_text_color));

                    } else if (machineState != null && (machineState.equalsIgnoreCase("Standby") || machineState.equalsIgnoreCase("Complete") || appliance.getCycleSetCycleId().equalsIgnoreCase("CycleNone"))){
                        // Reached when the machine state is "Standby" or "Complete" (case
                        // ignored), or when the set cycle id is "CycleNone". The cycle-id test
                        // only runs for a non-null machine state, so a null machine state goes to
                        // setRunning. Janus dryer checks come before Janus washer checks; any
                        // other model gets the generic idle text.
                        if (appliance.isJanusDryer(appliance.getDateModelKey()) || appliance.isJanusVmaxDryer(appliance.getDateModelKey())) {
                            setJanusIdleDryer();
                        } else if (appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
                            setJanusIdleWasher();
                        }
                        else {
                            setIdle();
                        }
                        mInstructionLayout.setVisibility(View.GONE);
                    } else {
                        // Every other dishwasher case, including a null machine state, fills the
                        // running view.
                        setRunning(appliance);
                    }
                }
                else {
                    // Based on the state, we will show different widgets
                    switch (appliance.getCompartmentState()){
                        // Non-dishwashers switch on the compartment state string, so a null state
                        // throws NullPointerException, as any String switch does. "Idle",
                        // "Cancelled" and "Complete" (exact case) pick an idle text; every other
                        // value shows the running view.
                        case "Idle":
                        case "Cancelled":
                        case "Complete":
                            if(appliance.isJanusDryer(appliance.getDateModelKey()) || appliance.isJanusVmaxDryer(appliance.getDateModelKey())) {
                                 setJanusIdleDryer();
                            }
                            else if (appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
                                 setJanusIdleWasher();
                            }
                            else {
                                setIdle();
                            }
                            break;
                        default:
                            setRunning(appliance);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Set up the view for idle state
     */
    public void setIdle()
    {
        // Set text label
        mStateTextView.setText(R.string.idle);

        // Show appropriate widgest for this state
        showRunningWidgets(false);
    }

    /**
     * Same as setIdle but with the dryer idle text. setAppliance uses it for Janus and Janus Vmax
     * dryers.
     */
    public void setJanusIdleDryer() {
        // Set text label
        mStateTextView.setText(R.string.idledryer);

        // Show appropriate widgets for this state
        showRunningWidgets(false);
    }

    /**
     * Same as setIdle but with the washer idle text. setAppliance uses it for Janus and Janus Vmax
     * washers.
     */
    public void setJanusIdleWasher() {
        // Set text label
        mStateTextView.setText(R.string.idlewasher);

        // Show appropriate widgets for this state
        showRunningWidgets(false);
    }

    /**
     * Set up view for running state
     * @param appliance
     */
    public void setRunning(Appliance appliance) {

        // The cast requires a TimeAppliance; setAppliance only calls this after its own cast has
        // succeeded. Several branches below return early, so the remaining-time display only runs
        // when no earlier branch has taken over the view.
        TimeAppliance timeAppliance = (TimeAppliance) appliance;

        // Show running widgets
        showRunningWidgets(true);
        // stateName comes from the cycle state name only for smart-grid dishwashers. Every other
        // appliance, dishwasher or not, uses the dishwasher machine-state getter.
        String stateName = null;

        if (timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())) {
            stateName = timeAppliance.getCycleStateName();
        } else {
            stateName = timeAppliance.getDiswasherMachineState();
        }

        // A dishwasher in state "Drain" is treated as cancelled: time widgets are hidden and the
        // cancelled text is shown. In any other case that text is hidden, so it does not carry
        // over from a previous call.
        if(timeAppliance.getCategory() != null && timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)
                && stateName != null && stateName.equals("Drain")) {


            showTimeAndProgresstWidgets(false);

            // For Cancelled, show cancelled text
            mStateCancelledTextView.setVisibility(View.VISIBLE);

            mStateCancelledTextView.setText(R.string.cancelled);
        }
        else {
            mStateCancelledTextView.setVisibility(View.GONE);
        }


        //Cancel delay for Dishwasher Request
        if (timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
            // Any dishwasher with a pending delay, smart-grid ones included, shows only the
            // cancel-delay panel, with text built from the start time and a cycle name. It then
            // returns, so the cycle, state and time widgets below are left as they were.
            if (appliance.getDishwasherDelayStartSeconds() > 0) {
                //All delay done from mobile should have remove delay button.
                mCancelDelayedLayout.setVisibility(VISIBLE);
                mDefaultLayout.setVisibility(GONE);
                mDelayedLayout.setVisibility(GONE);
                mInstructionLayout.setVisibility(GONE);
                // The start time is now, in the device's default zone, plus the delay. For
                // example, at 14:20 a delay of 5400 seconds gives 15:50, which the "hh:mm aa"
                // pattern shows as 03:50 PM.
                Calendar startTime = Calendar.getInstance(TimeZone.getDefault());
                startTime.add(Calendar.SECOND, appliance.getDishwasherDelayStartSeconds());
                SimpleDateFormat format1 = new SimpleDateFormat("hh:mm aa");
                String translationKey = "Cavity_CycleSetCycleId.EnumValues." + appliance.getDishWasherCycleStateName() + ".Label";
                    String dictionaryLabel = WCloudUtils.getCMSValueFromKey(
                            getContext(), appliance.getDateModelKey(), translationKey, appliance.getDishWasherCycleStateName());
                    dictionaryLabel = WCloudUtils.getDisplayString(dictionaryLabel);
                // An empty or null label becomes "--", so the second line of the sub text is never
                // blank.
                if(TextUtils.isEmpty(dictionaryLabel)){
                    dictionaryLabel = "--";
                }
                /**
                 * For Download and go cycle selection we are displaying cycle name in dishwasher card.
                 * So instead of same cycle name in delay updating the card with cycle name
                 */
                if (timeAppliance.getEntityAttributeInteger(null, "Cavity_CycleSetDownloadAndGo", 0) == 1) {
                    // The name is taken from the first favourite named "UserPreference" (case
                    // ignored), reading the first temp-variable map. "DownloadAndGoCycleName" is
                    // preferred over "Name". Any failure along the chain is caught and leaves the
                    // name at the dictionary label, which is then shown instead.
                    String mD_GCycleName = dictionaryLabel;
                    // Each pass re-reads getFavCycles and casts again; the list must be non-null.
                    // This cast also requires the appliance to implement CycleSelectAppliance.
                    for (int i = 0; i < ((CycleSelectAppliance) timeAppliance).getFavCycles().size(); i ++){
                        if (((CycleSelectAppliance) timeAppliance).getFavCycles().get(i) != null && ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i) != null) {
                            if ("UserPreference".equalsIgnoreCase(((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getName())) {
                                try {
                                    if (((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("DownloadAndGoCycleName") != null) {
                                        mD_GCycleName = ((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("DownloadAndGoCycleName").toString();
                                    } else if (((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("Name") != null) {
                                        mD_GCycleName =((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("Name").toString();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                    // The text is the "until" resource, a space, the formatted time, a line break,
                    // and then the Download and Go name (or the dictionary label if no name was
                    // found).
                    mCancelDelayedSubText.setText(getResources().getString(R.string.until) + " " + format1.format(startTime.getTime()) + "\n" + mD_GCycleName);
                } else {
                    mCancelDelayedSubText.setText(getResources().getString(R.string.until) + " " + format1.format(startTime.getTime()) + "\n" + dictionaryLabel);
                }
                // Returning here keeps the cancel-delay panel as the only content this call sets.
                return;
            } else {
                mCancelDelayedLayout.setVisibility(GONE);
                mDefaultLayout.setVisibility(VISIBLE);
                mDelayedLayout.setVisibility(GONE);
                mInstructionLayout.setVisibility(GONE);
            }
        }

        // Checked for every category: programming mode with no pending delay shows the instruction
        // panel and returns before any cycle or time text is written. showRunningWidgets(true)
        // above has already hidden the plain state text.
        if (stateName != null && stateName.equals("ProgrammingMode") && appliance.getDishwasherDelayStartSeconds() <= 0) {
            showTimeAndProgresstWidgets(false);
            mRunningLayout.setVisibility(View.GONE);
            mInstructionLayout.setVisibility(View.VISIBLE);
            mInstructionSetTextDesc.setVisibility(View.VISIBLE);
            mInstructionSetText.setText(R.string.instruction_sent);
            mInstructionSetTextDesc.setText(R.string.startRemote_instruction_text);
            mCycleTextView.setVisibility(View.GONE);
            mCycleStateTextView.setVisibility(View.GONE);
            mInstructionSetText.setTextColor(getResources().getColor(R.color.instruction_text_color));
            mInstructionSetTextDesc.setTextColor(getResources().getColor(R.color.instruction_text_color));
            return;
        }

        // Cycle name: smart-grid dishwashers show the raw cycle name and state name, and the state
        // text may be replaced further down. Other dishwashers branch on the Download and Go
        // attribute, read with a default of 0.
        if (timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
            if (timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())) {
                mCycleTextView.setText(timeAppliance.getCycleName());
                mCycleStateTextView.setText(stateName);
            } else {

                int cycleType = timeAppliance.getEntityAttributeInteger(null, "Cavity_CycleSetDownloadAndGo", 0);

                // Value 1 takes the name from the "UserPreference" favourite, as in the delay
                // branch, but starts from null, so with no match the cycle text ends up empty.
                // Value 0 looks up a label only when the cycle state name is non-empty. Any other
                // value goes to setCycleTypeText.
                if (cycleType == 1) {
                    String mD_GCycleName = null;
                    for (int i = 0; i < ((CycleSelectAppliance) timeAppliance).getFavCycles().size(); i ++) {
                        if (((CycleSelectAppliance) timeAppliance).getFavCycles().get(i) != null && ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i) != null) {
                            if ("UserPreference".equalsIgnoreCase(((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getName())) {
                                try {
                                    if (((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("DownloadAndGoCycleName") != null) {
                                        mD_GCycleName = ((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("DownloadAndGoCycleName").toString();
                                    } else if (((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("Name") != null) {
                                        mD_GCycleName =((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("Name").toString();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                    mCycleTextView.setText(mD_GCycleName);
                    mCycleTextView.setVisibility(VISIBLE);
                } else if (cycleType == 0) {
                    if (!TextUtils.isEmpty(appliance.getDishWasherCycleStateName())) {
                        if (appliance != null && timeAppliance != null && timeAppliance.getDateModelKey() != null) {
                            String translationKey = "Cavity_CycleSetCycleId.EnumValues." + appliance.getDishWasherCycleStateName() + ".Label";
                                String dictionaryLabel = WCloudUtils.getCMSValueFromKey(
                                        getContext(), timeAppliance.getDateModelKey(), translationKey, appliance.getDishWasherCycleStateName());
                                dictionaryLabel = WCloudUtils.getDisplayString(dictionaryLabel);

                            mCycleTextView.setText(dictionaryLabel);
                        }

                    }
                } else {
                    setCycleTypeText(appliance);
                }
            }
        } else if (timeAppliance.isV10kWasher(appliance.getDateModelKey()) || timeAppliance.isV10KDryer(appliance.getDateModelKey())) {
            // Display cycle name from Download And Go
            if (timeAppliance.getEntityAttributeBoolean(null, "Compartment_DownloadAndGo", false)) {
                // For V10k washers and dryers with the Download and Go flag (default false), the
                // second line shows the specialty label and the first line shows the fixed
                // Download and Go text. Without the flag, the first line shows the cycle label and
                // the second line is hidden.
                String mD_GCycleName = null;
                // Searches my-cycles for the key "UserPreference" (case ignored) whose first
                // creation option is non-null. The name is read from that option's
                // "DownloadAndGoCycleName", and any exception leaves it null. The first match ends
                // the search.
                for (int i = 0; i < ((CycleSelectAppliance) timeAppliance).getMyCycles().size(); i ++){
                    if (((CycleSelectAppliance) timeAppliance).getMyCycles().get(i).getMyCreationCycleOption() != null
                            && ((CycleSelectAppliance) timeAppliance).getMyCycles().get(i).getMyCreationCycleOption().get(0) != null) {
                        if ("UserPreference".equalsIgnoreCase(((CycleSelectAppliance) timeAppliance).getMyCycles().get(i).getKey())) {
                            try {
                                mD_GCycleName = ((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getMyCycles().get(i).getMyCreationCycleOption().get(0)).get("DownloadAndGoCycleName").toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
                String cycleDisplayNameLabel;
                // Looks up "<name>.Name" among the specialty cycle values, passing the name itself
                // as the last argument.
                cycleDisplayNameLabel = WCloudUtils.getCMSValueForSpecialtyCycles(getContext(),
                        timeAppliance.getDateModelKey(), mD_GCycleName + ".Name", mD_GCycleName);
                mCycle2TextView.setVisibility(View.VISIBLE);
                mCycle2TextView.setText(cycleDisplayNameLabel);
                mCycleTextView.setText(R.string.download_and_go);
                mCycleTextView.setVisibility(View.VISIBLE);
            } else {
                // The key prefix depends on the smart-grid dishwasher check: "CycleNameCode" if it
                // passes, "Compartment_CycleId" otherwise. For example, cycle "Normal" on a washer
                // gives "Compartment_CycleId.EnumValues.Normal.Label".
                String cycleNameKey = appliance.isSmartgridDishwasher(appliance.getDateModelKey()) ? "CycleNameCode.EnumValues." + timeAppliance.getCycleDisplayName() + ".Label" :
                        "Compartment_CycleId.EnumValues." + timeAppliance.getCycleDisplayName() + ".Label";

                String cycleDisplayNameLabel;
                cycleDisplayNameLabel = WCloudUtils.getCMSValueFromKey(getContext(),
                        timeAppliance.getDateModelKey(), cycleNameKey, timeAppliance.getCycleDisplayName());


                // A null lookup result leaves the cycle text and its visibility as they were.
                if (cycleDisplayNameLabel != null) {
                    cycleDisplayNameLabel = WCloudUtils.getDisplayString(cycleDisplayNameLabel);
                    mCycleTextView.setText(cycleDisplayNameLabel);
                    mCycleTextView.setVisibility(View.VISIBLE);
                }
                mCycle2TextView.setVisibility(View.GONE);
            }
        } else {
            // Other appliances whose cycle name key is "CycleNameCode" read the "CycleName" shadow
            // value instead of doing a lookup. Otherwise key K and display name N give
            // "K.EnumValues.N.Label".
            if (timeAppliance.getCycleNameKey().equals("CycleNameCode")) {
                String cycleTxtValue = appliance.getShadowValueFromDDM(appliance, "CycleName");
                cycleTxtValue = WCloudUtils.getDisplayString(cycleTxtValue);
                mCycleTextView.setText(cycleTxtValue);
            } else {
                String cycleNameKey = timeAppliance.getCycleNameKey() + ".EnumValues." + timeAppliance.getCycleDisplayName() + ".Label";
                String cycleDisplayNameLabel = WCloudUtils.getCMSValueFromKey(getContext(),
                        timeAppliance.getDateModelKey(), cycleNameKey, timeAppliance.getCycleDisplayName());


                if (cycleDisplayNameLabel != null) {
                    cycleDisplayNameLabel = WCloudUtils.getDisplayString(cycleDisplayNameLabel);
                    mCycleTextView.setText(cycleDisplayNameLabel);
                    mCycleTextView.setVisibility(View.VISIBLE);
                }
            }
        }


        // compartmentState is the compartment state when non-empty, otherwise stateName. The flag
        // is true exactly in that fallback case, and it selects the machine-state key family below
        // instead of the compartment-state one.
        String compartmentState = "";
        boolean usingCompartmentState = false;

        if (!TextUtils.isEmpty(timeAppliance.getCompartmentState())) {
            // Get current compartment state
            compartmentState = timeAppliance.getCompartmentState();
        } else {
            compartmentState = stateName;
            usingCompartmentState = true;
        }

        // Any non-empty state other than "Running" is shown as a translated label. If the cycle
        // has no remaining time, the method stops after that; otherwise it goes on to the time
        // display.
        if (!TextUtils.isEmpty(compartmentState) && !compartmentState.equals("Running")) {
            String cycleTxtValue;
            if (usingCompartmentState) {
                // For example, state "Paused" taken from stateName gives
                // "Cavity_OperationStatusMachineState.EnumValues.Paused.Label". Without a model
                // key, the raw state is shown.
                String translationKey = "Cavity_OperationStatusMachineState.EnumValues." + compartmentState + ".Label";
                if (timeAppliance != null && timeAppliance.getDateModelKey() != null) {
                    cycleTxtValue = WCloudUtils.getCMSValueFromKey(getContext(),
                            timeAppliance.getDateModelKey(), translationKey, compartmentState);
                } else {
                    cycleTxtValue = compartmentState;
                }
            } else {
                // For example, compartment state "Paused" gives
                // "Compartment_State.EnumValues.Paused.Label". Without a model key, the raw state
                // is shown.
                String translationKey = "Compartment_State.EnumValues." + compartmentState + ".Label";
                if (timeAppliance != null && timeAppliance.getDateModelKey() != null) {
                    cycleTxtValue = WCloudUtils.getCMSValueFromKey(getContext(),
                            timeAppliance.getDateModelKey(), translationKey, compartmentState);
                } else {
                    cycleTxtValue = compartmentState;
                }
            }

            // A label that exactly matches this literal is rebuilt from the resource text plus the
            // same trailing characters.
            if (cycleTxtValue != null && cycleTxtValue.equals("Wrinkle Shield\u00e2\u0084\u00a2")){
                cycleTxtValue = getResources().getString(R.string.wrinkle_shield_withoutsymbol)+ "\u00e2\u0084\u00a2" ;
            }

            mCycleStateTextView.setVisibility(View.VISIBLE);

            // Format the state text; "Running" is not shown here
            cycleTxtValue = WCloudUtils.getDisplayString(cycleTxtValue);
            mCycleStateTextView.setText(cycleTxtValue);

            // No remaining time to show
            if (timeAppliance.getTimeRemainingOnCycle() == 0) {
                return;
            }
        } else {
            // An empty or "Running" state: the state line is taken from the cycle state instead.
            String onlineState = "";

            // If Dishwasher
            if (timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                // stateName is read again using the same rule as at the start of the method.
                if (timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())) {
                    stateName = timeAppliance.getCycleStateName();
                } else {
                    stateName = timeAppliance.getDiswasherMachineState();
                }
                // Check for what to display based on machine state
                if(!TextUtils.isEmpty(stateName) && !stateName.equals("Standby") &&
                        !stateName.equals("NonUser") && !stateName.equals("Complete") && !stateName.equals("ProgrammingMode") && !stateName.equals("Running")) {
                    // Only states outside the excluded list get a machine-state label, with
                    // stateName passed as the last argument.
                    String translationKey = "Cavity_OperationStatusMachineState.EnumValues." + stateName + ".Label";
                    if (timeAppliance != null && timeAppliance.getDateModelKey() != null) {
                        onlineState = WCloudUtils.getCMSValueFromKey(getContext(),
                                timeAppliance.getDateModelKey(), translationKey, stateName);
                    } else {
                        onlineState = stateName;
                    }
                    mCycleStateTextView.setVisibility(View.VISIBLE);
                }
                else if(stateName != null && stateName.equals("ProgrammingMode")&& appliance.getDishwasherDelayStartSeconds() != null && appliance.getDishwasherDelayStartSeconds() <= 0) {
                    // Instruction panel for programming mode with a non-null, non-positive delay,
                    // as earlier in this method, then a return before any state text or time is
                    // set.
                    mInstructionLayout.setVisibility(View.VISIBLE);
                    mInstructionSetTextDesc.setVisibility(View.VISIBLE);
                    mInstructionSetText.setText(R.string.instruction_sent);
                    mInstructionSetTextDesc.setText(R.string.startRemote_instruction_text);
                    mCycleTextView.setVisibility(View.GONE);
                    mCycleStateTextView.setVisibility(View.GONE);
                    mInstructionSetText.setTextColor(getResources().getColor(R.color.instruction_text_color));
                    mInstructionSetTextDesc.setTextColor(getResources().getColor(R.color.instruction_text_color));
                    return;
                } else {
                    // Remaining cases, such as "Standby", "Complete", "Running" or an empty state,
                    // keep the cycle and state text visible and hide the instruction panel.
                    mCycleTextView.setVisibility(View.VISIBLE);
                    mCycleStateTextView.setVisibility(View.VISIBLE);
                    mInstructionLayout.setVisibility(View.GONE);
                }

                // "NonUser" always ends with an empty state. Otherwise an empty label falls back
                // to the appliance's cycle state, and the isDishwasher model check picks which
                // getter and argument are used.
                if (stateName != null && stateName.equals("NonUser")) {
                    // Dont need to display NonUser state
                    onlineState = "";
                } else if (onlineState.isEmpty()) {
                    if (timeAppliance.isDishwasher(timeAppliance.getDateModelKey())) {
                        onlineState = timeAppliance.getDishWasherCycleState(false);
                    } else {
                        onlineState = timeAppliance.getDishWasherCycleStateCleanConnect(true);
                    }
                }
            }
            else { // else for other than dishwasher
                // Non-dishwashers use the cycle state name, or the cycle state when that name is
                // empty.
                onlineState = timeAppliance.getCycleStateName();
                if (TextUtils.isEmpty(onlineState)) {
                    onlineState = timeAppliance.getCycleState();
                }

                // An exact match on this literal is replaced by the wrinkle_shield resource text.
                if(onlineState != null && onlineState.equals("Wrinkle Shield\u00e2\u0084\u00a2")){
                    onlineState = getResources().getString(R.string.wrinkle_shield);
                }
            }

            // This will be only for dryers/washers and dishwashers
            onlineState = WCloudUtils.getDisplayString(onlineState);
            // The state line is shown whenever getDisplayString returns non-null.
            if(onlineState != null) {
                mCycleStateTextView.setVisibility(View.VISIBLE);
            }


            // Set the states
            if(appliance.hasDDMAttribute("ApplianceStateName")) {
                // When the appliance has a DDM "ApplianceStateName" attribute, the state text is
                // set from it and the key lookups below are skipped.
                mCycleStateTextView.setText(timeAppliance.getApplianceStateName());
            } else {

                if (timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER) && !timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())) {
                    // Non-smart-grid dishwashers read the Download and Go attribute with a null
                    // default, and the result is unboxed into an int. Both paths below look the
                    // state up under "Cavity_CycleStatusCycleState.EnumValues.<state>.Label".
                    int cycleType = timeAppliance.getEntityAttributeInteger1(null, "Cavity_CycleSetDownloadAndGo", null);

                    if (cycleType == 1){
                        String mD_GCycleName = null;
                        for (int i = 0; i < ((CycleSelectAppliance) timeAppliance).getFavCycles().size(); i ++){
                            if (((CycleSelectAppliance) timeAppliance).getFavCycles().get(i) != null && ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i) != null) {
                                if ("UserPreference".equalsIgnoreCase(((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getName())) {
                                    try {
                                        if (((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("DownloadAndGoCycleName") != null) {
                                            mD_GCycleName = ((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("DownloadAndGoCycleName").toString();
                                        } else if (((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("Name") != null) {
                                            mD_GCycleName =((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(i).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("Name").toString();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                        mCycleTextView.setText(mD_GCycleName);
                        mCycleTextView.setVisibility(VISIBLE);
                        // Value 1 also sets the cycle text from the "UserPreference" favourite.
                        // For example, state "Rinse" gives
                        // "Cavity_CycleStatusCycleState.EnumValues.Rinse.Label".
                        String e_Key = "Cavity_CycleStatusCycleState.EnumValues." + onlineState + ".Label";
                        onlineState = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(),
                                timeAppliance.getDateModelKey(), e_Key, onlineState));
                        mCycleStateTextView.setText(onlineState);
                    }  else {
                        String translationKey = "Cavity_CycleStatusCycleState.EnumValues." + onlineState + ".Label";
                             onlineState = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(),
                                timeAppliance.getDateModelKey(), translationKey, onlineState));
                        mCycleStateTextView.setText(onlineState);
                    }
                } else {

                        // Every other appliance uses
                        // "Compartment_CycleState.EnumValues.<state>.Label"; a null result shows
                        // as empty text.
                        String translationKey = "Compartment_CycleState.EnumValues." + onlineState + ".Label";
                        onlineState = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(),
                                timeAppliance.getDateModelKey(), translationKey, onlineState));
                        mCycleStateTextView.setText(onlineState != null ? onlineState : "");
                }
            }
        }

        // Remaining time starts at 0, which hides the time widgets below. "DelayPaused" or
        // "DelayStart" in compartmentState makes the delay start minutes count instead of the
        // cycle time. Smart-grid dishwashers and non-dishwashers use minutes; other dishwashers
        // use seconds, converted further down.
        int remainingTime = 0;

        // Remaining time
        boolean stateWithHours = (("DelayPaused".equals(compartmentState) || ("DelayStart".equals(compartmentState)) || ("DelayStart".equals(compartmentState))));

        // Based on machine
        if (timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
            // For dishwashers, a null stateName or programming mode leaves the time at 0. A
            // non-smart-grid "Drain" also sets the state text to cancelled.
            if (stateName != null && !stateName.equals("ProgrammingMode")) {
                if (timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())) {
                    if (stateWithHours) {
                        remainingTime = timeAppliance.getDelayStartMinutes();
                    } else {
                        remainingTime = timeAppliance.getTimeRemainingOnCycle();
                    }

                    // An invalid delay start time shows no time
                    if (stateWithHours && !timeAppliance.isDelayStartMinutesValid()) {
                        // A delay state with an invalid delay start time shows no time, even if
                        // minutes were read.
                        remainingTime = 0;
                    }
                } else {
                    if (stateName != null && (stateName.equals("Drain"))) {
                        remainingTime = 0;
                        mStateTextView.setText(R.string.cancelled);
                    } else {
                        remainingTime = timeAppliance.getDisWasherTimeRemainingOnCycle();
                    }
                }
            } else {
                if (stateName != null && stateName.equals("ProgrammingMode")) {
                    remainingTime = 0;
                }
            }
        } else {
            // Non-dishwashers follow the same delay-or-cycle rule as smart-grid dishwashers.
            if (stateWithHours) {
                remainingTime = timeAppliance.getDelayStartMinutes();
            } else {
                remainingTime = timeAppliance.getTimeRemainingOnCycle();
            }

            // An invalid delay start time shows no time
            if (stateWithHours && !timeAppliance.isDelayStartMinutesValid()) {
                remainingTime = 0;
            }
        }

        // Some states have undefined remaining time
        if(remainingTime == 0) {

            // Zero means there is no time to show, so the time and progress widgets shown by
            // showRunningWidgets(true) are hidden again.
            showTimeAndProgresstWidgets(false);

        }
        else {
            int minutes = 0, hours = 0;
            Period period = null;
            // Based on machine
            if (timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                if (timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())) {
                    // Minutes become milliseconds for a Joda Period, whose standard type fills
                    // only time fields, so hours can exceed 24. For example, 150 minutes is
                    // 9,000,000 ms: hours 2, minutes 30. The product is computed in int, so it
                    // stays correct only up to 35791 minutes.
                    period = new Period(remainingTime * 60 * 1000);
                    minutes = period.getMinutes();
                    hours = period.getHours();
                } else {
                    // Remaining seconds rounded up to whole minutes
                    remainingTime = (remainingTime % 60 > 0) ? remainingTime / 60 + 1 : remainingTime / 60;
                    // Seconds are rounded up to whole minutes first. For example, 3601 seconds has
                    // a remainder, so it becomes 61 minutes: hours 1, minutes 1. 7200 seconds is
                    // exactly 120 minutes: hours 2, minutes 0.
                    hours = remainingTime / 60;
                    minutes = remainingTime % 60;
                    // Only a non-positive input can give 0 and 0 here. For example, -30 % 60 is
                    // -30, which is not above 0, so -30 / 60 gives 0.
                    if (hours == 0 && minutes == 0) {
                        showTimeAndProgresstWidgets(false);
                        return;
                    } else {
                        showTimeAndProgresstWidgets(true);
                    }
                }
            }
            else {
                // Get period based on minutes
                period = new Period(remainingTime * 60 * 1000);
                minutes = period.getMinutes();
                hours = period.getHours();
            }
            // Set the minutes textview based on the number of minutes
            mMinutesTextView.setText(Integer.toString(minutes));
            // getQuantityString picks the plural form for the count, such as the singular for 1.
            // The minutes line is set even when minutes is 0 with whole hours, e.g. 120 minutes
            // shows 2 and 0.
            mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, minutes));

            // If we have more than an hour, show value
            if (hours > 0) {
                // Under an hour, for example 45 minutes, the hours container is hidden and only
                // minutes show.
                mHoursContainer.setVisibility(View.VISIBLE);
                mHoursTextView.setText(Integer.toString(hours));
                mHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, hours));
            }
            else {
                mHoursContainer.setVisibility(View.GONE);
            }

            // The progress bar is hidden whenever time is shown, so only the time container
            // remains from the earlier show call.
            mSegmentedProgressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Convenience method that determines if time appliance supports delay start or not
     * @param appliance Time appliance
     * @return true if support, false if not
     */
    public boolean isDelayEnable(Appliance appliance) {
        // Only "None" (case ignored) means delay start is not supported; any other value counts as
        // supported. A null value throws NullPointerException.
        if(appliance.getDelayStartAllowed().equalsIgnoreCase("None")){
            return false;
        }else{
            return true;
        }
    }

    /**
     * For assigning a click listener to the opt out button
     */
    public void setOptOutBtnClick(View.OnClickListener onClickListener){
        // The listener is kept in a field and passed with the button to
        // InstrumentationCallbacks.setOnClickListenerCalled. The button must already be bound by
        // init.
        mOptOutButtonClickListener = onClickListener;
        InstrumentationCallbacks.setOnClickListenerCalled(mOptOutBtn, mOptOutButtonClickListener);
    }

    /**
     * For assigning a click listener to the cancel delay button
     */
    public void setCancelDelayButtonClick(View.OnClickListener onClickListener) {
        // The listener is kept in a field and passed with the cancel-delay button to
        // InstrumentationCallbacks.setOnClickListenerCalled. The button must already be bound by
        // init.
        mCancelDelayButtonClickListener = onClickListener;
        InstrumentationCallbacks.setOnClickListenerCalled(mCancelDelayedButton, mCancelDelayButtonClickListener);
    }

    /**
     * Utility function to show/hide the running layout's widgets
     */
    private void showRunningWidgets(boolean running) {
        // Running shows the running layout and the time and progress widgets, and hides the plain
        // state text; not running does the reverse. The instruction panel is hidden in both cases,
        // so callers that need it set it visible afterwards.
        if(running) {
            mRunningLayout.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);
            mInstructionLayout.setVisibility(View.GONE);

            showTimeAndProgresstWidgets(true);
        }
        else {
            mRunningLayout.setVisibility(View.GONE);
            mStateTextView.setVisibility(View.VISIBLE);
            showTimeAndProgresstWidgets(false);
            mInstructionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the CMS model for the appliance's model key and parses its cycle-states literal into a
     * string map. A state found as a key is replaced by its value. A null model or null cycle
     * states skips the mapping.
     */
    public String getCMSCyclesStes(Appliance appliance, String onlineState) {
        CMSModel cmsModal = WCloudUtils.readCMSFile(getContext(), appliance.getDateModelKey());
        HashMap<String, String> cycleMap = new HashMap<String, String>();
        if (cmsModal != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the HashMap<String, String> type argument, so
            // Gson builds a map of strings rather than a raw map.
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            // The cycle-states literal is a JSON object string. For example, {"A":"B"} turns state
            // "A" into "B"; a state not present as a key is left unchanged.
            if (cmsModal.getMobileLiterals().getCycleStates() != null) {
                cycleMap = gson.fromJson(cmsModal.getMobileLiterals().getCycleStates(), type);
                if (cycleMap.containsKey(onlineState)) {
                    onlineState = cycleMap.get(onlineState);
                }
            }
        }
        if (!TextUtils.isEmpty("")) {
            onlineState = "";
        }
        return onlineState;
    }

    /**
     * Utility function to show/hide time and progress bar widgets
     * @param show true to show, false to hide
     */
    private void showTimeAndProgresstWidgets(boolean show) {
        // The time container and progress bar always change together here. setRunning hides the
        // progress bar separately after showing the time.
        if(show) {
            mTimeContainer.setVisibility(View.VISIBLE);
            mSegmentedProgressBar.setVisibility(View.VISIBLE);
        }
        else {
            mTimeContainer.setVisibility(View.GONE);
            mSegmentedProgressBar.setVisibility(View.GONE);
        }
    }

    private Translator getTranslator() {
        return mTranslator;
    }

    /**
     * Does nothing for a null appliance or a null cycle type, and negative types change nothing.
     * Types 0 and 1 only hide the type label and separator and show the cycle text. Type 2 and
     * above also set the type label to the Download and Go text and may translate the cycle name.
     */
    private void setCycleTypeText(Appliance appliance) {
        if(appliance != null && appliance.getCycleType() != null) {
            int cycleType = appliance.getCycleType();

            if (cycleType == 0) {
                mCycleTypeTextView.setVisibility(View.GONE);
                mCollan.setVisibility(View.GONE);
                mCycleTextView.setVisibility(VISIBLE);
            } else if (cycleType == 1) {
                mCycleTypeTextView.setVisibility(View.GONE);
                mCollan.setVisibility(View.GONE);
                mCycleTextView.setVisibility(VISIBLE);
            } else if (cycleType >= 2) {
                // The type label stays hidden in programming mode with no pending delay, the case
                // in which the instruction panel is shown instead.
                if (appliance != null && appliance.getDiswasherMachineState() != null && appliance.getDiswasherMachineState().equals("ProgrammingMode") &&
                        appliance.getDishwasherDelayStartSeconds() <= 0) {
                    mCycleTypeTextView.setVisibility(View.GONE);
                } else {
                    mCycleTypeTextView.setVisibility(View.VISIBLE);
                }
                mCollan.setVisibility(View.GONE);
                mCycleTextView.setVisibility(VISIBLE);
                // Translate the value if applicable
                if (mTranslator != null && appliance instanceof Dishwasher) {
                    // Translation needs a Translator, which setAppliance sets, and a Dishwasher.
                    // The specialty name for the type must be non-empty, otherwise the cycle text
                    // keeps its earlier value.
                    String enumKey = ((Dishwasher) appliance).getSpecialtyCycleName(cycleType);

                    if (!TextUtils.isEmpty(enumKey)) {
                        // FID dishwashers take the label from the Download and Go values
                        if(((Dishwasher) appliance).isFIDDishwasher(appliance.getDateModelKey())){
                            // The key is built from the specialty name. For example, name "Pots"
                            // gives
                            // "Cavity_CycleSetDownloadAndGo.EnumValues.DownloadGoPots.Label", with
                            // the name passed as the last argument.
                            String translationKey = "Cavity_CycleSetDownloadAndGo" + ".EnumValues." + "DownloadGo" + enumKey + ".Label";
                            String dictionaryLabel = WCloudUtils.getCMSValueFromKey(
                                    getContext(), appliance.getDateModelKey(), translationKey, enumKey);
                            dictionaryLabel = WCloudUtils.getDisplayString(dictionaryLabel);
                            mCycleTextView.setText(dictionaryLabel);
                        }else {
                            // Other dishwashers look up "<name>.Name" among the specialty cycle
                            // values, passing the name as the last argument.
                            String dictionaryLabel = WCloudUtils.getCMSValueForSpecialtyCycles(getContext(),
                                    appliance.getDateModelKey(), enumKey + ".Name", enumKey);
                            mCycleTextView.setText(dictionaryLabel);
                        }

                    }

                }

                // Set for every type of 2 or more, whether or not the label ends up visible.
                mCycleTypeTextView.setText(getContext().getResources().getString(R.string.downloandgo));
            }
        }
    }
}
