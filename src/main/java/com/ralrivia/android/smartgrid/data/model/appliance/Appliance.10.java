package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityCycles;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityModeTemperatues;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityModeTimes;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for appliance models that keep the device's DDM response and turn its capability data into
 * a list of selectable oven cycles for one cavity.
 */
public abstract class Appliance implements Serializable{
    private WCloudGetDDMResponse ddmResponse;

    /**
     * Builds one OvenUpperCavityCycles per supported mode of the named cavity, taken from three
     * cycle sets (common mode, frozen bake, easy convect). Each cycle gets cook time limits and
     * temperature limits only where the capability data lists them for that mode. The result is
     * empty when the DDM response has no capability entry or when no listed mode name matches a
     * data model enum.
     */
    public List<OvenUpperCavityCycles> parseCapabililtyData(Context context,String cavityName) {
        // Each list stays null when its attribute is absent or empty; later steps treat null the
        // same as "no modes for this set".
        List<String> cycleSetCommonModes = null,cycleSetFrozenModes = null,cycleSetEasyConvectModes = null;
        // Only the first capability entry is read, here and in the limit parsing further down.
        if (this.ddmResponse.getPersonality().getCapability() != null && this.ddmResponse.getPersonality().getCapability().size() > 0) {
            JsonObject settingsCapabilityDataJsonObject = this.ddmResponse.getPersonality().getCapability().get(0).getmSettingsCapabilityData().getAsJsonObject();
            JsonObject entityCapabilityJsonObject = settingsCapabilityDataJsonObject.get("EntityCapability").getAsJsonObject();
            JsonArray settingsJsonArray = entityCapabilityJsonObject.get("Settings").getAsJsonArray();
            if (settingsJsonArray != null && settingsJsonArray.size() > 0) {
                // The enumerations are taken from the second Settings entry (index 1), and only
                // its first enumeration object is searched for the cavity entities.
                JsonArray enumerationsJsonArray = settingsJsonArray.get(1).getAsJsonObject().get("Enumerations").getAsJsonArray();
                if (enumerationsJsonArray != null && enumerationsJsonArray.size() > 0) {
                    JsonObject xCatElementJsonObject = enumerationsJsonArray.get(0).getAsJsonObject().get("XCat_ConfigSetApplianceCapability").getAsJsonObject();
                    if (xCatElementJsonObject != null) {
                        JsonObject entitiesJsonObject = xCatElementJsonObject.get("Entities").getAsJsonObject();
                        if (entitiesJsonObject.has(cavityName)) {
                            JsonObject ovenUpperCavityJsonObject = entitiesJsonObject.get(cavityName).getAsJsonObject();
                            JsonObject attributesJsonObject = ovenUpperCavityJsonObject.get("Attributes").getAsJsonObject();
                            if (attributesJsonObject.has("CycleSetCommonMode")) {
                                JsonArray cycleSetCommonModeArray =attributesJsonObject.get("CycleSetCommonMode").getAsJsonArray();

                                if(cycleSetCommonModeArray != null  && cycleSetCommonModeArray.size() > 0){
                                    cycleSetCommonModes = new ArrayList<>();
                                    for (int i = 0; i < cycleSetCommonModeArray.size(); i++) {
                                        // Idle is not an offered cycle, so it is dropped. Every
                                        // other name is kept in array order, duplicates included.
                                        if (!cycleSetCommonModeArray.get(i).getAsString().equals("CommonModeIdle")) {
                                            cycleSetCommonModes.add(cycleSetCommonModeArray.get(i).getAsString());
                                        }

                                    }
                                }
                            }
                            if (attributesJsonObject.has("CycleSetFrozenBakeFood")) {
                                JsonArray cycleSetFrozenModeArray =attributesJsonObject.get("CycleSetFrozenBakeFood").getAsJsonArray();
                                if(cycleSetFrozenModeArray != null  && cycleSetFrozenModeArray.size() > 0){
                                    cycleSetFrozenModes = new ArrayList<>();
                                    for (int i = 0; i < cycleSetFrozenModeArray.size(); i++) {
                                        if (!cycleSetFrozenModeArray.get(i).getAsString().equals("FrozenBakeFoodIdle")) {
                                            cycleSetFrozenModes.add(cycleSetFrozenModeArray.get(i).getAsString());
                                        }
                                    }
                                }
                            }
                            if (attributesJsonObject.has("CycleSetEasyConvectFood")) {
                                JsonArray cycleSetEasyConvectionModeArray =attributesJsonObject.get("CycleSetEasyConvectFood").getAsJsonArray();
                                if(cycleSetEasyConvectionModeArray != null  && cycleSetEasyConvectionModeArray.size() > 0){
                                    cycleSetEasyConvectModes = new ArrayList<>();
                                    for (int i = 0; i < cycleSetEasyConvectionModeArray.size(); i++) {
                                        if (!cycleSetEasyConvectionModeArray.get(i).getAsString().equals("EasyConvectFoodIdle")) {
                                            cycleSetEasyConvectModes.add(cycleSetEasyConvectionModeArray.get(i).getAsString());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Maps each numeric enum key (as text) to its mode name, only for names the capability
        // data lists. The data model enum looks like key to name, so names are matched against the
        // map values, not the keys.
        Map<String, String> cycleSetCommonEnums = new HashMap<String, String>();
        WCloudGetDDMResponse ddmResponse = getDdmResponse();
        // The data model attribute name is the cavity prefix plus the cycle set. For example,
        // "OvenUpperCavity" gives "OvenUpperCavity_CycleSetCommonMode".
        ApplianceDataModel.Attribute attributeCycleSetCommonEnum = (null != ddmResponse && null != ddmResponse.getDataModel() && null != ddmResponse.getDataModel().getAttributes()) ? WCloudUtils.getAttributeDDM(cavityName+"_CycleSetCommonMode", ddmResponse.getDataModel().getAttributes()) : null;
        Map<String, String> cycleSetCommonEnumValues = (null != attributeCycleSetCommonEnum && null != attributeCycleSetCommonEnum.getEnumValues() && attributeCycleSetCommonEnum.getEnumValues().size() > 0) ? attributeCycleSetCommonEnum.getEnumValues() : null;


        if (null != cycleSetCommonEnumValues && null != cycleSetCommonModes && cycleSetCommonModes.size() > 0) {
            for (int i= 0; i < cycleSetCommonModes.size();i++){
                for (Map.Entry<String, String> enumValues : cycleSetCommonEnumValues.entrySet()) {
                    if (cycleSetCommonModes.get(i).equals(enumValues.getValue())) {
                        //common mode enum key : enumvalue
                        cycleSetCommonEnums.put(enumValues.getKey(),enumValues.getValue());
                        // The first entry whose name matches wins. Since enum values come from a
                        // HashMap, if two keys carry the same name, which key is kept is not
                        // defined. A name listed twice in the capability data yields one entry,
                        // because the map key repeats.
                        break;
                    }
                }
            }
        }

        Map<String, String> cycleSetFrozenEnums = new HashMap<String, String>();

        ApplianceDataModel.Attribute attributeCycleSetFrozenEnum = (null != ddmResponse && null != ddmResponse.getDataModel() && null != ddmResponse.getDataModel().getAttributes()) ? WCloudUtils.getAttributeDDM(cavityName+"_CycleSetFrozenBakeFood", ddmResponse.getDataModel().getAttributes()) : null;
        Map<String, String> cycleSetFrozenEnumValues = (null != attributeCycleSetFrozenEnum && null != attributeCycleSetFrozenEnum.getEnumValues() && attributeCycleSetFrozenEnum.getEnumValues().size() > 0) ? attributeCycleSetFrozenEnum.getEnumValues() : null;

        if (null != cycleSetFrozenEnumValues && null != cycleSetFrozenModes && cycleSetFrozenModes.size() > 0) {
            for (int i= 0; i < cycleSetFrozenModes.size();i++){
                for (Map.Entry<String, String> enumValues : cycleSetFrozenEnumValues.entrySet()) {
                    if (cycleSetFrozenModes.get(i).equals(enumValues.getValue())) {
                        //frozen bake enum key : enumvalue
                        cycleSetFrozenEnums.put(enumValues.getKey(),enumValues.getValue());
                        break;
                    }
                }
            }
        }
        Map<String, String> cycleSetEasyConvectEnums = new HashMap<String, String>();

        ApplianceDataModel.Attribute attributeCycleSetEasyConvectEnum = (null != ddmResponse && null != ddmResponse.getDataModel() && null != ddmResponse.getDataModel().getAttributes()) ? WCloudUtils.getAttributeDDM(cavityName+"_CycleSetEasyConvectFood", ddmResponse.getDataModel().getAttributes()) : null;
        Map<String, String> cycleSetEasyConvectEnumValues = (null != attributeCycleSetEasyConvectEnum && null != attributeCycleSetEasyConvectEnum.getEnumValues() && attributeCycleSetEasyConvectEnum.getEnumValues().size() > 0) ? attributeCycleSetEasyConvectEnum.getEnumValues() : null;

        if (null != cycleSetEasyConvectEnumValues && null != cycleSetEasyConvectModes && cycleSetEasyConvectModes.size() > 0) {
            for (int i= 0; i < cycleSetEasyConvectModes.size();i++){
                for (Map.Entry<String, String> enumValues : cycleSetEasyConvectEnumValues.entrySet()) {
                    if (cycleSetEasyConvectModes.get(i).equals(enumValues.getValue())) {
                        //easy convect enum key : enumvalue
                        cycleSetEasyConvectEnums.put(enumValues.getKey(),enumValues.getValue());
                        break;
                    }
                }
            }
        }


        // Output order is common modes, then frozen bake, then easy convect. Within each set the
        // order follows HashMap iteration of the enum map, not the order in the capability array.
        List<OvenUpperCavityCycles> ovenUpperCavityCyclesArrayList = new ArrayList<OvenUpperCavityCycles>();
        if (ddmResponse.getPersonality().getCapability() != null && ddmResponse.getPersonality().getCapability().size() > 0) {
            JsonElement modeTemperatureCapData = ddmResponse.getPersonality().getCapability().get(0).getmModeTemperatureCapabilityData();
            List<OvenUpperCavityModeTemperatues> modeTemperatuesList = null;
            List<OvenUpperCavityModeTimes> modeTimesList = null;

            if (modeTemperatureCapData != null) {
                // Only the first ModeTemperatures entry is read for any cavity; the cavity is told
                // apart by the prefixed keys inside each OvenTemperatures element.
                JsonArray modeTemperatures = modeTemperatureCapData.getAsJsonObject().get("EntityCapability").getAsJsonObject().get("ModeTemperatures").getAsJsonArray();
                if (modeTemperatures != null && modeTemperatures.size() > 0) {


                    JsonArray ovenTemperatures = modeTemperatures.get(0).getAsJsonObject().get("OvenTemperatures").getAsJsonArray();

                    // Each element is sorted by the first cycle key it has, checked in the order
                    // common, frozen bake, easy convect. An element with none of the three keys is
                    // skipped. The other cycle fields stay at 0, which later steps read as "not
                    // this set".
                    modeTemperatuesList = new ArrayList<OvenUpperCavityModeTemperatues>();
                    for (int i = 0; i < ovenTemperatures.size(); i++) {
                        JsonObject ovenTemperatureJson = ovenTemperatures.get(i).getAsJsonObject();

                        OvenUpperCavityModeTemperatues ovenUpperCavityModeTemperatues = new OvenUpperCavityModeTemperatues();
                        if (ovenTemperatureJson.has(cavityName+"_CycleSetCommonMode")) {

                            ovenUpperCavityModeTemperatues.OvenUpperCavity_CycleSetCommonMode = ovenTemperatureJson.get(cavityName+"_CycleSetCommonMode").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempDefault = ovenTemperatureJson.get("ConfigCavity_SetTempDefault").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempMax = ovenTemperatureJson.get("ConfigCavity_SetTempMax").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempMin = ovenTemperatureJson.get("ConfigCavity_SetTempMin").getAsInt();
                            modeTemperatuesList.add(ovenUpperCavityModeTemperatues);

                        }
                        else if (ovenTemperatureJson.has(cavityName+"_CycleSetFrozenBakeFood")) {

                            ovenUpperCavityModeTemperatues.OvenUpperCavity_CycleSetFrozenBakeFood = ovenTemperatureJson.get(cavityName+"_CycleSetFrozenBakeFood").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempDefault = ovenTemperatureJson.get("ConfigCavity_SetTempDefault").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempMax = ovenTemperatureJson.get("ConfigCavity_SetTempMax").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempMin = ovenTemperatureJson.get("ConfigCavity_SetTempMin").getAsInt();
                            modeTemperatuesList.add(ovenUpperCavityModeTemperatues);

                        }else  if(ovenTemperatureJson.has(cavityName+"_CycleSetEasyConvectFood")){
                            ovenUpperCavityModeTemperatues.OvenUpperCavity_CycleSetEasyConvectFood = ovenTemperatureJson.get(cavityName+"_CycleSetEasyConvectFood").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempDefault = ovenTemperatureJson.get("ConfigCavity_SetTempDefault").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempMax = ovenTemperatureJson.get("ConfigCavity_SetTempMax").getAsInt();
                            ovenUpperCavityModeTemperatues.ConfigCavity_SetTempMin = ovenTemperatureJson.get("ConfigCavity_SetTempMin").getAsInt();
                            modeTemperatuesList.add(ovenUpperCavityModeTemperatues);
                        }
                    }

                }

            }
            JsonElement modeCookTimeCapData = ddmResponse.getPersonality().getCapability().get(0).getmModeCookTimeCapabilityData();

            if (modeCookTimeCapData != null) {
                JsonArray modeTimes = modeCookTimeCapData.getAsJsonObject().get("EntityCapability").getAsJsonObject().get("ModeTimes").getAsJsonArray();

                JsonArray ovenCavity = null;
                if (modeTimes != null && modeTimes.size() > 0) {
                    // The cook time array is looked up by fixed position: upper cavity at
                    // ModeTimes index 0, lower cavity at index 1. Only these two cavity names
                    // select an array.
                    if (cavityName.equals("OvenUpperCavity")) {
                        ovenCavity = modeTimes.get(0).getAsJsonObject().get("OvenUpperCavity").getAsJsonArray();
                    } else if (cavityName.equals("OvenLowerCavity")) {
                        ovenCavity = modeTimes.get(1).getAsJsonObject().get("OvenLowerCavity").getAsJsonArray();
                    }
                    modeTimesList = new ArrayList<OvenUpperCavityModeTimes>();
                    for (int i = 0; i < ovenCavity.size(); i++) {
                        JsonObject ovenUpperCavityModeTimesJson = ovenCavity.get(i).getAsJsonObject();

                        OvenUpperCavityModeTimes ovenUpperCavityModeTimes = new OvenUpperCavityModeTimes();
                        // Same classification as the temperature elements: the first prefixed
                        // cycle key present decides which field holds the mode value.
                        if (ovenUpperCavityModeTimesJson.has(cavityName+"_CycleSetCommonMode")) {

                            ovenUpperCavityModeTimes.OvenUpperCavity_CycleSetCommonMode = ovenUpperCavityModeTimesJson.get(cavityName+"_CycleSetCommonMode").getAsInt();
                            ovenUpperCavityModeTimes.ConfigTime_SetCookTimeMax = ovenUpperCavityModeTimesJson.get("ConfigTime_SetCookTimeMax").getAsInt();
                            ovenUpperCavityModeTimes.ConfigTime_SetCookTimeMin = ovenUpperCavityModeTimesJson.get("ConfigTime_SetCookTimeMin").getAsInt();
                            modeTimesList.add(ovenUpperCavityModeTimes);
                        } else if (ovenUpperCavityModeTimesJson.has(cavityName+"_CycleSetFrozenBakeFood")) {

                            ovenUpperCavityModeTimes.OvenUpperCavity_CycleSetFrozenBakeFood = ovenUpperCavityModeTimesJson.get(cavityName+"_CycleSetFrozenBakeFood").getAsInt();
                            ovenUpperCavityModeTimes.ConfigTime_SetCookTimeMax = ovenUpperCavityModeTimesJson.get("ConfigTime_SetCookTimeMax").getAsInt();
                            ovenUpperCavityModeTimes.ConfigTime_SetCookTimeMin = ovenUpperCavityModeTimesJson.get("ConfigTime_SetCookTimeMin").getAsInt();
                            modeTimesList.add(ovenUpperCavityModeTimes);
                        }else if (ovenUpperCavityModeTimesJson.has(cavityName+"_CycleSetEasyConvectFood")) {

                            ovenUpperCavityModeTimes.OvenUpperCavity_CycleSetEasyConvectFood = ovenUpperCavityModeTimesJson.get(cavityName+"_CycleSetEasyConvectFood").getAsInt();
                            ovenUpperCavityModeTimes.ConfigTime_SetCookTimeMax = ovenUpperCavityModeTimesJson.get("ConfigTime_SetCookTimeMax").getAsInt();
                            ovenUpperCavityModeTimes.ConfigTime_SetCookTimeMin = ovenUpperCavityModeTimesJson.get("ConfigTime_SetCookTimeMin").getAsInt();
                            modeTimesList.add(ovenUpperCavityModeTimes);
                        }
                    }

                }

            }
            // The enum key is the mode number that the capability elements use. It is parsed after
            // trimming, so a key with surrounding spaces still matches. A non-numeric key throws
            // NumberFormatException.
            if(cycleSetCommonEnums.size() > 0) {
                for (Map.Entry<String, String> cycleSetCommonEnum : cycleSetCommonEnums.entrySet()) {
                    OvenUpperCavityCycles ovenUpperCavityCycles = null;
                    //get mode value
                    int modeValue = Integer.parseInt(cycleSetCommonEnum.getKey().trim());

                    for (int i = 0; i < modeTimesList.size(); i++) {
                        // A value of 0 means the element belongs to another cycle set, so it is
                        // skipped. A mode numbered 0 can therefore never pick up limits.
                        if (modeTimesList.get(i).getOvenUpperCavity_CycleSetCommonMode() != 0) {

                            //match mode value with enum key
                            if (modeValue == modeTimesList.get(i).getOvenUpperCavity_CycleSetCommonMode()) {
                                // The time step creates the cycle. The temperature step below
                                // reuses the same object, so one cycle carries limits from two
                                // separate lists that are matched only by mode number.
                                ovenUpperCavityCycles = new OvenUpperCavityCycles();
                                ovenUpperCavityCycles.setSetMode(modeValue);
                                ovenUpperCavityCycles.setCycleName(cycleSetCommonEnum.getValue());
                                // The label key has the form
                                // "<cavity>_CycleSetCommonMode.EnumValues.<name>.Label". For
                                // "OvenUpperCavity" and "Bake" that is
                                // "OvenUpperCavity_CycleSetCommonMode.EnumValues.Bake.Label". The
                                // raw mode name is passed as the last argument.
                                ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), cavityName+"_CycleSetCommonMode.EnumValues." + cycleSetCommonEnum.getValue() + ".Label", cycleSetCommonEnum.getValue()));
                                ovenUpperCavityCycles.setConfigTime_SetCookTimeMax(modeTimesList.get(i).ConfigTime_SetCookTimeMax);
                                ovenUpperCavityCycles.setConfigTime_SetCookTimeMin(modeTimesList.get(i).ConfigTime_SetCookTimeMin);
                                // Only the first time element with this mode number is used.
                                break;
                            }
                        }
                    }
                    // j is declared outside the loop so its final value shows whether a
                    // temperature match broke out early.
                    int j = 0;
                    for (j = 0; j < modeTemperatuesList.size(); j++) {
                        if (modeTemperatuesList.get(j).getOvenUpperCavity_CycleSetCommonMode() != 0) {
                            //match mode value with enum key
                            if (modeValue == modeTemperatuesList.get(j).getOvenUpperCavity_CycleSetCommonMode()) {
                                // This is null when the time step found no element for this mode.
                                if (ovenUpperCavityCycles == null) {
                                    ovenUpperCavityCycles = new OvenUpperCavityCycles();
                                }
                                ovenUpperCavityCycles.setSetMode(modeValue);
                                ovenUpperCavityCycles.setCycleName(cycleSetCommonEnum.getValue());
                                ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetCommonMode.EnumValues." + cycleSetCommonEnum.getValue() + ".Label", cycleSetCommonEnum.getValue()));
                                ovenUpperCavityCycles.setConfigCavity_SetTempDefault(modeTemperatuesList.get(j).ConfigCavity_SetTempDefault);
                                ovenUpperCavityCycles.setConfigCavity_SetTempMax(modeTemperatuesList.get(j).ConfigCavity_SetTempMax);
                                ovenUpperCavityCycles.setConfigCavity_SetTempMin(modeTemperatuesList.get(j).ConfigCavity_SetTempMin);
                                break;
                            }
                        }

                    }
                    // j reaches the list size only when no temperature element matched. For
                    // example, with 3 elements and a match at index 1, j is 1 and this block is
                    // skipped; with no match, j is 3. The block then makes sure the cycle exists
                    // with mode, name and label, and keeps any time limits already set. An empty
                    // temperature list always lands here.
                    if (j == modeTemperatuesList.size()) {

                        if (ovenUpperCavityCycles == null) {
                            ovenUpperCavityCycles = new OvenUpperCavityCycles();
                        }
                        ovenUpperCavityCycles.setSetMode(modeValue);
                        ovenUpperCavityCycles.setCycleName(cycleSetCommonEnum.getValue());
                        ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetCommonMode.EnumValues." + cycleSetCommonEnum.getValue() + ".Label", cycleSetCommonEnum.getValue()));
                    }

                    // The cycle is never null at this point: either the temperature match or the
                    // block above has created it. So every mapped enum adds exactly one entry,
                    // even one with no limits.
                    ovenUpperCavityCyclesArrayList.add(ovenUpperCavityCycles);


                }
            }

            // Same steps as the common modes, matched on the frozen bake fields and labelled under
            // the frozen bake key prefix.
            if(cycleSetFrozenEnums.size() > 0) {
                for (Map.Entry<String, String> cycleSetFrozenEnum : cycleSetFrozenEnums.entrySet()) {
                    OvenUpperCavityCycles ovenUpperCavityCycles = null;
                    //get mode value
                    int modeValue = Integer.parseInt(cycleSetFrozenEnum.getKey().trim());
                    for (int i = 0; i < modeTimesList.size(); i++) {
                        if (modeTimesList.get(i).getOvenUpperCavity_CycleSetFrozenBakeFood() != 0) {
                            // A match here also replaces any cycle built earlier in this
                            // iteration, so the first matching time element decides the time
                            // limits.
                            if (modeValue == modeTimesList.get(i).getOvenUpperCavity_CycleSetFrozenBakeFood()) {
                                ovenUpperCavityCycles = new OvenUpperCavityCycles();
                                ovenUpperCavityCycles.setSetMode(modeValue);
                                ovenUpperCavityCycles.setCycleName(cycleSetFrozenEnum.getValue());
                                ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetFrozenBakeFood.EnumValues." + cycleSetFrozenEnum.getValue() + ".Label", cycleSetFrozenEnum.getValue()));
                                ovenUpperCavityCycles.setConfigTime_SetCookTimeMax(modeTimesList.get(i).ConfigTime_SetCookTimeMax);
                                ovenUpperCavityCycles.setConfigTime_SetCookTimeMin(modeTimesList.get(i).ConfigTime_SetCookTimeMin);
                                break;
                            }
                        }
                    }
                    // k is kept outside the loop for the same no-match test as j above.
                    int k = 0;
                    for (k = 0; k < modeTemperatuesList.size(); k++) {
                        if (modeTemperatuesList.get(k).getOvenUpperCavity_CycleSetFrozenBakeFood() != 0) {
                            if (modeValue == modeTemperatuesList.get(k).getOvenUpperCavity_CycleSetFrozenBakeFood()) {
                                if (ovenUpperCavityCycles == null) {
                                    ovenUpperCavityCycles = new OvenUpperCavityCycles();
                                }
                                // This branch sets name, label and temperatures. The mode number
                                // is set here only if the time step already set it, or by the
                                // fallback when nothing matched.
                                ovenUpperCavityCycles.setCycleName(cycleSetFrozenEnum.getValue());
                                ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetFrozenBakeFood.EnumValues." + cycleSetFrozenEnum.getValue() + ".Label", cycleSetFrozenEnum.getValue()));
                                ovenUpperCavityCycles.setConfigCavity_SetTempDefault(modeTemperatuesList.get(k).ConfigCavity_SetTempDefault);
                                ovenUpperCavityCycles.setConfigCavity_SetTempMax(modeTemperatuesList.get(k).ConfigCavity_SetTempMax);
                                ovenUpperCavityCycles.setConfigCavity_SetTempMin(modeTemperatuesList.get(k).ConfigCavity_SetTempMin);
                                break;
                            }

                        }
                    }
                    // The fallback runs only when no temperature element matched, as in the common
                    // mode case.
                    if (k == modeTemperatuesList.size()) {
                        if (ovenUpperCavityCycles == null) {
                            ovenUpperCavityCycles = new OvenUpperCavityCycles();
                        }
                        ovenUpperCavityCycles.setSetMode(modeValue);
                        ovenUpperCavityCycles.setCycleName(cycleSetFrozenEnum.getValue());
                        ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetFrozenBakeFood.EnumValues." + cycleSetFrozenEnum.getValue() + ".Label", cycleSetFrozenEnum.getValue()));
                    }

                    // Every frozen bake enum adds one cycle, so the list length equals the sum of
                    // the three enum map sizes.
                    ovenUpperCavityCyclesArrayList.add(ovenUpperCavityCycles);
                }
            }

            // Easy convect cycles follow the same steps on the easy convect fields. Their label
            // keys are built with the common mode prefix.
            if(cycleSetEasyConvectEnums.size() > 0) {
                for (Map.Entry<String, String> cycleSetFrozenEnum : cycleSetEasyConvectEnums.entrySet()) {
                    OvenUpperCavityCycles ovenUpperCavityCycles = null;
                    //get mode value
                    int modeValue = Integer.parseInt(cycleSetFrozenEnum.getKey().trim());
                    for (int i = 0; i < modeTimesList.size(); i++) {
                        if (modeTimesList.get(i).getOvenUpperCavity_CycleSetEasyConvectFood() != 0) {
                            if (modeValue == modeTimesList.get(i).getOvenUpperCavity_CycleSetEasyConvectFood()) {
                                ovenUpperCavityCycles = new OvenUpperCavityCycles();
                                ovenUpperCavityCycles.setSetMode(modeValue);
                                ovenUpperCavityCycles.setCycleName(cycleSetFrozenEnum.getValue());
                                ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetCommonMode.EnumValues." + cycleSetFrozenEnum.getValue() + ".Label", cycleSetFrozenEnum.getValue()));
                                ovenUpperCavityCycles.setConfigTime_SetCookTimeMax(modeTimesList.get(i).ConfigTime_SetCookTimeMax);
                                ovenUpperCavityCycles.setConfigTime_SetCookTimeMin(modeTimesList.get(i).ConfigTime_SetCookTimeMin);
                                break;
                            }
                        }
                    }
                    // k ends at the list size only when no temperature element carried this easy
                    // convect mode number.
                    int k = 0;
                    for (k = 0; k < modeTemperatuesList.size(); k++) {
                        if (modeTemperatuesList.get(k).getOvenUpperCavity_CycleSetEasyConvectFood() != 0) {
                            if (modeValue == modeTemperatuesList.get(k).getOvenUpperCavity_CycleSetEasyConvectFood()) {
                                if (ovenUpperCavityCycles == null) {
                                    ovenUpperCavityCycles = new OvenUpperCavityCycles();
                                }
                                ovenUpperCavityCycles.setCycleName(cycleSetFrozenEnum.getValue());
                                ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetCommonMode.EnumValues." + cycleSetFrozenEnum.getValue() + ".Label", cycleSetFrozenEnum.getValue()));
                                ovenUpperCavityCycles.setConfigCavity_SetTempDefault(modeTemperatuesList.get(k).ConfigCavity_SetTempDefault);
                                ovenUpperCavityCycles.setConfigCavity_SetTempMax(modeTemperatuesList.get(k).ConfigCavity_SetTempMax);
                                ovenUpperCavityCycles.setConfigCavity_SetTempMin(modeTemperatuesList.get(k).ConfigCavity_SetTempMin);
                                break;
                            }

                        }
                    }
                    // As above, this fallback guarantees a non-null cycle before it is added.
                    if (k == modeTemperatuesList.size()) {
                        if (ovenUpperCavityCycles == null) {
                            ovenUpperCavityCycles = new OvenUpperCavityCycles();
                        }
                        ovenUpperCavityCycles.setSetMode(modeValue);
                        ovenUpperCavityCycles.setCycleName(cycleSetFrozenEnum.getValue());
                        ovenUpperCavityCycles.setCycleCMSName(WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(),  cavityName+"_CycleSetCommonMode.EnumValues." + cycleSetFrozenEnum.getValue() + ".Label", cycleSetFrozenEnum.getValue()));
                    }

                    ovenUpperCavityCyclesArrayList.add(ovenUpperCavityCycles);
                }
            }

        }
        // The list is never null. It is empty when no enum maps matched or when there is no
        // capability entry.
        return ovenUpperCavityCyclesArrayList;
    }

}
