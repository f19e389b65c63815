package com.ralrivia.android.smartgrid.controller.detail;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.feedback.RequestFeedbackDialog;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataConstants;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.TimeAppliance;
import com.ralrivia.android.smartgrid.view.NumberPicker;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.TimePeriodPicker;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.DelayStartListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OnlyYummlyListItem;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * This is the base screen for appliance details. It handles delay start pickers, feedback prompts,
 * the oven delay countdown and the Yummly row, and it listens for socket updates.
 */
public abstract class ApplianceDetailFragment
        extends WhirlpoolFragment
        implements TemperatureAndTimeInfoView.DelayListener,
                    TemperatureAndTimeInfoViewMicrowave.DelayListener,
                    YummlylistItem.DetailsOptionSelected, SocketListener {

    protected int mApplianceId;

    int feedbackValue;
    private NumberPicker delayCyclePicker;
    private NumberPicker delayTimeZonePicker;
    private TimePeriodPicker periodPicker;
    private DelayStartListItemView delayView;


    private boolean isDelayTimerHanler;

    private Handler mDelayHandler;
    @InjectView(R.id.fragment_appliance_detail_listview)
    protected ListView mListView;

    private Runnable mDelayrunnable;
    private int mDelayTimeRemaining;
    protected boolean isCancelDRApiResponseReceived;


    /**
     * This reuses convertView when given. Tapping the time opens the delay start picker only if
     * the tap-time checks below pass.
     */
    private View getDishwasherDelayStartView(int position, View convertView, ViewGroup parent) {
        DelayStartListItemView delayStartView = (DelayStartListItemView) convertView;
        if (delayStartView == null) {
            delayStartView = new DelayStartListItemView(getActivity());
        }
        Appliance dishwasher = (Appliance) getAppliance();
        if (dishwasher != null) {
            int timeSetDelayEndSeconds = dishwasher.getEntityAttributeInteger(
                    "Cavity", "TimeSetEndTime", 0);
            delayStartView.setupDelayTime((TimeAppliance) getAppliance());
            if ((dishwasher.isOnline())
                    && (dishwasher.isDishwasherRemoteControlEnabled())
                    && (timeSetDelayEndSeconds <= 0)
                    && (dishwasher.getDiswasherMachineState() != null)) {
                dishwasher.getDiswasherMachineState().equals("Running");
            }
            delayStartView.setViewEnabled(true);
        }
        // The info button is hidden, but its listener still opens the delay start description if
        // it is shown.
        delayStartView.getInfoButton().setVisibility(View.GONE);
        InstrumentationCallbacks.setOnClickListenerCalled (delayStartView.getInfoButton(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ToolsItemDetailsActivity.newIntent(
                        getActivity(), mApplianceId, getString(R.string.delay_start),
                        getString(R.string.delay_start_description)
                );
                startActivity(intent);
            }
        });

        delayStartView.setTimeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The appliance is read again at tap time, because its state may have changed
                // since the row was bound.
                Appliance dishwasher = (Appliance) getAppliance();
                int timeSetDelayEndSeconds = dishwasher.getEntityAttributeInteger(
                        "Cavity", "TimeSetEndTime", 0);
                // The picker opens only when the appliance is online, remote control is enabled,
                // no end time is set (an absent attribute counts as 0), and the state is known and
                // is neither Running nor Standby. The null check must come before the equals
                // calls.
                if ((dishwasher.isOnline())
                        && (dishwasher.isDishwasherRemoteControlEnabled())
                        && (timeSetDelayEndSeconds <= 0)
                        && (dishwasher.getDiswasherMachineState() != null)
                        && (!dishwasher.getDiswasherMachineState().equals("Running")) &&
                        (!dishwasher.getDiswasherMachineState().equals("Standby"))) {

                    showFIDDelayStartTimePicker();
                }
            }
        });

        return delayStartView;
    }

    /**
     * autoDismiss is off, so each button closes the dialog itself.
     */
    private void showFIDDelayStartTimePicker() {
        final MaterialDialog materialDialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.fid_delay_time_picker, false)
                .cancelable(true)
                .autoDismiss(false)
                .show();
        View customView = materialDialog.getCustomView();
        final TextView resetView = (TextView) customView.findViewById(R.id.cancel_dialog_button);

        TextView saveView = (TextView) customView.findViewById(R.id.save_dialog_button);

        resetView.setVisibility(View.VISIBLE);
        InstrumentationCallbacks.setOnClickListenerCalled (saveView, new View.OnClickListener() {

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {

                materialDialog.dismiss();

                // Save computes a delay only while the period picker is visible. When
                // pickerSelection is checked the pickers are hidden, and Save just closes the
                // dialog.
                if (periodPicker != null && periodPicker.getVisibility() == View.VISIBLE) {
                    // Both pickers are read as displayedValues[value], so each value range must
                    // match its label array.
                    String delayCycle = delayCyclePicker.getDisplayedValues()[delayCyclePicker.getValue()];
                    String ttimezone = delayTimeZonePicker.getDisplayedValues()[delayTimeZonePicker.getValue()];
                    SimpleDateFormat sdfforDate = new SimpleDateFormat("dd/MM/yyyy");
                    String date = "00:00";
                    int hours = Integer.parseInt(date.substring(0, 1)) + periodPicker.getSelectedMinutes() / 60;
                    int minutes = Integer.parseInt(date.substring(3, 4)) + periodPicker.getSelectedMinutes() % 60;

                    // The text built here has the form "dd/MM/yyyy h:m AM|PM" for today in the
                    // default zone, and it must parse with the "dd/MM/yyyy hh:mm aa" pattern
                    // below.
                    Calendar timeZoneCalander = Calendar.getInstance(TimeZone.getDefault());
                    Date currentDate = timeZoneCalander.getTime();
                    date = sdfforDate.format(currentDate);
                    date = date + " " + hours + ":" + minutes + " " + ttimezone;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                    Calendar calInputTime;
                    Date d2;
                    try {

                        calInputTime = Calendar.getInstance(TimeZone.getDefault());
                        calInputTime.setTime(sdf.parse(date));
                        Calendar currentTimeZoneCalander = Calendar.getInstance(TimeZone.getDefault());

                        if (delayCycle.equalsIgnoreCase("Start Time")) {
                            d2 = currentTimeZoneCalander.getTime();
                            long diff = calInputTime.getTime().getTime() - d2.getTime();
                            // This strips whole days from diff, keeping its sign, so only the
                            // time-of-day gap remains. For example, 11:30 AM chosen at 10:00 AM
                            // gives 5,400,000 ms, 0 whole days, so 1 h 30 min is 90 minutes. 9:00
                            // AM chosen at 10:00 AM stays negative and is rejected below.
                            long remainingTime = (diff - ((int) (diff / (24 * 60 * 60 * 1000))) * 24 * 60 * 60 * 1000);
                            int hoursRemaining = (int) (remainingTime / (60 * 60 * 1000));
                            int minutesRemaining = (int) (remainingTime - hoursRemaining * 60 * 60 * 1000) / (60 * 1000);
                            int totalMinutes = (hoursRemaining * 60) + minutesRemaining;
                            if (totalMinutes < 0) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.valid_start_time_message), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            updateDishwasherDelayStartTime(totalMinutes);
                        } else if (delayCycle.equalsIgnoreCase("Finish Cycle") || delayCycle.equalsIgnoreCase("End Time")) {

                            ((TimeAppliance) getAppliance()).getDisWasherTimeRemainingOnCycle();
                            ((TimeAppliance) getAppliance()).getDisWasherTimeRemainingOnCycle();
                            // End Time works back from the chosen finish: target minus the
                            // remaining cycle seconds (times 1000 for ms) minus now. For example,
                            // a 3:00 PM finish with 2 h of cycle left, set at 11:00 AM, gives 2 h,
                            // which is 120 minutes of delay.
                            long diff = ((calInputTime.getTime().getTime()
                                    - ((TimeAppliance) getAppliance()).getDisWasherTimeRemainingOnCycle() * 1000) - currentTimeZoneCalander.getTime().getTime());
                            long remainingTime = (diff - ((int) (diff / (24 * 60 * 60 * 1000))) * 24 * 60 * 60 * 1000);
                            int hoursRemaining = (int) (remainingTime / (60 * 60 * 1000));
                            int minutesRemaining = (int) (remainingTime - hoursRemaining * 60 * 60 * 1000) / (60 * 1000);
                            int totalMinutes = (hoursRemaining * 60) + minutesRemaining;

                            // The dialog was already dismissed at the top of onClick, so the toast
                            // shows after it has closed and nothing is sent.
                            if (diff < 0) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.valid_end_time_message), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            updateDishwasherDelayStartTime(totalMinutes);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }

            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled (resetView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });


        delayCyclePicker = (NumberPicker) customView.findViewById(R.id.dialog_delay_cycle);
        delayCyclePicker.setMinValue(0);
        delayCyclePicker.setMaxValue(1);
        // Save compares these labels with "Start Time" and "End Time" ignoring case, so the
        // displayed text has to match those words.
        delayCyclePicker.setDisplayedValues(new String[]{getString(R.string.start_time), "End Time"});


        delayTimeZonePicker = (NumberPicker) customView.findViewById(R.id.dialog_delay_time_zone);
        delayTimeZonePicker.setMinValue(0);
        delayTimeZonePicker.setMaxValue(1);
        delayTimeZonePicker.setDisplayedValues(new String[]{"AM", "PM"});

        final Switch pickerSelection = (Switch) customView.findViewById(R.id.picker_selection);

        periodPicker = (TimePeriodPicker) customView.findViewById(R.id.picker);
        periodPicker.setVisiblityGone();
        // Limits are 60 to 720 minutes, which is 1:00 to 12:00 on a 12-hour face. The AM/PM choice
        // comes from the separate picker.
        periodPicker.setMaxMinutes(720);
        periodPicker.setMinMinutes(60);
        periodPicker.setMinutesInterval(1);
        periodPicker.setCurrentMinutes(getAppliance().getDishwasherDelayStartSeconds().intValue() / 60);


        Calendar timeZoneCalander = Calendar.getInstance(TimeZone.getDefault());
        Date currentDate = timeZoneCalander.getTime();

        // Current time of day on a 12-hour clock, in minutes
        int timeValueForPicker = currentDate.getHours() > 12 ? currentDate.getHours() - 12 : currentDate.getHours();
        // For example, 14:05 becomes 2 * 60 + 5, which is 125 minutes.
        timeValueForPicker = (timeValueForPicker * 60 + currentDate.getMinutes());

        periodPicker.setCurrentMinutes(timeValueForPicker);

        // AM/PM starts on the current half of the day, so the initial selection reads as the
        // present time.
        if (timeZoneCalander.get(Calendar.AM_PM) == Calendar.PM) {
            delayTimeZonePicker.setValue(1);
        } else {
            delayTimeZonePicker.setValue(0);
        }


        final View trigger = customView.findViewById(R.id.trigger);

        final SwitchCompat controlSwitchCompat = (SwitchCompat) customView.findViewById(R.id.list_item_appliance_control_switch_switch);

        controlSwitchCompat.setChecked(getAppliance().getEntityAttributeBoolean("Internal", "WashWhileAwayOn", false));

        controlSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The local model is updated first so the row reflects the change right away. The
                // request then carries the same value to the store under the wash-while-away tag.
                if (getAppliance() != null) {
                    getAppliance().setEntityAttributeValue("Internal", "WashWhileAwayOn", isChecked);
                }
                ApplianceDataObject dataObject = new ApplianceDataObject();
                dataObject.setAttribute("Internal", "WashWhileAwayOn", isChecked);
                mMercuryStore.setApplianceEntity(mApplianceId, "Internal", dataObject,
                        Appliance.ApplianceRequestTag.SET_WASH_WHILE_AWAY
                );
            }
        });

        delayCyclePicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker numberPicker, int i, int i1) {

                Calendar timeZoneCalander = Calendar.getInstance(TimeZone.getDefault());
                Date currentDate = timeZoneCalander.getTime();
                int timeValueForPicker = currentDate.getHours() > 12 ? currentDate.getHours() - 12 : currentDate.getHours();
                timeValueForPicker = (timeValueForPicker * 60 + currentDate.getMinutes());

                String val = numberPicker.getDisplayedValues()[i];
                if (val.equalsIgnoreCase("Finish Cycle")) {
                    periodPicker.setCurrentMinutes(timeValueForPicker);
                    if (timeZoneCalander.get(Calendar.AM_PM) == Calendar.PM) {
                        delayTimeZonePicker.setValue(1);
                    } else {
                        delayTimeZonePicker.setValue(0);
                    }
                }
            }
        });

        // Checked swaps the time pickers and Cancel for the trigger view. Unchecked restores them.
        pickerSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    periodPicker.setVisibility(View.GONE);
                    delayCyclePicker.setVisibility(View.GONE);
                    delayTimeZonePicker.setVisibility(View.GONE);
                    trigger.setVisibility(View.VISIBLE);
                    resetView.setVisibility(View.GONE);
                } else {
                    periodPicker.setVisibility(View.VISIBLE);
                    delayCyclePicker.setVisibility(View.VISIBLE);
                    delayTimeZonePicker.setVisibility(View.VISIBLE);
                    trigger.setVisibility(View.GONE);
                    resetView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void showDelayStartTimePicker() {

        final TimePeriodPicker periodPicker = new TimePeriodPicker(getActivity());

        if (Appliance.MAXIMUM_DELAY_START_SECONDS <= 0.0 && ((Appliance) getAppliance()).isOven(((Appliance) getAppliance()).getDateModelKey()))
            ((Appliance) getAppliance()).getOvenTimerData();

        periodPicker.setMaxMinutes((int) Appliance.MAXIMUM_DELAY_START_SECONDS / 60);

        // The limit in effect is 720 minutes, which is 12 hours. It replaces the value set on the
        // line above.
        periodPicker.setMaxMinutes(720);

        periodPicker.setMinMinutes(0);
        // Ovens, microwaves and appliances without a valid stored delay start at 0. Others resume
        // from their stored delay minutes.
        periodPicker.setCurrentMinutes(
                getAppliance().getCategory().toString().trim().equalsIgnoreCase("OVEN") ||
                        getAppliance().getCategory().toString().trim().equalsIgnoreCase("MICROWAVE") ||
                        !getAppliance().isDelayStartMinutesValid() ? 0 :
                        getAppliance().getDelayStartMinutes().intValue());

        periodPicker.setMinutesInterval(1);

        // Janus dryer, combo, washer and Vmax washer models use the newer title string.
        String delayStartTitle = !((Appliance) getAppliance()).isJanusDryer(((Appliance) getAppliance()).getDateModelKey())
                && !((Appliance) getAppliance()).isJanusCombo(((Appliance) getAppliance()).getDateModelKey())
                && !((Appliance) getAppliance()).isJanusWasher(((Appliance) getAppliance()).getDateModelKey())
                && !((Appliance) getAppliance()).isJanusVmaxWasher(((Appliance) getAppliance()).getDateModelKey()) ?
                getResources().getString(R.string.delay_start_title) :
                getResources().getString(R.string.set_delay_start_title_new);

        new WHPMaterialDialogBuilder(getActivity())
                .title(delayStartTitle)
                .customView(periodPicker, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.done)
                .neutralText(R.string.reset)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Ovens pass the minutes on to mode selection. Other appliances send the
                        // delay at once.
                        if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                            showSelectedMode(periodPicker.getSelectedMinutes());
                        } else {
                            updateDelayStartTime(periodPicker.getSelectedMinutes());
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        // Reset clears the picker and leaves the dialog open, since autoDismiss is
                        // off.
                        periodPicker.clear();
                    }
                }).show();
    }

    private void showControlLockView() {
        Intent intent = ControlLockActivity.newIntent(getActivity(), mApplianceId, ControlLockFragment.ApplianceModeType.MODE_TYPE_CONTROL_LOCK);
        startActivity(intent);
    }

    private void showSabbathModeView() {
        Intent intent = ControlLockActivity.newIntent(getActivity(), mApplianceId, ControlLockFragment.ApplianceModeType.MODE_TYPE_SABBATH);
        startActivity(intent);
    }

    private void showKitchenTimePicker() {

        Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.kitchen_timer), getString(R.string.kitchen_timer));
        startActivity(intent);
        AnalyticsHelper.logEvent("ApplianceDetailPage", "Appliance", "button_pressed", "KitchenTimer");

    }

    /**
     * The position indexes the key set of a HashMap, whose iteration order is not defined, so the
     * same position may map to different entries as the map changes. A null or empty map returns
     * "", and a position past the last key throws.
     */
    private String getSelectedCycle(HashMap<String, String> cycleList, int positionId) {

        if ((cycleList == null) || (cycleList.isEmpty())) {
            return "";
        }

        return cycleList.get(cycleList.keySet().toArray()[positionId]);
    }

    protected void updateAppliance() {

        // The adapter is rebuilt only when the reload produced an appliance.
        loadAppliance();
        if (getAppliance() != null)
            setupAdapter();

        // Both progress dialogs close once the cancel response has arrived.
        if(isCancelDRApiResponseReceived) {
            dismissProgressDialogDR();
            dismissProgressDialog();
        }

        if (this.getAppliance().isFeedbackEnabledInDeviceShadow() &&
                this.getAppliance().isFeedbackSetRequestInDeviceShadow()) {
            final SharedPreferences.Editor editor = getWhirlpoolActivity().getSharedPreferences("FEEDBACK_SHARED_PREF", Context.MODE_PRIVATE).edit();
            // Starting an oven operation, or a count of zero or less, records feedback as given in
            // preferences. It also resets the count to 0, which lets the dialog be shown just
            // below.
            if (this.getAppliance().getOvenSetOperationsFromDDM().equalsIgnoreCase("Start") || ApplianceDataConstants.feedbackCount <= 0) {
                editor.putInt("FEEDBACK_GIVEN", 1);
                editor.apply();
                feedbackValue=1;
                ApplianceDataConstants.feedbackCount=0;
            }

            if (ApplianceDataConstants.feedbackCount == 0)
                showFeedbackDialog();
             else
                hideFeedBackDialog();

        } else {
            hideFeedBackDialog();
        }

    }
    /**
     * This dismisses every RequestFeedbackDialog attached to the activity, not only the tagged
     * one.
     */
    private void hideFeedBackDialog() {
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof RequestFeedbackDialog) {
                    ((RequestFeedbackDialog)fragment).dismiss();
                }
            }
        }

    }

    private void showFeedbackDialog() {
        // The count acts as a shown flag. Setting it to 1 makes later updates hide the dialog
        // instead of reopening it, even when an existing dialog means no new one is shown.
        ApplianceDataConstants.feedbackCount = 1;
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("feedback_request");
        ft.addToBackStack(null);
        final RequestFeedbackDialog feedbackRequestDialog = new RequestFeedbackDialog.Builder().create();
        final Bundle bundle = new Bundle();
        bundle.putString("feedback-said-key", getAppliance().getSaid());
        feedbackRequestDialog.setArguments(bundle);

        // The tag lookup keeps a second feedback dialog from stacking on one that is already
        // showing.
        if (prev == null) {
            feedbackRequestDialog.show(ft, "feedback_request");
        }
    }

    protected void updateDelayTimer() {
        String currentState = this.getAppliance().getOvenCycleState();
        int delayStartMinutes = this.getAppliance().getOvenDelayStartMinutes();

        // Leaving the Delaying state, or having no delay minutes left, stops the countdown.
        // Nulling the handler also makes any runnable already posted return without acting.
        if (currentState == null || "Delaying".equals(currentState) == false || delayStartMinutes <= 0) {

            if (mDelayHandler != null) {

                mDelayHandler.removeCallbacks(mDelayrunnable);
                mDelayHandler = null;
                delayView.setDelayTimerTextview(0);
            }

            isDelayTimerHanler = false;

            return;
        }


        if (mDelayTimeRemaining <= 0) {
            mDelayTimeRemaining = this.getAppliance().getOvenDelayStartMinutes();
        }

        // This guard stops a second tick chain from starting while one is running. Each chain
        // posts its own runnable.
        if (isDelayTimerHanler)
            return;

        if (getAppliance() != null) {
            mDelayTimeRemaining = this.getAppliance().getOvenDelayStartMinutes();
        }

        if (mDelayTimeRemaining > 0) {

            isDelayTimerHanler = true;
            setDelayTimetimerSecondsToView();

        }

    }

    /**
     * Each tick builds a new handler and runnable and posts it 1000 ms later. The chain ends once
     * the remaining count reaches 0, delayView is absent, or updateDelayTimer has nulled the
     * handler.
     */
    protected void setDelayTimetimerSecondsToView() {
        mDelayHandler = new Handler();
        mDelayrunnable = new Runnable() {
            @Override
            public void run() {

                if (mDelayHandler == null) return;

                mDelayTimeRemaining = mDelayTimeRemaining - 1;
                if (delayView != null && mDelayTimeRemaining > 0) {
                    delayView.setDelayTimerTextview(mDelayTimeRemaining);
                    setDelayTimetimerSecondsToView();
                }
            }
        };
        mDelayHandler.postDelayed(mDelayrunnable, 1000);

    }


    protected void updateUI() {
        if (mListView.getAdapter() != null) {
            ((ArrayAdapter) mListView.getAdapter()).notifyDataSetChanged();
        }
    }

    private boolean needsOdometer() {
        return getAppliance() instanceof TimeAppliance;
    }

    @Override
    public void cancelDelay() {
        showProgressDialog(R.string.loading);
        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
        // The cancel is written to the upper oven cavity's operations attribute and tagged so its
        // response can be told apart.
        applianceDataObject.setAttribute("OvenUpperCavity", "OpSetOperations", "Cancel");
        mMercuryStore.setApplianceDataObject(mApplianceId, applianceDataObject, Appliance.ApplianceRequestTag.CANCEL_DELAY_START);
    }


    private View getYummlyRecipesView(View convertView, ViewGroup parent) {

        OnlyYummlyListItem itemView =
                (OnlyYummlyListItem) convertView;
        if (convertView == null) {
            itemView = new OnlyYummlyListItem(getActivity());
        }

        // The Yummly row is disabled and dimmed to half opacity while the appliance is running or
        // its controls are locked.
        if (checkApplianceRunning() || getAppliance().getControlLockStatusBoolean()) {
            itemView.setEnabled(false);
            itemView.setAlpha(0.5F);
        } else {
            itemView.setEnabled(true);
            itemView.setAlpha(1.0F);
        }
        InstrumentationCallbacks.setOnClickListenerCalled (itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yummlyOptionSelected();
            }
        });

        return itemView;
    }
}
