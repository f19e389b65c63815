package com.ralrivia.android.smartgrid.controller.detail;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.TimeAppliance;
import com.ralrivia.android.smartgrid.view.NumberPickerView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.DishWasherEnergyUsageListItemView;
import com.ralrivia.android.smartgrid.view.listitem.EnergyUsageListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OvenEnergyUsageListItemView;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;
import java.util.HashMap;
import java.util.List;

public abstract class ApplianceDetailFragment extends WhirlpoolFragment implements TemperatureAndTimeInfoView.DelayListener, TemperatureAndTimeInfoViewMicrowave.DelayListener, YummlylistItem.DetailsOptionSelected, SocketListener {

    private boolean sAssignTaskClick;
    private NumberPickerView cyclePickerDeli;
    private NumberPickerView cyclePickerFridge;
    private NumberPickerView cyclePickerFreezer;
    private String selectTabValueFridge;
    private String selectTabValueFreezer;
    private String selectTabValueDeli;
    private String bellaFridgeRecomended;
    private String bellaFreezerRecomended;

    private List<HashMap<String, String>> hashMapListFridge;
    private List<HashMap<String, String>> hashMapListFreezer;
    private List<HashMap<String, String>> hashMapListDeli;

    /**
     * One row in the appliance detail list: a type, an optional extra payload and an enabled flag
     * that defaults to true.
     */
    protected static class ApplianceItemElement {

        private ApplianceItemType mType;
        boolean mEnabled = true;
        private Object mExtra;

        ApplianceItemElement(ApplianceItemType type) {
            this(type, null);
        }

        ApplianceItemElement(ApplianceItemType type, Object extra) {
            super();
            mType = type;
            mExtra = extra;
        }

        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            mEnabled = enabled;
        }

        public ApplianceItemType getType() {
            return mType;
        }

        public Object getExtra() {
            return mExtra;
        }

        @Override
        public boolean equals(Object o) {
            // Two elements are equal when types match and extras are both null or equal. Any other
            // object falls back to Object identity.
            if (ApplianceItemElement.class.isInstance(o)) {
                ApplianceItemElement otherItem = (ApplianceItemElement) o;
                return mType.equals(otherItem.mType) && (mExtra == null ? otherItem.mExtra == null : mExtra.equals(otherItem.mExtra));
            }

            return super.equals(o);
        }


    }

    /**
     * Opens the three-compartment temperature picker for Bella refrigerators only; other
     * refrigerators get nothing.
     */
    private void showValuesPicker(final Refrigerator refrigerator) {
        if (refrigerator.isBellaRefrigerator()) {
            // During the power-out spoilage alert, only a message is shown and no picker opens.
            if(refrigerator.isPowerOutFoodSpoilageAlertCopy()){
                new WHPMaterialDialogBuilder(getActivity())
                        .title(R.string.cmd_seq_ack_failure_temp_compartments)
                        .positiveText(R.string.ok)
                        .show();
                return;
            }
            final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                    .customView(R.layout.select_bella_picker, false).cancelable(true)
                    .autoDismiss(false).show();

            // Any unit string other than "DegreesC" or "C", null included, is treated as
            // Fahrenheit.
            if (!TextUtils.equals(getAppliance().getTemperatureUnitsString(), "DegreesC") && !TextUtils.equals(getAppliance().getTemperatureUnitsString(), "C")) {

                hashMapListFridge = refrigerator.getRulesetBellaTemeratureAttribute("Refrigerator", "F");
                hashMapListFreezer = refrigerator.getRulesetBellaTemeratureAttribute("Freezer", "F");
                hashMapListDeli = refrigerator.getRulesetBellaTemeratureRecommendedAttribute("Pantry", "F");
                // Assumes the recommended list has at least one entry; get(0) throws on an empty
                // list. Quotes are stripped for display.
                bellaFridgeRecomended = refrigerator.getRulesetBellaTemeratureRecommendedAttribute("Refrigerator", "F").get(0).get("displayValue").replace("\"", "");
                bellaFreezerRecomended = refrigerator.getRulesetBellaTemeratureRecommendedAttribute("Freezer", "F").get(0).get("displayValue").replace("\"", "");

            } else {
                hashMapListFridge = refrigerator.getRulesetBellaTemeratureAttribute("Refrigerator", "C");
                hashMapListFreezer = refrigerator.getRulesetBellaTemeratureAttribute("Freezer", "C");
                hashMapListDeli = refrigerator.getRulesetBellaTemeratureRecommendedAttribute("Pantry", "C");
                bellaFridgeRecomended = refrigerator.getRulesetBellaTemeratureRecommendedAttribute("Refrigerator", "C").get(0).get("displayValue").replace("\"", "");
                bellaFreezerRecomended = refrigerator.getRulesetBellaTemeratureRecommendedAttribute("Freezer", "C").get(0).get("displayValue").replace("\"", "");
            }

            View dialogView = dialog.getCustomView();
            final TextView cancel = (TextView) dialogView.findViewById(R.id.cancel_dialog_button);
            final TextView save = (TextView) dialogView.findViewById(R.id.save_dialog_button);

            final TextView tabFridge = (TextView) dialogView.findViewById(R.id.number_picker_fridge_tab);
            final TextView tabFreezer = (TextView) dialogView.findViewById(R.id.number_picker_freezer_tab);
            final TextView tabDeli = (TextView) dialogView.findViewById(R.id.number_picker_deli_tab);

            dialogView.findViewById(R.id.number_picker_measure_title);
            final TextView defaultTitle = (TextView) dialogView.findViewById(R.id.number_picker_default_measure_title);
            cancel.setText(R.string.cancel);
            cancel.setVisibility(View.VISIBLE);
            cyclePickerFridge = (NumberPickerView) dialogView.findViewById(R.id.number_picker_values);
            cyclePickerFreezer = (NumberPickerView) dialogView.findViewById(R.id.number_picker_values_2);
            cyclePickerDeli = (NumberPickerView) dialogView.findViewById(R.id.number_picker_values_3);
            cyclePickerFridge.setWrapSelectorWheel(false);
            cyclePickerFreezer.setWrapSelectorWheel(false);
            cyclePickerDeli.setWrapSelectorWheel(false);


            selectTabValueFridge = String.valueOf(refrigerator.getTemperatureCurrentRefrigerator());

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each compartment left untouched (empty) falls back to its current system
                    // value. Fridge and freezer picks hold display values and are mapped to
                    // internal values here. The deli pick is already internal, converted in its
                    // change listener.
                    dialog.dismiss();
                    if (selectTabValueFridge.isEmpty()) {
                        selectTabValueFridge = String.valueOf(refrigerator.getSystemTemperatureCurrentRefrigerator());
                    } else {
                        selectTabValueFridge = getDisplayValuesInternalValue(selectTabValueFridge, hashMapListFridge);

                    }
                    if (selectTabValueFreezer.isEmpty()) {
                        selectTabValueFreezer = String.valueOf(refrigerator.getSystemTemperatureCurrentFreezer());
                    } else {
                        selectTabValueFreezer = getDisplayValuesInternalValue(selectTabValueFreezer, hashMapListFreezer);
                    }

                    if (selectTabValueDeli.isEmpty()) {
                        selectTabValueDeli = String.valueOf(refrigerator.getSystemTemperatureCurrentPantry());
                    } else {
                        selectTabValueDeli = selectTabValueDeli;
                    }

                    Integer fridgeMax = 5;
                    Integer freezerMax = 10;
                    Integer pantryMax = 0;

                    // An empty string here means the ruleset lookup found no match, so the
                    // defaults above (5, 10, 0) are sent instead. For example, a fridge pick of
                    // "38" missing from the ruleset sends 5 if the system value differs.
                    if (!selectTabValueFridge.isEmpty()) {
                        // Integer.parseInt throws NumberFormatException if a mapped internal value
                        // is not a plain integer.
                        fridgeMax = Integer.parseInt(selectTabValueFridge);
                    }
                    if (!selectTabValueFreezer.isEmpty()) {
                        freezerMax = Integer.parseInt(selectTabValueFreezer);
                    }
                    if (!selectTabValueDeli.isEmpty()) {
                        pantryMax = Integer.parseInt(selectTabValueDeli);
                    }
                    Integer maxRefrigerator = 0;
                    Integer maxFreezer = 0;
                    Integer maxPenatry = 0;


                    Integer system_fridge_max = refrigerator.getSystemTemperatureCurrentRefrigerator();
                    Integer sysytem_freezer_max = refrigerator.getSystemTemperatureCurrentFreezer();
                    Integer system_pantry_max = refrigerator.getSystemTemperatureCurrentPantry();

                    // Clear the picks so the next dialog starts with nothing pending for freezer
                    // and deli. The fridge pick is re-seeded on each open.
                    selectTabValueFridge = "";
                    selectTabValueFreezer = "";
                    selectTabValueDeli = "";

                    // Only compartments whose target differs from the current value are sent
                    ApplianceCommandRequest setTempCMD = new ApplianceCommandRequest();
                    setTempCMD.setHeaderAttribute("said", refrigerator.getSaid());
                    setTempCMD.setHeaderAttribute("command", "setAttributes");
                    // Boxed Integers are compared with equals so values are compared, not object
                    // identity; == would only hold reliably for small cached values.
                    if (!sysytem_freezer_max.equals(freezerMax)) {
                        setTempCMD.setBodyAttribute("Freezer_OpSetTargetTemp", freezerMax);
                    }
                    if (!system_fridge_max.equals(fridgeMax)) {
                        setTempCMD.setBodyAttribute("Refrigerator_OpSetTargetTemp", fridgeMax);
                    }
                    if (!system_pantry_max.equals(pantryMax)) {
                        setTempCMD.setBodyAttribute("Pantry_OpSetTargetTemp", pantryMax);
                    }
                    // The command is sent even when no compartment changed, then carrying only the
                    // header attributes.
                    mMercuryStore.sendCommand(refrigerator.getSaid(), setTempCMD, Appliance.ApplianceRequestTag.SET_TEMP_COMPARTMENTS);

                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            final String[] dPickerFridge = getDisplayValues(hashMapListFridge);
            final String[] dPickerFreezer = getDisplayValues(hashMapListFreezer);
            final String[] dPickerDeli = getBellaDisplayValues(hashMapListDeli);

            // Current system temperatures are internal values. They are mapped to display numbers
            // so the matching picker row can be preselected.
            int df = getDisplayValue(String.valueOf(refrigerator.getSystemTemperatureCurrentFreezer()), hashMapListFreezer);
            int df1 = getDisplayValue(String.valueOf(refrigerator.getSystemTemperatureCurrentRefrigerator()), hashMapListFridge);
            int deliDrawer = refrigerator.getSystemTemperatureCurrentPantry();


            // Fridge
            cyclePickerFridge.setDisplayedValues(dPickerFridge);
            cyclePickerFridge.setValue(getSelectedIndex(dPickerFridge, df1));

            // Freezer
            cyclePickerFreezer.setDisplayedValues(dPickerFreezer);
            cyclePickerFreezer.setValue(getSelectedIndex(dPickerFreezer, df));

            //Delidrawer
            cyclePickerDeli.setDisplayedValues(dPickerDeli);
            // The deli index is searched among internal values but applied to the display labels.
            // Both arrays must list entries in the same order and length.
            cyclePickerDeli.setValue(getSelectedIndex(getPantryInternalValues(hashMapListDeli), deliDrawer));

            // The dialog opens on the fridge tab, matching the title set below.
            cyclePickerFridge.setVisibility(View.VISIBLE);
            cyclePickerFreezer.setVisibility(View.GONE);
            cyclePickerDeli.setVisibility(View.GONE);

            defaultTitle.setText("Recommended" + " (" + bellaFridgeRecomended + "°)");

            tabFridge.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setTabTitle(tabFridge, tabFreezer, tabDeli, tabFridge);

                    // Visiting the tab with nothing picked yet records the first entry. Save then
                    // sends that entry rather than falling back to the system value.
                    if (dPickerFridge.length > 0 ) {
                        if(selectTabValueFridge.isEmpty())
                            selectTabValueFridge = dPickerFridge[0];
                    }
                    defaultTitle.setText("Recommended" + " (" + bellaFridgeRecomended + "°)");
                    cyclePickerFridge.setVisibility(View.VISIBLE);
                    cyclePickerFreezer.setVisibility(View.GONE);
                    cyclePickerDeli.setVisibility(View.GONE);
                }
            });

            tabFreezer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setTabTitle(tabFridge, tabFreezer, tabDeli, tabFreezer);
                    if (dPickerFreezer.length > 0 ) {
                        if(selectTabValueFreezer.isEmpty())
                            selectTabValueFreezer = dPickerFreezer[0];
                    }
                    defaultTitle.setText("Recommended" + " (" + bellaFreezerRecomended + "°)");
                    cyclePickerFridge.setVisibility(View.GONE);
                    cyclePickerFreezer.setVisibility(View.VISIBLE);
                    cyclePickerDeli.setVisibility(View.GONE);
                }
            });

            tabDeli.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setTabTitle(tabFridge, tabFreezer, tabDeli, tabDeli);
                    defaultTitle.setText("");

                    cyclePickerFridge.setVisibility(View.GONE);
                    cyclePickerFreezer.setVisibility(View.GONE);
                    cyclePickerDeli.setVisibility(View.VISIBLE);
                }
            });


            cyclePickerFridge.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    // Stores the display string; it is mapped to an internal value only on Save.
                    selectTabValueFridge = dPickerFridge[newVal];

                }
            });
            cyclePickerFreezer.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    selectTabValueFreezer = dPickerFreezer[newVal];

                }
            });
            cyclePickerDeli.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    // The deli pick is converted to its internal value immediately, using the
                    // appliance's unit string.
                    selectTabValueDeli = getDeliDrawerLabelInternalValue(dPickerDeli[newVal], refrigerator.getTemperatureUnitsString());

                }
            });
        }
    }

    /**
     * Matches entries against the decimal string of the number. If nothing matches, returns 0, so
     * the picker falls back to its first row.
     */
    private int getSelectedIndex(String[] stringArray, int selectIndex) {
        for (int i = 0; i < stringArray.length; i++) {
            if (TextUtils.equals(stringArray[i], String.valueOf(selectIndex))) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Internal values with quotes removed, in list order, for index matching against the deli
     * picker.
     */
    private String[] getPantryInternalValues(List<HashMap<String, String>> hashMapLi) {

        String[] displayValues = new String[hashMapLi.size()];
        for (int i = 0; i < displayValues.length; i++) {
            displayValues[i] = hashMapLi.get(i).get("internalValue").toString().replace("\"", "");
        }

        return displayValues;
    }

    /**
     * All three tabs are reset first and the chosen one is highlighted last. setTab is one of the
     * three, so reversing the order would undo the highlight.
     */
    private void setTabTitle(TextView fridgeTab, TextView freezerTab, TextView deliTab, TextView setTab) {

        // ContextCompat.getColor is used from API 23; older versions read the color through
        // Resources.getColor.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fridgeTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.signup_hint_color));
            freezerTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.signup_hint_color));
            deliTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.signup_hint_color));
            fridgeTab.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            freezerTab.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            deliTab.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));

            setTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            setTab.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.branding_color_primary));
        } else {
            fridgeTab.setTextColor(getResources().getColor(R.color.signup_hint_color));
            freezerTab.setTextColor(getResources().getColor(R.color.signup_hint_color));
            deliTab.setTextColor(getResources().getColor(R.color.signup_hint_color));
            fridgeTab.setBackgroundColor(getResources().getColor(R.color.white));
            freezerTab.setBackgroundColor(getResources().getColor(R.color.white));
            deliTab.setBackgroundColor(getResources().getColor(R.color.white));

            setTab.setTextColor(getResources().getColor(R.color.white));
            setTab.setBackgroundColor(getResources().getColor(R.color.branding_color_primary));
        }
    }

    /**
     * Display values with quotes removed, in list order. Picker positions equal list positions.
     */
    private String[] getDisplayValues(List<HashMap<String, String>> hashMapLi) {

        String[] displayValues = new String[hashMapLi.size()];
        for (int i = 0; i < displayValues.length; i++) {
            displayValues[i] = hashMapLi.get(i).get("displayValue").toString().replace("\"", "");
        }

        return displayValues;
    }

    /**
     * Maps an internal value to its display number by comparing against the raw internalValue,
     * quotes included. Returns 0 when nothing matches. The first matching entry wins, since the
     * inner loop repeats the same test.
     */
    private int getDisplayValue(String str, List<HashMap<String, String>> hashMapLi) {


        for (int i = 0; i < hashMapLi.size(); i++) {

            for (int j = 0; j < hashMapLi.get(i).size(); j++) {
                if (hashMapLi.get(i).get("internalValue").equals(str)) {
                    // displayValue is parsed without the quote stripping used elsewhere, so it
                    // must already be a plain integer string.
                    return Integer.parseInt(hashMapLi.get(i).get("displayValue"));
                }

            }
        }

        return 0;
    }

    /**
     * Reverse lookup from display to internal value. Compares against the raw displayValue, so
     * quoted entries never match the stripped picker strings. Returns "" when nothing matches.
     */
    private String getDisplayValuesInternalValue(String str, List<HashMap<String, String>> hashMapLi) {


        for (int i = 0; i < hashMapLi.size(); i++) {

            for (int j = 0; j < hashMapLi.get(i).size(); j++) {
                if (hashMapLi.get(i).get("displayValue").equals(str)) {
                    return hashMapLi.get(i).get("internalValue");

                }

            }
        }

        return "";
    }


    /**
     * Reuses a recycled view, which must be a DishWasherEnergyUsageListItemView or the cast
     * throws. The odometer is refreshed on every bind.
     */
    protected View getEnergyUsageView(View view, ViewGroup parent) {
        DishWasherEnergyUsageListItemView dishWasherEnergyUsageListItemView = (DishWasherEnergyUsageListItemView) view;
        if (dishWasherEnergyUsageListItemView == null) {
            dishWasherEnergyUsageListItemView = getEnergyUsage();
        }
        updateEnergyUsageView(dishWasherEnergyUsageListItemView);
        return dishWasherEnergyUsageListItemView;
    }

    /**
     * Inflates only when no view is recycled; the row has no data to bind.
     */
    protected View getEstimatedCycleView(View convertView, ViewGroup parent) {
        View simpleView = convertView;
        if (simpleView == null) {
            simpleView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_estimated_cycle_dishwasher, parent, false);
        }


        return simpleView;
    }

    /**
     * Reused views must be EnergyUsageListItemView. The odometer is reset to 20 on every bind.
     */
    protected View getPowerUsageView(View view, ViewGroup parent) {
        EnergyUsageListItemView energyUsageListItemView = (EnergyUsageListItemView) view;
        if (energyUsageListItemView == null) {
            energyUsageListItemView = getPowerUsage();
        }
        energyUsageListItemView.setOdometerContainer(20);
        return energyUsageListItemView;
    }

    protected DishWasherEnergyUsageListItemView getEnergyUsage() {
        DishWasherEnergyUsageListItemView dishWasherEnergyUsageListItemView = new DishWasherEnergyUsageListItemView(getActivity());
        dishWasherEnergyUsageListItemView.setId(R.id.energy_usage_view);
        updateEnergyUsageView(dishWasherEnergyUsageListItemView);
        return dishWasherEnergyUsageListItemView;
    }

    protected EnergyUsageListItemView getPowerUsage() {
        EnergyUsageListItemView energyUsageListItemView = new EnergyUsageListItemView(getActivity());
        energyUsageListItemView.setId(R.id.energy_usage_view);
        energyUsageListItemView.setRealTimePowerReading(50);
        energyUsageListItemView.setOdometerContainerText(R.string.water_usage);
        energyUsageListItemView.setOdometerContainer(20);
        return energyUsageListItemView;

    }

    /**
     * When needsOdometer() is true, the appliance must be a TimeAppliance, or the cast throws
     * ClassCastException.
     */
    private void updateEnergyUsageView(DishWasherEnergyUsageListItemView dishWasherEnergyUsageListItemView) {
        if (needsOdometer()) {
            dishWasherEnergyUsageListItemView.setOdometerContainer(((TimeAppliance) getAppliance()).getDishWasherOdometer());
        }
    }

    private View getAmazonSetupView(View view, ViewGroup parent, ApplianceItemElement item) {

        return getAmazonSetUp(item);
    }

    private View getAmazonRestView(View view, ViewGroup parent, ApplianceItemElement item) {
        return getAmazonReset(item);
    }

    private View getAmazonOrderManageView(View view, ViewGroup parent, ApplianceItemElement item) {
        return getAmazonOrderManageSetUp(item);
    }

    /**
     * Same reuse pattern as getEnergyUsageView, for oven rows.
     */
    private View getOvenEnergyUsageView(View view, ViewGroup parent) {
        OvenEnergyUsageListItemView oveEnergyUsageListItemView = (OvenEnergyUsageListItemView) view;
        if (oveEnergyUsageListItemView == null) {
            oveEnergyUsageListItemView = getOvenEnergyUsage();
        }
        updateOvenEnergyUsageView(oveEnergyUsageListItemView);
        return oveEnergyUsageListItemView;
    }

    /**
     * Enabled only while the appliance is online and no special oven mode is active, whatever the
     * model.
     */
    public boolean isKitchenTimerEnabled() {
        if (getAppliance().isMinervaOven(getAppliance().getDateModelKey())) {
            return getAppliance().isOnline() && !getAppliance().isSpecialModeEnabledOven();
        } else if (getAppliance().isMHC76(getAppliance().getDateModelKey())) {
            return getAppliance().isOnline() && !getAppliance().isSpecialModeEnabledOven();
        } else {
            return getAppliance().isOnline() && !getAppliance().isSpecialModeEnabledOven();
        }
    }

    protected OvenDetailFragment.SelectedOvenCavity getSelectedOvenCavity() {
        //by default selected oven cavity is top cavity
        return OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start so a click flag from an earlier visit does not carry over.
        sAssignTaskClick = false;
    }

}
