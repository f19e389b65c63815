package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.LinkedTreeMap;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Abstract class for an Appliance.
 */
public abstract class Appliance implements Serializable {

    private WCloudGetDDMResponse ddmResponse;
    JSONObject object;

    /**
     * Builds the microwave cycles from the given appliance data model.
     * @return the microwave cycles
     */

    public List<OvenCycles> getMicrowaveCycles(Map<String, ApplianceDataModel.Attribute> applianceDataModel) {

        List<OvenCycles> cyclesArray = new ArrayList<>();
        List<LinkedTreeMap<String, String>> cyclesJsonNode;
        List<LinkedTreeMap<String, String>> microWaveTimeCyclesJsonNode;
        List<LinkedTreeMap<String, String>> microwavePortionCyclesJsonNode;
        Map<String, List<String>> steamApplianceCycles;
        HashMap<String, HashMap<String, String>> mamountUnitsList;
        ArrayList<String> modeSetList;

        try {
            steamApplianceCycles = getMicrowaveRelationalSetApplianceCycles(applianceDataModel);
            cyclesJsonNode = getMicrowaveRelationalModelCycles();
            microWaveTimeCyclesJsonNode = getMicrowaveRelationalModelTimeCycles();
            microwavePortionCyclesJsonNode = getOvenRelationalModelPortionCycles();
            mamountUnitsList = getAmountUnitsForCycles();

            // Mode order follows the iteration order of the given map's key set.
            ArrayList<String> applianceDataModelKeySet = new ArrayList<>(applianceDataModel.keySet());
            modeSetList = getMicrowaveFilteredList(applianceDataModelKeySet);

            for (int i = 0; i < modeSetList.size(); i++) {
                // Modes missing from the relational set, or a null set, produce no cycle at all.
                if(steamApplianceCycles != null && steamApplianceCycles.containsKey(modeSetList.get(i))){
                    OvenCycles ovenCycles = new OvenCycles();
                    ovenCycles.setMicrowaveMwoCycleSetmode(modeSetList.get(i));
                    if(ovenCycles.getMicrowaveMwoCycleSetmode() != null && !ovenCycles.getMicrowaveMwoCycleSetmode().isEmpty()){
                        LinkedHashMap<String, ApplianceDataModel.EnumValue> modeSetContentList;
                        for (int j = 0; j < applianceDataModel.size(); j++) {
                            String modeSetKey = applianceDataModel.keySet().toArray()[j].toString();
                            if(applianceDataModel.get(modeSetKey).getEnumValues() != null){
                                if(applianceDataModel.get(modeSetKey).getEnumValues().size() > 0){
                                    if(applianceDataModel.keySet().toArray()[j].equals(ovenCycles.getMicrowaveMwoCycleSetmode())){
                                        modeSetContentList = new LinkedHashMap<>();
                                        for (int k = 0; k < applianceDataModel.get(modeSetKey).getEnumValues().size(); k++) {
                                            ApplianceDataModel.EnumValue enumValue = new ApplianceDataModel.EnumValue();
                                            String enumKeyValue = applianceDataModel.get(modeSetKey).getEnumValues().keySet().toArray()[k].toString();
                                            String valueName = applianceDataModel.get(modeSetKey).getEnumValues().get(enumKeyValue);

                                            enumValue.setM2mValue(valueName);
                                            enumValue.setmEnumName(valueName);

                                            for(int sm = 0 ; sm <microwavePortionCyclesJsonNode.size() ; sm++) {

                                                // Each node is a single-entry map keyed by a mode
                                                // set name. Its value is an object holding a field
                                                // with that same name, and that field's value is
                                                // matched against the enum key. For example, {"M":
                                                // {"M": "3", ...}} applies only to enum key "3" of
                                                // mode M.
                                                if(microwavePortionCyclesJsonNode.get(sm).keySet().toArray()[0] != null && microwavePortionCyclesJsonNode.get(sm).keySet().toArray()[0].equals(ovenCycles.getMicrowaveMwoCycleSetmode())){
                                                    String portionCycleNode = String.valueOf(microwavePortionCyclesJsonNode.get(sm).get(microwavePortionCyclesJsonNode.get(sm).keySet().toArray()[0]));
                                                    String nodeValue  = new JSONObject(portionCycleNode).get(microwavePortionCyclesJsonNode.get(sm).keySet().toArray()[0].toString()).toString();
                                                    if(nodeValue.equals(enumKeyValue)) {
                                                        JSONObject objectNode = new JSONObject(portionCycleNode);
                                                        ApplianceDataModel.EnumValue enumValue1 = new Gson().fromJson(String.valueOf(objectNode), ApplianceDataModel.EnumValue.class);
                                                        enumValue.setmAmountDefault(enumValue1.getmAmountDefault());
                                                        enumValue.setmAmountMax(enumValue1.getmAmountMax());
                                                        enumValue.setmAmountMin(enumValue1.getmAmountMin());
                                                        enumValue.setmAmountStep(enumValue1.getmAmountStep());

                                                        // Every "Mwo_" is removed so the key matches the
                                                        // amount-units table. "Mwo_ModeSetA" becomes
                                                        // "ModeSetA".
                                                        String keyValue = modeSetKey.replaceAll("Mwo_","");
                                                        HashMap<String, String> amountUnitslist = mamountUnitsList.get(keyValue);
                                                        String amountUnitName = "";
                                                        if(amountUnitslist != null)
                                                            amountUnitName = amountUnitslist.get(valueName);
                                                        // A missing or empty unit is stored as "" rather
                                                        // than null.
                                                        if(amountUnitName != null && !amountUnitName.isEmpty())
                                                            enumValue.setmAmountUnit(amountUnitName);
                                                        else{
                                                            enumValue.setmAmountUnit("");
                                                        }
                                                        // A nonzero max, min or step means the amount is a
                                                        // range, and the array stays empty. When all three
                                                        // are zero, the amount comes from a discrete list
                                                        // instead.
                                                        if(enumValue.getmAmountMax() != 0 || enumValue.getmAmountMin() != 0 || enumValue.getmAmountStep() != 0){
                                                            enumValue.setmAmountArray(new long[0]);
                                                        }else {
                                                            // No amount range given: read the discrete amount values instead
                                                            JSONObject amountObject;
                                                            Iterator<String> iterator  ;
                                                            List<Integer> listdata = new ArrayList<Integer>();
                                                            amountObject = new JSONObject(microwavePortionCyclesJsonNode.get(sm).get(microwavePortionCyclesJsonNode.get(sm).keySet().toArray()[0]));
                                                            iterator  = amountObject.keys();
                                                            // The try sits inside the loop, so a bad key or
                                                            // value only affects that key. For example, "1, 2,
                                                            // x" leaves [1, 2] parsed and the other keys still
                                                            // run.
                                                            while (iterator.hasNext()) {
                                                                try{
                                                                    String currentKey = iterator.next();
                                                                    if(currentKey.equals("ConfigCavity_SetAmountValues")){
                                                                        // A comma-separated list with spaces trimmed: "1, 2,
                                                                        // 4" becomes [1, 2, 4].
                                                                        String[] temp = amountObject.getString(currentKey).split(",");
                                                                        for(int l=0; l<temp.length; ++l) {
                                                                            listdata.add(Integer.parseInt(temp[l].trim()));
                                                                        }
                                                                    }
                                                                    else if(currentKey.equals("ConfigCavity_SetAmountDefault")){
                                                                        enumValue.setmAmountDefault(amountObject.getInt(currentKey));
                                                                    }
                                                                }catch (Exception ex){
                                                                    ex.printStackTrace();
                                                                }
                                                            }
                                                            long[] amountArray = new long[listdata.size()];
                                                            for (int im = 0; im < listdata.size(); im++) {
                                                                amountArray[im] = listdata.get(im);
                                                            }
                                                            enumValue.setmAmountArray(amountArray);
                                                        }
                                                    }
                                                }
                                            }

                                            boolean timeAvailable = false;
                                            for(int sm = 0 ; sm <microWaveTimeCyclesJsonNode.size() ; sm++) {
                                                if (microWaveTimeCyclesJsonNode.get(sm).keySet().toArray()[0] != null && microWaveTimeCyclesJsonNode.get(sm).keySet().toArray()[0].equals(ovenCycles.getMicrowaveMwoCycleSetmode())) {
                                                    String portionCycleNode = String.valueOf(microWaveTimeCyclesJsonNode.get(sm).get(microWaveTimeCyclesJsonNode.get(sm).keySet().toArray()[0]));
                                                    String nodeValue = new JSONObject(portionCycleNode).get(microWaveTimeCyclesJsonNode.get(sm).keySet().toArray()[0].toString()).toString();
                                                    if (nodeValue.equals(enumKeyValue)) {
                                                        JSONObject objectNode = new JSONObject(portionCycleNode);
                                                        ApplianceDataModel.EnumValue enumValue1 = new Gson().fromJson(String.valueOf(objectNode), ApplianceDataModel.EnumValue.class);
                                                        enumValue.setConfigCavitySetTimeMin(enumValue1.getConfigCavitySetTimeMin());
                                                        enumValue.setConfigCavitySetTimeMax(enumValue1.getConfigCavitySetTimeMax());
                                                    }
                                                }
                                            }
                                            // No matching time node leaves min null, and then both
                                            // min and max become 0.0 together.
                                            if(enumValue.getConfigCavitySetTimeMin() == null) {
                                                enumValue.setConfigCavitySetTimeMin(0.0);
                                                enumValue.setConfigCavitySetTimeMax(0.0);
                                            }

                                            if(enumValue.getmEnumName().equals("Manual"))
                                                timeAvailable = true;

                                            // Power starts at zero so enum values with no matching
                                            // cycle node still carry zeros rather than nulls.
                                            enumValue.setConfigCavitySetPowerMin(0l);
                                            enumValue.setConfigCavitySetPowerMax(0l);
                                            enumValue.setConfigCavitySetPowerDefault(0l);
                                            enumValue.setConfigCavitySetPowerStep(0l);
                                            for(int l = 0 ; l < cyclesJsonNode.size() ; l++){
                                                if(cyclesJsonNode.get(l).keySet().toArray()[0] != null && cyclesJsonNode.get(l).keySet().toArray()[0].equals(ovenCycles.getMicrowaveMwoCycleSetmode())){
                                                    String portionCycleNode = String.valueOf(cyclesJsonNode.get(l).get(cyclesJsonNode.get(l).keySet().toArray()[0]));
                                                    String nodeValue  = new JSONObject(portionCycleNode).get(cyclesJsonNode.get(l).keySet().toArray()[0].toString()).toString();
                                                    if(nodeValue.equals(enumKeyValue)) {
                                                        JSONObject objectNode = new JSONObject(portionCycleNode);
                                                        ApplianceDataModel.EnumValue enumValue1 = new Gson().fromJson(String.valueOf(objectNode), ApplianceDataModel.EnumValue.class);
                                                        enumValue.setConfigCavitySetTempMin(enumValue1.getConfigCavitySetTempMin());
                                                        enumValue.setConfigCavitySetTempMax(enumValue1.getConfigCavitySetTempMax());
                                                        enumValue.setConfigCavitySetTempDefault(enumValue1.getConfigCavitySetTempDefault());

                                                        // Power limits are copied only when the node gives a
                                                        // nonzero max. Otherwise all four stay zero, even if
                                                        // min, default or step were present.
                                                        if(enumValue1.getConfigCavitySetPowerMax() != 0 ) {
                                                            enumValue.setConfigCavitySetPowerMin(enumValue1.getConfigCavitySetPowerMin());
                                                            enumValue.setConfigCavitySetPowerMax(enumValue1.getConfigCavitySetPowerMax());
                                                            enumValue.setConfigCavitySetPowerDefault(enumValue1.getConfigCavitySetPowerDefault());
                                                            enumValue.setConfigCavitySetPowerStep(enumValue1.getConfigCavitySetPowerStep());
                                                        }
                                                        else{
                                                            enumValue.setConfigCavitySetPowerMin(0l);
                                                            enumValue.setConfigCavitySetPowerMax(0l);
                                                            enumValue.setConfigCavitySetPowerDefault(0l);
                                                            enumValue.setConfigCavitySetPowerStep(0l);
                                                        }
                                                    }
                                                }
                                            }
                                            modeSetContentList.put(enumKeyValue, enumValue);

                                        }
                                        // Only the first entry whose M2M value is "Idle" is
                                        // dropped. The break ends the loop right after map.remove,
                                        // because the iterator would throw
                                        // ConcurrentModificationException if it were advanced
                                        // after that.
                                        Iterator<String> it = modeSetContentList.keySet().iterator();
                                        while(it.hasNext()){
                                            String strKey = (String)it.next();
                                            if(modeSetContentList.get(strKey).getM2mValue().equals("Idle")){
                                                modeSetContentList.remove(strKey);
                                                break;
                                            }
                                        }

                                        // Any key not listed for this mode in the relational set
                                        // is removed, so only allowed states remain.
                                        List<String> states = steamApplianceCycles.get(modeSetList.get(i));
                                        // Each removal shifts the later keys down one place in a
                                        // fresh keySet().toArray() snapshot, so k is stepped back
                                        // to look at the key that moved into slot k. Without it,
                                        // every key after a removed one would go unchecked.
                                        for(int k = 0 ; k<modeSetContentList.size();k++) {
                                            if (!(states.contains(modeSetContentList.keySet().toArray()[k].toString()))) {
                                                modeSetContentList.remove(modeSetContentList.keySet().toArray()[k]);
                                                k--;
                                            }
                                        }
                                        ovenCycles.setMicroMwoSubCycleSetmode(modeSetContentList);
                                    }
                                }
                            }
                        }
                    }
                    // The cycle is added even when no sub-cycle map was set, so that map can be
                    // null. sortOvenCyclesByNames skips null maps.
                    cyclesArray.add(ovenCycles);
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return cyclesArray;
    }

    /**
     * Rebuilds each cycle's sub-cycle map in ascending string order of its keys and returns the
     * same list it was given. Keys compare as text, so "10" sorts before "2".
     */
    public List<OvenCycles> sortOvenCyclesByNames(List<OvenCycles> response) {
        try {
            List<OvenCycles> originalListOfOvenCycles = new ArrayList<>(response);
            Collections.sort(originalListOfOvenCycles, new Comparator<OvenCycles>() {
                @Override
                public int compare(OvenCycles lhs, OvenCycles rhs) {
                    return lhs.getMicrowaveMwoCycleSetmode().compareTo(rhs.getMicrowaveMwoCycleSetmode());
                }
            });
            for (int j = 0; j < response.size(); j++) {
                LinkedHashMap<String, ApplianceDataModel.EnumValue> map = response.get(j).getMicroMwoSubCycleSetmode();
                LinkedHashMap<String, ApplianceDataModel.EnumValue> enumMap = new LinkedHashMap<String, ApplianceDataModel.EnumValue>();
                if(map == null){
                    "".equals(map);
                }else {
                    List<String> list = new LinkedList<String>(map.keySet());
                    Collections.sort(list);
                    for (String key : list) enumMap.put(key, map.get(key));
                    response.get(j).setMicroMwoSubCycleSetmode(enumMap);
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return response;
    }

    /**
     * Collects attributes whose instance starts with "Mwo_ModeSet" or "ModeSet", keyed by M2M
     * attribute name, in data-model order. A repeated name keeps the last attribute.
     */
    public LinkedHashMap<String, ApplianceDataModel.Attribute> getMicrowaveAllCycleDisplayNameWithMWO(){

        LinkedHashMap<String, ApplianceDataModel.Attribute> map = new LinkedHashMap<>();

        try{
            WCloudGetDDMResponse ddmResponse = getDdmResponse();
            if (ddmResponse != null) {
                List<ApplianceDataModel.Attribute> attributes = ddmResponse.getDataModel().getAttributes();
                if (attributes != null) {
                    for (int i = 0; i < attributes.size(); i++) {
                        String name = attributes.get(i).getInstance().toString();
                        // && binds tighter than ||, so this reads (name != null && prefix A) ||
                        // (name != null && prefix B).
                        if (name != null && name.startsWith("Mwo_ModeSet") || name != null && name.startsWith("ModeSet")) {
                            map.put(attributes.get(i).getM2MAttributeName(),attributes.get(i));
                        }
                    }
                }
            }
        }catch(Exception ex){
            ex.getMessage();
        }

        return  map;
    }

    /**
     * Maps a display label, with the mode_set string removed, to its attribute key. Two keys that
     * end up with the same label keep only the later key.
     */
    public HashMap<String,String> getMicrowaveAllFavoriteCycleDisplayNameWithMWO(Context context){

        HashMap<String,String> map = new HashMap<>();
        Capability settings = getDdmResponse().getPersonality().getCapability().get(0);
        if(settings != null){
            try{
                Iterator<Map.Entry<String, JsonElement>> favoriteAttributes = null;
                // A microwave reads the first object of "AvailableForMyCreations" in the
                // capability adjustments data. A Minerva oven reads it from the first element of
                // the microwave-specific adjustments array.
                if(isMicrowave(getDateModelKey())){
                    JsonElement capability = settings.getCapabilityAdjustmentsData();
                    if (capability != null)
                        favoriteAttributes = capability.getAsJsonObject().get("AvailableForMyCreations").getAsJsonArray().get(0).getAsJsonObject().entrySet().iterator();
                }else if(isMinervaOven(getDateModelKey())){
                    JsonElement capability = settings.getMicrowaveSpecificAdjustments();
                    if (capability != null){
                        favoriteAttributes = capability.getAsJsonArray().get(0).getAsJsonObject().get("AvailableForMyCreations").getAsJsonArray().get(0).getAsJsonObject().entrySet().iterator();
                    }
                }
                if(favoriteAttributes != null) {
                    while (favoriteAttributes.hasNext()) {
                        String key = favoriteAttributes.next().getKey();
                        // The CMS lookup key is the attribute key with ".Label" appended, and the
                        // key itself is passed as the third argument.
                        String strName = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), key + ".Label", key);
                        map.put(WCloudUtils.getDisplayString(strName).replace(context.getString(R.string.mode_set),""),key);
                    }
                }
            }catch(Exception ex){
                ex.getMessage();
            }
        }
        return map;
    }

    public String getReplacedString(String key){

        // The locale's string form is cut to two characters, so "fr_CA" gives "fr".
        String language  = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
        String countryCode = WCloudUtils.getCountry(SmartApplication.getContext());
        String modeSetString = SmartApplication.getContext().getString(R.string.mode_set);

        // For the United States with a French language, the literal "Mode Set " is stripped
        // instead of the localized mode_set string.
        if (countryCode.equalsIgnoreCase("United States") && (language.contains("fr"))) {
            modeSetString = "Mode Set ";
        }
        return key.replace(modeSetString, "");
    }

    /**
     * Returns a flat list of pairs, [key1, value1, key2, value2, ...], one pair per "Mwo_ModeSet"
     * attribute whose current value is neither null nor "Idle".
     */
    public List<String> getMicrowaveRunningCycleDisplayName(){
        List<String> deviceStateList;
        List<String> modeSetList = null;
        deviceStateList = new ArrayList<>();
        try {
            WCloudGetDDMResponse ddmResponse = getDdmResponse();
            List<ApplianceDataModel.Attribute> attributes = ddmResponse.getDataModel().getAttributes();
            if (attributes == null)
                return deviceStateList;
            modeSetList = new ArrayList<>();
            for (int i = 0; i < attributes.size(); i++) {
                String key = attributes.get(i).getM2MAttributeName().toString();
                // Attributes are matched here by M2M name, while
                // getMicrowaveAllCycleDisplayNameWithMWO matches by instance.
                if (key != null && key.startsWith("Mwo_ModeSet")) {
                    modeSetList.add(key);
                }
            }
            for (int j = 0; j < modeSetList.size(); j++) {
                String key = modeSetList.get(j).trim();
                if (key != null && key.startsWith("Mwo_ModeSet")) {
                    String strValue = getEntityAttributeString("Mwo", key, null);
                    if (strValue != null && !strValue.equals("Idle")) {
                        deviceStateList.add(key);
                        deviceStateList.add(strValue);
                    }
                }
            }
        }catch (Exception ex){
            ex.getMessage();
        }
        return deviceStateList;
    }

    /**
     * Only names starting with "ModeSet" are returned, so "Mwo_ModeSet" names are left out.
     */
    public List<String> getMicrowaveCyclesName(){
        WCloudGetDDMResponse ddmResponse = getDdmResponse();
        List<ApplianceDataModel.Attribute> attributes = ddmResponse.getDataModel().getAttributes();
        List<String> modeSetList = new ArrayList<>();
        if (attributes != null) {
            for (int i = 0; i < attributes.size(); i++) {
                String key = attributes.get(i).getM2MAttributeName().toString();
                if (key != null && key.startsWith("ModeSet")) {
                    modeSetList.add(key);
                }
            }
        }
        return modeSetList;
    }

    /**
     * Keeps only "Mwo_ModeSet" names, in the order of the input list.
     */
    private ArrayList<String> getMicrowaveFilteredList(ArrayList<String> list){
        ArrayList<String> modeSetList = new ArrayList<>();
        try{
            for(int i = 0 ; i < list.size() ; i ++){
                if(list.get(i).startsWith("Mwo_ModeSet")){
                    modeSetList.add(list.get(i));
                }
            }
        }catch (Exception ex){
            ex.getMessage();
        }
        return modeSetList;
    }
}
