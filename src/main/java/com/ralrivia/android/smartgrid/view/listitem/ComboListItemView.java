/*
 * Renders one Combo appliance as a list tile whose central area shows either a status text or an
 * hours-and-minutes countdown. A constructor runs init, which inflates the layout into this view
 * and binds the annotated fields; this must happen before setCombo is called. setCombo reads the
 * online flag and the machine-state string, then writes the text, size and top margin of
 * mStateTextView. It hands the running state to setRunning and the post-cycle state to
 * setTumbleWrinkle. Most branches end by calling showTimeContainer, which decides which of the two
 * areas is visible, and a final peak-energy check can override the result for delayed combos.
 * Exceptions anywhere in setCombo are caught and printed, leaving on screen whatever was already
 * written.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.Combo;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Represents a listItem tile for appliances in the smart grid.
 */
public class ComboListItemView extends ApplianceListItemView {

    /**
     * Charset names used by setStateTextViewAndHideTheTimerContainer to re-decode label text
     * obtained from the CMS.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String UTF_8 = "UTF-8";
    Boolean x;
    @InjectView(R.id.list_item_dashboard_appliance_icon_imageview)
    protected ImageView mIconImageView;

    @InjectView(R.id.list_item_time_appliance_appliance_title_textview)
    protected TextView mTitleTextView;

    @InjectView(R.id.list_item_time_appliance_cycle_state_textview)
    protected TextView mStateTextView;

    @InjectView(R.id.list_item_time_appliance_cycle_delay_time_textview)
    protected TextView mDelayedTimeTextView;

    /**
     * Holds the hours number and its label; it is hidden whenever the rounded time is under one
     * hour.
     */
    @InjectView(R.id.list_item_time_appliance_hours_container)
    protected View mHoursContainer;

    @InjectView(R.id.list_item_time_appliance_hours_textview)
    protected TextView mHoursTextView;

    @InjectView(R.id.list_item_time_appliance_hour_label_textview)
    protected TextView mHoursLabelTextView;

    @InjectView(R.id.list_item_time_appliance_minutes_textview)
    protected TextView mMinutesTextView;

    @InjectView(R.id.list_item_time_appliance_minute_label_textview)
    protected TextView mMinutesLabelTextView;

    /**
     * The countdown area. Only showTimeContainer(true) makes it visible, and that call hides the
     * status text at the same time.
     */
    @InjectView(R.id.list_item_time_appliance_time_container)
    protected LinearLayout mTimeContainer;
    /**
     * In this class setVisibility is only ever called on this view with GONE, from both branches
     * of showTimeContainer.
     */
    @InjectView(R.id.list_item_time_appliance_cancelled_state)
    protected TextView CanecellUntilView;

    @InjectView(R.id.list_item_instruction_view)
    protected TextView instructionUntilView;

    /**
     * Row showing the "until" end time of a delay. Only the delay-countdown branch makes it
     * visible, and only when the delay is at least one minute.
     */
    @InjectView(R.id.delay_text_layout)
    protected LinearLayout mDelayTextLayout;
    @InjectView(R.id.delay_time_text_view)
    protected TextView mDelayTimeTextView;

    public static final String HH_MM = "HH:mm";
    public static final int TUMBLE_SIZE = 28;
    public static final int SIZE_THREE_FIVE = 35;
    /**
     * 48 sp size for the short statuses (offline, idle, paused, delayed), which are shown with no
     * top margin.
     */
    public static final int SIZE_FOUR_EIGHT = 48;
    /**
     * 28 sp size for the longer statuses (complete, smart grid pause, smart delay, error,
     * post-cycle), which are also pushed down by a 50 px top margin.
     */
    public static final int SIZE_THIRTY = 28;

    /**
     * Chains to the two-argument constructor, which inflates and injects.
     */
    public ComboListItemView(final Context context) {
        this(context, null);

    }

    /**
     * Both the one- and two-argument constructors end here and call init, so the fields are bound
     * as soon as the view is constructed.
     */
    public ComboListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ComboListItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Because this view is passed as the inflation root, the layout's children are attached to it
     * and inflate returns this view itself. Injection therefore searches this view's own children.
     */
    @Override
    protected void init() {
        // Inflate the layout and then inject the views
        final View layout = LayoutInflater.from(getContext()).inflate(R.layout.list_item_combo_time_appliance, this);

        // In the layout editor preview, edit mode is true; binding is skipped there and the fields
        // stay null.
        if (!this.isInEditMode()) {
            ButterKnife.inject(this, layout);
        }
    }

    /**
     * Sets the data represented by this view.
     *
     * @param combo combo to be displayed.
     */
    public void setCombo(final Combo combo) {
        // Any exception below stops the update at that point, for example a NumberFormatException
        // from a non-numeric delay value or a NullPointerException from a null state string.
        // Changes already made stay on screen.
        try {
            // Set the icon and title
            this.mIconImageView.setImageResource(combo.getDashboardIcon());

            this.mTitleTextView.setText(combo.getName());
            //initializing the margin for mStateTextView
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.mStateTextView.getLayoutParams();

            // Set the status text or time, depending on current appliance state
            if (!combo.isOnline()) {
                // If offline, then set the "Offline" text
                layoutParams.setMargins(0, 0, 0, 0);
                this.mStateTextView.setLayoutParams(layoutParams);
                this.mStateTextView.setText(R.string.offline);
                this.mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_FOUR_EIGHT);

                showTimeContainer(false);
            } else {
                // Look at machine state to determine what to show...
                switch (combo.getMachineState()) {
                    // Setting and standby fall through to the same idle display.
                    case "MachineStateSetting":
                    case "MachineStateStandby":
                        // STANDBY/SETTING - Hide the time container,
                        // and show the "Idle" text
                        layoutParams.setMargins(0, 0, 0, 0);
                        this.mStateTextView.setLayoutParams(layoutParams);

                        this.mStateTextView.setText(R.string.idle);
                        this.mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_FOUR_EIGHT);
                        showTimeContainer(false);


                        break;

                    case "MachineStateRunningMainCycle":
                        // Passing false selects the remaining cycle time rather than the delay
                        // start time.
                        setRunning(combo, false);
                        break;

                    case "MachineStatePause":
                        // PAUSED - Hide the time container,
                        // and show the "Paused" text
                        layoutParams.setMargins(0, 0, 0, 0);
                        this.mStateTextView.setLayoutParams(layoutParams);

                        this.mStateTextView.setText(R.string.appliance_paused);


                        this.mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_FOUR_EIGHT);
                        showTimeContainer(false);


                        break;

                    case "MachineStateComplete":
                        // COMPLETE - Hide the time container,
                        // and show the "Cycle complete" text
                        this.mStateTextView.setText(R.string.cycle_complete);

                        // The longer statuses get a 50 px top margin and the smaller 28 sp size.
                        layoutParams.setMargins(0, 50, 0, 0);

                        this.mStateTextView.setLayoutParams(layoutParams);

                        this.mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);


                        showTimeContainer(false);


                        break;

                    case "MachineStateSmartGridPause":
                        this.mStateTextView.setText(R.string.smart_grid_pause);

                        layoutParams.setMargins(0, 50, 0, 0);

                        this.mStateTextView.setLayoutParams(layoutParams);

                        this.mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);


                        showTimeContainer(false);


                        break;

                    case "MachineStateSmartDelay":
                        this.mStateTextView.setText(R.string.smart_pause_delay);

                        layoutParams.setMargins(0, 50, 0, 0);

                        this.mStateTextView.setLayoutParams(layoutParams);

                        this.mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);


                        showTimeContainer(false);


                        break;

                    case "MachineStateHardStopOrError":

                        this.mStateTextView.setText(R.string.error_detected);

                        layoutParams.setMargins(0, 50, 0, 0);

                        this.mStateTextView.setLayoutParams(layoutParams);

                        this.mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);


                        showTimeContainer(false);


                        break;

                    case "MachineStateDelayCountdownMode":

                        // DELAYED - show the "Delayed" text and the time the delay ends
                        layoutParams.setMargins(0, 0, 0, 0);
                        this.mStateTextView.setLayoutParams(layoutParams);

                        this.mStateTextView.setText(R.string.delayed);
                        this.mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_FOUR_EIGHT);
                        // This call must come before the delay row is set below, because
                        // showTimeContainer(false) hides mDelayTextLayout.
                        showTimeContainer(false);

                        // Calculate the time of day when the delay ends
                        int delayTimeSeconds = Integer.parseInt(combo.getShadowValueFromDDM(combo, "Cavity_TimeStatusDelayTimeRemaining"));
                        // Splits the delay into hours and minutes, dropping leftover seconds. For
                        // example, 5430 s gives hourTime 1 and minuteTime (5430 - 3600) / 60 = 30,
                        // and the last 30 s are discarded.
                        int hourTime = delayTimeSeconds / 3600;
                        int minuteTime = (delayTimeSeconds - (hourTime * 3600)) / 60;

                        Calendar cal = Calendar.getInstance();

                        // The delay is added to the current local time; Calendar rolls over into
                        // the next day when needed.
                        cal.add(Calendar.HOUR_OF_DAY, hourTime);
                        cal.add(Calendar.MINUTE, minuteTime);

                        // Formats on a 12-hour clock with an AM/PM marker in the default locale.
                        // At 10:15, adding the 1 h 30 min above gives 11:45 AM.
                        String timeResultStr = new SimpleDateFormat("hh:mm a").format(cal.getTime());

                        String delayedText = getResources().getString(R.string.until);

                        // A delay under one minute truncates to 0 h 0 min, so the until row stays
                        // hidden.
                        if (hourTime == 0 && minuteTime == 0) {
                            mDelayTextLayout.setVisibility(View.GONE);
                        } else {
                            mDelayTextLayout.setVisibility(View.VISIBLE);
                            mDelayTimeTextView.setText(delayedText + " " + timeResultStr);
                        }

                        break;

                    case "MachineStateRunningPostCycle":

                        layoutParams.setMargins(0, 50, 0, 0);
                        mStateTextView.setLayoutParams(layoutParams);
                        // setTumbleWrinkle writes the label and sets 25 sp. The next line replaces
                        // that with 28 sp, so the post-cycle text ends up at 28 sp.
                        setTumbleWrinkle(combo);
                        this.mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
                        mDelayTextLayout.setVisibility(View.GONE);


                        break;

                    default:
                        // Other states show the time remaining on the cycle,
                        // or the delay start time while a delay start is pending
                        int totalMinutes = 0;
                        // With the constant on the left, a null state simply fails to match. In
                        // delay mode the count comes from the delay start minutes when they are
                        // valid; otherwise totalMinutes stays 0.
                        if ("MachineStateDelayCountdownMode".equals(combo.getState()) || "DelayStart".equals(combo.getState())) {
                            Integer delayStartTime = 0;
                            if (combo.getDelayedTime() != null) {
                                // getDelayedTime is parsed as an integer only when it is non-null;
                                // otherwise 0 is passed to the validity check.
                                delayStartTime = Integer.parseInt(combo.getDelayedTime());
                            }

                            if (combo.isDelayStartMinutesValid(delayStartTime)) {
                                totalMinutes = combo.getDelayStartMinutes();
                            }
                        } else {
                            // From here on the value is handled as seconds: it is rounded up to
                            // whole minutes below.
                            totalMinutes = combo.getTimeRemainingOnCycle();
                        }
                        // Zero means there is nothing to count down, so the status text is emptied
                        // and shown in place of the time.
                        if(totalMinutes == 0) {
                            this.mStateTextView.setText("");
                            showTimeContainer(false);
                        } else {
                        showTimeContainer(true);
                        // Round seconds up to nearest minute
                        final boolean partialMinute = totalMinutes % 60 > 0;
                        totalMinutes = totalMinutes / 60;
                        if (partialMinute) {
                            totalMinutes++;
                        }
                        final int hours = totalMinutes / 60;
                        final int minutes = totalMinutes % 60;

                        // always show the minutes
                        this.mMinutesTextView.setText(Integer.toString(minutes));

                        // getQuantityString picks the plural form matching the count from the
                        // plurals resource.
                        this.mMinutesLabelTextView.setText(this.getResources()
                                .getQuantityString(R.plurals.minutes, minutes));
                        // hide hours if minutes are less than 60
                        if (hours == 0) {
                            this.mHoursContainer.setVisibility(GONE);
                        } else {
                            this.mHoursContainer.setVisibility(VISIBLE);
                            this.mHoursTextView.setText(Integer.toString(hours));
                            this.mHoursLabelTextView.setText(this.getResources()
                                    .getQuantityString(R.plurals.hours, hours));
                        }
                        this.mMinutesTextView.setText(Integer.toString(minutes));

                        this.mMinutesLabelTextView.setText(this.getResources()
                                .getQuantityString(R.plurals.minutes, minutes));
                    }
                        break;
                }
            } //end of else
            // Reset on every call, so the delay-event text shows only when the check below passes.
            mDelayedTimeTextView.setVisibility(View.GONE);
            if (combo != null) {
                // Overrides whatever state was drawn above. A delayed combo whose compartment
                // state is not "Running" (case-insensitive) and that is not offline shows the peak
                // energy text plus the delay message. A null compartment state throws here and is
                // caught below.
                if (combo.getDelayed() && !combo.getCompartmentState().equalsIgnoreCase("Running") && !combo.isOffline()) {
                    mStateTextView.setText(R.string.peak_energy);
                    mDelayedTimeTextView.setVisibility(View.VISIBLE);

                    mDelayedTimeTextView.setText("Delay Event Until " + combo.getDelayedTime());
                    // showTimeContainer(false) does not touch mDelayedTimeTextView, so the message
                    // made visible just above stays visible.
                    showTimeContainer(false);
                }
            }
        } catch (Exception e) {
            // The stack trace is the only record of the failure; the method then returns normally.
            e.printStackTrace();
        }
    }

    /**
     * Sets the post-cycle status label. For Janus models the raw freshening value decides:
     * "FresheningFanFresh" (any case) selects the freshening label, and anything else, including
     * null, selects the wrinkle-shield label. For other models the enum keys of both settings must
     * be non-null. Freshening key "3" takes priority; otherwise wrinkle-shield key "1" selects
     * that label. For any other pair no text is set and the visibility of the status and countdown
     * areas is left as it was.
     */
    public void setTumbleWrinkle(Combo combo) {
        final Context context = getContext();
        String keyString;
        if (combo.isJanusCombo(combo.getDateModelKey())) {
            keyString = combo.getShadowValueFromDDM(combo, "WashCavity_CycleSetFresheningSelect");
            String keyStringLabel;
            if (keyString != null && keyString.equalsIgnoreCase("FresheningFanFresh")) {
                // The CMS label for this model is shown. The string resource is passed as the
                // replacement text for when re-decoding the label fails.
                keyStringLabel = WCloudUtils.getCMSValueFromKey(context,
                        combo.getDateModelKey(), "WashCavity_CycleSetFresheningSelect.Label", "WashCavity_CycleSetFresheningSelect");
                setStateTextViewAndHideTheTimerContainer(keyStringLabel, context.getString(R.string.tumble_state));
            } else {

                keyStringLabel = WCloudUtils.getCMSValueFromKey(context,
                        combo.getDateModelKey(), "DryCavity_CycleSetWrinkleShield.Label", "DryCavity_CycleSetWrinkleShield");
                setStateTextViewAndHideTheTimerContainer(keyStringLabel, context.getString(R.string.wrinkle_shield));
            }

        } else {
            keyString = combo.getEnumKeyFromDDM("WashCavity_CycleSetFresheningSelect", combo.getShadowValueFromDDM(combo, "WashCavity_CycleSetFresheningSelect"));
            String furtherDryIntensityStr = combo.getEnumKeyFromDDM("DryCavity_CycleSetWrinkleShield", combo.getShadowValueFromDDM(combo, "DryCavity_CycleSetWrinkleShield"));
            String keyStringLabel;
            if (keyString != null && furtherDryIntensityStr != null) {
                //Fresh to be displayed on UI when the menu value is 3, irrespective of menu for dry

                if (keyString.equals("3")) {
                    keyStringLabel = WCloudUtils.getCMSValueFromKey(context,
                            combo.getDateModelKey(), "WashCavity_CycleSetFresheningSelect.Label", "WashCavity_CycleSetFresheningSelect");
                    setStateTextViewAndHideTheTimerContainer(keyStringLabel, context.getString(R.string.tumble_state));
                    //When keyString is not equal to 3 then according to furtherDryIntensityStr
                } else if (furtherDryIntensityStr.equals("1")) {
                    keyStringLabel = WCloudUtils.getCMSValueFromKey(context,
                            combo.getDateModelKey(), "DryCavity_CycleSetWrinkleShield.Label", "DryCavity_CycleSetWrinkleShield");
                    setStateTextViewAndHideTheTimerContainer(keyStringLabel, context.getString(R.string.wrinkle_shield));
                }
            }

        }
        // Applied on every call, including when no label was set.
        this.mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
    }

    /**
     * Shows the given label in the status view and hides the countdown. The label's bytes are
     * taken as ISO-8859-1 and decoded as UTF-8, which restores UTF-8 text that had been read as
     * Latin-1, for example "Ã©" back to "é". A null resourceString makes getBytes throw a
     * NullPointerException, which this catch does not handle, so it reaches setCombo's catch.
     */
    private void setStateTextViewAndHideTheTimerContainer(final String resourceString,
                                                          final String displayString) {
        // Falls back to displayString when the conversion fails
        String resourceWithFontConverted = displayString;
        try {
            resourceWithFontConverted = new String(resourceString.getBytes(ISO_8859_1), UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        if (resourceWithFontConverted != null) {

            this.mStateTextView.setText(resourceWithFontConverted);
        }
        // Called even when the text was left unchanged.
        showTimeContainer(false);
    }


    /**
     * Updates the view to show the "running" state if the appliance appears to be running.
     * When delayBoolean is true, the delay start time is shown instead of the remaining cycle time.
     *
     * @param combo
     */
    private void setRunning(final Combo combo, final boolean delayBoolean) {
        // Get the amount of time remaining, in seconds...
        int seconds = 0;

        // setCombo passes false, so the remaining cycle time is used there.
        if (delayBoolean) {
            // Uses the no-argument validity check, unlike the one-argument form in setCombo's
            // default branch.
            if (combo.isDelayStartMinutesValid()) {
                seconds = combo.getDelayStartMinutes();
            }
        } else {
            seconds = combo.getTimeRemainingOnCycle();

        }

        // When zero seconds remain, Radiant and Janus models show a fixed 1 minute with hours
        // hidden instead of an empty countdown.
        if (seconds == 0) {
            // For Radiant and Janus combos show 1 minute instead of zero
            if (combo.isRadiantCombo(combo.getDateModelKey()) || combo.isJanusCombo(combo.getDateModelKey())) {

                this.mStateTextView.setText("");
                showTimeContainer(true);
                this.mMinutesTextView.setText(Integer.toString(1));
                this.mMinutesLabelTextView.setText(this.getResources()
                        .getQuantityString(R.plurals.minutes, 1));

                this.mHoursContainer.setVisibility(GONE);
            } else {

                if (combo.getMachineState().equals("MachineStateRunningMainCycle")) {
                    String jantOperation = combo.getShadowValueFromDDM(combo, "Cavity_OpSetOperations");
                    if (jantOperation.equals("OperationsCancel")&& combo.isRadiantCombo(combo.getDateModelKey())) {
                        this.mStateTextView.setText(R.string.cancelled);
                        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                        showTimeContainer(false);
                    }
                }
            }
        } else {

            // A Radiant combo whose operation value is "OperationsCancel" shows the cancelled text
            // at 40 sp and returns before any countdown is drawn. A null operation value throws
            // and ends in setCombo's catch.
            if(combo.isRadiantCombo(combo.getDateModelKey())) {
                String jantOperation = combo.getShadowValueFromDDM(combo, "Cavity_OpSetOperations");
                if (jantOperation.equals("OperationsCancel")) {
                    this.mStateTextView.setText(R.string.cancelled);
                    mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                    showTimeContainer(false);
                    return;
                }
            }
            showTimeContainer(true);
            // Round seconds up to nearest minute
            final boolean partialMinute = seconds % 60 > 0;
            seconds = seconds / 60;
            if (partialMinute) {
                seconds++;
            }
            final int hours = seconds / 60;
            final int minutes = seconds % 60;
            // always show the minutes
            this.mMinutesTextView.setText(Integer.toString(minutes));

            this.mMinutesLabelTextView.setText(this.getResources()
                    .getQuantityString(R.plurals.minutes, minutes));
            // hide hours if minutes are less than 60
            if (hours == 0) {
                this.mHoursContainer.setVisibility(GONE);
            } else {
                this.mHoursContainer.setVisibility(VISIBLE);
                this.mHoursTextView.setText(Integer.toString(hours));
                this.mHoursLabelTextView.setText(this.getResources()
                        .getQuantityString(R.plurals.hours, hours));
            }

        }
    }


    /**
     * Displays the time container if active is true. Otherwise, displays the TextView used to
     * show other states besides runnning.
     *
     * @param active
     */
    private void showTimeContainer(final boolean active) {

        // true shows only the countdown and also hides mDelayedTimeTextView. false shows only the
        // status text and leaves mDelayedTimeTextView as it is. Both branches hide the cancel,
        // instruction and delay-end views.
        if (active) {
            this.mDelayedTimeTextView.setVisibility(View.GONE);

            this.mStateTextView.setVisibility(View.GONE);
            this.mTimeContainer.setVisibility(View.VISIBLE);
            this.CanecellUntilView.setVisibility(View.GONE);
            this.instructionUntilView.setVisibility(View.GONE);
            mDelayTextLayout.setVisibility(View.GONE);

        } else {
            this.mStateTextView.setVisibility(View.VISIBLE);
            this.mTimeContainer.setVisibility(View.GONE);
            this.CanecellUntilView.setVisibility(View.GONE);
            this.instructionUntilView.setVisibility(View.GONE);
            mDelayTextLayout.setVisibility(View.GONE);
        }
    }


}
