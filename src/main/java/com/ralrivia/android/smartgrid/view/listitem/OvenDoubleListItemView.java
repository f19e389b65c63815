/*
 * Renders one double-oven appliance as a list row with separate upper and lower cavity sections.
 * init inflates the layout, binds the views, injects MercuryStore and reads the current location's
 * country. setOven then stores the Oven, sets the icon and title, and runs setupUpperCavity
 * followed by setupLowerCavity. Each setup resets its cavity's views and picks one state: Yummly
 * cooking, offline, idle, set-on-display, delayed start shown as a 12-hour clock time, or running,
 * where running and runningLowerCavity show a temperature or a countdown. Both passes share the
 * offline text, the Yummly sign and the cavity labels, so the lower pass can change what the upper
 * pass left.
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

/**
 * Double oven appliance item view.
 */
public class OvenDoubleListItemView extends ApplianceListItemView {

    /**
     * Passed to Timber.e in every catch block of this view.
     */
    private static String TAG = "OvenDoubleListItemView";

    /**
     * Set by OvenDoubleListItemView$$InjectAdapter during InjectionUtils.injectClass in init, and
     * read on the very next line of init.
     */
    @Inject
    protected MercuryStore mMercuryStore;

    @InjectView(R.id.list_item_dashboard_appliance_icon_imageview)
    protected ImageView mIconImageView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_title_textview)
    protected TextView mTitleTextView;

    @InjectView(R.id.list_item_offline_textview)
    protected TextView mOfflineStateTextView;

    @InjectView(R.id.list_item_state_textview)
    protected TextView mStateTextView;

    @InjectView(R.id.list_item_delayed_textview)
    protected TextView mDelayedTextView;

    @InjectView(R.id.list_item_delayed_until_text_view)
    protected TextView mDelayedUntilTextView;

    @InjectView(R.id.list_item_instructions_set_text_view)
    protected TextView mInstructionsSetTextView;

    @InjectView(R.id.list_item_time_temperature_container)
    protected GridLayout mTemperatureContainer;

    @InjectView(R.id.cooking_with_yummly_state_textview)
    protected TextView mCookingWithYummlyState;

    @InjectView(R.id.cooking_with_yummly_state_textview_lower)
    protected TextView mCookingWithYummlyStateLower;

    @InjectView(R.id.list_item_hours_textview)
    protected TextView mRemainingHoursTextView;

    @InjectView(R.id.list_item_running_temperature_textview)
    protected TextView mOvenStatusTemperatureTextView;

    @InjectView(R.id.list_item_upper_cavity_label)
    protected TextView mUpperCavityLabelTextView;

    @InjectView(R.id.upper_cavity_view_container)
    protected View mUpperCavityViewContainer;

    //Lower cavity
    @InjectView(R.id.list_item_state_textview_lower_cavity)
    protected TextView mStateTextViewLowerCavity;

    @InjectView(R.id.list_item_delayed_textview_lower_cavity)
    protected TextView mDelayedTextViewLowerCavity;

    @InjectView(R.id.list_item_delayed_until_text_view_lower_cavity)
    protected TextView mDelayedUntilTextViewLowerCavity;

    @InjectView(R.id.list_item_instructions_set_text_view_lower_cavity)
    protected TextView mInstructionsSetTextViewLowerCavity;

    @InjectView(R.id.list_item_time_temperature_container_lower_cavity)
    protected GridLayout mTemperatureContainerLowerCavity;

    @InjectView(R.id.list_item_hours_textview_lower_cavity)
    protected TextView mRemainingHoursTextViewLowerCavity;

    @InjectView(R.id.list_item_running_temperature_textview_lower_cavity)
    protected TextView mOvenStatusTemperatureTextViewLowerCavity;

    @InjectView(R.id.list_item_lower_cavity_label)
    protected TextView mLowerCavityLabelTextView;

    /**
     * Hidden by showOfflineView and shown again by both refresh methods.
     */
    @InjectView(R.id.lower_cavity_view_container)
    protected View mLowerCavityViewContainer;

    /**
     * One sign for the whole row, written by both cavity setups and by both running methods.
     */
    @InjectView(R.id.yummly_sign_dashboard)
    ImageView mYummlySignIV;

    /**
     * Stored by setOven; the setup and running methods read some values from it instead of their
     * oven argument, which is the same object when they are called from setOven.
     */
    private Oven mOven;

    /**
     * Constructor.
     *
     * @param context      reference to activity context which holds this layout.
     * @param attrs        reference to attribute set.
     * @param defStyleAttr reference to def style reference.
     */
    public OvenDoubleListItemView(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr
    ) {
        // Runs init after the superclass constructor, so the children and the injected store are
        // ready once construction returns.
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Constructor.
     *
     * @param context reference to context which holds this view.
     * @param attrs   reference to attribute set.
     */
    public OvenDoubleListItemView(
            final Context context,
            final AttributeSet attrs
    ) {
        super(context, attrs);
        init();
    }

    /**
     * Constructor.
     *
     * @param context reference to context which holds this view.
     */
    public OvenDoubleListItemView(
            final Context context
    ) {
        // Delegates to the two-argument constructor, so init runs once on this path as well.
        this(context, null);
    }

    @Override
    protected void init() {
        // With this view passed as root, the layout's children are attached to this view and root
        // is this view.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.list_item_oven_minerva_double_appliance, this);
        // In edit mode, ButterKnife binding is skipped and the @InjectView fields stay null.
        if (!isInEditMode()) {
            ButterKnife.inject(this, root);
        }
        // Must come before the next line, which dereferences mMercuryStore.
        InjectionUtils.injectClass(getContext(), this);
        currentLocation = mMercuryStore.getCurrentLocation();
        // With no location, currentCountry stays "", which never equals "Canada", so the Yummly
        // checks then depend only on the oven.
        if (currentLocation != null) {
            this.currentCountry = currentLocation.getCountry();
        }
    }

    /**
     * Read once in init; setOven does not refresh it.
     */
    private LocationClass currentLocation;
    /**
     * Starts as "" so the equalsIgnoreCase calls never run on null.
     */
    private String currentCountry = "";
    /**
     * Set model.
     *
     * @param oven object which can fill item view elements.
     */
    public void setOven(final Oven oven) {
        mOven = oven;
        // A null oven throws here, before any cavity is set up.
        mIconImageView.setImageResource(mOven.getIconResId());
        mTitleTextView.setText(mOven.getName());
        // Upper runs first, then lower. The lower reset shows the lower container and upper label
        // again and hides the offline text, so an offline oven is shown again only through the
        // lower pass's own offline branch.
        setupUpperCavity(mOven);
        setupLowerCavity(mOven);

    }

    private void setupUpperCavity(Oven oven) {
        // Clears the upper-cavity state first, so nothing left over from an earlier setOven call
        // survives into the branch chosen below.
        refreshViewsStates();

        // The sign depends only on country and recipe source; if the oven query throws, the
        // exception is logged and the sign keeps its previous visibility.
        try {
            if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()) {
                mYummlySignIV.setVisibility(VISIBLE);
            } else {
                mYummlySignIV.setVisibility(GONE);
            }
        } catch (Exception ex) {
            Timber.e(TAG, ex.getMessage());
        }

        String upperCycleSet = mOven.getOvenUpperCavitySetOperations();
        String upperCycleState = mOven.getOvenUpperCavityCycleState();
        // Branch order sets priority: a Yummly recipe in the upper cavity wins even when the oven
        // is offline, and being offline wins over any cycle state.
        if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()
                && oven.ifRecipeRunningInUpperCavity()) {
            showCookingWithYummlyState();
        } else if (!oven.isOnline()) {
            showOfflineView();
        } else if (!oven.isApplianceRunningOven()) {
            // When the oven is not running, only an exact, case-insensitive "SetOnDisplay" or
            // "Programming" counts. The running branch below uses case-sensitive contains instead,
            // so "ProgrammingX" shows set-on-display only while running.
            if ((!TextUtils.isEmpty(upperCycleSet) && upperCycleSet.equalsIgnoreCase("SetOnDisplay"))
                    || (!TextUtils.isEmpty(upperCycleState) && upperCycleState.equalsIgnoreCase("Programming"))) {
                showSetOnDisplayView();
            } else {
                showIdleView();
            }
        } else {
            if ((upperCycleSet != null && upperCycleSet.contains("SetOnDisplay"))
                    || (upperCycleState != null && upperCycleState.contains("Programming"))) {
                showSetOnDisplayView();
            } else if (upperCycleState != null && upperCycleState.contains("Delaying")) {
                String currentFullOvenState = oven.getOvenCycleState();
                if (currentFullOvenState != null && "Delaying".equals(currentFullOvenState)) {
                    changeVisibityTempraturecontainer();
                    mDelayedTextView.setVisibility(VISIBLE);
                    mDelayedUntilTextView.setVisibility(VISIBLE);
                    mStateTextView.setVisibility(GONE);

                    // The delay value is added as seconds to the local time of day in seconds,
                    // giving the start time as seconds since midnight. Example: 5400 at 14:30
                    // gives 52200 + 5400 = 57600.
                    int totalSeconds = oven.getOvenDelayStartMinutes();
                    int minutesLocal = Calendar.getInstance().get(Calendar.MINUTE);
                    int hoursLocal = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    totalSeconds += (hoursLocal * 60 * 60 + minutesLocal * 60);
                    // A Period built from milliseconds holds hours, minutes and seconds but no
                    // days, so hours can exceed 23 and are wrapped by % 24. Example: 57600 s gives
                    // 16 h 0 min.
                    Period t = new Period(totalSeconds * 1000);
                    // Pads minutes to two digits, so 5 becomes "05".
                    DecimalFormat decimalMinutesFormatter = new DecimalFormat("00");
                    int hoursDelayed = t.getHours() % 24;
                    int minutesDelayed = t.getMinutes();
                    String timeOfDay = "AM";
                    // Hours 13 to 23 become 1 to 11 PM, 12 stays 12 PM, 1 to 11 are AM and 0 is
                    // 12 AM.
                    // Example: 16:00 becomes hour 4, PM.
                    if (hoursDelayed > 12) {
                        hoursDelayed = hoursDelayed - 12;
                        timeOfDay = "PM";
                    } else if (hoursDelayed == 12) {
                        timeOfDay = "PM";
                    } else if (hoursDelayed == 0) {
                        hoursDelayed = 12;
                    }
                    // delay_time receives the hour, the padded minutes and AM or PM; for 57600 s
                    // that is 4, "00", "PM".
                    mDelayedUntilTextView.setText(String.format(getResources().getString(R.string.delay_time), hoursDelayed, decimalMinutesFormatter.format(minutesDelayed), timeOfDay));

                }

            } else {
                running(oven);
            }

        }
    }

    private void setupLowerCavity(Oven oven) {
        // Resets the lower-cavity views plus the shared lower container, upper label and offline
        // text. It leaves the lower label alone, so if showOfflineView hid it in the upper pass,
        // it stays hidden.
        refreshViewsStatesLowerCavity();
        // Repeats the upper pass's check on the same shared sign, so the lower pass's result is
        // the one that remains.
        try {
            if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()) {
                mYummlySignIV.setVisibility(VISIBLE);
            } else {
                mYummlySignIV.setVisibility(GONE);
            }
        } catch (Exception ex) {
            Timber.e(TAG, ex.getMessage());
        }
        if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()
                && oven.ifRecipeRunningInLowerCavity()) {
            showCookingWithYummlyStateLower();
        } else if (!oven.isOnline()) {
            // The same showOfflineView as the upper pass, which again hides the lower container
            // and both labels.
            showOfflineView();
        } else {
            // Here the running test uses the lower-cavity flag, and both idle-side matches are
            // exact and case-insensitive.
            if (!oven.isApplianceRunningOvenLowerCavity()) {

                String cycleOperationLowerCavity = mOven.getOvenSetOperationsLowerCavity();
                String cycleStateLowerCavity = mOven.getOvenDoubleCycleStateLowerCavity();

                if ((cycleOperationLowerCavity != null && cycleOperationLowerCavity.equalsIgnoreCase("SetOnDisplay")) || (cycleStateLowerCavity != null && cycleStateLowerCavity.equalsIgnoreCase("Programming"))) {
                    showSetOnDisplayViewLowerCavity();
                } else {
                    showIdleViewLowerCavity();
                }
            } else {
                // Unlike the upper cavity, delaying is detected by exact equality on the lower
                // state itself; every other running state goes to runningLowerCavity.
                String currentFullOvenState = oven.getOvenDoubleCycleStateLowerCavity();
                if (currentFullOvenState != null && "Delaying".equals(currentFullOvenState)) {
                    changeVisibityTempraturecontainerLowerCavity();
                    mDelayedTextViewLowerCavity.setVisibility(VISIBLE);
                    mDelayedUntilTextViewLowerCavity.setVisibility(VISIBLE);
                    mStateTextViewLowerCavity.setVisibility(GONE);

                    // Same time-of-day arithmetic as the upper cavity, using the lower delay
                    // value. Example: 0 at 23:50 gives 85800 s, or 23 h 50 min, shown as 11:50 PM.
                    int totalSeconds = oven.getOvenDelayStartMinutesLowerCavity();
                    int minutesLocal = Calendar.getInstance().get(Calendar.MINUTE);
                    int hoursLocal = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    totalSeconds += (hoursLocal * 60 * 60 + minutesLocal * 60);
                    Period t = new Period(totalSeconds * 1000);
                    DecimalFormat decimalMinutesFormatter = new DecimalFormat("00");
                    int hoursDelayed = t.getHours() % 24;
                    int minutesDelayed = t.getMinutes();
                    String timeOfDay = "AM";
                    // Mapping as in the upper cavity; a wrapped hour of 0 at 15 minutes shows as
                    // 12:15 AM.
                    if (hoursDelayed > 12) {
                        hoursDelayed = hoursDelayed - 12;
                        timeOfDay = "PM";
                    } else if (hoursDelayed == 12) {
                        timeOfDay = "PM";
                    } else if (hoursDelayed == 0) {
                        hoursDelayed = 12;
                    }
                    mDelayedUntilTextViewLowerCavity.setText(String.format(getResources().getString(R.string.delay_time), hoursDelayed, decimalMinutesFormatter.format(minutesDelayed), timeOfDay));

                } else {
                    runningLowerCavity(oven);
                }
            }
        }
    }

    /**
     * Leaves the state text visible with the idle string and hides the time and temperature grid.
     */
    private void showIdleView() {

        changeVisibityTempraturecontainer();
        mStateTextView.setText(R.string.idle);
    }

    /**
     * Hides both the grid and the state text and shows the instructions text instead.
     */
    private void showSetOnDisplayView() {

        changeVisibityTempraturecontainer();
        mStateTextView.setVisibility(GONE);
        mInstructionsSetTextView.setVisibility(VISIBLE);
    }

    private void showIdleViewLowerCavity() {

        changeVisibityTempraturecontainerLowerCavity();

        mStateTextViewLowerCavity.setText(R.string.idle);
    }

    private void showSetOnDisplayViewLowerCavity() {

        changeVisibityTempraturecontainerLowerCavity();
        mStateTextViewLowerCavity.setVisibility(GONE);
        mInstructionsSetTextViewLowerCavity.setVisibility(VISIBLE);
    }

    /**
     * Chooses between Yummly, idle and the running display. Idle is judged from the cycle display
     * name containing "Idle", not from the cycle state. Any exception, including one from an oven
     * getter, is logged, and the views stay as far as the method got.
     */
    private void running(Oven oven) {
        try {
            String currentCycName = oven.getOvenCycleDisplayName(getContext());
            if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()
                    && oven.ifRecipeRunningInUpperCavity()) {
                showCookingWithYummlyState();
            } else if ((currentCycName != null && currentCycName.contains("Idle")) ||
                    oven.getOvenCycleDisplayName(getContext()) != null && oven.getOvenCycleDisplayName(getContext()).contains("Idle")) {
                changeVisibityTempraturecontainer();
                mStateTextView.setText(R.string.idle);
            } else {
                if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()) {
                    mYummlySignIV.setVisibility(VISIBLE);
                }
                // The current temperature is kept only while the whole-oven state is exactly
                // "Preheating"; in any other state the upper target temperature replaces it.
                int temp = oven.getTemperatureCurrentOven();
                String tempScale = "DegreesF";
                String tempScaleFromAPI = mOven.getOvenDoubleDisplaySetTempUnits();
                String state;
                state=oven.getOvenCycleState();
                if (!TextUtils.equals(state,"Preheating")) {
                    temp=oven.getOvenUpperCavityTargetTemperature();
                }
                // An empty unit value falls back to "DegreesF". Otherwise the unit is looked up
                // under "Sys_DisplaySetTempUnits", and a null result or any value other than
                // "DegreesF" (ignoring case) is converted as Celsius.
                if (TextUtils.isEmpty(tempScaleFromAPI)) {
                    tempScale = "DegreesF";
                } else {
                    tempScale = mOven.getEnumValueFromDDMUsingKey("Sys_DisplaySetTempUnits",tempScaleFromAPI);
                }
                // Negative values skip unit conversion.
                if (temp >= 0) {
                    if (tempScale != null && tempScale.equalsIgnoreCase("DegreesF")) {
                        temp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temp);
                    } else {
                        temp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temp);
                    }
                }
                // Only target temperatures go through WCloudUtils.getRoundOfFifth; a preheating
                // reading is shown as converted.
                if (!TextUtils.equals(state,"Preheating")) {
                    temp= WCloudUtils.getRoundOfFifth(temp);
                }

                String ret = "";
                // Zero or a negative result leaves the text empty instead of showing a degree
                // value.
                if (temp > 0) {
                    ret = getResources().getString(R.string.degrees_format, temp);
                }
                mOvenStatusTemperatureTextView.setText(ret);
                // Remaining time in seconds; zero shows the temperature instead of a countdown.
                int timeRemaining = oven.getOvenDoubleTimeRemainingOnCycle();

                // With no time left, the grid stays visible with the temperature text shown. The
                // hours text is hidden, and the state text is cleared and hidden.
                if (timeRemaining == 0) {
                    mStateTextView.setText("");
                    showTimeContainer(false);
                    showTemperatureContainer(true);
                } else {
                    showTimeContainer(true);
                    showTemperatureContainer(false);
                    // Hours are not wrapped, so 90000 s shows "25:00". With hours the format is
                    // h:mm (3900 s gives "1:05"); under an hour it is m:ss (125 s gives "2:05");
                    // under a minute it is 0:ss (45 s gives "0:45").
                    Period t = new Period(timeRemaining * 1000);
                    int hoursLeft = t.getHours();
                    int minutesLeft = t.getMinutes();
                    int left = t.getSeconds();
                    if (hoursLeft != 0) {
                        mRemainingHoursTextView.setVisibility(VISIBLE);
                        // Single-digit minutes get a leading zero; seconds are dropped whenever
                        // hours are shown.
                        if ((String.valueOf(minutesLeft).length()) == 1) {
                            mRemainingHoursTextView.setText(hoursLeft + ":" + "0" + minutesLeft);
                        } else {
                            mRemainingHoursTextView.setText(hoursLeft + ":" + minutesLeft);
                        }
                    } else if (hoursLeft == 0 && minutesLeft != 0) {
                        mRemainingHoursTextView.setVisibility(VISIBLE);
                        if ((String.valueOf(left).length()) == 1) {
                            mRemainingHoursTextView.setText(minutesLeft + ":" + "0" + left);
                        } else {
                            mRemainingHoursTextView.setText(minutesLeft + ":" + left);
                        }
                    } else if (hoursLeft == 0 && minutesLeft == 0 && left != 0) {
                        mRemainingHoursTextView.setVisibility(VISIBLE);
                        if ((String.valueOf(left).length()) == 1) {
                            mRemainingHoursTextView.setText(minutesLeft + ":" + "0" + left);
                        } else {
                            mRemainingHoursTextView.setText(minutesLeft + ":" + left);
                        }

                    }
                }
            }
        } catch (Exception ex) {
            Timber.e(ex, TAG);

        }
    }

    /**
     * Mirrors running for the lower cavity, except that idle is tested once on the lower display
     * name and temperature and time come from lower-cavity getters. The unit still comes from the
     * shared getOvenDoubleDisplaySetTempUnits.
     */
    private void runningLowerCavity(Oven oven) {
        try {
            String currentCycName = oven.getOvenCycleDisplayNameLowerCavity(getContext());
            if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()
                    && oven.ifRecipeRunningInLowerCavity()) {
                showCookingWithYummlyStateLower();
            } else if ((currentCycName != null && currentCycName.contains("Idle"))) {
                changeVisibityTempraturecontainerLowerCavity();
                mStateTextViewLowerCavity.setText(R.string.idle);
            } else {
                if (!currentCountry.equalsIgnoreCase("Canada") && oven.ifRecipeIsFromYummly()) {
                    mYummlySignIV.setVisibility(VISIBLE);
                }
                int temperatureLowerCavity = oven.getTemperatureCurrentOvenDoubleLowerCavity();
                String tempScale = "DegreesF";
                String tempScaleFromAPI = mOven.getOvenDoubleDisplaySetTempUnits();
                // Preheating is judged here from the lower cavity's own state, whereas running
                // uses the whole-oven state.
                String state=oven.getOvenDoubleCycleStateLowerCavity();
                if (!TextUtils.equals(state,"Preheating")) {
                    temperatureLowerCavity=oven.getOvenTargetTemperatureLowerCavity();
                }
                if (TextUtils.isEmpty(tempScaleFromAPI)) {
                    tempScale = "DegreesF";
                } else {
                    tempScale = mOven.getEnumValueFromDDMUsingKey("Sys_DisplaySetTempUnits",tempScaleFromAPI);
                }
                if (temperatureLowerCavity >= 0) {
                    if (tempScale != null && tempScale.equalsIgnoreCase("DegreesF")) {
                        temperatureLowerCavity = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temperatureLowerCavity);
                    } else {
                        temperatureLowerCavity = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temperatureLowerCavity);
                    }
                }
                if (!TextUtils.equals(state,"Preheating")) {
                    temperatureLowerCavity= WCloudUtils.getRoundOfFifth(temperatureLowerCavity);
                }

                String result = "";
                if (temperatureLowerCavity > 0) {
                    result = getResources().getString(R.string.degrees_format, temperatureLowerCavity);
                }
                mOvenStatusTemperatureTextViewLowerCavity.setText(result);
                // Same countdown rules as running: h:mm with hours, m:ss under an hour and 0:ss
                // under a minute; for example, 7260 s shows "2:01".
                int timeRemainingLowerCavity = oven.getOvenDoubleTimeRemainingOnCycleLowerCavity();
                if (timeRemainingLowerCavity == 0) {
                    mStateTextViewLowerCavity.setText("");
                    showTimeContainerLowerCavity(false);
                    showTemperatureContainerLowerCavity(true);
                } else {
                    showTimeContainerLowerCavity(true);
                    showTemperatureContainerLowerCavity(false);
                    Period t = new Period(timeRemainingLowerCavity * 1000);
                    int totalHours = t.getHours();
                    int totalMinutes = t.getMinutes();
                    int totalSeconds = t.getSeconds();
                    if (totalHours != 0) {
                        mRemainingHoursTextViewLowerCavity.setVisibility(VISIBLE);
                        if ((String.valueOf(totalMinutes).length()) == 1) {
                            mRemainingHoursTextViewLowerCavity.setText(totalHours + ":" + "0" + totalMinutes);
                        } else {
                            mRemainingHoursTextViewLowerCavity.setText(totalHours + ":" + totalMinutes);
                        }
                    } else if (totalHours == 0 && totalMinutes != 0) {
                        mRemainingHoursTextViewLowerCavity.setVisibility(VISIBLE);
                        if ((String.valueOf(totalSeconds).length()) == 1) {
                            mRemainingHoursTextViewLowerCavity.setText(totalMinutes + ":" + "0" + totalSeconds);
                        } else {
                            mRemainingHoursTextViewLowerCavity.setText(totalMinutes + ":" + totalSeconds);
                        }
                    } else if (totalHours == 0 && totalMinutes == 0 && totalSeconds != 0) {
                        mRemainingHoursTextViewLowerCavity.setVisibility(VISIBLE);
                        if ((String.valueOf(totalSeconds).length()) == 1) {
                            mRemainingHoursTextViewLowerCavity.setText(totalMinutes + ":" + "0" + totalSeconds);
                        } else {
                            mRemainingHoursTextViewLowerCavity.setText(totalMinutes + ":" + totalSeconds);
                        }
                    }
                }
            }
        }catch(Exception ex){
            Timber.e(ex, TAG);
        }
    }

    /**
     * Hides the upper grid and state text, the lower container and both labels, and shows the
     * offline text. The lower-cavity state views are not touched individually; they disappear with
     * their container.
     */
    private void showOfflineView() {
        mTemperatureContainer.setVisibility(GONE);
        mStateTextView.setVisibility(GONE);
        mLowerCavityViewContainer.setVisibility(GONE);
        mUpperCavityLabelTextView.setVisibility(GONE);
        mLowerCavityLabelTextView.setVisibility(GONE);
        mOfflineStateTextView.setVisibility(VISIBLE);
    }

    /**
     * Resets the upper-cavity views. It also touches shared views: the lower container, both cavity
     * labels and the offline text.
     */
    private void refreshViewsStates() {
        mLowerCavityViewContainer.setVisibility(VISIBLE);
        mUpperCavityLabelTextView.setVisibility(VISIBLE);
        mLowerCavityLabelTextView.setVisibility(VISIBLE);
        mCookingWithYummlyState.setVisibility(GONE);
        mDelayedTextView.setVisibility(GONE);
        mDelayedUntilTextView.setVisibility(GONE);
        mInstructionsSetTextView.setVisibility(GONE);
        mOfflineStateTextView.setVisibility(GONE);
        mStateTextView.setVisibility(VISIBLE);
        mStateTextView.setText("");
    }

    /**
     * Unlike refreshViewsStates, it does not show the lower label again.
     */
    private void refreshViewsStatesLowerCavity() {
        mLowerCavityViewContainer.setVisibility(VISIBLE);
        mCookingWithYummlyStateLower.setVisibility(GONE);
        mUpperCavityLabelTextView.setVisibility(VISIBLE);
        mDelayedTextViewLowerCavity.setVisibility(GONE);
        mDelayedUntilTextViewLowerCavity.setVisibility(GONE);
        mInstructionsSetTextViewLowerCavity.setVisibility(GONE);
        mOfflineStateTextView.setVisibility(GONE);
        mStateTextViewLowerCavity.setVisibility(VISIBLE);
        mStateTextViewLowerCavity.setText("");
    }

    /**
     * Shared by the idle, set-on-display and delayed views: it hides the time and temperature grid
     * and shows the state text, and callers hide the state text again where needed.
     */
    private void changeVisibityTempraturecontainer() {
        mTemperatureContainer.setVisibility(GONE);
        mStateTextView.setVisibility(View.VISIBLE);
    }

    private void changeVisibityTempraturecontainerLowerCavity() {
        mTemperatureContainerLowerCavity.setVisibility(GONE);
        mStateTextViewLowerCavity.setVisibility(View.VISIBLE);
    }

    /**
     * Both branches show the grid and hide the state text; show only decides whether the
     * remaining-time text is visible. In running it is always paired with showTemperatureContainer
     * taking the opposite value.
     */
    private void showTimeContainer(boolean show) {
        if (show) {
            mTemperatureContainer.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(GONE);
            mRemainingHoursTextView.setVisibility(View.VISIBLE);
        } else {
            mTemperatureContainer.setVisibility(View.VISIBLE);
            mRemainingHoursTextView.setVisibility(GONE);
            mStateTextView.setVisibility(GONE);
        }

    }


    private void showTimeContainerLowerCavity(boolean show) {
        if (show) {
            mTemperatureContainerLowerCavity.setVisibility(View.VISIBLE);
            mStateTextViewLowerCavity.setVisibility(GONE);
            mRemainingHoursTextViewLowerCavity.setVisibility(View.VISIBLE);
        } else {
            mTemperatureContainerLowerCavity.setVisibility(View.VISIBLE);
            mRemainingHoursTextViewLowerCavity.setVisibility(GONE);
            mStateTextViewLowerCavity.setVisibility(GONE);
        }

    }

    private void showTemperatureContainer(boolean show) {
        if (show) {
            mOvenStatusTemperatureTextView.setVisibility(View.VISIBLE);
        } else {
            mOvenStatusTemperatureTextView.setVisibility(GONE);
        }

    }

    private void showTemperatureContainerLowerCavity(boolean show) {
        if (show) {
            mOvenStatusTemperatureTextViewLowerCavity.setVisibility(View.VISIBLE);
        } else {
            mOvenStatusTemperatureTextViewLowerCavity.setVisibility(GONE);
        }

    }

    /**
     * Maps a cycle state to a mode attribute name by substring, testing "CommonMode", then
     * "EasyConvectFood", then "FrozenBakeFood", and the first match wins. A null state or no match
     * gives "CycleSetCommonMode"; "EasyConvectFoodBake" gives "CycleSetEasyConvectFood".
     */
    private String getModeAttributeForCycle(String cycleState){

        String modeAttribute = "CycleSetCommonMode";
        if(cycleState != null){

            if(cycleState.contains("CommonMode")){
                modeAttribute = "CycleSetCommonMode";
            }else if(cycleState.contains("EasyConvectFood")){
                modeAttribute = "CycleSetEasyConvectFood";
            }else if(cycleState.contains("FrozenBakeFood")){
                modeAttribute = "CycleSetFrozenBakeFood";
            }

        }

        return modeAttribute;
    }

    /**
     * Replaces the upper grid and state text with the Yummly cooking text; refreshViewsStates
     * hides that text again on the next setOven.
     */
    private void showCookingWithYummlyState() {
        mTemperatureContainer.setVisibility(View.GONE);
        mStateTextView.setVisibility(View.GONE);
        mCookingWithYummlyState.setVisibility(View.VISIBLE);
        mCookingWithYummlyState.setText(R.string.cooking_with_yum_state);
    }

    /**
     * refreshViewsStatesLowerCavity is what hides this lower text again.
     */
    private void showCookingWithYummlyStateLower() {
        mTemperatureContainerLowerCavity.setVisibility(View.GONE);
        mStateTextViewLowerCavity.setVisibility(View.GONE);
        mCookingWithYummlyStateLower.setVisibility(View.VISIBLE);
        mCookingWithYummlyStateLower.setText(R.string.cooking_with_yum_state);
    }

}
