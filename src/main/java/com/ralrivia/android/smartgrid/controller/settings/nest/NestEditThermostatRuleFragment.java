/*
 * Shows an existing Nest thermostat rule for editing and saves or deletes it through
 * mMercuryStore. The user can change the cooking appliance, the appliance trigger temperature, the
 * thermostat and the thermostat target temperature. newInstance puts the rule into the arguments;
 * onCreateView injects the views, builds the list of eligible ovens and microwaves, resolves the
 * Nest structure and fills the form through updateView. The pickers keep the chosen temperatures
 * in display units, and tempUnits picks Fahrenheit or Celsius; getThermostatRuleDetails converts
 * both values to system values on save. Save and delete show a progress dialog, and the onEvent
 * handlers dismiss it, closing the activity on success.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteThermostatRuleFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteThermostatRuleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestThermostatRuleCreateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.NestStructure;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.data.model.appliance.NestThermostatTemperatureRuleset;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.nestpojos.ThermostatsObject;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRules;
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRulesCopy;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A class for modifying or deleting an existing Nest thermostat rule
 * along with other view elements.
 */

public class NestEditThermostatRuleFragment extends WhirlpoolFragment {


    @InjectView(R.id.list_item_nest_appliance_name)
    protected TextView mNestSelectedApplianceName;

    @InjectView(R.id.list_item_nest_appliance_temperature)
    protected TextView mNestSelectedApplianceReachesTemp;

    @InjectView(R.id.list_item_nest_appliance_set_termostat)
    protected TextView mNestSelectedThermostat;

    @InjectView(R.id.list_item_nest_appliance_set_temp)
    protected TextView mNestSelectedSetThermostateTemp;

    @InjectView(R.id.form_checkbox_restore_settings)
    protected CheckBox mNestRestoreDone;

    @InjectView(R.id.nest_delete_rule_button)
    protected Button mNestDeleteRule;

    String registrationCountry;

    protected LocationClass mLocation;
    protected List<NestStructure> mNestHomeProviders;

    protected ArrayList<NestConltrolArrayObject> mNestApplianceList;
    /**
     * These are argument keys. newInstance writes only the rule key, so onCreateView falls back to
     * the store's Nest structure when the structure key is absent.
     */
    protected static final String TAG_SELECTED_NEST_STRUCTURE = "NestControlFragment.SelectedNestStructure";
    protected static final String TAG_SELECTED_RULE = "NestControlFragment.SelectedThermostatRule";
    List<Appliance> mAppliances;
    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;
    private LocationClass checkLocation;
    List<Appliance> mAppliancesCooking;
    /**
     * Holds the appliance trigger temperature in display units. It is set from the rule in
     * updateView(), from the DDM default in updateView(int) and from the picker in
     * onApplianceReachesTempClick. Zero counts as unset.
     */
    int mSelectedApplianceTriggerTemp;
    ThermostatsObject mSelectedThermostatDevice;
    /**
     * Holds the units string read from the selected appliance. Only a case-insensitive "DegreesF"
     * selects Fahrenheit; any other value, or null, selects Celsius everywhere in this class.
     */
    String tempUnits;
    /**
     * Holds the thermostat target temperature in display units. It comes from the rule, from
     * onApplianceTriggerTempClick, or defaults to the first value of getNestToTempratures.
     */
    int mSelectedApplianceReachesTemp;
    Appliance mSelectedAppliance;
    ThermostatRulesCopy mThermostatRulesCopy;
    /**
     * These two fields are static, so every instance of this fragment shares them; onCreateView
     * overwrites both.
     */
    static NestAuthResponse mSelectedNestStructure;
    static ThermostatRules mThermostatRule;
    int ruleId;
    /**
     * Holds the most recent DDM read. getAppliances, updateView(int) and
     * onApplianceReachesTempClick each overwrite it.
     */
    WCloudGetDDMResponse ddmResponse;
    /**
     * Holds 1 when the restore checkbox was checked at the last save attempt, and 0 otherwise.
     */
    int mRestoreWhenDone = 0;


    /**
     * Stores the rule both in the static field and in the arguments under TAG_SELECTED_RULE;
     * onCreateView reads the argument copy back. No structure is put in the arguments.
     */
    public static NestEditThermostatRuleFragment newInstance(ThermostatRules mThermostatRule) {
        NestEditThermostatRuleFragment fragment = new NestEditThermostatRuleFragment();
        NestEditThermostatRuleFragment.mThermostatRule = mThermostatRule;
        Bundle args = new Bundle();
        args.putSerializable(TAG_SELECTED_RULE, NestEditThermostatRuleFragment.mThermostatRule);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_nest_create_temperature_rule, container, false);
        // Views must be injected before anything below touches them. This fragment reuses the
        // create-rule layout and makes its delete button visible.
        ButterKnife.inject(this, rootView);
        mNestDeleteRule.setVisibility(View.VISIBLE);
        mLocation = mMercuryStore.getCurrentLocation();
        // mAppliances must be loaded before getAppliances, which fills mAppliancesCooking from it;
        // validateFields later reads the first entry of that list.
        mAppliances = mMercuryStore.getAppliances();
        getAppliances();
       mThermostatRule = (ThermostatRules) getArguments().getSerializable(TAG_SELECTED_RULE);
        // When no structure is passed in the arguments, the Nest structure held by the store is
        // used instead.
        mSelectedNestStructure = (NestAuthResponse) getArguments().getSerializable(TAG_SELECTED_NEST_STRUCTURE);
        if(mSelectedNestStructure == null){
            mSelectedNestStructure =mMercuryStore.getNestStructureResponse();
        }
        // The rule id is read once here, and both the update call and the delete call use it.
        ruleId=mThermostatRule.getThermostatRuleId();

        // Cancel closes the activity without sending anything.
        mCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        };
        // A request is sent only when validateFields reports a change. A null copy means the
        // thermostat or appliance is missing or a temperature is zero, so a toast is shown
        // instead. The progress dialog is closed by the create-success event handler.
        mSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateFields()) {
                    mThermostatRulesCopy = getThermostatRuleDetails();

                    if (mThermostatRulesCopy != null) {
                        mMercuryStore.updateNestThermostatRules(mLocation.getId(), ruleId, mThermostatRulesCopy);
                        showProgressDialog(R.string.loading);
                    }else{
                        Toast.makeText(getContext(),"Please fill fields",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        // updateView reads both the rule and the structure, so it must run after both are resolved
        // above.
        updateView();
        setupActionBarEditMode(getString(R.string.nest_modify_rule), R.string.save, mCancelOnClickListener, mSaveOnClickListener);
        AnalyticsHelper.trackScreen(getActivity(), "Nest Controls");
        return rootView;
    }

    /**
     * updating the view element with the corresponding values.
     */
    public void updateView() {

        // The name and mSelectedAppliance come from the appliance whose said matches the rule, not
        // from mAppliancesCooking.
        mNestSelectedApplianceName.setText(mMercuryStore.getApplianceBySaid(mThermostatRule.getApplianceId()).getName());
        mSelectedAppliance = mMercuryStore.getApplianceBySaid(mThermostatRule.getApplianceId());
        // This sets the field tempUnits, which the save-side conversions read.
        tempUnits = mSelectedAppliance.getNestSetTempUnits(mSelectedAppliance);
        // Walks the thermostat map and keeps the device whose id equals the rule's thermostat id;
        // if several match, the last one wins. With no match, the label and
        // mSelectedThermostatDevice stay unset, so saving yields null until the user picks a
        // thermostat.
        Iterator<String> stringItr = mSelectedNestStructure.getDevices().getThermostatsObject().keySet().iterator();
        String key = null;
        for (int i = 0; i < mSelectedNestStructure.getDevices().getThermostatsObject().size(); i++) {
            key = stringItr.next();
            if (mSelectedNestStructure.getDevices().getThermostatsObject().get(key).getDeviceId().equals(mThermostatRule.getThermostatId())) {
                mSelectedThermostatDevice = mSelectedNestStructure.getDevices().getThermostatsObject().get(key);
                mNestSelectedThermostat.setText(mSelectedNestStructure.getDevices().getThermostatsObject().get(key).getName());
            }
        }
        // The rule stores restore-when-done as an int, and only 1 checks the box.
        if (mThermostatRule.isRestoreWhenDone() == 1) {
            mNestRestoreDone.setChecked(true);
        } else {
            mNestRestoreDone.setChecked(false);
        }
        // The labels show display values converted from the rule's system values. The same
        // converted values go into the two fields, which getThermostatRuleDetails converts back
        // when saving.
        mNestSelectedApplianceReachesTemp.setText(getDisplayTempFromSysTemp(mThermostatRule.getApplianceTriggerTemp(), tempUnits) + "°");
        mNestSelectedSetThermostateTemp.setText(getDesiredDisplayTempFromSysTemp(mThermostatRule.getThermostatDesiredTemp(), tempUnits) + "°");
        mSelectedApplianceTriggerTemp=getDisplayTempFromSysTemp(mThermostatRule.getApplianceTriggerTemp(), tempUnits);
        mSelectedApplianceReachesTemp=getDesiredDisplayTempFromSysTemp(mThermostatRule.getThermostatDesiredTemp(), tempUnits);
    }

    /**
     * updating with a particular index.
     *
     * @param index position in the list of cooking appliances
     */
    public void updateView(int index) {
        // temp stays "0" when the DDM has no threshold list, which makes the trigger temperature
        // zero, so getThermostatRuleDetails treats it as unset.
        String temp = "0";
        if (mAppliancesCooking != null || !mAppliancesCooking.isEmpty()) {
            mSelectedAppliance = mAppliancesCooking.get(index);
            tempUnits = mSelectedAppliance.getNestSetTempUnits(mSelectedAppliance);
            // Reads the DDM of the newly chosen appliance; the threshold lookups below use it.
            ddmResponse = WCloudUtils.readDDMFile(getActivity(), mSelectedAppliance.getDateModelKey());
            mNestSelectedApplianceName.setText(mAppliancesCooking.get(index).getName());
            // Resets the thermostat target to the first value of the range: 50 for Fahrenheit, 10
            // otherwise.
            mSelectedApplianceReachesTemp= Integer.parseInt(getNestToTempratures()[0]);

            List<String> options = new ArrayList<>();
            if (ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList() != null) {
                // The threshold entry at index 0 serves Fahrenheit and the one at index 1 serves
                // Celsius. The entry's default becomes the shown and stored trigger temperature.
                if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
                    options = ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(0).getThermostatTempValue();
                    temp = ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(0).getSettingDefault();
                } else {
                    options = ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(1).getThermostatTempValue();
                    temp = ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(1).getSettingDefault();

                }
            }

            mNestSelectedApplianceReachesTemp.setText(temp + "°");
            String[] options1 = getNestToTempratures();
            if (options1 != null) {
                mSelectedApplianceTriggerTemp = Integer.parseInt(temp);
                mNestSelectedSetThermostateTemp.setText(options1[0] + "°");
            }
        }
    }

    /**
     * The second parameter receives tempUnits here. "DegreesF" converts to Fahrenheit and anything
     * else converts to Celsius.
     */
    private int getDisplayTempFromSysTemp(int sysTemp, String countryIso) {
        if (countryIso != null && countryIso.equalsIgnoreCase("DegreesF")) {
            return (TemperatureAppliance.getDisplayTempFromSystemTemp((TemperatureAppliance.TemperatureUnit.FAHRENHEIT), sysTemp));
        } else {
            return (TemperatureAppliance.getDisplayTempFromSystemTemp((TemperatureAppliance.TemperatureUnit.CELSIUS), sysTemp));
        }
    }

    /**
     * This is the desired-temperature variant, used for the thermostat target.
     * getSystemTempFromDisplayReaches is its counterpart on save.
     */
    private int getDesiredDisplayTempFromSysTemp(int sysTemp, String countryIso) {
        if (countryIso != null && countryIso.equalsIgnoreCase("DegreesF")) {
            return (TemperatureAppliance.getDesiredDisplayTempFromSystemTemp((TemperatureAppliance.TemperatureUnit.FAHRENHEIT), sysTemp));
        } else {
            return (TemperatureAppliance.getDesiredDisplayTempFromSystemTemp((TemperatureAppliance.TemperatureUnit.CELSIUS), sysTemp));
        }
    }

    /**
     * Asks for confirmation first; only the positive button shows progress and sends the delete
     * request. The result arrives through the delete onEvent handlers.
     */
    @OnClick(R.id.nest_delete_rule_button)
    public void onNestRuleDeleteButtonClick() {

        WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
        builder.title(R.string.warning)
                .content(R.string.delete_cycle_dialog_title)
                .negativeText(R.string.cancel)
                .negativeColor(getResources().getColor(R.color.dialog_btn_blue))
                .positiveText(R.string.delete_rule_text)
                .positiveColor(getResources().getColor(R.color.dialog_btn_red))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        showProgressDialog(R.string.loading);
                        mMercuryStore.deleteThermostatRule(mLocation.getId(), ruleId);
                    }
                }).show();
    }

    /**
     * setting values to appliance name.
     */
    @OnClick(R.id.list_item_nest_appliance_name)
    public void onApplianceNameClick() {


        // getAppliances rebuilds mAppliancesCooking in the same order as the returned names, so
        // the dialog index which selects both.
        final ArrayList<String> options = getAppliances();

        WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
        builder.items(options)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        mSelectedAppliance = mAppliancesCooking.get(which);
                        mNestSelectedApplianceName.setText(options.get(which));
                        tempUnits = mSelectedAppliance.getNestSetTempUnits(mSelectedAppliance);
                        // updateView(which) resets both temperatures to the defaults of the new
                        // appliance, discarding earlier picks.
                        updateView(which);
                        dialog.dismiss();
                        return true;
                    }
                })
                .show();
    }

    /**
     * setting values to appliance reaches temp
     */
    @OnClick(R.id.list_item_nest_appliance_set_temp)
    public void onApplianceTriggerTempClick() {
        // Needs mSelectedAppliance to be set, which updateView() does at creation. The choices
        // come from the fixed range, not the DDM; in Celsius that is "10" to "32", so index 5
        // stores 15.
        tempUnits = mSelectedAppliance.getNestSetTempUnits(mSelectedAppliance);
        final String options[] = getNestToTempratures();
        String optionsText[] = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            optionsText[i] = options[i] + getString(R.string.degree_symbol_temperature);
        }
        WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
        builder.items(optionsText)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The pick goes to the thermostat target field and its label.
                        mSelectedApplianceReachesTemp = Integer.parseInt(options[which]);
                        mNestSelectedSetThermostateTemp.setText(options[which] + "°");
                        dialog.dismiss();
                        return true;
                    }
                })
                .show();
    }

    /**
     * for picking the appliance trigger temperature from the values read from the ddm
     */
    @OnClick(R.id.list_item_nest_appliance_temperature)
    public void onApplianceReachesTempClick() {

        ArrayList<String> options = new ArrayList<String>();
        // The DDM is read again on every tap, so the options follow the current appliance.
        ddmResponse = WCloudUtils.readDDMFile(getActivity(), mSelectedAppliance.getDateModelKey());

        tempUnits = mSelectedAppliance.getNestSetTempUnits(mSelectedAppliance);

            // Index 0 of the threshold list serves Fahrenheit and index 1 serves Celsius. If the
            // list is null, options stays empty and the dialog opens with no items.
            if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
                if (ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList() != null) {
                    options = (ArrayList<String>) ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(0).getThermostatTempValue();

                }
            } else {
                if (ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList() != null) {
                    options = (ArrayList<String>) ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(1).getThermostatTempValue();

                }
            }
            // options is null only when the threshold entry returns null values; the label then
            // shows "00" and the trigger field keeps its value.
            if (options != null) {
                String optionsText[] = new String[options.size()];
                for (int i = 0; i < optionsText.length; i++) {
                    optionsText[i] = options.get(i) + getString(R.string.degree_symbol_temperature);
                }
                // This final copy lets the selection callback index the same list that built the
                // dialog.
                final ArrayList<String> finalOptions = options;
                WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
                builder.items(optionsText)
                        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mSelectedApplianceTriggerTemp = Integer.parseInt(finalOptions.get(which));
                                mNestSelectedApplianceReachesTemp.setText(finalOptions.get(which) + "°");
                                dialog.dismiss();
                                return true;
                            }
                        })
                        .show();
            }else{
                mNestSelectedApplianceReachesTemp.setText("00");
            }
    }

    /**
     * for thermostat selection
     */
    @OnClick(R.id.list_item_nest_appliance_set_termostat)
    public void onThermostatNameClick() {
        // Nothing opens without a structure, and getThermostatDevice also returns null in that
        // case.
        if (mSelectedNestStructure != null) {
            final ArrayList<String> options = getThermostatDevice();
            if (options != null) {
                WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
                builder.items(options)
                        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Walks the keys again to the which-th one. This relies on the map
                                // iterating in the same order as it did in getThermostatDevice,
                                // which built the names.
                                Iterator<String> StringItr = mSelectedNestStructure.getDevices().getThermostatsObject().keySet().iterator();
                                String key = null;
                                for (int i = 0; i < mSelectedNestStructure.getDevices().getThermostatsObject().size(); i++) {
                                    key = StringItr.next();
                                    if (i == which) {
                                        mSelectedThermostatDevice = mSelectedNestStructure.getDevices().getThermostatsObject().get(key);
                                    }
                                }
                                mNestSelectedThermostat.setText(options.get(which));
                                dialog.dismiss();
                                return true;
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * to get appliances and storing them in a list
     */
    public ArrayList<String> getAppliances() {
        // Keeps only ovens and microwaves whose first DDM capability has a threshold list. Names
        // and appliances are added in parallel, and the result is empty when none qualify.
        // ddmResponse ends up holding the last DDM read.
        ArrayList<String> options = new ArrayList<>();
        mAppliancesCooking = new ArrayList<>();
        for (int i = 0; i < mAppliances.size(); i++) {
            if ((mAppliances.get(i).getCategory().equals(Appliance.ApplianceCategory.OVEN)) || (mAppliances.get(i).getCategory().equals(Appliance.ApplianceCategory.MICROWAVE))) {
                ddmResponse = WCloudUtils.readDDMFile(getActivity(), (mAppliances.get(i).getDateModelKey()));
                if (ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList() != null) {
                    options.add(mAppliances.get(i).getName());
                    mAppliancesCooking.add(mAppliances.get(i));
                }
            }
        }
        return options;
    }

    /**
     * to get and display the thermostat devices to choose from.
     */
    public ArrayList<String> getThermostatDevice() {
        // Returns null when no structure is set; otherwise it returns thermostat names in map
        // iteration order.
        ArrayList<String> options = null;
        if (mSelectedNestStructure != null) {
            ArrayList<String> thermostatString = new ArrayList<String>();
            Iterator<String> StringItr = mSelectedNestStructure.getDevices().getThermostatsObject().keySet().iterator();
            String key = null;
            options = new ArrayList<String>();
            for (int i = 0; i < mSelectedNestStructure.getDevices().getThermostatsObject().size(); i++) {
                key = StringItr.next();
                options.add(mSelectedNestStructure.getDevices().getThermostatsObject().get(key).getName());
            }
        }
        return options;
    }

    /**
     * for validating all the fields are picked
     */
    public ThermostatRulesCopy getThermostatRuleDetails() {
        ThermostatRulesCopy thermostatRulesCopy = null;
        // Zero counts as unset, so a zero temperature cannot be saved. Both fields keep their
        // display values; the rule gets the system values.
        if (mSelectedThermostatDevice != null && mSelectedAppliance != null && mSelectedApplianceTriggerTemp != 0 && mSelectedApplianceReachesTemp != 0 && mSelectedThermostatDevice.getDeviceId() != null) {
            if (mNestRestoreDone.isChecked()) {
                // mRestoreWhenDone follows the checkbox on every save.
                mRestoreWhenDone = 1;
            } else {
                mRestoreWhenDone = 0;
            }
            // The arguments are said, thermostat device id, trigger in system units, target in
            // system units and the restore flag.
            thermostatRulesCopy = new ThermostatRulesCopy(mSelectedAppliance.getSaid(), mSelectedThermostatDevice.getDeviceId(), getSystemTempFromDisplayTrigger(mSelectedApplianceTriggerTemp), getSystemTempFromDisplayReaches(), mRestoreWhenDone);

        }
        return thermostatRulesCopy;
    }

    /**
     * converting the displayed temperature in the current units to the system temperature.
     */
    private int getSystemTempFromDisplayTrigger(int applianceTriggerTemp) {
        // Converts a display value back to system units, the reverse of getDisplayTempFromSysTemp.
        if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
            return (TemperatureAppliance.getSystemTempFromDisplayTemp(applianceTriggerTemp, (TemperatureAppliance.TemperatureUnit.FAHRENHEIT)));
        } else {
            return (TemperatureAppliance.getSystemTempFromDisplayTemp(applianceTriggerTemp, (TemperatureAppliance.TemperatureUnit.CELSIUS)));
        }
    }

    /**
     * Converts the field mSelectedApplianceReachesTemp rather than a parameter, using the same
     * units rule.
     */
    private int getSystemTempFromDisplayReaches() {
        if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
            return (TemperatureAppliance.getSystemTempFromDisplayTempInFerhenite(mSelectedApplianceReachesTemp, (TemperatureAppliance.TemperatureUnit.FAHRENHEIT)));
        } else {
            return (TemperatureAppliance.getSystemTempFromDisplayTempInFerhenite(mSelectedApplianceReachesTemp, (TemperatureAppliance.TemperatureUnit.CELSIUS)));
        }
    }

    /**
     * building the selectable thermostat temperatures for the current units, incremented by one.
     */
    private String[] getNestToTempratures() {
        int startValue;
        int endValue;
        int increments;
        if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
            startValue = 50;
            endValue = 90;
            increments = 1;
        } else {
            startValue = 10;
            endValue = 32;
            increments = 1;
        }
        // Fahrenheit gives (90-50)/1+1 = 41 values from "50" to "90"; Celsius gives (32-10)/1+1 =
        // 23 values from "10" to "32".
        int length = ((endValue - startValue) / increments) + 1;
        String options[] = new String[length];
        for (int i = 0; i < length; i++) {
            options[i] = (startValue + (i * increments)) + "";
        }
        return options;
    }

    /**
     * A successful delete closes the progress dialog and the activity.
     */
    public void onEvent(DeleteThermostatRuleSuccessMessage thermostatRuleSuccessMessage) {
        dismissProgressDialog();
        getActivity().finish();
    }

    /**
     * A successful save closes the progress dialog and the activity.
     */
    public void onEvent(NestThermostatRuleCreateSuccessMessage thermostatRuleSuccessMessage) {
        dismissProgressDialog();
        getActivity().finish();
    }

    /**
     * A failed delete keeps the screen open and shows a toast.
     */
    public void onEvent(DeleteThermostatRuleFailureMessage thermostatRuleDeleteErrorMessage) {
        dismissProgressDialog();
        Toast.makeText(getActivity(), "Rule is not deleted.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true when the checkbox differs from the stored flag, when the selected appliance
     * equals the first entry of mAppliancesCooking, or when either held temperature differs from
     * the rule's stored value. get(0) needs at least one eligible appliance.
     */
    public boolean validateFields() {
        if(mThermostatRule.isRestoreWhenDone()==1 != mNestRestoreDone.isChecked()||mSelectedAppliance.equals(mAppliancesCooking.get(0))|| mSelectedApplianceTriggerTemp !=mThermostatRule.getApplianceTriggerTemp()||mSelectedApplianceReachesTemp  !=mThermostatRule.getThermostatDesiredTemp()){
        return true;
        }else{
        return false;
        }
    }
}
