package com.ralrivia.android.smartgrid.controller.detail;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.DishWasherDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Base for appliance detail screens. It holds the mode and fan selections shared by the list rows
 * and the choice dialogs below.
 */
public abstract class ApplianceDetailFragment extends WhirlpoolFragment
        implements TemperatureAndTimeInfoView.DelayListener,
        TemperatureAndTimeInfoViewMicrowave.DelayListener,
        YummlylistItem.DetailsOptionSelected,
        SocketListener {

    protected int mApplianceId;
    List<ApplianceItemElement> items;
    /**
     * One row of the detail list: a type plus an optional extra. Rows start enabled.
     */
    protected static class ApplianceItemElement {
        boolean mEnabled = true;
        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            mEnabled = enabled;
        }

        public ApplianceItemType getType() {
            return mType;
        }

        private ApplianceItemType mType;

        ApplianceItemElement(ApplianceItemType type) {
            this(type, null);
        }
        private Object mExtra;
        public Object getExtra() {
            return mExtra;
        }
        ApplianceItemElement(ApplianceItemType type, Object extra) {
            mType = type;
            mExtra = extra;
        }

        @Override
        public boolean equals(Object o) {
            // Two elements are equal when the type matches and the extras are equal, with null
            // matching only null. Any other object falls back to identity comparison, so it never
            // equals an element.
            if (ApplianceItemElement.class.isInstance(o)) {
                ApplianceItemElement other = (ApplianceItemElement) o;
                return mType.equals(other.mType) && (mExtra == null ? other.mExtra == null : mExtra.equals(other.mExtra));
            } else {
                return super.equals(o);
            }
        }
    }
    /**
     * Holds the label key "Cavity_OpSetFanSpeed.EnumValues.<fan value>.Label" and the text
     * resolved for it.
     */
    String cmsFanKey, cmsFanValue;
    class ApplianceAdapter extends ArrayAdapter<ApplianceItemElement> {



        private View getAC_FanSelectionView(int position, View convertView, ViewGroup parent) {
            boolean isIncompatible = false;
            // A non-empty six-sense mode takes precedence over the plain selected mode when
            // checking fan compatibility.
            if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
                isIncompatible = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getDateModelKey(), sixSenseModeValue, getAppliance(), "Cavity_OpSetFanSpeed",modeSettingList);
            } else {
                isIncompatible = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getDateModelKey(), selectedModeValue, getAppliance(), "Cavity_OpSetFanSpeed",modeSettingList);
            }

            // Reuses the recycled row when one is passed in and only builds a new one when
            // convertView is null.
            listItem_fan = (ApplianceDetailListItem) convertView;
            if (convertView == null) {

                listItem_fan = new ApplianceDetailListItem(getContext());
            }
            String features = getString(R.string.fan_label);
            // An empty fan value means "reload from the appliance shadow". Null is instead handled
            // by the mode defaults below, so a failed reload still falls through to them.
            if (selectedFanValue != null && selectedFanValue.isEmpty()) {
                selectedFanValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetFanSpeed");
            }
            // With no fan value, or a fan value of "0"/"off", Air defaults to enum key "2" and
            // Cooling or Heating to key "1". Other modes leave the value unchanged.
            if (selectedFanValue == null && selectedModeValue != null) {

                if (selectedModeValue.equalsIgnoreCase("AcModeAir")) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "2");
                } else if (selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "1");
                } else if (selectedModeValue.equalsIgnoreCase("AcModeHeating")) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "1");
                }
            } else if (selectedFanValue != null && selectedModeValue != null && (selectedFanValue.equalsIgnoreCase("0") || selectedFanValue.equalsIgnoreCase("off"))) {
                if (selectedModeValue.equalsIgnoreCase("AcModeAir")) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "2");
                } else if (selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "1");
                } else if (selectedModeValue.equalsIgnoreCase("AcModeHeating")) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "1");
                }

            }
            // HashMap key order is unspecified, so the option order starts from whatever the key
            // set yields, reversed. The first entry put is the last reversed key, or the one
            // before it if that key's value is "off". LinkedHashMap keeps the first insertion
            // position, so re-putting it later does not move it. Example: key-set order 0,1,2,3
            // with "0"→off gives reversed 3,2,1,0 and a final order of 1,3,2,0.
            HashMap<String, String> fanList = getAppliance().getEnumValuesFromDDM("Cavity_OpSetFanSpeed");
            final LinkedHashMap<String, String> enumValuesModes = new LinkedHashMap<>();
            if (fanList != null) {
                List<String> strings = new ArrayList<>(fanList.keySet());
                Collections.reverse(strings);
                for (int i = 0; i < strings.size(); i++) {
                    if (i == 0) {
                        String key = strings.get(strings.size()-1);
                        String value = fanList.get(strings.get(strings.size()-1));
                        if (value.equalsIgnoreCase("off")) {
                            key = strings.get(strings.size() - 2);
                            value = fanList.get(strings.get(strings.size() - 2));
                        }
                        enumValuesModes.put(key, value);
                        enumValuesModes.put(strings.get(0), fanList.get(strings.get(0)));
                    } else {
                        enumValuesModes.put(strings.get(i), fanList.get(strings.get(i)));
                    }

                }
            }

            // Only air conditioners show the selectable fan value.
            if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER)) {
                listItem_fan.setSelectionOptionVisible(true);
                cmsFanKey = "Cavity_OpSetFanSpeed.EnumValues." + selectedFanValue + ".Label";


                cmsFanValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), cmsFanKey, selectedFanValue);
                listItem_fan.getTextViewValue().setText(cmsFanValue);
                listItem_fan.setTextValueOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilt on each click because a dialog choice may have changed
                        // selectedFanValue since the row was bound.
                        cmsFanKey = "Cavity_OpSetFanSpeed.EnumValues." + selectedFanValue + ".Label";


                        displayDialogList(enumValuesModes, getResources().getString(R.string.select_fan), "Cavity_OpSetFanSpeed", 2, cmsFanKey);
                    }
                });
            }
            listItem_fan.setText(features);
            // The row is enabled only when the appliance is online, powered on and the fan is
            // compatible with the current mode.
            if (getAppliance().isOnline() && getAppliance().isPowerOn() && !isIncompatible) {
                String turboOn = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetTurboMode");
                String quitOn = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetQuietModeEnabled");
                String sleepMode = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetSleepMode");
                String ecoMode = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetEcoModeEnabled");
                // A submode counts as active when turbo, quiet or eco is "1", or sleep is anything
                // but "SleepModeOff". Each active submode is then checked for fan incompatibility.
                if ((turboOn != null && turboOn.equalsIgnoreCase("1")) || (quitOn != null && quitOn.equalsIgnoreCase("1")) || (sleepMode != null && !sleepMode.equalsIgnoreCase("SleepModeOff")) || (ecoMode != null && ecoMode.equalsIgnoreCase("1"))) {
                    boolean turboIncompatible = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Cavity_OpSetFanSpeed", turboOn, modeSettingList);

                    boolean quitIncompatible = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Cavity_OpSetFanSpeed", quitOn, modeSettingList);
                    boolean sleepModeIncompatible = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Cavity_OpSetFanSpeed", sleepMode, modeSettingList);
                    boolean ecoModeIncompatible = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Cavity_OpSetFanSpeed", ecoMode, modeSettingList);
                    if (turboIncompatible || quitIncompatible || sleepModeIncompatible || ecoModeIncompatible) {
                        listItem_fan.configureDisabledView();
                    }
                } else {
                    listItem_fan.configureEnabledView();
                }

            } else {
                listItem_fan.configureDisabledView();
            }

            return listItem_fan;
        }

        private void displayDialogList(final LinkedHashMap<String, String> enumValues, String title, final String keyName, final int fromWhichDialog, String oldValue) {
            LinkedHashMap<String, String> enumValuesModes = new LinkedHashMap<>();
            // Works on a copy so the removals below do not alter the caller's map.
            enumValuesModes.putAll(enumValues);
            int enumValuesSize = enumValuesModes.size();
            String optionsList[] = new String[enumValuesSize];

            if (keyName.equalsIgnoreCase("Cavity_OpStatusMode")) {
                // The mode dialog offers only the first three entries in map order.
                optionsList = new String[3];
                enumValuesSize = 3;

            } else if (keyName.equalsIgnoreCase("Cavity_OpSetFanSpeed")) {
                // Key "0" is never offered as a fan speed. Air and six-sense Air also drop key
                // "1". The size is recomputed so the options array matches the trimmed map.
                if (enumValuesModes.containsKey("0")) {
                    enumValuesModes.remove("0");
                }
                if (selectedModeValue != null && (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseAir") || selectedModeValue.equalsIgnoreCase("AcModeAir"))) {
                    if (enumValuesModes.containsKey("1")) {
                        enumValuesModes.remove("1");
                    }
                }
                enumValuesSize = enumValuesModes.size();
                optionsList = new String[enumValuesSize];
            }
            int indexOfoldSettings = 0;
            for (int i = 0; i < enumValuesSize; i++) {
                String strValue = enumValuesModes.get(enumValuesModes.keySet().toArray()[i]);
                String strKeyNew = (keyName + ".EnumValues." + strValue + ".Label");
                optionsList[i] = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), strKeyNew, strValue);

                // oldValue is the full label key, so the match is by substring. The last entry
                // whose value occurs in it is preselected, and the first option is preselected
                // when none does.
                if (oldValue.contains(strValue)) {
                    indexOfoldSettings = i;
                }
            }
            new WHPMaterialDialogBuilder(getActivity())
                    .title(title)
                    .items(optionsList)
                    .itemsCallbackSingleChoice(indexOfoldSettings, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            try {
                                // 1 marks the mode dialog; any other value is treated as the fan
                                // dialog.
                                if (fromWhichDialog == 1) {
                                    selectedModeValue = getSelectedCycle(enumValuesModes, which);

                                    if (selectedModeValue != null && !selectedModeValue.isEmpty()) {
                                        String key = "Cavity_OpStatusMode.EnumValues." + selectedModeValue + ".Label";
                                        String name = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key, selectedModeValue);
                                        listItem_ac.getTextViewValue().setText(name);
                                    }
                                } else {
                                    selectedFanValue = getSelectedCycle(enumValuesModes, which);
                                    if (selectedFanValue != null && !selectedFanValue.isEmpty()) {
                                        String key = (keyName + ".EnumValues." + selectedFanValue + ".Label");
                                        String name = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key, selectedFanValue);
                                        listItem_fan.getTextViewValue().setText(name);
                                    }
                                }

                                ApplianceCommandRequest cmd = null;
                                // Taken from the same trimmed copy that built the options, so
                                // `which` maps to the key that was shown.
                                Object[] objs = enumValuesModes.keySet().toArray();
                                // A mode choice is sent under the set-mode key, not the status key
                                // it was listed under.
                                if (keyName.equalsIgnoreCase("Cavity_OpStatusMode")) {
                                    cmd = getAppliance().setCommandRequest("Cavity_OpSetMode", objs[which]);
                                } else {
                                    cmd = getAppliance().setCommandRequest(keyName, objs[which]);
                                }


                                if (fromWhichDialog == 1) {
                                    mMercuryStore.sendCommand(getAppliance().getSaid(), cmd, Appliance.ApplianceRequestTag.SET_MODE);

                                    // The local mode is stored right after the command is sent,
                                    // without waiting for the appliance to confirm it.
                                    getAppliance().setSelectedMode(selectedModeValue);
                                    updateAppliance();
                                } else {
                                    mMercuryStore.sendCommand(getAppliance().getSaid(), cmd, Appliance.ApplianceRequestTag.SET_FAN);


                                }
                                // Reloads the mode settings used by the incompatibility checks,
                                // preferring the six-sense mode when it is set.
                                if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
                                    modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), sixSenseModeValue);
                                } else {
                                    modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), selectedModeValue);
                                }
                            } catch (Exception e) {
                                Timber.e("WhirlpoolFragment", e.getMessage());
                            }
                            dialog.dismiss();
                            return true;
                        }
                    })
                    .show();
        }


        private View getDishwasherCycleSelectionView(int position, View convertView, ViewGroup parent) {

            // A new row is built on every call, so convertView is not reused here.
            DishWasherDetailListItem listItem_cycle = new DishWasherDetailListItem(getActivity());
            if (convertView == null) {
                listItem_cycle = new DishWasherDetailListItem(getContext());
            }
            listItem_cycle.getListItemExtraHeader().setVisibility(View.VISIBLE);
            listItem_cycle.setText(getString(R.string.select_dish));
            // The info button is hidden. Its listener opens the cycle description screen for
            // mApplianceId.
            listItem_cycle.getInfoButton().setVisibility(View.GONE);
            listItem_cycle.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.select_cycle), getString(R.string.select_cycles_description));
                    startActivity(intent);
                }
            });
            return listItem_cycle;
        }
    }

    ApplianceDetailListItem listItem_ac, listItem_fan;
    /**
     * A non-empty sixSenseModeValue overrides selectedModeValue for compatibility checks and mode
     * settings.
     */
    private String selectedModeValue, sixSenseModeValue, selectedFanValue;
    JsonObject modeSettingList;
}
