/*
 * Renders one list row for a combination unit with two halves: an upper oven cavity and a
 * microwave section. Each half has its own state, remaining-time and temperature views, and both
 * share an offline label and a sign image. init inflates the layout, binds the views, runs
 * dependency injection and reads the current location's country from MercuryStore. Callers then
 * pass data through setOven and setMicrowave. The online test in each setter also looks at the
 * other appliance, so the footer comes back only when both stored appliances are online. Each
 * state is picked by substring tests on cycle-state strings, and each branch swaps the state text
 * against the time/temperature container.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.List;

import javax.inject.Inject;

import org.joda.time.Period;

import timber.log.Timber;

/**
 * OvenComboListItemView is the view of a list item displaying an oven appliance with its name,
 * running state and temperature.
 */
public class OvenComboListItemView extends ApplianceListItemView {

    @InjectView(R.id.list_item_dashboard_appliance_icon_imageview)
    protected ImageView mIconImageView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_title_textview)
    protected TextView mTitleTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_hours_textview)
    protected TextView mRemainingHoursTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_running_temperature_textview)
    protected TextView mOvenStatusTemperatureTextView;

    @InjectView(R.id.list_item_temperatur_and_time_appliance_state_textview)
    protected TextView mStateTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_temperature_container)
    protected GridLayout mTemperatureContainer;

    @InjectView(R.id.list_item_delayed_until_text_view)
    protected TextView mDelayedUntilTextView;
    @InjectView(R.id.list_item_instructions_set_text_view)
    protected TextView mInstructionsSetTextView;

    @InjectView(R.id.list_item_temperatur_and_time_appliance_state_textview_mhc)
    protected TextView mStateTextViewMHC;

    @InjectView(R.id.list_item_temperature_and_time_appliance_hours_textview_mhc)
    protected TextView mRemainingHoursTextViewMHC;

    @InjectView(R.id.list_item_temperature_and_time_appliance_running_temperature_textview_mhc)
    protected TextView mOvenStatusTemperatureTextViewMHC;

    @InjectView(R.id.list_item_temperature_and_time_appliance_temperature_container_mhc)
    protected GridLayout mTemperatureContainerMHC;

    @InjectView(R.id.list_item_instructions_set_text_view_mhc)
    protected TextView mInstructionsSetTextViewMHC;

    @InjectView(R.id.list_item_temperatur_and_time_appliance_state_textview_offline)
    protected TextView mStateTextViewOffline;

    @InjectView(R.id.list_item_temperatur_and_time_appliance_footer_text_layout)
    protected LinearLayout mFooterTextLayout;

    @InjectView(R.id.list_item_temperatur_and_time_appliance_state_layout)
    protected LinearLayout mStateLayoutContainer;

    @InjectView(R.id.cooking_with_yummly_state_textview)
    protected TextView mCookingWithYummlyState;

    @InjectView(R.id.yummly_sign_dashboard)
    ImageView mYummlySignIV;

    /**
     * Read once in init and never refreshed. The country stays empty when no location is stored,
     * and then every Canada test is false, so the recipe check alone decides.
     */
    private LocationClass currentLocation;
    private String currentCountry = "";

    /**
     * Filled by InjectionUtils.injectClass in init. It must be set before init calls
     * getCurrentLocation.
     */
    @Inject
    protected MercuryStore mMercuryStore;

    public OvenComboListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OvenComboListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Passes a null AttributeSet to the two-argument constructor, which runs init.
     */
    public OvenComboListItemView(Context context) {
        this(context, null);
    }


    /**
     * mOven and mMicrowave start null. Each setter null-checks the other field, so either setter
     * may be called first.
     */
    private Oven mOven;

    private Oven mMicrowave;

    /**
     * Initializes the class.
     */
    @Override
    protected void init() {
        // inflate with this as the root attaches the layout's children to this view and returns
        // the root, so view is this row itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_oven_combo_appliance, this);
        // In the layout editor the views are not bound, so every @InjectView field stays null
        // there.
        if (!isInEditMode()) {
            ButterKnife.inject(this, view);
        }
        InjectionUtils.injectClass(getContext(), this);
        currentLocation = mMercuryStore.getCurrentLocation();
        if (currentLocation != null) {
            currentCountry = currentLocation.getCountry();
        }
    }

    /**
     * Sets the data for displaying in this view.
     *
     * @param oven The selected Oven to show
     */
    public void setOven(final Oven oven) {
        // Resets views that an earlier call may have shown: the delayed-until text, the
        // instructions and the cooking state. It also restores the 35dip state size that the delay
        // branch shrinks to 24.
        mOven = oven;
        mIconImageView.setImageResource(mOven.getIconResId());
        mTitleTextView.setText(mOven.getName());
        mDelayedUntilTextView.setVisibility(GONE);
        mInstructionsSetTextView.setVisibility(GONE);
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
        mCookingWithYummlyState.setVisibility(GONE);
        // This only restores the online layout. If the microwave is stored and offline, the
        // offline layout set by setMicrowave stays in place.
        if (mOven.isOnline() && (null == mMicrowave || mMicrowave.isOnline())) {
            setOnlineAppliance();
        }
        // Both strings may be null. Each test below checks for null before calling contains.
        String cycleState = mOven.getOvenUpperCavityCycleState();
        String cycleSetOperation = mOven.getOvenUpperCavitySetOperations();
        // An exception from the recipe check is logged here and the method carries on.
        try {
            if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()) {
                mYummlySignIV.setVisibility(VISIBLE);
            } else {
                mYummlySignIV.setVisibility(GONE);
            }
        } catch (Exception e) {
            Timber.e("OvenComboListItemView", e.getMessage());
        }
        // The branch order sets priority: recipe, then offline, then Idle, then Programming, then
        // delay, and anything else counts as running. For example, an offline oven with the recipe
        // flag set shows the cooking state, not the offline label.
        if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()) {
            showCookingWithYummlyState();
        } else if (!mOven.isOnline()) {
            setOfflineAppliance();
        } else if (null != cycleState && cycleState.contains("Idle")) {
            // Inside Idle, a SetOnDisplay operation or a state that also contains Programming
            // shows the set-on-display instructions instead of the idle text.
            if ((null != cycleSetOperation && cycleSetOperation.contains("SetOnDisplay")) || (null != cycleState && cycleState.contains("Programming"))) {
                showSetOnDisplayView();
            } else {
                showIdleView();
            }

        } else if (null != cycleState && cycleState.contains("Programming")) {
            // In this branch cycleState already contains Programming, so the inner test is always
            // true and set-on-display is always shown.
            if ((null != cycleSetOperation && cycleSetOperation.contains("SetOnDisplay")) || (null != cycleState && cycleState.contains("Programming"))) {
                showSetOnDisplayView();
            }

        } else if (null != cycleState && !cycleState.isEmpty() && "Delaying".contains(cycleState)) {
            // This test runs the other way round: it passes when cycleState is a non-empty
            // substring of "Delaying", such as the full word or "Delay".
            changeVisibityTempraturecontainer();
            mStateTextView.setText(R.string.delay_txt_nationalgrid);
            mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            mDelayedUntilTextView.setVisibility(VISIBLE);
            /** Getting delayed minutes **/
            int minutes = mOven.getOvenDelayStartMinutes();
            /** Getting current Minutes **/
            int presentMinutes = Calendar.getInstance().get(Calendar.MINUTE);
            /** Getting current hours in seconds **/
            int presenstHours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 * 60;
            // The delay value is in seconds, despite its name. Worked example: at 14:30 with a
            // delay value of 5400, (5400 + 1800 + 50400) * 1000 = 57,600,000 ms.
            long delayTime = (minutes + presentMinutes * 60 + presenstHours) * 1000;
            // Joda's Period built from a millisecond count fills only the time fields, not days,
            // so hours can exceed 23. That is why the % 24 below is needed.
            Period period = new Period(delayTime);
            // Pads the minutes to two digits, for example 5 becomes 05. The hour is not padded.
            DecimalFormat f = new DecimalFormat("00");
            // Continuing the earlier example, 57,600,000 ms gives 16 hours and 0 minutes, which
            // the branches below turn into 4, 00 and PM.
            int getHours = period.getHours() % 24;
            int getMinutes = period.getMinutes();
            String delayIn = "AM";
            // Hours of 24 or more first wrap into the next day. Hours 13 to 23 become 1 to 11 PM
            // and 12 stays 12 PM. Values 1 to 11 stay AM and 0 becomes 12 AM.
            if (getHours > 12) {
                getHours = getHours - 12;
                delayIn = "PM";
            } else if (getHours == 12) {
                delayIn = "PM";
            } else if (getHours == 0) {
                getHours = 12;
            }
            mDelayedUntilTextView.setText(String.format(getResources().getString(R.string.delay_time), getHours, f.format(getMinutes), delayIn));
        } else {
            running(mOven);
        }
    }

    private void showIdleView() {
        changeVisibityTempraturecontainer();
        mStateTextView.setText(R.string.idle);
    }

    /**
     * Hides the state text as well as the container, so only the instructions line shows in the
     * state area.
     */
    private void showSetOnDisplayView() {
        changeVisibityTempraturecontainer();
        mStateTextView.setVisibility(GONE);
        mInstructionsSetTextView.setVisibility(VISIBLE);
    }

    /**
     * Reads the cycle state from mOven but everything else from the parameter. setOven passes
     * mOven, so both are the same object there. Any exception is logged, and the views keep
     * whatever the block set before it failed.
     */
    private void running(Oven oven) {
        try {

            String cycleState = mOven.getOvenUpperCavityCycleState();
            if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()) {
                showCookingWithYummlyState();
            } else {
                if (null != cycleState && cycleState.contains("Idle")) {
                    changeVisibityTempraturecontainer();
                    mStateTextView.setText(R.string.idle);
                } else {

                    // While the state is Preheating, the live cavity temperature is shown. In
                    // every other state the target temperature replaces it.
                    int temperatureVal = oven.getTemperatureCurrentOvenUpperCavity();
                    String tempertureUnit = oven.getOvenUpperCavityDisplaySetTempUnits();
                    String cycleCurrentstate = oven.getOvenCycleState();
                    if (!TextUtils.equals(cycleCurrentstate, "Preheating")) {
                        temperatureVal = oven.getOvenUpperCavityTargetTemperature();
                    }
                    String degree;
                    // Negative values skip unit conversion and become empty text below. Fahrenheit
                    // is used only when the unit string contains DegreesF; a null or other unit
                    // uses Celsius.
                    if (temperatureVal >= 0) {
                        if (tempertureUnit != null && tempertureUnit.contains("DegreesF")) {
                            temperatureVal = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temperatureVal);
                        } else {
                            temperatureVal = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temperatureVal);
                        }

                    }

                    if (!TextUtils.equals(cycleCurrentstate, "Preheating")) {
                        temperatureVal = WCloudUtils.getRoundOfFifth(temperatureVal);
                    }

                    // Zero or negative leaves the temperature text empty rather than showing 0
                    // degrees.
                    if (temperatureVal > 0) {
                        degree = getResources().getString(R.string.degrees_format, temperatureVal);
                    } else {
                        degree = "";
                    }

                    mOvenStatusTemperatureTextView.setText(degree);
                    // The remaining time is in seconds; the Period below gets it as milliseconds.
                    // Zero shows the temperature and blanks the state text. Any other value shows
                    // the time and hides the temperature.
                    int timeValue = oven.getOvenUpperCavityTimeRemainingOnCycle();
                    if (timeValue == 0) {
                        mStateTextView.setText("");
                        showTimeContainer(false);
                        showTemperatureContainer(true);
                    } else {
                        showTimeContainer(true);
                        showTemperatureContainer(false);
                        Period period = new Period(timeValue * 1000);
                        int getHours = period.getHours();
                        int getMinutes = period.getMinutes();
                        int getSeconds = period.getSeconds();
                        // The time shows as h:mm when at least an hour remains, otherwise as m:ss.
                        // For example, 3725 s gives 1:02, 125 s gives 2:05 and 42 s gives 0:42.
                        if (getHours != 0) {
                            mRemainingHoursTextView.setVisibility(VISIBLE);
                            if (String.valueOf(getMinutes).length() == 1) {
                                mRemainingHoursTextView.setText(getHours + ":" + "0" + getMinutes);

                            } else {
                                mRemainingHoursTextView.setText(getHours + ":" + getMinutes);
                            }
                        } else if (getHours == 0 && getMinutes != 0) {
                            mRemainingHoursTextView.setVisibility(VISIBLE);
                            if (String.valueOf(getSeconds).length() == 1) {
                                mRemainingHoursTextView.setText(getMinutes + ":" + "0" + getSeconds);
                            } else {
                                mRemainingHoursTextView.setText(getMinutes + ":" + getSeconds);
                            }

                        } else if (getHours == 0 && getMinutes == 0 && getSeconds != 0) {
                            mRemainingHoursTextView.setVisibility(VISIBLE);
                            if (String.valueOf(getSeconds).length() == 1) {
                                mRemainingHoursTextView.setText(getMinutes + ":" + "0" + getSeconds);
                            } else {
                                mRemainingHoursTextView.setText(getMinutes + ":" + getSeconds);
                            }

                        } else if (oven.getTemperatureCurrentOvenUpperCavity() > 0) {
                            showTimeContainer(false);
                            showTemperatureContainer(true);
                        } else {
                            changeVisibityTempraturecontainer();
                            mStateTextView.setText(R.string.idle);

                        }

                        // Runs after the time display and replaces it with the cooking text
                        // whenever the recipe check holds.
                        if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()) {
                            changeVisibityTempraturecontainer();
                            mStateTextView.setText(R.string.cooking_with_yum_state);
                        }

                    }
                }
            }
        } catch (Exception ex) {
            Timber.e(ex, "OvenComboListItemView");
        }
    }

    /**
     * Switches the state area to text mode: the container is hidden and the state text shown.
     * Callers then set the text.
     */
    private void changeVisibityTempraturecontainer() {
        mTemperatureContainer.setVisibility(GONE);
        mStateTextView.setVisibility(VISIBLE);
    }

    /**
     * Both values show the container and hide the state text. The flag only decides whether the
     * remaining-time view is visible; showTemperatureContainer toggles the temperature view
     * separately.
     */
    private void showTimeContainer(boolean val) {
        if (val) {
            mTemperatureContainer.setVisibility(VISIBLE);
            mStateTextView.setVisibility(GONE);
            mRemainingHoursTextView.setVisibility(VISIBLE);
        } else {
            mTemperatureContainer.setVisibility(VISIBLE);
            mRemainingHoursTextView.setVisibility(GONE);
            mStateTextView.setVisibility(GONE);
        }

    }

    private void showTemperatureContainer(boolean val) {
        if (val) {
            mOvenStatusTemperatureTextView.setVisibility(VISIBLE);
        } else {
            mOvenStatusTemperatureTextView.setVisibility(GONE);
        }
    }

    /**
     * Maps a cycle string to a mode key by the first substring that matches, in the order
     * CommonMode, EasyConvectFood, FrozenBakeFood. A null or unmatched string gives
     * CycleSetCommonMode.
     */
    private String getModeAttributeForCycle(String cycleState) {
        String mode = "CycleSetCommonMode";
        if (cycleState != null) {
            if (cycleState.contains("CommonMode")) {
                mode = "CycleSetCommonMode";
            } else if (cycleState.contains("EasyConvectFood")) {
                mode = "CycleSetEasyConvectFood";
            } else if (cycleState.contains("FrozenBakeFood")) {
                mode = "CycleSetFrozenBakeFood";
            }
        }
        return mode;
    }

    public void setMicrowave(Oven oven) {
        mMicrowave = oven;
        // Resets the microwave instructions and restores the 35dip state size, because
        // runningMicrowave may have shrunk it to 18.
        mInstructionsSetTextViewMHC.setVisibility(GONE);
        mStateTextViewMHC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
        if (mMicrowave.isOnline() && (null == mOven || mOven.isOnline())) {
            setOnlineAppliance();
        }

        String cycleState = mMicrowave.getMHCOperationStatusState();
        // Offline has top priority for this half; unlike setOven, no recipe branch comes before
        // it.
        if (!mMicrowave.isOnline()) {
            setOfflineAppliance();
        } else if (!mMicrowave.getMHCModeStatusIdle() && (TextUtils.isEmpty(cycleState) ||(null != cycleState && !"Off".contains(cycleState)))) {
            runningMicrowave(mMicrowave);
        } else {
            showIdleViewMHC();
        }
    }

    private void showIdleViewMHC() {
        showTimeTempraturecontainerMHC(false);
        mStateTextViewMHC.setText(R.string.idle);
        mStateTextViewMHC.setVisibility(VISIBLE);
        mInstructionsSetTextViewMHC.setVisibility(GONE);
    }

    /**
     * Passing false only hides the container and leaves the state and instruction views unchanged.
     */
    private void showTimeTempraturecontainerMHC(boolean show) {
        if (show) {
            mTemperatureContainerMHC.setVisibility(VISIBLE);
            mStateTextViewMHC.setVisibility(GONE);
            mInstructionsSetTextViewMHC.setVisibility(GONE);
        } else {
            mTemperatureContainerMHC.setVisibility(GONE);
        }
    }

    /**
     * Always shows the container. true shows the time and hides the temperature, false does the
     * reverse, and the state text is hidden either way.
     */
    private void showTimeContainerMHC(boolean val) {
        mTemperatureContainerMHC.setVisibility(VISIBLE);
        if (val) {
            mRemainingHoursTextViewMHC.setVisibility(VISIBLE);
            mOvenStatusTemperatureTextViewMHC.setVisibility(GONE);
            mStateTextViewMHC.setVisibility(GONE);
        } else {
            mOvenStatusTemperatureTextViewMHC.setVisibility(VISIBLE);
            mRemainingHoursTextViewMHC.setVisibility(GONE);
            mStateTextViewMHC.setVisibility(GONE);

        }

    }

    private void showTemperatureContainerMHC(boolean val) {
        if (val) {
            mTemperatureContainerMHC.setVisibility(VISIBLE);
            mStateTextViewMHC.setVisibility(GONE);
        } else {
            mTemperatureContainerMHC.setVisibility(GONE);
        }
    }

    private void showSetOnDisplayViewMHC() {
        showTemperatureContainerMHC(false);
        mStateTextViewMHC.setVisibility(GONE);
        mInstructionsSetTextViewMHC.setVisibility(VISIBLE);
    }

    /**
     * Starts with the container hidden and then rebuilds the display. Later blocks can override
     * earlier ones, so their order matters. Any exception is logged and leaves the views partly
     * updated.
     */
    private void runningMicrowave(Oven oven) {
        try {
            showTimeTempraturecontainerMHC(false);
            boolean mhcOvenTurnedIdle = oven.getMHCModeStatusIdle();
            if (mhcOvenTurnedIdle) {
                showIdleViewMHC();
            } else {
                // A Programming state or a SetOnDisplay operation shows the instructions and skips
                // all value formatting.
                if (null != oven && null != oven.getMHCOperationStatusState() && oven.getMHCOperationStatusState().contains("Programming")) {
                    showSetOnDisplayViewMHC();
                } else if (null != oven && null != oven.getMHCOvenSetOperations() && oven.getMHCOvenSetOperations().contains("SetOnDisplay")) {
                    showSetOnDisplayViewMHC();

                } else {
                    try {
                        if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()) {
                            mYummlySignIV.setVisibility(VISIBLE);
                        } else {
                            mYummlySignIV.setVisibility(GONE);
                        }
                    } catch (Exception e) {
                        Timber.e("OvenComboListItemView", e.getMessage());
                    }
                    // Starts from the microwave display temperature. As in running, any state
                    // other than Preheating replaces it with the upper-cavity target temperature.
                    // The unit comes from the microwave's own unit getter.
                    int temperatureVal = oven.getDisplayTemperatureMicrowave();
                    int targetPowerLevel = oven.getMHCOvenTargetPowerLevel();
                    String tempertureUnit = oven.getMinervaComboDisplaySetTempUnits();
                    String cycleCurrentstate = oven.getOvenCycleState();
                    if (!TextUtils.equals(cycleCurrentstate, "Preheating")) {
                        temperatureVal = oven.getOvenUpperCavityTargetTemperature();
                    }

                    String degree;
                    if (temperatureVal >= 0) {
                        if (tempertureUnit != null && tempertureUnit.contains("DegreesF")) {
                            temperatureVal = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temperatureVal);
                        } else {
                            temperatureVal = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temperatureVal);
                        }
                    }

                    if (!TextUtils.equals(cycleCurrentstate, "Preheating")) {
                        temperatureVal = WCloudUtils.getRoundOfFifth(temperatureVal);
                    }

                    if (temperatureVal > 0) {
                        degree = getResources().getString(R.string.degrees_format, temperatureVal);
                    } else {
                        degree = "";
                    }

                    mOvenStatusTemperatureTextViewMHC.setText(degree);
                    // When the display temperature is zero and a power level is set, the text
                    // shows the power instead, for example 80 becomes "80%".
                    if (oven.getDisplayTemperatureMicrowave() == 0 && targetPowerLevel > 0) {
                        mOvenStatusTemperatureTextViewMHC.setText((targetPowerLevel) + "%");
                    }
                    // The text is set but its view stays hidden here. showTimeContainerMHC(false)
                    // below makes it visible when no time is shown.
                    mOvenStatusTemperatureTextViewMHC.setVisibility(GONE);
                    mStateTextViewMHC.setVisibility(GONE);
                    List<String> runningCycleDisplayNameList = oven.getMicrowaveRunningCycleDisplayName();

                    if (null != oven && null != oven.getMHCOperationStatusState() && oven.getMHCOperationStatusState().contains("Programming") && runningCycleDisplayNameList.size() > 0) {
                        showSetOnDisplayViewMHC();
                        return;
                    }
                    // Uses the same h:mm or m:ss layout as the oven half, for example 90 s shows
                    // 1:30. With no time left, a temperature or power value shows that text;
                    // otherwise the container is hidden.
                    int timeValue = oven.getMicrowaveOvenTimeRemainingOnCycle();
                    showTemperatureContainerMHC(true);
                    Period period = new Period(timeValue * 1000);
                    int getHours = period.getHours();
                    int getMinutes = period.getMinutes();
                    int getSeconds = period.getSeconds();
                    if (getHours != 0) {
                        showTimeTempraturecontainerMHC(true);
                        showTimeContainerMHC(true);
                        if (String.valueOf(getMinutes).length() == 1) {
                            mRemainingHoursTextViewMHC.setText(getHours + ":" + "0" + getMinutes);
                        } else {
                            mRemainingHoursTextViewMHC.setText(getHours + ":" + getMinutes);
                        }
                    } else if (getHours == 0 && getMinutes != 0) {
                        showTimeTempraturecontainerMHC(true);
                        showTimeContainerMHC(true);
                        if (String.valueOf(getSeconds).length() == 1) {
                            mRemainingHoursTextViewMHC.setText(getMinutes + ":" + "0" + getSeconds);
                        } else {
                            mRemainingHoursTextViewMHC.setText(getMinutes + ":" + getSeconds);
                        }
                    } else if (getHours == 0 && getMinutes == 0 && getSeconds != 0) {
                        showTimeTempraturecontainerMHC(true);
                        showTimeContainerMHC(true);
                        if (String.valueOf(getSeconds).length() == 1) {
                            mRemainingHoursTextViewMHC.setText(getMinutes + ":" + "0" + getSeconds);
                        } else {
                            mRemainingHoursTextViewMHC.setText(0 + ":" + getSeconds);
                        }
                    } else if (oven.getDisplayTemperatureMicrowave() > 0 || oven.getMHCOvenTargetPowerLevel() > 0) {
                        showTimeTempraturecontainerMHC(true);
                        showTimeContainerMHC(false);

                    } else {
                        showTimeTempraturecontainerMHC(false);
                    }

                    // Applies only when the mode is not idle and temperature, power and time are
                    // all zero. The state text then shows a value looked up with a key built from
                    // the cycle display name, for example name X gives
                    // Mwo_OperationStatusCookTimeState.EnumValues.X.Label, and the raw name is
                    // passed as the last argument.
                    if (!oven.getMHCModeStatusIdle() && oven.getDisplayTemperatureMicrowave() == 0 && oven.getMHCOvenTargetPowerLevel() == 0 && oven.getMicrowaveOvenTimeRemainingOnCycle() == 0) {
                        String cycleName = oven.getMhcCycleDisplayName();
                        // Translated label of the cycle; for an idle cycle the operation status state is shown instead
                        String enumStateValue = WCloudUtils.getCMSValueFromKey(getContext(), oven.getDateModelKey(),
                                "Mwo_OperationStatusCookTimeState" + ".EnumValues." + cycleName + ".Label", cycleName);
                        if (null != cycleName && cycleName.contains("Idle")) {
                            cycleName = oven.getMHCOperationStatusState();
                            enumStateValue = WCloudUtils.getCMSValueFromKey(getContext(), oven.getDateModelKey(),
                                    "Mwo_OperationStatusState" + ".EnumValues." + cycleName + ".Label", cycleName);

                        }
                        // Values longer than 8 characters use 18dip; up to 8 characters keep
                        // 35dip.
                        if (null != enumStateValue && enumStateValue.length() > 8) {
                            mStateTextViewMHC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                        } else {
                            mStateTextViewMHC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);
                        }

                        // showIdleViewMHC writes the idle string, so the looked-up value has to be
                        // set after it to replace it.
                        showIdleViewMHC();
                        mStateTextViewMHC.setText(enumStateValue);
                    }

                    // With no time and no running cycle names, the Programming and SetOnDisplay
                    // cases call showSetOnDisplayView, which changes the oven-half views. The last
                    // call, showTimeContainerMHC(false), then hides the microwave state text again
                    // and shows the temperature or power text.
                    if (timeValue == 0 && runningCycleDisplayNameList.size() == 0 && !oven.getMHCModeStatusIdle()) {
                        if (null != oven && null != oven.getMHCOperationStatusState() && oven.getMHCOperationStatusState().contains("Programming")) {
                            showSetOnDisplayView();
                        } else if (null != oven && null != oven.getMHCOvenSetOperations() && oven.getMHCOvenSetOperations().contains("SetOnDisplay")) {
                            showSetOnDisplayView();
                        } else {
                            showIdleViewMHC();
                        }
                        showTimeContainerMHC(false);
                    }
                }
            }
        } catch (Exception ex) {
            Timber.e(ex, "OvenComboListItemView");
        }
    }

    /**
     * Used by both setOven and setMicrowave. setOnlineAppliance hides the offline text again and
     * shows the footer and state layouts again once both appliances are online.
     */
    private void setOfflineAppliance() {
        mStateTextViewOffline.setVisibility(VISIBLE);
        mStateTextViewOffline.setText(getResources().getString(R.string.offline));
        mFooterTextLayout.setVisibility(GONE);
        mStateLayoutContainer.setVisibility(GONE);
    }

    private void setOnlineAppliance() {
        mStateTextViewOffline.setVisibility(GONE);
        mFooterTextLayout.setVisibility(VISIBLE);
        mStateLayoutContainer.setVisibility(VISIBLE);
    }

    /**
     * Hides both the container and the state text, so only the cooking line shows. setOven hides
     * this line again at the start of its next call.
     */
    private void showCookingWithYummlyState() {
        mTemperatureContainer.setVisibility(GONE);
        mStateTextView.setVisibility(GONE);
        mCookingWithYummlyState.setVisibility(VISIBLE);
        mCookingWithYummlyState.setText(R.string.cooking_with_yum_state);
    }
}
