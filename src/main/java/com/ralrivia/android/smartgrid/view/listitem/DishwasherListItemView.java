/*
 * Draws one dishwasher row in a list: the icon, the name, and one status area chosen from offline,
 * idle, instruction sent, delayed until a clock time, cancelled, or time remaining in hours and
 * minutes. init inflates list_item_time_appliance into this view and binds the annotated fields,
 * and both display methods read those fields, so init must run first. setDishwasher works from the
 * online flag, model key, machine state and delay, and writes OFFLINE or IDLE back into the
 * appliance. setDishwasher2 reaches a similar result by switching on the appliance's stored state.
 * showTimeContainer is the shared toggle between the state label and the time area; branches that
 * need other views call it first and then change visibility.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartwp.R;

import java.text.DecimalFormat;
import java.util.Calendar;

import org.joda.time.Period;

/**
 * View for Dishwasher in list
 */
public class DishwasherListItemView extends ApplianceListItemView {
    @InjectView(R.id.list_item_dashboard_appliance_icon_imageview)
    protected ImageView mIconImageView;
    @InjectView(R.id.list_item_time_appliance_appliance_title_textview)
    protected TextView mTitleTextView;
    @InjectView(R.id.list_item_time_appliance_cycle_state_textview)
    protected TextView mStateTextView;
    /**
     * Holds the hours number and its label. It is hidden when less than an hour remains.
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
     * Holds the remaining-time views. showTimeContainer shows it in place of mStateTextView.
     */
    @InjectView(R.id.list_item_time_appliance_time_container)
    protected LinearLayout mTimeContainer;
    @InjectView(R.id.list_item_delayed_until_text_view)
    protected TextView delayUntilView;
    /**
     * Shown only when the machine state is Drain, with the cancelled text.
     */
    @InjectView(R.id.list_item_time_appliance_cancelled_state)
    protected TextView CanecellUntilView;
    @InjectView(R.id.list_item_instruction_view)
    protected TextView instructionUntilView;
    /**
     * Hidden once in init after binding.
     */
    @InjectView(R.id.list_item_time_appliance_cycle_delay_time_textview)
    protected TextView delayView;
    /**
     * Context for which the create occurs for finding the view
     */
    private Context mContext;
    /**
     * Default constructor
     *
     * @param context Object context
     */
    public DishwasherListItemView(Context context) {
        // Delegating to the two-argument constructor runs init there. mContext is assigned only
        // after that call returns, and only on this path.
        this(context, null);
        mContext = context;
    }
    /**
     * Default constructor
     *
     * @param context Object context
     * @param attrs   Attributes from XML
     */
    public DishwasherListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    /**
     * Default constructor
     *
     * @param context  Object context
     * @param attrs    Attributes from XML
     * @param defStyle Style intent
     */
    public DishwasherListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * Initializes all elements
     */
    @Override
    protected void init() {
        // Passing this as the root attaches the layout's views as children of this view. inflate
        // then returns this same view, so topView is this.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_time_appliance, this);

        // In the layout editor, binding and the delayView change are skipped, so the fields stay
        // null there.
        if (!isInEditMode()) {
            ButterKnife.inject(this, topView);
            delayView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets individual view with single dishwasher
     *
     * @param appliance Dishwasher to set
     */
    public void setDishwasher(Dishwasher appliance) {

        mIconImageView.setImageResource(appliance.getDashboardIcon());
        mTitleTextView.setText(appliance.getName());
        int minutes = 0;
        int hours = 0;

        // Clears any delayed-until text left by an earlier call on this view, because only the
        // delay branch below shows it.
        delayUntilView.setVisibility(View.GONE);
        // An offline appliance gets the offline label and no time. Its state is also set to
        // OFFLINE on the model itself.
        if (!appliance.isOnline()) {
            mStateTextView.setText(R.string.offline);
            appliance.setState(Appliance.State.OFFLINE);
            showTimeContainer(false);
            return;
        }else{

        // The model key decides which remaining-time field is read and in which unit: minutes for
        // smartgrid models, seconds for others.
        String modelKey = appliance.getDateModelKey();

        // For smartgrid models, zero minutes remaining or a cycle state named Idle shows a literal
        // "Idle" and stops before any machine-state check.
        if (appliance.isSmartgridDishwasher(modelKey)) {
            if (appliance.getTimeRemainingOnCycle() == 0 || (appliance.getCycleStateName() != null && appliance.getCycleStateName().equals("Idle"))) {
                mStateTextView.setText("Idle");
                showTimeContainer(false);
                return;
            }
        } else if (appliance.getDisWasherTimeRemainingOnCycle() <= 1) {
            // For other models, one second or less hides the time but does not return. A later
            // branch can still show the time, for example the call to showTimeContainer(true)
            // below.
            showTimeContainer(false);
        }
        // With no machine state, the instruction, idle and delay checks are skipped and control
        // goes straight to the Drain check and the countdown.
        if (appliance.getDiswasherMachineState() != null) {
            // Programming mode with no pending delay shows only the instruction-sent text, in its
            // own colour. It is made visible after showTimeContainer(false), which would otherwise
            // hide it.
            if (appliance.getDiswasherMachineState().equalsIgnoreCase("ProgrammingMode") && appliance.getDishwasherDelayStartSeconds() <= 0) {

                showTimeContainer(false);
                instructionUntilView.setVisibility(View.VISIBLE);
                instructionUntilView.setText(R.string.instruction_sent);
                mStateTextView.setVisibility(View.GONE);
                mTimeContainer.setVisibility(View.GONE);
                CanecellUntilView.setVisibility(View.GONE);
                instructionUntilView.setTextColor(getResources().getColor(R.color.instruction_text_color));
                return;
            } else if(appliance.getDiswasherMachineState().equalsIgnoreCase("Standby") || appliance.getDiswasherMachineState().equalsIgnoreCase("Complete")
                    || appliance.getCycleSetCycleId().equalsIgnoreCase("CycleNone")) {

                // Standby, Complete or no selected cycle counts as idle, and IDLE is written back
                // into the appliance.
                mStateTextView.setText(R.string.idle);
                appliance.setState(Appliance.State.IDLE);
                instructionUntilView.setVisibility(View.GONE);
                showTimeContainer(false);
                return;
             } else {
                instructionUntilView.setVisibility(View.GONE);
                // A positive delay shows the clock time at which the cycle will start, in place of
                // a countdown.
                if (appliance.getDishwasherDelayStartSeconds() > 0) {
                    mStateTextView.setText(R.string.delayed);
                    //show delay status view only
                    int delaySeconds = appliance.getDishwasherDelayStartSeconds();
                    // The current hour and minute are turned into seconds since midnight and added
                    // to the delay. Current seconds are ignored, so the result is rounded down to
                    // the minute.
                    int currentMin = Calendar.getInstance().get(Calendar.MINUTE);
                    int currentHour =  Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    delayUntilView.setVisibility(View.VISIBLE);
                    currentHour *= 60 * 60;
                    currentMin *= 60;
                    delaySeconds += currentHour + currentMin;
                    // Built from a duration in milliseconds, the Period fills only time fields, so
                    // its hours can pass 23. The modulo below wraps them onto one day.
                    Period delayPeriod = new Period(delaySeconds * 1000);
                    String delayMinutes = "00";
                    // Example: a 7200 s delay at 14:30 gives 52200 + 7200 = 59400 s, that is 16 h
                    // 30 m, so hours1 is 16, which becomes 4 PM.
                    int hours1 = delayPeriod.getHours() % 24;
                    int minutes1 = delayPeriod.getMinutes();
                    String amOrpm="AM";
                    // Hours 12 and above become PM: 15 becomes 3 PM, so 55800 s shows as 3:30 PM.
                    if(hours1>=12){
                        amOrpm="PM";
                        hours1=hours1-12;
                    }
                    // The "00" pattern pads to two digits, so 5 minutes becomes "05".
                    delayMinutes = new DecimalFormat(delayMinutes).format(minutes1);

                        // A wrapped hour of 0 is shown as 12, giving 12 AM at midnight and 12 PM
                        // at noon.
                        delayUntilView.setText(String.format(getResources().getString(R.string.delay_time), hours1 == 0 ? 12 : hours1, delayMinutes,amOrpm));
                    showTimeContainer(false);
                    return;
                }
            }
        }
        // The Drain state is shown as cancelled, with both the state label and the time area
        // hidden.
        if (appliance.getDiswasherMachineState() != null && appliance.getDiswasherMachineState().equals("Drain")) {
            CanecellUntilView.setVisibility(View.VISIBLE);
            CanecellUntilView.setText(R.string.cancelled);
            mStateTextView.setVisibility(View.GONE);
            mTimeContainer.setVisibility(View.GONE);
        }
        else {
            // The time area is shown before the values are known. It is hidden again if the values
            // below come to zero.
            showTimeContainer(true);
            // Smartgrid models report minutes, others report seconds
            if (appliance.isSmartgridDishwasher(modelKey)) {
                minutes = appliance.getTimeRemainingOnCycle();
            } else {
                // Seconds are turned into minutes rounded up: 3725 s gives 62 with 5 left over, so
                // 63 minutes are shown.
                minutes = appliance.getDisWasherTimeRemainingOnCycle() / 60;
                int lastMins = appliance.getDisWasherTimeRemainingOnCycle() % 60;

                new StringBuilder("MIN: ").append(minutes).append(" sec: ").append(lastMins);

                if (lastMins > 0) {
                    minutes += 1;
                }
            }
            // Splits total minutes, so 63 becomes 1 hour and 3 minutes.
            hours = minutes / 60;
            minutes = minutes % 60;

            // Nothing left to count down is treated as idle and written back into the appliance.
            if (hours == 0 && minutes == 0) {
                mStateTextView.setText(R.string.idle);
                showTimeContainer(false);
                appliance.setState(Appliance.State.IDLE);
                return;
            }

            // The minutes label takes its plural form from the count. It is set even when the
            // hours are shown as well.
            mMinutesTextView.setText(Integer.toString(minutes));
            mMinutesLabelTextView
                    .setText(getResources().getQuantityString(R.plurals.minutes, minutes));

            // Under an hour, only minutes are shown. Otherwise the hours container is shown beside
            // the minutes.
            if (hours == 0 && minutes > 0) {
                mMinutesTextView.setVisibility(View.VISIBLE);
                mMinutesLabelTextView.setVisibility(View.VISIBLE);
                mHoursContainer.setVisibility(View.GONE);
                instructionUntilView.setVisibility(View.GONE);
            } else {
                mHoursContainer.setVisibility(View.VISIBLE);
                mHoursTextView.setText(Integer.toString(hours));
                mHoursLabelTextView.setText(getResources()
                        .getQuantityString(R.plurals.hours, hours));
                instructionUntilView.setVisibility(View.GONE);
            }
           }
        }
    }


    /**
     * Renders from appliance.getState() rather than from the online flag. It takes the model key
     * from getModelNumber, has no Standby or Complete branch, and never sets OFFLINE itself.
     * States other than the three cases only get the icon and title set and the delayed view
     * hidden.
     */
    public void setDishwasher2(Dishwasher appliance) {

        mIconImageView.setImageResource(appliance.getDashboardIcon());
        mTitleTextView.setText(appliance.getName());

        int minutes = 0;
        int hours = 0;

        delayUntilView.setVisibility(View.GONE);
        switch (appliance.getState()) {
            case OFFLINE:
                mStateTextView.setText(R.string.offline);
                showTimeContainer(false);
                break;
            case IDLE:
                mStateTextView.setText(R.string.idle);
                showTimeContainer(false);
                break;
            case RUNNING:
                // A smartgrid model with zero minutes left shows an empty state label instead of
                // "Idle".
                if (appliance.isSmartgridDishwasher(appliance.getModelNumber())) {
                    if (appliance.getTimeRemainingOnCycle() == 0) {
                        mStateTextView.setText("");
                        showTimeContainer(false);
                        break;
                    }
                } else if (appliance.getDisWasherTimeRemainingOnCycle() <= 1) {
                    showTimeContainer(false);
                }
                // The same instruction-sent and delay-until logic as setDishwasher, but leaving
                // the switch with break instead of returning.
                if (appliance.getDiswasherMachineState() != null) {
                    if (appliance.getDiswasherMachineState().equalsIgnoreCase("ProgrammingMode") && appliance.getDishwasherDelayStartSeconds() <= 0) {

                        instructionUntilView.setVisibility(View.VISIBLE);
                        instructionUntilView.setText(R.string.instruction_sent);
                        mStateTextView.setVisibility(View.GONE);
                        mTimeContainer.setVisibility(View.GONE);
                        CanecellUntilView.setVisibility(View.GONE);
                        instructionUntilView.setTextColor(getResources().getColor(R.color.instruction_text_color));
                        break;
                    } else {
                        instructionUntilView.setVisibility(View.GONE);

                        if (appliance.getDishwasherDelayStartSeconds() > 0) {
                            mStateTextView.setText(R.string.delayed);
                            //show delay status view only
                            int delaySeconds = appliance.getDishwasherDelayStartSeconds();
                            int currentMin = Calendar.getInstance().get(Calendar.MINUTE);
                            int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                            delayUntilView.setVisibility(View.VISIBLE);
                            currentHour *= 60 * 60;
                            currentMin *= 60;
                            delaySeconds += currentHour + currentMin;
                            Period delayPeriod = new Period(delaySeconds * 1000);
                            String delayMinutes = "00";
                            int hours1 = delayPeriod.getHours() % 24;
                            int minutes1 = delayPeriod.getMinutes();
                            String amOrpm = "AM";
                            if (hours1 >= 12) {
                                amOrpm = "PM";
                                hours1 = hours1 - 12;
                            }
                            delayMinutes = new DecimalFormat(delayMinutes).format(minutes1);

                            delayUntilView.setText(String.format(getResources().getString(R.string.delay_time), hours1 == 0 ? 12 : hours1, delayMinutes, amOrpm));
                            showTimeContainer(false);
                            break;
                        }
                    }
                }
                // Drain again means cancelled. Otherwise the remaining time is worked out exactly
                // as in setDishwasher.
                if (appliance.getDiswasherMachineState() != null && appliance.getDiswasherMachineState().equals("Drain")) {
                    CanecellUntilView.setVisibility(View.VISIBLE);
                    CanecellUntilView.setText(R.string.cancelled);
                    mStateTextView.setVisibility(View.GONE);
                    mTimeContainer.setVisibility(View.GONE);

                } else {
                    showTimeContainer(true);
                    // Smartgrid models report minutes, others report seconds
                    if (appliance.isSmartgridDishwasher(appliance.getModelNumber())) {
                        minutes = appliance.getTimeRemainingOnCycle();
                    } else {
                        minutes = appliance.getDisWasherTimeRemainingOnCycle() / 60;
                        int lastMins = appliance.getDisWasherTimeRemainingOnCycle() % 60;
                        if (lastMins > 0) {
                            minutes += 1;
                        }
                    }
                    hours = minutes / 60;
                    minutes = minutes % 60;

                    // A zero countdown turns the display to idle and writes IDLE into the
                    // appliance, which changes the state this method switches on next time.
                    if (hours == 0 && minutes == 0) {
                        mStateTextView.setText(R.string.idle);
                        showTimeContainer(false);
                        appliance.setState(Appliance.State.IDLE);
                        break;
                    }

                    mMinutesTextView.setText(Integer.toString(minutes));
                    mMinutesLabelTextView
                            .setText(getResources().getQuantityString(R.plurals.minutes, minutes));

                    // Unlike setDishwasher, the minute views' visibility is not set here. Only the
                    // hours container is toggled.
                    if (hours == 0) {
                        mHoursContainer.setVisibility(View.GONE);
                    } else {
                        mHoursContainer.setVisibility(View.VISIBLE);
                        mHoursTextView.setText(Integer.toString(hours));
                        mHoursLabelTextView.setText(getResources()
                                .getQuantityString(R.plurals.hours, hours));
                    }
                }
                break;
        }

    }

    /**
     * Handles current state views swap
     *
     * @param show If true, show the time, else state
     */
    private void showTimeContainer(boolean show) {
        // Both branches hide the instruction and cancelled views. Callers that need either one
        // make it visible after this call.
        if (show) {
            mStateTextView.setVisibility(View.GONE);
            mTimeContainer.setVisibility(View.VISIBLE);
            instructionUntilView.setVisibility(View.GONE);
            CanecellUntilView.setVisibility(View.GONE);
        } else {
            mStateTextView.setVisibility(View.VISIBLE);
            mTimeContainer.setVisibility(View.GONE);
            instructionUntilView.setVisibility(View.GONE);
            CanecellUntilView.setVisibility(View.GONE);
        }
    }
}
