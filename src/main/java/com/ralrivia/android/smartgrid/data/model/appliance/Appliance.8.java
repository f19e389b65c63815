package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterAlertStatusWaterReservoirLevelHigh;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterLidAlertAppliances;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DishwasherAffreshAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.FilterAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.WaterFilterAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.DeviceShadow;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.performance.AppDynamicsHelper;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base class of all supported appliances.
 */
public abstract class Appliance implements Serializable
{
    /* Extreme values that the timers can have (min/max/set), read from the DDM capability data.
        These values are in seconds */
    public static double MAXIMUM_DELAY_START_SECONDS = 0.0;
    public static double MAXIMUM_KITCHEN_TIMER_SECONDS = 0.0;
    public static double MINIMUM_KITCHEN_TIMER_SECONDS = 0.0;
    public static double SET_KITCHEN_TIMER_SECONDS = 0.0;
    public static double MAXIMUM_COOK_TIMER_SECONDS = 0.0;

    private DeviceShadow deviceShadow;

    private ReplenishmentDetails mApplianceAmazonDetails;
    private List<ReplenishmentDetails> mApplianceAmazonSlotDetailsList;

    /**
     * Reads the DDM file from storage on every call. The loop does not stop at a match, so the
     * last "localizeDateTime" entry decides. Returns false when the file, third-party section or
     * entry is missing.
     */
    public boolean isLocalizedAttributeAvailable(Context context) {
        boolean isLocalizationEnabled = false;
        WCloudGetDDMResponse ddmResponse = WCloudUtils.readDDMFile(context, getDateModelKey());
        if (ddmResponse != null) {
            ThirdParty cutsomer = ddmResponse.getThirdParty();
            if (cutsomer != null && cutsomer.getThirdPartyServices() != null) {
                for (int i = 0; i < cutsomer.getThirdPartyServices().size(); i++) {
                    if ("localizeDateTime".equalsIgnoreCase(cutsomer.getThirdPartyServices().get(i).getName())) {
                        isLocalizationEnabled =  cutsomer.getThirdPartyServices().get(i).getEnabled();
                    }
                }
            }
        }
        return isLocalizationEnabled;

    }

    public boolean isLocalizedDateTimeSupported() {
        // True only when the advanced-feature list exists and contains "localized_time".
        if (getApplianceDataObject().getAdvancedFeatures() != null && getApplianceDataObject().getAdvancedFeatures().contains("localized_time")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Easily access a latest amazon slot list from appliance
     * @return
     */
    public List<ReplenishmentDetails> getApplianceAmazonSlotDetails() {
        return mApplianceAmazonSlotDetailsList;
    }

    /**
     * Easily persist a latest amazon slot list in this application
     * @param applianceSetSlotDetails
     */
    public void setSetApplianceAmazonSlotDetails(List<ReplenishmentDetails> applianceSetSlotDetails) {
        this.mApplianceAmazonSlotDetailsList = applianceSetSlotDetails;
    }
    /**
     * Easily access a latest amazon details from appliance
     * @return
     */
    public ReplenishmentDetails getApplianceAmazonDetails() {
        return mApplianceAmazonDetails;
    }

    /**
     * Easily persist a latest amazon details in this application
     * @param applianceAmazonDetails
     */
    public void setApplianceAmazonDetails(ReplenishmentDetails applianceAmazonDetails) {
        this.mApplianceAmazonDetails = applianceAmazonDetails;
    }

     /**
     * Checks if dishwasher remote control is enabled.
     */
    public boolean isDishwasherRemoteControlEnabled() {
        String remoteControlAttribute = "Appliance_RemoteControlEnabled";
        // The XCat attribute takes precedence whenever the DDM defines it; the older attribute is
        // consulted only otherwise.
        if (hasDDMAttribute("XCat_RemoteSetRemoteControlEnable")) {
            return getEntityAttributeBoolean("XCat", "XCat_RemoteSetRemoteControlEnable", false);
        }
        if(hasDDMAttribute(remoteControlAttribute)) {
            int isEnabled = 0;
            String remoteAttrValue = getShadowValueFromDDM(this, remoteControlAttribute);
            if(!TextUtils.isEmpty(remoteAttrValue)) {
                // Only the value 1 means enabled. A blank value counts as disabled, and a
                // non-numeric value throws NumberFormatException to the caller.
                isEnabled = Integer.parseInt(remoteAttrValue);
            }
            return (isEnabled == 1);
        }
        return false;
    }

    /**
     * Get MAC address for appliance.
     */
    public String getApplianceMacId() {
        String MAC_ADDRESS = "";
        String macAddress = "XCat_PersistentInfoMacAddress";
        MAC_ADDRESS = getShadowValueFromDDM(this, macAddress);
        return MAC_ADDRESS;
    }

    /**
     * Get MAC address for appliance.
     */
    public String getApplianceMacIdLegacy() {
        return getEntityAttributeString("Generic", "MAC_Address", "");
    }

    /**
     * Checks if current MHC oven remote control is enabled or not. Default to disabled state.
     */
    public boolean isMHCOvenRemoteControlEnabled() {
        String remoteControlAttribute = "XCat_RemoteSetRemoteControlEnable";
        // A missing attribute reads as disabled.
        return getEntityAttributeBoolean("XCat", remoteControlAttribute,  false);
    }

    /**
     * MHC cavity light status
     * @return status true on false off
     */
    public boolean getMHCCavityLightStatus() {
        return getEntityAttributeBoolean("Mwo", "Mwo_DisplaySetLightOn", false);
    }

    /**
     * Gets the cycle type.
     * @return Integer cycle type
     */
    public Integer getCycleType() {
        String cycleTypeAttribute = "Cavity_CycleSetDownloadAndGo";
        String val = getShadowValueFromDDM(this, cycleTypeAttribute);
        // Conversion of the raw shadow string, including an empty one, is left to
        // WCloudUtils.getInteger.
        return WCloudUtils.getInteger(val);
    }

    /**
     * A missing attribute reads as false, so the status stays GOOD.
     */
    public DishwasherAffreshAppliance.DishwasherAffreshStatus getDishWasherAffreshStatus() {
        DishwasherAffreshAppliance.DishwasherAffreshStatus status = DishwasherAffreshAppliance.DishwasherAffreshStatus.GOOD;
        boolean isAffreshNeeded = getEntityAttributeBoolean("Cavity", "Cavity_OperationSetAffreshCycleNeeded", false);
        if(isAffreshNeeded){
            status = DishwasherAffreshAppliance.DishwasherAffreshStatus.REPLACE;
        }
        return status;
    }

    /**
     * Defaults to OPEN: the lid counts as closed only when the lock-allowed attribute is present
     * and true.
     */
    public ComposterLidAlertAppliances.ComposterLidAlertStatus getLidOpenAlertStatus(){
        ComposterLidAlertAppliances.ComposterLidAlertStatus status = ComposterLidAlertAppliances.ComposterLidAlertStatus.OPEN;
        boolean isLidClosed = getEntityAttributeBoolean("Sys", "Sys_OperationStatusLidLockOperationAllowed", false);
        if(isLidClosed){
            status = ComposterLidAlertAppliances.ComposterLidAlertStatus.CLOSE;
        }
        return status;
    }

    public WaterFilterAppliance.WaterFilterStatus getWaterFilterStatus(){
        WaterFilterAppliance.WaterFilterStatus status = WaterFilterAppliance.WaterFilterStatus.GOOD;
        boolean isFilterOverdue = getEntityAttributeBoolean("Cavity", "Cavity_OperationSetAffreshCycleNeeded", false);
        if(isFilterOverdue){
            status = WaterFilterAppliance.WaterFilterStatus.OVERDUE;
        }
        return status;
    }
    /**
     * A missing attribute reads as false, so the status stays GOOD.
     */
    public ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh getAlertStatusWaterReservoirLevelHigh() {
        ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh status = ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh.GOOD;
        boolean isHigh = getEntityAttributeBoolean("Cavity", "Cavity_AlertStatusWaterReservoirLevelHigh", false);
        if (isHigh) {
            status = ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh.HIGH;
        }
        return status;
    }
    /**
     * Maps the filter cycle count to a status. Below 50 the status stays GOOD, 50–59 gives
     * ORDERED_DISH, and 60 or more gives NEED_CLEAN. For example, 55 gives ORDERED_DISH and 60
     * gives NEED_CLEAN.
     */
    public FilterAppliance.FilterStatus getDishWasherFilterStatus() {
        FilterAppliance.FilterStatus status = FilterAppliance.FilterStatus.GOOD;
        String ent = "Internal";
        String attr = "FilterCycleCount";
        int count = 0;
        // A missing attribute reads as 0, so the status is GOOD.
        count = getEntityAttributeInteger(ent, attr, 0);

        if (count < 0 && count > 50) {
            status = FilterAppliance.FilterStatus.GOOD;
        } else if (count >= 50 && count < 60) {
            status = FilterAppliance.FilterStatus.ORDERED_DISH;
        } else if (count >= 60) {
            status = FilterAppliance.FilterStatus.NEED_CLEAN;
        }
        return status;
    }

    /**
     * Falls back to defaultTranslation when the key is empty, the data model or translation map is
     * missing or empty, or the key maps to null.
     */
    public String getTranslation(String untranslated, String defaultTranslation) {
        if (!TextUtils.isEmpty(untranslated) && getApplianceDataModel() != null) {
            Map<String, String> data = getApplianceDataModel().getApplianceTranslations();
            if (data != null && !data.isEmpty()) {
                if (data.containsKey(untranslated) && data.get(untranslated) != null) {
                    defaultTranslation = data.get(untranslated);
                }
            }
        }
        return defaultTranslation;
    }
    public boolean isHeatDryChecked() {
        String isChecked = getEntityAttributeString("Cavity", "Cavity_CycleSetOptionSmartHeatedDry", "");

        // Both "Enabled" and "true" count as checked, ignoring case; any other value, including an
        // empty one, is unchecked.
        if (!TextUtils.isEmpty(isChecked) && ("Enabled".equalsIgnoreCase(isChecked) || "true".equalsIgnoreCase(isChecked))) {
            return true;
        }
        return false;
    }

    public String getComposterMachineState() {
        return getEntityAttributeString("Sys", "Sys_OperationStatusMachineState", "");
    }

    /**
     * Writes Cavity_CycleStatusState, the attribute read back by getComposterSystemMachineState,
     * not the one getComposterMachineState reads.
     */
    public void setComposterMachineState(String state) {
        setEntityAttributeValue("Cavity", "Cavity_CycleStatusState", state);
    }

    public String getComposterSystemMachineState() {
        return getEntityAttributeString("Cavity", "Cavity_CycleStatusState", "");
    }

    public DeviceShadow getDeviceShadow() {
        return deviceShadow;
    }

    public void setDeviceShadow(DeviceShadow deviceShadow) {
        this.deviceShadow = deviceShadow;
    }

    private WCloudGetDDMResponse ddmResponse;

    public WCloudGetDDMResponse getDdmResponse() {
        return ddmResponse;
    }

    /**
     * An invalid response is not stored. The previous response is kept and a custom event is
     * logged instead, so callers may still see null before a valid response arrives.
     */
    public void setDdmResponse(WCloudGetDDMResponse ddmResponse) {
        if (ddmResponse != null && ddmResponse.getPersonality() != null && ddmResponse.getPersonality().getCapability() != null) {
            this.ddmResponse = ddmResponse;
        } else {
            AppDynamicsHelper.getInstance().trackCustomEvent("Appliance->setDdmResponse", "ddmResponse set null object");
        }
    }

    public boolean isOTAUpdateAvailable() {
        return getEntityAttributeBoolean("Generic", "FirmwareUpdate", false);
    }

    /**
     * Returns the empty list when the attribute is absent. Returns null when EntityCapability
     * exists but has no DishCycleOptions entry. Cast failures are caught and also leave the empty
     * list.
     */
    public List<LinkedTreeMap<String, String>> getRelationalMachineCycles() {
        List<LinkedTreeMap<String, String>> modes = new ArrayList<>();
        try {
            if (getApplianceDataObject().getAttribute("Relational", "Relational_CapabilityDishCycleOptions") != null) {
                LinkedTreeMap capability = (LinkedTreeMap) getMachineAttributeString("Relational", "Relational_CapabilityDishCycleOptions", "");
                if (capability != null && !capability.isEmpty()) {
                    LinkedTreeMap entityCapability = (LinkedTreeMap) capability.get("EntityCapability");
                    if (entityCapability != null && !entityCapability.isEmpty()) {
                        modes = (List<LinkedTreeMap<String, String>>) entityCapability.get("DishCycleOptions");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modes;

    }

    /**
     * Writes the static timer limits shared by every Appliance, so the last appliance read here
     * wins for all of them. Limits absent from the DDM keep whatever an earlier call set, or 0.0
     * if none ever did.
     */
    public void getOvenTimerData() {
        List<Capability> capabilityList = null;

        if (getDdmResponse() != null && getDdmResponse().getPersonality() != null
                && getDdmResponse().getPersonality().getCapability() != null) {
            capabilityList = getDdmResponse().getPersonality().getCapability();
        }
        if (capabilityList == null || capabilityList.isEmpty()) {
            return;
        } else if (capabilityList != null && !capabilityList.isEmpty()) {
            Capability cap = capabilityList.get(0);
            if (cap.getmKitchenTimerTimeRangeCapabilityData() == null) {
                return;
            } else {
                // Only the first capability entry is read, and it must hold
                // EntityCapability.TimeDefaults as an array. Each array element may carry a
                // CookTime block, a KitchenTimer block, or both.
                JsonArray capabilityArray = capabilityList.get(0).getmKitchenTimerTimeRangeCapabilityData().getAsJsonObject().get("EntityCapability").getAsJsonObject().get("TimeDefaults").getAsJsonArray();
                for (int i = 0; i < capabilityArray.size(); i++) {
                    if (capabilityArray.get(i).getAsJsonObject().has("CookTime")) {
                        JsonArray cookArray = capabilityArray.get(i).getAsJsonObject().get("CookTime").getAsJsonArray();
                        if (cookArray != null) {
                            // Only the first element of the CookTime array supplies the
                            // delay-start maximum.
                            JsonObject jsonObject = cookArray.get(0).getAsJsonObject();
                            if (jsonObject.has("ConfigTime_SetDelayTimeMax")) {
                                MAXIMUM_DELAY_START_SECONDS = jsonObject.get("ConfigTime_SetDelayTimeMax").getAsDouble();
                            }
                        }
                    }
                    if (capabilityArray.get(i).getAsJsonObject().has("KitchenTimer")) {
                        JsonArray kitchenTimerArray = capabilityArray.get(i).getAsJsonObject().get("KitchenTimer").getAsJsonArray();
                        if (kitchenTimerArray != null) {
                            // Only the first element of the KitchenTimer array is used. Each limit
                            // is updated only when its own key is present, so a partial block
                            // leaves the other limits unchanged.
                            JsonObject jsonObject = kitchenTimerArray.get(0).getAsJsonObject();
                            if (jsonObject.has("ConfigKitchenTimer_SetKitchenTimerMax")) {
                                MAXIMUM_COOK_TIMER_SECONDS = jsonObject.get("ConfigKitchenTimer_SetKitchenTimerMax").getAsDouble();
                                MAXIMUM_KITCHEN_TIMER_SECONDS = jsonObject.get("ConfigKitchenTimer_SetKitchenTimerMax").getAsDouble();
                            }
                            if (jsonObject.has("ConfigKitchenTimer_SetKitchenTimerMin")) {
                                SET_KITCHEN_TIMER_SECONDS = jsonObject.get("ConfigKitchenTimer_SetKitchenTimerMin").getAsDouble();
                            }
                            if (jsonObject.has("ConfigKitchenTimer_SetKitchenTimerSelect")) {
                                MINIMUM_KITCHEN_TIMER_SECONDS = jsonObject.get("ConfigKitchenTimer_SetKitchenTimerSelect").getAsDouble();
                            }
                        } else {
                            MAXIMUM_KITCHEN_TIMER_SECONDS = 5999;
                            MINIMUM_KITCHEN_TIMER_SECONDS = 1;
                            SET_KITCHEN_TIMER_SECONDS = 1;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the capability, EntityCapability or ModeTemperatures level is absent.
     * Returns an empty list when any cast or parse step throws.
     */
    public List<OvenCycles> getOvenRelationalModelCycles() {
        List<OvenCycles> modes = new ArrayList<>();
        try {
            LinkedTreeMap capability = (LinkedTreeMap) getMachineAttributeString("Relational", "CapabilityModeTemperatures", "");
            if (capability == null) {
                return null;
            }
            LinkedTreeMap entityCapability = (LinkedTreeMap) capability.get("EntityCapability");
            if (entityCapability == null) {
                return null;
            }
            List<LinkedTreeMap<String, String>> modeTemperatures = (List<LinkedTreeMap<String, String>>) entityCapability.get("ModeTemperatures");
            if (modeTemperatures == null) {
                return null;
            }
            // When the first ModeTemperatures entry wraps an OvenTemperatures list, that inner
            // list replaces the outer one. An empty ModeTemperatures list makes get(0) throw,
            // which the catch below turns into an empty result.
            if (modeTemperatures != null && modeTemperatures.get(0).containsKey("OvenTemperatures"))
                modeTemperatures = (List<LinkedTreeMap<String, String>>) ((LinkedTreeMap) ((List) ((LinkedTreeMap) ((LinkedTreeMap) getMachineAttributeString("Relational",
                        "CapabilityModeTemperatures", "")).get("EntityCapability")).get("ModeTemperatures")).get(0)).get("OvenTemperatures");

            Gson gson = new Gson();
            // Round-trips the generic maps through a JSON tree so Gson can bind them to typed
            // OvenCycles objects.
            JsonElement element = gson.toJsonTree(modeTemperatures);
            JsonArray je = element.getAsJsonArray();
            Type type = new TypeToken<List<OvenCycles>>() {
            }.getType();
            modes = gson.fromJson(je, type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return modes;
    }

    /**
     * Returns null when the capability, EntityCapability or Settings level is absent. Otherwise
     * returns the names collected so far, even after a parse failure.
     */
    public List<String> getOvenCycleNamesFromCapabilitySettings(String machineAttrValue) {
        List<String> modes = new ArrayList<>();
        try {
            LinkedTreeMap capability =
                    (LinkedTreeMap) getMachineAttributeString("Relational",
                            "CapabilitySettings", "");
            if (capability == null) {
                return null;
            }
            LinkedTreeMap entityCapability = (LinkedTreeMap) capability.get("EntityCapability");
            if (entityCapability == null) {
                return null;
            }
            List<LinkedTreeMap> settings = (List<LinkedTreeMap>)
                    entityCapability.get("Settings");
            if (settings == null) {
                return null;
            }
            // Names accumulate across all settings and enumerations in order: common modes, then
            // frozen bake, then easy convect. Duplicates are kept.
            for (LinkedTreeMap setting : settings) {
                if (setting.containsKey("Enumerations")) {
                    List<LinkedTreeMap> enumerations = (List<LinkedTreeMap>)
                            setting.get("Enumerations");
                    if (enumerations != null) {
                        for (LinkedTreeMap enumeration : enumerations) {
                            // The enumeration value is a JSON string, parsed with org.json;
                            // machineAttrValue selects the entity inside its Entities object.
                            if (enumeration.containsKey("XCat.ConfigSetApplianceCapability")) {
                                String string = (String) enumeration.get("XCat.ConfigSetApplianceCapability");

                                try {
                                    JSONObject epic = new JSONObject(string);
                                    JSONObject entity = epic.getJSONObject("Entities");
                                    JSONObject attribute = entity.getJSONObject(machineAttrValue);
                                    JSONObject atrObject = attribute.getJSONObject("Attributes");
                                    // getJSONArray throws when a key is missing. A missing
                                    // CycleSetCommonMode therefore skips the frozen-bake and
                                    // easy-convect arrays for this enumeration, while names
                                    // already added stay in the list.
                                    JSONArray setCommonMode = atrObject.getJSONArray("CycleSetCommonMode");
                                    if (setCommonMode != null) {
                                        for (int s = 0; s < setCommonMode.length(); s++) {
                                            modes.add(setCommonMode.getString(s));
                                        }
                                    }
                                    JSONArray setFrozenCycle = atrObject.getJSONArray("CycleSetFrozenBakeFood");
                                    if (setFrozenCycle != null) {
                                        for (int s = 0; s < setFrozenCycle.length(); s++) {
                                            modes.add(setFrozenCycle.getString(s));
                                        }
                                    }


                                    JSONArray easyConvectCycle = atrObject.getJSONArray("CycleSetEasyConvectFood");
                                    if (easyConvectCycle != null) {
                                        for (int s = 0; s < easyConvectCycle.length(); s++) {
                                            modes.add(easyConvectCycle.getString(s));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modes;
    }

    /**
     * Unlike the oven variants, every early exit here returns the empty list, never null.
     */
    public List<LinkedTreeMap<String, String>> getMicrowaveRelationalModelCycles() {
        List<LinkedTreeMap<String, String>> modes = new ArrayList<>();
        try {
            List<Capability> capabilityList = getDdmResponse().getPersonality().getCapability();
            if (capabilityList == null || capabilityList.size() <= 0) {
                return modes;
            }
            Capability cap = capabilityList.get(0);
            if (cap.getmModeTemperatureCapabilityData() == null)
                return modes;
            if (!cap.getmModeTemperatureCapabilityData().getAsJsonObject().has("EntityCapability"))
                return modes;
            JsonObject entityCapability = capabilityList.get(0).getmModeTemperatureCapabilityData().getAsJsonObject().get("EntityCapability").getAsJsonObject();
            if (entityCapability == null || entityCapability.get("ModeTemperatures").getAsJsonArray().size() <= 0)
                return modes;
            JsonArray je = entityCapability.getAsJsonObject().get("ModeTemperatures").getAsJsonArray();
            JsonArray jArray2 = null;
            // If several entries carry MwoTemperatures, the last one wins. If none does, jArray2
            // stays null, the loop below throws, and the outer catch returns the list as it
            // stands.
            for (int i = 0; i < je.size(); i++) {
                if (je.get(i).getAsJsonObject().has("MwoTemperatures")) {
                    jArray2 = je.get(i).getAsJsonObject().get("MwoTemperatures").getAsJsonArray();
                }
            }
            for (int j = 0; j < jArray2.size(); j++) {
                LinkedTreeMap<String, String> a = new LinkedTreeMap<>();
                String key = "";
                String value = jArray2.get(j).getAsJsonObject().toString();
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    Iterator<String> iterator = jsonObject.keys();
                    // key stays empty unless a mode set key is found
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (next.contains("Mwo_ModeSet")) {
                            key = next;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each result map holds exactly one entry, whose value is the full JSON text of
                // that temperature entry. Example: {"Mwo_ModeSetX":…,"Max":…} is stored under
                // "Mwo_ModeSetX".
                a.put(key, value);
                modes.add(a);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modes;
    }

    private JsonObject getEntityCapability(JsonElement toJsonTree) {
        JsonObject entityCapability = null;
        try {
            List<Capability> capabilityList = getDdmResponse().getPersonality().getCapability();
            if (capabilityList == null || capabilityList.size() <= 0) {
                return null;
            }
            Capability cap = capabilityList.get(0);
            if (cap.getmModeTemperatureCapabilityData() == null) {
                return null;
            }
            if (!cap.getmModeTemperatureCapabilityData().getAsJsonObject().has("EntityCapability")) {
                return null;
            }
            entityCapability = capabilityList.get(0).getmModeTemperatureCapabilityData().getAsJsonObject().get("EntityCapability").getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entityCapability;
    }

    /**
     * Returns null when a level of the capability is absent. Returns an empty list only when a
     * cast or lookup throws.
     */
    public List<LinkedTreeMap<String, String>> getMicrowaveRelationalPowerLevelModelCycles() {
        try {

            LinkedTreeMap capability = (LinkedTreeMap) getMachineAttributeString("Relational", "CapabilityModeTemperatures", "");
            if (capability == null) {
                return null;
            }
            LinkedTreeMap entityCapability = (LinkedTreeMap) capability.get("EntityCapability");
            if (entityCapability == null) {
                return null;

            }
            List<LinkedTreeMap<String, String>> modeTemperatures = (List<LinkedTreeMap<String, String>>) entityCapability.get("ModeTemperatures");
            if (modeTemperatures == null) {
                return null;
            }
            // Index 1 of ModeTemperatures is expected to hold the MeatProbeTemperatures list.
            // Without it, the outer ModeTemperatures list is returned unchanged.
            if (modeTemperatures != null && !modeTemperatures.isEmpty() && modeTemperatures.size() > 1 && modeTemperatures.get(1).containsKey("MeatProbeTemperatures"))
                modeTemperatures = (List<LinkedTreeMap<String, String>>) ((LinkedTreeMap) ((List) ((LinkedTreeMap) ((LinkedTreeMap) getMachineAttributeString("Relational",
                        "CapabilityModeTemperatures", "")).get("EntityCapability")).get("ModeTemperatures")).get(1)).get("MeatProbeTemperatures");

            return modeTemperatures;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Results are keyed by each attribute's M2M name, in the input map's iteration order. Two
     * attributes sharing an M2M name leave only the later one.
     */
    public Map<String, List<String>> getMicrowaveRelationalSetApplianceCycles(Map<String, ApplianceDataModel.Attribute> microwaveModeSet) {
        Map<String, List<String>> modes = new LinkedHashMap<>();
        try {
            for (int i = 0; i < microwaveModeSet.size(); i++) {
                String machineAttrValue = microwaveModeSet.get(microwaveModeSet.keySet().toArray()[i]).getM2MAttributeName();
                ApplianceDataModel.Attribute data = microwaveModeSet.get(microwaveModeSet.keySet().toArray()[i]);
                if (data != null && data.getEnumValues() != null) {
                    // The list holds the enum value keys in the enum map's own order. For example,
                    // keys {"Low","High"} become ["Low","High"].
                    modes.put(machineAttrValue, Arrays.asList(data.getEnumValues().keySet().toArray(new String[data
                            .getEnumValues().keySet().size()])));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modes;
    }

}
