/*
 * Builds one oven cavity command from user choices. onCreateView loads the cavity's modes, sorts
 * them, selects the first and wires each row to a picker dialog. Each dialog's listener classes
 * call the static handlers at the bottom, which write mode, cook time, temperature, delay or end
 * event into the fragment's fields and refresh the labels. Wheel positions are held in the pending
 * fields until Set is pressed, so Cancel leaves the fields untouched. Sending turns the fields
 * into one setAttributes request and closes the activity; saving posts them as an OvenCycle under
 * a user-given name.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import androidx.appcompat.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycle;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityCycles;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.CookTimeCompleteActionAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.NumberPickerView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * First tab of SelectModesActivity for an oven cavity: the user picks a cooking mode, its cook
 * time, temperature, delay start and end event, then sends it to the oven (start now or set on the
 * oven's display) or saves it as a favorite. The modes and their limits come from the cavity's
 * capability data (Appliance.parseCapabililtyData).
 */
public class CookingModeFragment extends WhirlpoolFragment {

    /**
     * Argument keys written by createArguments and read back in onCreate.
     */
    public static final String ARG_APPLIANCE = "CookingModeFragment.Appliance";
    public static final String ARG_DELAY_TIME = "CookingModeFragment.Delaytime";
    public static final String ARG_SELECTED_CAVITY = "CookingModeFragment.SelectedCavity";

    /** OpSetOperations values: 2 starts the cycle, 3 only sets it on the oven's display. */
    protected static final int OPERATION_START = 2;
    protected static final int OPERATION_SET_ON_DISPLAY = 3;
    /**
     * Conversion factors used for every cook time and delay, which are all stored in seconds.
     */
    protected static final int SECONDS_PER_MINUTE = 60;
    protected static final int SECONDS_PER_HOUR = 3600;
    /** Longest delay start offered, in hours. */
    protected static final int MAX_DELAY_HOURS = 12;

    /**
     * Row views and labels of the layout. updateLabels and updateSendButton return early while
     * cookingModeSelectedLabel or sendButton is still null.
     */
    View cookingModeSelectedView;
    View cookingTimeSelectedView;
    View cookingTemperatureSelectedView;
    View delayStartSelectedView;
    View endEventSelectedView;
    TextView cookingModeSelectedLabel;
    TextView cookingTimeSelectedLabel;
    TextView cookingTemperatureSelectedLabel;
    TextView delayStartSelectedLabel;
    TextView endEventSelectedLabel;
    Button saveAsFavoriteButton;
    Button sendButton;
    LinearLayout cookingTypeLayout;
    TextView sendButtonDetailMessage;

    /**
     * Cavity code read from arguments and mapped by getSelectedCavityFromValue; it decides the
     * attribute prefix in getCavityKey.
     */
    protected int mApplianceId;
    protected int mDelayTime;
    protected OvenDetailFragment.SelectedOvenCavity mSelectedCavity;
    /**
     * Sorted modes for the cavity, filled by loadCycles; mSelectedModeIndex indexes into it.
     */
    protected List<OvenUpperCavityCycles> mCycles = new ArrayList<>();
    /**
     * -1 means no mode chosen, so getSelectedCycle returns null and send and save do nothing.
     */
    protected int mSelectedModeIndex = -1;
    /**
     * Position of the mode wheel while its dialog is open; copied into the selection only by
     * onModeSetClick.
     */
    private int mPendingModeIndex;
    /** Cook time in seconds; 0 means untimed. */
    protected int mCookTime;
    /** Target temperature in the oven's system units; 0 means none chosen. */
    protected int mTargetTemp;
    /** Delay before the cycle starts, in seconds. */
    protected int mDelayStartSeconds;
    /**
     * Hour wheel value of the delay dialog, combined with the minute wheel when Set is pressed.
     */
    private int mPendingDelayHours;
    /**
     * Defaults to turn off; it is sent and saved only when mCookTime is above zero.
     */
    protected String mEndEvent = CookTimeCompleteActionAppliance.CookTimeCompleteActionType.TURN_OFF.getName();

    public static CookingModeFragment newInstance(int applianceId, int delayTime, int selectedCavity) {
        CookingModeFragment fragment = new CookingModeFragment();
        fragment.setArguments(createArguments(applianceId, delayTime, selectedCavity));
        return fragment;
    }

    /**
     * Shared by this class and CookingCtoModeFragment so both fragments read the same argument
     * keys.
     */
    protected static Bundle createArguments(int applianceId, int delayTime, int selectedCavity) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putInt(ARG_DELAY_TIME, delayTime);
        args.putInt(ARG_SELECTED_CAVITY, selectedCavity);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is assumed non-null, so the fragment must be created through newInstance.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        mDelayTime = getArguments().getInt(ARG_DELAY_TIME);
        mSelectedCavity = OvenDetailFragment.SelectedOvenCavity.getSelectedCavityFromValue(
                getArguments().getInt(ARG_SELECTED_CAVITY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.inject runs before loadCycles and selectMode because selectMode ends in
        // updateLabels, which needs the bound views.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.inject(this, view);
        loadCycles();
        // With no modes nothing is selected; the later updateLabels then shows the select-mode
        // text and hides the time and temperature rows.
        if (!mCycles.isEmpty()) {
            selectMode(0);
        }
        // Each row opens its own picker; the pickers only change fields, and send and save read
        // them.
        InstrumentationCallbacks.setOnClickListenerCalled(cookingModeSelectedView, v -> showModePicker());
        InstrumentationCallbacks.setOnClickListenerCalled(cookingTimeSelectedView, v -> showCookTimePicker());
        InstrumentationCallbacks.setOnClickListenerCalled(cookingTemperatureSelectedView, v -> showTemperaturePicker());
        InstrumentationCallbacks.setOnClickListenerCalled(delayStartSelectedView, v -> showDelayStartPicker());
        InstrumentationCallbacks.setOnClickListenerCalled(endEventSelectedView, v -> showEndEventPicker());
        InstrumentationCallbacks.setOnClickListenerCalled(sendButton, v -> showSendDialog());
        InstrumentationCallbacks.setOnClickListenerCalled(saveAsFavoriteButton, v -> showSaveAsFavoriteDialog());
        updateLabels();
        return view;
    }

    /**
     * Layout hook; a subclass can swap the layout as long as it has the same view ids.
     */
    protected int getLayoutResId() {
        return R.layout.fragment_cooking_mode;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Online and remote-control state is read again each time the screen returns to the front.
        updateSendButton();
    }

    @Override
    protected boolean usesInjection() {
        return true;
    }

    @Override
    protected boolean registerForEvents() {
        return false;
    }

    protected Appliance getAppliance() {
        // Looked up on every call, so a removed appliance yields null, and callers check for it.
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /** "OvenUpperCavity" for the top cavity, "OvenLowerCavity" otherwise. */
    protected String getCavityKey() {
        return mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP
                ? "OvenUpperCavity" : "OvenLowerCavity";
    }

    protected void loadCycles() {
        // Cleared first so a repeated load does not duplicate modes. A null appliance or a parse
        // failure leaves the list empty.
        mCycles.clear();
        Appliance appliance = getAppliance();
        if (appliance == null) {
            return;
        }
        try {
            List<OvenUpperCavityCycles> cycles = appliance.parseCapabililtyData(getActivity(), getCavityKey());
            if (cycles != null) {
                mCycles.addAll(cycles);
                // Order comes from OvenUpperCavityCycles' own compareTo; index 0 after sorting is
                // the mode selected on open.
                Collections.sort(mCycles);
            }
        } catch (Exception e) {
            Log.e("CookingModeFragment", "Could not parse cavity capability data", e);
        }
    }

    protected OvenUpperCavityCycles getSelectedCycle() {
        // Guards -1 and stale indexes; for example, index 3 with only two modes loaded returns
        // null.
        if (mSelectedModeIndex < 0 || mSelectedModeIndex >= mCycles.size()) {
            return null;
        }
        return mCycles.get(mSelectedModeIndex);
    }

    /** The DDM attribute a mode belongs to, as the favorite screens work it out. */
    protected String getModeAttribute(String cycleName) {
        // Matched by substring, with EasyConvectFood tested first; a null or unmatched name falls
        // back to the common-mode attribute.
        if (cycleName != null) {
            if (cycleName.contains("EasyConvectFood")) {
                return "CycleSetEasyConvectFood";
            } else if (cycleName.contains("FrozenBakeFood")) {
                return "CycleSetFrozenBakeFood";
            }
        }
        return "CycleSetCommonMode";
    }

    protected String getModeDisplayName(OvenUpperCavityCycles cycle) {
        // A null cycle shows the select-mode prompt instead of a mode name.
        if (cycle == null) {
            return getString(R.string.select_mode);
        }
        // A non-empty CMS name wins; otherwise a label key is built from the cavity, attribute and
        // cycle name.
        if (!TextUtils.isEmpty(cycle.getCycleCMSName())) {
            return cycle.getCycleCMSName();
        }
        Appliance appliance = getAppliance();
        // For example, cavity OvenUpperCavity and cycle Bake give
        // OvenUpperCavity_CycleSetCommonMode.EnumValues.Bake.Label, looked up with the appliance's
        // date model key and the raw cycle name.
        String key = getCavityKey() + "_" + getModeAttribute(cycle.getCycleName()) + ".EnumValues."
                + cycle.getCycleName() + ".Label";
        return WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getActivity(),
                appliance != null ? appliance.getDateModelKey() : null, key, cycle.getCycleName()));
    }

    /** A new mode takes its default temperature and its shortest cook time. */
    protected void selectMode(int index) {
        // Only temperature and cook time are reset for the new mode; the delay and end event keep
        // their earlier values.
        mSelectedModeIndex = index;
        OvenUpperCavityCycles cycle = getSelectedCycle();
        if (cycle != null) {
            mTargetTemp = cycle.getConfigCavity_SetTempDefault();
            mCookTime = cycle.getConfigTime_SetCookTimeMin();
        }
        updateLabels();
    }

    protected TemperatureAppliance.TemperatureUnit getTemperatureUnit() {
        Appliance appliance = getAppliance();
        String units = appliance != null ? appliance.getOvenDisplaySetTempUnits() : null;
        // Only DegreesF, in any letter case, selects Fahrenheit; null or any other value gives
        // Celsius.
        if (units != null && units.equalsIgnoreCase("DegreesF")) {
            return TemperatureAppliance.TemperatureUnit.FAHRENHEIT;
        }
        return TemperatureAppliance.TemperatureUnit.CELSIUS;
    }

    protected String formatTemperature(int systemTemp) {
        // Converted to the display unit and passed through getRoundOfFifth, the same treatment the
        // temperature picker gives its limits, so label and list agree.
        int display = WCloudUtils.getRoundOfFifth(
                TemperatureAppliance.getDisplayTempFromSystemTemp(getTemperatureUnit(), systemTemp));
        return getString(R.string.degrees_format, display);
    }

    protected static String formatDuration(int seconds) {
        // For example, 5400 seconds gives 1 hour and 30 minutes, shown as 01:30; leftover seconds
        // are dropped.
        int hours = seconds / SECONDS_PER_HOUR;
        int minutes = (seconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
        return String.format("%02d:%02d", hours, minutes);
    }

    protected void updateLabels() {
        if (cookingModeSelectedLabel == null) {
            return;
        }
        OvenUpperCavityCycles cycle = getSelectedCycle();
        cookingModeSelectedLabel.setText(getModeDisplayName(cycle));
        // A mode with a zero maximum has no temperature or cook time, so its row is hidden.
        boolean hasTemp = cycle != null && cycle.getConfigCavity_SetTempMax() > 0;
        boolean hasTime = cycle != null && cycle.getConfigTime_SetCookTimeMax() > 0;
        cookingTemperatureSelectedView.setVisibility(hasTemp ? View.VISIBLE : View.GONE);
        cookingTimeSelectedView.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        // The end event applies only when the cycle has a cook time.
        endEventSelectedView.setVisibility(hasTime && mCookTime > 0 ? View.VISIBLE : View.GONE);
        // The temperature label is set even when its row is hidden; with mTargetTemp 0 it shows
        // the converted zero.
        cookingTemperatureSelectedLabel.setText(formatTemperature(mTargetTemp));
        cookingTimeSelectedLabel.setText(mCookTime > 0 ? formatDuration(mCookTime) : getString(R.string.none));
        delayStartSelectedLabel.setText(mDelayStartSeconds > 0 ? formatDuration(mDelayStartSeconds) : getString(R.string.none));
        endEventSelectedLabel.setText(CookTimeCompleteActionAppliance.CookTimeCompleteActionType
                .getDisplayName(mEndEvent, getAppliance(), getActivity()));
        // Mode changes can make the send button usable or not, so it is re-evaluated here too.
        updateSendButton();
    }

    /** Remote start needs the oven online with remote control enabled. */
    protected void updateSendButton() {
        if (sendButton == null) {
            return;
        }
        Appliance appliance = getAppliance();
        // All four conditions must hold; otherwise the button is disabled and the explanation
        // below it is shown.
        boolean canSend = appliance != null && appliance.isOnline()
                && appliance.isMHCOvenRemoteControlEnabled() && getSelectedCycle() != null;
        sendButton.setEnabled(canSend);
        sendButtonDetailMessage.setVisibility(canSend ? View.GONE : View.VISIBLE);
        if (!canSend) {
            sendButtonDetailMessage.setText(R.string.remote_control_desc_oven);
        }
    }

    // ----- mode -----

    protected void showModePicker() {
        // The guard keeps names.length - 1 from becoming -1 as the wheel maximum.
        if (mCycles.isEmpty()) {
            return;
        }
        String[] names = new String[mCycles.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getModeDisplayName(mCycles.get(i));
        }
        MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cooking_mode)
                .customView(R.layout.dialog_cooking_mode_picker, false)
                .cancelable(true)
                .build();
        NumberPickerView picker = (NumberPickerView) dialog.findViewById(R.id.dialog_cooking_mode_picker);
        picker.setDisplayedValues(names);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        // With no selection yet (-1), the wheel starts at the first mode.
        mPendingModeIndex = Math.max(mSelectedModeIndex, 0);
        picker.setValue(mPendingModeIndex);
        // The listener only records the pending index; Set commits it and Cancel discards it.
        picker.setOnValueChangedListener(new CookingModeFragmentModeValueChangeListener(this));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_set_button),
                new CookingModeFragmentModeSetClickListener(this, dialog));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_cancel_button),
                new CookingModeFragmentCancelClickListener(dialog));
        dialog.show();
    }

    // ----- cook time -----

    protected void showCookTimePicker() {
        OvenUpperCavityCycles cycle = getSelectedCycle();
        if (cycle == null) {
            return;
        }
        // Whole hours only; for example, a 9000-second maximum gives hours 0 to 2, and
        // getMaxMinutes trims the last hour.
        int maxHours = Math.max(cycle.getConfigTime_SetCookTimeMax() / SECONDS_PER_HOUR, 0);
        MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cooking_time)
                .customView(R.layout.dialog_cook_time_picker, false)
                .cancelable(true)
                .build();
        NumberPickerView hourPicker = (NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_hour_picker);
        NumberPickerView minutePicker = (NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_minute_picker);
        hourPicker.setDisplayedValues(getNumberArray(0, maxHours));
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(maxHours);
        // The stored cook time is clamped into the wheels, so a value above the new mode's maximum
        // is cut down.
        hourPicker.setValue(Math.min(mCookTime / SECONDS_PER_HOUR, maxHours));
        minutePicker.setDisplayedValues(getNumberArray(0, 59));
        minutePicker.setMinValue(0);
        // The minute maximum depends on the hour already set, so the hour wheel must be filled
        // first.
        minutePicker.setMaxValue(getMaxMinutes(hourPicker.getValue()));
        minutePicker.setValue(Math.min((mCookTime % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE, minutePicker.getMaxValue()));
        // The two listeners keep the minute wheel within getMaxMinutes whenever either wheel
        // moves.
        hourPicker.setOnValueChangedListener(new CookingModeFragmentCookTimeHourValueChangeListener(this, hourPicker, minutePicker));
        minutePicker.setOnValueChangedListener(new CookingModeFragmentCookTimeMinuteValueChangeListener(this, hourPicker));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_set_button),
                new CookingModeFragmentCookTimeSetClickListener(this, dialog));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_cancel_button),
                new CookingModeFragmentCancelClickListener(dialog));
        dialog.show();
    }

    /** In the last allowed hour only the minutes up to the cycle's maximum are offered. */
    protected int getMaxMinutes(int hour) {
        // Without a mode, any minute 0 to 59 is allowed.
        OvenUpperCavityCycles cycle = getSelectedCycle();
        if (cycle == null) {
            return 59;
        }
        // For example, with a 9000-second maximum, hour 2 leaves 1800 seconds, so 30 minutes; an
        // hour past the maximum gives a negative remainder, so 0.
        int remaining = cycle.getConfigTime_SetCookTimeMax() - hour * SECONDS_PER_HOUR;
        return Math.max(0, Math.min(59, remaining / SECONDS_PER_MINUTE));
    }

    protected static String[] getNumberArray(int from, int to) {
        // Both ends are inclusive: (0, 2) gives 0, 1, 2. If to is below from the array still holds
        // one entry, from.
        String[] values = new String[Math.max(to - from + 1, 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(from + i);
        }
        return values;
    }

    // ----- temperature -----

    protected void showTemperaturePicker() {
        OvenUpperCavityCycles cycle = getSelectedCycle();
        if (cycle == null) {
            return;
        }
        TemperatureAppliance.TemperatureUnit unit = getTemperatureUnit();
        // Both limits are converted to display units and rounded the same way as the label before
        // stepping.
        int min = WCloudUtils.getRoundOfFifth(TemperatureAppliance.getDisplayTempFromSystemTemp(unit, cycle.getConfigCavity_SetTempMin()));
        int max = WCloudUtils.getRoundOfFifth(TemperatureAppliance.getDisplayTempFromSystemTemp(unit, cycle.getConfigCavity_SetTempMax()));
        List<String> labels = new ArrayList<>();
        // Steps of 5 in display units; for example, 170 to 180 gives 170, 175 and 180.
        for (int t = min; t <= max; t += 5) {
            labels.add(String.valueOf(t));
        }
        // A maximum below the minimum gives no entries, and then no dialog opens.
        if (labels.isEmpty()) {
            return;
        }
        // values holds plain numbers for onTemperatureChosen; items holds the same numbers
        // formatted for display, at matching indexes.
        String[] values = labels.toArray(new String[0]);
        String[] items = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            items[i] = getString(R.string.degrees_format, Integer.parseInt(values[i]));
        }
        // Preselection -1 marks no item, so the user must tap one.
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.temperature_title)
                .items(items)
                .itemsCallbackSingleChoice(-1, new CookingModeFragmentTemperatureSingleChoiceListener(this, cookingTemperatureSelectedLabel, values))
                .show();
    }

    // ----- delay start -----

    protected void showDelayStartPicker() {
        MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.delay_start)
                .customView(R.layout.dialog_delay_start_chooser, false)
                .cancelable(true)
                .build();
        NumberPicker hourPicker = (NumberPicker) dialog.findViewById(R.id.dialog_delay_start_hour_picker);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(MAX_DELAY_HOURS);
        // The wheel starts at the whole hours of the current delay; leftover minutes are not shown
        // on it.
        mPendingDelayHours = mDelayStartSeconds / SECONDS_PER_HOUR;
        hourPicker.setValue(mPendingDelayHours);
        hourPicker.setOnValueChangedListener(new CookingModeFragmentDelayStartHourPickerValueChangeListener(this));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_set_button),
                new CookingModeFragmentDelayStartSetClickListener(this, dialog));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_cancel_button),
                new CookingModeFragmentCancelClickListener(dialog));
        View clockTime = dialog.findViewById(R.id.dialog_delay_start_clock_time_button);
        // The clock-time button is optional in the layout; when present it swaps this dialog for
        // the date and time picker.
        if (clockTime != null) {
            InstrumentationCallbacks.setOnClickListenerCalled(clockTime, v -> {
                dialog.dismiss();
                showDelayStartClockPicker();
            });
        }
        dialog.show();
    }

    /** Delay start chosen as the date and time at which the cycle should begin. */
    protected void showDelayStartClockPicker() {
        // Inflated without a parent because AlertDialog supplies the container through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_date_time_chooser, null);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_date_picker);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.dialog_time_picker);
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        // MAX_DELAY_HOURS is passed along so the chosen moment is checked against the same limit
        // as the hour wheel.
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.dialog_set_button),
                new CookingModeFragmentDelayStartClockSetClickListener(this, datePicker, timePicker, MAX_DELAY_HOURS, alertDialog));
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.dialog_cancel_button),
                new CookingModeFragmentDelayStartClockCancelClickListener(alertDialog));
        alertDialog.show();
    }

    // ----- end event -----

    protected void showEndEventPicker() {
        // Only these three end actions are offered; values holds the names sent to the oven, items
        // their labels.
        CookTimeCompleteActionAppliance.CookTimeCompleteActionType[] types = {
                CookTimeCompleteActionAppliance.CookTimeCompleteActionType.TURN_OFF,
                CookTimeCompleteActionAppliance.CookTimeCompleteActionType.KEEP_WARM,
                CookTimeCompleteActionAppliance.CookTimeCompleteActionType.STAY_ON};
        String[] values = new String[types.length];
        String[] items = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = types[i].getName();
            items[i] = CookTimeCompleteActionAppliance.CookTimeCompleteActionType
                    .getDisplayName(values[i], getAppliance(), getActivity());
        }
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.end_event)
                .items(items)
                .itemsCallbackSingleChoice(-1, new CookingModeFragmentEndEventSingleChoiceListener(this, items, values))
                .show();
    }

    // ----- send -----

    protected void showSendDialog() {
        // Without a selected mode there is nothing to send, so no dialog is shown.
        if (getSelectedCycle() == null) {
            return;
        }
        MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.send_to_oven)
                .customView(R.layout.dialog_send_cooking_mode, false)
                .cancelable(true)
                .build();
        // Start now and set on display differ only in the operation code passed to sendCycle.
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_start_now_button),
                new CookingModeFragmentStartNowClickListener(this, dialog));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_set_on_display_button),
                new CookingModeFragmentSetOnDisplayClickListener(this, dialog));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_cancel_button),
                new CookingModeFragmentCancelClickListener(dialog));
        dialog.show();
    }

    /**
     * One setAttributes command for the cavity: mode, target temperature, cook time, delay, end
     * event and the operation (start or set on display).
     */
    protected ApplianceCommandRequest buildCommand(int operation) {
        // Expects a selected cycle and an appliance; sendCycle checks both before calling.
        OvenUpperCavityCycles cycle = getSelectedCycle();
        Appliance appliance = getAppliance();
        String cavity = getCavityKey();
        ApplianceCommandRequest request = new ApplianceCommandRequest();
        // The said header routes the command to this appliance; every body key starts with the
        // cavity prefix, e.g. OvenUpperCavity_CycleSetTargetTemp.
        request.setHeaderAttribute("said", appliance.getSaid());
        request.setHeaderAttribute("command", "setAttributes");
        // The mode goes under the attribute getModeAttribute picks, with the cycle's setMode
        // value.
        request.setBodyAttribute(cavity + "_" + getModeAttribute(cycle.getCycleName()), cycle.getSetMode());
        // Zero means unset, so temperature, cook time and delay are left out of the body rather
        // than sent as 0.
        if (mTargetTemp > 0) {
            request.setBodyAttribute(cavity + "_CycleSetTargetTemp", mTargetTemp);
        }
        if (mCookTime > 0) {
            request.setBodyAttribute(cavity + "_TimeSetCookTimeSet", mCookTime);
            // The end event is sent only with a cook time, matching the hidden row in
            // updateLabels.
            request.setBodyAttribute(cavity + "_OpSetCookTimeCompleteAction", mEndEvent);
        }
        if (mDelayStartSeconds > 0) {
            request.setBodyAttribute(cavity + "_TimeSetDelayTime", mDelayStartSeconds);
        }
        request.setBodyAttribute(cavity + "_OpSetOperations", operation);
        return request;
    }

    protected void sendCycle(int operation) {
        Appliance appliance = getAppliance();
        // Guards against the appliance disappearing or no mode being selected between the dialog
        // and the click.
        if (appliance == null || getSelectedCycle() == null) {
            return;
        }
        showProgressDialog(R.string.loading);
        // The command is tagged START_OVEN_CYCLE for both operations; the analytics label below
        // tells them apart.
        mMercuryStore.sendCommand(appliance.getSaid(), buildCommand(operation), Appliance.ApplianceRequestTag.START_OVEN_CYCLE);
        AnalyticsHelper.logEvent("SelectModes", "Oven Appliance", "button_pressed",
                operation == OPERATION_START ? "StartCycle" : "SetOnDisplay");
        // The host activity is closed right after sendCommand returns.
        getActivity().finish();
    }

    // ----- save as favorite -----

    protected void showSaveAsFavoriteDialog() {
        if (getSelectedCycle() == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cycle_name_edit_text, null);
        final MaterialEditText nameField = (MaterialEditText) view.findViewById(R.id.dialog_cycle_name_edit_text);
        View cancel = view.findViewById(R.id.cancel_dialog_button);
        View save = view.findViewById(R.id.save_dialog_button);
        // The layout's own buttons are hidden because the dialog's positive and negative buttons
        // replace them.
        if (cancel != null) {
            cancel.setVisibility(View.GONE);
        }
        if (save != null) {
            save.setVisibility(View.GONE);
        }
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.save_as_my_creation_dialog_title)
                .customView(view, false)
                .cancelable(true)
                .positiveText(R.string.cycle_save_as_my_cycle_save)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // An empty name closes the dialog without saving anything.
                        if (nameField.getText() != null && nameField.getText().length() != 0) {
                            saveAsFavorite(nameField.getText().toString().trim());
                        }
                    }
                })
                .show();
    }

    protected OvenCycle buildOvenCycle() {
        OvenUpperCavityCycles cycle = getSelectedCycle();
        OvenCycle ovenCycle = new OvenCycle();
        // The cycle name goes into the generic mode field and into the one setter that matches its
        // attribute.
        String attribute = getModeAttribute(cycle.getCycleName());
        ovenCycle.setCycleSetMode(cycle.getCycleName());
        if ("CycleSetEasyConvectFood".equals(attribute)) {
            ovenCycle.setOvenUpperCavityCycleSetEasyConvectFood(cycle.getCycleName());
        } else if ("CycleSetFrozenBakeFood".equals(attribute)) {
            ovenCycle.setOvenUpperCavityCycleSetFrozenBakeFood(cycle.getCycleName());
        } else {
            ovenCycle.setOvenUpperCavityCycleSetCommonMode(cycle.getCycleName());
        }
        // Temperature, cook time and delay are stored even when zero; only the end event depends
        // on a cook time.
        ovenCycle.setCycleSetTargetTemp(mTargetTemp);
        ovenCycle.setTimeSetCookTimeSet(mCookTime);
        ovenCycle.setTimeSetDelayTime(mDelayStartSeconds);
        if (mCookTime > 0) {
            ovenCycle.setEndEvent(mEndEvent);
        }
        return ovenCycle;
    }

    /** SelectModesActivity saves the cycle under the name when it receives the message. */
    protected void saveAsFavorite(String name) {
        mMercuryStore.postMessage(new SaveAsMyCycleMessage(buildOvenCycle(), name));
        AnalyticsHelper.logEvent("SelectModes", "Oven Appliance", "button_pressed", "SaveAsFavorite");
    }

    // ----- handlers reached through the listener classes -----

    static void onCookTimeHourChanged(CookingModeFragment fragment, NumberPickerView hourPicker,
            NumberPickerView minutePicker, NumberPickerView view, int oldVal, int newVal) {
        // The current minute is brought under the new maximum before the maximum is lowered; for
        // example, minute 45 with a new maximum of 30 becomes 30.
        int max = fragment.getMaxMinutes(newVal);
        if (minutePicker.getValue() > max) {
            minutePicker.setValue(max);
        }
        minutePicker.setMaxValue(max);
    }

    static void onCookTimeMinuteChanged(CookingModeFragment fragment, NumberPickerView hourPicker,
            NumberPickerView view, int oldVal, int newVal) {
        // Checks against the hour wheel's current value, since the allowed minutes depend on it.
        int max = fragment.getMaxMinutes(hourPicker.getValue());
        if (newVal > max) {
            view.setValue(max);
        }
    }

    static void onModePickerChanged(CookingModeFragment fragment, NumberPickerView view,
            int oldVal, int newVal) {
        // Only the pending index changes; the visible selection waits for Set.
        fragment.mPendingModeIndex = newVal;
    }

    static void onModeSetClick(CookingModeFragment fragment, MaterialDialog dialog, View view) {
        fragment.selectMode(fragment.mPendingModeIndex);
        dialog.dismiss();
    }

    static void onCookTimeSetClick(CookingModeFragment fragment, MaterialDialog dialog, View view) {
        // The wheels are read back from the dialog on Set; for example, 1 hour and 30 minutes
        // gives 5400 seconds.
        NumberPickerView hourPicker = (NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_hour_picker);
        NumberPickerView minutePicker = (NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_minute_picker);
        fragment.mCookTime = hourPicker.getValue() * SECONDS_PER_HOUR + minutePicker.getValue() * SECONDS_PER_MINUTE;
        fragment.updateLabels();
        dialog.dismiss();
    }

    static boolean onTemperatureChosen(CookingModeFragment fragment, View anchorView, String[] values,
            MaterialDialog dialog, View view, int which, CharSequence text) {
        // An index outside the list returns false, so the dialog does not accept it.
        if (which < 0 || which >= values.length) {
            return false;
        }
        int displayTemp = Integer.parseInt(values[which]);
        // The chosen display value is converted back to system units before storing, the reverse
        // of showTemperaturePicker.
        fragment.mTargetTemp = TemperatureAppliance.getSystemTempFromDisplayTemp(displayTemp, fragment.getTemperatureUnit());
        ((TextView) anchorView).setText(text);
        return true;
    }

    static void onDelayStartHourChanged(CookingModeFragment fragment, NumberPicker picker, int oldVal, int newVal) {
        // Stored only; the hour counts once Set is pressed.
        fragment.mPendingDelayHours = newVal;
    }

    /**
     * Shared cancel for the cook time, mode, delay and send dialogs; it never changes fields.
     */
    static void onCancelClick(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    static void onDelayStartSetClick(CookingModeFragment fragment, MaterialDialog dialog, View view) {
        NumberPicker minutePicker = (NumberPicker) dialog.findViewById(R.id.dialog_delay_start_minute_picker);
        // A layout without a minute wheel counts as 0 minutes.
        int minutes = minutePicker != null ? minutePicker.getValue() : 0;
        // For example, 2 pending hours and 15 minutes give 8100 seconds.
        fragment.mDelayStartSeconds = fragment.mPendingDelayHours * SECONDS_PER_HOUR + minutes * SECONDS_PER_MINUTE;
        fragment.updateLabels();
        dialog.dismiss();
    }

    static void onStartNowClick(CookingModeFragment fragment, MaterialDialog dialog, View view) {
        // The dialog is dismissed before sendCycle, because sendCycle finishes the activity.
        dialog.dismiss();
        fragment.sendCycle(OPERATION_START);
    }

    static void onSetOnDisplayClick(CookingModeFragment fragment, MaterialDialog dialog, View view) {
        dialog.dismiss();
        fragment.sendCycle(OPERATION_SET_ON_DISPLAY);
    }

    /** The delay is the time from now to the chosen date and time, at most maxHours. */
    static void onDelayStartClockSetClick(CookingModeFragment fragment, DatePicker datePicker,
            TimePicker timePicker, int maxHours, AlertDialog alertDialog, View view) {
        Calendar start = Calendar.getInstance();
        start.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        // For example, now 14:00 and a chosen 16:30 the same day give 9000 seconds; any fraction
        // of a second is dropped.
        long seconds = (start.getTimeInMillis() - System.currentTimeMillis()) / 1000;
        // A past moment or one beyond maxHours (43200 seconds for 12) shows a toast and keeps the
        // dialog open so the user can retry.
        if (seconds < 0 || seconds > (long) maxHours * SECONDS_PER_HOUR) {
            fragment.makeToast(R.string.delay_start_out_of_range);
            return;
        }
        // The range check above keeps the value small enough for an int.
        fragment.mDelayStartSeconds = (int) seconds;
        fragment.updateLabels();
        alertDialog.dismiss();
    }

    static void onDelayStartClockCancelClick(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    static boolean onEndEventChosen(CookingModeFragment fragment, String[] items, String[] values,
            MaterialDialog dialog, View view, int which, CharSequence text) {
        if (which < 0 || which >= values.length) {
            return false;
        }
        // Label and value share the index; the label is set directly, so updateLabels is not run
        // here.
        fragment.mEndEvent = values[which];
        fragment.endEventSelectedLabel.setText(items[which]);
        return true;
    }
}
