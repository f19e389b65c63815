/*
 * Declares the cook-time-complete action contract and, inside its enum, static helpers that read
 * an appliance's data model. The label helpers build a content key from a cavity prefix and an
 * action name and look it up against the appliance's data model key. getEndEventNames and
 * getEndEventNamesCTO match the cavity's data model attribute against the actions the appliance
 * reports, and their output can be fed to getEndEventDisplayNames for labels.
 * getEndEventNamesComboOven instead flattens a JSON array that
 * getRulesSetWhenDoneCyclesAttributeMinervaCombo finds in the capability data. Implementers supply
 * the current action string through the getter and setter.
 */
package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.detail.CTODetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface for Cook Time Complete Action methods.
 * 
 * 
 */

public interface CookTimeCompleteActionAppliance
{
    /**
     * Enum for Cook Time Complete Action Type.
     */
    public static enum CookTimeCompleteActionType
    {
        /**
         * Each constant carries the exact string the data model uses for that action, returned by
         * getName.
         */
        UNSET("Unset"), STAY_ON("StayOn"), KEEP_WARM("KeepWarm"), TURN_OFF("TurnOff");

        private String mName = null; // ddm value

        private CookTimeCompleteActionType(String iName)
        {
            this.mName = iName;
        }

        public final String getName()
        {
            return mName;
        }

        /**
         * Looks up the upper cavity label under
         * OvenUpperCavity_OpSetCookTimeCompleteAction.EnumValues.<name>.Label, e.g. KeepWarm gives
         * ...EnumValues.KeepWarm.Label, passing name as the fallback argument and sending the
         * result through getDisplayString. A null appliance or null data model key skips the
         * lookup and returns name as is.
         */
        public static String getDisplayName(String name, Appliance appliance, Context context)
        {
            
            if (appliance != null && appliance.getDateModelKey() != null)
            {
                return WCloudUtils
                        .getDisplayString(WCloudUtils
                                .getCMSValueFromKey(context, appliance.getDateModelKey(),
                                        "OvenUpperCavity_OpSetCookTimeCompleteAction.EnumValues."
                                                + name + ".Label", name));
            }
            else
            {
                return name;
            }
        }

        /**
         * Same lookup as getDisplayName but under the OvenLowerCavity_ key prefix, so the two must
         * change together.
         */
        public static String getDisplayNameLowerCavity(String name, Appliance appliance,
                Context context)
        {
            if (appliance != null && appliance.getDateModelKey() != null)
            {
                return WCloudUtils
                        .getDisplayString(WCloudUtils
                                .getCMSValueFromKey(context, appliance.getDateModelKey(),
                                        "OvenLowerCavity_OpSetCookTimeCompleteAction.EnumValues."
                                                + name + ".Label", name));
            }
            else
            {
                return name;
            }
        }

        /**
         * This method will return the list of End Events based on
         * the current End Events of the Oven
         * 
         * @param iSelectedOvenCavity
         *            - Upper or Lower Oven cavity
         * @return list of Names
         */
        public static String[] getEndEventNames(Appliance mAppliance,
                OvenDetailFragment.SelectedOvenCavity iSelectedOvenCavity)
        {
            // Stays null when the cavity is neither top nor bottom, for instance null, which skips
            // the matching below and yields an empty array. The appliance and its DDM response and
            // data model are dereferenced without checks, so they must be non-null.
            ApplianceDataModel.Attribute cookTimeCompleteActionAttribute = null;

            if (iSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)
            {
                cookTimeCompleteActionAttribute = WCloudUtils.getAttributeDDM(
                        "OvenUpperCavity_OpSetCookTimeCompleteAction", mAppliance.getDdmResponse()
                                .getDataModel().getAttributes());
            }
            else if (iSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM)
            {
                cookTimeCompleteActionAttribute = WCloudUtils.getAttributeDDM(
                        "OvenLowerCavity_OpSetCookTimeCompleteAction", mAppliance.getDdmResponse()
                                .getDataModel().getAttributes());
            }
            List<String> endEventValuesList = new ArrayList<String>();
            List<String> endEventValues = mAppliance.getCookTimeCompleteActionValues(iSelectedOvenCavity);
            if (cookTimeCompleteActionAttribute != null && endEventValues != null && endEventValues.size() > 0)
            {
                // Walks the attribute's enum values by the string keys "0", "1" and so on up to
                // its size minus one, so the keys are expected to run consecutively from zero.
                // Output follows the attribute's order, not the appliance's: with entries {"0":
                // StayOn, "1": KeepWarm} and reported values [KeepWarm, StayOn] the result is
                // [StayOn, KeepWarm]. A reported value matching several entries is added once per
                // match.
                for (int i = 0; i < cookTimeCompleteActionAttribute.getEnumValues().size(); i++)
                {
                    for (int j = 0; j < endEventValues.size(); j++)
                    {
                        if(cookTimeCompleteActionAttribute.getEnumValues().get(
                                String.valueOf(i)).contains(endEventValues.get(j)))
                        {
                            endEventValuesList.add(endEventValues.get(j));
                        }
                    }
                }
            }
            // No attribute, no reported values or no match gives a zero-length array, never null.
            return endEventValuesList.toArray(new String[endEventValuesList.size()]);
        }
        /**
         * Mirrors getEndEventNames step for step but takes the CTO fragment's cavity type and asks
         * the appliance for its CTO action values, so changes to the matching logic belong in
         * both.
         */
        public static String[] getEndEventNamesCTO(Appliance mAppliance,
                                                CTODetailFragment.SelectedOvenCavity iSelectedOvenCavity)
        {
            ApplianceDataModel.Attribute cookTimeCompleteActionAttribute = null;

            if (iSelectedOvenCavity == CTODetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)
            {
                cookTimeCompleteActionAttribute = WCloudUtils.getAttributeDDM(
                        "OvenUpperCavity_OpSetCookTimeCompleteAction", mAppliance.getDdmResponse()
                                .getDataModel().getAttributes());
            }
            else if (iSelectedOvenCavity == CTODetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM)
            {
                cookTimeCompleteActionAttribute = WCloudUtils.getAttributeDDM(
                        "OvenLowerCavity_OpSetCookTimeCompleteAction", mAppliance.getDdmResponse()
                                .getDataModel().getAttributes());
            }
            List<String> endEventValuesList = new ArrayList<String>();
            List<String> endEventValues = mAppliance.getCookTimeCompleteActionValuesCTO(iSelectedOvenCavity);
            if (cookTimeCompleteActionAttribute != null && endEventValues != null && endEventValues.size() > 0)
            {
                for (int i = 0; i < cookTimeCompleteActionAttribute.getEnumValues().size(); i++)
                {
                    for (int j = 0; j < endEventValues.size(); j++)
                    {
                        if(cookTimeCompleteActionAttribute.getEnumValues().get(
                                String.valueOf(i)).contains(endEventValues.get(j)))
                        {
                            endEventValuesList.add(endEventValues.get(j));
                        }
                    }
                }
            }
            return endEventValuesList.toArray(new String[endEventValuesList.size()]);
        }

        /**
         * This method will return the list of End Event Display Names in the app
         * 
         * @param endEventNameList
         *            - list of Names related to the attributes
         * @return list of Display Names of provided list of Names related to the attributes
         */
        public static String[] getEndEventDisplayNames(Context context, Appliance mAppliance,
                String[] endEventNameList, OvenDetailFragment.SelectedOvenCavity iSelectedOvenCavity)
        {
            ArrayList<String> endEventDisplayNames = new ArrayList<String>();
            // A null list yields an empty array rather than null, matching what getEndEventNames
            // returns when nothing matched.
            if (endEventNameList == null)
            {
                return endEventDisplayNames.toArray(new String[endEventDisplayNames.size()]);
            }
            for (String tempEventName : endEventNameList)
            {
                // Any cavity other than top, including bottom and null, takes the lower cavity
                // key. Unlike getDisplayName there is no null guard here, so mAppliance must be
                // non-null; each name is passed as its own fallback.
                endEventDisplayNames.add(WCloudUtils.getDisplayString(
                        iSelectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP ? 
                        WCloudUtils.getCMSValueFromKey(
                        context, mAppliance.getDateModelKey(),
                        "OvenUpperCavity_OpSetCookTimeCompleteAction.EnumValues." + tempEventName +
                        ".Label", tempEventName) : 
                        WCloudUtils.getCMSValueFromKey(
                        context, mAppliance.getDateModelKey(),
                        "OvenLowerCavity_OpSetCookTimeCompleteAction.EnumValues." + tempEventName +
                        ".Label", tempEventName)));
            }
            return endEventDisplayNames.toArray(new String[endEventDisplayNames.size()]);
        }

        /**
         * This method is used to get the end event names list for the Minerva combo based
         * appliances
         * 
         * @param mAppliance
         * @param fruitType
         * @return
         */
        public static String[] getEndEventNamesComboOven(Appliance mAppliance, String fruitType)
        {
            // Returns null, not an empty array, when no rule array is found; each element is read
            // with getAsString, so entries are expected to be JSON primitives.
            JsonArray endEvents =
                    CookTimeCompleteActionAppliance.CookTimeCompleteActionType.getRulesSetWhenDoneCyclesAttributeMinervaCombo(mAppliance);
            
            if (endEvents == null)
            {
                return null;
            }
            
            // One slot per JSON element, so an empty array found in the capability data gives a
            // zero-length result.
            String[] names = new String[endEvents.size()];
            for (int i = 0; i < names.length; i++)
            {
                names[i] = endEvents.get(i).getAsString();
            }
            
            return names;
        }

        /*
         Reads the upper cavity CookTimeCompleteAction values from the first capability's
         oven specific adjustments.
         */
        public static JsonArray getRulesSetWhenDoneCyclesAttributeMinervaCombo(Appliance iAppliance)
        {
            // Each checked level must exist and be non-empty before descending; getDdmResponse and
            // getPersonality themselves are not checked. Gson's getAsJsonArray and getAsJsonObject
            // throw IllegalStateException when a value has another JSON type, so these guards
            // cover absence only, not a different shape.
            if (iAppliance.getDdmResponse().getPersonality().getCapability()!=null &&
                    iAppliance.getDdmResponse().getPersonality().getCapability().size()>0 &&
                    iAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmOvenSpecificAdjustments()!=null &&
                    iAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmOvenSpecificAdjustments().getAsJsonArray().size()>0)
            {
                // Only the first adjustment object is inspected, and it must be a JSON object.
                JsonObject jsonObjAdjust =
                        iAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmOvenSpecificAdjustments().getAsJsonArray().get(0).getAsJsonObject();

                
                if (jsonObjAdjust.has("CycleSupportAdjustments"))
                {

                    JsonArray arrayCycleSupportAdjust =
                            jsonObjAdjust.get("CycleSupportAdjustments").getAsJsonArray();
                    if (arrayCycleSupportAdjust != null && arrayCycleSupportAdjust.size() > 0)
                    {
                        
                        // Only the first cycle support adjustment is consulted; later entries, and
                        // any lower cavity list, are not read here.
                        JsonObject jsonObjUpperCabity =
                                arrayCycleSupportAdjust.get(0).getAsJsonObject();
                        if (jsonObjUpperCabity.has("OvenUpperCavity_CookTimeCompleteAction"))
                        {
                            return jsonObjUpperCabity
                                    .get("OvenUpperCavity_CookTimeCompleteAction").getAsJsonArray();
                        }
                    }
                }

            }
            // Null means some step was missing, and getEndEventNamesComboOven passes that null on
            // to its caller.
            return null;
        }
    }

    /**
     * Retrieves current cook time complete action from appliance.
     * 
     * @return current cook time complete action
     */
    public String getCookTimeCompleteAction();

    /**
     * Set cook time complete action for appliance.
     * 
     * @param iCookTimeCompleteAction
     */
    public void setCookTimeCompleteAction(String iCookTimeCompleteAction);
}
