/*
 * Renders one microwave appliance as a dashboard list row. init inflates the layout, binds the
 * child views, has MercuryStore injected, registers with EventBusHelper and reads the current
 * country. Callers pass a Microwave to setMicrowave or setMicrowave2, and each picks an offline,
 * idle, instruction-sent or running display from the online flag and the status strings. The
 * running paths turn the remaining cycle seconds and the display temperature into hour, minute and
 * second texts, a temperature, or a status word. Every path rewrites the shared visibility of the
 * state text, timer fields, temperature container and sign image.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetRecipeResponseObjectMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import javax.inject.Inject;

import org.joda.time.Period;

/**
 * View for Microwave List Item
 *
 */
public class MicrowaveListItemView extends ApplianceListItemView {

    @InjectView(R.id.list_item_dashboard_appliance_icon_imageview)
    protected ImageView mIconImageView;

    @InjectView(R.id.list_item_temperatur_and_time_appliance_instruction_sent_state_textview)
    protected TextView mInstructionSentStatusTextView;

    @InjectView(R.id.list_item_temperatur_and_time_appliance_state_textview)
    protected TextView mStateTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_title_textview)
    protected TextView mTitleTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_hours_textview)
    protected TextView mRemainingHoursTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_minutes_textview)
    protected TextView mRemainingMinutesTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_seconds_textview)
    protected TextView mRemainingSecondsTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_hour_label_textview)
    protected TextView mHoursLabelTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_minutes_label_textview)
    protected TextView mMinutesLabelTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_seconds_label_textview)
    protected TextView mSecondsLabelTextView;

    @InjectView(R.id.list_item_temperature_and_time_appliance_running_temperature_textview)
    protected TextView mOvenStatusTemperatureTextView;

    /**
     * Holds the timer and temperature rows; changeVisibityTempraturecontainer hides it and
     * showTemperatureContainer shows it.
     */
    @InjectView(R.id.list_item_temperature_and_time_appliance_temperature_container)
    GridLayout mTemperatureContainer;

    @InjectView(R.id.list_item_temperature_and_time_appliance_running_label_textview)
    protected TextView mOvenStatusTextView;

    /**
     * Written only by running2: the unit string from the microwave, with an empty string replaced
     * by "DegreesF" before it chooses the conversion.
     */
    String tempUnits = "";

    /**
     * Filled by InjectionUtils.injectClass in init, and read by init right after that for the
     * current location.
     */
    @Inject
    protected MercuryStore mMercuryStore;

    /**
     * Shown or hidden by running, running2 and onEvent.
     */
    @InjectView(R.id.yummly_sign_dashboard)
    ImageView mYummlySignIV;

    /**
     * Stays "" when the store has no current location; both running paths hide the sign image
     * whenever this equals "Canada", ignoring case.
     */
    private String country = "";

    /**
     * Delegates with null attributes, so init runs once, through the two-argument constructor.
     */
    public MicrowaveListItemView(Context context) {
        this(context, null);
    }

    public MicrowaveListItemView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public MicrowaveListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Order matters here: the views are bound before anything uses them, and injection has to come
     * before the mMercuryStore call at the end, which would otherwise find the field null.
     */
    @Override
    protected void init() {
        // Inflating with this as the root attaches the layout to this view and returns the view
        // itself, so view holds every child that is bound next.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_microwave_appliance, this);
        // In the layout editor injection is skipped, so all @InjectView fields stay null there.
        if (!isInEditMode()) {
            ButterKnife.inject(this, view);
        }
        InjectionUtils.injectClass(getContext(), this);
        EventBusHelper.registerSubscriber(this);
        // getCurrentLocation may return null; country then keeps its "" default.
        LocationClass location = mMercuryStore.getCurrentLocation();
        if (location != null) {
            country = location.getCountry();
        }
    }

    /**
     * First derives the appliance state (offline when not online, otherwise idle or running
     * according to isApplianceIdleMicrowave), then draws from that state; the state is written
     * back onto the Microwave passed in.
     */
    public void setMicrowave(Microwave microwave) {
        mIconImageView.setImageResource(microwave.getDashboardIcon());
        mTitleTextView.setText(microwave.getName());
        // Reset to 48dip on every call, because the running path can shrink the text to 24dip for
        // a long status text.
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,48);
        if (microwave.isOnline()) {
            if (microwave.isApplianceIdleMicrowave()) {
                microwave.setIdle();
            } else {
                microwave.setRunning();
            }
        } else {
            microwave.setOffline();
        }
        // Any other state leaves the row as the previous call drew it.
        switch(microwave.getState()) {
            case OFFLINE:
                // Offline hides the instruction-sent text, so a message from an earlier draw does
                // not stay on screen.
                mInstructionSentStatusTextView.setVisibility(View.GONE);
                // Hides the timer container and shows the state text that the next line fills.
                changeVisibityTempraturecontainer();
                mStateTextView.setText(R.string.offline);
                break;
            case RUNNING:
                running(microwave);
                break;
            case IDLE:
                changeVisibityTempraturecontainer();
                mInstructionSentStatusTextView.setVisibility(View.GONE);

               // Even in the idle state the status strings can call for other displays: mode idle
               // wins, then "PreheatingOven" is drawn as running, then "SetOnDisplay" or
               // "Programming" shows the instruction-sent text, and everything else reads idle.
               if (microwave.getMHCModeStatusIdle()) {
                    mStateTextView.setText(R.string.idle);
               }
               else if((microwave.getMHCOperationStatusState() != null &&
                       microwave.getMHCOperationStatusState().equals("PreheatingOven")))
               {
                   running(microwave);
               }
               else if (microwave.getMHCOperationStatusState() != null && microwave.getMHCOvenSetOperations()!=null &&
                       (microwave.getMHCOvenSetOperations().equals("SetOnDisplay") || microwave.getMHCOperationStatusState().equals("Programming")))
               {
                   // Reached only when both strings are non-null and one of them matches; a null
                   // set-operations value falls through to the idle text even when the status is
                   // "Programming".
                   mInstructionSentStatusTextView.setVisibility(View.VISIBLE);
                   mStateTextView.setVisibility(View.GONE);
               }
               else
               {
                   mStateTextView.setText(R.string.idle);
               }
                break;
            default:
                break;
        }
    }

    /**
     * Draws the running row. It hides the time fields, converts the display temperature, and then
     * returns early for mode idle, "Programming" or "SetOnDisplay". Otherwise it shows the
     * container with hours, minutes and seconds or with the temperature, and at the end a status
     * label takes over when the raw time and raw temperature are both 0.
     */
    private void running(Microwave microwave)
    {
        int temperatureRemaining = 0;

        int hours;

        int minutes, seconds = 0;

        // Starts with every time text hidden, so that each exit below leaves no stale numbers from
        // an earlier draw.
        mHoursLabelTextView.setVisibility(View.GONE);
        mRemainingHoursTextView.setVisibility(View.GONE);
        mRemainingMinutesTextView.setVisibility(View.GONE);
        mMinutesLabelTextView.setVisibility(View.GONE);
        mRemainingSecondsTextView.setVisibility(View.GONE);
        mSecondsLabelTextView.setVisibility(View.GONE);
        microwave.getMhcCycleDisplayName();
        temperatureRemaining = microwave.getDisplayTemperatureMicrowave();
        String tempUnit = microwave.getOvenDisplaySetTempUnits();


        // A negative reading is left unconverted. The unit string "DegreesF", in any case, selects
        // the Fahrenheit conversion; any other value, null included, selects Celsius.
        if (temperatureRemaining >= 0)
        {
            if(tempUnit!= null && tempUnit.equalsIgnoreCase("DegreesF"))
            {
                temperatureRemaining = TemperatureAppliance.getDisplayTempFromSystemTemp(
                        TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temperatureRemaining);
            }
            else
            {
                temperatureRemaining = TemperatureAppliance.getDisplayTempFromSystemTemp(
                        TemperatureAppliance.TemperatureUnit.CELSIUS, temperatureRemaining);
            }
        }
        // Seconds left on the cycle; read before the early exits but used only after them.
        int timeRemaining = microwave.getMicrowaveOvenTimeRemainingOnCycle();

        // Mode idle overrides everything else, even a non-zero time.
        if(microwave.getMHCModeStatusIdle())
        {
            mStateTextView.setText(R.string.idle);
            mStateTextView.setVisibility(View.VISIBLE);
            return;
        }
        // "Programming" and "SetOnDisplay" each show the instruction-sent text and leave the
        // container as the caller left it.
        if (microwave.getMHCOperationStatusState() != null &&
                microwave.getMHCOperationStatusState().equals("Programming"))
        {
            mStateTextView.setVisibility(View.GONE);
            mInstructionSentStatusTextView.setVisibility(View.VISIBLE);
            return;
        }
        else if (microwave.getMHCOvenSetOperations()!=null && microwave.getMHCOvenSetOperations().equals("SetOnDisplay"))
        {
            mStateTextView.setVisibility(View.GONE);
            mInstructionSentStatusTextView.setVisibility(View.VISIBLE);
            return;
        }
        // Any exception from the recipe check is printed and swallowed, and the sign image keeps
        // whatever visibility it had.
        try {
            // The sign image is hidden for "Canada" in any case, and also whenever the microwave's
            // recipe check returns false.
            if (!"Canada".equalsIgnoreCase(country) && microwave.ifRecipeIsFromYummly()) {
                mYummlySignIV.setVisibility(View.VISIBLE);
            } else {
                mYummlySignIV.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Negative temperatures are shown as 0 in the degrees format; for example, -1 renders the
        // same as 0.
        String temperatureRemainingText = temperatureRemaining >= 0 ?
                getResources().getString(R.string.degrees_format, temperatureRemaining) :
                getResources().getString(R.string.degrees_format, 0);


       mOvenStatusTemperatureTextView.setText(temperatureRemainingText);
        // The temperature text is filled but hidden; only the zero-time branch further down makes
        // it visible.
        mOvenStatusTemperatureTextView.setVisibility(View.GONE);
        mOvenStatusTextView.setVisibility(View.GONE);
        mInstructionSentStatusTextView.setVisibility(View.GONE);

        if ((microwave != null && microwave.getMHCOperationStatusState() != null && microwave.getMHCOvenSetOperations() != null &&
                       (microwave.getMHCOperationStatusState().equals("Programming") ||
                               microwave.getMHCOvenSetOperations().equals("SetOnDisplay"))) ) {
            mInstructionSentStatusTextView.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);
            mHoursLabelTextView.setVisibility(View.GONE);
            mRemainingHoursTextView.setVisibility(View.GONE);
            mRemainingMinutesTextView.setVisibility(View.GONE);
            mMinutesLabelTextView.setVisibility(View.GONE);
            mRemainingSecondsTextView.setVisibility(View.GONE);
            mSecondsLabelTextView.setVisibility(View.GONE);
            return;
        }
        // When the remaining seconds and the converted temperature are both 0 there is nothing to
        // count down, so the row reads idle and the container is never shown.
        if ((timeRemaining ==0) && (temperatureRemaining == 0)) {
            mStateTextView.setText(R.string.idle);
            mStateTextView.setVisibility(View.VISIBLE);
            return ;
        }

        // From here the container is visible and the state text hidden, until a later branch shows
        // the state text again.
        showTemperatureContainer(true);
        // The seconds become milliseconds for a Joda Period, which fills only the time fields, so
        // hours can exceed 23. For example, 3725 s gives 3725000 ms, split into 1 h 2 min 5 s.
        Period period = new Period(timeRemaining * 1000);
         hours = period.getHours();
         minutes = period.getMinutes();
         seconds = period.getSeconds();
        mRemainingHoursTextView.setText(Integer.toString(hours));
        // Each label uses a plural string keyed by its own count, so counts of 1 and 2 can pick
        // different label forms.
        mHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, hours));

        mRemainingMinutesTextView.setText(Integer.toString(minutes));
        mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, minutes));

        mRemainingSecondsTextView.setText(Integer.toString(seconds));
        mSecondsLabelTextView.setText(getResources().getQuantityString(R.plurals.seconds, seconds));

        // At most two units are shown. When hours is non-zero the row shows hours and minutes, so
        // 3725 s shows 1 h 2 min and drops the 5 s. Otherwise it shows minutes and seconds, so 45
        // s shows as 0 min 45 s.
        if (hours != 0)
        {
            mHoursLabelTextView.setVisibility(View.VISIBLE);
            mRemainingHoursTextView.setVisibility(View.VISIBLE);
            mRemainingMinutesTextView.setVisibility(View.VISIBLE);
            mMinutesLabelTextView.setVisibility(View.VISIBLE);
            mRemainingSecondsTextView.setVisibility(View.GONE);
            mSecondsLabelTextView.setVisibility(View.GONE);
            mStateTextView.setVisibility(View.GONE);
        }
        else if (hours == 0 && minutes != 0)
        {
            mHoursLabelTextView.setVisibility(View.GONE);
            mRemainingHoursTextView.setVisibility(View.GONE);
            mRemainingMinutesTextView.setVisibility(View.VISIBLE);
            mMinutesLabelTextView.setVisibility(View.VISIBLE);
            mRemainingSecondsTextView.setVisibility(View.VISIBLE);
            mSecondsLabelTextView.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);
        }
        else if (hours == 0 && minutes == 0 &&seconds != 0)
        {
            mHoursLabelTextView.setVisibility(View.GONE);
            mRemainingHoursTextView.setVisibility(View.GONE);
            mRemainingMinutesTextView.setVisibility(View.VISIBLE);
            mMinutesLabelTextView.setVisibility(View.VISIBLE);
            mRemainingSecondsTextView.setVisibility(View.VISIBLE);
            mSecondsLabelTextView.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);
        }
        else
        {
            // Reached when the Period has no hours, minutes or seconds, as with timeRemaining 0.
            // The time is hidden, and if the raw display temperature is above 0 the temperature
            // label and value take its place.
            mHoursLabelTextView.setVisibility(View.GONE);
            mRemainingHoursTextView.setVisibility(View.GONE);
            mRemainingMinutesTextView.setVisibility(View.GONE);
            mMinutesLabelTextView.setVisibility(View.GONE);
            mRemainingSecondsTextView.setVisibility(View.GONE);
            mSecondsLabelTextView.setVisibility(View.GONE);
            if (microwave.getDisplayTemperatureMicrowave() > 0) {
                mOvenStatusTemperatureTextView.setVisibility(View.VISIBLE);
                mOvenStatusTextView.setVisibility(View.VISIBLE);
                mOvenStatusTextView.setText(getResources().getString(R.string.temperature_title));
                mStateTextView.setVisibility(View.GONE);
            }
        }
        // Tests the raw temperature and time again rather than the converted value checked
        // earlier; when both are 0 and the mode is not idle, a status label takes over the state
        // text.
        if(! microwave.getMHCModeStatusIdle() &&  microwave.getDisplayTemperatureMicrowave() == 0
                && microwave.getMicrowaveOvenTimeRemainingOnCycle() == 0)
        {
            String microwaveStatus = microwave.getMhcCycleDisplayName();
            String appDisplay = microwaveStatus;
            if(microwave.getDateModelKey()!= null)
            {
                // The lookup key embeds the cycle name; for example, a cycle name "Cook" gives
                // "Mwo_OperationStatusCookTimeState.EnumValues.Cook.Label". The raw name is passed
                // along with the key, and without a model key appDisplay keeps the raw name.
                String microwaveModeStatus = "Mwo_OperationStatusCookTimeState.EnumValues." +microwaveStatus+".Label";
                String appDisplayMicrowave= WCloudUtils.getCMSValueFromKey(getContext(), microwave.getDateModelKey(), microwaveModeStatus, microwaveStatus);
                appDisplay = appDisplayMicrowave;
            }
            // When the cycle name is exactly "Idle", the operation status, looked up with a key
            // built the same way, replaces the cycle label.
            if(TextUtils.equals(microwaveStatus,"Idle") && microwave.getDateModelKey()!=null) {
                String microwaveModeStatus = microwave.getMHCOperationStatusState();
                String appDisplatOperation = WCloudUtils.getCMSValueFromKey(getContext(),microwave.getDateModelKey(),"Mwo_OperationStatusState.EnumValues." +microwaveModeStatus+".Label",microwaveModeStatus);
                appDisplay = appDisplatOperation;
            }

            String appliDispalyMicrowave= WCloudUtils.getDisplayString(appDisplay);
            // Text longer than 8 characters gets 24dip and anything else gets 48dip; for example,
            // "Defrosting" (10 characters) drops to 24dip.
            if(appliDispalyMicrowave!=null && appliDispalyMicrowave.length() > 8)
            {
                mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);
            }
            else
            {
                mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,48);
            }
            mStateTextView.setVisibility(View.VISIBLE);
            // A label of "Off", in any case, is shown as the literal text "Idle" rather than the
            // idle string resource.
            if(appliDispalyMicrowave.equalsIgnoreCase("Off"))
            {
                mStateTextView.setText("Idle");
            }
            else{
                mStateTextView.setText(appliDispalyMicrowave);
            }
        }
    }

    /**
     * Any non-empty mSource shows the sign image, and a null or empty one hides it; unlike the
     * running paths, this ignores country.
     */
    public void onEvent(GetRecipeResponseObjectMessage event) {
        if(!TextUtils.isEmpty(event.mSource)){
            mYummlySignIV.setVisibility(View.VISIBLE);
        } else {
            mYummlySignIV.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the display from flags in a fixed order: offline, mode idle, running (cycle name not
     * "Idle" and set operations not "Off"), instruction sent, then idle. The state is written back
     * for offline and idle, running2 sets it when it runs to its end, and the instruction-sent
     * case leaves it unchanged.
     */
    public void setMicrowave2(Microwave microwave) {
        mIconImageView.setImageResource(microwave.getDashboardIcon());
        mTitleTextView.setText(microwave.getName());
        mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,48);


        if (!microwave.isOnline()) {
            mInstructionSentStatusTextView.setVisibility(View.GONE);
            changeVisibityTempraturecontainer();
            mStateTextView.setText(R.string.offline);
            microwave.setState(Appliance.State.OFFLINE);
        }
       else if (microwave.getMHCModeStatusIdle()) {
            mInstructionSentStatusTextView.setVisibility(View.GONE);
            changeVisibityTempraturecontainer();
            mStateTextView.setText(R.string.idle);
            microwave.setState(Appliance.State.IDLE);
        }
       else if ( (microwave != null && microwave.getMhcCycleDisplayName() != null && !microwave.getMhcCycleDisplayName().equals("Idle")) &&
               (microwave.getMHCOvenSetOperations()!=null && !microwave.getMHCOvenSetOperations().equals("Off"))
                )
        {
            // Both strings must be non-null for this test to pass; a null cycle name or a null
            // set-operations value falls through to the next checks.
            running2(microwave);
        }
        else if((microwave != null && microwave.getMHCOperationStatusState() != null && microwave.getMHCOvenSetOperations()!=null && (microwave.getMHCOvenSetOperations().equals("SetOnDisplay") || microwave.getMHCOperationStatusState().equals("Programming"))))
        {
            // Reached only when the running test failed, for example a cycle name of "Idle" with a
            // non-null status and set operations "SetOnDisplay". The container is hidden directly
            // and the state is not changed.
            mInstructionSentStatusTextView.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);
            mTemperatureContainer.setVisibility(View.GONE);
        }
        else
        {
            mStateTextView.setText(R.string.idle);
            changeVisibityTempraturecontainer();
            mInstructionSentStatusTextView.setVisibility(View.GONE);
            microwave.setState(Appliance.State.IDLE);
        }
    }

    /**
     * Works like running, with some differences. The early checks use the cycle name instead of
     * mode idle, and an empty unit string counts as Fahrenheit. For any cycle other than "Idle", a
     * final block replaces the timer with a status text. The microwave is marked RUNNING only when
     * the method runs to its end.
     */
    private void running2(Microwave microwave)
    {
        int temperatureRemaining = 0;

        int hours;

        int minutes, seconds = 0;

        mHoursLabelTextView.setVisibility(View.GONE);
        mRemainingHoursTextView.setVisibility(View.GONE);
        mRemainingMinutesTextView.setVisibility(View.GONE);
        mMinutesLabelTextView.setVisibility(View.GONE);
        mRemainingSecondsTextView.setVisibility(View.GONE);
        mSecondsLabelTextView.setVisibility(View.GONE);

        // Called only from setMicrowave2, after that method has checked that the cycle name is
        // non-null and not "Idle", so this call never sees null.
        if(microwave.getMhcCycleDisplayName().equals("Idle"))
        {
            mStateTextView.setText(R.string.idle);
            mStateTextView.setVisibility(View.VISIBLE);
            mInstructionSentStatusTextView.setVisibility(View.GONE);
            return;
        }
        if (microwave.getMHCOperationStatusState() != null &&
                microwave.getMHCOperationStatusState().equals("Programming"))
        {
            mStateTextView.setVisibility(View.GONE);
            mInstructionSentStatusTextView.setVisibility(View.VISIBLE);
            return;
        }
        else if (microwave.getMHCOvenSetOperations()!=null && microwave.getMHCOvenSetOperations().equals("SetOnDisplay"))
        {
            mStateTextView.setVisibility(View.GONE);
            mInstructionSentStatusTextView.setVisibility(View.VISIBLE);
            return;
        }

        try {
            if (!"Canada".equalsIgnoreCase(country) && microwave.ifRecipeIsFromYummly()) {
                mYummlySignIV.setVisibility(View.VISIBLE);
            } else {
                mYummlySignIV.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        temperatureRemaining = microwave.getDisplayTemperatureMicrowave();
        tempUnits = microwave.getOvenDisplaySetTempUnits();
        // An empty unit string counts as Fahrenheit here; null still falls to the Celsius branch
        // below.
        if (tempUnits != null && tempUnits.isEmpty())
            tempUnits = "DegreesF";
        if (temperatureRemaining >= 0)
        {
            if(tempUnits!= null && tempUnits.equalsIgnoreCase("DegreesF"))
            {
                temperatureRemaining = TemperatureAppliance.getDisplayTempFromSystemTemp(
                        TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temperatureRemaining);
            }
            else
            {
                temperatureRemaining = TemperatureAppliance.getDisplayTempFromSystemTemp(
                        TemperatureAppliance.TemperatureUnit.CELSIUS, temperatureRemaining);
            }
        }


        String temperatureRemainingText = temperatureRemaining >= 0 ?
                getResources().getString(R.string.degrees_format, temperatureRemaining) :
                getResources().getString(R.string.degrees_format, 0);


        // As in running, the text is filled but shown only by the zero-time branch.
        mOvenStatusTemperatureTextView.setText(temperatureRemainingText);
        mOvenStatusTemperatureTextView.setVisibility(View.GONE);
        mOvenStatusTextView.setVisibility(View.GONE);
        mInstructionSentStatusTextView.setVisibility(View.GONE);

        if ((microwave != null && microwave.getMHCOperationStatusState() != null && microwave.getMHCOvenSetOperations() != null &&
                (microwave.getMHCOperationStatusState().equals("Programming") || microwave.getMHCOvenSetOperations().equals("SetOnDisplay"))) )
        {
            mInstructionSentStatusTextView.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);
            mHoursLabelTextView.setVisibility(View.GONE);
            mRemainingHoursTextView.setVisibility(View.GONE);
            mRemainingMinutesTextView.setVisibility(View.GONE);
            mMinutesLabelTextView.setVisibility(View.GONE);
            mRemainingSecondsTextView.setVisibility(View.GONE);
            mSecondsLabelTextView.setVisibility(View.GONE);
            return;
        }
        // Read only after the early exits. Unlike running, there is no idle exit when both values
        // are 0, so the container shows even at 0 time.
        int timeRemaining = microwave.getMicrowaveOvenTimeRemainingOnCycle();

        showTemperatureContainer(true);

        // The same split as in running: 90000 s gives 25 h 0 min 0 s, since days are never filled.
        Period period = new Period(timeRemaining * 1000);
        hours = period.getHours();
        minutes = period.getMinutes();
        seconds = period.getSeconds();
        mRemainingHoursTextView.setText(Integer.toString(hours));
        mHoursLabelTextView.setText(getResources().getQuantityString(R.plurals.hours, hours));

        mRemainingMinutesTextView.setText(Integer.toString(minutes));
        mMinutesLabelTextView.setText(getResources().getQuantityString(R.plurals.minutes, minutes));

        mRemainingSecondsTextView.setText(Integer.toString(seconds));
        mSecondsLabelTextView.setText(getResources().getQuantityString(R.plurals.seconds, seconds));

        if (hours != 0) {
            mHoursLabelTextView.setVisibility(View.VISIBLE);
            mRemainingHoursTextView.setVisibility(View.VISIBLE);
            mRemainingMinutesTextView.setVisibility(View.VISIBLE);
            mMinutesLabelTextView.setVisibility(View.VISIBLE);
            mRemainingSecondsTextView.setVisibility(View.GONE);
            mSecondsLabelTextView.setVisibility(View.GONE);
            mStateTextView.setVisibility(View.GONE);
        }
        else if (hours == 0 && minutes != 0) {
            mHoursLabelTextView.setVisibility(View.GONE);
            mRemainingHoursTextView.setVisibility(View.GONE);
            mRemainingMinutesTextView.setVisibility(View.VISIBLE);
            mMinutesLabelTextView.setVisibility(View.VISIBLE);
            mRemainingSecondsTextView.setVisibility(View.VISIBLE);
            mSecondsLabelTextView.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);
        }
        else if (hours == 0 && minutes == 0 &&seconds != 0) {
            mHoursLabelTextView.setVisibility(View.GONE);
            mRemainingHoursTextView.setVisibility(View.GONE);
            mRemainingMinutesTextView.setVisibility(View.VISIBLE);
            mMinutesLabelTextView.setVisibility(View.VISIBLE);
            mRemainingSecondsTextView.setVisibility(View.VISIBLE);
            mSecondsLabelTextView.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);
        }
        else{
            mHoursLabelTextView.setVisibility(View.GONE);
            mRemainingHoursTextView.setVisibility(View.GONE);
            mRemainingMinutesTextView.setVisibility(View.GONE);
            mMinutesLabelTextView.setVisibility(View.GONE);
            mRemainingSecondsTextView.setVisibility(View.GONE);
            mSecondsLabelTextView.setVisibility(View.GONE);
            if (microwave.getDisplayTemperatureMicrowave() > 0) {
                mOvenStatusTemperatureTextView.setVisibility(View.VISIBLE);
                mOvenStatusTextView.setVisibility(View.VISIBLE);
                mOvenStatusTextView.setText(getResources().getString(R.string.temperature_title));
                mStateTextView.setVisibility(View.GONE);
            }
        }

        // When the raw temperature and the time are both 0, a label from
        // WCloudUtils.getCMSValueFromKey, keyed by the cycle name, is put in the state text.
        if(!microwave.getMhcCycleDisplayName().equals("Idle") && microwave.getDisplayTemperatureMicrowave() == 0
                && microwave.getMicrowaveOvenTimeRemainingOnCycle() == 0)
        {
            String microwaveStatus = microwave.getMhcCycleDisplayName();
            String microwaveModeStatus = "Mwo_OperationStatusCookTimeState.EnumValues." +microwaveStatus+".Label";
            String appDisplayMicrowave = WCloudUtils.getCMSValueFromKey(getContext(),microwave.getDateModelKey(),microwaveModeStatus,microwaveStatus);
            String appDisplay = appDisplayMicrowave;
            if(microwaveStatus!= null && microwaveStatus.equals("Idle")) {
                String microwaveModeStatuss = microwave.getMHCOperationStatusState();
                String appDisplatOperation = WCloudUtils.getCMSValueFromKey(getContext(),microwave.getDateModelKey(),"Mwo_OperationStatusState.EnumValues." +microwaveModeStatuss+".Label",microwaveModeStatuss);
                appDisplay = appDisplatOperation;
            }

            String appliDispalyMicrowave= WCloudUtils.getDisplayString(appDisplay);

            if(appliDispalyMicrowave!=null && appliDispalyMicrowave.length() > 8) {
                mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24);

            }
            else {
                mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,48);
            }
            mStateTextView.setVisibility(View.VISIBLE);

            // The final block below runs for every cycle name other than "Idle", so it replaces
            // this text and its size.
            mStateTextView.setText(appliDispalyMicrowave);
        }


        // Final step. The timer and the container are hidden. The state area then shows one of
        // three things: the instruction-sent text, the raw operation status, or the cycle name
        // when that status is "Off" in any case, at 48dip. The microwave is then stored as running.
        if(!microwave.getMhcCycleDisplayName().equals("Idle"))
        {
            if (microwave != null && microwave.getMHCOperationStatusState() != null && microwave.getMHCOperationStatusState().equals("Programming"))
            {
                mInstructionSentStatusTextView.setVisibility(View.VISIBLE);
                mStateTextView.setVisibility(View.GONE);
            }
            else if (microwave != null && microwave.getMHCOvenSetOperations() !=null && microwave.getMHCOvenSetOperations().equals("SetOnDisplay"))
            {
                mInstructionSentStatusTextView.setVisibility(View.VISIBLE);
                mStateTextView.setVisibility(View.GONE);
            }
            else
            {
                // A null operation status shows the cycle name, as "Off" does.
                if(microwave.getMHCOperationStatusState() == null || microwave.getMHCOperationStatusState().equalsIgnoreCase("Off")){
                    mStateTextView.setText(microwave.getMhcCycleDisplayName());
                }else {
                    mStateTextView.setText(microwave.getMHCOperationStatusState());
                }
                mStateTextView.setVisibility(View.VISIBLE);
                mInstructionSentStatusTextView.setVisibility(View.GONE);
                mStateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,48);
            }
            mHoursLabelTextView.setVisibility(View.GONE);
            mRemainingHoursTextView.setVisibility(View.GONE);
            mRemainingMinutesTextView.setVisibility(View.GONE);
            mMinutesLabelTextView.setVisibility(View.GONE);
            mRemainingSecondsTextView.setVisibility(View.GONE);
            mSecondsLabelTextView.setVisibility(View.GONE);
            mTemperatureContainer.setVisibility(View.GONE);
        }
        // Reached only by paths with no early return; those returns leave the state as the caller
        // found it.
        microwave.setState(Appliance.State.RUNNING);
    }

    /**
     * Hides the timer container and shows the state text; callers fill the state text themselves.
     */
    private void changeVisibityTempraturecontainer(){
        mTemperatureContainer.setVisibility(View.GONE);
        mStateTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Both running paths call this with true, which hides the state text behind the container.
     * With false, the container would show with every time text hidden and the state text visible.
     */
    private void showTemperatureContainer(boolean show) {
        if (show) {
            mTemperatureContainer.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);
        } else {
            mTemperatureContainer.setVisibility(View.VISIBLE);
            mRemainingHoursTextView.setVisibility(View.GONE);
            mRemainingMinutesTextView.setVisibility(View.GONE);
            mRemainingSecondsTextView.setVisibility(View.GONE);
            mHoursLabelTextView.setVisibility(View.GONE);
            mMinutesLabelTextView.setVisibility(View.GONE);
            mSecondsLabelTextView.setVisibility(View.GONE);
            mStateTextView.setVisibility(View.VISIBLE);
        }
    }
}
