/*
 * Shows one oven in an appliance list: its icon and name, plus a status area. That area switches
 * between a Yummly cooking notice, offline, idle, a set-on-display instruction, a delayed-start
 * clock time, and a running view with a temperature or the remaining time. init inflates the
 * layout, binds the view fields through ButterKnife, injects mMercuryStore and reads the current
 * country from it. setOven then stores the oven, hides the optional views and walks a decision
 * tree over the upper cavity cycle state and set operations. Only the running branch goes on to
 * running, which picks between temperature and time.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.text.DecimalFormat;
import java.util.Calendar;

import javax.inject.Inject;

import org.joda.time.Period;

import timber.log.Timber;

public class OvenListItemView extends ApplianceListItemView {

    /**
     * Filled in by member injection, which init requests through InjectionUtils.injectClass; init
     * reads it straight after that call to get the current location.
     */
    @Inject
    protected MercuryStore mMercuryStore;

    private LocationClass currentLocation;

    @InjectView(R.id.cooking_with_yummly_state_textview)
    protected TextView mCookingWithYummlyState;

    @InjectView(R.id.list_item_temperatur_and_time_appliance_state_textview)
    protected TextView mStateTextView;

    @InjectView(R.id.list_item_dashboard_appliance_icon_imageview)
    protected ImageView mIconImageView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_title_textview)
    protected TextView mTitleTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_hours_textview)
    protected TextView mRemainingHoursTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_minutes_textview)
    protected TextView mRemainingMinutesTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_hour_label_textview)
    protected TextView mHoursLabelTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_minutes_label_textview)
    protected TextView mMinutesLabelTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_seconds_label_textview)
    protected TextView mSecondsLabelTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_seconds_textview)
    protected TextView mRemainingSecondsTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_running_temperature_textview)
    protected TextView mOvenStatusTemperatureTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_running_label_textview)
    protected TextView mOvenStatusTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_temperature_container)
    protected GridLayout mTemperatureContainer;

    @InjectView(R.id.list_item_delayed_until_text_view)
    protected TextView mDelayedUntilTextView;

    @InjectView(R.id.list_item_instructions_set_text_view)
    protected TextView mInstructionsSetTextView;
    @InjectView(R.id.yummly_sign_dashboard)
    ImageView mYummlySignIV;

    /**
     * Oven from the last setOven call; running reads the cycle state from here and everything else
     * from its argument, which setOven passes as this same object.
     */
    private Oven mOven;
    /**
     * Starts empty so the equalsIgnoreCase checks against Canada can run when no current location
     * exists; with no location they all fail, so the Yummly rules apply as for any country other
     * than Canada.
     */
    private String currentCountry="";

    public OvenListItemView(final Context context) {
        this(context, null);
    }

    public OvenListItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OvenListItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from the two- and three-argument constructors, and from the one-argument constructor
     * through the two-argument one. Inflating with this as parent adds the layout's views to this
     * list item and returns this, which ButterKnife then searches. In the layout editor the view
     * fields stay unbound, but member injection and the store lookup still run.
     */
    @Override
    protected void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.list_item_oven_appliance, this);
        if (!isInEditMode()) {
            ButterKnife.inject(this, root);
        }
        // Must come before the next line, which reads mMercuryStore.
        InjectionUtils.injectClass(getContext(), this);
        currentLocation = mMercuryStore.getCurrentLocation();
        if (currentLocation != null) {
            currentCountry = currentLocation.getCountry();
        }

    }

    /**
     * Binds an oven to this view and picks which status to show. The three optional views are
     * hidden first, so a reused list item does not keep a notice from an earlier oven; the chosen
     * branch shows again whatever it needs. A null cycle state or set operations fails every
     * substring test, so an online oven with neither falls through to running.
     */
    public void setOven(final Oven oven) {
        mOven = oven;
        mIconImageView.setImageResource(oven.getIconResId());
        mTitleTextView.setText(oven.getName());
        mDelayedUntilTextView.setVisibility(View.GONE);
        mCookingWithYummlyState.setVisibility(View.GONE);

        mInstructionsSetTextView.setVisibility(View.GONE);
        final String cycleState = mOven.getOvenUpperCavityCycleState();

        final String ovenUpperCavityOperationStates = mOven.getOvenUpperCavitySetOperations();
        try {
            // The sign shows only when the country is not Canada and the oven reports a Yummly
            // recipe; an exception from this check is logged and leaves the sign's visibility
            // unchanged.
            if ((!currentCountry.equalsIgnoreCase("Canada")) && oven.ifRecipeIsFromYummly()) {
                mYummlySignIV.setVisibility(View.VISIBLE);
            } else {
                mYummlySignIV.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Timber.e("OvenListItemView", e.getMessage());
        }

        // The same Yummly condition outranks every other state, including offline, so a Yummly
        // recipe shows the cooking notice even when the oven is not online.
        if ((!currentCountry.equalsIgnoreCase("Canada")) && oven.ifRecipeIsFromYummly()) {
            showCookingWithYummlyState();
        } else {
            if (!oven.isOnline()) {
                changeVisibityTempraturecontainer();
                mStateTextView.setText(R.string.offline);
            } else { // ONLINE
                // An idle cycle counts as set on display when the set operations mention
                // SetOnDisplay or the cycle state also mentions Programming; idle without either
                // shows the plain idle text below.
                if (cycleState != null && cycleState.contains("Idle") &&
                        ((ovenUpperCavityOperationStates != null && ovenUpperCavityOperationStates
                                .contains("SetOnDisplay"))
                                || (cycleState != null && cycleState.contains("Programming")))) {
                    showSetOnDisplayView();
                } else {
                    if (cycleState != null && cycleState.contains("Idle")) {
                        if ((!currentCountry.equalsIgnoreCase("Canada")) && oven.ifRecipeIsFromYummly()) {
                            showCookingWithYummlyState();
                        } else {
                            showIdleView();
                        }

                    } else {
                        // Outside idle, SetOnDisplay or Programming also leads to the instruction
                        // view, but only when cycleState is not a substring of Delaying. A delayed
                        // start that also has SetOnDisplay therefore shows the delay clock
                        // instead.
                        if (((ovenUpperCavityOperationStates != null && ovenUpperCavityOperationStates
                                .contains("SetOnDisplay"))
                                || (cycleState != null && cycleState.contains("Programming"))
                        ) && (cycleState == null || cycleState.isEmpty() || !"Delaying".contains(cycleState))) {
                            showSetOnDisplayView();
                        } else {

                            // This matches only when cycleState is a non-empty substring of
                            // "Delaying", for example exactly "Delaying". It is not a contains test
                            // on cycleState.
                            if (cycleState != null && !cycleState.isEmpty() && "Delaying".contains(cycleState)) {

                                changeVisibityTempraturecontainer();
                                mStateTextView.setText(R.string.delay_txt_nationalgrid);


                                mDelayedUntilTextView.setVisibility(View.VISIBLE);
                                // Delay end in seconds counted from midnight
                                int delayValueSeconds
                                        = mOven.getOvenUpperCavityDelayStartMinutes();
                                int deplayMinutes
                                        = (Calendar.getInstance().get(Calendar.MINUTE));
                                // Worked example: a value of 5400 read at 14:20 gives 5400 +
                                // 14*3600 + 20*60 = 5400 + 50400 + 1200 = 57000 seconds, which the
                                // Period splits into 15 hours and 50 minutes, shown below as 3, 50
                                // and PM. The current seconds are not added.
                                delayValueSeconds = delayValueSeconds
                                        + ((Calendar.getInstance()
                                        .get(Calendar.HOUR_OF_DAY)) * 60 * 60)
                                        + (deplayMinutes * 60);
                                // A Period built from milliseconds fills only hours, minutes,
                                // seconds and millis, so its hours are not capped at 23 and need
                                // the wrap below.
                                Period period = new Period(delayValueSeconds * 1000);
                                // The 00 pattern pads minutes to two digits, e.g. 5 becomes 05.
                                DecimalFormat formatter = new DecimalFormat("00");


                                // Hours of 24 or more wrap into the next day.
                                int hours = period.getHours() % 24;
                                int mins = period.getMinutes();


                                final String amAndPm;
                                // Hours 13 to 23 become PM minus 12, e.g. 16 shows as 4 PM.
                                // Exactly 12 is PM and 0 shows as 12 AM.
                                if (hours > 12) {
                                    amAndPm = "PM";
                                    hours = hours - 12;
                                } else {
                                    amAndPm = hours < 12 ? "AM" : "PM";
                                }
                                // Hour 0 is shown as 12, so 00:07 is passed as 12, 07 and AM to
                                // the delay_time format.
                                mDelayedUntilTextView.setText(String.format(
                                        getResources().getString(R.string.delay_time),
                                        hours == 0 ? 12 : hours,
                                        formatter.format(mins),
                                        amAndPm));


                            } else {
                                // Reached for any online state that is not idle, not delaying and
                                // has neither SetOnDisplay nor Programming, including a null cycle
                                // state.
                                running(mOven);
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the temperature grid, shows the state text and writes the idle string into it.
     */
    private void showIdleView() {
        changeVisibityTempraturecontainer();
        mStateTextView.setText(R.string.idle);
    }

    /**
     * changeVisibityTempraturecontainer hides the grid, and the next line hides the state text it
     * just made visible, so only the instructions text is left in the status area.
     */
    private void showSetOnDisplayView() {

        changeVisibityTempraturecontainer();

        mStateTextView.setVisibility(View.GONE);
        mInstructionsSetTextView.setVisibility(View.VISIBLE);

    }

    /**
     * Fills in the running view for a cooking oven. It repeats the Yummly and idle checks that
     * setOven already made. It then shows the temperature when no time remains, or the remaining
     * hours and minutes when time is left. Any exception here is logged, and the views keep
     * whatever was set before it.
     */
    private void running(Oven oven) {
        try {

            final String cycleState = mOven.getOvenUpperCavityCycleState();

            if ((!currentCountry.equalsIgnoreCase("Canada")) && oven.ifRecipeIsFromYummly()) {
                showCookingWithYummlyState();
            } else {

                if (cycleState != null && cycleState.contains("Idle")) {
                    changeVisibityTempraturecontainer();
                    mStateTextView.setText(R.string.idle);
                } else {

                    if ((!currentCountry.equalsIgnoreCase("Canada")) && oven.ifRecipeIsFromYummly()) {
                        mYummlySignIV.setVisibility(View.VISIBLE);
                    }


                    // The live cavity temperature is kept only while the oven's cycle state is
                    // exactly Preheating; in any other state the target temperature replaces it.
                    // TextUtils.equals accepts a null state, which counts as not preheating.
                    int temperature = oven.getTemperatureCurrentOvenUpperCavity();
                    String setTempStr = oven.getOvenUpperCavityDisplaySetTempUnits();
                    String operatingState = oven.getOvenCycleState();
                    if (!TextUtils.equals(operatingState, "Preheating")) {
                        temperature = oven.getOvenUpperCavityTargetTemperature();
                    }

                    // Negative readings skip the unit conversion. Units containing DegreesF
                    // convert for Fahrenheit; anything else, including null, converts for Celsius.
                    if (temperature >= 0) {
                        if (setTempStr != null && setTempStr.contains("DegreesF")) {

                            temperature = TemperatureAppliance.getDisplayTempFromSystemTemp(
                                    TemperatureAppliance.TemperatureUnit.FAHRENHEIT,
                                    temperature);
                        } else {
                            temperature = TemperatureAppliance.getDisplayTempFromSystemTemp(
                                    TemperatureAppliance.TemperatureUnit.CELSIUS,
                                    temperature);

                        }
                    }

                    // Only a non-preheating value goes through WCloudUtils.getRoundOfFifth, so a
                    // preheat reading is shown as converted, without that step.
                    if (!TextUtils.equals(operatingState, "Preheating")) {
                        temperature = WCloudUtils.getRoundOfFifth(temperature);
                    }


                    // Zero or negative temperatures show as empty text instead of a degree value.
                    String temperatureString = (temperature > 0) ? getResources().getString(
                            R.string.degrees_format, temperature) : "";

                    mOvenStatusTemperatureTextView.setText(temperatureString);
                    mOvenStatusTextView.setText(getResources().getString(R.string.temperature_title));

                    // Zero remaining seconds means no timer: the time views hide, the temperature
                    // and its title show, and the method returns before any time is formatted.
                    int remainingSeconds = oven.getOvenUpperCavityTimeRemainingOnCycle();
                    if (remainingSeconds == 0) {
                        mStateTextView.setText("");
                        showTimeContainer(false);
                        showTemperatureContainer(true);
                        return;
                    }
                    showTimeContainer(true);
                    showTemperatureContainer(false);
                    // Example: 5400 seconds gives a Period of 1 hour 30 minutes, while 1800
                    // seconds gives 0 hours, which hides the hour views. Hours are not wrapped
                    // here, so 90000 seconds shows as 25 hours, and the seconds part is never
                    // displayed.
                    Period period = new Period(remainingSeconds * 1000);
                    int hours = period.getHours();
                    int minutes = period.getMinutes();

                    mRemainingMinutesTextView.setText(Integer.toString(minutes));
                    // getQuantityString picks the plural form of the minutes label from the count,
                    // so 1 and 30 can get different labels.
                    mMinutesLabelTextView.setText(getResources().getQuantityString(
                            R.plurals.minutes, minutes));

                    mRemainingMinutesTextView.setVisibility(View.VISIBLE);
                    mMinutesLabelTextView.setVisibility(View.VISIBLE);

                    if (hours == 0) {
                        mHoursLabelTextView.setVisibility(View.GONE);
                        mRemainingHoursTextView.setVisibility(View.GONE);
                    } else {
                        mHoursLabelTextView.setVisibility(View.VISIBLE);
                        mRemainingHoursTextView.setVisibility(View.VISIBLE);
                        mRemainingHoursTextView.setText(Integer.toString(hours));
                        mHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours,
                                hours));
                    }

                    mRemainingSecondsTextView.setVisibility(View.GONE);
                    mSecondsLabelTextView.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            Timber.e(e, "OvenListItemView");
        }


    }

    /**
     * Replaces the whole status area with the Yummly cooking text by hiding the grid and the state
     * text.
     */
    private void showCookingWithYummlyState() {
        mTemperatureContainer.setVisibility(View.GONE);
        mStateTextView.setVisibility(View.GONE);
        mCookingWithYummlyState.setVisibility(View.VISIBLE);
        mCookingWithYummlyState.setText(R.string.cooking_with_yum_state);
    }

    /**
     * Used for the text-only states: offline, idle, delay and set on display. It hides the grid
     * and shows the state text, and the caller then sets that text or hides it again.
     */
    private void changeVisibityTempraturecontainer() {
        mTemperatureContainer.setVisibility(View.GONE);
        mStateTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Both branches make the grid visible and hide the state text and the seconds views; the flag
     * only chooses whether the hour and minute views show. running pairs true here with
     * showTemperatureContainer(false) and the reverse, so time and temperature are not shown
     * together.
     */
    private void showTimeContainer(final boolean show) {
        if (show) {
            mTemperatureContainer.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);

            mRemainingHoursTextView.setVisibility(View.VISIBLE);
            mRemainingMinutesTextView.setVisibility(View.VISIBLE);
            mHoursLabelTextView.setVisibility(View.VISIBLE);
            mMinutesLabelTextView.setVisibility(View.VISIBLE);
            mRemainingSecondsTextView.setVisibility(View.GONE);
            mSecondsLabelTextView.setVisibility(View.GONE);
        } else {
            mTemperatureContainer.setVisibility(View.VISIBLE);
            mRemainingHoursTextView.setVisibility(View.GONE);
            mRemainingMinutesTextView.setVisibility(View.GONE);
            mHoursLabelTextView.setVisibility(View.GONE);
            mMinutesLabelTextView.setVisibility(View.GONE);
            mStateTextView.setVisibility(View.GONE);
            mRemainingSecondsTextView.setVisibility(View.GONE);
            mSecondsLabelTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the temperature value and its title as one pair.
     */
    private void showTemperatureContainer(final boolean show) {
        if (show) {
            mOvenStatusTemperatureTextView.setVisibility(View.VISIBLE);
            mOvenStatusTextView.setVisibility(View.VISIBLE);

        } else {
            mOvenStatusTemperatureTextView.setVisibility(View.GONE);
            mOvenStatusTextView.setVisibility(View.GONE);
        }
    }

    private String getModeAttributeForCycle(String cycleState) {
        String cycleAttribute = "CycleSetCommonMode";

        if (cycleState != null) {
            if (cycleState.contains("CommonMode")) {
                cycleAttribute = "CycleSetCommonMode";
            } else if (cycleState.contains("EasyConvectFood")) {
                cycleAttribute = "CycleSetEasyConvectFood";
            } else if (cycleState.contains("FrozenBakeFood")) {
                cycleAttribute = "CycleSetFrozenBakeFood";
            }
        }
        return cycleAttribute;
    }

}
