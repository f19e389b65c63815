/*
 * Renders one list row for an oven and redraws it from the oven's upper-cavity state each time
 * setCTO is called. The constructors call init, which inflates the row layout and binds the child
 * views; setCTO depends on those views. setCTO then picks one of four displays: offline, idle,
 * set-on-display, or running. The running display shows the temperature through setTempToView and
 * splits the remaining seconds into hours, minutes and seconds with a Joda Period. Small helper
 * methods switch groups of views between VISIBLE and GONE. They run in sequence, so a later call
 * can undo an earlier one, and the order of calls decides the final layout.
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

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.appliance.CTOOven;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartwp.R;

import org.joda.time.Period;

import timber.log.Timber;

/**
 * Every view field below is assigned by the injector by id, so each field's annotation id must
 * match its lookup in CTOListItemView$$ViewInjector.
 */
public class CTOListItemView extends ApplianceListItemView {
    /**
     * The oven.
     */
    private CTOOven mCtoOven;

    @InjectView(R.id.cooking_with_yummly_state_textview)
    protected TextView mCookingWithYummlyState;

    @InjectView(R.id.list_item_temperatur_and_time_appliance_state_textview)
    protected TextView mStateTextView;

    @InjectView(R.id.list_item_dashboard_appliance_icon_imageview)
    protected ImageView mIconImageView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_title_textview)
    protected TextView mTitleTextView;

    /**
     * Each time unit has a container, a number and a label. The display and hide helpers switch
     * all three together.
     */
    @InjectView(R.id.layoutHourContainer)
    protected LinearLayout mLayoutHours;

    @InjectView(R.id.layoutMinuteContainer)
    protected LinearLayout mLayoutMinutes;

    @InjectView(R.id.layoutSecondContainer)
    protected LinearLayout mLayoutSeconds;

    @InjectView(R.id.layoutTemperatureContainer)
    protected LinearLayout mLayoutTemperature;

    @InjectView(R.id.list_item_temperature_and_time_appliance_hours_textview)
    protected TextView mRemainingHoursTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_minutes_textview)
    protected TextView mRemainingMinutesTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_hour_label_textview)
    protected TextView mHoursLabelTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_minutes_label_textview)
    protected TextView mMinutesLabelTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_running_temperature_textview)
    protected TextView mOvenStatusTemperatureTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_running_label_textview)
    protected TextView mTemperatureLabel;

    @InjectView(R.id.list_item_temperature_and_time_appliance_seconds_label_textview)
    protected TextView mSecondsLabelTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_seconds_textview)
    protected TextView mRemainingSecondsTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_temperature_container)
    protected LinearLayout mTemperatureContainer;

    @InjectView(R.id.list_item_delayed_until_text_view)
    protected TextView mDelayedUntilTextView;

    @InjectView(R.id.list_item_instructions_set_text_view)
    protected TextView mInstructionsSetTextView;

    protected MercuryStore mMercuryStore;

    /**
     * This field is package-private where the other bound fields are protected, but the injector
     * in the same package can still set it.
     */
    @InjectView(R.id.yummly_sign_dashboard)
    ImageView mYummlySignIV;

    /**
     * Delegates to the two-argument constructor, so init runs once on this path as well.
     */
    public CTOListItemView(Context context) {
        this(context, null);
    }

    public CTOListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CTOListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Requires a non-null oven and a completed init. The delayed-until and instructions texts are
     * hidden first, so nothing a previous call showed on this row remains visible.
     */
    public void setCTO(CTOOven ctoOven) {
        mCtoOven = ctoOven;

        mIconImageView.setImageResource(R.drawable.cto_view);
        mTitleTextView.setText(mCtoOven.getName());
        mDelayedUntilTextView.setVisibility(GONE);
        mInstructionsSetTextView.setVisibility(GONE);

        boolean isOnline = mCtoOven.isOnline();

        String ovenUpperCavityCycleState = mCtoOven.getOvenUpperCavityCycleState();
        String ovenUpperCavitySetOperations = mCtoOven.getOvenUpperCavitySetOperations();

        // When the oven is offline, the state text reads offline only if a shadow attribute
        // "Online" exists. Otherwise the state text is shown but keeps whatever text it held
        // before.
        if (!isOnline) {
            changeVisibityTempraturecontainer();

            Object onlineJson = mCtoOven.getShadowAttribute(mCtoOven, "Online");
            if (onlineJson != null)
                mStateTextView.setText(R.string.offline);
        } else {
            // The Programming test sits inside the Idle branch, so the set-on-display view needs a
            // state containing Idle plus either SetOnDisplay in the set operations or Programming
            // in the state itself.
            if (ovenUpperCavityCycleState != null && ovenUpperCavityCycleState.contains("Idle")) {
                if ((ovenUpperCavitySetOperations != null && ovenUpperCavitySetOperations.contains("SetOnDisplay"))
                        || (ovenUpperCavityCycleState != null && ovenUpperCavityCycleState.contains("Programming"))) {
                    showSetOnDisplayView();
                } else {
                    showIdleView();
                }
            } else {
                // Every online state that does not contain Idle goes here, including a null cycle
                // state.
                running(mCtoOven);
            }
        }
    }

    /**
     * Inflating with this as the parent attaches the layout to the row. ButterKnife binding is
     * skipped in edit mode, so the view fields stay null there.
     */
    @Override
    protected void init() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.list_item_cto_appliance, this);
        if (!isInEditMode()) ButterKnife.inject(this, root);
        InjectionUtils.injectClass(getContext(), this);
    }

    /**
     * The common starting point for the offline, idle and set-on-display displays: it hides both
     * temperature containers and shows the plain state text.
     */
    private void changeVisibityTempraturecontainer() {
        mLayoutTemperature.setVisibility(GONE);
        mTemperatureContainer.setVisibility(GONE);
        mStateTextView.setVisibility(VISIBLE);
    }

    /**
     * Calls the shared hide step first and then replaces the state text, which that step made
     * visible, with the instructions text.
     */
    private void showSetOnDisplayView() {

        changeVisibityTempraturecontainer();
        mStateTextView.setVisibility(GONE);
        mInstructionsSetTextView.setVisibility(VISIBLE);
    }

    private void showTemperatureContainer(boolean isShow) {
        if (isShow) {
            mLayoutTemperature.setVisibility(VISIBLE);
            mOvenStatusTemperatureTextView.setVisibility(VISIBLE);
            mTemperatureLabel.setVisibility(VISIBLE);
        } else {
            mLayoutTemperature.setVisibility(GONE);
            mOvenStatusTemperatureTextView.setVisibility(GONE);
            mTemperatureLabel.setVisibility(GONE);
        }
    }

    private void showIdleView() {
        changeVisibityTempraturecontainer();
        mStateTextView.setText(R.string.idle);
    }

    /**
     * Show the remaining time for the oven.  The oven can have an arbitrary
     * state.
     *
     * @param oven the oven
     */
    private void running(CTOOven oven) {
        // Any exception, such as the one from calling contains on a null state at the Preheat
        // check, is logged and leaves the views as they were partly updated.
        try {
            // The state is read from the field instead of the parameter. setCTO passes that same
            // object, so both refer to one oven.
            String ovenUpperCavityCycleState = mCtoOven.getOvenUpperCavityCycleState();
            if (ovenUpperCavityCycleState != null && ovenUpperCavityCycleState.contains("Idle")) {
                changeVisibityTempraturecontainer();
                mStateTextView.setText(R.string.idle);
                return;
            }
            // During preheat only the temperature is shown; the time fields and seconds are
            // hidden.
            if (ovenUpperCavityCycleState.contains("Preheat")) {
                showTimeContainer(false);
                hideSeconds();
                setTempToView(oven.getTemperatureCurrentOvenUpperCavity(), oven.getOvenUpperCavityDisplaySetTempUnits());
                return;
            }

            // The temperature is written first. The branches below then hide its label and value
            // whenever any time unit is shown.
            setTempToView(oven.getTemperatureCurrentOvenUpperCavity(), oven.getOvenUpperCavityDisplaySetTempUnits());

            int remainingSeconds = oven.getOvenUpperCavityTimeRemainingOnCycle();

            oven.getTemperatureCurrentOvenUpperCavity();

            // Show appropriate view depending on oven state.
            if (remainingSeconds == 0) {
                mStateTextView.setText("");
                showTimeContainer(false);
                hideSeconds();
                showTemperatureContainer(true);
            } else {
                showTimeContainer(true);

                // The multiplication is done in int, so it stays exact only up to 2147483 seconds.
                // Period keeps only time fields here, so hours can pass 24. For example, 5025
                // seconds gives 1 h 23 m 45 s, and 90000 seconds gives 25 h.
                Period period = new Period(remainingSeconds * 1000);
                int hours = period.getHours();
                int minutes = period.getMinutes();
                int seconds = period.getSeconds();

                // With at least one hour left, seconds are hidden. For 1 h 23 m 45 s the display
                // reads hours and minutes only.
                if (hours > 0) {
                    displayHours();
                    hideSeconds();

                    mTemperatureLabel.setVisibility(GONE);
                    mOvenStatusTemperatureTextView.setVisibility(GONE);

                    mRemainingHoursTextView.setText(Integer.toString(hours));
                    mHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, hours));
                } else if (hours == 0) {
                    hideHours();
                    displaySeconds();
                }

                if (minutes > 0) {
                    displayMinutes();

                    mTemperatureLabel.setVisibility(GONE);
                    mOvenStatusTemperatureTextView.setVisibility(GONE);

                    mRemainingMinutesTextView.setText(Integer.toString(minutes));
                    mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, minutes));
                } else if (minutes == 0) {
                    hideMinutes();
                }
                // Seconds appear only when no whole hour remains. With hours above 0, the
                // hideSeconds call earlier already left them hidden.
                if (hours == 0 && seconds > 0) {
                    displaySeconds();

                    mTemperatureLabel.setVisibility(GONE);
                    mOvenStatusTemperatureTextView.setVisibility(GONE);

                    mRemainingSecondsTextView.setText(Integer.toString(seconds));
                    mSecondsLabelTextView.setText(getResources().getQuantityString(R.plurals.seconds, seconds));
                } else if (seconds == 0) {
                    hideSeconds();
                }
            }
        } catch (Exception e) {
            Timber.e(e, "OvenListItemView");
        }
    }

    /**
     * Only a value of zero or above is converted. A negative value passes through unchanged, and
     * any unit not containing DegreesF, including null, is treated as Celsius.
     */
    private void setTempToView(int tempFromShadow, String unit) {
        int tempToDisplay = tempFromShadow;
        if (tempFromShadow >= 0) {
            if (unit != null && unit.contains("DegreesF")) {
                tempToDisplay = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT,
                        tempFromShadow);
            } else {
                tempToDisplay = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS,
                        tempFromShadow);
            }
        }

        String tempTxt = "";
        // This condition amounts to tempToDisplay != 0, so a displayed value of 0 leaves the
        // temperature text empty.
        if (tempToDisplay < 0 || tempToDisplay != 0) {
            tempTxt = getResources().getString(R.string.degrees_format, tempToDisplay);
        }
        mOvenStatusTemperatureTextView.setText(tempTxt);
        mTemperatureLabel.setVisibility(VISIBLE);
        mTemperatureLabel.setText(getResources().getString(R.string.temperature_title));
    }

    /**
     * Both branches show the temperature container and label and hide the state text. They differ
     * only in whether the hour and minute numbers and labels are shown, and they never touch the
     * unit containers.
     */
    private void showTimeContainer(boolean isShow) {
        if (isShow) {
            mTemperatureContainer.setVisibility(VISIBLE);
            mTemperatureLabel.setVisibility(VISIBLE);
            mStateTextView.setVisibility(GONE);

            mRemainingHoursTextView.setVisibility(VISIBLE);
            mRemainingMinutesTextView.setVisibility(VISIBLE);
            mHoursLabelTextView.setVisibility(VISIBLE);
            mMinutesLabelTextView.setVisibility(VISIBLE);
        } else {
            mTemperatureContainer.setVisibility(VISIBLE);
            mTemperatureLabel.setVisibility(VISIBLE);

            mRemainingHoursTextView.setVisibility(GONE);
            mRemainingMinutesTextView.setVisibility(GONE);
            mHoursLabelTextView.setVisibility(GONE);
            mMinutesLabelTextView.setVisibility(GONE);
            mStateTextView.setVisibility(GONE);
        }
    }

    /**
     * The display and hide helpers below each switch one unit's container, label and number as a
     * group, so the three views never disagree in visibility.
     */
    private void displayHours() {
        mLayoutHours.setVisibility(VISIBLE);
        mHoursLabelTextView.setVisibility(VISIBLE);
        mRemainingHoursTextView.setVisibility(VISIBLE);
    }

    private void hideHours() {
        mLayoutHours.setVisibility(GONE);
        mHoursLabelTextView.setVisibility(GONE);
        mRemainingHoursTextView.setVisibility(GONE);
    }

    private void displayMinutes() {
        mLayoutMinutes.setVisibility(VISIBLE);
        mMinutesLabelTextView.setVisibility(VISIBLE);
        mRemainingMinutesTextView.setVisibility(VISIBLE);
    }

    private void hideMinutes() {
        mLayoutMinutes.setVisibility(GONE);
        mMinutesLabelTextView.setVisibility(GONE);
        mRemainingMinutesTextView.setVisibility(GONE);
    }

    private void displaySeconds() {
        mLayoutSeconds.setVisibility(VISIBLE);
        mSecondsLabelTextView.setVisibility(VISIBLE);
        mRemainingSecondsTextView.setVisibility(VISIBLE);
    }

    private void hideSeconds() {
        mLayoutSeconds.setVisibility(GONE);
        mSecondsLabelTextView.setVisibility(GONE);
        mRemainingSecondsTextView.setVisibility(GONE);
    }


}
