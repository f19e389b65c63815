/*
 * Converts the CTO oven's upper cavity cook-time-complete enumeration, stored in the first
 * capability's oven end events, into a string array. getRulesSetWhenDoneCyclesAttributeCTO does
 * the JSON walk and returns null at any missing level, and getEndEventNamesCTOOven flattens its
 * array or passes that null on.
 */
package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

class CookTimeCompleteActionApplianceUtil {
    /**
     * The private constructor keeps the class a holder of static helpers with no instances.
     */
    private CookTimeCompleteActionApplianceUtil() {
    }

    /**
     * This method is used to get the end event names list for CTO ovens
     *
     * @param appliance - CTO appliance
     * @return array of End Events (String)
     */
    public static String[] getEndEventNamesCTOOven(Appliance appliance) {
        final JsonArray endEvents = getRulesSetWhenDoneCyclesAttributeCTO(appliance);

        if (endEvents == null) {
            return null;
        }

        String[] names = new String[endEvents.size()];
        for (int i = 0; i < names.length; i++) {
            // Each element is read with getAsString, so the enumeration entries are expected to be
            // JSON primitives.
            names[i] = endEvents.get(i).getAsString();
        }

        return names;
    }

    public static JsonArray getRulesSetWhenDoneCyclesAttributeCTO(Appliance appliance) {
       // Path: first capability, then oven end events, then "OvenUpperCavity_CycleSetFruit",
       // "Walnuts", "OvenUpperCavity_OpSetCookTimeCompleteAction" and "Enumeration". A missing
       // level yields null.
       if (appliance.getDdmResponse().getPersonality().getCapability()!=null &&
                appliance.getDdmResponse().getPersonality().getCapability().size()>0) {
            // A null end events value stops the walk early, before getAsJsonObject would be called
            // on it.
            if (appliance.getDdmResponse().getPersonality().getCapability().get(0).getmOvenEndEvents() == null) {
                return null;
            }
            // getAsJsonObject throws IllegalStateException if the stored value is not a JSON
            // object; the has checks below cover only missing keys.
            final JsonObject ovenEndEvents = appliance.getDdmResponse().getPersonality().getCapability()
                    .get(0).getmOvenEndEvents().getAsJsonObject();
            if (!ovenEndEvents.has("OvenUpperCavity_CycleSetFruit")) {
                return null;
            }
            final JsonObject OvenLowerCavity_CycleSetConvectionMulti = ovenEndEvents.get("OvenUpperCavity_CycleSetFruit").getAsJsonObject();
            if (!OvenLowerCavity_CycleSetConvectionMulti.has("Walnuts")) {
                return null;
            }
            final JsonObject Conventional_Cooking_Record = OvenLowerCavity_CycleSetConvectionMulti.get("Walnuts").getAsJsonObject();
            // getAsJsonObject on a JsonObject returns that same object, so this variable and the
            // one above refer to one instance.
            final JsonObject possibleCycleEventsCycleSet = Conventional_Cooking_Record.getAsJsonObject();
            if (!possibleCycleEventsCycleSet.has("OvenUpperCavity_OpSetCookTimeCompleteAction")) {
                return null;
            }
            final JsonObject possibleCycleEventsOvenCookTimeCompleteAction = possibleCycleEventsCycleSet.get("OvenUpperCavity_OpSetCookTimeCompleteAction").getAsJsonObject();
            if (!possibleCycleEventsOvenCookTimeCompleteAction.has("Enumeration")) {
                return null;
            }
            final JsonArray enumEvent = possibleCycleEventsOvenCookTimeCompleteAction.get("Enumeration").getAsJsonArray();
            // An empty Enumeration array also yields null, so getEndEventNamesCTOOven returns
            // null, never a zero-length array.
            if (enumEvent != null && enumEvent.size() > 0) {
                return enumEvent;
            }
        }

        return null;
    }
}
