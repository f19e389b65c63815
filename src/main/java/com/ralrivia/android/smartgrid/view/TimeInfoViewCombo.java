/*
 * Renders the status panel for a time-based appliance (dishwasher, washer, dryer or washer-dryer
 * combo) by inflating one layout, binding its widgets with ButterKnife and then switching their
 * text and visibility from the appliance's state. setAppliance is the main entry point. It first
 * sets the icon, the trial-subscription line, the remote and smart-grid badges and the delay
 * layouts. Then, for an online appliance, it picks a state setter (idle, pause, complete, delayed,
 * tumble or wrinkle, smart grid, error) or setRunning, using the dishwasher machine state, a
 * numbered machine-state code for the listed laundry model keys, or the compartment state. All
 * setters share the same bound views and toggle them through showRunningWidgets,
 * showRunningWidgetsWhilePause and showTimeAndProgresstWidgets, so the final look depends on which
 * of these ran last. Labels come from CMS lookups keyed by the appliance's data-model key, with
 * the raw value passed as the lookup's last argument.
 */
package com.ralrivia.android.smartgrid.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.apprating.AppRatingDialog;
import com.android.apprating.RatingManager;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataConstants;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.TimeAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.scanToConnect.model.ConnectedSubscriptionModel;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ConnectedSubscriptionData;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.progressbar.SegmentedProgressBarView;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.Period;

public class TimeInfoViewCombo extends ApplianceInfoView {

    public static final String TAG = TimeInfoViewCombo.class.getCanonicalName();

    /**
     * Unpadded hour pattern used by setDelayedJanus when the device is in 24-hour mode, so
     * midnight formats as 0:00, which equals DEFAULT_TIME and hides the delay line.
     */
    public static final String HH_MM = "H:mm";
    public static final String HH_MM_12HOUR = "hh:mm a";
    public static final String HH_MM_24HOUR = "HH:mm";
    /**
     * Charset names for re-reading CMS labels: the freshening and wrinkle-shield setters encode
     * the label to ISO-8859-1 bytes and decode those bytes again as UTF-8, which turns each
     * character's single Latin-1 byte back into a UTF-8 byte stream.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String UTF_8 = "UTF-8";
    public static final String STRING_SPACE = " ";
    private static final String STATUS = "1";
    /**
     * A formatted delay end time equal to this string is treated as no delay: setDelayed and
     * setDelayedJanus hide the "until" line when their formatted time matches it exactly.
     */
    private static final String DEFAULT_TIME = "0:00";
    /**
     * Headline sizes in sp. 44 is used for idle, paused, delayed and the laundry-path offline
     * text. 30 is used for complete, Janus idle, smart-grid, smart-pause, error and tumble states.
     * 40 is used for cancelled and power failure.
     */
    private static final int SIZE_STATE_TEXTVIEW = 44;
    private static final int TEXT_SIZE_40 = 40;
    private static final int TEXT_SIZE_30 = 30;
    /**
     * Same 12-hour pattern as HH_MM_12HOUR; setDelayed always uses it, whatever the device's
     * 24-hour setting is.
     */
    public static final String H_MM = "hh:mm a";
    /**
     * Context from the constructor; the freshening and wrinkle-shield setters read strings and CMS
     * labels through it, and setWrinkleShield only asks for a rating when it is an Activity.
     */
    private Context mContext;
    /**
     * Screen name passed to AppRatingDialog.showRatingDialogOnCondition when the wrinkle-shield
     * state is shown.
     */
    private static final String CAVITY_SCREEN = "Cavity Screen";
    /**
     * The annotated views below are bound by ButterKnife.inject in init; before that call, and in
     * the layout editor where binding is skipped, they are null and any setter here would throw.
     */
    @InjectView(R.id.info_layout_time_based_appliance_segmented_progress_bar)
    protected SegmentedProgressBarView mSegmentedProgressBar;
    @InjectView(R.id.info_layout_time_based_appliance_default_layout)
    protected LinearLayout mDefaultLayout;
    @InjectView(R.id.info_layout_time_based_appliance_delayed_layout)
    protected LinearLayout mDelayedLayout;
    @InjectView(R.id.info_layout_time_based_appliance_running_layout)
    protected LinearLayout mRunningLayout;
    /**
     * Main headline. showRunningWidgets(true) hides it and every other visibility helper shows it,
     * so whether it is visible depends on the last helper called.
     */
    @InjectView(R.id.info_layout_time_based_appliance_state_text_view)
    protected TextView mStateTextView;
    @InjectView(R.id.info_layout_cancelled_text_view)
    protected TextView mStateCancelledTextView;
    @InjectView(R.id.info_layout_time_based_appliance_cycle_text_view)
    protected TextView mCycleTextView;
    @InjectView(R.id.info_layout_time_based_appliance_cycle2_text_view)
    protected TextView mCycle2TextView;
    @InjectView(R.id.info_layout_time_based_appliance_delaystatus_sub_text_view)
    protected TextView mDelayStatus;
    @InjectView(R.id.info_layout_time_based_appliance_delaystatus_sub_text)
    protected TextView mCancelDelayedSubText;
    @InjectView(R.id.info_layout_time_based_appliance_cycle_type_text_view)
    protected TextView mCycleTypeTextView;
    @InjectView(R.id.info_layout_time_based_appliance_remote_status_sub_text_view)
    protected TextView mRemoteStatusSubText;
    @InjectView(R.id.text_collan)
    protected TextView mCollan;
    /**
     * First and second cycle-status lines; the second is only used for a second Janus status and
     * is shown with a " | " prefix.
     */
    @InjectView(R.id.info_layout_time_based_appliance_cycle_state_text_view)
    protected TextView mCycleStateTextView;
    @InjectView(R.id.info_layout_time_based_appliance_cycle_state_text_view_first)
    protected TextView mCycleStateTextViewSecond;
    @InjectView(R.id.info_layout_time_based_appliance_time_container)
    protected LinearLayout mTimeContainer;
    @InjectView(R.id.info_layout_time_based_appliance_minute_label_text_view)
    protected TextView mMinutesLabelTextView;
    @InjectView(R.id.info_layout_time_based_appliance_minute_text_view)
    protected TextView mMinutesTextView;
    @InjectView(R.id.info_layout_time_based_appliance_cancel_delayed)
    protected LinearLayout mCancelDelayedLayout;
    /**
     * Hours block of the remaining-time display; hidden when the remaining time has no whole
     * hours.
     */
    @InjectView(R.id.info_layout_time_based_appliance_hours_container)
    protected View mHoursContainer;
    @InjectView(R.id.info_layout_time_based_appliance_hour_text_view)
    protected TextView mHoursTextView;
    @InjectView(R.id.info_layout_images_appliance_icon_imageview)
    protected ImageView mApplianceIconImageView;
    @InjectView(R.id.info_layout_time_based_appliance_hour_label_text_view)
    protected TextView mHoursLabelTextView;
    @InjectView(R.id.info_remote_enable_txt)
    protected TextView mRemoteEnabled;
    @InjectView(R.id.instruction_layout)
    protected LinearLayout mInstructionLayout;
    @InjectView(R.id.instruction_set_text)
    protected TextView mInstructionSetText;
    @InjectView(R.id.instruction_set_text_desc)
    protected TextView mInstructionSetTextDesc;
    @InjectView(R.id.info_layout_images_remote_start_imageview)
    protected ImageView mRemoteStartImageView;
    @InjectView(R.id.info_layout_images_smartgrid_imageview)
    protected ImageView mSmartGridImageView;
    @InjectView(R.id.info_layout_time_based_appliance_delaystatus_text_view)
    protected TextView mNationalGridRemoteStatusText;
    @InjectView(R.id.BtnCancelDelay)
    protected Button mCancelDelayedButton;
    @InjectView(R.id.optoutBtn)
    protected Button mOptOutBtn;
    @InjectView(R.id.connected_subscription_info)
    protected ImageView mConnectedSubscriptionInfo;
    /**
     * Shown only by showRunningWidgets(true); pause, delay and setting paths hide it explicitly.
     */
    @InjectView(R.id.laundry_ready)
    protected TextView mLaundryReadyTextView;
    @InjectView(R.id.free_trial_period_status)
    protected TextView mApplianceTrialPeriodStatus;
    /**
     * Holds mDelayTimeTextView; setDelayed and setDelayedJanus show it when they compute a delay
     * end time, and the idle setters hide it.
     */
    @InjectView(R.id.delay_text_layout)
    protected LinearLayout mDelayTextLayout;
    @InjectView(R.id.delay_time_text_view)
    protected TextView mDelayTimeTextView;
    /**
     * Rebuilt from each appliance in setAppliance; setCycleTypeText uses it for specialty-cycle
     * names and skips them while it is null.
     */
    private Translator mTranslator;

    /**
     * Listeners supplied by the host screen through setOptOutBtnClick and
     * setCancelDelayButtonClick; the fields keep them referenced for the lifetime of this view.
     */
    private View.OnClickListener mOptOutButtonClickListener;
    private View.OnClickListener mCancelDelayButtonClickListener;

    /**
     * Chains to the two-argument constructor, which stores mContext for the freshening and wrinkle
     * shield labels.
     */
    public TimeInfoViewCombo(final Context context) {
        this(context, null);
    }

    /**
     * mContext is assigned only after super returns, so during the superclass constructor the
     * field is still null.
     */
    public TimeInfoViewCombo(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Inflates the combo layout with this view as root, so the layout's children are attached
     * directly to this view, and then binds the annotated fields. isInEditMode is true inside
     * layout design tools, where binding is skipped.
     */
    @Override
    protected void init() {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.info_layout_time_based_appliance_combo, this);
        if (!isInEditMode()) {
            ButterKnife.inject(this, this);
        }
    }

    /**
     * A null appliance leaves every view as it was. A non-null one is cast to TimeAppliance
     * without a check, so any other Appliance subtype throws ClassCastException. The method runs
     * in three stages that each overwrite visibilities set earlier: badges and subscription line,
     * delay layouts, then state routing for online appliances.
     */
    @Override
    public void setAppliance(final Appliance appliance) {
        if (appliance != null) {

            TimeAppliance currentAppli = (TimeAppliance) appliance;
            mTranslator = new Translator(appliance);
            mApplianceIconImageView.setBackgroundResource(appliance.getIconLargeResId());

            // The free-trial line and its info icon are shown only when the SAID is subscribed and
            // its model is eligible, has accepted terms and has an end date above zero. Every
            // other case hides both, so each call re-evaluates this from scratch.
            final ConnectedSubscriptionData connectedSubscriptionData = ConnectedSubscriptionData.Companion.getInstance();
            if (connectedSubscriptionData != null && connectedSubscriptionData.isSaidSubscribed(appliance.getSaid())) {
                final ConnectedSubscriptionModel connectedSubscriptionModel = connectedSubscriptionData.getConnectedSubscriptionData(appliance.getSaid());
                if (connectedSubscriptionModel != null && connectedSubscriptionModel.isSaidEligible() && connectedSubscriptionModel.getTnc() && connectedSubscriptionModel.getEndDate() > 0) {
                    // Builds the label followed by a space and the end date, which is stringified,
                    // parsed by DateUtils and formatted as a short date with full year. The colour
                    // span runs from a fixed character offset to the end of the text.
                    final SpannableStringBuilder spannableString = new SpannableStringBuilder(getContext().getString(R.string.free_trial_expiry_label));
                    spannableString.append(STRING_SPACE + DateUtils.shortFormatFullYearString(DateUtils.dateFromString("" + connectedSubscriptionModel.getEndDate())));
                    spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.branding_color_secondary)), 18, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mApplianceTrialPeriodStatus.setVisibility(VISIBLE);
                    mConnectedSubscriptionInfo.setVisibility(VISIBLE);
                    mApplianceTrialPeriodStatus.setText(spannableString);

                    // Each tap builds a new title-less, cancelable dialog from info_dialog; its
                    // close button dismisses only that dialog instance.
                    mConnectedSubscriptionInfo.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(getContext());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.info_dialog);

                            final Button closeButton =  dialog.findViewById(R.id.close_info_button);
                            closeButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    });
                } else {
                    mApplianceTrialPeriodStatus.setVisibility(GONE);
                    mConnectedSubscriptionInfo.setVisibility(GONE);
                }
            } else {
                mApplianceTrialPeriodStatus.setVisibility(GONE);
                mConnectedSubscriptionInfo.setVisibility(GONE);
            }
            // Remote and smart-grid badges depend on the model family. Dishwashers choose between
            // two remote-control flags by smart-grid support. Radiant combos and Janus or VMAX
            // models also show the remote-enabled text. Every branch needs the appliance to be
            // online before the remote badge shows.
            if (currentAppli.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                if(currentAppli.isSmartgridDishwasher(currentAppli.getDateModelKey())) {
                    mRemoteStartImageView.setVisibility(appliance.isRemoteControlEnabled() && appliance.isOnline() ? VISIBLE : GONE);
                } else{
                    mRemoteStartImageView.setVisibility(appliance.isDishwasherRemoteControlEnabled() && appliance.isOnline() ? VISIBLE : GONE);
                }
            }else if ((currentAppli.isRadiantCombo((appliance).getDateModelKey()))) {
                // The smart-grid badge is hidden when the mode attribute's first character is "0"
                // and shown for any other first character. If any link in the attribute chain is
                // null, the NullPointerException is caught and the badge keeps its previous
                // visibility.
                try {
                    final AttributeValues lSmartGridStatus = (appliance).getDeviceShadow().getAttributes().get("XCat_SmartGridSetSmartGridMode");
                    final String status = lSmartGridStatus.getValue();
                    if (status != null) {
                        if (String.valueOf(status.charAt(0)).equals("0")) {
                            mSmartGridImageView.setVisibility(GONE);
                        } else {
                            mSmartGridImageView.setVisibility(VISIBLE);
                        }
                    }
                } catch (NullPointerException e) {
                    e.getMessage();
                }
                mRemoteStartImageView.setVisibility(appliance.isRemoteControlEnabled() && appliance.isOnline() ? VISIBLE : GONE);
                mRemoteEnabled.setVisibility(appliance.isRemoteControlEnabled() && appliance.isOnline() ? VISIBLE : GONE);
            }else if((currentAppli.isJanusCombo((appliance).getDateModelKey())) || (currentAppli.isJanusWasher((appliance).getDateModelKey()))  || (currentAppli.isJanusVmaxWasher((appliance).getDateModelKey())) ||(currentAppli.isJanusDryer((appliance).getDateModelKey())) || (currentAppli.isJanusVmaxDryer((appliance).getDateModelKey()))){
                try {
                    final AttributeValues lSmartGridStatus = (appliance).getDeviceShadow().getAttributes().get("XCat_SmartGridSetSmartGridMode");
                    final String status = lSmartGridStatus.getValue();
                    if (status != null) {
                        if (String.valueOf(status.charAt(0)).equals("0")) {
                            mSmartGridImageView.setVisibility(GONE);
                        } else {

                            if(appliance.getMachineState().equals("MachineStateSmartGridPause") || appliance.getMachineState().equals("MachineStateSmartDelay")) {
                                mSmartGridImageView.setVisibility(VISIBLE);
                            } else {
                              mSmartGridImageView.setVisibility(GONE);
                            }

                        }
                    }
                } catch (NullPointerException e) {
                    e.getMessage();
                }
                mRemoteStartImageView.setVisibility(appliance.isRemoteControlEnabled() && appliance.isOnline() ? VISIBLE : GONE);
                mRemoteEnabled.setVisibility(appliance.isRemoteControlEnabled() && appliance.isOnline() ? VISIBLE : GONE);
            }
            else {
                mRemoteStartImageView.setVisibility(appliance.isRemoteControlEnabled() && appliance.isOnline() ? VISIBLE : GONE);
            }
            // Setting visibility for national grid remote control off
            if (currentAppli.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                // Non-smart-grid dishwashers with a pending delay start get the cancel-delay
                // layout, with the cycle name looked up under
                // Cavity_CycleSetCycleId.EnumValues.<cycle state name>.Label. All other
                // dishwashers get the default layout only.
                if(!currentAppli.isSmartgridDishwasher(currentAppli.getDateModelKey())){
                    final Integer delayStartSecond = appliance.getDishwasherDelayStartSeconds();
                    if (delayStartSecond > 0) {

                        mCancelDelayedLayout.setVisibility(View.VISIBLE);
                        mDefaultLayout.setVisibility(View.GONE);
                        mDelayedLayout.setVisibility(View.GONE);
                        mInstructionLayout.setVisibility(View.GONE);
                        final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                        calendar.add(Calendar.SECOND, appliance.getDishwasherDelayStartSeconds());
                        final String key = "Cavity_CycleSetCycleId.EnumValues." + appliance.getDishWasherCycleStateName() + ".Label";
                        final String finalValue = WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(), key, appliance.getDishWasherCycleStateName());
                        final String displayString = WCloudUtils.getDisplayString(finalValue);
                        mCancelDelayedSubText.setText(displayString);
                    } else {
                        mCancelDelayedLayout.setVisibility(View.GONE);
                        mDefaultLayout.setVisibility(View.VISIBLE);
                        mDelayedLayout.setVisibility(View.GONE);
                        mInstructionLayout.setVisibility(View.GONE);
                    }
                } else {
                    mCancelDelayedLayout.setVisibility(View.GONE);
                    mDefaultLayout.setVisibility(View.VISIBLE);
                    mDelayedLayout.setVisibility(View.GONE);
                    mInstructionLayout.setVisibility(View.GONE);
                }


            } else {
                // Laundry appliances enter the delay branch only when flagged delayed, not in the
                // Running compartment state (case ignored), online and not a V10k washer;
                // otherwise the default layout is shown alone.
                if (appliance.getDelayed() && !appliance.getCompartmentState().equalsIgnoreCase("Running") && appliance.isOnline() && !currentAppli.isV10kWasher(currentAppli.getDateModelKey())) {
                    // Dryers keep the default layout with the time container hidden. The opt-out
                    // button appears only when remote control is enabled; the remote-off subtext
                    // is built but stays hidden in both cases.
                    if (currentAppli.getCategory().equals(Appliance.ApplianceCategory.DRYER)|| (currentAppli.getCategoryName().equals(Appliance.ApplianceCategory.CLOTHES_DRYER))) {
                        mDelayedLayout.setVisibility(View.GONE);
                        mDefaultLayout.setVisibility(View.VISIBLE);
                        mCancelDelayedLayout.setVisibility(View.GONE);

                        mDelayStatus.setVisibility(View.GONE);
                        mCancelDelayedSubText.setVisibility(View.GONE);

                        mTimeContainer.setVisibility(View.GONE);
                        mCycleTextView.setVisibility(View.VISIBLE);
                        if (!appliance.isRemoteControlEnabled()) {
                            String subText = getResources().getString(R.string.delay_remote_control_off_instead_of_cancel_delay_subtxt_nationalgrid)
                                    + " " + appliance.getName() + ". " + getResources().getString(R.string.delay_remote_control_off_instead_of_cancel_delay_subtxt_remaining_nationalgrid);
                            mRemoteStatusSubText.setText(subText);
                            mRemoteStatusSubText.setVisibility(GONE);
                            mOptOutBtn.setVisibility(GONE);
                        } else {
                            mRemoteStatusSubText.setVisibility(GONE);
                            mOptOutBtn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With a known delayed time, other laundry appliances show the delay
                        // banner, "Delay Event Until <time>", with the cycle display name on a
                        // second line when there is one. With remote control off, an explanatory
                        // subtext naming the appliance replaces the opt-out button.
                        if (!appliance.getDelayedTime().equalsIgnoreCase("")) {
                            mDelayedLayout.setVisibility(View.VISIBLE);
                            mDefaultLayout.setVisibility(View.GONE);
                            mCancelDelayedLayout.setVisibility(View.VISIBLE);
                            if(appliance.getCycleDisplayName() != null) {
                                mDelayStatus.setText("Delay Event Until " + appliance.getDelayedTime() + "\n" + appliance.getCycleDisplayName());
                            }else{
                                mDelayStatus.setText("Delay Event Until " + appliance.getDelayedTime());
                            }
                            mCancelDelayedSubText.setVisibility(View.GONE);
                            if (!appliance.isRemoteControlEnabled()) {
                                String subText = getResources().getString(R.string.delay_remote_control_off_instead_of_cancel_delay_subtxt_nationalgrid)
                                        + " " + appliance.getName() + ". " + getResources().getString(R.string.delay_remote_control_off_instead_of_cancel_delay_subtxt_remaining_nationalgrid);
                                mRemoteStatusSubText.setText(subText);
                                mRemoteStatusSubText.setVisibility(View.VISIBLE);
                                mOptOutBtn.setVisibility(GONE);
                            } else {
                                mRemoteStatusSubText.setVisibility(GONE);
                                mOptOutBtn.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // An empty delayed time shows the delayed layout with the
                            // demand-response wording and no cancel layout.
                            mDelayedLayout.setVisibility(View.VISIBLE);
                            mDefaultLayout.setVisibility(View.GONE);
                            mCancelDelayedLayout.setVisibility(View.GONE);
                            mInstructionLayout.setVisibility(View.GONE);
                            mDelayStatus.setText("Until " + appliance.getDelayedTime() + " due to DR Event");
                        }
                    }
                } else {
                    mInstructionLayout.setVisibility(View.GONE);
                    mDelayedLayout.setVisibility(View.GONE);
                    mCancelDelayedLayout.setVisibility(View.GONE);
                    mDefaultLayout.setVisibility(View.VISIBLE);
                }
            }

            // Offline appliances only get the offline headline and lose the running widgets.
            // Online ones are routed by category first, then by the listed model keys, then by
            // compartment state.
            if (!appliance.isOnline()) {
                mStateTextView.setText(R.string.offline);
                showRunningWidgets(false);
            } else {
                if (appliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {

                    // A dishwasher in ProgrammingMode with no pending delay start shows the
                    // "instruction sent" panel and hides the headline, cycle and status lines and
                    // the time widgets.
                    if (appliance.getDiswasherMachineState() != null && appliance.getDiswasherMachineState().equals("ProgrammingMode") && appliance.getDishwasherDelayStartSeconds() <=0) {
                        showTimeAndProgresstWidgets(false);
                        mRunningLayout.setVisibility(View.GONE);
                        mInstructionLayout.setVisibility(View.VISIBLE);
                        mInstructionSetTextDesc.setVisibility(View.VISIBLE);
                        mInstructionSetText.setText(R.string.instruction_sent);
                        mInstructionSetTextDesc.setText(R.string.startRemote_instruction_text);
                        mCycleTextView.setVisibility(View.GONE);
                        mStateTextView.setVisibility(View.GONE);
                        mCycleStateTextView.setVisibility(View.GONE);
                        mCycleStateTextViewSecond.setVisibility(View.GONE);
                        mInstructionSetText.setTextColor(getResources().getColor(R.color.instruction_text_color));
                        mInstructionSetTextDesc.setTextColor(getResources().getColor(R.color.instruction_text_color));
                    } else if (appliance.getDiswasherMachineState() != null && (appliance.getDiswasherMachineState().equalsIgnoreCase("Standby") || appliance.getDiswasherMachineState().equalsIgnoreCase("Complete") || appliance.getCycleSetCycleId().equalsIgnoreCase("CycleNone"))) {
                        if(appliance.isJanusDryer(appliance.getDateModelKey()) || appliance.isJanusVmaxDryer(appliance.getDateModelKey())) {
                            setJanusIdleDryer();
                        }else if(appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
                            setJanusIdleWasher();
                        }else {
                            setIdle();
                        }
                        mInstructionLayout.setVisibility(View.GONE);
                    } else {
                        setRunning(appliance);

                    }

                } else  if(appliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO") || appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL") || appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") || appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")|| appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                    if (!appliance.isOnline()) {
                        mStateTextView.setText(R.string.offline);
                        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_STATE_TEXTVIEW);
                        showRunningWidgets(false);
                    } else {
                        // Maps the machine-state name to a code; any unlisted name, such as
                        // MachineStateRunningMainCycle, keeps -1 and reaches the default case,
                        // which calls setRunning. A null machine state throws
                        // NullPointerException, because Java's string switch calls hashCode on it.
                        final String compartmentState = appliance.getMachineState();
                        int machineState = -1;
                        switch (compartmentState) {
                            case "ProgrammingMode":
                                machineState = 0;
                                break;
                            case "MachineStateSetting":
                                machineState = 1;
                                break;
                            case "MachineStateStandby":
                                machineState = 2;
                                break;
                            case "MachineStatePause":
                                machineState = 3;
                                break;
                            case "MachineStateComplete":
                                machineState = 4;
                                break;
                            case "MachineStateDelayCountdownMode":
                                machineState = 6;
                                break;
                            case "MachineStateRunningPostCycle":
                                machineState = 7;
                                break;
                            case "MachineStateSmartGridPause":
                                machineState = 8;
                                break;
                            case "MachineStateSmartDelay":
                                machineState = 9;
                                break;
                            case "MachineStateHardStopOrError":
                                machineState = 10;
                                break;
                        }

                        switch (machineState) {
                            // ProgrammingMode, MachineStateSetting and MachineStateStandby all
                            // show an idle headline, with the Janus or VMAX dryer and washer
                            // variants checked before the generic one.
                            case 0:
                            case 1:
                            case 2:
                                if(appliance.isJanusDryer(appliance.getDateModelKey()) || appliance.isJanusVmaxDryer(appliance.getDateModelKey())) {
                                    setJanusIdleDryer();
                                }else if(appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
                                    setJanusIdleWasher();
                                }else if(appliance.isJanusDryer(appliance.getDateModelKey()) || appliance.isJanusVmaxDryer(appliance.getDateModelKey())) {
                                    setJanusIdleDryer();
                                }else if(appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
                                    setJanusIdleWasher();
                                }else {
                                    setIdle();
                                }
                                break;
                            // Pause first sets the paused headline and then lets setRunning fill
                            // the cycle details. A VMAX washer stops after setPause, so it shows
                            // no status line or remaining time.
                            case 3:
                                setPause(appliance);
                                if(appliance != null && appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
                                    return;
                                }
                                setRunning(appliance);
                                break;
                            case 4:
                                setComplete();
                                break;
                            // Delay countdown: Janus and VMAX models use setDelayedJanus followed
                            // by setRunning, except the VMAX washer, which stops after
                            // setDelayedJanus. Other models use setDelayed.
                            case 6:
                              if(isJanusAppliance(appliance)) {
                                  if(appliance.isJanusVmaxWasher(appliance.getDateModelKey())){
                                      setDelayedJanus(appliance);
                                      return;
                                  }
                                  setDelayedJanus(appliance);
                                  setRunning(appliance);
                                }else{
                                  setDelayed(appliance);
                              }

                                break;
                            // Post-cycle running shows the freshening or wrinkle-shield label
                            // through setTumbleWrinkle.
                            case 7:
                                setTumbleWrinkle(appliance);
                                break;
                            // Smart-grid pause and smart delay set their headline. Janus models
                            // then also run setRunning, whose final block hides the time widgets
                            // again for these two states while keeping the headline visible.
                            case 8:
                                setSmartGrid();
                                if(isJanusAppliance(appliance)) {
                                    setRunning(appliance);
                                }
                                break;
                            case 9:
                                setSmartPause();
                                if(isJanusAppliance(appliance)) {
                                    setRunning(appliance);
                                }
                                break;
                            case 10:
                                setHardStopOrError();
                                break;
                            default:
                                setRunning(appliance);
                                break;

                        }
                    }
                } else {
                    // Every other appliance is routed by compartment state. Idle, Cancelled and
                    // Complete show an idle headline; any other value goes to setRunning. A null
                    // state throws in the string switch.
                    final String compartmentState = appliance.getCompartmentState();
                    switch (compartmentState) {
                        case "Idle":
                        case "Cancelled":
                        case "Complete":
                            if(appliance.isJanusDryer(appliance.getDateModelKey()) || appliance.isJanusVmaxDryer(appliance.getDateModelKey())) {
                                setJanusIdleDryer();
                            }else if(appliance.isJanusWasher(appliance.getDateModelKey()) || appliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
                                setJanusIdleWasher();
                            }else {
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
     * Shows the generic idle headline and hides the delay layouts. showRunningWidgets(false) then
     * makes the headline visible and hides the running, instruction and time widgets.
     */
    public void setIdle() {
        mStateTextView.setText(R.string.idle);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_STATE_TEXTVIEW);
        mDelayedLayout.setVisibility(View.GONE);
        mDelayTextLayout.setVisibility(View.GONE);
        showRunningWidgets(false);

    }

    /**
     * Same as setIdle with the dryer-specific idle text at the smaller size.
     */
    public void setJanusIdleDryer() {
        mStateTextView.setText(R.string.idledryer);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_30);
        mDelayedLayout.setVisibility(View.GONE);
        mDelayTextLayout.setVisibility(View.GONE);
        showRunningWidgets(false);

    }
    /**
     * Same as setIdle with the washer-specific idle text at the smaller size.
     */
    public void setJanusIdleWasher() {
        mStateTextView.setText(R.string.idlewasher);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_30);
        mDelayedLayout.setVisibility(View.GONE);
        mDelayTextLayout.setVisibility(View.GONE);
        showRunningWidgets(false);

    }

    /**
     * Replaces the headline's layout params with wrap-content RelativeLayout params carrying a
     * 20-pixel top margin. It then shows the cycle line, fills the cycle name, and shows the
     * running layout with the headline but without time or progress.
     */
    public void setPause(Appliance appliance) {
        mStateTextView.setText(R.string.appliance_paused);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_STATE_TEXTVIEW);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 0);
        mStateTextView.setLayoutParams(layoutParams);
        mCycleTextView.setVisibility(View.VISIBLE);
        mLaundryReadyTextView.setVisibility(View.GONE);
        mDelayedLayout.setVisibility(View.GONE);
        showCycleName(appliance, appliance.getComboCycleDisplayName());
        showRunningWidgetsWhilePause(true);

    }

    /**
     * Shows the completed headline and hides the delay layout and all running widgets.
     */
    public void setComplete() {
        mStateTextView.setText(R.string.cycle_complete);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_30);
        mDelayedLayout.setVisibility(View.GONE);
        showRunningWidgets(false);


    }

    /**
     * Reads remaining delay seconds from the shadow attribute. The value must be a decimal integer
     * string, because null or other text makes parseInt throw. Example: 5430 gives hours 1 and
     * minutes (5430 - 3600) / 60 = 30, so at 14:05 the line reads "Until 03:35 PM". Leftover
     * seconds are dropped. A value of "0" hides the delay line.
     */
    public void setDelayed(Appliance appliance) {
        mStateTextView.setText(R.string.delayed);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_STATE_TEXTVIEW);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_STATE_TEXTVIEW);
        showRunningWidgets(false);

        String json = appliance.getShadowValueFromDDM(appliance, "Cavity_TimeStatusDelayTimeRemaining");

        if (!TextUtils.equals(json, "0")) {
            int delaySeconds = Integer.parseInt(json);
            int hours = delaySeconds / 3600;
            int minutes = (delaySeconds - (hours * 3600)) / 60;
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.HOUR_OF_DAY, hours);
            cal.add(Calendar.MINUTE, minutes);
            SimpleDateFormat sdf = new SimpleDateFormat(H_MM);
            String completeDate = sdf.format(cal.getTime());
            String until = getResources().getString(R.string.until);
            mDelayTimeTextView.setText(until + " " + completeDate);

            if (!completeDate.equals(DEFAULT_TIME)) {
                mDelayTimeTextView.setVisibility(VISIBLE);
                mDelayTextLayout.setVisibility(VISIBLE);
                showRunningWidgetsWhilePause(true);
            } else {
                mDelayTimeTextView.setVisibility(GONE);
                mDelayTextLayout.setVisibility(GONE);
            }

        } else {
            mDelayTimeTextView.setVisibility(GONE);
            mDelayTextLayout.setVisibility(GONE);
        }

        mCycleTextView.setVisibility(View.VISIBLE);
        showCycleName(appliance, appliance.getComboCycleDisplayName());
    }

    /**
     * Makes the headline visible first, because an earlier instruction or running path may have
     * hidden it.
     */
    public void setDelayedJanus(Appliance appliance) {

        if(mStateTextView.getVisibility() == View.GONE)
                mStateTextView.setVisibility(View.VISIBLE);

        mStateTextView.setText(R.string.delayed);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_STATE_TEXTVIEW);
        mCycleTextView.setVisibility(View.VISIBLE);
        mLaundryReadyTextView.setVisibility(View.GONE);
        showRunningWidgetsWhilePause(true);
        // Adds the full remaining seconds to the current time and formats it as H:mm or hh:mm a,
        // following the device's 24-hour setting. Example: at 23:00 with 3600 seconds left,
        // 24-hour mode gives "0:00", which equals DEFAULT_TIME and hides the line; 12-hour mode
        // gives "12:00 AM" and shows it. The value must parse as an integer.
        String delayTimeLeft = appliance.getShadowValueFromDDM(appliance, "Cavity_TimeStatusDelayTimeRemaining");
        Calendar cal = Calendar.getInstance();
        int timeLeft = Integer.parseInt(delayTimeLeft);
        cal.add(Calendar.SECOND, timeLeft);
        String pattern = HH_MM;

        if (!DateFormat.is24HourFormat(getContext())) {
            pattern = HH_MM_12HOUR;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String completeDate = sdf.format(cal.getTime());

        String until = getResources().getString(R.string.until);
        mDelayTimeTextView.setText(until + " " + completeDate);

        if (completeDate.equals(DEFAULT_TIME)) {
            mDelayTimeTextView.setVisibility(GONE);
            mDelayTextLayout.setVisibility(GONE);
        } else {
            mDelayTimeTextView.setVisibility(VISIBLE);
            mDelayTextLayout.setVisibility(VISIBLE);
            showRunningWidgetsWhilePause(true);
        }

        showCycleName(appliance, appliance.getComboCycleDisplayName());
    }

    /**
     * The cancel, power-failure, smart-grid, smart-pause and error setters share one shape: set
     * the headline text and size, hide the running widgets (which makes the headline visible), and
     * hide the delayed layout.
     */
    public void setCancel() {
        mStateTextView.setText(R.string.cancelled);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_40);
        showRunningWidgets(false);
        mDelayedLayout.setVisibility(View.GONE);
    }

    public void setPowerFailure() {
        mStateTextView.setText(R.string.power_failure);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_40);
        showRunningWidgets(false);
        mDelayedLayout.setVisibility(View.GONE);
    }

    public void setSmartGrid() {
        mStateTextView.setText(R.string.smart_grid_pause);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_30);
        showRunningWidgets(false);
        mDelayedLayout.setVisibility(View.GONE);
    }

    public void setSmartPause() {
        mStateTextView.setText(R.string.smart_pause_delay);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_30);
        showRunningWidgets(false);
        mDelayedLayout.setVisibility(View.GONE);
    }

    public void setHardStopOrError() {
        mStateTextView.setText(R.string.error_detected);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_30);
        showRunningWidgets(false);
        mDelayedLayout.setVisibility(View.GONE);
    }

    /**
     * Models outside the Janus and VMAX keys decide through setOtherCycle's enum keys. Janus and
     * VMAX models prefer the freshening attribute when present and otherwise fall back to wrinkle
     * shield when that attribute exists. If neither attribute exists, the headline text is left
     * unchanged, but its size is still set to 30.
     */
    public void setTumbleWrinkle(final Appliance appliance) {
        mDelayedLayout.setVisibility(View.GONE);

        if (!appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL") && !appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") && !appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") && !appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") && !appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")){
            setOtherCycle(appliance);
        } else {
            String washResp = appliance.getShadowValueFromDDM(appliance, "WashCavity_CycleSetFresheningSelect");
            if (washResp != null) {
                setFreshningFanFresh(appliance, washResp);
            } else {
                if (appliance.getShadowValueFromDDM(appliance, "DryCavity_CycleSetWrinkleShield") != null)
                    setWrinkleShield(appliance);
            }
        }
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_30);
    }

    /**
     * Both enum keys must be non-null, or nothing is shown. A freshening key of "3" wins over a
     * wrinkle-shield key of "1"; if neither matches, the headline is left as it was.
     */
    private void setOtherCycle(Appliance appliance) {
        String washRespCMS = appliance.getEnumKeyFromDDM("WashCavity_CycleSetFresheningSelect", appliance.getShadowValueFromDDM(appliance, "WashCavity_CycleSetFresheningSelect"));
        String dryRespCMS = appliance.getEnumKeyFromDDM("DryCavity_CycleSetWrinkleShield", appliance.getShadowValueFromDDM(appliance, "DryCavity_CycleSetWrinkleShield"));
        if (washRespCMS != null && dryRespCMS != null) {
            if (washRespCMS.equals("3"))
                setFreshning(appliance);
            else if (dryRespCMS.equals("1"))
                setWrinkleShield(appliance);
        }
    }

    /**
     * Looks up WashCavity_CycleSetFresheningSelect.Label in CMS, re-decodes it from ISO-8859-1
     * bytes as UTF-8, and shows it as the headline with the running widgets hidden. The resource
     * string is kept only if the conversion throws.
     */
    private void setFreshning(Appliance appliance) {
        String label = "WashCavity_CycleSetFresheningSelect";
        label = WCloudUtils.getCMSValueFromKey(mContext, appliance.getDateModelKey(), label + ".Label", "WashCavity_CycleSetFresheningSelect");
        String tumble = mContext.getString(R.string.tumble_state);
        try {
            tumble = new String(label.getBytes(ISO_8859_1), UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        mStateTextView.setText(tumble);
        showRunningWidgets(false);
    }

    /**
     * Only the FresheningFanFresh value (case ignored) shows the freshening label; any other value
     * shows wrinkle shield instead. Janus combo and washer keys start from their own resource
     * string, which, as in setFreshning, is replaced by the re-decoded CMS label unless the
     * conversion throws.
     */
    private void setFreshningFanFresh(final Appliance appliance, String value) {
        if (value.equalsIgnoreCase("FresheningFanFresh")) {
            String label = "WashCavity_CycleSetFresheningSelect";
            label = WCloudUtils.getCMSValueFromKey(mContext, appliance.getDateModelKey(), label + ".Label", "WashCavity_CycleSetFresheningSelect");

            String tumble = (appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL") || appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")) ? mContext.getString(R.string.tumble_state_janus) : mContext.getString(R.string.tumble_state);

            try {
                tumble = new String(label.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            mStateTextView.setText(tumble);
            showRunningWidgets(false);
        } else {
            setWrinkleShield(appliance);
        }
    }

    /**
     * Shows the CMS wrinkle-shield label, re-decoded the same way as the freshening label, with
     * the running widgets hidden.
     */
    private void setWrinkleShield(Appliance appliance) {
        String label = "DryCavity_CycleSetWrinkleShield";
        label = WCloudUtils.getCMSValueFromKey(mContext, appliance.getDateModelKey(), label + ".Label", "DryCavity_CycleSetWrinkleShield");
        String wrinkle = mContext.getString(R.string.wrinkle_shield);
        try {
            wrinkle = new String(label.getBytes(ISO_8859_1), UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        mStateTextView.setText(wrinkle);
        showRunningWidgets(false);

        // Request a rating when the wrinkle shield state is shown
        if (mContext != null && ConfigurationHelper.getFeature("apprating.enabled", false) && mContext instanceof Activity) {
            RatingManager.with(mContext).event("wrinkle_shield");
            AppRatingDialog.showRatingDialogOnCondition(((Activity) mContext), CAVITY_SCREEN);
        }
    }

    /**
     * Sets the running UI state of the appliance
     *
     * @param appliance an appliance object instance
     */
    public void setRunning(Appliance appliance) {
        // Works in phases: choose the widget set by machine state, mark cancelled states, handle a
        // dishwasher delay start (which returns early), fill the cycle name by model family, fill
        // the status line, and finally compute and show the remaining time. Early returns leave
        // the widget set from the first phase in place.
        mDelayedLayout.setVisibility(View.GONE);
        TimeAppliance timeAppliance = ((TimeAppliance) appliance);

        // MachineStatePause shows the running layout without time. Setting and ProgrammingMode,
        // and standby on Janus models, show the cycle line with time hidden.
        // MachineStateDelayCountdownMode also hides time and the laundry-ready text. Any other
        // state shows the full running widgets, including time and progress.
        if (appliance.getMachineState().equals("MachineStatePause")) {
            showRunningWidgetsWhilePause(true);
        } else if (((isJanusAppliance(appliance) && appliance.getMachineState().equals("MachineStateStandby")) ||  (appliance.getMachineState().equals("MachineStateSetting")))|| (appliance.getMachineState().equals("ProgrammingMode"))) {
            mCycleTextView.setVisibility(View.VISIBLE);
            mTimeContainer.setVisibility(View.GONE);
            showRunningWidgetsWhilePause(true);
            showTimeAndProgresstWidgets(false);
            mLaundryReadyTextView.setVisibility(View.GONE);

        } else if ((isJanusAppliance(appliance) && appliance.getMachineState().equals("MachineStateStandby")) || (appliance.getMachineState().equals("MachineStateDelayCountdownMode"))  || (appliance.getMachineState().equals("ProgrammingMode"))) {
            showTimeAndProgresstWidgets(false);
            showRunningWidgetsWhilePause(true);
            mLaundryReadyTextView.setVisibility(GONE);
            mTimeContainer.setVisibility(View.GONE);
        } else {
            showRunningWidgets(true);
        }

        // Smart-grid dishwashers report their state through the cycle state name; others,
        // including laundry models, use the dishwasher machine-state getter. The same value drives
        // the drain, programming and remaining-time checks below.
        String stateValue;
        if(timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())){
             stateValue = timeAppliance.getCycleStateName();
        }else {
             stateValue = timeAppliance.getDiswasherMachineState();
        }
        // A dishwasher in Drain is shown as cancelled, with time and progress hidden.
        if (timeAppliance.getCategory() != null && timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER) && stateValue != null && stateValue.equals("Drain")) {
            showTimeAndProgresstWidgets(false);
            mStateCancelledTextView.setVisibility(View.VISIBLE);
            mStateCancelledTextView.setText(R.string.cancelled);
        } else if(timeAppliance.getCategory() != null && timeAppliance.getCategory().equals(Appliance.ApplianceCategory.FABRIC_CARE)){
            // A Radiant combo in its main cycle whose operation attribute is OperationsCancel
            // switches to the cancelled headline. Other fabric-care states just hide the cancelled
            // label.
            if(appliance.getMachineState().equals("MachineStateRunningMainCycle") && appliance.isRadiantCombo(appliance.getDateModelKey())){
                if(appliance.getShadowValueFromDDM(appliance, "Cavity_OpSetOperations").equals("OperationsCancel") && appliance.isRadiantCombo(appliance.getDateModelKey()))
                {
                    setCancel();
                }
            } else{
                mStateCancelledTextView.setVisibility(View.GONE);
            }
        }
        else {
            mStateCancelledTextView.setVisibility(View.GONE);
        }

        // A pending dishwasher delay start takes over the panel. It shows the cancel-delay layout
        // with the start time and cycle name, then returns, so no time or status fields are
        // filled.
        if(appliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)){

                final Integer delayStartSecond = appliance.getDishwasherDelayStartSeconds();
                if (delayStartSecond > 0) {

                    mCancelDelayedLayout.setVisibility(View.VISIBLE);
                    mDefaultLayout.setVisibility(View.GONE);
                    mDelayedLayout.setVisibility(View.GONE);
                    mInstructionLayout.setVisibility(View.GONE);
                    final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                    calendar.add(Calendar.SECOND, appliance.getDishwasherDelayStartSeconds());
                    // Start time is now plus the delay seconds, for example 7200 seconds at 09:10
                    // gives 11:10 AM. An empty CMS cycle name falls back to "--" before any
                    // download-and-go favourite name replaces it.
                    final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");

                    final String key = "Cavity_CycleSetCycleId.EnumValues." + appliance.getDishWasherCycleStateName() + ".Label";
                    final String finalValue = WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(), key, appliance.getDishWasherCycleStateName());
                    String msg = WCloudUtils.getDisplayString(finalValue);
                    if (TextUtils.isEmpty(msg)) {
                        msg = "--";
                    }

                    // Download-and-go cycles take their name from the first favourite named
                    // UserPreference. DownloadAndGoCycleName is preferred over Name. Any failure
                    // while reading the nested map leaves msg at the CMS cycle name, which is
                    // shown instead.
                    if (timeAppliance.getEntityAttributeInteger(null, "Cavity_CycleSetDownloadAndGo", 0) == 1) {
                        for (int sObject = 0; sObject < ((CycleSelectAppliance) timeAppliance).getFavCycles().size(); ++sObject) {
                            if (((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject) != null && ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject) != null) {
                                if ("UserPreference".equalsIgnoreCase(((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getName())) {
                                    try {
                                        if (((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("DownloadAndGoCycleName") != null) {
                                            msg = ((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("DownloadAndGoCycleName").toString();
                                        } else if (((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("Name") != null) {
                                            msg = ((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("Name").toString();
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // Produces "Until <time>", a newline, then the cycle name.
                    mCancelDelayedSubText.setText(getResources().getString(R.string.until) + " " + sdf.format(calendar.getTime()) + "\n"+ msg);
                    return;
                } else {
                    mCancelDelayedLayout.setVisibility(View.GONE);
                    mDefaultLayout.setVisibility(View.VISIBLE);
                    mDelayedLayout.setVisibility(View.GONE);
                    mInstructionLayout.setVisibility(View.GONE);
                }
            }

        // ProgrammingMode without a delay start shows the "instruction sent" panel in place of the
        // running layout and cycle lines. Any other state goes on to fill the cycle name.
        if (stateValue != null && stateValue.equals("ProgrammingMode") && appliance.getDishwasherDelayStartSeconds() <= 0) {
            showTimeAndProgresstWidgets(false);
            mRunningLayout.setVisibility(View.GONE);
            mInstructionLayout.setVisibility(View.VISIBLE);
            mInstructionSetTextDesc.setVisibility(View.VISIBLE);
            mInstructionSetText.setText(R.string.instruction_sent);
            mInstructionSetTextDesc.setText(R.string.startRemote_instruction_text);
            mCycleTextView.setVisibility(View.GONE);
            mCycleStateTextView.setVisibility(View.GONE);
            mCycleStateTextViewSecond.setVisibility(View.GONE);
            mInstructionSetText.setTextColor(getResources().getColor(R.color.instruction_text_color));
            mInstructionSetTextDesc.setTextColor(getResources().getColor(R.color.instruction_text_color));
        } else {
            // Dishwasher cycle names come from the cycle name itself on smart-grid models. Other
            // dishwashers use the download-and-go flag: 1 uses the UserPreference favourite, 0
            // uses the CMS label of the cycle state name, and any other value is handled by
            // setCycleTypeText.
            if (timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                if(timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())){
                    mCycleTextView.setText(timeAppliance.getCycleName());
                    mCycleStateTextView.setText(stateValue);
                }else {
                    final int downloadAndGo = timeAppliance.getEntityAttributeInteger(null, "Cavity_CycleSetDownloadAndGo", 0);
                    if (downloadAndGo == 1) {
                        String cycleNameSpecial = null;
                        int sObject = 0;
                        // Stops at the first favourite named UserPreference.
                        // DownloadAndGoCycleName is preferred over Name. If the nested map is
                        // missing or not a LinkedHashMap, the exception is swallowed and
                        // cycleNameSpecial stays null, which TextView shows as empty text.
                        while (true) {
                            if (sObject >= ((CycleSelectAppliance) timeAppliance).getFavCycles().size()) {
                                break;
                            }

                            if (((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject) != null && ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject) != null) {
                                if ("UserPreference".equalsIgnoreCase(((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getName())) {
                                    try {
                                        if (((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("DownloadAndGoCycleName") != null) {
                                            cycleNameSpecial = ((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("DownloadAndGoCycleName").toString();
                                        } else if (((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("Name") != null) {
                                            cycleNameSpecial = ((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("Name").toString();
                                        }
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                    break;
                                }
                            }
                            sObject++;
                        }
                        mCycleTextView.setText(cycleNameSpecial);

                        if(mCycleTextView.getVisibility() == View.GONE)
                            mCycleTextView.setVisibility(View.VISIBLE);
                    } else if(downloadAndGo == 0){
                        if (!TextUtils.isEmpty(appliance.getDishWasherCycleStateName()) && appliance != null) {
                            final String key = "Cavity_CycleSetCycleId.EnumValues." + appliance.getDishWasherCycleStateName() + ".Label";
                            final String finalValue = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), key, appliance.getDishWasherCycleStateName());
                            final String displayString = WCloudUtils.getDisplayString(finalValue);
                            mCycleTextView.setText(displayString);
                        }
                    }else {
                        setCycleTypeText(appliance);
                    }
                }
            }
            else if (timeAppliance.isV10kWasher(appliance.getDateModelKey()) || timeAppliance.isV10KDryer(appliance.getDateModelKey())) {
                    String downloadAndGo = "Compartment_DownloadAndGo";
                    boolean downloadAndGoKey = timeAppliance.getEntityAttributeBoolean(null, downloadAndGo, false);
                    if (downloadAndGoKey) {
                        String cycleNameKeySpecial = null;
                        int sObject = 0;
                        while (true) {
                            if (!(sObject < ((CycleSelectAppliance) timeAppliance).getMyCycles().size())) {
                                break;
                            }

                            // A my-cycle entry is only considered when it has a non-null first
                            // creation option; the first one keyed UserPreference supplies
                            // DownloadAndGoCycleName, and a failure leaves the name null.
                            if (((CycleSelectAppliance) timeAppliance).getMyCycles().get(sObject).getMyCreationCycleOption() != null && ((CycleSelectAppliance) timeAppliance).getMyCycles().get(sObject).getMyCreationCycleOption().get(0) != null) {
                                if ("UserPreference".equalsIgnoreCase(((CycleSelectAppliance) timeAppliance).getMyCycles().get(sObject).getKey())) {
                                    try {
                                        cycleNameKeySpecial = ((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getMyCycles().get(sObject).getMyCreationCycleOption().get(0)).get("DownloadAndGoCycleName").toString();

                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                    break;
                                }
                            }
                            sObject++;
                        }
                        String value = WCloudUtils.getCMSValueForSpecialtyCycles(getContext(), timeAppliance.getDateModelKey(), cycleNameKeySpecial + ".Name", cycleNameKeySpecial);
                        mCycle2TextView.setVisibility(View.VISIBLE);
                        mCycle2TextView.setText(value);
                        mCycleTextView.setText(R.string.download_and_go);
                        mCycleTextView.setVisibility(View.VISIBLE);

                        return;
                    }
                // Without download-and-go, the cycle label is looked up under CycleNameCode or
                // Compartment_CycleId depending on smart-grid support. The second cycle line is
                // hidden either way, and the first is shown only when the lookup returns non-null.
                String cycleKey = "";
                if (appliance.isSmartgridDishwasher(appliance.getDateModelKey())) {
                    cycleKey = "CycleNameCode.EnumValues." + timeAppliance.getCycleDisplayName() + ".Label";
                } else {
                    cycleKey = "Compartment_CycleId.EnumValues." + timeAppliance.getCycleDisplayName() + ".Label";
                }
                String finalValue = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), cycleKey, timeAppliance.getCycleDisplayName());

                if (finalValue != null) {
                    final String displayString = WCloudUtils.getDisplayString(finalValue);
                    mCycleTextView.setText(displayString);
                    mCycleTextView.setVisibility(View.VISIBLE);
                }
                mCycle2TextView.setVisibility(View.GONE);

            } else if (timeAppliance.isRadiantCombo(appliance.getDateModelKey()) || timeAppliance.isJanusCombo(appliance.getDateModelKey()) || timeAppliance.isJanusDryer(appliance.getDateModelKey()) || timeAppliance.isJanusWasher(appliance.getDateModelKey()) || timeAppliance.isJanusVmaxWasher(appliance.getDateModelKey()) || timeAppliance.isJanusVmaxDryer(timeAppliance.getDateModelKey())) {
                if(timeAppliance.isJanusVmaxDryer(timeAppliance.getDateModelKey())) {
                    showCycleName(appliance, appliance.getDryCycleDisplayName());
                } else {
                    showCycleName(appliance, appliance.getComboCycleDisplayName());
                }
                String cancel = timeAppliance.getShadowAttribute(timeAppliance, "Cavity_CycleStatusMachineState");
                if (cancel != null && TextUtils.equals(cancel, ApplianceDataConstants.CANCEL_STATE)) {
                    setCancel();
                } else if (cancel != null && TextUtils.equals(cancel, ApplianceDataConstants.POWER_FAILURE_STATE)) {
                    setPowerFailure();
                } else {

                    // Janus and VMAX washers first look up the name under CycleNameCode. When that
                    // lookup comes back equal to the raw name (the value passed as its last
                    // argument), the key switches to the dry-cavity select for names containing
                    // DryCycle or for dryer models, and to the wash-cavity select otherwise.
                    if(timeAppliance.isJanusWasher(appliance.getDateModelKey()) || timeAppliance.isJanusVmaxWasher(appliance.getDateModelKey())){
                        String cycleKey = "CycleNameCode.EnumValues." + timeAppliance.getComboCycleDisplayName() + ".Label";
                        String cycleNameValue = null;
                        if( timeAppliance.getDateModelKey() != null) {
                             cycleNameValue = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), cycleKey, timeAppliance.getComboCycleDisplayName());
                        }else {
                            cycleNameValue = timeAppliance.getComboCycleDisplayName();
                        }

                        if (timeAppliance.getComboCycleDisplayName() != null) {
                            if (cycleNameValue.equalsIgnoreCase(timeAppliance.getComboCycleDisplayName())) {
                                if (cycleNameValue.contains("DryCycle"))
                                    cycleKey = "DryCavity_CycleSetCycleSelect.EnumValues." + timeAppliance.getComboCycleDisplayName() + ".Label";
                                else
                                if (timeAppliance.isJanusDryer(timeAppliance.getDateModelKey())|| timeAppliance.isJanusVmaxDryer(timeAppliance.getDateModelKey()))
                                    cycleKey = "DryCavity_CycleSetCycleSelect.EnumValues." + timeAppliance.getComboCycleDisplayName() + ".Label";
                                else
                                    cycleKey = "WashCavity_CycleSetCycleSelect.EnumValues." + timeAppliance.getComboCycleDisplayName() + ".Label";
                            }
                        }
                        String name = timeAppliance.getDateModelKey() != null? WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), cycleKey, timeAppliance.getComboCycleDisplayName()):timeAppliance.getComboCycleDisplayName();
                        String finalTextName = WCloudUtils.getDisplayString(name);

                        // When the shadow marks a specialty cycle with value "1", the raw
                        // Cavity_CycleSetCycleName attribute replaces the CMS label.
                        if(timeAppliance != null &&  timeAppliance.getDeviceShadow()!=null && timeAppliance.getDeviceShadow().getAttributes()!= null &&  timeAppliance.getDeviceShadow().getAttributes().get("Cavity_CycleSetSpecialtyCycleId")!= null && TextUtils.equals(timeAppliance.getDeviceShadow().getAttributes().get("Cavity_CycleSetSpecialtyCycleId").getValue(), "1")) {
                            finalTextName = timeAppliance.getDeviceShadow().getAttributes().get("Cavity_CycleSetCycleName").getValue();
                        }
                        mCycleTextView.setText(finalTextName);
                    } else {
                        // Other models whose cycle-name key is CycleNameCode, excluding the VMAX
                        // dryer, Janus dryer and Radiant combo, show the CycleName shadow value.
                        // The rest look up <cycle name key>.EnumValues.<display name>.Label, and
                        // update and show the line only on a non-null result.
                        if (timeAppliance.getCycleNameKey().equals("CycleNameCode") && (!timeAppliance.isJanusVmaxDryer(timeAppliance.getDateModelKey()))  && (!timeAppliance.isJanusDryer(timeAppliance.getDateModelKey())) && (!timeAppliance.isRadiantCombo(timeAppliance.getDateModelKey()))) {
                            String name = appliance.getShadowValueFromDDM(appliance, "CycleName");
                            String finalTextName = WCloudUtils.getDisplayString(name);
                            mCycleTextView.setText(finalTextName);
                        } else {
                            String cycleKey = timeAppliance.getCycleNameKey() + ".EnumValues." + timeAppliance.getCycleDisplayName() + ".Label";
                            String finalValue = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), cycleKey, timeAppliance.getCycleDisplayName());
                            if (finalValue != null) {
                                final String displayString = WCloudUtils.getDisplayString(finalValue);
                                mCycleTextView.setText(displayString);
                                mCycleTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
                // The status comes from the compartment state when it is non-empty; otherwise it
                // comes from the machine-state value, and the flag selects the matching CMS key
                // family.
                String cycleStatus;
                boolean fromMachineState = false;
                if(!TextUtils.isEmpty(timeAppliance.getCompartmentState())){
                    cycleStatus=timeAppliance.getCompartmentState();
                }else {
                    fromMachineState = true;
                    cycleStatus = stateValue;
                }

                // A status other than Running is shown through its CMS label, from
                // Cavity_OperationStatusMachineState for machine states or Compartment_State
                // otherwise. When no time remains, the method returns here and the time widgets
                // keep what the first phase set.
                if (!TextUtils.isEmpty(cycleStatus) && !cycleStatus.equals("Running")) {
                    String value;
                    if (fromMachineState) {
                        String key = "Cavity_OperationStatusMachineState.EnumValues." + cycleStatus + ".Label";
                        value = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), key, cycleStatus);
                    } else {
                        String key = "Compartment_State.EnumValues." + cycleStatus + ".Label";
                        value = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), key, cycleStatus);
                    }
                    // A label equal to this fixed encoded string is rebuilt from the symbol-free
                    // resource string followed by the same trailing characters.
                    if (value != null && value.equals("Wrinkle Shield\u00e2\u0084\u00a2")){
                        value = getResources().getString(R.string.wrinkle_shield_withoutsymbol) + "\u00e2\u0084\u00a2";
                    }
                    mCycleStateTextView.setVisibility(View.VISIBLE);
                    String cycleName = WCloudUtils.getDisplayString(value);
                    mCycleStateTextView.setText(cycleName);
                    if(timeAppliance.getTimeRemainingOnCycle()==0){
                        return;
                    }
                }  else {
                    // Running or empty status: the value shown on the status line is built per
                    // category below, then refined by model family.
                    String value = "";

                    if (timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                        if(timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())){
                             stateValue = timeAppliance.getCycleStateName();
                        }else {
                             stateValue = timeAppliance.getDiswasherMachineState();
                        }
                        // Dishwasher states outside Standby, NonUser, Complete, ProgrammingMode
                        // and Running are looked up under Cavity_OperationStatusMachineState, but
                        // only when both the context and the model key are non-null.
                        if (!TextUtils.isEmpty(stateValue) && !stateValue.equals("Standby") && !stateValue.equals("NonUser") && !stateValue.equals("Complete") && !stateValue.equals("ProgrammingMode") && !stateValue.equals("Running")) {
                            String key = "Cavity_OperationStatusMachineState.EnumValues." + stateValue + ".Label";
                            if (getContext() != null && timeAppliance.getDateModelKey() != null)
                                value = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), key, cycleStatus);
                            mCycleStateTextView.setVisibility(View.VISIBLE);

                        } else {
                            // ProgrammingMode with no delay start and a non-null delay value shows
                            // the instruction panel and returns before any time is computed.
                            if(stateValue != null && stateValue.equals("ProgrammingMode")  &&  appliance.getDishwasherDelayStartSeconds()!= null && appliance.getDishwasherDelayStartSeconds() <= 0){
                                mInstructionLayout.setVisibility(View.VISIBLE);
                                mInstructionSetTextDesc.setVisibility(View.VISIBLE);
                                mInstructionSetText.setText(R.string.instruction_sent);
                                mInstructionSetTextDesc.setText(R.string.startRemote_instruction_text);
                                mCycleTextView.setVisibility(View.GONE);
                                mCycleStateTextView.setVisibility(View.GONE);
                                mCycleStateTextViewSecond.setVisibility(View.GONE);
                                mInstructionSetText.setTextColor(getResources().getColor(R.color.instruction_text_color));
                                mInstructionSetTextDesc.setTextColor(getResources().getColor(R.color.instruction_text_color));
                                return;
                            }

                            if(mCycleTextView.getVisibility() == View.GONE ){
                                mCycleTextView.setVisibility(View.VISIBLE);
                            }
                            mCycleStateTextView.setVisibility(View.VISIBLE);

                            mCycleStateTextViewSecond.setVisibility(View.GONE);
                            mInstructionLayout.setVisibility(View.GONE);
                        }
                        // NonUser always blanks the status. Any other empty result is filled from
                        // the dishwasher cycle-state getters, choosing between them with
                        // isDishwasher.
                        if (stateValue != null && stateValue.equals("NonUser"))
                            value = "";
                        else if(value.isEmpty()){
                            if(timeAppliance.isDishwasher(timeAppliance.getDateModelKey())){
                                value = timeAppliance.getDishWasherCycleState(false);
                            }else {
                                value = timeAppliance.getDishWasherCycleStateCleanConnect(true);
                            }
                        }

                    } else {
                        // Non-dishwashers use the cycle state name, then the raw cycle state when
                        // that is empty; the fixed encoded label is swapped for the wrinkle-shield
                        // resource.
                        value = timeAppliance.getCycleStateName();
                        if (TextUtils.isEmpty(value))
                            value = timeAppliance.getCycleState();
                        if(value != null && value.equals("Wrinkle Shield\u00e2\u0084\u00a2"))
                            value = getResources().getString(R.string.wrinkle_shield);

                    }

                    String cycleState12 = WCloudUtils.getDisplayString(value);
                    if (cycleState12 != null) {
                        mCycleStateTextView.setVisibility(View.VISIBLE);
                    }

                    // A DDM ApplianceStateName attribute takes priority over every family-specific
                    // status lookup below.
                    if (appliance.hasDDMAttribute("ApplianceStateName")) {
                        mCycleStateTextView.setText(timeAppliance.getApplianceStateName());
                    } else {

                        if (timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER) && !(timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey()))) {
                            // Repeats the UserPreference favourite lookup to refresh the cycle
                            // line before labelling the state under Cavity_CycleStatusCycleState.
                            if (timeAppliance.getEntityAttributeInteger1(null, "Cavity_CycleSetDownloadAndGo", (Boolean) null) == 1) {
                                String cycleNameSpecial = null;
                                for (int sObject = 0; sObject < ((CycleSelectAppliance) timeAppliance).getFavCycles().size(); ++sObject) {
                                    if (((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject) != null && "UserPreference".equalsIgnoreCase(((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getName())) {
                                        try {
                                            if (((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("DownloadAndGoCycleName") != null) {
                                                cycleNameSpecial = ((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("DownloadAndGoCycleName").toString();
                                            } else if (((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("Name") != null) {
                                                cycleNameSpecial = ((LinkedHashMap) ((CycleSelectAppliance) timeAppliance).getFavCycles().get(sObject).getCycleInfo().getName().getCycle().getTempVariable().get(0)).get("Name").toString();
                                            }
                                        } catch (Exception e) {
                                            e.getMessage();
                                        }
                                        break;
                                    }
                                }
                                mCycleTextView.setText(cycleNameSpecial);
                                mCycleTextView.setVisibility(View.VISIBLE);
                            }
                            final String key = "Cavity_CycleStatusCycleState.EnumValues." + cycleState12 + ".Label";
                            final String finalValue = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), key, cycleState12);
                            mCycleStateTextView.setText(WCloudUtils.getDisplayString(finalValue));
                        } else if (timeAppliance.isRadiantCombo((appliance).getDateModelKey())) {
                            // Radiant combos label their combined cycle status by looking up
                            // <status>.Label; a null result is shown as an empty string.
                            String comboCycleStatus = timeAppliance.getComboCycleStatus();

                                String key = comboCycleStatus + ".Label";
                                String statusValue = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), key, comboCycleStatus);
                                if (timeAppliance.getDateModelKey() != null)
                                    statusValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), key, comboCycleStatus));

                                mCycleStateTextView.setText(statusValue == null ? "" : statusValue);

                        } else if (timeAppliance.isJanusCombo((appliance).getDateModelKey()) || timeAppliance.isJanusDryer((appliance).getDateModelKey()) || timeAppliance.isJanusVmaxDryer(timeAppliance.getDateModelKey()) || timeAppliance.isJanusWasher((appliance).getDateModelKey()) || timeAppliance.isJanusVmaxWasher((appliance).getDateModelKey())) {
                            // An empty status list leaves both status lines untouched. Otherwise
                            // the first entry is looked up as <entry>.Label, and if that returns
                            // the entry unchanged, the bare entry is tried as the key instead.
                            List<String> comboCycleStatusList = timeAppliance.getComboCycleStatusList();

                            if (!comboCycleStatusList.isEmpty()) {

                                String value1 = comboCycleStatusList.get(0);

                                String keyStatus1 = value1 + ".Label";
                                String state1 = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), keyStatus1, comboCycleStatusList.get(0));
                                    if(comboCycleStatusList.get(0).equalsIgnoreCase(state1)) {
                                        value1 = comboCycleStatusList.get(0);
                                        state1 = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), value1, comboCycleStatusList.get(0));
                                    }

                                String cycleState1 = WCloudUtils.getDisplayString(state1);
                                // On washer and combo models the first status line is hidden while
                                // the wash select is "8" or WashCycleDrainSpin, or while the
                                // machine is idle per isJanusIdle. On the Janus dryer it is always
                                // shown.
                                if (timeAppliance.isJanusWasher(appliance.getDateModelKey()) || timeAppliance.isJanusCombo(appliance.getDateModelKey()) || timeAppliance.isJanusVmaxWasher(appliance.getDateModelKey())) {
                                    String washEnum = timeAppliance.getShadowValueFromDDM(timeAppliance, "WashCavity_CycleSetCycleSelect");
                                    if (washEnum.equals("8") || washEnum.equals("WashCycleDrainSpin")
                                    || isJanusIdle(timeAppliance)
                                    ) {
                                          mCycleStateTextView.setVisibility(GONE);
                                    }else{
                                        mCycleStateTextView.setVisibility(View.VISIBLE);
                                    }
                                }else if(timeAppliance.isJanusDryer(appliance.getDateModelKey())){

                                    mCycleStateTextView.setVisibility(View.VISIBLE);
                                }
                                mCycleStateTextView.setText(cycleState1 == null ? "" : cycleState1);

                                // A second list entry fills the second line with a " | " prefix,
                                // for example entries A and B show "<label A>" followed by " |
                                // <label B>". A single entry hides the second line.
                                if (comboCycleStatusList.size() > 1) {
                                    mCycleStateTextViewSecond.setVisibility(View.VISIBLE);
                                    String keyStatus21 = comboCycleStatusList.get(1) + ".Label";
                                    String value21 = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), keyStatus21, comboCycleStatusList.get(1));
                                    String cycleState2 = WCloudUtils.getDisplayString(value21);

                                    mCycleStateTextViewSecond.setText(cycleState2 == null ? "" : " | " + cycleState2);

                                } else {
                                    mCycleStateTextViewSecond.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Every other model labels its cycle state under
                            // Compartment_CycleState, showing an empty string when the lookup
                            // yields null.
                            final String key = "Compartment_CycleState.EnumValues." + cycleState12 + ".Label";
                            final String finalValue = WCloudUtils.getCMSValueFromKey(getContext(), timeAppliance.getDateModelKey(), key, cycleState12);
                            final String displayValue = WCloudUtils.getDisplayString(finalValue);
                            mCycleStateTextView.setText(displayValue == null ? "" : displayValue);
                        }
                    }
                }
                int remaining;
                boolean delay;

                // DelayPaused and DelayStart make the remaining value the delay-start minutes
                // instead of the cycle time, and an invalid delay-start value counts as zero.
                if ("DelayPaused".equals(cycleStatus) || ("DelayStart".equals(cycleStatus))) {
                    delay = true;
                } else {
                    delay = false;
                }

                // Dishwashers in ProgrammingMode or with a null state get zero. Drain also gets
                // zero and sets the cancelled headline. Non-smart-grid dishwashers otherwise take
                // their own remaining-time getter.
                if(timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)){
                    if(stateValue != null && !stateValue.equals("ProgrammingMode")) {
                        if (timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey())) {
                            if (delay) {
                                remaining = timeAppliance.getDelayStartMinutes();
                            } else {
                                remaining = timeAppliance.getTimeRemainingOnCycle();
                            }

                            if (delay && !timeAppliance.isDelayStartMinutesValid()) {
                                remaining = 0;
                            }
                        }else if (stateValue != null && stateValue.equals("Drain")) {
                            mStateTextView.setText(R.string.cancelled);
                            remaining = 0;
                        }else {
                            remaining = timeAppliance.getDisWasherTimeRemainingOnCycle();
                        }
                    } else {
                        remaining = 0;
                    }
                } else {
                    if (delay) {
                        remaining = timeAppliance.getDelayStartMinutes();
                    } else {
                        remaining = timeAppliance.getTimeRemainingOnCycle();
                    }

                    if (delay && !timeAppliance.isDelayStartMinutesValid()) {
                        remaining = 0;
                    }
                }

                // Zero remaining time ends the method. The last two calls decide visibility: time
                // widgets are hidden for Janus standby, MachineStateSetting and ProgrammingMode,
                // and shown otherwise. A Janus model in its main cycle shows "1 minute" rather
                // than zero.
                final int delayLength = remaining;
                if (delayLength == 0) {
                    if ((isJanusAppliance(appliance) && appliance.getMachineState().equals("MachineStateStandby")) ||  (appliance.getMachineState().equals("MachineStateSetting")) || (appliance.getMachineState().equals("ProgrammingMode"))) {
                        showTimeAndProgresstWidgets(false);
                    }else{
                        showTimeAndProgresstWidgets(true);
                    }

                    showTimeAndProgresstWidgets(true);
                    if ((isJanusAppliance(appliance) && appliance.getMachineState().equals("MachineStateStandby")) ||  (appliance.getMachineState().equals("MachineStateSetting")) || (appliance.getMachineState().equals("ProgrammingMode"))) {
                        showTimeAndProgresstWidgets(false);
                    }else{
                        showTimeAndProgresstWidgets(true);
                    }

                    if(isJanusAppliance(timeAppliance)){
                        if (timeAppliance.getMachineState().equals("MachineStateRunningMainCycle")) {
                            mMinutesTextView.setText(Integer.toString(1));
                            mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, 1));
                        }
                    }
                    return;
                }
                int hours1 = 0;
                int minutes = 0;
                int delayMinutes = 0;
                // For non-smart-grid dishwashers the value is in seconds and rounded up to whole
                // minutes. For example, 3725 seconds gives 62 minutes plus 1 for the 5-second
                // remainder, so 63 minutes, shown as 1 hour 3 minutes. A zero result hides the
                // time and returns.
                if(timeAppliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)){
                    if (!(timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey()))) {
                        delayMinutes = delayLength / 60;
                        if ((delayLength % 60) > 0) {
                            delayMinutes++;
                        }
                        hours1 = delayMinutes / 60;
                        minutes = delayMinutes % 60;
                        if (hours1 == 0 && minutes == 0) {
                            showTimeAndProgresstWidgets(false);
                            return;
                        } else {
                            showTimeAndProgresstWidgets(true);
                        }
                    } else {
                        // Joda-Time's Period built from milliseconds fills only the time fields,
                        // so the value is read as minutes and hours are not capped at 24. For
                        // example, 1500 minutes gives 25 hours and 0 minutes.
                        Period period = new Period(delayLength * 60 * 1000);
                        hours1 = period.getHours();
                        minutes = period.getMinutes();
                    }
                } else{
                 Period period = new Period(delayLength * 60 * 1000);
                 hours1 = period.getHours();
                 minutes = period.getMinutes();
                }

                // For these laundry model keys the value is read as seconds and truncated to whole
                // minutes, replacing the split above. For example, 5400 gives 90 minutes, shown as
                // 1 hour 30 minutes.
                if(timeAppliance.getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO") || timeAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || timeAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL") || timeAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || timeAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") || timeAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                    if ((timeAppliance.isSmartgridDishwasher(timeAppliance.getDateModelKey()))) {
                        Period period = new Period(delayLength * 60 * 1000);
                        hours1 = period.getHours();
                        minutes = period.getMinutes();
                    }else {
                        delayMinutes = delayLength / 60;
                        hours1 = delayMinutes / 60;
                        minutes = delayMinutes % 60;
                        // Any value under 60 seconds makes both fields zero. The widgets are then
                        // shown with zero minutes and no hours, and the method returns.
                        if (hours1 == 0 && minutes == 0) {
                            showTimeAndProgresstWidgets(true);
                            mHoursContainer.setVisibility(View.GONE);
                            mMinutesTextView.setText(Integer.toString(minutes));
                            mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, minutes));
                            return;
                        }
                    }
                } else {
                    Period period = new Period(delayLength * 60 * 1000);
                    hours1 = period.getHours();
                    minutes = period.getMinutes();
                }

                // Minutes always show with a plural-aware label, so zero minutes still displays
                // when hours are present.
                mMinutesTextView.setText(Integer.toString(minutes));
                mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, minutes));

                if (hours1 > 0) {
                    mHoursContainer.setVisibility(View.VISIBLE);
                    mHoursTextView.setText(Integer.toString(hours1));
                    mHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, hours1));

                } else {
                    // hours equals 0, remove hours UI
                    mHoursContainer.setVisibility(View.GONE);
                }

                // The progress bar is hidden once a time is shown, so only the hours and minutes
                // text remains.
                mSegmentedProgressBar.setVisibility(View.GONE);
                // Janus and VMAX models in smart-grid pause or smart delay end with the headline
                // and running layout visible, and with the status lines, laundry-ready text and
                // time widgets hidden.
                if((timeAppliance.isJanusCombo(appliance.getDateModelKey()) || timeAppliance.isJanusDryer(appliance.getDateModelKey()) || timeAppliance.isJanusVmaxDryer(timeAppliance.getDateModelKey()) || timeAppliance.isJanusWasher(appliance.getDateModelKey()) || timeAppliance.isJanusVmaxWasher(appliance.getDateModelKey()) ) && ((timeAppliance.getMachineState().equals("MachineStateSmartGridPause")) || (timeAppliance.getMachineState().equals("MachineStateSmartDelay"))) ){
                    mRunningLayout.setVisibility(View.VISIBLE);
                    mStateTextView.setVisibility(VISIBLE);
                    mInstructionLayout.setVisibility(GONE);
                    mCycleStateTextView.setVisibility(GONE);
                    mCycleStateTextViewSecond.setVisibility(GONE);
                    mLaundryReadyTextView.setVisibility(GONE);
                    showTimeAndProgresstWidgets(false);

                }
            }

        }
    }

    /**
     * Returns true unless the delay-start-allowed value is "None", case ignored; a null value
     * throws.
     */
    public boolean isDelayEnable(Appliance appliance) {
        return !appliance.getDelayStartAllowed().equalsIgnoreCase("None") ? true : false;
    }

    /**
     * Stores the listener and passes it, with the opt-out button, to
     * InstrumentationCallbacks.setOnClickListenerCalled.
     */
    public void setOptOutBtnClick(View.OnClickListener optOutButtonClickListener) {
        mOptOutButtonClickListener = optOutButtonClickListener;
        InstrumentationCallbacks.setOnClickListenerCalled(mOptOutBtn, mOptOutButtonClickListener);
    }

    /**
     * Stores the listener and passes it, with the cancel-delay button, to
     * InstrumentationCallbacks.setOnClickListenerCalled.
     */
    public void setCancelDelayButtonClick(View.OnClickListener cancelDelayButtonClickListener) {
        mCancelDelayButtonClickListener = cancelDelayButtonClickListener;
        InstrumentationCallbacks.setOnClickListenerCalled(mCancelDelayedButton, mCancelDelayButtonClickListener);
    }

    /**
     * true shows the running layout, time, progress and laundry-ready text and hides the headline
     * and instructions. false does the reverse and leaves the headline visible. Showing time also
     * hides the delayed layout as a side effect.
     */
    private void showRunningWidgets(final boolean show) {
        if (show) {
            mRunningLayout.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(GONE);
            mInstructionLayout.setVisibility(GONE);
            showTimeAndProgresstWidgets(true);
            mLaundryReadyTextView.setVisibility(View.VISIBLE);

        } else {
            mRunningLayout.setVisibility(GONE);
            mStateTextView.setVisibility(VISIBLE);
            showTimeAndProgresstWidgets(false);
            mInstructionLayout.setVisibility(GONE);
            mLaundryReadyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches keep the headline visible and the time widgets hidden. Only the true branch
     * shows the running layout and hides both cycle-status lines, so callers fill those lines
     * afterwards if needed.
     */
    private void showRunningWidgetsWhilePause(final boolean show) {
        if (show) {
            mRunningLayout.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(VISIBLE);
            mInstructionLayout.setVisibility(GONE);
            mCycleStateTextView.setVisibility(View.GONE);
            mCycleStateTextViewSecond.setVisibility(GONE);
            showTimeAndProgresstWidgets(false);
        } else {
            mRunningLayout.setVisibility(GONE);
            mStateTextView.setVisibility(VISIBLE);
            showTimeAndProgresstWidgets(false);
            mInstructionLayout.setVisibility(GONE);
        }
    }


    /**
     * Parses the CMS cycle-states JSON into a string map and returns the entry for the given key
     * when present. Otherwise it returns the key unchanged, because TextUtils.isEmpty("") is true.
     * Nothing is cached, so the CMS file is read and parsed on every call.
     */
    public String getCMSCyclesStes(final Appliance appliance, final String statesList) {
        CMSModel cmsModel = WCloudUtils.readCMSFile(getContext(), appliance.getDateModelKey());
        HashMap<String, String> cycleStatus = new HashMap<>();
        if (cmsModel != null) {
            Gson gson = new Gson();
            Type listType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            if (cmsModel.getMobileLiterals().getCycleStates() != null) {
                cycleStatus = gson.fromJson(cmsModel.getMobileLiterals().getCycleStates(), listType);
                if (cycleStatus.containsKey(statesList)) {
                    return cycleStatus.get(statesList);
                }

            }
        }
        return !TextUtils.isEmpty("") ? "" : statesList;
    }

    /**
     * Hiding leaves the delayed layout as it is, but showing forces it gone. A later show call
     * therefore removes a delay banner set earlier in the same refresh.
     */
    private void showTimeAndProgresstWidgets(final boolean show) {
        if (show) {
            mTimeContainer.setVisibility(View.VISIBLE);
            mSegmentedProgressBar.setVisibility(View.VISIBLE);
            mDelayedLayout.setVisibility(GONE);
        } else {
            mTimeContainer.setVisibility(GONE);
            mSegmentedProgressBar.setVisibility(View.GONE);
        }
    }

    private Translator getTranslator() {
        return mTranslator;
    }

    /**
     * Cycle types 0 and 1 show just the cycle line. Type 2 or more adds the download-and-go type
     * label, which is hidden in ProgrammingMode without a delay start. A null type or null
     * appliance changes nothing.
     */
    private void setCycleTypeText(Appliance appliance) {
        if( appliance != null ) {
            final Integer cycleType = appliance.getCycleType();
            if (cycleType != null) {
                if (cycleType == 0) {
                    mCycleTypeTextView.setVisibility(GONE);
                    mCollan.setVisibility(GONE);
                    mCycleTextView.setVisibility(VISIBLE);
                } else if (cycleType == 1) {
                    mCycleTypeTextView.setVisibility(GONE);
                    mCollan.setVisibility(GONE);
                    mCycleTextView.setVisibility(VISIBLE);
                } else if ( cycleType >= 2 ) {
                    if (appliance.getDiswasherMachineState() != null && appliance.getDiswasherMachineState().equals("ProgrammingMode")&& appliance.getDishwasherDelayStartSeconds() <=0) {
                        mCycleTypeTextView.setVisibility(GONE);
                    } else {
                        mCycleTypeTextView.setVisibility(VISIBLE);
                    }
                    mCollan.setVisibility(GONE);
                    mCycleTextView.setVisibility(VISIBLE);

                    // Specialty names are filled only for Dishwasher instances with a translator
                    // and a non-empty specialty key. FID models use the CMS download-and-go label;
                    // others use the rule-set translation with the key as its default.
                    if (getTranslator() != null && appliance instanceof Dishwasher) {
                        final Dishwasher dishwasher = (Dishwasher) appliance;
                        final String cycleNameKey = dishwasher.getSpecialtyCycleName(cycleType);
                        if (!TextUtils.isEmpty(cycleNameKey)) {
                            if (dishwasher.isFIDDishwasher(appliance.getDateModelKey())) {
                                final String key = "Cavity_CycleSetDownloadAndGo.EnumValues.DownloadGo" +cycleNameKey + ".Label";
                                final String finalValue = WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(), key, cycleNameKey);
                                final String displayString = WCloudUtils.getDisplayString(finalValue);
                                mCycleTextView.setText(displayString);
                            } else {
                                mCycleTextView.setText(getTranslator().getRuleSetTranslation("Appliance.CLEANCONNECT1.Rulesets.SpecialtyCycles." + cycleNameKey + ".Name", cycleNameKey));
                            }
                        }
                    }
                    // The type label text is set for every type of 2 or more, even when the view
                    // was hidden just above.
                    mCycleTypeTextView.setText(getContext().getResources().getString(R.string.downloandgo));



                }
            }
        }
    }

    /**
     * True for any Janus or VMAX dryer, washer or combo, judged from the data-model key.
     */
    private boolean isJanusAppliance(Appliance appliance){
       return  ((appliance.isJanusDryer(appliance.getDateModelKey())) || (appliance.isJanusVmaxDryer(appliance.getDateModelKey())) ||(appliance.isJanusWasher(appliance.getDateModelKey())) || (appliance.isJanusVmaxWasher(appliance.getDateModelKey())) || (appliance.isJanusCombo(appliance.getDateModelKey())));
    }

    /**
     * Treats setting, programming and standby machine states as idle; used only to hide the Janus
     * wash status line. A null machine state throws.
     */
    private boolean isJanusIdle(Appliance appliance){

        final String machineState = appliance.getMachineState();
        return machineState.equals("MachineStateSetting")|| machineState.equals("ProgrammingMode")|| machineState.equals("MachineStateStandby");
    }

    /**
     * Fills the cycle line only in the four states accepted by isRunningAndPausedAndDelayed, and
     * clears it otherwise. It also needs a DDM response, because without one the line is left as
     * it was. The fallback key choice mirrors the Janus washer lookup in setRunning.
     */
    private void showCycleName(Appliance appliance, String cycleNameKey) {
        if(isRunningAndPausedAndDelayed(appliance)) {

            String cycleKey = "CycleNameCode.EnumValues." + cycleNameKey + ".Label";
            String cycleNameValue = null;
            if (appliance != null && appliance.getDdmResponse() != null) {
                cycleNameValue = WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(), cycleKey, cycleNameKey);

                if (cycleNameKey != null) {
                    // If the CycleNameCode lookup returns the raw name, the key switches to the
                    // dry-cavity select for DryCycle names or Janus dryers, and to the wash-cavity
                    // select otherwise.
                    if (cycleNameValue.equalsIgnoreCase(cycleNameKey)) {
                        if (cycleNameValue.contains("DryCycle"))
                            cycleKey = "DryCavity_CycleSetCycleSelect.EnumValues." + cycleNameKey + ".Label";
                        else
                        if (appliance.isJanusDryer(appliance.getDateModelKey()))
                            cycleKey = "DryCavity_CycleSetCycleSelect.EnumValues." + cycleNameKey + ".Label";
                        else
                            cycleKey = "WashCavity_CycleSetCycleSelect.EnumValues." + cycleNameKey + ".Label";
                    }
                }
                String name = WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(), cycleKey, cycleNameKey);
                String finalTextName = WCloudUtils.getDisplayString(name);
                mCycleTextView.setText(finalTextName);
            }
        } else {
            mCycleTextView.setText("");
        }
    }

    /**
     * True for main-cycle running, setting, pause and delay countdown; a null machine state
     * throws.
     */
    private boolean isRunningAndPausedAndDelayed(final Appliance appliance){
        return (appliance.getMachineState().equals("MachineStateRunningMainCycle")) || (appliance.getMachineState().equals("MachineStateSetting")) || (appliance.getMachineState().equals("MachineStatePause")) || (appliance.getMachineState().equals("MachineStateDelayCountdownMode"));
    }



}
