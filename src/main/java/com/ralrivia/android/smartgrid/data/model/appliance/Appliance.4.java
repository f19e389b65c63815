package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;
import android.text.TextUtils;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable, so the data-model response held here is written out with the appliance and its
 * type must stay serializable.
 */
public abstract class Appliance implements Serializable {
    private String mCycleDisplayName;
    private String mName;

    private WCloudGetDDMResponse ddmResponse;

    // Enum attributes are translated to their display value through the DDM; other attributes
    // return the raw shadow value.
    public String getShadowValueFromDDM(Appliance appliance, String shadow) {
        // Any exception is printed and swallowed, and the caller sees null.
        try {
            WCloudGetDDMResponse mDDMResponse = appliance.getDdmResponse();
            if (mDDMResponse != null && mDDMResponse.getDataModel() != null && mDDMResponse.getDataModel().getAttributes() != null) {
                ApplianceDataModel.Attribute mDDMAttribute = WCloudUtils.getAttributeDDM(shadow, mDDMResponse.getDataModel().getAttributes());
                // When a data model is loaded but has no entry for this attribute, the result is
                // null even if the shadow holds a value; the raw value is only returned for
                // non-enum attributes or when no data model is loaded.
                if (mDDMAttribute != null) {
                    if (mDDMAttribute.getDataTypes() != null && mDDMAttribute.getDataTypes().equalsIgnoreCase("enum")) {
                        Map enumValues = mDDMAttribute.getEnumValues();

                        // This attribute is declared as an enum but is returned raw, skipping the
                        // enum-map translation.
                        if(shadow.equalsIgnoreCase("Cavity_CycleSetDownloadAndGo")) {
                            return ((AttributeValues) appliance.getDeviceShadow().getAttributes().get(shadow)).getValue();
                        }
                        if((appliance.getDeviceShadow() != null && appliance.getDeviceShadow().getAttributes().get(shadow) != null && enumValues != null)) {
                            // The raw shadow value is the key into the enum map, so a raw value
                            // with no entry yields null, not the raw value.
                            return (String) enumValues.get(((AttributeValues) appliance.getDeviceShadow().getAttributes().get(shadow)).getValue());
                        }else {
                            // An empty string means the attribute is a known enum but has no
                            // shadow entry or no enum map; null means it is not in the data model,
                            // a non-enum attribute has no shadow entry, or a lookup threw.
                            return "";
                        }
                    } else {
                        if (appliance!=null && appliance.getDeviceShadow() != null && appliance.getDeviceShadow().getAttributes() != null && appliance.getDeviceShadow().getAttributes().get(shadow) != null) {
                            return ((AttributeValues) appliance.getDeviceShadow().getAttributes().get(shadow)).getValue();
                        }
                    }
                }
            } else {
                if (appliance!=null && appliance.getDeviceShadow() != null && appliance.getDeviceShadow().getAttributes() != null && appliance.getDeviceShadow().getAttributes().get(shadow) != null) {
                    return ((AttributeValues) appliance.getDeviceShadow().getAttributes().get(shadow)).getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same lookup rules as getShadowValueFromDDM but on the previous value, with no catch, so
     * exceptions reach the caller. An enum attribute whose shadow entry exists but whose enum map
     * is null yields null here.
     */
    public String getShadowPrevoiusValueFromDDM(Appliance appliance, String shadow) {
        WCloudGetDDMResponse mDDMResponse = appliance.getDdmResponse();
        if (mDDMResponse != null && mDDMResponse.getDataModel() != null && mDDMResponse.getDataModel().getAttributes() != null) {
            ApplianceDataModel.Attribute mDDMAttribute = WCloudUtils.getAttributeDDM(shadow, mDDMResponse.getDataModel().getAttributes());
            if (mDDMAttribute != null) {
                if (mDDMAttribute.getDataTypes() != null && mDDMAttribute.getDataTypes().equalsIgnoreCase("enum")) {
                    Map enumValues = mDDMAttribute.getEnumValues();
                    if(shadow.equalsIgnoreCase("Cavity_CycleSetDownloadAndGo")) {
                        return ((AttributeValues) appliance.getDeviceShadow().getAttributes().get(shadow)).getPreviousValue();
                    }
                    if (appliance.getDeviceShadow().getAttributes().get(shadow) != null) {
                        if (enumValues != null) {
                            return (String) enumValues.get(((AttributeValues) appliance.getDeviceShadow().getAttributes().get(shadow)).getPreviousValue());
                        }
                    } else {
                        return "";
                    }

                } else {
                    if (appliance!=null && appliance.getDeviceShadow() != null && appliance.getDeviceShadow().getAttributes() != null && appliance.getDeviceShadow().getAttributes().get(shadow) != null) {
                        return ((AttributeValues) appliance.getDeviceShadow().getAttributes().get(shadow)).getPreviousValue();
                    }
                }
            } else {
                if (appliance!=null && appliance.getDeviceShadow() != null && appliance.getDeviceShadow().getAttributes() != null && appliance.getDeviceShadow().getAttributes().get(shadow) != null) {
                    return ((AttributeValues) appliance.getDeviceShadow().getAttributes().get(shadow)).getPreviousValue();
                }
            }
        }
        return null;
    }

    /**
     * Any non-null value other than exactly "0" counts as enabled.
     */
    public boolean isKosherFriendlyEnabled() {
        String kashr = getShadowAttribute(this, "Sys_OperationSetSabbathModeEnabled");
        if (kashr != null && !kashr.equals("0"))
            return true;
        else
            return false;
    }

    public boolean isProbeInserted(){
        String probe = getShadowAttribute(this, "OvenUpperCavity_AlertStatusMeatProbePluggedIn");
        if ("1".equals(probe)) {
            return true;
        }
        return false;
    }

    public boolean isMicrowaveSabbathModeActive() {
        return getEntityAttributeBoolean("Mwo", "Mwo_OperationSetSabbathModeActive", Boolean.FALSE);
    }

    public boolean isOvenSabbathModeEnabled() {
        // Ovens need both the system flag and the upper cavity's active flag; other categories
        // need only the system flag.
        if (getCategory() == ApplianceCategory.OVEN) {
            return getEntityAttributeBoolean("Sys", "Sys_OperationSetSabbathModeEnabled", Boolean.FALSE)
                    && getEntityAttributeBoolean("OvenUpperCavity", "OpSetSabbathModeActive", Boolean.FALSE);
        }else{
            return getEntityAttributeBoolean("Sys", "Sys_OperationSetSabbathModeEnabled", Boolean.FALSE);
        }
    }

    public boolean isApplianceIdle() {
        // The default passed is TRUE, unlike the FALSE defaults of the other flags here.
        return getEntityAttributeBoolean("Appliance", "Idle", Boolean.TRUE);
    }

    public boolean isApplianceIdleOven() {
        String curState=getOvenCycleState();
        if(curState!=null&&curState.equalsIgnoreCase("Idle"))
            return true;
        else
            return false;
    }

    /**
     * Order matters: "off" and "Door" are not running, "Programming" is, and any other state
     * except "Idle" is; all matches ignore case. A null or empty state is not running.
     */
    public boolean isApplianceRunningMicrowave() {
        String curState=getMHCOperationStatusState();
        if(!TextUtils.isEmpty(curState)){
            if (curState.equalsIgnoreCase("off")) {
                return false;
            } else if (curState.equalsIgnoreCase("Door")) {
                return false;
            } else if (curState.equalsIgnoreCase("Programming")) {
                return true;
            } else if (!curState.equalsIgnoreCase("Idle")) {
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Substring matching with Programming checked first: "ProgrammingIdle" counts as running, and
     * any state not containing "Idle" is running.
     */
    public boolean isApplianceRunningOven() {
        String curState=getOvenUpperCavityCycleState();
        if(curState!=null){
            if(curState.contains("Programming"))
                return true;
            else if(!curState.contains("Idle"))
                return true;
            else
                return false;
        }
        else
            return false;
    }

    public boolean isAppliancePreheating() {
        String curState=getOvenUpperCavityCycleState();
        if(curState!=null){
            if(curState.contains("Preheating"))
                return true;
            else
                return false;
        }
        else
            return false;
    }

    public boolean isApplianceSetOnDisplay() {
        String curState=getOvenSetOperations();

        if(curState!=null&&curState.equalsIgnoreCase("SetOnDisplay"))
            return true;
        else
            return false;
    }

    public boolean isApplianceSetOnDisplayLowerCavity() {
        String curState=getOvenSetOperationsLowerCavity();
        if(curState!=null&&curState.equalsIgnoreCase("SetOnDisplay"))
            return true;
        else
            return false;
    }

    public boolean isApplianceSetOnDisplayMicrowaveCavity() {
        String curState=getMHCOvenSetOperations();
        if(curState!=null&&curState.equalsIgnoreCase("SetOnDisplay"))
            return true;
        else
            return false;
    }

    /**
     * Unlike the upper cavity, a state containing Programming counts as not running here.
     */
    public boolean isApplianceRunningOvenLowerCavity() {
        String curState=getOvenDoubleCycleStateLowerCavity();
        if(curState!=null){
            if(curState.contains("Programming"))
                return false;
            else if(!curState.contains("Idle"))
                return true;
            else
                return false;
        }
        else
            return false;
    }

    public boolean isApplianceIdleMicrowave() {
        return getMHCModeStatusIdle();
    }

    /**
     * Checked against the translated value, so an enum display value other than "0" counts as
     * enabled.
     */
    public boolean isSpecialModeEnabled() {
        String specialMode=getShadowValueFromDDM(this, "Appliance_SpecialModeEnabled");
        if(specialMode!=null&&!specialMode.equals("0"))
            return true;
        else
            return false;
    }

    public boolean isControlLockEnabled() {
        String controlLock;
        // The long attribute name is used when the data model declares it; otherwise the short
        // name is used.
        if(hasDDMAttribute("Sys_OperationSetControlLock")){
            controlLock=getShadowValueFromDDM(this, "Sys_OperationSetControlLock");
        }else{
            controlLock=getShadowValueFromDDM(this, "Sys_OpSetControlLock");
        }
        if(controlLock!=null&&!controlLock.equals("0"))
            return true;
        else
            return false;
    }

    public boolean isComboControlLockEnabled() {
        String controlLock=getShadowValueFromDDM(this, "Sys_OpSetControlLock");
        if(controlLock!=null&&!controlLock.equals("0"))
            return true;
        else
            return false;
    }

    public boolean isSmartGridControlLockEnabled() {
        String controlLock=getShadowValueFromDDM(this, "ControlLock");
        if(controlLock!=null&&!controlLock.equals("0"))
            return true;
        else
            return false;
    }

    /**
     * isApplianceIdleOven is false for a null state, so an online appliance with no oven state
     * counts as running.
     */
    public boolean isVSIRunning() {
        return isOnline() && !isApplianceIdleOven();
    }

    public boolean isSpecialModeEnabledOven() {
        return getEntityAttributeBoolean("XCat", "SpecialModeEnabled", Boolean.FALSE);
    }

    /**
     * Only the first rule set is consulted. The key of the first allowed-state entry containing
     * the current compartment state is returned, so with several matches the map's iteration order
     * decides. "None" when there is no rule set or no match.
     */
    public String getDelayStartAllowed() {
        if (getDdmResponse() != null &&
                getDdmResponse().getPersonality() != null &&
                getDdmResponse().getPersonality().getRuleSet() != null &&
                getDdmResponse().getPersonality().getRuleSet().size() > 0) {
            Map<String, RuleSet.CycleNames> delayStartHashmap = ((RuleSet) getDdmResponse().getPersonality().getRuleSet().get(0)).getCompartmentDelayStartAllowed().getAllowedStates();
            for (Map.Entry<String, RuleSet.CycleNames> entry : delayStartHashmap.entrySet()) {
                String key = entry.getKey();
                RuleSet.CycleNames value = entry.getValue();

                if(value.getCompartmentState().contains(getCompartmentState()))
                    return key;
            }
        }
        return "None";
    }

    public void setDelayStartAllowed(String delayStartAllowed) {
        setEntityAttributeValue("Compartment", "Compartment_DelayMinutes", delayStartAllowed);
    }

    /**
     * Same lookup as getDelayStartAllowed, but keyed on the cycle delay rules and the machine
     * state.
     */
    public String getComboDelayStartAllowed() {
        if (getDdmResponse() != null &&
                getDdmResponse().getPersonality() != null &&
                getDdmResponse().getPersonality().getRuleSet() != null &&
                getDdmResponse().getPersonality().getRuleSet().size() > 0) {
            Map<String, RuleSet.CycleNames> delayStartHashmap =
                    ((RuleSet) getDdmResponse().getPersonality().getRuleSet().get(0)).getCycleDelayStartAllowed().getAllowedStates();
            for (Map.Entry<String, RuleSet.CycleNames> entry : delayStartHashmap.entrySet()) {
                String key = entry.getKey();
                RuleSet.CycleNames value = entry.getValue();

                if(value.getMachineState().contains(getMachineState()))
                    return key;
            }
        }
        return "None";
    }

    public Integer getDelayStartMinutes() {
        return WCloudUtils.getInteger(getShadowValueFromDDM(this, "Compartment_DelayMinutes"));
    }

    /**
     * Only an existing shadow entry is updated, with the value stored as a decimal string; a
     * missing entry leaves the shadow unchanged.
     */
    public void setDelayStartMinutes(int mDelayStartMintues) {
        if (getDeviceShadow().getAttributes().get("Compartment_DelayMinutes") != null) {
            ((AttributeValues) getDeviceShadow().getAttributes().get("Compartment_DelayMinutes")).setValue(String.valueOf(mDelayStartMintues));
        }
    }

    public Integer getDelayComboStartMinutes() {
        return WCloudUtils.getInteger(getShadowValueFromDDM(this, "Cavity_TimeSetDelayTime"));
    }

    /**
     * Returns 0 when the data model lacks the attribute, without reading the shadow.
     */
    public Integer getDishwasherDelayStartSeconds() {
        if(hasDDMAttribute("Cavity_TimeSetDelayTime"))
            return WCloudUtils.getInteger(getShadowValueFromDDM(this, "Cavity_TimeSetDelayTime"));
        else
            return 0;
    }

    public void setDishwasherDelayStartSeconds(int mDelayStartSeconds) {
        setEntityAttributeValue("Cavity", "Cavity_TimeSetDelayTime", mDelayStartSeconds);
    }

    public String getName() {
        // Null and whitespace-only names become an empty string, and other names are trimmed, e.g.
        // "  Range " becomes "Range".
        if (mName != null && mName.trim() != null && !TextUtils.isEmpty(mName.trim())) {
            return mName.trim();
        }
        return "";
    }

    public Integer getOvenDelayStartMinutes() {
        return getEntityAttributeInteger("OvenUpperCavity", "OvenUpperCavity_TimeStatusDelayTimeRemaining",0);
    }

    public String getComboCycleDisplayName() {
        // Choice order: if both wash and dry selections differ from "0", the wash cycle name wins;
        // otherwise dry, then wash, whichever is not "0". For wash "0" and dry "5" the dry name is
        // used; for both "0" the result is null. A null dry selection counts as not "0". A wash
        // lookup that resolves to null also falls through to dry.
        if (getShadowAttribute(this, "WashCavity_CycleSetCycleSelect") != null) {
            String washCavityAttibute = getShadowAttribute(this, "WashCavity_CycleSetCycleSelect");
            String dryCavityAttibute = getShadowAttribute(this, "DryCavity_CycleSetCycleSelect");
            String cycleName = null;
            if (!(TextUtils.equals("0", washCavityAttibute) || TextUtils.equals("0", dryCavityAttibute))) {
                cycleName = getShadowValueFromDDM(this, "WashCavity_CycleSetCycleSelect");
            }
            if (cycleName == null) {
                if (!TextUtils.equals("0", dryCavityAttibute)) {
                    cycleName = getShadowValueFromDDM(this, "DryCavity_CycleSetCycleSelect");
                }
            }
            if (cycleName == null) {
                if (!TextUtils.equals("0", washCavityAttibute)) {
                    cycleName = getShadowValueFromDDM(this, "WashCavity_CycleSetCycleSelect");
                }
            }

            return cycleName;
        } else {
            // Without a wash-cavity selection, the single-cycle code attribute is used.
            return getShadowValueFromDDM(this, "CycleNameCode");
        }
    }

    public Integer getOvenUpperCavityDelayStartMinutes() {
        return WCloudUtils.getInteger(getShadowValueFromDDM(this, "OvenUpperCavity_TimeStatusDelayTimeRemaining"));
    }

    public Integer getOvenDelayStartMinutesLowerCavity() {
        return getEntityAttributeInteger("OvenLowerCavity", "OvenLowerCavity_TimeStatusDelayTimeRemaining", null);
    }

    public Integer getOvenTemperature() {
        return getEntityAttributeInteger("OvenUpperCavity", "Mwo_DisplayStatusDisplayTemp", 0);
    }

    public Integer getKitchenTimerMinutes() {
        return getEntityAttributeInteger("KitchenTimer01", "KitchenTimer01_SetTimeSet", 0);
    }

    public Integer getKitchenTimeRemaining() {
        // Returns 0 when the data model lacks the attribute, without reading the shadow.
        if(hasDDMAttribute("KitchenTimer01_StatusTimeRemaining"))
            return WCloudUtils.getInteger(getShadowValueFromDDM(this, "KitchenTimer01_StatusTimeRemaining"));
        else
            return 0;
    }

    public String getKitchenTimerStatus() {
        return getShadowValueFromDDM(this, "KitchenTimer01_StatusState");
    }

    public boolean isDelayStartMinutesValid() {
        Integer mDelayStartMintues = getDelayStartMinutes();
        // V10k washers and dryers are bounded by the Compartment_DelayMinutes range, combo and
        // Janus models by the Cavity_TimeSetDelayTime range, and all others by 720. A null delay
        // is valid; zero or negative is not; the bound is inclusive, so with a max of 720, 720
        // passes and 721 fails.
        if (isV10kWasher(getDateModelKey()) || isV10KDryer(getDateModelKey())) {
            return ((mDelayStartMintues == null) || ((mDelayStartMintues.intValue() <= getDishMaxDelayTime()) && mDelayStartMintues.intValue() > 0));
        } else if (isRadiantCombo(getDateModelKey()) || isJanusCombo(getDateModelKey()) || isJanusWasher(getDateModelKey()) || isJanusVmaxWasher(getDateModelKey())
                || isJanusDryer(getDateModelKey()) || isJanusVmaxDryer(getDateModelKey())) {
            return ((mDelayStartMintues == null) || ((mDelayStartMintues.intValue() <= getComboMaxDelayTime()) && mDelayStartMintues.intValue() > 0));
        } else {
            return ((mDelayStartMintues == null) || ((mDelayStartMintues.intValue() <= 720) && mDelayStartMintues.intValue() > 0));
        }
    }

    /**
     * The max comes from the data model range; it stays 720 when the range or its max is absent,
     * or when the max does not parse as an int, e.g. "12.5".
     */
    public int getDishMaxDelayTime() {
        ApplianceDataModel.RangeValues rangeValues = getRangeValuesOfEntity("Compartment_DelayMinutes");
        int maxValue = 720;
        if (rangeValues != null && rangeValues.getMax() != null) {
            try {
                maxValue = Integer.parseInt(rangeValues.getMax());
            } catch (Exception e) {
                return 720;
            }
        }
        return maxValue;
    }

    public int getComboMaxDelayTime() {
        ApplianceDataModel.RangeValues comboRangeValues = getRangeValuesOfEntity("Cavity_TimeSetDelayTime");
        int comboMaxValue = 720;
        if (comboRangeValues != null && comboRangeValues.getMax() != null) {
            try {
                comboMaxValue = Integer.parseInt(comboRangeValues.getMax());
            } catch (Exception e) {
                return 720;
            }
        }
        return comboMaxValue;
    }

    /**
     * This overload only distinguishes dishwashers; every other model uses the fixed 720 bound,
     * even combos with their own range.
     */
    public boolean isDelayStartMinutesValid(Integer mDelayStartMintues) {
        if (isDishwasher(getDateModelKey())) {
            return ((mDelayStartMintues == null) || ((mDelayStartMintues.intValue() <= getDishMaxDelayTime()) && mDelayStartMintues.intValue() > 0));
        }
        return ((mDelayStartMintues == null) || ((mDelayStartMintues.intValue() <= 720) && mDelayStartMintues.intValue() > 0));
    }

    public String getCycleName() {
        return getShadowValueFromDDM(this, "CycleName");
    }

    public String getCycleDisplayName() {
        // Compartment_CycleId is preferred whenever it resolves to non-null; getCycleNameKey must
        // pick the same attribute to stay consistent.
        if (getShadowValueFromDDM(this, "Compartment_CycleId") != null) {
            return getShadowValueFromDDM(this, "Compartment_CycleId");
        } else {
            return getShadowValueFromDDM(this, "CycleNameCode");
        }
    }

    /**
     * The field is set alongside the entity attribute, but getCycleDisplayName reads the shadow,
     * not this field.
     */
    public void setCycleDisplayName(String cycleDisplayName) {
        this.mCycleDisplayName = cycleDisplayName;
        setEntityAttributeValue("Compartment", "CycleDisplayName", cycleDisplayName);
    }

    public String getCycleNameKey() {
        if (getShadowValueFromDDM(this, "Compartment_CycleId") != null) {
            return "Compartment_CycleId";
        } else {
            return "CycleNameCode";
        }
    }

    /**
     * Fallback chain: set mode (dropped if it contains "Idle"), frozen-bake food, easy-convect
     * food, common mode, clean-oven mode. Each of the food and clean modes is dropped only on its
     * own exact idle name, ignoring case. The first non-empty value wins, and the common mode has
     * no idle filter.
     */
    public String getOvenUpperCavityRunningCycle(Context ctx) {
        String cycleName = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetMode", null);
        if (cycleName != null && cycleName.contains("Idle")) {
            cycleName = null;
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetFrozenBakeFood", null);
            if (cycleName != null && cycleName.equalsIgnoreCase("FrozenBakeFoodIdle")) {
                cycleName = null;
            }
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetEasyConvectFood", null);
            if (cycleName != null && cycleName.equalsIgnoreCase("EasyConvectFoodIdle")) {
                cycleName = null;
            }
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetCommonMode", null);
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetCleanOvenMode", null);
            if (cycleName != null && cycleName.equalsIgnoreCase("CleanOvenIdle")) {
                cycleName = null;
            }
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        return cycleName;
    }

    /**
     * Same chain as the upper cavity, without the clean-oven mode.
     */
    public String getOvenLowerCavityRunningCycle(Context ctx) {
        String cycleName = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetMode", null);
        if (cycleName != null && cycleName.contains("Idle")) {
            cycleName = null;
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetFrozenBakeFood", null);
            if (cycleName != null && cycleName.equalsIgnoreCase("FrozenBakeFoodIdle")) {
                cycleName = null;
            }
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetEasyConvectFood", null);
            if (cycleName != null && cycleName.equalsIgnoreCase("EasyConvectFoodIdle")) {
                cycleName = null;
            }
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        if (cycleName == null || cycleName.isEmpty()) {
            cycleName = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetCommonMode", null);
            if (!TextUtils.isEmpty(cycleName)) {
                return cycleName;
            }
        }
        if (cycleName != null && cycleName.contains("Idle")) {
            cycleName = null;
        }
        return cycleName;
    }
}
