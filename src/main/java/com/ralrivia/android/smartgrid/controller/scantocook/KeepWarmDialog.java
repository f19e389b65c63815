/*
 * Shows a two-picker dialog for one appliance's keep-warm or hold-temperature options and sends
 * the chosen settings through MercuryStore. showKeepWarmPicker first reads the last running cycle
 * from the attribute map, then builds the dialog and fills both pickers from the appliance's
 * keep-warm JSON, leaving out modes that exclude the last cycle. Picker listeners keep the current
 * choice in shared selected* fields, and getRequestBody reads those fields when Start is tapped.
 * The instance registers on the event bus only while a request is out, and it unregisters in
 * either result handler.
 */
package com.ralrivia.android.smartgrid.controller.scantocook;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.apprating.RatingManager;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.KeepWarmFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.KeepWarmSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.KeepWarmRequestBody;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.view.NumberPickerView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class KeepWarmDialog {

    @Inject
    protected MercuryStore mMercuryStore;

    /**
     * dPickerArray1 holds the mode labels shown on cyclePicker, and dPickerArray2 holds the minute
     * labels shown on timePicker for the current mode.
     */
    private String[] dPickerArray1, dPickerArray2;
    /**
     * Seconds values in the same order as dPickerArray2, so timePicker index n selects
     * secondArray[n].
     */
    private int[] secondArray;
    Map<String, String> mAttributes = null;
    /**
     * Both maps are keyed by mode name from the keep-warm JSON. timeMapWithMode holds String[]
     * labels and secondMapWithMode holds int[] seconds, and they are raw types, so every read
     * casts.
     */
    private Map timeMapWithMode = new HashMap<>();
    private Map secondMapWithMode = new HashMap<>();

    /**
     * Mode names in the same order as dPickerArray1, so a cyclePicker index maps straight to
     * mode[index].
     */
    private String[] mode;
    private NumberPickerView cyclePicker,timePicker;
    private String selectedModeKey = null;
    private String selectedModeValue = null;
    /**
     * Key and raw value of the last running mode attribute, as found by getLastCycleData; they
     * stay null if no attribute matches.
     */
    private String lastRunningCycleModeKey = null;
    private String lastRunningCycleModeValue = null;
    /**
     * -1 means the attribute was not found. A negative temperature or power, or a time of zero or
     * less, is left out of what is sent.
     */
    private int cycleSetTargetTemp = -1;
    private int cycleSetCookPower = -1;
    private int selectedTemp = -1;
    private int selectedPower = -1;
    private int selectedTime = -1;
    /**
     * lastRunningCycle is the mode key without its "OvenUpperCavity_" prefix, and
     * lastRunningCycleValue is the enum value looked up for it; isExcludedCycleNew compares modes
     * against both.
     */
    private String lastRunningCycle = null;
    private String lastRunningCycleValue = null;
    private String sendTextString = "Start";
    /**
     * Suffix added to the appliance name in the dialog title, either " | " plus a cavity label or
     * empty.
     */
    private String typeOfCavity = "";
    private Context mContext;
    private Appliance appliance;
    private String applianceID;

    /**
     * Injection must come before the appliance lookup because mMercuryStore stays null until
     * InjectionUtils fills it. attributes must be non-null by the time showKeepWarmPicker runs,
     * since getLastCycleData iterates over it.
     */
    public KeepWarmDialog(Context context, String applianceId, Map<String, String> attributes) {
        mContext = context;
        applianceID = applianceId;
        InjectionUtils.injectClass(mContext, this);
        appliance = mMercuryStore.getApplianceBySaid(applianceId);
        mAttributes = attributes;

    }

    /**
     * The section values this class handles are "cookTimerOvenUpperCavity",
     * "cookTimerOvenLowerCavity" and "cookTimerMwo"; other values fall through to the defaults in
     * each switch.
     */
    public void showKeepWarmPicker(final String cookTimerSection) {

        // Must run before initialize_PickerViewNew, because excluding modes depends on
        // lastRunningCycle and lastRunningCycleValue.
        getLastCycleData(cookTimerSection);

        // Only ovens get a cavity suffix, and other categories keep typeOfCavity as it was
        // (initially ""). On a combo, the two oven sections show the oven label and any other
        // section shows the microwave label. On a double, each cavity shows its own label.
        if(appliance.getCategory() == Appliance.ApplianceCategory.OVEN){
            Oven oven = (Oven)appliance;
            if(oven.isMinervaCombo()){
                switch (cookTimerSection){
                    case "cookTimerOvenUpperCavity":
                    case "cookTimerOvenLowerCavity":
                            typeOfCavity = " | "+mContext.getResources().getString(R.string.oven);
                        break;
                    default:
                        typeOfCavity = " | "+mContext.getResources().getString(R.string.microwave);
                        break;
                }

            }else if(oven.isMinervaDouble()){
                switch (cookTimerSection){
                    case "cookTimerOvenUpperCavity":
                        typeOfCavity = " | "+mContext.getResources().getString(R.string.upper_oven);
                        break;
                    case "cookTimerOvenLowerCavity":
                        typeOfCavity = " | "+mContext.getResources().getString(R.string.lower_oven);
                        break;
                    default:
                        typeOfCavity = "";
                        break;
                }
            }else {
                typeOfCavity = "";
            }
        }

        // autoDismiss(false) stops the buttons from closing the dialog on their own, which is why
        // every click handler below calls dismiss itself.
        final MaterialDialog materialDialog = new WHPMaterialDialogBuilder(mContext).customView(R.layout.keep_warm_picker_layout, false)
                .cancelable(true).autoDismiss(false).show();

        if (materialDialog != null) {
            View view = materialDialog.getCustomView();
            TextView tv = (TextView) view.findViewById(R.id.keepwarm_cooktimecomplete_cavity);
            TextView tvCancel = (TextView) view.findViewById(R.id.end_now_dialog_button);
            TextView tvSend = (TextView) view.findViewById(R.id.send_dialog_button);

            //time complete close button
            ImageView endNowBackBtn = (ImageView) view.findViewById(R.id.close_KeepWarm);
            if (null != appliance && null != appliance.getName()) {
                // With a non-null name the title is the name followed by the cavity suffix;
                // otherwise the title is left blank.
                tv.setText(appliance.getName() + typeOfCavity);
            } else {
                tv.setText("");
            }



            sendTextString = mContext.getResources().getString(R.string.Start);
            tvSend.setText(sendTextString);

            InstrumentationCallbacks.setOnClickListenerCalled(endNowBackBtn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            });

            // The send uses whatever selected* values the picker listeners last stored, so the
            // request matches what the pickers showed when the dialog closed.
            InstrumentationCallbacks.setOnClickListenerCalled(tvSend, new View.OnClickListener() {
                @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                    sendCycleToAppliance(cookTimerSection);
                }
            });

            InstrumentationCallbacks.setOnClickListenerCalled(tvCancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            });

            // This assigns cyclePicker and timePicker, so it has to run before the listeners below
            // are attached to them.
            initialize_PickerViewNew(view,cookTimerSection);
        }
        cyclePicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // mode[newVal] matches the picker index because labels and mode names are added in
                // the same order. The time options switch to that mode's list and index 1 is
                // preselected; with a single option, selectedTime is reset to -1 and no time is sent.
                secondArray = (int[]) secondMapWithMode.get(mode[newVal]);
                dPickerArray2 = (String[]) timeMapWithMode.get(mode[newVal]);

                timePicker.setDisplayedValues(dPickerArray2);
                if (dPickerArray2.length > 1) {
                    timePicker.setValue(1);
                    selectedTime = secondArray[1];
                } else {
                    selectedTime = -1;
                }

            // These selection rules repeat the initial setup in initialize_PickerViewNew, so
            // moving the picker and opening the dialog on the same mode store the same values.
            if (null != appliance) {
                // For a microwave, KeepWarm is sent as key "Mwo_ModeSetKeepWarm" with value "1"
                // and no power or temperature. Any other mode sends the last running cycle again,
                // with its own power and temperature.
                if (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                    if (mode[newVal].equals("KeepWarm")) {
                        selectedModeKey = "Mwo_ModeSet" + mode[newVal];
                        selectedModeValue = "1";
                        selectedPower = -1;
                        selectedTemp = -1;
                    } else {
                        selectedModeKey = lastRunningCycleModeKey;
                        selectedModeValue = lastRunningCycleModeValue;
                        selectedPower = cycleSetCookPower;
                        selectedTemp = cycleSetTargetTemp;
                    }

                }else if(appliance.getCategory() == Appliance.ApplianceCategory.OVEN){
                    // For an oven, KeepWarm uses the cavity's common-mode key. Its value
                    // "CommonModeKeepWarm" is turned into the appliance's enum key through the
                    // DDM, and the temperature is the fixed value 767.
                    if(mode[newVal].equals("KeepWarm")){
                        //For double and combo the key comes from the current cook timer section; for other sections the current key is kept
                        switch (cookTimerSection){
                            case "cookTimerOvenUpperCavity":
                                selectedModeKey = "OvenUpperCavity_CycleSetCommonMode";
                                break;
                            case "cookTimerOvenLowerCavity":
                                selectedModeKey = "OvenLowerCavity_CycleSetCommonMode";
                                break;
                            default :
                                break;
                        }
                        selectedModeValue = "CommonMode"+mode[newVal];
                        selectedModeValue = appliance.getEnumKeyFromDDM(selectedModeKey,selectedModeValue);
                        selectedPower = -1;
                        selectedTemp = 767;
                    }else{
                        selectedModeKey = lastRunningCycleModeKey;
                        selectedModeValue = lastRunningCycleModeValue;
                        selectedPower = cycleSetCookPower;
                        selectedTemp = cycleSetTargetTemp;
                    }

                }

            }

            }
        });

        timePicker.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // The index is looked up in secondArray, which the cycle listener swaps on each
                // mode change, so the time always comes from the current mode's list.
                selectedTime = secondArray[newVal];
            }
        });

    }

    /**
     * Scans every attribute. When more than one key matches the same branch, the last one in the
     * map's iteration order wins. Temperature and power values go through Integer.parseInt, so a
     * non-numeric value throws out of showKeepWarmPicker.
     */
    private void getLastCycleData(String cookTimerSection) {

        for (Map.Entry<String, String> entry : mAttributes.entrySet()) {
            if (entry.getKey().startsWith("Mwo_ModeSet")) {
                lastRunningCycleModeKey = entry.getKey();
                lastRunningCycleModeValue = entry.getValue();
            } else if (entry.getKey().contains("CycleSetCommonMode") || (entry.getKey().contains("CycleSetEasyConvectFood")) || (entry.getKey().contains("CycleSetFrozenBakeFood"))) {
                lastRunningCycleModeKey = entry.getKey();
                lastRunningCycleModeValue = entry.getValue();
            } else if (entry.getKey().contains("CycleSetTargetTemp")) {
                cycleSetTargetTemp = Integer.parseInt(entry.getValue());
            } else if (entry.getKey().contains("CycleSetCookPower")) {
                cycleSetCookPower = Integer.parseInt(entry.getValue());
            }
        }

        // For example, "OvenUpperCavity_CycleSetCommonMode" becomes "CycleSetCommonMode", while
        // lower-cavity and Mwo keys keep their full name. The exclusion check later matches this
        // with String.contains.
        lastRunningCycle = lastRunningCycleModeKey;
        if (lastRunningCycle != null) {
            lastRunningCycle = lastRunningCycle.replace("OvenUpperCavity_", "");
        }

        //for keep warm
        if (lastRunningCycleModeValue != null) {
            // Turns the raw attribute value into the appliance's enum value, which is the form
            // ExcludedCycles lists are compared against.
            lastRunningCycleValue = appliance.getEnumValueFromDDMUsingKey(lastRunningCycleModeKey, lastRunningCycleModeValue);
        }
    }

    /**
     * Sends only when the appliance is online. Otherwise nothing is sent, no subscriber is
     * registered, and the dialog has already been dismissed.
     */
    private void sendCycleToAppliance(String cookTimerSection) {
        KeepWarmRequestBody mKeepWarmRequestBody = new KeepWarmRequestBody();

        if (null != appliance && null != appliance) {
            if (appliance != null && appliance.isOnline()) {
                mKeepWarmRequestBody = getRequestBody(cookTimerSection);
                // Registered only while a request is out, so that the KeepWarmSuccessMessage and
                // KeepWarmFailureMessage handlers below get its answer; each unregisters again.
                EventBusHelper.registerSubscriber(this);
                mMercuryStore.sendKeepWarm(applianceID, mKeepWarmRequestBody);
            }
        }
    }

    /**
     * generate request body
     */
    private KeepWarmRequestBody getRequestBody(String cookTimerSection) {
        KeepWarmRequestBody mKeepWarmRequestBody = new KeepWarmRequestBody();
        // If selectedModeValue is not numeric, parseInt throws and the catch skips the time and
        // temperature. The said and mode attribute are already set by then, and the cavity switch
        // below still runs.
        try {
            if (applianceID != null) {
                mKeepWarmRequestBody.setSaid(applianceID);
            }
            if (selectedModeKey != null) {
                mKeepWarmRequestBody.setModeAttribute(selectedModeKey);
            }
            if (selectedModeValue != null) {
                mKeepWarmRequestBody.setModeValue(Integer.parseInt(selectedModeValue));
            }

            // For example, a selected 1800 seconds is sent as 30.
            if (selectedTime > 0) {
                //the picker shows minutes while the selected value is in seconds, so convert it to minutes here
                mKeepWarmRequestBody.setTime(selectedTime / 60);
            }

            if (selectedTemp >= 0) {
                mKeepWarmRequestBody.setTargetTemp(selectedTemp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both the microwave section and the lower oven section send "OvenLowerCavity". Any other
        // section leaves the cavity name unset.
        switch (cookTimerSection){
            case "cookTimerMwo":
                mKeepWarmRequestBody.setCavityName("OvenLowerCavity");
                break;
            case "cookTimerOvenUpperCavity":
                mKeepWarmRequestBody.setCavityName("OvenUpperCavity");
                break;
            case "cookTimerOvenLowerCavity":
            mKeepWarmRequestBody.setCavityName("OvenLowerCavity");
            break;
            default:
            break;
        }



        return mKeepWarmRequestBody;
    }

    //send data for MWO
    private JSONObject getDataOfMwoWcloud() {
        JSONObject dataObject = new JSONObject();
        try {
            if (selectedModeValue != null) {
                dataObject.put(selectedModeKey, selectedModeValue);
            }
            if (selectedTime > 0) {
                dataObject.put("Mwo_TimeSetCookTimeSet", selectedTime);
            }
            if (selectedPower >= 0) {
                dataObject.put("Mwo_CycleSetCookPower", selectedPower);
            }
            if (selectedTemp >= 0) {
                dataObject.put("Mwo_CycleSetTargetTemp", selectedTemp);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataObject;
    }

    //send data for Oven
    private JSONObject getDataObject(String cavity) {
        JSONObject dataObject = new JSONObject();
        try {
            if (selectedModeValue != null) {
                dataObject.put(selectedModeKey, selectedModeValue);
            }
            if (selectedTime > 0) {
                dataObject.put(cavity + "_TimeSetCookTimeSet", selectedTime);
            }
            if (selectedTemp >= 0) {
                dataObject.put(cavity + "_CycleSetTargetTemp", selectedTemp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataObject;
    }

    /**
     * Parses the KeepWarmHoldTemp JSON of the first capability into mode name → list of maps of
     * arrays. Gson turns numbers in these Object[] into Double and nested objects into
     * LinkedTreeMap, and the parsing helpers below rely on both. A null JSON string yields null,
     * which the caller checks.
     */
    public Map<String, List<Map<String, Object[]>>> getKeepWarmHoldTempNewStructure() {
        Type datamapType = new TypeToken<Map<String, List<Map<String, Object[]>>>>() {
        }.getType();
        Gson gson = new Gson();


        Map<String, List<Map<String, Object[]>>> keepHoldOptions = gson.fromJson(appliance.getDdmResponse().getPersonality().getCapability().get(0)
                .getKeepWarmHoldTemp(), datamapType);

        return keepHoldOptions;
    }

    /**
     * arrayList2 collects mode names and arrayList1 collects their labels at the same index.
     * KeepWarm gets its own label and every other mode gets the hold-temperature label. For
     * example, seconds [300, 600, 900] become labels "5 Min", "10 Min" and "15 Min".
     */
    private void initialize_PickerViewNew(View view, final String cookTimerSection) {
        ArrayList<String> arrayList1 = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        Map<String, List<Map<String, Object[]>>> holdOptions = getKeepWarmHoldTempNewStructure();
        if (holdOptions != null) {
            for (Map.Entry<String, List<Map<String, Object[]>>> entry : holdOptions.entrySet()) {
                if (!isExcludedCycleNew(holdOptions, entry.getKey())) {
                    arrayList2.add(entry.getKey());
                    if (entry.getKey().equals("KeepWarm")) {
                        arrayList1.add(mContext.getResources().getString(R.string.keep_warm_dialog_keep_warm));
                    } else {
                        arrayList1.add(mContext.getResources().getString(R.string.keep_warm_dialog_hold_temp));
                    }

                    secondArray = getSecondArrayNew(entry.getValue());
                    if (secondArray != null) {
                        dPickerArray2 = new String[secondArray.length];
                        for(int i=0;i<secondArray.length;i++) {
                            //labels are shown in minutes so that label and value match
                            dPickerArray2[i] = (secondArray[i] / 60) + " Min";
                        }
                    }
                    secondMapWithMode.put(entry.getKey(), secondArray);
                    timeMapWithMode.put(entry.getKey(), dPickerArray2);

                }
            }
            if (!arrayList1.isEmpty()) {
                dPickerArray1 = new String[arrayList1.size()];
                dPickerArray1 = arrayList1.toArray(dPickerArray1);
                mode = new String[arrayList2.size()];
                mode = arrayList2.toArray(mode);

                // After the loop, secondArray and dPickerArray2 hold the last processed mode's
                // lists, so they are reset to mode[0]'s to match cyclePicker starting at index 0.
                if (secondArray != null) {
                    secondArray = (int[]) secondMapWithMode.get(mode[0]);
                    dPickerArray2 = new String[secondArray.length];
                    for (int i = 0; i < secondArray.length; i++) {
                        dPickerArray2[i] = (secondArray[i]/60)+" Min";
                    }
                }

            }

            // A minimum of 0 makes each picker index equal its array index.
            cyclePicker = (NumberPickerView) view.findViewById(R.id.cycle_picker);
            cyclePicker.setMinValue(0);
            if (dPickerArray1 != null && dPickerArray1.length > 0) {
                cyclePicker.setDisplayedValues(dPickerArray1);
                cyclePicker.setValue(0);

                // Sets the initial selection for mode[0] by the same rules the cyclePicker
                // listener applies on a change.
                if (null != appliance) {
                    if (appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                        if (mode[0].equals("KeepWarm")) {
                            selectedModeKey = "Mwo_ModeSet" + mode[0];
                            selectedModeValue = "1";
                            selectedPower = -1;
                            selectedTemp = -1;
                        } else {
                            selectedModeKey = lastRunningCycleModeKey;
                            selectedModeValue = lastRunningCycleModeValue;
                            selectedPower = cycleSetCookPower;
                            selectedTemp = cycleSetTargetTemp;
                        }

                    } else if (appliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
                        if (mode[0].equals("KeepWarm")) {
                            //For double and combo the key comes from the current cook timer section; for other sections the current key is kept
                            switch (cookTimerSection) {
                                case "cookTimerOvenUpperCavity":
                                    selectedModeKey = "OvenUpperCavity_CycleSetCommonMode";
                                    break;
                                case "cookTimerOvenLowerCavity":
                                    selectedModeKey = "OvenLowerCavity_CycleSetCommonMode";
                                    break;
                                default:
                                    break;
                            }
                            selectedModeValue = "CommonMode" + mode[0];
                            selectedModeValue = appliance.getEnumKeyFromDDM(selectedModeKey, selectedModeValue);
                            selectedPower = -1;
                            selectedTemp = 767;
                        } else {
                            selectedModeKey = lastRunningCycleModeKey;
                            selectedModeValue = lastRunningCycleModeValue;
                            selectedPower = cycleSetCookPower;
                            selectedTemp = cycleSetTargetTemp;
                        }
                    }
                }
            }

            timePicker = (NumberPickerView) view.findViewById(R.id.minute_picker);
            timePicker.setMinValue(0);

            // With two or more options the second one is preselected; for example, [300, 600, 900]
            // selects 600, which is sent as 10 minutes. With only one option, selectedTime stays
            // at its previous value, initially -1.
            if (dPickerArray2 != null) {
                if (dPickerArray2.length > 0) {
                    timePicker.setDisplayedValues(dPickerArray2);
                    if (dPickerArray2.length > 1) {
                        timePicker.setValue(1);
                        selectedTime = secondArray[1];
                    }
                }

            }
        }
    }

    /**
     * Works on a format where ExcludedCycles is a plain string array. A mode is excluded when any
     * list contains lastRunningCycle exactly.
     */
    private boolean isExcludedCycle(Map<String, List<Map<String, String[]>>> keepWarmOption, String modeName) {
        boolean hasExcludeCycle = false;
        if (keepWarmOption != null) {
            //peel multiple level data
            for (Map<String, String[]> mData : keepWarmOption.get(modeName)) {
                String[] excludedCyclesValues = mData.get("ExcludedCycles");
                if (excludedCyclesValues != null && excludedCyclesValues.length > 0 && Arrays.asList(excludedCyclesValues).contains(lastRunningCycle)) {
                    hasExcludeCycle = true;
                    return hasExcludeCycle;
                }
            }
        }

        return hasExcludeCycle;
    }

    /**
     * A mode is excluded when any ExcludedCycles object has a key containing lastRunningCycle
     * whose list holds lastRunningCycleValue. For example, with "CycleSetCommonMode" as the last
     * cycle, the key "OvenUpperCavity_CycleSetCommonMode" matches. If lastRunningCycle is null,
     * contains throws, the catch swallows it, and no mode is excluded.
     */
    private boolean isExcludedCycleNew(Map<String, List<Map<String, Object[]>>> keepWarmOption, String modeName) {
        boolean hasExcludeCycleNew = false;
        if (keepWarmOption != null) {
            //peel multiple level data
            for (Map<String, Object[]> mData : keepWarmOption.get(modeName)) {
                Object[] excludedCyclesValues = mData.get("ExcludedCycles");
                List<String> excludeString = new ArrayList<>();
                if (excludedCyclesValues != null && excludedCyclesValues.length > 0) {
                    for (int j = 0; j < excludedCyclesValues.length; j++) {
                        try {

                            // This cast relies on Gson parsing JSON objects as LinkedTreeMap. An
                            // element of any other type throws here, is caught below, and is
                            // skipped.
                            LinkedTreeMap<String, List<String>> map = (LinkedTreeMap<String, List<String>>) excludedCyclesValues[j];
                            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                                String key = entry.getKey();
                                List<String> listNew = entry.getValue();
                                if (key != null && key.contains(lastRunningCycle) && listNew != null && listNew.size() > 0 && listNew.contains(lastRunningCycleValue)) {
                                    hasExcludeCycleNew = true;
                                    return hasExcludeCycleNew;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                }
            }
        }

        return hasExcludeCycleNew;
    }

    /**
     * Looks for a key containing "TimeSetCookTimeSet" in every map. Each value goes through
     * toString and Double.parseDouble, since Gson yields Double, and is then cut to an int, so
     * 600.0 becomes 600. The result is written to the secondArray field: with several matches the
     * last wins, and with none the earlier array is returned.
     */
    private int[] getSecondArrayNew(List<Map<String, Object[]>> secondPickerData) {
        if (secondPickerData != null && !secondPickerData.isEmpty()) {
            for (Map<String, Object[]> mdData : secondPickerData) {
                for (Map.Entry<String, Object[]> entry : mdData.entrySet()) {
                    if (entry.getKey().contains("TimeSetCookTimeSet")) {
                        String[] data = new String[mdData.get(entry.getKey()).length];
                        Object[] object = mdData.get(entry.getKey());
                        for (int x = 0; x < data.length; x++) {
                            data[x] = object[x].toString();
                        }

                        if (data.length > 0) {
                            secondArray = new int[data.length];
                            for (int i = 0; i < data.length; i++) {
                                double value = Double.parseDouble(data[i]);
                                secondArray[i] = (int) value;
                            }
                        }

                    }
                }
            }
        }
        return  secondArray;
    }

    /**
     * Unregistering first stops later bus messages from reaching this dialog. The rating event
     * fires only when the "apprating.enabled" feature is on, which defaults to false.
     */
    public void onEvent(KeepWarmSuccessMessage message) {
        EventBusHelper.unregisterSubscriber(this);
        Timber.e("keep warm send successfully...");
        if (mContext != null) {
            if (ConfigurationHelper.getFeature("apprating.enabled", Boolean.FALSE)) {
                RatingManager.with(mContext).event("keep_warm");
            }
        }

    }

    /**
     * Failure ends the pending request the same way: the subscriber is unregistered and the
     * failure is logged.
     */
    public void onEvent(KeepWarmFailureMessage message) {
        EventBusHelper.unregisterSubscriber(this);
        Timber.e("ktag", "keep warm failed..");
    }
}
