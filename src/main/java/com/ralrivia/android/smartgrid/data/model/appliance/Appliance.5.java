package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;
import android.text.TextUtils;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DespenserLightAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;

/**
 * Base for appliance models, with getters that turn reported attribute values into display
 * strings, numbers and flags. Most getters fall back to "", 0, false or "None" rather than
 * returning null.
 */
public abstract class Appliance implements Serializable {

    /**
     * Walks the upper-cavity cycle attributes in a fixed order and returns the first one set to a
     * non-idle value. It uses the value's localized label when one is found. Earlier probes win,
     * so moving a block changes which cycle is shown when several attributes are set at once.
     * Returns "" only when there is no DDM response; otherwise the result is a label, a raw value,
     * or "None".
     */
    public String getOvenCycleDisplayName(Context context) {
        if (getDdmResponse() == null) return "";
        String currentModeCMSKey = "";
        {
            {
                {
                    /* FrozenBake model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetFrozenBakeFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("FrozenBakeFoodIdle"))
                        currentModeCMSKey = null;

                    // This probe looks the label up under getDateModelKey() and skips the lookup
                    // when that is null, in which case the raw value is returned as it stands. The
                    // probes from Dessert through CommonModeProbe look labels up under
                    // getDdmResponse().getId() instead, and so do not depend on getDateModelKey().
                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenUpperCavity_CycleSetFrozenBakeFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                // Reaching this point means the previous probe produced null or empty, so this
                // condition always holds. The same is true of each probe that follows.
                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Dessert model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetDessert", null);
                    // For Dessert, Fruit, Italian, Vegetable, Bread, Meat and Casserole the idle
                    // value is "None" rather than a "...Idle" name. A raw "None" from these
                    // attributes never reaches the label lookup.
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetDessert.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Fruit model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetFruit", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetFruit.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* ConvectBakeFood model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetConvectBakeFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("ConvectBakeFoodIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetConvectBakeFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Italian model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetItalian", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetItalian.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* FrozenCustomFood model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetFrozenCustomFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("FrozenCustomFoodIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetFrozenCustomFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Vegetable model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetVegetable", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetVegetable.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Bread model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetBread", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetBread.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* EasyProbe model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetEasyProbe", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("EasyProbeIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetEasyProbe.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Meat model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetMeat", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetMeat.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }
                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Slow CookFood model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetSlowCookingFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("SlowCookFoodIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetSlowCookingFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Casserole model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetCasserole", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("None"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetCasserole.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Bread Proof model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetBreadProof", null);
                    // Bread proof has its own idle value, "BreadProofNone", compared ignoring
                    // case.
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("BreadProofNone"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetBreadProof.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* CommonMode Probe model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetCommonModeProbe", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("CommonModeProbeIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDdmResponse().getId(), "OvenUpperCavity_CycleSetCommonModeProbe.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Easy Convect model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetEasyConvectFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("EasyConvectFoodIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenUpperCavity_CycleSetEasyConvectFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* CommonMode model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetCommonMode", null);
                    // Unlike the probes above, which compare against one exact idle value ignoring
                    // case, this one discards any value that contains "Idle", and the match is
                    // case-sensitive.
                    if (currentModeCMSKey != null && currentModeCMSKey.contains("Idle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenUpperCavity_CycleSetCommonMode.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }

                }

                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    /* Clean Oven model */
                    currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetCleanOvenMode", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("CleanOvenIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenUpperCavity_CycleSetCleanOvenMode.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                // Falls back to the general cycle mode once every specific cycle set attribute is
                // idle or absent. This assignment is unconditional and replaces whatever the last
                // probe left.
                currentModeCMSKey = getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_CycleSetMode", null);
                if (currentModeCMSKey != null && currentModeCMSKey.contains("Idle"))
                    currentModeCMSKey = null;

                // When getDateModelKey() is null no lookup happens. A non-idle raw value then
                // skips the return below and is returned unchanged at the end of the method.
                if (currentModeCMSKey != null && getDateModelKey() != null) {
                    currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context,
                                                                       getDateModelKey(),
                                                                       "OvenUpperCavity_CycleSetMode.EnumValues." + currentModeCMSKey + ".Label",
                                                                       currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                // Values containing "Idle" were already set to null above, so this only repeats
                // that rule for the value that reaches it.
                if (currentModeCMSKey != null && currentModeCMSKey.contains("Idle")) {
                    currentModeCMSKey = null;
                }
                // An absent value, or a lookup that returned empty, is reported as "None". As a
                // result, a loaded appliance never yields null or empty from this method.
                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    currentModeCMSKey = "None";
                }
            }
        }
        // At this point the value is either a raw non-idle mode or "None".
        return currentModeCMSKey;
    }

    /**
     * Lower-cavity counterpart with only four specific probes: FrozenBakeFood, EasyConvectFood,
     * CommonMode and CleanOvenMode, in that order. There is no DDM response check. Every lookup
     * uses getDateModelKey(), so a null model key returns raw values. When nothing is set the
     * result is "None", never null or empty.
     */
    public String getOvenCycleDisplayNameLowerCavity(Context context) {
        String currentModeCMSKey = "";
        {
            {
                if (TextUtils.isEmpty(currentModeCMSKey)) {
                    /* FrozenBake model */
                    currentModeCMSKey = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetFrozenBakeFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("FrozenBakeFoodIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenLowerCavity_CycleSetFrozenBakeFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (TextUtils.isEmpty(currentModeCMSKey)) {
                    /* Easy Convect model */
                    currentModeCMSKey = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetEasyConvectFood", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("EasyConvectFoodIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenLowerCavity_CycleSetEasyConvectFood.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (TextUtils.isEmpty(currentModeCMSKey)) {
                    /* CommonMode model */
                    currentModeCMSKey = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetCommonMode", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.contains("Idle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenLowerCavity_CycleSetCommonMode.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }

                }

                if (TextUtils.isEmpty(currentModeCMSKey)) {
                    /* Clean Oven model */
                    currentModeCMSKey = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetCleanOvenMode", null);
                    if (currentModeCMSKey != null && currentModeCMSKey.equalsIgnoreCase("CleanOvenIdle"))
                        currentModeCMSKey = null;

                    if (currentModeCMSKey != null && getDateModelKey() != null)
                        currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "OvenLowerCavity_CycleSetCleanOvenMode.EnumValues." + currentModeCMSKey + ".Label", currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                currentModeCMSKey = getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_CycleSetMode", null);
                if (currentModeCMSKey != null && currentModeCMSKey.contains("Idle"))
                    currentModeCMSKey = null;

                if (currentModeCMSKey != null && getDateModelKey() != null) {
                    currentModeCMSKey = WCloudUtils.getCMSValueFromKey(context,
                                                                       getDateModelKey(),
                                                                       "OvenLowerCavity_CycleSetMode.EnumValues." + currentModeCMSKey + ".Label",
                                                                       currentModeCMSKey);

                    if (!TextUtils.isEmpty(currentModeCMSKey)) {
                        return currentModeCMSKey;
                    }
                }

                if (currentModeCMSKey != null && currentModeCMSKey.contains("Idle")) {
                    currentModeCMSKey = null;
                }
                if (currentModeCMSKey == null || currentModeCMSKey.isEmpty()) {
                    currentModeCMSKey = "None";
                }
            }
        }
        return currentModeCMSKey;
    }

    //MHC Methods

    public String getMhcCycleDisplayName() {
        String mhcCycleStatus = "";
        // The shadow value is read only if the DDM declares the attribute. When it is not
        // declared, or the value is null, the result is "".
        if (hasDDMAttribute("Mwo_OperationStatusCookTimeState")) {
            mhcCycleStatus = getShadowValueFromDDM(this, "Mwo_OperationStatusCookTimeState");

            if (mhcCycleStatus == null)
                mhcCycleStatus = "";
        }

        return mhcCycleStatus;
    }

    /**
     * Returns a display string for the microwave cycle, or "" when the chosen attribute is not
     * declared in the DDM or has a null value.
     */
    public String getMhcCycleData(Appliance appliance) {
        String cycleData = "";
        // The operation state is read from the appliance argument, while both display values below
        // are read from this instance. A null or non-numeric value makes Integer.parseInt throw
        // NumberFormatException to the caller.
        int cycleStatus = Integer.parseInt(getShadowAttribute(appliance, "Mwo_OperationStatusState"));

        // State 1 shows the operation status value; any other state shows the cook time state
        // value.
        if (cycleStatus == 1) {
            if (hasDDMAttribute("Mwo_OperationStatusState")) {
                cycleData = getShadowValueFromDDM(this, "Mwo_OperationStatusState");
            }
        } else {
            if (hasDDMAttribute("Mwo_OperationStatusCookTimeState")) {
                cycleData = getShadowValueFromDDM(this, "Mwo_OperationStatusCookTimeState");
            }
        }

        if (cycleData == null)
            cycleData = "";

        return cycleData;
    }

    /**
     * Gets the MHC Oven Mode status
     *
     * @return <code>true</code> if Oven Mode idle status = 1, Else <code>false</code>
     */
    public boolean getMHCModeStatusIdle() {
        // Starts at 0, so a missing attribute, an empty value or a non-numeric value all count as
        // not idle. Only a value parsing to exactly 1 gives true.
        int cycleStatus = 0;

        if (hasDDMAttribute("Mwo_ModeStatusIdle")) {
            String cycleStatusStr = getShadowValueFromDDM(this, "Mwo_ModeStatusIdle");

            //let's check this just in case...
            if (!TextUtils.isEmpty(cycleStatusStr)) {
                try {
                    cycleStatus = Integer.parseInt(cycleStatusStr);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return cycleStatus == 1;
    }

    /**
     * This getter and the next read through getShadowValueFromDDM and WCloudUtils.getInteger. The
     * temperature, power and portion getters after them use getEntityAttributeInteger with a
     * default of 0.
     */
    public Integer getOvenUpperCavityTargetTemperature() {
        return WCloudUtils.getInteger(getShadowValueFromDDM(this, "OvenUpperCavity_CycleSetTargetTemp"));
    }

    public Integer getOvenUpperCavityMeatProbeTargetTemperature() {
        return WCloudUtils.getInteger(getShadowValueFromDDM(this, "OvenUpperCavity_CycleSetMeatProbeTargetTemp"));
    }

    public Integer getOvenDisplayTemperatureSingleDouble() {
        return getEntityAttributeInteger("OvenUpperCavity", "OvenUpperCavity_DisplStatusDisplayTemp", 0);
    }

    public Integer getOvenTargetTemperatureLowerCavity() {
        return getEntityAttributeInteger("OvenLowerCavity", "OvenLowerCavity_CycleSetTargetTemp", 0);
    }

    public Integer getOvenDisplayTemperatureLowerCavitySingleDouble() {
        return getEntityAttributeInteger("OvenLowerCavity", "OvenLowerCavity_DisplStatusDisplayTemp", 0);
    }

    public Integer getMHCOvenTargetTemperature() {
        return getEntityAttributeInteger("Mwo", "Mwo_CycleSetTargetTemp", 0);
    }

    public Integer getMHCOvenTargetPowerLevel() {
        return getEntityAttributeInteger("Mwo", "Mwo_CycleSetCookPower", 0);
    }

    public int getDisplayTemperatureMicrowave() {
        return getEntityAttributeInteger("Mwo", "Mwo_DisplayStatusDisplayTemp", 0);
    }

    public Integer getMHCOvenTargetPortion() {
        return getEntityAttributeInteger("Mwo", "Mwo_CycleSetAmount", 0);
    }

    /**
     * A null value gives 0. Any other value must parse as an int, or NumberFormatException reaches
     * the caller. The lower-cavity and cook-time-remaining getters below behave the same way.
     */
    public Integer getOvenUpperCavityTargetTime() {
        String value = getShadowValueFromDDM(this, "OvenUpperCavity_TimeSetCookTimeSet");
        if (value == null) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public Integer getOvenLowerCavityTargetTime() {
        String value = getShadowValueFromDDM(this, "OvenLowerCavity_TimeSetCookTimeSet");
        if (value == null) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public Integer getOvenUpperCavityCookTimeRemaining() {
        String value = getShadowValueFromDDM(this, "OvenUpperCavity_TimeStatusCookTimeRemaining");
        if (value == null) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public Integer getOvenLowerCavityCookTimeRemaining() {
        String value = getShadowValueFromDDM(this, "OvenLowerCavity_TimeStatusCookTimeRemaining");
        if (value == null) {
            return 0;
        }
        return Integer.parseInt(value);
    }

    public Integer getMHCOvenTargetTime() {
        return getEntityAttributeInteger("Mwo", "TimeSetCookTimeSet", 0);
    }

    public String getCompartmentState() {
        String compartmentState = "";
        // Compartment_State takes priority. ApplianceStateCode is used only when Compartment_State
        // is null, and the result is "" when both are null. Each chosen key is read twice.
        if (getShadowValueFromDDM(this, "Compartment_State") != null) {
            compartmentState = getShadowValueFromDDM(this, "Compartment_State");
        } else if (getShadowValueFromDDM(this, "ApplianceStateCode") != null) {
            compartmentState = getShadowValueFromDDM(this, "ApplianceStateCode");
        }
        return compartmentState;
    }

    public String getMachineState() {
        String machineState = "";
        // Same priority for machine state: Cavity_CycleStatusMachineState first, then
        // ApplianceStateCode, then "".
        if (getShadowValueFromDDM(this, "Cavity_CycleStatusMachineState") != null) {
            machineState = getShadowValueFromDDM(this, "Cavity_CycleStatusMachineState");
        } else if (getShadowValueFromDDM(this, "ApplianceStateCode") != null) {
            machineState = getShadowValueFromDDM(this, "ApplianceStateCode");
        }
        return machineState;
    }

    public String getCycleSetCycleId() {
        String currentCycleSetCycleId = getShadowValueFromDDM(this, "Cavity_CycleSetCycleId");
        return currentCycleSetCycleId;
    }

    public String getOvenCycleState() {
        // Passes null as the default, unlike getOvenCycleStateLowerCavity and
        // getMHCOvenCycleState, which pass "".
        return getEntityAttributeString("OvenUpperCavity", "OvenUpperCavity_OpStatusState", null);
    }

    public String getOvenDoubleCycleStateLowerCavity() {
        return getEntityAttributeString("OvenLowerCavity", "OvenLowerCavity_OpStatusState", null);
    }

    public String getOvenUpperCavityCycleState() {
        return getShadowValueFromDDM(this, "OvenUpperCavity_OpStatusState");
    }

    public String getOvenCycleStateLowerCavity() {

        return getEntityAttributeString("OvenLowerCavity",
                                        "OpStatusState",
                                        "");

    }

    public String getMHCOvenCycleState() {

        return getEntityAttributeString("Mwo",
                                        "Mwo_OperationStatusState",
                                        "");

    }


    public boolean getSabbathModeStatus() {
        // Bella and 3X refrigerators report Sabbath mode under "Sys_OpSetSabbathModeEnabled".
        // Every other refrigerator, and every other category, uses
        // "Sys_OperationSetSabbathModeEnabled". Both paths pass false as the default.
        if (getCategory() == ApplianceCategory.REFRIGERATOR) {


            if (isBellaRefrigerator()) {

                return getEntityAttributeBoolean("Sys", "Sys_OpSetSabbathModeEnabled", false);

            } else if (is3XRefrigerator()) {

                return getEntityAttributeBoolean("Sys", "Sys_OpSetSabbathModeEnabled", false);

            } else {
                return getEntityAttributeBoolean("Sys", "Sys_OperationSetSabbathModeEnabled", false);
            }

        } else {
            return getEntityAttributeBoolean("Sys", "Sys_OperationSetSabbathModeEnabled", false);
        }

    }


    public DespenserLightAppliance.DespenserLightStatus getDispenserLight() {
        // The empty default is passed on to serverValueToDespenserLightStatus, which decides the
        // status for a missing value.
        String dispenserStatusServerValue = getEntityAttributeString("Sys",
                                                                     "DisplaySetNightLightBrightness",
                                                                     "");

        return DespenserLightAppliance.DespenserLightStatus.serverValueToDespenserLightStatus(
                dispenserStatusServerValue);
    }

    public boolean getNoFreezerBurn() {

        return getEntityAttributeBoolean("Sys",
                                         "OpStatusNoFreezerBurnActive",
                                         false);
    }

    public boolean getCoolingOnStatus() {

        return getEntityAttributeBoolean("Sys",
                                         "OpStatusCoolingOn",
                                         false);
    }

    public boolean getMicrowaveQuietModeStatus() {
        // Reads the same attribute and default as getQuiteModeStatusBoolean, so the two always
        // agree.
        return getEntityAttributeBoolean("Sys",
                                         "Sys_OperationSetQuietModeEnabled",
                                         false);
    }

    public boolean getControlLockStatusBoolean() {

        // Same key split as for Sabbath mode: Bella and 3X refrigerators read
        // "Sys_OpSetControlLock", and everything else reads "Sys_OperationSetControlLock".
        if (getCategory() == ApplianceCategory.REFRIGERATOR) {
            if (isBellaRefrigerator()) {

                return getEntityAttributeBoolean("Sys",
                                                 "Sys_OpSetControlLock",
                                                 false);

            } else if (is3XRefrigerator()) {
                return getEntityAttributeBoolean("Sys",
                                                 "Sys_OpSetControlLock",
                                                 false);
            } else {
                return getEntityAttributeBoolean("Sys",
                                                 "Sys_OperationSetControlLock",
                                                 false);
            }

        } else {
            return getEntityAttributeBoolean("Sys",
                                             "Sys_OperationSetControlLock",
                                             false);
        }
    }


    public boolean getQuiteModeStatusBoolean() {


        return getEntityAttributeBoolean("Sys",
                                         "Sys_OperationSetQuietModeEnabled",
                                         false);


    }


}
