/*
 * Renders one washer's status in a dashboard list row: an icon, a name, and either a state message
 * or an hours-and-minutes countdown. setWasher is the entry point, and it picks one of three
 * displays. These are an offline message, a machine-state layout for Janus and Janus Vmax models,
 * or a compartment-state layout for all other models. Each branch chooses between the state text
 * and the countdown through showTimeContainer. The countdown helpers read the remaining time from
 * the washer and fill the hour and minute views, hiding the hours part when it is zero. init must
 * have bound the fields before setWasher runs.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataConstants;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.Period;

/**
 * Every bind rewrites text, visibility, margins and sizes on the same child views. A value left by
 * one washer state therefore stays on the view into the next bind unless that branch overwrites
 * it.
 */
public class WasherListItemView extends ApplianceListItemView {

    @InjectView(R.id.list_item_dashboard_appliance_icon_imageview)
    protected ImageView mIconImageView;
    @InjectView(R.id.list_item_time_appliance_appliance_title_textview)
    protected TextView mTitleTextView;
    @InjectView(R.id.list_item_time_appliance_cycle_state_textview)
    protected TextView mStateTextView;
    @InjectView(R.id.list_item_time_appliance_cycle_delay_time_textview)
    protected TextView mDelayedTimeTextView;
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
    @InjectView(R.id.list_item_time_appliance_time_container)
    protected LinearLayout mTimeContainer;


    /**
     * showTimeContainer only ever hides these two views; no code here makes them visible.
     */
    @InjectView(R.id.list_item_time_appliance_cancelled_state)
    protected TextView CanecellUntilView;
    @InjectView(R.id.list_item_instruction_view)
    protected TextView instructionUntilView;

    /**
     * setWasher hides this layout and mDelayTimeTextView at the start of every bind. The Janus
     * delay countdown case shows them again when delay time remains.
     */
    @InjectView(R.id.delay_text_layout)
    protected LinearLayout mDelayTextLayout;
    @InjectView(R.id.delay_time_text_view)
    protected TextView mDelayTimeTextView;

    Boolean x;
    Appliance appliance;
    /**
     * Kept from the constructor for the CMS lookups and string resources in setTumbleWrinkle.
     */
    Context context;

    /**
     * Patterns for the delay end time, chosen by the device's 24-hour setting. The second pattern
     * uses a 12-hour clock with an AM/PM marker.
     */
    public static final String HH_MM = "HH:mm";
    public static final String HH_MM_A = "hh:mm a";

    /**
     * Used in setTumbleWrinkle: the CMS label's characters are encoded to bytes as ISO-8859-1, and
     * those bytes are then decoded as UTF-8.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String UTF_8 = "UTF-8";

    /**
     * Pixel values, since setMargins and setPadding take pixels. TOP_MARGIN pushes the state text
     * down for several single-message states. TOP_MARGIN_10 is used as top padding in the
     * post-cycle case.
     */
    private static final int TOP_MARGIN = 50;
    private static final int TOP_MARGIN_10 = 10;
    private static final int ZERO_MARGIN = 0;

    /**
     * Text sizes in sp for the state message. SIZE_FOUR_EIGHT is used for offline and paused;
     * SIZE_THIRTY is used for idle and the other single messages.
     */
    public static final int SIZE_FOUR_EIGHT = 48;
    public static final int SIZE_THREE_FIVE = 35;
    public static final int SIZE_THIRTY = 28;

    /**
     * Delegates to the two-argument constructor, which assigns the context field before init().
     */
    public WasherListItemView(Context context) {
        this(context, null);
    }

    /**
     * context is assigned before init(), so later helpers can rely on it. The three-argument
     * constructor does the same.
     */
    public WasherListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public WasherListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Inflates the row layout and attaches it to this view as parent. Injection is skipped in the
     * layout editor's edit mode, so the bound fields stay null there.
     */
    @Override
    protected void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_time_appliance, this);
        if(!isInEditMode()){
            ButterKnife.inject(this,view);
        }
    }

    /**
     * Any exception thrown while binding is caught at the end and printed. Examples are a number
     * format error from a shadow value or a null machine state in the switch. The row then keeps
     * whatever was set before the failure.
     */
    public void setWasher(Washer washer){
        try {
            mIconImageView.setImageResource(washer.getDashboardIcon());
            mTitleTextView.setText(washer.getName());
            // This params object is edited in place and set back on the view. A margin chosen in
            // one bind therefore stays for later binds until some branch sets it again.
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mStateTextView.getLayoutParams();
            // Both delay views are hidden first, so only the delay countdown case below can show
            // them.
            mDelayTimeTextView.setVisibility(View.GONE);
            mDelayTextLayout.setVisibility(View.GONE);
            // Offline takes priority over every model and every state.
            if (!washer.isOnline()) {

                linearLayoutParams.setMargins(ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN);
                mStateTextView.setLayoutParams(linearLayoutParams);
                mStateTextView.setText(R.string.offline);
                mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,SIZE_FOUR_EIGHT);
                showTimeContainer(false);
            }else if(washer.isJanusWasher(washer.getDateModelKey()) || washer.isJanusVmaxWasher(washer.getDateModelKey())) {

                switch (washer.getMachineState()) {
                    case "MachineStateSetting":
                    // Setting and standby both read as idle, with no countdown.
                    case "MachineStateStandby":

                        linearLayoutParams.setMargins(ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN);
                        mStateTextView.setLayoutParams(linearLayoutParams);
                        mStateTextView.setText(R.string.idlewasher);
                        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
                        showTimeContainer(false);
                        mDelayTimeTextView.setVisibility(View.GONE);
                        mDelayTextLayout.setVisibility(View.GONE);
                        break;

                    case "MachineStatePause":
                        linearLayoutParams.setMargins(ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN);
                        mStateTextView.setLayoutParams(linearLayoutParams);
                        mStateTextView.setText(R.string.appliance_paused);
                        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_FOUR_EIGHT);
                        showTimeContainer(false);

                        break;
                    // The smart delay, smart grid pause, complete, error and power failure cases
                    // share one layout: a pushed-down SIZE_THIRTY message with no countdown.
                    case "MachineStateSmartDelay":
                        mStateTextView.setText(R.string.smart_pause_delay);
                        linearLayoutParams.setMargins(ZERO_MARGIN, TOP_MARGIN, ZERO_MARGIN, ZERO_MARGIN);
                        mStateTextView.setLayoutParams(linearLayoutParams);
                        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
                        showTimeContainer(false);
                        break;
                    case "MachineStateSmartGridPause":
                        mStateTextView.setText(R.string.smart_grid_pause);
                        linearLayoutParams.setMargins(ZERO_MARGIN, TOP_MARGIN, ZERO_MARGIN, ZERO_MARGIN);
                        mStateTextView.setLayoutParams(linearLayoutParams);
                        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
                        showTimeContainer(false);
                        break;

                    case "MachineStateComplete":
                        mStateTextView.setText(R.string.cycle_complete);
                        linearLayoutParams.setMargins(ZERO_MARGIN, TOP_MARGIN, ZERO_MARGIN, ZERO_MARGIN);
                        mStateTextView.setLayoutParams(linearLayoutParams);
                        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
                        showTimeContainer(false);
                        break;

                    case "MachineStateHardStopOrError":

                        linearLayoutParams.setMargins(ZERO_MARGIN, TOP_MARGIN, ZERO_MARGIN, ZERO_MARGIN);
                        mStateTextView.setLayoutParams(linearLayoutParams);
                        mStateTextView.setText(R.string.error_detected);
                        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
                        showTimeContainer(false);
                        break;

                    // No text size is set here, so the message keeps whatever size an earlier bind
                    // gave mStateTextView.
                    case "MachineStateDelayCountdownMode":

                        linearLayoutParams.setMargins(ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN, ZERO_MARGIN);
                        mStateTextView.setLayoutParams(linearLayoutParams);
                        mStateTextView.setText(R.string.delayed);

                        showTimeContainer(false);
                        // The remaining delay is read as seconds and added to the current time.
                        // For example, 5400 at 14:10 gives 15:40, shown after the until string as
                        // 15:40 or 03:40 PM depending on the device's clock setting.
                        String totalMinutesDelay = washer.getShadowValueFromDDM(washer, "Cavity_TimeStatusDelayTimeRemaining");
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.SECOND, Integer.parseInt(totalMinutesDelay));
                        String format = android.text.format.DateFormat.is24HourFormat(getContext()) ? HH_MM : HH_MM_A;
                        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
                        String time = dateFormat.format(calendar.getTime());

                        mDelayTimeTextView.setText(getResources().getString(R.string.until) + " " + time);

                        // A zero delay keeps both delay views hidden, even though their text was
                        // set above.
                        if (Integer.parseInt(totalMinutesDelay) == 0) {
                            mDelayTimeTextView.setVisibility(View.GONE);
                            mDelayTextLayout.setVisibility(View.GONE);
                        } else {
                            mDelayTimeTextView.setVisibility(View.VISIBLE);
                            mDelayTextLayout.setVisibility(View.VISIBLE);
                        }
                        break;

                    // The running main cycle counts down the cycle time through setRunning,
                    // without the delay path.
                    case "MachineStateRunningMainCycle":
                        if (washer.isJanusWasher(washer.getDateModelKey()) || washer.isJanusVmaxWasher(washer.getDateModelKey())) {
                            setRunning(washer, false);
                        }
                        break;
                    // setTumbleWrinkle sets its own 30 sp size, which is overridden with
                    // SIZE_THIRTY right after. The top padding set here stays on the view for
                    // later binds, because no other path sets padding.
                    case "MachineStateRunningPostCycle":

                        linearLayoutParams.setMargins(ZERO_MARGIN, TOP_MARGIN, ZERO_MARGIN, ZERO_MARGIN);
                        mStateTextView.setLayoutParams(linearLayoutParams);
                        setTumbleWrinkle(washer);
                        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
                        mStateTextView.setPadding(ZERO_MARGIN, TOP_MARGIN_10, ZERO_MARGIN, ZERO_MARGIN);
                        mDelayedTimeTextView.setVisibility(GONE);
                        break;

                    case "MachineStatePowerFailure":

                        linearLayoutParams.setMargins(ZERO_MARGIN, TOP_MARGIN, ZERO_MARGIN, ZERO_MARGIN);
                        mStateTextView.setLayoutParams(linearLayoutParams);
                        mStateTextView.setText(R.string.power_failure);
                        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_THIRTY);
                        showTimeContainer(false);
                        break;
                    // For states without a case, a delay state uses the delay-start value if the
                    // parsed delayed time passes the washer's check. Any other state uses the
                    // cycle's remaining time.
                    default:
                        int minutesRemaining = 0;
                        if ("MachineStateDelayCountdownMode".equals(washer.getState()) || "DelayStart".equals(washer.getState())) {
                            Integer delayStartMinutes = 0;
                            if (washer.getDelayedTime() != null) {
                                delayStartMinutes = Integer.parseInt(washer.getDelayedTime());
                            }
                            if (washer.isDelayStartMinutesValid(delayStartMinutes)) {
                                minutesRemaining = washer.getDelayStartMinutes();
                            }
                        } else {
                            minutesRemaining = washer.getTimeRemainingOnCycle();
                        }

                        // Zero remaining time clears the message and hides the countdown.
                        if (minutesRemaining == 0) {
                            mStateTextView.setText("");
                            showTimeContainer(false);
                        } else {
                            showTimeContainer(true);

                            // Remaining seconds are rounded up to a whole minute
                            int totalMinutes = minutesRemaining / 60;
                            final int remainingSeconds = minutesRemaining % 60;

                            if (remainingSeconds > 0) {
                                totalMinutes++;
                            }
                            // For example, 3725 seconds gives 62 minutes with 5 left over, rounded
                            // up to 63, shown as 1 hour and 3 minutes. A zero hour count hides the
                            // hours container.
                            final int hours = totalMinutes / 60;
                            final int minutes = totalMinutes % 60;


                            mMinutesTextView.setText(Integer.toString(minutes));
                            mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, minutes));

                            if (hours == 0) {
                                mHoursContainer.setVisibility(View.GONE);
                            } else {
                                mHoursContainer.setVisibility(View.VISIBLE);
                                mHoursTextView.setText(Integer.toString(hours));
                                mHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, hours));
                            }

                            mMinutesTextView.setText(Integer.toString(minutes));
                            mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, minutes));
                        }
                        break;
                }
                // Runs after every machine-state case. If the cycle status attribute holds the
                // cancel state, this replaces the message text but leaves visibility unchanged.
                cancelStateSetting(washer);
            }else{

                // Idle, Complete and Cancelled all show the idle message. The two delay states
                // count down the delay-start time, and Running counts down the cycle.
                switch (washer.getCompartmentState()) {
                  case "Idle":
                        mStateTextView.setText(R.string.idle);
                        showTimeContainer(false);
                        break;

                    case "DelayStart":
                        showDelayed(washer, true);
                        break;

                    case "DelayPaused":
                        showDelayed(washer, true);
                        break;


                    case "Running":
                        showDelayed(washer, false);
                        break;

                    case "Complete":
                        mStateTextView.setText(R.string.idle);
                        showTimeContainer(false);
                        break;

                    case "Cancelled":
                        mStateTextView.setText(R.string.idle);
                        showTimeContainer(false);
                        break;

                   // Here the remaining value is taken as minutes, not as seconds the way the
                   // Janus branch treats it.
                   default:
                       int minutesRemaining = 0;
                       if ("DelayPaused".equals(washer.getState()) || "DelayStart".equals(washer.getState())) {
                           Integer delayStartMinutes = 0;
                           if (washer.getDelayedTime() != null) {
                               delayStartMinutes = Integer.parseInt(washer.getDelayedTime());
                           }
                           if (washer.isDelayStartMinutesValid(delayStartMinutes)) {
                               minutesRemaining = washer.getDelayStartMinutes();
                           }
                       } else {
                           minutesRemaining = washer.getTimeRemainingOnCycle();
                       }

                       if (minutesRemaining == 0) {
                           mStateTextView.setText("");
                           showTimeContainer(false);
                       } else {
                           showTimeContainer(true);

                           // Minutes are converted to milliseconds for a Joda Period. The standard
                           // period type fills only the time fields from a duration, so hours can
                           // pass 23: 1500 minutes gives 25 hours and 0 minutes.
                           final Period period = new Period(minutesRemaining * 60 * 1000);

                           final int hours = period.getHours();
                           final int minutes = period.getMinutes();

                           mMinutesTextView.setText(Integer.toString(minutes));
                           mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, minutes));

                           if (hours == 0) {
                               mHoursContainer.setVisibility(View.GONE);
                           } else {
                               mHoursContainer.setVisibility(View.VISIBLE);
                               mHoursTextView.setText(Integer.toString(hours));
                               mHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, hours));
                           }
                        }
                        break;

                }
            }
        } catch (Exception e) {
        e.printStackTrace();
        }

    }

    /**
     * Reads the cycle status machine state attribute and replaces only the state text when it
     * equals the cancel constant. A null attribute leaves the text as it was.
     */
    private void cancelStateSetting(Washer washer) {
        String applicanceState =
                washer.getShadowAttribute(washer, "Cavity_CycleStatusMachineState");

        if(applicanceState != null && TextUtils.equals(applicanceState , ApplianceDataConstants.CANCEL_STATE)){
            mStateTextView.setText(R.string.cancelled);
        }
    }

    /**
     * The freshening select value picks the label: FresheningFanFresh, compared without regard to
     * case, selects the freshening label, and any other non-null value selects the wrinkle shield
     * label. Each label comes from the CMS lookup and is re-decoded from ISO-8859-1 bytes as
     * UTF-8. The resource string survives only if that decoding throws. A null select value sets
     * no text and leaves the countdown as it is, but the 30 sp size is still applied.
     */
    public void setTumbleWrinkle(Appliance appliance){
        mDelayedTimeTextView.setVisibility(View.GONE);
        String wrinkleTumblePreWash = appliance.getShadowValueFromDDM(appliance, "WashCavity_CycleSetFresheningSelect");
        if(wrinkleTumblePreWash != null) {
            if (wrinkleTumblePreWash.equalsIgnoreCase("FresheningFanFresh")) {

                String tumbleStatejanus = WCloudUtils.getCMSValueFromKey(context, appliance.getDateModelKey(), "WashCavity_CycleSetFresheningSelect.Label", "WashCavity_CycleSetFresheningSelect");
                String tumbleStat = context.getString(R.string.tumble_state_janus);

                try {
                    tumbleStat = new String(tumbleStatejanus.getBytes(ISO_8859_1), UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                mStateTextView.setText(tumbleStat);
                showTimeContainer(false);
            } else {

                String in_Wrinkleshield = WCloudUtils.getCMSValueFromKey(context,appliance.getDateModelKey(),"DryCavity_CycleSetWrinkleShield.Label","DryCavity_CycleSetWrinkleShield");
                String wrinkleshield = context.getString(R.string.wrinkle_shield);

                try {
                    wrinkleshield = new String(in_Wrinkleshield.getBytes(ISO_8859_1), UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                mStateTextView.setText(wrinkleshield);
                showTimeContainer(false);
            }
        }
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
    }

    /**
     * The countdown is shown even at zero: zero displays 1 minute with the hours hidden. Other
     * values are seconds rounded up to whole minutes, so 59 seconds becomes 1 minute and 3600
     * becomes 1 hour and 0 minutes.
     */
    private void setRunning(Washer washer, boolean isDelayStart) {
        int minutesRemaining = setRunningDelayStatusAndGetMinuteRemaning(washer, isDelayStart);

        if (minutesRemaining == 0) {
            mStateTextView.setText("");
            showTimeContainer(true);
            mMinutesTextView.setText(Integer.toString(1));
            mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, 1));
            mHoursContainer.setVisibility(View.GONE);
        } else {
            showTimeContainer(true);

            int totalMinutes = minutesRemaining / 60;
            final int remainingSeconds = minutesRemaining % 60;

            if (remainingSeconds > 0) {
                totalMinutes++;
            }
            final int hours = totalMinutes / 60;
            final int minutes = totalMinutes % 60;


            mMinutesTextView.setText(Integer.toString(minutes));
            mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, minutes));

            if (hours == 0) {
                mHoursContainer.setVisibility(View.GONE);
            } else {
                mHoursContainer.setVisibility(View.VISIBLE);
                mHoursTextView.setText(Integer.toString(hours));
                mHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, hours));
            }
        }
    }

    /**
     * With isDelayStart true, returns the delay-start time and shows the delay view when the
     * washer reports the time valid, and returns 0 otherwise. With false, hides the delay view and
     * returns the cycle's remaining time.
     */
    private int setRunningDelayStatusAndGetMinuteRemaning(Washer washer, boolean isDelayStart) {
        if (isDelayStart) {
            if (washer.isDelayStartMinutesValid()) {
                final int minutesRemaining = washer.getDelayStartMinutes();
                mDelayTimeTextView.setVisibility(View.VISIBLE);
                return minutesRemaining;
            } else {
                return 0;
            }
        } else {
            mDelayTimeTextView.setVisibility(View.GONE);
            return washer.getTimeRemainingOnCycle();
        }
    }

    /**
     * Used by the compartment-state branch. It treats the value as minutes and splits it with a
     * Period, so 125 gives 2 hours and 5 minutes. A zero value, including an invalid delay start,
     * clears the message and hides the countdown.
     */
    private void showDelayed(Washer washer, boolean isDelayStart) {
        int minutesRemaining;
        if (isDelayStart) {

            if (washer.isDelayStartMinutesValid()) {
                minutesRemaining = washer.getDelayStartMinutes();

            } else {
                minutesRemaining = 0;
            }
        } else {
            minutesRemaining = washer.getTimeRemainingOnCycle();
        }
        if (minutesRemaining == 0) {
            mStateTextView.setText("");
            showTimeContainer(false);
        } else {
            showTimeContainer(true);

            final Period period = new Period(minutesRemaining * 60 * 1000);

            final int hours = period.getHours();
            final int minutes = period.getMinutes();

            mMinutesTextView.setText(Integer.toString(minutes));
            mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, minutes));

            if (hours == 0) {
                mHoursContainer.setVisibility(View.GONE);
            } else {
                mHoursContainer.setVisibility(View.VISIBLE);
                mHoursTextView.setText(Integer.toString(hours));
                mHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, hours));
            }

        }
    }

    /**
     * Switches the row between the countdown and the state text, and both directions hide the
     * cancelled and instruction views. Showing the countdown also hides mDelayedTimeTextView;
     * hiding it leaves that view's visibility as it was.
     */
    private void showTimeContainer(boolean showContainer) {
        if (showContainer) {
            mDelayedTimeTextView.setVisibility(View.GONE);
            mStateTextView.setVisibility(View.GONE);
            mTimeContainer.setVisibility(View.VISIBLE);
            CanecellUntilView.setVisibility(View.GONE);
            instructionUntilView.setVisibility(View.GONE);
        } else {
            mStateTextView.setVisibility(View.VISIBLE);
            mTimeContainer.setVisibility(View.GONE);
            CanecellUntilView.setVisibility(View.GONE);
            instructionUntilView.setVisibility(View.GONE);
        }

    }
}
