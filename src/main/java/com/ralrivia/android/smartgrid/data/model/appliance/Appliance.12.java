package com.ralrivia.android.smartgrid.data.model.appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycles;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for appliance models. The oven cycle lists below are built from
 * getOvenRelationalModelCycles, getOvenRelationalModelTimeCycles and a map of preheat states.
 */
public abstract class Appliance implements Serializable {

    /**
     * Builds the upper cavity cycle list. It first takes the relational cycles that have a mode,
     * then adds one new cycle for each non-idle preheat state not already listed. The result is
     * never null.
     */
    public List<OvenCycles> getOvenCycles(LinkedHashMap<String, ApplianceDataModel.EnumValue> ovenPreHeatStates){
        List<OvenCycles> ovenCycles = new ArrayList<OvenCycles>();
        // Any exception stops the build, and the caller gets only the entries added before it.
        // Examples are a null time list, a null map, a null map value or a non-numeric m2m value.
        try {
            List<OvenCycles> ovenRelationalModelCycles = getOvenRelationalModelCycles();
            List<OvenCycles> ovenRelationalModelCyclesTime = getOvenRelationalModelTimeCycles();
            // With no relational cycles, the list holds only the entries made from the preheat
            // states.
            if (ovenRelationalModelCycles!=null){

                for (OvenCycles currentCycle : ovenRelationalModelCycles){
                    // copy the time limits from the first matching time cycle of the same mode
                    for (OvenCycles currentCycleTime : ovenRelationalModelCyclesTime){
                        // The first non-null of the three mode fields decides which field is
                        // compared. The other two are not tried even when that comparison finds no
                        // match.
                        if (currentCycle.getOvenUpperCavityCycleSetCommonMode()!=null){
                            if (currentCycle.getOvenUpperCavityCycleSetCommonMode().equalsIgnoreCase(currentCycleTime.getOvenUpperCavityCycleSetCommonMode())){
                                currentCycle.setConfigCavitySetTimeMin(currentCycleTime.getConfigCavitySetTimeMin());
                                currentCycle.setConfigCavitySetTimeMax(currentCycleTime.getConfigCavitySetTimeMax());
                                // The first matching time cycle wins, and later ones with the same
                                // mode are ignored.
                                break;
                            }

                        } else if (currentCycle.getOvenUpperCavityCycleSetEasyConvectFood()!=null){
                            if (currentCycle.getOvenUpperCavityCycleSetEasyConvectFood().equalsIgnoreCase(currentCycleTime.getOvenUpperCavityCycleSetEasyConvectFood())){
                                currentCycle.setConfigCavitySetTimeMin(currentCycleTime.getConfigCavitySetTimeMin());
                                currentCycle.setConfigCavitySetTimeMax(currentCycleTime.getConfigCavitySetTimeMax());
                                break;
                            }
                        } else if (currentCycle.getOvenUpperCavityCycleSetFrozenBakeFood()!=null){
                            if (currentCycle.getOvenUpperCavityCycleSetFrozenBakeFood().equalsIgnoreCase(currentCycleTime.getOvenUpperCavityCycleSetFrozenBakeFood())){
                                currentCycle.setConfigCavitySetTimeMin(currentCycleTime.getConfigCavitySetTimeMin());
                                currentCycle.setConfigCavitySetTimeMax(currentCycleTime.getConfigCavitySetTimeMax());
                                break;
                            }

                        }

                    }
                    // Only cycles with a non-empty mode field are kept. Their order value comes
                    // from the preheat state with the same key. Map lookup is exact, unlike the
                    // case-insensitive time match above.
                    if (currentCycle.getOvenUpperCavityCycleSetCommonMode()!=null && !currentCycle.getOvenUpperCavityCycleSetCommonMode().isEmpty()){
                        ApplianceDataModel.EnumValue currentEnumValue = ovenPreHeatStates.get(currentCycle.getOvenUpperCavityCycleSetCommonMode());
                        if (currentEnumValue!=null){
                            String m2mValue = currentEnumValue.getM2mValue();
                            if (m2mValue!=null && !m2mValue.isEmpty()){
                                // A non-numeric value makes parseInt throw. The catch below then
                                // ends the whole build.
                                currentCycle.setOrderValue(Integer.parseInt(m2mValue));
                            }
                        }

                        ovenCycles.add(currentCycle);
                    }
                    if (currentCycle.getOvenUpperCavityCycleSetEasyConvectFood()!=null && !currentCycle.getOvenUpperCavityCycleSetEasyConvectFood().isEmpty()){
                        ApplianceDataModel.EnumValue currentEnumValue = ovenPreHeatStates.get(currentCycle.getOvenUpperCavityCycleSetEasyConvectFood());
                        if (currentEnumValue!=null){
                            String m2mValue = currentEnumValue.getM2mValue();
                            if (m2mValue!=null && !m2mValue.isEmpty()){
                                currentCycle.setOrderValue(Integer.parseInt(m2mValue));
                            }
                        }
                        ovenCycles.add(currentCycle);
                    }
                    if (currentCycle.getOvenUpperCavityCycleSetFrozenBakeFood()!=null && !currentCycle.getOvenUpperCavityCycleSetFrozenBakeFood().isEmpty()){
                        ApplianceDataModel.EnumValue currentEnumValue = ovenPreHeatStates.get(currentCycle.getOvenUpperCavityCycleSetFrozenBakeFood());
                        if (currentEnumValue!=null){
                            String m2mValue = currentEnumValue.getM2mValue();
                            if (m2mValue!=null && !m2mValue.isEmpty()){
                                currentCycle.setOrderValue(Integer.parseInt(m2mValue));
                            }
                        }


                        ovenCycles.add(currentCycle);
                    }
                }
            }

            // LinkedHashMap keeps insertion order, so the new entries are appended in the map's
            // order.
            for (Map.Entry<String, ApplianceDataModel.EnumValue> stringEnumValueEntry : ovenPreHeatStates.entrySet())
            {
                String currentStringOvenPreHeat = stringEnumValueEntry.getKey();

                // idle states are never added as cycles
                if (currentStringOvenPreHeat.equalsIgnoreCase("CommonModeIdle") || currentStringOvenPreHeat.equalsIgnoreCase("EasyConvectFoodIdle")
                        || currentStringOvenPreHeat.equalsIgnoreCase("FrozenBakeFoodIdle")){
                    continue;
                }

                // A preheat state counts as listed when some entry's
                // getOvenUpperCavityCycleSetmode equals its key, ignoring case.
                boolean flag_preHeatExist = false;
                if (!ovenCycles.isEmpty()){
                    for (OvenCycles currentItem : ovenCycles){
                        String aPRecipeModel = currentItem.getOvenUpperCavityCycleSetmode();
                        if (aPRecipeModel!=null){
                            if (aPRecipeModel.equalsIgnoreCase(currentStringOvenPreHeat))
                            {
                                flag_preHeatExist = true;
                                break;
                            }
                        }
                    }
                }
                if (flag_preHeatExist){
                    continue;
                }else {
                    // The new cycle has only an order value and one mode field set. It has no time
                    // limits.
                    OvenCycles currentModelToAdd = new OvenCycles();
                    ApplianceDataModel.EnumValue currentValue = stringEnumValueEntry.getValue();
                    String m2mValue = currentValue.getM2mValue();
                    if (m2mValue!=null && !m2mValue.isEmpty()){
                        currentModelToAdd.setOrderValue(Integer.parseInt(m2mValue));
                    }
                    // Keys that contain none of the three mode names fall back to the common mode
                    // field.
                    String attributeForCycle = getModeAttributeForCycle(currentStringOvenPreHeat);
                    if (attributeForCycle.equalsIgnoreCase("CycleSetCommonMode")){
                        currentModelToAdd.setOvenUpperCavityCycleSetCommonMode(currentStringOvenPreHeat);
                    }else if (attributeForCycle.equalsIgnoreCase("CycleSetEasyConvectFood")){
                        currentModelToAdd.setOvenUpperCavityCycleSetEasyConvectFood(currentStringOvenPreHeat);
                    }else if (attributeForCycle.equalsIgnoreCase("CycleSetFrozenBakeFood")){
                        currentModelToAdd.setOvenUpperCavityCycleSetFrozenBakeFood(currentStringOvenPreHeat);
                    }
                    ovenCycles.add(currentModelToAdd);

                }

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return ovenCycles;
    }

    /**
     * Same as getOvenCycles, but it reads and writes the lower cavity fields. It shares the same
     * relational and time lists.
     */
    public List<OvenCycles> getOvenCyclesLowerCavity(LinkedHashMap<String, ApplianceDataModel.EnumValue> ovenPreHeatStates){
        List<OvenCycles> ovenCycles = new ArrayList<OvenCycles>();
        // Any exception ends the build early and returns the entries added so far, never null.
        try {
            List<OvenCycles> ovenRelationalModelCycles = getOvenRelationalModelCycles();
            List<OvenCycles> ovenRelationalModelCyclesTime = getOvenRelationalModelTimeCycles();
            if (ovenRelationalModelCycles!=null){
                for (OvenCycles currentCycle : ovenRelationalModelCycles){

                    // copy the time limits from the first matching time cycle of the same mode
                    for (OvenCycles currentCycleTime : ovenRelationalModelCyclesTime){
                        // The first non-null lower cavity mode field decides which field is
                        // compared. The others are not tried.
                        if (currentCycle.getOvenLowerCavityCycleSetCommonMode()!=null){
                            if (currentCycle.getOvenLowerCavityCycleSetCommonMode().equalsIgnoreCase(currentCycleTime.getOvenLowerCavityCycleSetCommonMode())){
                                currentCycle.setConfigCavitySetTimeMin(currentCycleTime.getConfigCavitySetTimeMin());
                                currentCycle.setConfigCavitySetTimeMax(currentCycleTime.getConfigCavitySetTimeMax());
                                // The first matching time cycle wins.
                                break;
                            }

                        } else if (currentCycle.getOvenLowerCavityCycleSetEasyConvectFood()!=null){


                            if (currentCycle.getOvenLowerCavityCycleSetEasyConvectFood().equalsIgnoreCase(currentCycleTime.getOvenLowerCavityCycleSetEasyConvectFood())){
                                currentCycle.setConfigCavitySetTimeMin(currentCycleTime.getConfigCavitySetTimeMin());
                                currentCycle.setConfigCavitySetTimeMax(currentCycleTime.getConfigCavitySetTimeMax());
                                break;
                            }

                        } else if (currentCycle.getOvenLowerCavityCycleSetFrozenBakeFood()!=null){

                            if (currentCycle.getOvenLowerCavityCycleSetFrozenBakeFood().equalsIgnoreCase(currentCycleTime.getOvenLowerCavityCycleSetFrozenBakeFood())){
                                currentCycle.setConfigCavitySetTimeMin(currentCycleTime.getConfigCavitySetTimeMin());
                                currentCycle.setConfigCavitySetTimeMax(currentCycleTime.getConfigCavitySetTimeMax());
                                break;
                            }

                        }

                    }
                    // Cycles without a non-empty lower cavity mode are dropped. The order value
                    // lookup uses the exact key.
                    if (currentCycle.getOvenLowerCavityCycleSetCommonMode()!=null && !currentCycle.getOvenLowerCavityCycleSetCommonMode().isEmpty()){

                        ApplianceDataModel.EnumValue enumValue = ovenPreHeatStates.get(currentCycle.getOvenLowerCavityCycleSetCommonMode());
                        if (enumValue!=null){
                            String m2mValue = enumValue.getM2mValue();
                            if (m2mValue!=null && !m2mValue.isEmpty()){
                                // A non-numeric value throws here and ends the whole build.
                                currentCycle.setOrderValue(Integer.parseInt(m2mValue));
                            }
                        }

                        ovenCycles.add(currentCycle);
                    }
                    if (currentCycle.getOvenLowerCavityCycleSetEasyConvectFood()!=null && !currentCycle.getOvenLowerCavityCycleSetEasyConvectFood().isEmpty()){

                        ApplianceDataModel.EnumValue enumValue = ovenPreHeatStates.get(currentCycle.getOvenLowerCavityCycleSetEasyConvectFood());
                        if (enumValue!=null){
                            String m2mValue = enumValue.getM2mValue();
                            if (m2mValue!=null && !m2mValue.isEmpty()){
                                currentCycle.setOrderValue(Integer.parseInt(m2mValue));
                            }
                        }
                        ovenCycles.add(currentCycle);
                    }
                    if (currentCycle.getOvenLowerCavityCycleSetFrozenBakeFood()!=null && !currentCycle.getOvenLowerCavityCycleSetFrozenBakeFood().isEmpty()){

                        ApplianceDataModel.EnumValue enumValue = ovenPreHeatStates.get(currentCycle.getOvenLowerCavityCycleSetFrozenBakeFood());
                        if (enumValue!=null){
                            String m2mValue = enumValue.getM2mValue();
                            if (m2mValue!=null && !m2mValue.isEmpty()){
                                currentCycle.setOrderValue(Integer.parseInt(m2mValue));
                            }
                        }
                        ovenCycles.add(currentCycle);
                    }

                }
            }
            // Entries are appended in the map's insertion order.
            for (Map.Entry<String, ApplianceDataModel.EnumValue> stringEnumValueEntry : ovenPreHeatStates.entrySet())
            {
                String currentStringOvenPreHeat = stringEnumValueEntry.getKey();

                // idle states are never added as cycles
                if (currentStringOvenPreHeat.equalsIgnoreCase("CommonModeIdle") || currentStringOvenPreHeat.equalsIgnoreCase("EasyConvectFoodIdle")
                        || currentStringOvenPreHeat.equalsIgnoreCase("FrozenBakeFoodIdle")){
                    continue;
                }
                boolean flag_preHeatExist = false;
                if (!ovenCycles.isEmpty()){
                    for (OvenCycles currentItem : ovenCycles){
                        // Listed entries are matched on getOvenLowerCavityCycleSetmode, ignoring
                        // case.
                        String aPRecipeModel = currentItem.getOvenLowerCavityCycleSetmode();
                        if (aPRecipeModel!=null){

                            if (aPRecipeModel.equalsIgnoreCase(currentStringOvenPreHeat)){
                                flag_preHeatExist = true;
                                break;
                            }
                        }
                    }
                }
                if (flag_preHeatExist){
                    continue;
                }else {
                    // This entry gets only an order value and one lower cavity mode field, with no
                    // time limits.
                    OvenCycles cycles = new OvenCycles();
                    ApplianceDataModel.EnumValue currentOrderValue = stringEnumValueEntry.getValue();
                    String m2mValue = currentOrderValue.getM2mValue();
                    if (m2mValue!=null && !m2mValue.isEmpty()){
                        cycles.setOrderValue(Integer.parseInt(m2mValue));
                    }
                    String attributeForCycle = getModeAttributeForCycle(currentStringOvenPreHeat);
                    if (attributeForCycle.equalsIgnoreCase("CycleSetCommonMode")){
                        cycles.setOvenLowerCavityCycleSetCommonMode(currentStringOvenPreHeat);
                    }else if (attributeForCycle.equalsIgnoreCase("CycleSetEasyConvectFood")){
                        cycles.setOvenLowerCavityCycleSetEasyConvectFood(currentStringOvenPreHeat);
                    }else if (attributeForCycle.equalsIgnoreCase("CycleSetFrozenBakeFood")){
                        cycles.setOvenLowerCavityCycleSetFrozenBakeFood(currentStringOvenPreHeat);
                    }


                    ovenCycles.add(cycles);
                }
            }

        }catch ( Exception ex){
            ex.printStackTrace();
        }
        return ovenCycles;
    }

    /**
     * Maps a preheat state name to the attribute that holds it. A null name or one with no known
     * part gives "CycleSetCommonMode". For example, "FrozenBakeFoodBake" gives
     * "CycleSetFrozenBakeFood".
     */
    private String getModeAttributeForCycle(String cycleMode) {
        String modeAttributeForCycle = "CycleSetCommonMode";

        try {
            if (cycleMode!=null){
                // The checks are case-sensitive substring tests, taken in this order. A name that
                // contains both "CommonMode" and "EasyConvectFood" therefore maps to the common
                // mode.
                if (cycleMode.contains("CommonMode")){
                    modeAttributeForCycle = "CycleSetCommonMode";
                }else if (cycleMode.contains("EasyConvectFood")){
                    modeAttributeForCycle = "CycleSetEasyConvectFood";
                }else if (cycleMode.contains("FrozenBakeFood")){
                    modeAttributeForCycle = "CycleSetFrozenBakeFood";
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return modeAttributeForCycle;
    }

}
