/*
 * Screen for setting and controlling an appliance's kitchen timer. onCreate resolves the appliance
 * from the id passed through newInstance. onCreateView injects the picker and buttons and preloads
 * the picker with the remaining time, and the three buttons then start, stop or reset the timer.
 * Start and stop send appliance commands through mMercuryStore behind a progress dialog. The
 * onEvent handlers close that dialog and, on success or on an update for this appliance, navigate
 * up.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartwp.R;

import java.util.Calendar;

import org.joda.time.Period;

public class KitchenTimerFragment extends WhirlpoolFragment implements DialogInterface.OnClickListener,
        TimePicker.OnTimeChangedListener {

    public static final String APPLIANCE = "Appliance";
    public static final String KITCHEN_TIMER = "KitchenTimer";
    public static final String KITCHEN_TIMER_START = "KitchenTimer_Start";
    public static final String KITCHEN_TIMER_RESET = "KitchenTimer_Reset";
    public static final String KITCHEN_TIMER_STOP = "KitchenTimer_Stop";
    public static final String KITCHEN_TIMER_VIEW = "Kitchen Timer View";
    public static final String BUTTON_PRESSED = "button_pressed";
    /**
     * Value sent as KitchenTimer01_SetOperations to start the timer; stopKitchenTimer sends "1"
     * under the same key.
     */
    private static final String TIMER_START = "2";

    private static final String HOUR = "hour";
    private static final String MINUTE = "minute";
    private static final String SECONDS = "seconds";
    private static final String IS_24_HOUR = "is24hour";
    /**
     * Seconds per minute and minutes per hour, used to turn the picked time into a total number of
     * seconds.
     */
    private static final int C_60 = 60;

    @InjectView(R.id.reset_timer)
    protected Button mResetTimer;

    @InjectView(R.id.turnofftimer)
    protected Button mTurnOffTimer;

    @InjectView(R.id.start_timer)
    protected Button mStart;

    @InjectView(R.id.timePicker)
    protected TimePicker mTimePicker;

    private int mInitialHourOfDay;
    private int mInitialMinute;
    private int mInitialSeconds;
    private int mHours = 0;
    private int mMinutes = 0;
    private int mSeconds = 0;
    private int mTotalSeconds = 0;

    private Calendar mCalendar;
    private OnTimeSetListener mCallback;

    protected Appliance mAppliance;

    private static final String ARG_APPLIANCE = "KitchenTimerFragment.Appliance";

    /**
     * Only the appliance id goes into the arguments, and onCreate looks the appliance up again
     * from the store, so the fragment can be rebuilt from its Bundle.
     */
    public static KitchenTimerFragment newInstance(final int applianceId) {
        final KitchenTimerFragment fragment = new KitchenTimerFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_APPLIANCE, applianceId);
        fragment.setArguments(arguments);
        return fragment;
    }

    int applianceId;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCalendar = Calendar.getInstance();

        Bundle args = getArguments();
        // getInt returns 0 when the key is absent, so a fragment not built by newInstance looks up
        // appliance 0.
        applianceId = args.getInt(ARG_APPLIANCE);
        mAppliance = mMercuryStore.getApplianceById(applianceId);
        // A missing appliance leaves mAppliance null, and the view setup and all three button
        // handlers check for this before using it.
        if (null != mAppliance) {

            Appliance appliance = mAppliance;
            if (appliance.isCTOOven(appliance.getDateModelKey())) {
                appliance.getCTOOvenTimerData();
            } else {
                appliance.getOvenTimerData();
            }
        }
        try {
            // The initial time fields are still 0 here, so this sets the calendar's hour, minute
            // and second to zero; any exception is ignored.
            updateTitle(mInitialHourOfDay, mInitialMinute, mInitialSeconds);
        }  catch (Exception ex) {
         ex.getMessage();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean registerForEvents(){
        return true;
    }

    @Override
    public boolean usesInjection(){
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.kitchen_timer_picker, container, false);
        ButterKnife.inject(this, view);

        InstrumentationCallbacks.setOnClickListenerCalled(mTurnOffTimer, v -> stopKitchenTimer());

        InstrumentationCallbacks.setOnClickListenerCalled(mResetTimer, v -> resetTimer());

        InstrumentationCallbacks.setOnClickListenerCalled(mStart, v -> startKitchenTimer());

        try {
            // When no maximum is configured, the picker starts from the preset duration.
            // Multiplying by 1000.0 and casting to long gives whole milliseconds, so 90.0 seconds
            // becomes 90000 ms, shown as 0:01:30.
            if (Appliance.MAXIMUM_KITCHEN_TIMER_SECONDS <= 0) {
                long millis = (long)(Appliance.SET_KITCHEN_TIMER_SECONDS * 1000.0);
                Period p = new Period(millis);
                updateTime(p.getHours(), p.getMinutes(), p.getSeconds());
            }

            if ( null != mTimePicker) {
                mTimePicker.setOnTimeChangedListener(this);
                mTimePicker.disableTimerControls();
            }

            if ( null != mAppliance) {
            String remaining = mAppliance.getKitchenTimerStatus();

                // An idle timer has nothing to stop, so the turn-off button is hidden; the check
                // below shows it again while time remains.
                if ( null != remaining && remaining.contains("Idle")) {
                    mTurnOffTimer.setVisibility(View.GONE);
                }

                if (mAppliance.getKitchenTimeRemaining().intValue() > 0){
                    int time = mAppliance.getKitchenTimerMinutes();
                    // The value times 1000 is the millisecond duration Period expects.
                    // Period(long) fills only hours, minutes and seconds, so 3725 gives 1:02:05
                    // and 90000 gives 25:00:00, with no carry into days.
                    Period p = new Period(time * 1000);
                    updateTime(p.getHours(), p.getMinutes(), p.getSeconds());
                    mTurnOffTimer.setVisibility(View.VISIBLE);
                }
            }

            AnalyticsHelper.trackScreen(getActivity(), KITCHEN_TIMER_VIEW);

        } catch(Exception ex) {
            Log.e(KITCHEN_TIMER, "Kitchen timer view setup failed", ex);
        }

        return view;

    }

    @SuppressWarnings("boxing")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no registered callback, the dialog click does nothing; focus is cleared before the
        // picker's values are read.
        if (mCallback != null) {
            mTimePicker.clearFocus();
            mCallback.onTimeSet(mTimePicker, mTimePicker.getCurrentHour(),
                    mTimePicker.getCurrentMinute(), mTimePicker.getCurrentSecond());
        }
    }

    @SuppressWarnings("boxing")
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute, int seconds) {
        // Keeps mCalendar's time-of-day fields in step with each change on the picker.
        updateTitle(hourOfDay, minute, seconds);
    }

    public void updateTime(int hourOfDay, int minutOfHour, int secOfMinute) {

        mTimePicker.setHHMMSS(hourOfDay, minutOfHour, secOfMinute);

        mTimePicker.setCurrentHour(hourOfDay);
        mTimePicker.setCurrentMinute(minutOfHour);
        mTimePicker.setCurrentSecond(secOfMinute);
    }

    @SuppressWarnings("boxing")
    private void updateTitle(int hour, int minute, int seconds) {
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, minute);
        mCalendar.set(Calendar.SECOND, seconds);
    }

    @SuppressWarnings("boxing")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the picker's hour, minute, second and 24-hour flag under the keys declared above,
        // then lets the base class save its own state.
        outState.putInt(HOUR, mTimePicker.getCurrentHour());
        outState.putInt(MINUTE, mTimePicker.getCurrentMinute());
        outState.putInt(SECONDS, mTimePicker.getCurrentSecond());
        outState.putBoolean(IS_24_HOUR, mTimePicker.is24HourView());
        super.onSaveInstanceState(outState);
    }

    private void resetTimer() {
        if ( null != mAppliance) {
            // Reset restores the picker to the appliance's current remaining time, or to 0:00:00
            // when nothing is running or no remaining time is reported. No command is sent.
            Integer remaining = mAppliance.getKitchenTimeRemaining();
            if (remaining != null && remaining.intValue() > 0) {
                int time = mAppliance.getKitchenTimerMinutes();
                Period p = new Period(time * 1000);
                updateTime(p.getHours(), p.getMinutes(), p.getSeconds());
            } else {
                updateTime(0,0,0);
            }

            AnalyticsHelper.logEvent(KITCHEN_TIMER, APPLIANCE, BUTTON_PRESSED, KITCHEN_TIMER_RESET);
        }
    }

    private void stopKitchenTimer() {
        if ( null != mAppliance) {
            showProgressDialog(R.string.loading);
            // Stop sends only the operations attribute with no duration, and the request is built
            // by the appliance's own helper.
            ApplianceCommandRequest req = mAppliance.setCommandRequest("KitchenTimer01_SetOperations", "1");
            mMercuryStore.sendCommand(mAppliance.getSaid(), req, Appliance.ApplianceRequestTag.START_KITCHEN_TIMER);
        }

        // The turn-off button is hidden and the stop event logged even when there is no appliance
        // and no command was sent.
        mTurnOffTimer.setVisibility(View.GONE);

        AnalyticsHelper.logEvent(KITCHEN_TIMER, APPLIANCE, BUTTON_PRESSED, KITCHEN_TIMER_STOP);
    }

    public void onEvent(ApplianceUpdatedMessage message) {
        // Updates for other appliances are ignored, while a matching update ends the wait and
        // leaves the screen.
        if (applianceId == message.getApplianceId()) {
            dismissProgressDialog();
            ((WhirlpoolActivity) getActivity()).navigateUp();
        }
    }
    public void onEvent(SendCommandSuccessMessage message) {
        // Any command success, with no appliance check, closes the dialog and navigates up.
        dismissProgressDialog();
        ((WhirlpoolActivity) getActivity()).navigateUp();
    }
    public void onEvent(FailureMessage message) {
        // On failure the dialog closes, but the screen stays open with the picker unchanged.
        dismissProgressDialog();
    }

    private void startKitchenTimer(){

        if (null == mAppliance) {
            return;
        }

        showProgressDialog(R.string.loading);

        // If the picker was not injected, the previous mHours, mMinutes and mSeconds are sent,
        // which are 0 the first time.
        if ( null != mTimePicker) {
            mHours = mTimePicker.getCurrentHour();
            mMinutes = mTimePicker.getCurrentMinute();
            mSeconds = mTimePicker.getCurrentSecond();
        }
        // For example, 1:02:05 gives 1*3600 + 2*60 + 5 = 3725 seconds.
        mTotalSeconds = (mHours * C_60 * C_60) + (mMinutes * C_60) + (mSeconds);

        ApplianceCommandRequest req = new ApplianceCommandRequest();
        // The header names the appliance and a setAttributes command, and the body carries the
        // duration in seconds and the start operation.
        req.setHeaderAttribute("said", mAppliance.getSaid());
        req.setHeaderAttribute("command", "setAttributes");
        req.setBodyAttribute("KitchenTimer01_SetTimeSet", mTotalSeconds);
        req.setBodyAttribute("KitchenTimer01_SetOperations", TIMER_START);

        mMercuryStore.sendCommand(mAppliance.getSaid(), req, Appliance.ApplianceRequestTag.START_KITCHEN_TIMER);
        AnalyticsHelper.logEvent(KITCHEN_TIMER, APPLIANCE, BUTTON_PRESSED, KITCHEN_TIMER_START);
        // The turn-off button is shown right after sending, before any success or failure event
        // arrives.
        mTurnOffTimer.setVisibility(View.VISIBLE);
    }

    /**
     * The callback interface used to indicate the time has been adjusted.
     */
    public interface OnTimeSetListener {
        /**
         * Receives the picker and its hour, minute and second when the dialog's button is clicked.
         */
        void onTimeSet(TimePicker view, int hourOfDay, int minute, int seconds);
    }

}
