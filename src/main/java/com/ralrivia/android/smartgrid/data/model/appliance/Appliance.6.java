package com.ralrivia.android.smartgrid.data.model.appliance;
import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.appliance.fault_codes.FaultCode;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base for appliance models. Most getters and setters go through the entity attribute and
 * shadow helpers rather than the fields. The fields mainly cache rulesets parsed from the
 * appliance data model, and they are serialized with the object.
 */
@SuppressWarnings({"unused"})
public abstract class Appliance implements Serializable {

    private String mCycleState;
    private String mBrand;
    // Filled lazily by getFaultCodes. A null or empty map triggers a fresh parse from the
    // "FaultCodes" ruleset.
    private Map<String, FaultCode> mFaultCodes;
    private List<NestRulesetSettings> mNestRulesetSettings;
    private List<NestThermostatTemperatureRuleset> mNestThermostatTemperatureRuleset;
    // Not a real cache: getGGSOptionList overwrites it on every call while a data model exists.
    private List<String> mGGSOptionsRulesetSettings;
    private WCloudGetDDMResponse ddmResponse;
    private CMSModel mCMSModel;

    // Looks up three attributes named by prefixing the namespace, e.g. "Upper" gives
    // "Upper_CycleSetCommonMode", "Upper_CycleSetEasyConvectFood" and
    // "Upper_CycleSetFrozenBakeFood". Any attribute not found is skipped, so the map holds 0 to 3
    // entries. The LinkedHashMap keeps them in lookup order.
    public LinkedHashMap<String, ApplianceDataModel.EnumValue> getCyclesList(String mNameSpace) {
        LinkedHashMap<String, ApplianceDataModel.EnumValue> cyclesValues = new LinkedHashMap<>();
        Map values;

        // ddmResponse and its data model are dereferenced directly here, so both must be non-null
        // before this is called.
        ApplianceDataModel.Attribute attribute = WCloudUtils.getAttributeDDM(mNameSpace + "_CycleSetCommonMode", ddmResponse.getDataModel().getAttributes());
        ApplianceDataModel.EnumValue enumValueDisplay = new ApplianceDataModel.EnumValue();
        if (attribute != null) {
            values = attribute.getEnumValues();
            String displayValue = values.keySet().toString();
            String mName = (String) values.get(displayValue);
            enumValueDisplay.setM2mValue(mName);
            enumValueDisplay.setmEnumName(mName);
            cyclesValues.put(displayValue, enumValueDisplay);
        }

        attribute = WCloudUtils.getAttributeDDM(mNameSpace + "_CycleSetEasyConvectFood", ddmResponse.getDataModel().getAttributes());
        if (attribute != null) {
            values = attribute.getEnumValues();
            String displayValue = values.keySet().toString();
            String mName = (String) values.get(displayValue);
            enumValueDisplay.setM2mValue(mName);
            enumValueDisplay.setmEnumName(mName);
            cyclesValues.put(displayValue, enumValueDisplay);
        }

        attribute = WCloudUtils.getAttributeDDM(mNameSpace + "_CycleSetFrozenBakeFood", ddmResponse.getDataModel().getAttributes());
        if (attribute != null) {
            values = attribute.getEnumValues();
            String displayValue = values.keySet().toString();
            String mName = (String) values.get(displayValue);
            enumValueDisplay.setM2mValue(mName);
            enumValueDisplay.setmEnumName(mName);
            cyclesValues.put(displayValue, enumValueDisplay);
        }
        return cyclesValues;
       }

    public Map<String, ApplianceDataModel.Attribute> getMicrowaveCyclesList() {
        if (hasApplianceDataModel()) {
            return getApplianceDataModel().getEntity("Mwo").mAttributes;
        }
        return null;
    }

    public String getCycleState() {
        return getShadowValueFromDDM(this, "Compartment_CycleState");
    }

    public void setCycleState(String cycleState) {
        mCycleState = cycleState;

        if (getCategory() != null && getCategory().equals(ApplianceCategory.COMPOSTER))
            setEntityAttributeValue("Sys", "Cavity_OperationStatusMachineState", cycleState);
        else
            setEntityAttributeValue("Compartment", "CycleState", cycleState);
    }

    // Builds the status list for a combo washer/dryer. A cavity counts as active only when its
    // CycleSetCycleSelect attribute is present and not "0". The result holds at most one primary
    // status, plus optional AddGarment and Dispensing entries, so it has 0 to 3 items. It is empty
    // when neither cavity is active.
    public List<String> getComboCycleStatusList() {
        List<String> list = new ArrayList<>();

        // Both cavities active: one chain covers washer statuses first, then dryer statuses. A
        // washer status therefore always wins over a dryer status that is also "1".
        if ((getShadowAttribute(this, "WashCavity_CycleSetCycleSelect") != null && !getShadowAttribute(this, "WashCavity_CycleSetCycleSelect").equals("0")) &&
                (getShadowAttribute(this, "DryCavity_CycleSetCycleSelect") != null && !getShadowAttribute(this, "DryCavity_CycleSetCycleSelect").equals("0"))) {


            // This is an else-if chain, so only the first flag equal to "1" is added. Reordering
            // it changes which status is reported when several flags are set at once.
            if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDraining") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusDraining").equals("1"))
                list.add("WashCavity_CycleStatusDraining");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDrying") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusDrying").equals("1"))
                list.add("WashCavity_CycleStatusDrying");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusFilling") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusFilling").equals("1"))
                list.add("WashCavity_CycleStatusFilling");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusRinsing") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusRinsing").equals("1"))
                list.add("WashCavity_CycleStatusRinsing");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusSensing") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusSensing").equals("1"))
                list.add("WashCavity_CycleStatusSensing");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusSoaking") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusSoaking").equals("1"))
                list.add("WashCavity_CycleStatusSoaking");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusSpinning") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusSpinning").equals("1"))
                list.add("WashCavity_CycleStatusSpinning");
            else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusWashing") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusWashing").equals("1"))
                list.add("WashCavity_CycleStatusWashing");
            else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusCoolDown") != null &&
                    getShadowValueFromDDM(this, "DryCavity_CycleStatusCoolDown").equals("1"))
                list.add("DryCavity_CycleStatusCoolDown");
            else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusDrying") != null &&
                    getShadowValueFromDDM(this, "DryCavity_CycleStatusDrying").equals("1"))
                list.add("DryCavity_CycleStatusDrying");
            else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusSensing") != null &&
                    getShadowValueFromDDM(this, "DryCavity_CycleStatusSensing").equals("1"))
                list.add("DryCavity_CycleStatusSensing");
            else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusSteaming") != null &&
                    getShadowValueFromDDM(this, "DryCavity_CycleStatusSteaming").equals("1"))
                list.add("DryCavity_CycleStatusSteaming");
            else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusStaticReduce") != null &&
                    getShadowValueFromDDM(this, "DryCavity_CycleStatusStaticReduce").equals("1"))
                list.add("DryCavity_CycleStatusStaticReduce");


            // These are independent ifs, so they can be added next to the primary status. For
            // example, Washing and Dispensing both "1" gives a list of two.
            if (getShadowValueFromDDM(this, "WashCavity_CycleStatusAddGarment") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusAddGarment").equals("1"))
                list.add("WashCavity_CycleStatusAddGarment");
            if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDispensing") != null &&
                    getShadowValueFromDDM(this, "WashCavity_CycleStatusDispensing").equals("1"))
                list.add("WashCavity_CycleStatusDispensing");
        } else {
            // Only one cavity active. The washer is tested first, so the dryer branch runs only
            // when the washer is not selected.
            if (getShadowAttribute(this, "WashCavity_CycleSetCycleSelect") != null &&
                    !getShadowAttribute(this, "WashCavity_CycleSetCycleSelect").equals("0")) {

                if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDraining") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusDraining").equals("1"))
                    list.add("WashCavity_CycleStatusDraining");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDrying") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusDrying").equals("1"))
                    list.add("WashCavity_CycleStatusDrying");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusFilling") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusFilling").equals("1"))
                    list.add("WashCavity_CycleStatusFilling");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusRinsing") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusRinsing").equals("1"))
                    list.add("WashCavity_CycleStatusRinsing");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusSensing") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusSensing").equals("1"))
                    list.add("WashCavity_CycleStatusSensing");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusSoaking") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusSoaking").equals("1"))
                    list.add("WashCavity_CycleStatusSoaking");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusSpinning") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusSpinning").equals("1"))
                    list.add("WashCavity_CycleStatusSpinning");
                else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusWashing") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusWashing").equals("1"))
                    list.add("WashCavity_CycleStatusWashing");


                if (getShadowValueFromDDM(this, "WashCavity_CycleStatusAddGarment") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusAddGarment").equals("1"))
                    list.add("WashCavity_CycleStatusAddGarment");
                if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDispensing") != null &&
                        getShadowValueFromDDM(this, "WashCavity_CycleStatusDispensing").equals("1"))
                    list.add("WashCavity_CycleStatusDispensing");
            } else if (getShadowAttribute(this, "DryCavity_CycleSetCycleSelect") != null &&
                    !getShadowAttribute(this, "DryCavity_CycleSetCycleSelect").equals("0")) {

                // In the dryer-only case no AddGarment or Dispensing entries are added.
                if (getShadowValueFromDDM(this, "DryCavity_CycleStatusCoolDown") != null &&
                        getShadowValueFromDDM(this, "DryCavity_CycleStatusCoolDown").equals("1"))
                    list.add("DryCavity_CycleStatusCoolDown");
                else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusDrying") != null &&
                        getShadowValueFromDDM(this, "DryCavity_CycleStatusDrying").equals("1"))
                    list.add("DryCavity_CycleStatusDrying");
                else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusSensing") != null &&
                        getShadowValueFromDDM(this, "DryCavity_CycleStatusSensing").equals("1"))
                    list.add("DryCavity_CycleStatusSensing");
                else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusSteaming") != null &&
                        getShadowValueFromDDM(this, "DryCavity_CycleStatusSteaming").equals("1"))
                    list.add("DryCavity_CycleStatusSteaming");
                else if (getShadowValueFromDDM(this, "DryCavity_CycleStatusStaticReduce") != null &&
                        getShadowValueFromDDM(this, "DryCavity_CycleStatusStaticReduce").equals("1"))
                    list.add("DryCavity_CycleStatusStaticReduce");
            }
        }


        return list;
    }

    // True only for the exact string "1". A null, "0" or any other value gives false.
    private boolean checkShadowValueFromDDM(Appliance appliance, String key){
        String shadowValue = getShadowValueFromDDM(appliance, key);
        return shadowValue != null && TextUtils.equals(shadowValue, "1");
    }

    // Returns a single combo status, or null when no flag is "1". Its priority order differs from
    // getComboCycleStatusList: here Washing beats Draining and AddGarment beats Filling. It also
    // ignores the cavity select attributes.
    public String getComboCycleStatus() {
        if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusWashing"))
            return "WashCavity_CycleStatusWashing";
        else if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusDraining"))
            return "WashCavity_CycleStatusDraining";
        else if (checkShadowValueFromDDM(this, "DryCavity_CycleStatusDrying"))
            return "DryCavity_CycleStatusDrying";
        else if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusRinsing"))
            return "WashCavity_CycleStatusRinsing";
        else if (checkShadowValueFromDDM(this, "DryCavity_CycleStatusSensing"))
            return "DryCavity_CycleStatusSensing";
        else if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusSoaking"))
            return "WashCavity_CycleStatusSoaking";
        else if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusSpinning"))
            return "WashCavity_CycleStatusSpinning";
        else if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusAddGarment"))
            return "WashCavity_CycleStatusAddGarment";
        else if (checkShadowValueFromDDM(this, "WashCavity_CycleStatusFilling"))
            return "WashCavity_CycleStatusFilling";
        else if (checkShadowValueFromDDM(this, "DryCavity_CycleStatusCoolDown"))
            return "DryCavity_CycleStatusCoolDown";
        else if (getShadowValueFromDDM(this, "WashCavity_CycleStatusDispensing") != null &&
                getShadowValueFromDDM(this, "WashCavity_CycleStatusDispensing").equals("1")) {
            return "WashCavity_CycleStatusDispensing";
        } else
            return null;
    }

    public String getApplianceStateName() {
        return getShadowValueFromDDM(this, "ApplianceStateName");
    }

    public String getCycleStateName() {
        return getShadowValueFromDDM(this, "CycleStateName");
    }

    // Returns "" rather than null when there is nothing to show. The state is hidden when its enum
    // value maps to M2M value "0", or when it is "StateCycleNotActive".
    public String getDishWasherCycleState(boolean translate) {
        String result = null;
        Object cycleObj = getShadowValueFromDDM(this, "Cavity_CycleStatusCycleState");
        if (cycleObj != null && cycleObj instanceof String) {
            String cycleState = (String) cycleObj;
            String valueCycleState = getDishWasherCycleStateValues(cycleState);
            // An empty mapped value still lets the state through. That covers no data model, no
            // attribute, or no matching enum key.
            if (TextUtils.isEmpty(valueCycleState) || !valueCycleState.equals("0")) {
                if (TextUtils.isEmpty(cycleState) || !cycleState.equals("StateCycleNotActive")) {
                    if (translate) {
                        // The translation key is a fixed prefix plus the raw state. For example,
                        // state "StateRunning" becomes
                        // "...Cavity_CycleStatusCycleState.Values.StateRunning".
                        String key = "Appliance.FIDA751.Entities.Cavity.Attributes.Cavity_CycleStatusCycleState.Values." + cycleState;
                        result = getTranslation(key, cycleState);
                    } else
                        result = cycleState;
                }

            }

        }
        return result == null ? "" : result;
    }

    // Unlike getDishWasherCycleState, this does no enum lookup. It returns null, not "", when the
    // state is missing or "StateCycleNotActive". Both values of translate yield the raw state
    // string.
    public String getDishWasherCycleStateCleanConnect(boolean translate) {
        String result = null;
        Object cycleObj = getShadowValueFromDDM(this, "Cavity_CycleStatusCycleState");
        if (cycleObj != null && cycleObj instanceof String) {
            String cycleState = (String) cycleObj;
            if (TextUtils.isEmpty(cycleState) || !cycleState.equals("StateCycleNotActive")) {
                if (translate) {
                    return cycleState;
                } else
                    result = cycleState;
            }

        }
        return result;
    }

    // Matches the state against the enum keys case-insensitively and returns that entry's M2M
    // value. Returns "" when there is no data model, the state is empty, the attribute is absent
    // or no key matches. Null entries are skipped.
    private String getDishWasherCycleStateValues(String cycleState) {
        if (getApplianceDataModel() != null && !TextUtils.isEmpty(cycleState)) {
            ApplianceDataModel.Attribute attribute = getApplianceDataModel().getAttribute("Cavity", "Cavity_CycleStatusCycleState");
            if (attribute != null) {
                Map<String, ApplianceDataModel.EnumValue> values = attribute.getmEnumValuesCooking();
                if (values != null && !values.isEmpty()) {
                    for (Map.Entry<String, ApplianceDataModel.EnumValue> element : values.entrySet()) {
                        if (element != null && element.getValue() != null) {
                            ApplianceDataModel.EnumValue enumValue = element.getValue();
                            if (element.getKey() != null && element.getKey().equalsIgnoreCase(cycleState)) {
                                return enumValue.getM2mValue();
                            }
                        }
                    }
                }

            }

        }
        return "";
    }

    public String getDiswasherMachineState() {
        return getShadowValueFromDDM(this, "Cavity_OperationStatusMachineState");
    }

    public void setDiswasherMachineState(String diswasherMachineState) {
        setEntityAttributeValue("Cavity", "Cavity_OperationStatusMachineState", diswasherMachineState);
    }

    public String getLokiState() {
        return getShadowValueFromDDM(this, "Cavity_OperationStatusMachineState");
    }

    public String getDishWasherCycleStateName() {
        return getShadowValueFromDDM(this, "Cavity_CycleSetCycleId");
    }

    public String getBrand() {
        return getEntityAttributeString("Generic", "Brand", mBrand);
    }

    public void setBrand(String brand) {
        mBrand = brand;
        setEntityAttributeValue("Generic", "Brand", brand);
    }

    // The attribute read depends on the category. A null category, or one not listed, falls
    // through to the "Appliance" entity. Defaults are 0, except the smartgrid dishwasher path,
    // which passes null and so may return null.
    public Integer getWifiRssi() {
        if (getCategory() != null) {
            if (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.COMPOSTER) || getCategory().equals(ApplianceCategory.REFRIGERATOR)) {
                // This is checked before the 3X refrigerator test, so a model matching both uses
                // this path.
                if (isSmartgridDishwasher(getDateModelKey())) {
                    return getEntityAttributeInteger("Appliance", "WifiStatusRssiDisplay", null);
                }

                // For 3X refrigerators, only model numbers ending in "Z01" read the XCat
                // attribute. All others read "WifiRssi" on the Appliance entity.
                if (is3XRefrigerator()) {
                    if (getModelNumber().endsWith("Z01"))
                        return getEntityAttributeInteger("XCat", "WifiStatusRssiDisplay", 0);
                    return getEntityAttributeInteger("Appliance", "WifiRssi", 0);
                }

                return getEntityAttributeInteger("XCat", "WifiStatusRssiDisplay", 0);
            } else if (getCategory().equals(ApplianceCategory.MICROWAVE) || getCategory().equals(ApplianceCategory.OVEN)) {
                return getEntityAttributeInteger("XCat", "WifiStatusRssiDisplay", 0);
            } else if (getCategory().equals(ApplianceCategory.FABRIC_CARE)) {
                // Fabric care reads the antenna diversity RSSI attribute instead of
                // WifiStatusRssiDisplay.
                return getEntityAttributeInteger("XCat", "XCat_WifiStatusRssiAntennaDiversity", 0);
            }
        }
        return getEntityAttributeInteger("Appliance", "WifiStatusRssiDisplay", 0);

    }

    // Parsed lazily and cached in mFaultCodes. Without a data model it returns whatever is cached,
    // possibly null.
    public Map<String, FaultCode> getFaultCodes() {
        if ((mFaultCodes == null || mFaultCodes.isEmpty()) && hasApplianceDataModel()) {
            Type ruleSetType = new TypeToken<Map<String, FaultCode>>() {
            }.getType();
            mFaultCodes = getApplianceDataModel().getRuleset("FaultCodes", ruleSetType);

            if (mFaultCodes != null) {
                for (Map.Entry<String, FaultCode> entry : mFaultCodes.entrySet()) {
                    // Copies each map key into its FaultCode so the code value travels with the
                    // object once taken out of the map.
                    entry.getValue().setKey(entry.getKey());
                }
            }
        }

        return mFaultCodes;
    }

    // The key names the ruleset, which is a map from mode to a map of string arrays. Returns null
    // when there is no data model, the ruleset is missing or the mode is absent.
    public Map<String, String[]> getKeepWarmHoldTempWithMode(String key, String mode) {
        Map<String, String[]> map = null;
        Map<String, Map<String, String[]>> holdTempKeepWarmMap;

        if (hasApplianceDataModel()) {
            Type type = new TypeToken<Map<String, Map<String, String[]>>>() {
            }.getType();
            holdTempKeepWarmMap = getApplianceDataModel().getRuleset(key, type);
            if (holdTempKeepWarmMap != null) {
                map = holdTempKeepWarmMap.get(mode);
            }
        }
        return map;
    }

    public Map<String, List<Map<String, String[]>>> getKeepWarmHoldTemp(String key) {
        Map<String, List<Map<String, String[]>>> map = null;

        if (hasApplianceDataModel()) {
            Type type = new TypeToken<Map<String, List<Map<String, String[]>>>>() {
            }.getType();
            map = getApplianceDataModel().getRuleset(key, type);
        }
        return map;
    }

    // Same lookup as getKeepWarmHoldTemp, but parsed with Object[] so that Gson keeps non-string
    // elements in their parsed types instead of strings.
    public Map<String, List<Map<String, Object[]>>> getKeepWarmHoldTempNewStructure(String key) {
        Map<String, List<Map<String, Object[]>>> map = null;

        if (hasApplianceDataModel()) {
            Type type = new TypeToken<Map<String, List<Map<String, Object[]>>>>() {
            }.getType();
            map = getApplianceDataModel().getRuleset(key, type);
        }
        return map;
    }

    // Cached. It is fetched again only while the cache is null or empty.
    public List<NestRulesetSettings> getNestSettings() {
        if ((mNestRulesetSettings == null || mNestRulesetSettings.isEmpty()) && hasApplianceDataModel()) {
            mNestRulesetSettings = getApplianceDataModel().getRulesetNestSettingAttribute("Settings");
        }
        return mNestRulesetSettings;
    }

    // Cached the same way as getNestSettings, from the "ThermostatControlTemperatureThresholds"
    // ruleset.
    public List<NestThermostatTemperatureRuleset> getNestThermostatControlTemperature() {
        if ((mNestThermostatTemperatureRuleset == null || mNestThermostatTemperatureRuleset.isEmpty()) && hasApplianceDataModel()) {
            mNestThermostatTemperatureRuleset = getApplianceDataModel().getRulesetNestThermostatControlTempAttribute("ThermostatControlTemperatureThresholds");
        }
        return mNestThermostatTemperatureRuleset;
    }

    // Parsed again on every call while a data model exists. Without one, it returns the value from
    // the last parse, or null.
    public List<String> getGGSOptionList() {
        if (hasApplianceDataModel()) {
            Type ruleSetType = new TypeToken<List<String>>() {
            }.getType();
            mGGSOptionsRulesetSettings = getApplianceDataModel().getRuleset("GlobalGoverningStates", ruleSetType);
        }
        return mGGSOptionsRulesetSettings;
    }

    // The empty default list is returned only when there is no data model. Otherwise the
    // getRuleset result is returned unchanged.
    public List<String> getExcludeCyclesList() {
        List<String> excludedCycleList = new ArrayList<>();
        if (hasApplianceDataModel()) {
            Type ruleSetType = new TypeToken<List<String>>() {
            }.getType();
            excludedCycleList = getApplianceDataModel().getRuleset("ExcludedCycles", ruleSetType);
        }
        return excludedCycleList;
    }

    // Reads "UntimedCycles" as a flat list. getUntimedCyclesListNew reads "CyclesWithoutTime" as a
    // list of maps.
    public List<String> getUnTimedCyclesList() {
        List<String> excludedCycleList = new ArrayList<>();
        if (hasApplianceDataModel()) {
            Type ruleSetType = new TypeToken<List<String>>() {
            }.getType();
            excludedCycleList = getApplianceDataModel().getRuleset("UntimedCycles", ruleSetType);
        }
        return excludedCycleList;
    }

    public CMSModel getApplianceCMSModel() {
        return mCMSModel;
    }

    public void setApplianceCMSModel(CMSModel CMSApplModel) {
        mCMSModel = CMSApplModel;
    }

    public List<Map<String, List<String>>> getUntimedCyclesListNew() {
        List<Map<String, List<String>>> untimedList = new ArrayList<>();
        if (hasApplianceDataModel()) {
            Type ruleSetType = new TypeToken<List<Map<String, List<String>>>>() {
            }.getType();
            untimedList = getApplianceDataModel().getRuleset("CyclesWithoutTime", ruleSetType);
        }
        return untimedList;
    }

}
