/*
 * Builds a microwave cycle from picker and list dialogs, then either sends it to the appliance as
 * a setAttributes command or posts it as a named favorite. The mode list is read from the
 * appliance when the view is created. The chosen mode, time, power, portion and temperature are
 * kept in fields of the fragment. Dialog listeners write back through the static handlers at the
 * end: number pickers fill pending fields that only the Set button copies into the selection,
 * while list choices apply at once. Each change ends in updateLabels, which redraws every row and
 * decides whether Send is enabled. Sending and saving both go through buildCycle, which needs a
 * selected mode.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.view.NumberPickerView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Cooking mode tab of SelectModesActivity for a microwave (or the microwave cavity of a combo):
 * mode, cook time, power level, portion and, for convection modes, temperature; sent to the
 * microwave's "Mwo" entity or saved as a favorite.
 */
public class MicrowaveCookingModeFragment extends WhirlpoolFragment {

    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    public static final String ARG_APPLIANCE = "MicrowaveCookingModeFragment.Appliance";
    public static final String ARG_DELAY_TIME = "MicrowaveCookingModeFragment.Delaytime";

    /**
     * Values written to Mwo_OperationSetOperations: the dialog's positive button sends
     * OPERATION_START and its neutral button sends OPERATION_SET_ON_DISPLAY.
     */
    private static final int OPERATION_START = 2;
    private static final int OPERATION_SET_ON_DISPLAY = 3;
    /**
     * Upper bounds of the pickers: the minute wheel runs 0 to 99, power 1 to 10 and portion 1 to
     * 4. MAX_POWER_LEVEL is also the starting power.
     */
    private static final int MAX_COOK_MINUTES = 99;
    private static final int MAX_POWER_LEVEL = 10;
    private static final int MAX_PORTION = 4;

    /**
     * These views are bound by ButterKnife.inject in onCreateView and are null before it runs,
     * which updateLabels guards against.
     */
    View cookingModeSelectedView;
    View cookingTimeSelectedView;
    View cookingTemperatureSelectedView;
    View delayStartSelectedView;
    View cookingPowerLevelSelectedView;
    View cookingPortionSelectedView;
    TextView cookingModeSelectedLabel;
    TextView cookingTimeSelectedLabel;
    TextView cookingTemperatureSelectedLabel;
    TextView delayStartSelectedLabel;
    TextView cookingPoweLevelSelectedLabel;
    TextView cookingPortionSelectedLabel;
    Button saveAsFavoriteButton;
    Button sendButton;
    TextView sendButton_detail_message;
    LinearLayout cookingTypeLayout;

    private int mApplianceId;
    private int mDelayTime;
    /** Display label to mode attribute key, e.g. "Reheat" to "Mwo_ModeSetReheat", sorted by label. */
    private final Map<String, String> mModes = new TreeMap<>();
    /**
     * Holds the keys of mModes in its sorted order, so a list index picks a label and mModes then
     * turns that label into the attribute key.
     */
    private final List<String> mModeLabels = new ArrayList<>();
    /**
     * -1 means no mode is chosen. onCreateView moves it to 0 as soon as any mode exists.
     */
    private int mSelectedModeIndex = -1;
    /**
     * The pending values follow the open picker dialog and become the selection only when Set is
     * pressed, so Cancel leaves the selection as it was.
     */
    private int mPendingModeIndex;
    private int mPendingMinutes;
    private int mPendingSeconds;
    /** Cook time in seconds. */
    private int mCookTime;
    /**
     * Power starts at 10 and can only be set from the 1 to 10 list, so it stays above 0 and
     * buildCycle always includes it. A portion of 0 means none and is left out.
     */
    private int mPowerLevel = MAX_POWER_LEVEL;
    private int mPortion;
    /** Target temperature as shown (convection modes only); 0 when not set. */
    private int mTemperature;

    public static MicrowaveCookingModeFragment newInstance(int applianceId, int delayTime) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putInt(ARG_DELAY_TIME, delayTime);
        MicrowaveCookingModeFragment fragment = new MicrowaveCookingModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance not built through newInstance, and then these
        // reads throw.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        mDelayTime = getArguments().getInt(ARG_DELAY_TIME);
    }

    @Override
    protected boolean usesInjection() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_microwave_cooking_mode, container, false);
        // Injection has to come before the listeners and updateLabels, which use the bound views.
        ButterKnife.inject(this, view);
        // Modes are loaded before the first label update so the mode row and the Send state
        // reflect the first mode.
        loadModes();
        if (!mModeLabels.isEmpty()) {
            mSelectedModeIndex = 0;
        }
        // Microwaves start at once; there is no delay start.
        delayStartSelectedView.setVisibility(View.GONE);
        InstrumentationCallbacks.setOnClickListenerCalled(cookingModeSelectedView, v -> showModePicker());
        InstrumentationCallbacks.setOnClickListenerCalled(cookingTimeSelectedView, v -> showCookTimePicker());
        // The power and portion lists run from 1 to their maximum. The temperature list comes from
        // getTemperatureValues.
        InstrumentationCallbacks.setOnClickListenerCalled(cookingPowerLevelSelectedView,
                v -> showListPicker(R.string.power_level, cookingPoweLevelSelectedLabel, CookingModeFragment.getNumberArray(1, MAX_POWER_LEVEL)));
        InstrumentationCallbacks.setOnClickListenerCalled(cookingPortionSelectedView,
                v -> showListPicker(R.string.portion, cookingPortionSelectedLabel, CookingModeFragment.getNumberArray(1, MAX_PORTION)));
        InstrumentationCallbacks.setOnClickListenerCalled(cookingTemperatureSelectedView,
                v -> showListPicker(R.string.temperature_title, cookingTemperatureSelectedLabel, getTemperatureValues()));
        InstrumentationCallbacks.setOnClickListenerCalled(sendButton, v -> showSendDialog());
        InstrumentationCallbacks.setOnClickListenerCalled(saveAsFavoriteButton, v -> showSaveAsFavoriteDialog());
        // Sets every label and the Send state from the starting values: first mode, 00:00, power
        // 10 and no portion.
        updateLabels();
        return view;
    }

    private Appliance getAppliance() {
        // The appliance is looked up again on each call and can be null, which every caller
        // checks.
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /**
     * Both collections are cleared first, so a repeat call rebuilds them instead of adding
     * duplicates.
     */
    private void loadModes() {
        mModes.clear();
        mModeLabels.clear();
        Appliance appliance = getAppliance();
        if (appliance == null) {
            return;
        }
        try {
            // Favorite display names come first. When there are none, every cycle key is listed
            // under its key with the prefix stripped: "Mwo_ModeSetReheat" and "ModeSetReheat" both
            // show as "Reheat".
            Map<String, String> modes = appliance.getMicrowaveAllFavoriteCycleDisplayNameWithMWO(getActivity());
            if (modes == null || modes.isEmpty()) {
                modes = new LinkedHashMap<>();
                for (String key : appliance.getMicrowaveAllCycleDisplayNameWithMWO().keySet()) {
                    modes.put(key.replace("Mwo_ModeSet", "").replace("ModeSet", ""), key);
                }
            }
            mModes.putAll(modes);
        } catch (Exception e) {
            // On failure the exception is logged and mModes is most likely left empty, so the mode
            // row shows the select prompt and Send stays disabled.
            Log.e("MicrowaveCookingModeFragment", "Could not read the microwave modes", e);
        }
        // mModes is a TreeMap, so the labels come out sorted no matter what order the source map
        // had.
        mModeLabels.addAll(mModes.keySet());
    }

    private String getSelectedModeKey() {
        // An index of -1, or any index into an empty or shorter list, gives null. Callers take
        // null to mean that no mode is chosen.
        if (mSelectedModeIndex < 0 || mSelectedModeIndex >= mModeLabels.size()) {
            return null;
        }
        return mModes.get(mModeLabels.get(mSelectedModeIndex));
    }

    /** The value the mode attribute is set to: its default, else its first enum value. */
    private String getSelectedModeValue() {
        String key = getSelectedModeKey();
        Appliance appliance = getAppliance();
        if (key == null || appliance == null) {
            return null;
        }
        String attributeName = key.startsWith("Mwo_") ? key.substring(4) : key;
        // The key is looked up as stored, then without its "Mwo_" prefix: "Mwo_ModeSetReheat"
        // falls back to "ModeSetReheat".
        ApplianceDataModel.Attribute attribute = appliance.getMicrowaveAllCycleDisplayNameWithMWO().get(key);
        if (attribute == null) {
            attribute = appliance.getMicrowaveAllCycleDisplayNameWithMWO().get(attributeName);
        }
        if (attribute != null) {
            if (attribute.getDefault() != null) {
                return attribute.getDefault();
            }
            if (attribute.getEnumValues() != null && !attribute.getEnumValues().isEmpty()) {
                return attribute.getEnumValues().keySet().iterator().next();
            }
        }
        // Reached when the attribute is not found or has neither a default nor enum values.
        return "1";
    }

    private boolean isConvectMode() {
        String key = getSelectedModeKey();
        // The match is a case-insensitive substring test, so any key containing "Convect" in any
        // case counts.
        return key != null && key.toLowerCase().contains("convect");
    }

    private String[] getTemperatureValues() {
        List<String> values = new ArrayList<>();
        // Gives nine values: 250, 275, 300 and so on up to 450.
        for (int t = 250; t <= 450; t += 25) {
            values.add(String.valueOf(t));
        }
        return values.toArray(new String[0]);
    }

    private void updateLabels() {
        // Returns early when called before onCreateView has bound the views.
        if (cookingModeSelectedLabel == null) {
            return;
        }
        cookingModeSelectedLabel.setText(mSelectedModeIndex >= 0 ? mModeLabels.get(mSelectedModeIndex) : getString(R.string.select_mode));
        // Cook time is shown as minutes and seconds: 95 seconds gives "01:35".
        cookingTimeSelectedLabel.setText(String.format("%02d:%02d", mCookTime / 60, mCookTime % 60));
        cookingPoweLevelSelectedLabel.setText(String.valueOf(mPowerLevel));
        cookingPortionSelectedLabel.setText(mPortion > 0 ? String.valueOf(mPortion) : getString(R.string.none));
        // A temperature that was set stays in mTemperature after a switch to a non-convection
        // mode. It is only hidden here, and buildCycle leaves it out.
        cookingTemperatureSelectedView.setVisibility(isConvectMode() ? View.VISIBLE : View.GONE);
        cookingTemperatureSelectedLabel.setText(mTemperature > 0 ? getString(R.string.degrees_format, mTemperature) : getString(R.string.none));
        Appliance appliance = getAppliance();
        // Send needs all four: an online appliance, remote control enabled, a chosen mode and a
        // cook time above zero. In every other case the explanation text is shown instead.
        boolean canSend = appliance != null && appliance.isOnline() && appliance.isMHCOvenRemoteControlEnabled()
                && getSelectedModeKey() != null && mCookTime > 0;
        sendButton.setEnabled(canSend);
        sendButton_detail_message.setVisibility(canSend ? View.GONE : View.VISIBLE);
        if (!canSend) {
            sendButton_detail_message.setText(R.string.remote_control_desc_microwave);
        }
    }

    private void showModePicker() {
        // With no modes the picker's maximum would be -1, so no dialog is opened.
        if (mModeLabels.isEmpty()) {
            return;
        }
        MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cooking_mode)
                .customView(R.layout.dialog_cooking_mode_picker, false)
                .build();
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_set_button), v -> {
            mSelectedModeIndex = mPendingModeIndex;
            updateLabels();
            dialog.dismiss();
        });
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_cancel_button), v -> dialog.dismiss());
        NumberPickerView picker = (NumberPickerView) dialog.findViewById(R.id.dialog_cooking_mode_picker);
        picker.setDisplayedValues(mModeLabels.toArray(new String[0]));
        picker.setMinValue(0);
        picker.setMaxValue(mModeLabels.size() - 1);
        // The wheel opens on the current mode, or on the first one when none is chosen.
        mPendingModeIndex = Math.max(mSelectedModeIndex, 0);
        picker.setValue(mPendingModeIndex);
        picker.setOnValueChangedListener(new MicrowaveCookingModeFragmentModeValueChangeListener(this));
        dialog.show();
    }

    private void showCookTimePicker() {
        MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cooking_time)
                .customView(R.layout.dialog_cook_time_picker, false)
                .build();
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_set_button), v -> {
            // Minutes and seconds are combined into seconds: 2 and 30 give 150, and the largest
            // possible value is 99:59, or 5999.
            mCookTime = mPendingMinutes * 60 + mPendingSeconds;
            updateLabels();
            dialog.dismiss();
        });
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_cancel_button), v -> dialog.dismiss());
        // The dialog's hour and minute wheels serve as minutes and seconds here.
        NumberPickerView minutePicker = (NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_hour_picker);
        NumberPickerView secondPicker = (NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_minute_picker);
        mPendingMinutes = mCookTime / 60;
        mPendingSeconds = mCookTime % 60;
        minutePicker.setDisplayedValues(CookingModeFragment.getNumberArray(0, MAX_COOK_MINUTES));
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(MAX_COOK_MINUTES);
        minutePicker.setValue(mPendingMinutes);
        secondPicker.setDisplayedValues(CookingModeFragment.getNumberArray(0, 59));
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
        secondPicker.setValue(mPendingSeconds);
        minutePicker.setOnValueChangedListener(new MicrowaveCookingModeFragmentCookTimeMinutesValueChangeListener(this));
        secondPicker.setOnValueChangedListener(new MicrowaveCookingModeFragmentCookTimeSecondsValueChangeListener(this));
        dialog.show();
    }

    private void showListPicker(int titleId, TextView targetView, String[] values) {
        new WHPMaterialDialogBuilder(getActivity())
                .title(titleId)
                .items(values)
                .itemsCallbackSingleChoice(-1, new MicrowaveCookingModeFragmentListValueSingleChoiceCallback(this, targetView, values))
                .show();
    }

    private void showSendDialog() {
        // Without a mode there is no cycle to send, so nothing is shown.
        if (getSelectedModeKey() == null) {
            return;
        }
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.send_to_microwave)
                .positiveText(R.string.start)
                .neutralText(R.string.set_on_display)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        sendCycle(OPERATION_START);
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        sendCycle(OPERATION_SET_ON_DISPLAY);
                    }
                })
                .show();
    }

    /** The cycle as attribute name to value, the form both the command and a favorite take. */
    private LinkedHashMap<String, Object> buildCycle() {
        LinkedHashMap<String, Object> cycle = new LinkedHashMap<>();
        String key = getSelectedModeKey();
        // Callers must have checked that a mode is chosen, because key is used here without a null
        // check. A key without the prefix gets one: "ModeSetReheat" becomes "Mwo_ModeSetReheat".
        cycle.put(key.startsWith("Mwo_") ? key : "Mwo_" + key, getSelectedModeValue());
        // The optional settings are only added when they are above zero. The LinkedHashMap keeps
        // them in this order after the mode.
        if (mCookTime > 0) {
            cycle.put("Mwo_TimeSetCookTimeSet", mCookTime);
        }
        if (mPowerLevel > 0) {
            cycle.put("Mwo_CycleSetCookPower", mPowerLevel);
        }
        if (mPortion > 0) {
            cycle.put("Mwo_CycleSetAmount", mPortion);
        }
        if (isConvectMode() && mTemperature > 0) {
            cycle.put("Mwo_CycleSetTargetTemp", mTemperature);
        }
        return cycle;
    }

    private void sendCycle(int operation) {
        Appliance appliance = getAppliance();
        // The same guard as in showSendDialog, run again because the appliance may be gone by the
        // time the button is pressed.
        if (appliance == null || getSelectedModeKey() == null) {
            return;
        }
        ApplianceCommandRequest request = new ApplianceCommandRequest();
        request.setHeaderAttribute("said", appliance.getSaid());
        request.setHeaderAttribute("command", "setAttributes");
        for (Map.Entry<String, Object> entry : buildCycle().entrySet()) {
            request.setBodyAttribute(entry.getKey(), entry.getValue());
        }
        // The operation goes in after all cycle attributes and tells the appliance whether to
        // start or only to show the cycle.
        request.setBodyAttribute("Mwo_OperationSetOperations", operation);
        showProgressDialog(R.string.loading);
        mMercuryStore.sendCommand(appliance.getSaid(), request, Appliance.ApplianceRequestTag.START_MICROWAVE_CYCLE);
        AnalyticsHelper.logEvent("SelectModes", "Microwave Appliance", "button_pressed",
                operation == OPERATION_START ? "StartCycle" : "SetOnDisplay");
        // The activity is finished right after sendCommand returns, so no reply is awaited here.
        getActivity().finish();
    }

    private void showSaveAsFavoriteDialog() {
        if (getSelectedModeKey() == null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cycle_name_edit_text, null);
        final MaterialEditText nameField = (MaterialEditText) view.findViewById(R.id.dialog_cycle_name_edit_text);
        View cancel = view.findViewById(R.id.cancel_dialog_button);
        View save = view.findViewById(R.id.save_dialog_button);
        // The layout's own buttons are hidden because the dialog supplies Save and Cancel. The
        // null checks cover a layout without them.
        if (cancel != null) {
            cancel.setVisibility(View.GONE);
        }
        if (save != null) {
            save.setVisibility(View.GONE);
        }
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.save_as_my_creation_dialog_title)
                .customView(view, false)
                .positiveText(R.string.cycle_save_as_my_cycle_save)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // An empty name posts nothing and the dialog still closes. The cycle is
                        // built only when the name passes this check.
                        if (nameField.getText() != null && nameField.getText().length() != 0) {
                            // SelectModesActivity saves it as a favorite under this name.
                            mMercuryStore.postMessage(new SaveAsMyCycleMessage(buildCycle(), nameField.getText().toString().trim()));
                        }
                    }
                })
                .show();
    }

    static boolean onListValueChosen(MicrowaveCookingModeFragment fragment, View targetView,
            String[] values, MaterialDialog dialog, View view, int which, CharSequence text) {
        // An index outside the list returns false, so the dialog does not accept the choice.
        if (which < 0 || which >= values.length) {
            return false;
        }
        // The chosen string is parsed as an int: for the power list, index 2 gives 3.
        int value = Integer.parseInt(values[which]);
        // targetView is compared by identity with the three bound labels to choose the field. A
        // view matching none of them changes nothing, though the labels are still redrawn.
        if (targetView == fragment.cookingPoweLevelSelectedLabel) {
            fragment.mPowerLevel = value;
        } else if (targetView == fragment.cookingPortionSelectedLabel) {
            fragment.mPortion = value;
        } else if (targetView == fragment.cookingTemperatureSelectedLabel) {
            fragment.mTemperature = value;
        }
        fragment.updateLabels();
        return true;
    }

    static void onModePickerChanged(MicrowaveCookingModeFragment fragment, NumberPickerView picker,
            int oldVal, int newVal) {
        // The picker handlers only store the new value in a pending field. The picker and the old
        // value are not used.
        fragment.mPendingModeIndex = newVal;
    }

    static void onCookTimeMinutesChanged(MicrowaveCookingModeFragment fragment, NumberPickerView picker,
            int oldVal, int newVal) {
        fragment.mPendingMinutes = newVal;
    }

    static void onCookTimeSecondsChanged(MicrowaveCookingModeFragment fragment, NumberPickerView picker,
            int oldVal, int newVal) {
        fragment.mPendingSeconds = newVal;
    }
}
