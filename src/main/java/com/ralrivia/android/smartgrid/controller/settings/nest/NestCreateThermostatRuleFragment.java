/*
 * Screen for creating a Nest thermostat rule tied to an oven or microwave. onCreateView loads the
 * appliances and the Nest structure, and updateView preselects the first qualifying appliance, its
 * default threshold, the first allowed set temperature and the first matching thermostat. Dialog
 * handlers then overwrite those selections. Fields such as ddmResponse, tempUnits and
 * structureObject are shared between calls and overwritten on the way. Save converts the
 * selections with getThermostatRuleDetails and hands the rule to the store, and the event-bus
 * handlers finish the activity or show a failure toast.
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
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestThermostatRuleCreateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestThermostatRuleCreateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.data.model.appliance.NestThermostatTemperatureRuleset;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.data.model.nestpojos.ThermostatsObject;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRules;
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRulesCopy;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

public class NestCreateThermostatRuleFragment extends WhirlpoolFragment {

  /**
   * Argument key under which newInstance stores the rule to serialize.
   */
  protected static final String TAG_SELECTED_RULE = "NestControlFragment.SelectedThermostatRule";
  /**
   * Argument key for the Nest structure; onCreateView falls back to the store when it is absent.
   */
  protected static final String TAG_SELECTED_NEST_STRUCTURE = "NestControlFragment.SelectedNestStructure";
  protected static final String TAG_SELECTED_NEST_STRUCTURE_SELECTED = "NestControlFragment.SelectedNestStructure.Selected";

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

  /**
   * Static, so every instance shares the rule most recently passed to newInstance.
   */
  static ThermostatRules mThermostatRule;
  private ThermostatRulesCopy mThermostatRuleCopy;

  protected LocationClass mLocation;

  /**
   * Also static; it is reassigned on each onCreateView from the arguments or the store.
   */
  static NestAuthResponse mSelectedNestStructure;
  List<Appliance> mAppliances;
  /**
   * Subset of mAppliances rebuilt by getAppliances; index i matches the i-th name that
   * getAppliances returns, which the dialogs rely on.
   */
  List<Appliance> mAppliancesCooking;
  /**
   * Holds the last DDM file read; getAppliances, updateView and onApplianceReachesTempClick each
   * overwrite it.
   */
  WCloudGetDDMResponse ddmResponse;

  Appliance mSelectedAppliance;
  ThermostatsObject mSelectedThermostatDevice;

  /**
   * Null until updateView or the threshold dialog sets it; a rule needs it to be non-zero.
   */
  Double mSelectedApplianceTriggerTemp;
  /**
   * Filled from the 50–90 or 10–32 range; it stays 0 until set, and 0 blocks rule creation.
   */
  int mSelectedApplianceReachesTemp;

  private View.OnClickListener mCancelOnClickListener;
  private View.OnClickListener mSaveOnClickListener;

  /**
   * Refreshed from the store by getThermostatDevice; getFilteredThermostatKeys reads whatever
   * value that call left.
   */
  private StructureObject structureObject;

  /**
   * "DegreesF" or "Fahrenheit", in any case, selects the Fahrenheit path everywhere; null or any
   * other value selects Celsius.
   */
  String tempUnits;
  String registrationCountry;

  /**
   * Sent in the rule as 1 when the restore checkbox is ticked and as 0 otherwise.
   */
  int mRestoreWhenDone = 0;


  public static NestCreateThermostatRuleFragment newInstance(final ThermostatRules thermostatRule,
                                                             final NestAuthResponse nestAuthResponse) {

    final NestCreateThermostatRuleFragment fragment = new NestCreateThermostatRuleFragment();

    // The rule goes both into the static field and into the arguments bundle.
    mThermostatRule = thermostatRule;
    final Bundle bundle = new Bundle();
    bundle.putSerializable(TAG_SELECTED_RULE, mThermostatRule);
    bundle.putSerializable(TAG_SELECTED_NEST_STRUCTURE, nestAuthResponse);

    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public boolean usesInjection() {
    return true;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_nest_create_temperature_rule, container, false);
    ButterKnife.inject(this, v);

    // The delete button is hidden because this screen only creates rules.
    mNestDeleteRule.setVisibility(View.GONE);

    mLocation = mMercuryStore.getCurrentLocation();
    mAppliances = mMercuryStore.getAppliances();


    Bundle args = getArguments();
    mSelectedNestStructure = (NestAuthResponse) args
        .getSerializable(TAG_SELECTED_NEST_STRUCTURE);

    // Falls back to the store's cached structure response when the arguments carry none.
    if (mSelectedNestStructure == null) {
     mSelectedNestStructure =
         mMercuryStore.getNestStructureResponse();
    }

    // Runs after the views are injected and the appliances and structure are loaded, because it
    // reads all of them.
    updateView();

    mCancelOnClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    };

    mSaveOnClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Null means a selection is missing or zero, or building the rule threw.
        mThermostatRuleCopy = getThermostatRuleDetails();

        if(mThermostatRuleCopy != null) {
          // The result comes back asynchronously through the two onEvent handlers below, not from
          // this call.
          mMercuryStore.createNestThermostatRules(mLocation.getId(),
              mThermostatRuleCopy);
        }else{
          Toast.makeText(getActivity(), "Please fill fields", Toast.LENGTH_SHORT).show();
        }

      }
    };

    setupActionBarEditMode("Create Rule", R.string.save, mCancelOnClickListener,
        mSaveOnClickListener);

    AnalyticsHelper.trackScreen(getActivity(), "Nest Controls");

    return v;
  }


  public void updateView() {
    // Rebuilds mAppliancesCooking; when no oven or microwave qualifies, nothing below runs and the
    // fields stay unselected.
    getAppliances();

    if(mAppliancesCooking != null && !mAppliancesCooking.isEmpty() && mAppliancesCooking.size() > 0) {

      mSelectedAppliance = mAppliancesCooking.get(0);

      // Re-read for the chosen appliance because getAppliances left ddmResponse pointing at the
      // last appliance it examined.
      ddmResponse = WCloudUtils.readDDMFile(getActivity(),
          mSelectedAppliance.getDateModelKey());

      tempUnits = mSelectedAppliance.getNestSetTempUnits(mSelectedAppliance);

      mNestSelectedApplianceName.setText(mAppliancesCooking.get(0).getName());

      // Starts at the bottom of the unit's range, e.g. 50 for Fahrenheit and 10 for Celsius.
      mSelectedApplianceReachesTemp =
          Integer.parseInt(getNestToTempratures()[0]);

      String temp = "0";
      // The threshold list holds the Fahrenheit entry at index 0 and the other unit's entry at
      // index 1; without a list the default stays "0".
      if(ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList() != null){

        if (tempUnits != null && (tempUnits.equalsIgnoreCase("DegreesF") || tempUnits.equalsIgnoreCase("Fahrenheit"))) {
          temp = ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(0).getSettingDefault();
        } else {
          temp = ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(1).getSettingDefault();
        }
      }
      mNestSelectedApplianceReachesTemp.setText(temp + "°");

      String[] thermotTemp = getNestToTempratures();

      // getThermostatDevice must run before getFilteredThermostatKey, because it refreshes the
      // structureObject that the filter reads.
      final ArrayList<String> thermostats = getThermostatDevice();
      if(thermostats != null && !thermostats.isEmpty())
      mNestSelectedThermostat.setText(thermostats.get(0));
      // The device and the label both take the first thermostat that passed the structure filter.
      String key = (thermostats != null && !thermostats.isEmpty())
          ? getFilteredThermostatKey(0)
          : mSelectedNestStructure.getDevices().getThermostatsObject().keySet().iterator().next();

      mSelectedThermostatDevice = mSelectedNestStructure.getDevices().getThermostatsObject().get(key);

      if(thermotTemp != null) {
        // The trigger temperature is the DDM default, e.g. a default of "0" leaves it at 0.0,
        // which later blocks rule creation.
        mSelectedApplianceTriggerTemp = Double.parseDouble(temp);
        mNestSelectedSetThermostateTemp.setText(thermotTemp[0] + "°");
      }
    }
  }

  /**
   * Called after the appliance dialog picks index position; it recomputes units, DDM and defaults
   * for that appliance but leaves the thermostat selection unchanged.
   */
  public void updateView(int position) {
    if(mAppliancesCooking != null || !mAppliancesCooking.isEmpty()) {
      mSelectedAppliance = mAppliancesCooking.get(position);
      tempUnits = mSelectedAppliance.getNestSetTempUnits(mSelectedAppliance);
      mNestSelectedApplianceName.setText(mAppliancesCooking.get(position).getName());


      // Choosing another appliance resets the set temperature to the start of that appliance's
      // unit range.
      mSelectedApplianceReachesTemp =
          Integer.parseInt(getNestToTempratures()[0]);

      ArrayList<String> appliances = new ArrayList<>();
      String temp = "0";
      mSelectedAppliance = mAppliancesCooking.get(position);
      ddmResponse = WCloudUtils.readDDMFile(getActivity(),
          mSelectedAppliance.getDateModelKey());

      if(ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList() != null){

        if (tempUnits != null && (tempUnits.equalsIgnoreCase("DegreesF") || tempUnits.equalsIgnoreCase("Fahrenheit"))) {

          ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(0).getThermostatTempValue();

          temp = ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(0).getSettingDefault();
        } else {

          ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(1).getThermostatTempValue();

          temp = ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(1).getSettingDefault();
        }
      }
      mNestSelectedApplianceReachesTemp.setText(temp + "°");
      String[] thermotTemp = getNestToTempratures();

      if(thermotTemp != null) {
        mSelectedApplianceTriggerTemp = Double.parseDouble(temp);
        mNestSelectedSetThermostateTemp.setText(thermotTemp[0] + "°");
      }
    }
  }

  @OnClick(R.id.list_item_nest_appliance_name)
  public void onApplianceNameClick() {
    // Rebuilding the list here keeps option index i aligned with mAppliancesCooking.get(i) in the
    // callback.
    final ArrayList<String> options = getAppliances();

    new WHPMaterialDialogBuilder(getActivity()).items(options)
        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(final MaterialDialog materialDialog, final View view,
                                     final int i, final CharSequence charSequence) {
            mSelectedAppliance = mAppliancesCooking.get(i);
            mNestSelectedApplianceName.setText(options.get(i));

            tempUnits = mAppliancesCooking.get(i).getNestSetTempUnits(mAppliancesCooking.get(i));

            updateView(i);
            materialDialog.dismiss();
            return true;
          }
        })
        .show();
  }

  /**
   * Needs mSelectedAppliance, which updateView sets only when a qualifying appliance exists.
   */
  @OnClick(R.id.list_item_nest_appliance_set_temp)
  public void onApplianceTriggerTempClick() {

    tempUnits = mSelectedAppliance.getNestSetTempUnits(mSelectedAppliance);
    final String[] finalOptions = getNestToTempratures();
    String[] options = new String[finalOptions.length];

    for (int i=0; i< finalOptions.length; i++){
      // Dialog labels carry the degree resource, while finalOptions keeps the bare numbers for
      // parsing.
      options[i] = finalOptions[i] +  getString(R.string.degree_symbol_temperature);
    }

    if (finalOptions != null) {
      new WHPMaterialDialogBuilder(getActivity()).items(options)
          .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(final MaterialDialog materialDialog, final View view,
                                       final int i, final CharSequence charSequence) {

              // This dialog writes mSelectedApplianceReachesTemp and the set-temp label.
              mSelectedApplianceReachesTemp = Integer.parseInt(finalOptions[i]);
              mNestSelectedSetThermostateTemp.setText(finalOptions[i] + "°");
              materialDialog.dismiss();
              return true;
            }
          })
          .show();
    } else {
      mNestSelectedSetThermostateTemp.setText("00");
    }
  }

  /**
   * Builds the selectable set temperatures as strings: (90−50)/1+1 = 41 values "50"…"90" for
   * Fahrenheit, (32−10)/1+1 = 23 values "10"…"32" otherwise.
   */
  private String[] getNestToTempratures() {

    int temperatures = 0;

    int minTemperature;
    int maxTemperature;
    int step;

    if (tempUnits != null && (tempUnits.equalsIgnoreCase("DegreesF") || tempUnits.equalsIgnoreCase("Fahrenheit"))) {
      minTemperature = 50;
      maxTemperature = 90;
      step = 1;
    } else {
      minTemperature = 10;
      maxTemperature = 32;
      step = 1;
    }

    temperatures = ((maxTemperature - minTemperature) / step) + 1;

    String[] array = new String[temperatures];

    for (int i = 0; i < array.length; i++) {
      array[i] = "" + (minTemperature + (i * step));
    }
    return array;
  }

  @OnClick(R.id.list_item_nest_appliance_temperature)
  public void onApplianceReachesTempClick() {

    ArrayList<String> options = new ArrayList<>();

    // Re-read for the selected appliance since other methods may have left ddmResponse on another
    // appliance.
    ddmResponse = WCloudUtils.readDDMFile(getActivity(),
        mSelectedAppliance.getDateModelKey());

    tempUnits = mSelectedAppliance.getNestSetTempUnits(mSelectedAppliance);

    if (tempUnits != null && (tempUnits.equalsIgnoreCase("DegreesF") || tempUnits.equalsIgnoreCase("Fahrenheit"))) {
      if(ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList() != null) {

        // Picks the allowed values of the threshold entry for the current unit; if the list is
        // absent, options stays an empty list and the dialog shows no items.
        options = (ArrayList<String>) ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(0).getThermostatTempValue();
      }
    } else {
      if(ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList() != null) {

        options = (ArrayList<String>) ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList().get(1).getThermostatTempValue();
      }
    }

    if (options != null) {
      final ArrayList<String> finalOptions = options;
      ArrayList<String> optionsTemp = new ArrayList<>();
      for (int i=0; i<options.size(); i++){
        optionsTemp.add(options.get(i) + getString(R.string.degree_symbol_temperature));
      }

      new WHPMaterialDialogBuilder(getActivity()).items(optionsTemp)
          .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(final MaterialDialog materialDialog, final View view,
                                       final int i, final CharSequence charSequence) {

              // This dialog writes mSelectedApplianceTriggerTemp as a Double and the threshold
              // label.
              mSelectedApplianceTriggerTemp = Double.parseDouble(finalOptions.get(i));
              mNestSelectedApplianceReachesTemp.setText(finalOptions.get(i) + "°");
              materialDialog.dismiss();
              return true;
            }
          })
          .show();
    } else {
      mNestSelectedApplianceReachesTemp.setText("00");
    }
  }

  @OnClick(R.id.list_item_nest_appliance_set_termostat)
  public void onThermostatNameClick() {


    if(mSelectedNestStructure != null  ) {
      final ArrayList<String> options = getThermostatDevice();

      // A null list, when the store has no structure, shows no dialog.
      if(options != null){
      new WHPMaterialDialogBuilder(getActivity()).items(options)
          .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(final MaterialDialog materialDialog, final View view,
                                       final int i, final CharSequence charSequence) {

                // Maps the chosen index i to the i-th key that passed the structure filter.
                mSelectedThermostatDevice = mSelectedNestStructure.getDevices().getThermostatsObject().get(getFilteredThermostatKey(i));
                // The label comes from the same filtered order, so it names the selected device.
                mNestSelectedThermostat.setText(options.get(i));

              materialDialog.dismiss();
              return true;
            }
          })
          .show();}
    }
  }

  public ArrayList<String> getAppliances() {
    ArrayList<String> appliances = new ArrayList<String>();
    mAppliancesCooking = new ArrayList<>();
    List<Appliance> all = mAppliances;

    for (int i = 0; i < all.size(); i++) {

      // Only ovens and microwaves qualify, and only if the first capability in their DDM file has
      // a threshold list.
      if (all.get(i).getCategory().equals(Appliance.ApplianceCategory.OVEN) || all.get(i).getCategory().equals(Appliance.ApplianceCategory.MICROWAVE)) {

        ddmResponse = WCloudUtils.readDDMFile(getActivity(),
            all.get(i).getDateModelKey());

        if(ddmResponse.getPersonality().getCapability() != null && ddmResponse.getPersonality().getCapability().size() > 0)
          if(ddmResponse.getPersonality().getCapability().get(0).getThermostatControlTemperatureThresholdsList() != null) {
            appliances.add(all.get(i).getName());
            mAppliancesCooking.add(all.get(i));
          }
      }
    }
    return appliances;
  }

  public ArrayList<String> getThermostatDevice() {
    ArrayList<String> thermostatDevicesName = null;

    // Fetched on every call, which also refreshes the field used by getFilteredThermostatKeys.
    structureObject = mMercuryStore.getNestStructure();


    if(mSelectedNestStructure != null && structureObject != null) {
      List<String> keys = getFilteredThermostatKeys();

      thermostatDevicesName = new ArrayList<>();

      // An empty thermostat list on the structure yields an empty, non-null list of names.
      if (structureObject.getThermostats().size()>0) {
        for (String str : keys) {
          thermostatDevicesName.add(mSelectedNestStructure.getDevices().getThermostatsObject().get(str).getName());
        }
      }
    }
    return thermostatDevicesName;
  }

  /**
   * The keys of the selected structure's thermostats map, in map iteration order, that appear in
   * structureObject's thermostat list. A key listed there more than once appears as many times.
   */
  private List<String> getFilteredThermostatKeys() {
    List<String> keys = new ArrayList<>();
    for (String str : mSelectedNestStructure.getDevices().getThermostatsObject().keySet()) {
      for (int j = 0; j < structureObject.getThermostats().size(); j++) {
        if (str.equals(structureObject.getThermostats().get(j))) {
          keys.add(str);
        }
      }
    }
    return keys;
  }

  private String getFilteredThermostatKey(int index) {
    List<String> keys = getFilteredThermostatKeys();
    // An index outside the filtered list gives null instead of throwing.
    return index >= 0 && index < keys.size() ? keys.get(index) : null;
  }


  public ThermostatRulesCopy getThermostatRuleDetails() {
    ThermostatRulesCopy rule = null;
    try {
      // A rule needs a device with an id, an appliance and both temperatures non-zero; e.g. a
      // trigger of 0.0 from a missing DDM default returns null.
      if (mSelectedThermostatDevice != null && mSelectedAppliance != null && mSelectedApplianceTriggerTemp != 0 && mSelectedApplianceReachesTemp != 0 && mSelectedThermostatDevice.getDeviceId() != null) {
        // Both values are converted to system convention before the rule is built.
        int triggerTemp = getSystemTempFromDisplayTrigger();
        int reachesTemp = getSystemTempFromDisplayReaches();

        if(mNestRestoreDone.isChecked()) {
          // mRestoreWhenDone follows the checkbox on every save.
          mRestoreWhenDone = 1;
        } else {
          mRestoreWhenDone = 0;
        }

        // Argument order is appliance id, thermostat device id, trigger, reaches and restore flag.
        rule = new ThermostatRulesCopy(mSelectedAppliance.getSaid(),
           mSelectedThermostatDevice.getDeviceId(), triggerTemp, reachesTemp, mRestoreWhenDone);

      }
    }catch(Exception e){

      // Any exception leaves rule null, so the save listener shows the fill-fields toast instead
      // of sending.
      e.getMessage();

    }

    return rule;
  }

  /**
   * Returns the API convention temperature from a provided display one
   *
   * @return temperature
   */
  private int getSystemTempFromDisplayTrigger() {

    int collected;

    if (tempUnits != null && (tempUnits.equalsIgnoreCase("DegreesF") || tempUnits.equalsIgnoreCase("Fahrenheit"))) {
      // intValue truncates the Double, e.g. 72.9 becomes 72, before conversion with the unit
      // chosen from tempUnits.
      collected =
          TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedApplianceTriggerTemp.intValue(),
              TemperatureAppliance.TemperatureUnit.FAHRENHEIT);
    } else {
      collected =
          TemperatureAppliance.getSystemTempFromDisplayTemp(mSelectedApplianceTriggerTemp.intValue(),
              TemperatureAppliance.TemperatureUnit.CELSIUS);
    }
    return collected;
  }

  /**
   * Converts the set temperature through a different TemperatureAppliance method from the trigger,
   * passing the unit chosen from tempUnits.
   */
  private int getSystemTempFromDisplayReaches() {

    int collected;

    if (tempUnits != null && (tempUnits.equalsIgnoreCase("DegreesF") || tempUnits.equalsIgnoreCase("Fahrenheit"))) {
      collected =
          TemperatureAppliance.getSystemTempFromDisplayTempInFerhenite(mSelectedApplianceReachesTemp,
              TemperatureAppliance.TemperatureUnit.FAHRENHEIT);
    } else {
      collected =
          TemperatureAppliance.getSystemTempFromDisplayTempInFerhenite(mSelectedApplianceReachesTemp,
              TemperatureAppliance.TemperatureUnit.CELSIUS);
    }
    return collected;
  }


  /**
   * Event from the EventBus for successful create Nest thermostat rule action
   *
   * @param result message
   */
  public void onEvent(final NestThermostatRuleCreateSuccessMessage result) {
    // Closing the activity ends the create flow once the store reports success.
    getActivity().finish();
  }

  public void onEvent(final NestThermostatRuleCreateFailureMessage result) {
    // On failure the screen stays open with its selections, so the user can save again.
    Toast.makeText(getActivity(), "Cannot Create Rule", Toast.LENGTH_SHORT).show();

  }

  @Override
  public boolean registerForEvents() {
    // Returning true opts this fragment into the event bus so both onEvent handlers receive
    // messages.
    return true;
  }
}
