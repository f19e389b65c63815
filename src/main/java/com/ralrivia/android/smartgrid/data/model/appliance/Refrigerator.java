/*
 * Models a connected refrigerator on top of TemperatureAppliance. It turns requests for
 * compartment temperatures and their limits, units, door alarm, filters, cooling modes, vacation
 * mode, supplies and icons into reads and writes of named entity attributes and shadow values.
 * Nearly every accessor first sorts the appliance by its data model key with is3XRefrigerator and
 * isBellaRefrigerator, then picks the entity and attribute names that family uses, with a third
 * layout for all other models. Temperatures move between two scales: getters read system values
 * and convert them with getDisplayTemperature, and setters convert display input back with
 * getSystemTemperature before writing. getTemperatureRulesets builds per-compartment presets from
 * the first capability of the DDM response and labels them through getTemperatureLabel, which
 * reads the CMS file. A nested Builder fills the shared appliance fields, and a lazily created
 * Translator supplies the localized texts.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.VacationAssistAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AirFilterAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DoorAjarAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.WaterFilterAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The family checks run again on every call; nothing caches them, so each accessor re-reads the
 * data model key. Methods that test both families test 3X first, so a key matching both lists
 * takes the 3X path there but the Bella path in methods that test only Bella. Inside the 3X
 * branch, many writers split again on a model number ending in "Z01". Those models use the "Sys"
 * entity with "OpSet..." or "AlertStatus..." attribute names, while other 3X models use "System"
 * and the shorter names.
 */
public class Refrigerator extends TemperatureAppliance implements
        VacationAssistAppliance, AirFilterAppliance, DoorAjarAppliance, WaterFilterAppliance {


    // A list containing the model numbers of the current version of smart refrigerators
    private static List<String> WP_SMART_REFRIGERATOR_MODELS = new ArrayList<>(Arrays.asList(
            "GSS26C4XXY"));

    // A list containing the model numbers of the 3.x fridges
    private static List<String> WP_3X_REFRIGERATOR_MODELS = new ArrayList<>(Arrays.asList(
            "WRF992FIFE", "WRF992FIFH", "WRF992FIFM", "WRF993FIFM",
            "WRF995FIFZ", "WPR99999999"));

    // A list containing the model numbers of the Bella refrigerators
    private static List<String> WP_BELLA_REFRIGERATOR_MODELS = new ArrayList<>(Arrays.asList(
            "JFFCC72EFS", "WRFA94CIHZ", "WRF984CIHZ", "WRF984CIHV",
            "WRFA94CIHN","WRF984CIHZ00", "WRF984CIHV00", "WRFA94CIHZ00", "WRFA94CIHN00"));

    // A list containing the DDM names of the 3X fridges
    private static List<String> WP_3X_REFRIGERATOR_DDMS = new ArrayList<>(Arrays.asList(
            "DDM_Refrigerator_WHR_3X"));

    // A list containing the DDM names of the Bella refrigerators
    private static List<String> WP_BELLA_REFRIGERATOR_DDMS = new ArrayList<>(Arrays.asList(
            "DDM_REFRIGERATOR_GEBL_BELLA2"));

    /**
     * Created on the first call to getTranslator and then kept for the life of the object. All the
     * getTranslated... helpers at the end of the class go through it.
     */
    private Translator mTranslator;

    /**
     * Constructor for a new Refrigerator model
     *
     * @param name
     * @param id           The appliance's id
     * @param serialNumber
     * @param accountId    The account id of the account the appliance belongs to
     * @param dataModelKey
     * @param brand
     * @param modelNumber
     */
    public Refrigerator(String name, int id, String serialNumber, int accountId, String dataModelKey,
                        String brand, String modelNumber) {
        super(name, id, serialNumber, accountId, dataModelKey, brand, modelNumber);
        // This constructor always installs a fresh, empty ApplianceDataObject, so a refrigerator
        // created directly starts without appliance data.
        setApplianceDataObject(new ApplianceDataObject());
    }

    /**
     * Reached only through Builder.build(). A data object supplied with
     * Builder.applianceDataObject is kept, and an empty one is created only when the builder left
     * none, so construction always ends with a data object set.
     */
    private Refrigerator(Refrigerator.Builder builder) {
        super(builder);
        if(getApplianceDataObject()==null)
            setApplianceDataObject(new ApplianceDataObject());
    }

    @Override
    public String getTruncatedModelNumber() {
        String shortModelNumber = super.getTruncatedModelNumber();
        // A null or empty value from super is returned unchanged, which also avoids calling
        // substring(0, -1) on an empty string.
        if ((shortModelNumber != null) && (shortModelNumber.length() > 0)) {
            // Drop the last character only when the remainder is a known 3X or Bella model number
            String candidate = shortModelNumber.substring(0, shortModelNumber.length() - 1);
            // Only one trailing character can be removed, and only when the rest is listed. Trace:
            // "WRF992FIFEX" trims to "WRF992FIFE", which is in the 3X list, so it is returned.
            // "WRF984CIHZ001" trims to the listed Bella entry "WRF984CIHZ00". "GSS26C4XXYW" trims
            // to "GSS26C4XXY", which is in neither list, so the full 11-character string is kept.
            if ( WP_3X_REFRIGERATOR_MODELS.contains(candidate) || WP_BELLA_REFRIGERATOR_MODELS.contains(candidate)) {
                shortModelNumber = candidate;
            }
        }

        return shortModelNumber;
    }

    public boolean isSmartRefrigerator() {
        // If getTruncatedModelNumber returns null (it does when super does), the first length()
        // call below throws NullPointerException.
        String truncatedModelNumber = getTruncatedModelNumber();



        // Matching is by substring, in whichever direction the lengths allow. A list entry longer
        // than the truncated number must contain it; otherwise the truncated number must contain
        // the entry. For example, "GSS26C4XXYW" (11 chars) contains "GSS26C4XXY" (10), giving
        // true, and "GSS26" is shorter and sits inside the entry, also true. Equal lengths fall to
        // the else branch, where the test becomes plain equality. An empty truncated number is
        // contained in every entry and yields true.
        for (int modelNumberIndex = 0;
             modelNumberIndex < WP_SMART_REFRIGERATOR_MODELS.size(); modelNumberIndex++) {
            if (WP_SMART_REFRIGERATOR_MODELS.get(modelNumberIndex).length()
                    > truncatedModelNumber.length()) {
                if (WP_SMART_REFRIGERATOR_MODELS.get(modelNumberIndex)
                        .contains(truncatedModelNumber)) {
                    return true;
                }
            } else {
                if (truncatedModelNumber.contains(WP_SMART_REFRIGERATOR_MODELS.get(
                        modelNumberIndex))) {
                    return true;
                }
            }

        }
        return false;
    }


    /**
     * This method checks if the Recipe is coming From Yummly
     * @return
     */
    @Override
    public boolean ifRecipeIsFromYummly(){
        boolean enabled = false;
        try{
        // Any non-null recipe id other than "0" counts as set. For example, "4127" gives true,
        // while "0" or a missing value gives false. Any exception thrown during the shadow lookup
        // is swallowed and also gives false.
        String recipeIdAttributeVal = getShadowValueFromDDM(this, "SysHeader_RecipeSetRecipeId");
            if(recipeIdAttributeVal!=null && !recipeIdAttributeVal.equalsIgnoreCase("0")){
                return true;
            }
        }catch(Exception e){
            e.getMessage();
            return false;
        }
        return enabled;
    }
    /**
     * This method checks if the Recipe is running in Upper Cavity
     * @return
     */
    @Override
    public boolean ifRecipeRunningInUpperCavity() {
        try{
        // Same rule for the upper cavity: a non-null custom cycle id other than "0" means a cycle
        // is set there, and a lookup exception gives false.
        String upperCavityRecipeId = getShadowValueFromDDM(this, "OvenUpperCavity_CustomCycleSetId");
        if(upperCavityRecipeId!=null && !upperCavityRecipeId.equalsIgnoreCase("0")){
            return true;
        }
        }catch(Exception e){
            e.getMessage();
            return false;
        }
        return false;
    }

    /**
     * This method checks if the Recipe is running in Lower Cavity
     * @return
     */
    @Override
    public boolean ifRecipeRunningInLowerCavity() {
        try{
        // Same rule for the lower cavity's custom cycle id.
        String lowerCavityRecipeId = getShadowValueFromDDM(this, "OvenLowerCavity_CustomCycleSetId");
        if(lowerCavityRecipeId!=null && !lowerCavityRecipeId.equalsIgnoreCase("0")){
            return true;
        }
        }catch(Exception e){
            e.getMessage();
            return false;
        }
        return false;
    }


    /**
     * This method reports if the current refrigerator model is part of the 3X family
     *
     * @return
     */
    @Override
    public boolean is3XRefrigerator() {

        // Uses the same two-way substring rule as isSmartRefrigerator, and the match is
        // case-sensitive. A key such as "DDM_Refrigerator_WHR_3X_V2" is longer than the listed
        // name and contains it, so it matches; "ddm_refrigerator_whr_3x" does not. A null key
        // throws NullPointerException at ddmName.length().
        String ddmName = getDateModelKey();

        for (int modelNumberIndex = 0; modelNumberIndex < WP_3X_REFRIGERATOR_DDMS.size(); modelNumberIndex++) {
            if (WP_3X_REFRIGERATOR_DDMS.get(modelNumberIndex).length() > ddmName.length()) {
                if (WP_3X_REFRIGERATOR_DDMS.get(modelNumberIndex).contains(ddmName)) {
                    return true;
                }
            } else {
                if (ddmName.contains(WP_3X_REFRIGERATOR_DDMS.get(modelNumberIndex))) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * This method reports if the current refrigerator model is part of the Bella family
     *
     * @return
     */
    @Override
    public boolean isBellaRefrigerator() {
        // Same two-way, case-sensitive substring test, here against the Bella DDM list. A key that
        // equals the listed name or contains it returns true.
        String ddmName = getDateModelKey();

        for (int modelNumberIndex = 0; modelNumberIndex < WP_BELLA_REFRIGERATOR_DDMS.size(); modelNumberIndex++) {
            if (WP_BELLA_REFRIGERATOR_DDMS.get(modelNumberIndex).length() > ddmName.length()) {
                if (WP_BELLA_REFRIGERATOR_DDMS.get(modelNumberIndex).contains(ddmName)) {
                    return true;
                }
            } else {
                if (ddmName.contains(WP_BELLA_REFRIGERATOR_DDMS.get(modelNumberIndex))) {
                    return true;
                }
            }

        }
        return false;
    }

    public boolean hasPantry() {
        // For 3X, any Pantry_OpSetTargetTemp shadow value, even "0", means a pantry exists. Only a
        // missing value means none. Other families look for a PantryCompartment DDM attribute
        // instead.
        if (is3XRefrigerator()) {
		    String str = getShadowValueFromDDM(this,"Pantry_OpSetTargetTemp");
		    if(str!=null)
		    {
		    	return true;
		    }
		    else
		    {
		    	return false;
		    }
        }
        return hasDDMAttribute("PantryCompartment");
    }

    public boolean hasValidTemperature(String entity) {
        // For 3X, the freezer is checked against a DDM attribute and other entities against their
        // TargetTemp attribute. Bella checks the entity's OpSetTargetTemp attribute. Only presence
        // is tested, not the value.
        if (is3XRefrigerator()) {
            if (entity.equals("Freezer"))
                return hasDDMAttribute("Freezer_OpSetTargetTemp");
            else
                return hasAttribute(entity, "TargetTemp");
        } else if (isBellaRefrigerator()) {	// For Bella refrigerators
            return hasAttribute(entity, "OpSetTargetTemp");
        } else {
            // Outside 3X and Bella, the entity argument is not consulted. The refrigerator's
            // current setting must lie inside the RefrigeratorCompartment limits, inclusive. For
            // example, a setting of 37 with limits 33..42 gives true, and 45 gives false. When the
            // limit lookups fail, both come back as 0, so only a setting of 0 passes.
            if (hasDDMAttribute("CurrentTempSettingRefrigerator")) {
                int tempValue = getTempValue("CurrentTempSettingRefrigerator");
                int mintempValue = getMinTempForRef("RefrigeratorCompartment");
                int maxtempValue = getMaxTempForRef("RefrigeratorCompartment");
                if (tempValue >= mintempValue && tempValue <= maxtempValue) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
        getTempValue() method to get the attribute value
     */
    public int getTempValue(String attribute) {
        String str = getShadowValueFromDDM(this, attribute);

        // A missing or empty value reads as 0, and the range checks then treat it like any other
        // number. A non-numeric string such as "37.5" makes parseInt throw NumberFormatException,
        // which reaches the caller.
        if (str == null || str.isEmpty())
            return 0;

        return Integer.parseInt(str);
    }

    public int getSystemTemperatureInRange(int current, int min, int max){

        return current;
    }

    public boolean hasValidTemperatureFreezer(String entity) {
        if (is3XRefrigerator()) {
            return hasDDMAttribute("Freezer_OpSetTargetTemp");
        } else {
            // Same inclusive range test as the refrigerator check, using the freezer's current
            // setting and the FreezerCompartment limits. For example, -2 with limits -6..6 passes.
            // For 3X, only the presence of Freezer_OpSetTargetTemp matters.
            if (hasDDMAttribute("CurrentTempSettingFreezer")) {
                int tempValue = getTempValue("CurrentTempSettingFreezer");
                int mintempValue = getMinTempForRef("FreezerCompartment");
                int maxtempValue = getMaxTempForRef("FreezerCompartment");
                if (tempValue >= mintempValue && tempValue <= maxtempValue) {
                    return true;
                }
            }
        }

        return false;
    }

    /*
        getMaxTempForRef() method to get the maximum temperature
     */
    public int getMaxTempForRef(String cmpt) {
        try {

            int currentTemp;
            // The unit shadow value picks the key: "F" or "f" reads max_temp_f, and anything else,
            // null included, reads max_temp_c. The value is read from the first capability's
            // Temperatures object, under the cmpt name, and parsed as an int. For example,
            // {"FreezerCompartment":{"max_temp_f":"5"}} with unit "F" gives 5.
            String tempUnit = getShadowValueFromDDM(this, "TemperatureUnits");
            if (tempUnit != null && tempUnit.equalsIgnoreCase("F"))
                currentTemp = Integer.parseInt((getDdmResponse().getPersonality().getCapability().get(0)).getTemperatures().getAsJsonObject().get(cmpt).getAsJsonObject().get("max_temp_f").getAsString());
            else
                currentTemp = Integer.parseInt((getDdmResponse().getPersonality().getCapability().get(0)).getTemperatures().getAsJsonObject().get(cmpt).getAsJsonObject().get("max_temp_c").getAsString());

            return currentTemp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /*
    getMinTempForRef() method to get the minimum temperature
    */
    public int getMinTempForRef(String cmpt) {
        try {

            int currentTemp;
            // Same path and unit rule as getMaxTempForRef, but reading min_temp_f or min_temp_c.
            // Any failure again yields 0.
            String tempUnit = getShadowValueFromDDM(this, "TemperatureUnits");
            if (tempUnit != null && tempUnit.equalsIgnoreCase("F"))
                currentTemp = Integer.parseInt((getDdmResponse().getPersonality().getCapability().get(0)).getTemperatures().getAsJsonObject().get(cmpt).getAsJsonObject().get("min_temp_f").getAsString());
            else
                currentTemp = Integer.parseInt((getDdmResponse().getPersonality().getCapability().get(0)).getTemperatures().getAsJsonObject().get(cmpt).getAsJsonObject().get("min_temp_c").getAsString());

            return currentTemp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 3X and Bella only require the Freezer_OpSetTargetTemp DDM attribute to exist. Other families
     * delegate to the one-argument overload, which for them compares the CurrentTempSettingFreezer
     * value with the FreezerCompartment limits.
     */
    public boolean hasValidTemperatureFreezer() {
        if (is3XRefrigerator()) {
            return hasDDMAttribute("Freezer_OpSetTargetTemp");
        } else if (isBellaRefrigerator()) {
            return hasDDMAttribute("Freezer_OpSetTargetTemp");
        } else {
            return hasValidTemperatureFreezer("CurrentTempSettingFreezer");
        }
    }

    /**
     * 3X and Bella test only for the Refrigerator_OpSetTargetTemp attribute. Other families run
     * the CurrentTempSettingRefrigerator range check through hasValidTemperature.
     */
    public boolean hasValidTemperatureRefrigerator() {
        if (is3XRefrigerator()) {
            return hasDDMAttribute("Refrigerator_OpSetTargetTemp");
        } else if (isBellaRefrigerator()) {
            return hasDDMAttribute("Refrigerator_OpSetTargetTemp");
        } else {
            return hasValidTemperature("RefrigeratorCompartment");
        }
    }

    /**
     * 3X counts any pantry shadow value, and Bella requires the DDM attribute. Other families go
     * through hasValidTemperature, which for them evaluates the refrigerator compartment's setting
     * and limits.
     */
    public boolean hasValidTemperaturePantry() {
        if (is3XRefrigerator()) {
            return (getShadowValueFromDDM(this,"Pantry_OpSetTargetTemp") != null);
        } else if (isBellaRefrigerator()) {
            return hasDDMAttribute("Pantry_OpSetTargetTemp");
        } else {
            return hasValidTemperature("PantryCompartment");
        }
    }

    /**
     * Converts a display temperature of the Refrigerator to system units
     *
     * @return The system temperature value
     */
    public int getSystemTemperature(int dispTemperature) {
        // The result depends on getTemperatureUnits, so a change in the unit attribute changes the
        // system value produced for the same display input.
        return getSystemTempFromDisplayTemp(dispTemperature, getTemperatureUnits());
    }

    /**
     * Converts a system temperature of the Refrigerator for display in
     * current units
     *
     * @return The value that should be displayed to the user
     */
    public int getDisplayTemperature(int sysTemperature) {
        // This is the reverse of getSystemTemperature, with the same unit lookup. The Min and Max
        // variants and the ruleset builder call it as well.
        return getDisplayTempFromSystemTemp(getTemperatureUnits(), sysTemperature);
    }

    /**
     * Converts a minimum system temperature of the Refrigerator for display in
     * current units
     *
     * @return The value that should be displayed to the user
     */
    public int getDisplayTemperatureMin(int sysTemperature) {
        // Uses exactly the same conversion as an ordinary setting; lower limits get no special
        // handling.
        return getDisplayTemperature(sysTemperature);
    }

    /**
     * Converts a maximum system temperature of the Refrigerator for display in
     * current units
     *
     * @return The value that should be displayed to the user
     */
    public int getDisplayTemperatureMax(int sysTemperature) {
        return getDisplayTemperature(sysTemperature);
    }

    /**
     * Sets the value of the given attribute by converting the input disp temperature to system temperature
     */
    public void setDisplayTemperatureAttribute(String entityName, String attributeName, int dispTemperature) {
        // Callers always pass display units, and the value is converted before it is written. So
        // every setTemperature... method below stores system units.
        setEntityAttributeValue(entityName, attributeName, getSystemTemperature(dispTemperature));
    }

    /**
     * Get the current temperature setting of the given attribute of the Refrigerator in system units
     *
     * @return The value
     */
    public int getSystemTemperatureAttribute(String attributeName) {
        // For 3X and Bella, the argument is used as an entity name. The setting is read from its
        // OpSetTargetTemp attribute (3X "Z01" models and Bella) or its TargetTemp attribute, with
        // 0 passed as the fallback. For other families, only the two CurrentTempSetting... names
        // are read from the shadow; any other name is treated as an entity with a TargetTemp
        // attribute.
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                return getEntityAttributeInteger(attributeName, "OpSetTargetTemp", 0);
            else
                return getEntityAttributeInteger(attributeName, "TargetTemp", 0);
        } else if (isBellaRefrigerator()) { // For Bella refrigerators
            return getEntityAttributeInteger(attributeName, "OpSetTargetTemp", 0);
        } else {
            if (attributeName.equals("CurrentTempSettingFreezer") ||
                    attributeName.equals("CurrentTempSettingRefrigerator")) {

                // A missing or empty shadow value yields 0, while non-numeric text throws
                // NumberFormatException.
                int tempValue = 0;
                String str = getShadowValueFromDDM(this, attributeName);
                if (str != null && !str.isEmpty())
                    tempValue = Integer.parseInt(str);
                return tempValue;
            } else
                return getEntityAttributeInteger(attributeName, "TargetTemp", 0);
        }
    }

    /**
     * Get the min temperature setting of the given attribute of the Refrigerator in system units
     *
     * @return The value
     */
    public int getSystemTemperatureMinAttribute(String attributeName) {
        // Bella stores limits as SetTempMin, other families as TargetTempMin. -6 is passed as the
        // fallback argument for when the attribute is missing.
        if (isBellaRefrigerator()) {
            return getEntityAttributeInteger(attributeName, "SetTempMin", -6);
        }
        else {
            return getEntityAttributeInteger(attributeName, "TargetTempMin", -6);
        }
    }

    /**
     * Get the max temperature setting of the given attribute of the Refrigerator in system units
     *
     * @return The value
     */
    public int getSystemTemperatureMaxAttribute(String attributeName) {
        // Mirrors the minimum lookup with SetTempMax or TargetTempMax, and 6 as the fallback
        // argument.
        if (isBellaRefrigerator()) {
            return getEntityAttributeInteger(attributeName, "SetTempMax", 6);
        }
        else {
            return getEntityAttributeInteger(attributeName, "TargetTempMax", 6);
        }
    }

    /**
     * Get the current temperature setting of the Freezer in system units
     *
     * @return The value
     */
    public int getSystemTemperatureCurrentFreezer() {
        // 3X and Bella parse the shadow value directly, so a missing Freezer_OpSetTargetTemp makes
        // Integer.parseInt(null) throw NumberFormatException. Only other families get the 0
        // fallback of getSystemTemperatureAttribute.
        if (is3XRefrigerator()) {
            String str = getShadowValueFromDDM(this, "Freezer_OpSetTargetTemp");
            return Integer.parseInt(str);
        } else if (isBellaRefrigerator()) {
            String str = getShadowValueFromDDM(this, "Freezer_OpSetTargetTemp");
            return Integer.parseInt(str);
        } else {
            return getSystemTemperatureAttribute("CurrentTempSettingFreezer");
        }
    }

    /**
     * Get the current temperature setting of the Freezer in display units
     *
     * @return The value that should be displayed to the user
     */
    public int getTemperatureCurrentFreezer() {
        // Only 3X and Bella values are converted to display units. For other families, the stored
        // setting is returned without conversion.
        if (is3XRefrigerator() || isBellaRefrigerator()) {
           return getDisplayTemperature(getSystemTemperatureCurrentFreezer());
        } else {
            return getSystemTemperatureCurrentFreezer();
        }
    }

    /**
     * Sets the current temperature setting of the Freezer in display units
     */
    public void setTemperatureCurrentFreezer(int dispTemperature) {
        // Input is in display units. 3X writes FreezerCompartment's OpSetTargetTemp ("Z01" models)
        // or TargetTemp. Bella writes OpSetTargetTemp on the entity named "Freezer". Others write
        // FreezerCompartment/TargetTemp.
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setDisplayTemperatureAttribute("FreezerCompartment", "OpSetTargetTemp", dispTemperature);
            else
                setDisplayTemperatureAttribute("FreezerCompartment", "TargetTemp", dispTemperature);
        } else if (isBellaRefrigerator()) {
            setDisplayTemperatureAttribute("Freezer", "OpSetTargetTemp", dispTemperature);
        } else {
            setDisplayTemperatureAttribute("FreezerCompartment", "TargetTemp", dispTemperature);
        }
    }

    /**
     * Get the current temperature setting of the Refrigerator in system units
     *
     * @return The value
     */
    public int getSystemTemperatureCurrentRefrigerator() {
        // As for the freezer, 3X and Bella parse the shadow value directly and throw
        // NumberFormatException when it is missing. Other families fall back to 0.
        if (is3XRefrigerator()) {
            String str = getShadowValueFromDDM(this, "Refrigerator_OpSetTargetTemp");
            return Integer.parseInt(str);
        } else if (isBellaRefrigerator()) {
            String str = getShadowValueFromDDM(this, "Refrigerator_OpSetTargetTemp");
            return Integer.parseInt(str);
        } else {
            return getSystemTemperatureAttribute("CurrentTempSettingRefrigerator");
        }
    }

    /**
     * Get the current temperature setting of the Refrigerator in display units
     *
     * @return The value that should be displayed to the user
     */
    public int getTemperatureCurrentRefrigerator() {
        // Converts for 3X and Bella only. Other families get the value as read.
        if (is3XRefrigerator() || isBellaRefrigerator()) {
            return getDisplayTemperature(getSystemTemperatureCurrentRefrigerator());
        } else {
            return getSystemTemperatureCurrentRefrigerator();
        }
    }

    /**
     * Sets the current temperature setting of the Refrigerator in display units
     */
    public void setTemperatureCurrentRefrigerator(int dispTemperature) {
        // Same layout as the freezer setter: "Z01" 3X models use OpSetTargetTemp, Bella uses the
        // "Refrigerator" entity, and all others use RefrigeratorCompartment/TargetTemp.
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setDisplayTemperatureAttribute("RefrigeratorCompartment", "OpSetTargetTemp", dispTemperature);
            else
                setDisplayTemperatureAttribute("RefrigeratorCompartment", "TargetTemp", dispTemperature);
        } else if (isBellaRefrigerator()) {
            setDisplayTemperatureAttribute("Refrigerator", "OpSetTargetTemp", dispTemperature);
        } else {
            setDisplayTemperatureAttribute("RefrigeratorCompartment", "TargetTemp", dispTemperature);
        }
    }

    /**
     * Get the current temperature setting of the Pantry in system units
     *
     * @return The value
     */
    public int getSystemTemperatureCurrentPantry() {
        // Unlike the freezer and refrigerator readers, a missing 3X pantry value gives 0 instead
        // of an exception. Bella reads attribute "Pantry_OpSetTargetTemp" of entity "Pantry", and
        // others read PantryCompartment/TargetTemp, each with 0 as the fallback.
        if (is3XRefrigerator()) {
            String str =
                    getShadowValueFromDDM(this,"Pantry_OpSetTargetTemp");
            if(str != null) {
                return Integer.parseInt(str);
            } else {
                return 0;
            }
        } else if (isBellaRefrigerator()) {
            return getEntityAttributeInteger("Pantry", "Pantry_OpSetTargetTemp", 0);
        } else {
            return getEntityAttributeInteger("PantryCompartment", "TargetTemp", 0);
        }
    }

    /**
     * Get the current temperature setting of the Pantry in display units
     *
     * @return The value that should be displayed to the user
     */
    public int getTemperatureCurrentPantry() {
        // Converted for every family, unlike the freezer and refrigerator display getters, which
        // skip conversion outside 3X and Bella.
        return getDisplayTemperature(getSystemTemperatureCurrentPantry());
    }

    /**
     * Sets the current temperature setting of the Pantry in display units
     */
    public void setTemperatureCurrentPantry(int dispTemperature) {
        // Display input is converted to system units; the entity is "Pantry" for Bella and
        // "PantryCompartment" for all other models.
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setDisplayTemperatureAttribute("PantryCompartment", "OpSetTargetTemp", dispTemperature);
            else
                setDisplayTemperatureAttribute("PantryCompartment", "TargetTemp", dispTemperature);
        } else if (isBellaRefrigerator()) {
            setDisplayTemperatureAttribute("Pantry", "OpSetTargetTemp", dispTemperature);
        } else {
            setDisplayTemperatureAttribute("PantryCompartment", "TargetTemp", dispTemperature);
        }
    }

    /**
     * Get the maximum selectable temperature of Freezer in system units
     *
     * @return System value of maximum temperature
     */
    public int getSystemTemperatureMaxFreezer() {
        // 3X reads the limit from the range declared for Freezer_OpSetTargetTemp and parses it
        // from text, so a non-numeric max throws NumberFormatException. Bella and other families
        // read the max attribute of their freezer entity, with 6 as the fallback.
        if (is3XRefrigerator()) {
            return Integer.parseInt(getRangeValuesOfEntity("Freezer_OpSetTargetTemp").getMax());
        } else if (isBellaRefrigerator()) {
            return getSystemTemperatureMaxAttribute("Freezer");
        } else {
            return getSystemTemperatureMaxAttribute("FreezerCompartment");
        }
    }

    /**
     * Get the maximum selectable temperature of Freezer in display units
     *
     * @return Display value of maximum temperature
     */
    public int getTemperatureMaxFreezer() {
        return getDisplayTemperatureMax(getSystemTemperatureMaxFreezer());
    }

    /**
     * Set the maximum selectable temperature of Freezer in display units
     */
    public void setTemperatureMaxFreezer(int dispTemperature) {
        // 3X models, with or without the "Z01" suffix, write TargetTempMax on FreezerCompartment.
        // Bella writes SetTempMax on "Freezer".
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setDisplayTemperatureAttribute("FreezerCompartment", "TargetTempMax", dispTemperature);
            else
                setDisplayTemperatureAttribute("FreezerCompartment", "TargetTempMax", dispTemperature);
        } else if (isBellaRefrigerator()) {
            setDisplayTemperatureAttribute("Freezer", "SetTempMax", dispTemperature);
        } else {
            setDisplayTemperatureAttribute("FreezerCompartment", "TargetTempMax", dispTemperature);
        }
    }

    /**
     * Get the minimum selectable temperature of Freezer in system units
     *
     * @return System value of minimum temperature
     */
    public int getSystemTemperatureMinFreezer() {
        // 3X takes the minimum of the declared Freezer_OpSetTargetTemp range; the others use the
        // min attribute with -6 as the fallback.
        if (is3XRefrigerator()) {
            return Integer.parseInt(getRangeValuesOfEntity("Freezer_OpSetTargetTemp").getMin());
        } else if(isBellaRefrigerator()) {
            return getSystemTemperatureMinAttribute("Freezer");
        } else {
            return getSystemTemperatureMinAttribute("FreezerCompartment");
        }
    }

    /**
     * Get the minimum selectable temperature of Freezer in display units
     *
     * @return Display value of minimum temperature
     */
    public int getTemperatureMinFreezer() {
        return getDisplayTemperatureMin(getSystemTemperatureMinFreezer());
    }

    /**
     * Set the minimum selectable temperature of Freezer in display units
     */
    public void setTemperatureMinFreezer(int dispTemperature) {
        // 3X and other non-Bella models write TargetTempMin on FreezerCompartment. Bella writes
        // SetTempMin on "Freezer".
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setDisplayTemperatureAttribute("FreezerCompartment", "TargetTempMin", dispTemperature);
            else
            setDisplayTemperatureAttribute("FreezerCompartment", "TargetTempMin", dispTemperature);
        } else if (isBellaRefrigerator()) {
            setDisplayTemperatureAttribute("Freezer", "SetTempMin", dispTemperature);
        } else {
            setDisplayTemperatureAttribute("FreezerCompartment", "TargetTempMin", dispTemperature);
        }
    }


    /**
     * Get the maximum selectable temperature of Refrigerator in system units
     *
     * @return System value of maximum temperature
     */
    public int getSystemTemperatureMaxRefrigerator() {
        // 3X parses the max of the Refrigerator_OpSetTargetTemp range. The others read their
        // refrigerator entity's max attribute, with 6 as the fallback.
        if (is3XRefrigerator()) {
            return Integer.parseInt(getRangeValuesOfEntity("Refrigerator_OpSetTargetTemp").getMax());
        } else if (isBellaRefrigerator()) {
            return getSystemTemperatureMaxAttribute("Refrigerator");
        } else {
            return getSystemTemperatureMaxAttribute("RefrigeratorCompartment");
        }
    }

    /**
     * Get the maximum selectable temperature of Refrigerator in display units
     *
     * @return Display value of maximum temperature
     */
    public int getTemperatureMaxRefrigerator() {
        return getDisplayTemperatureMax(getSystemTemperatureMaxRefrigerator());
    }

    /**
     * Set the maximum selectable temperature of Refrigerator in display units
     */
    public void setTemperatureMaxRefrigerator(int dispTemperature) {
        // There is no 3X branch here, so 3X models write RefrigeratorCompartment/TargetTempMax
        // like the other non-Bella families. Their maximum, however, is read from the
        // Refrigerator_OpSetTargetTemp range.
        if (isBellaRefrigerator()) {
            setDisplayTemperatureAttribute("Refrigerator", "SetTempMax", dispTemperature);
        } else {
            setDisplayTemperatureAttribute("RefrigeratorCompartment", "TargetTempMax", dispTemperature);
        }
    }

    /**
     * Get the minimum selectable temperature of Refrigerator in system units
     *
     * @return System value of minimum temperature
     */
    public int getSystemTemperatureMinRefrigerator() {
        // 3X parses the min of the Refrigerator_OpSetTargetTemp range. The others read their
        // refrigerator entity's min attribute, with -6 as the fallback.
        if (is3XRefrigerator()) {
            return Integer.parseInt(getRangeValuesOfEntity("Refrigerator_OpSetTargetTemp").getMin());
        } else if(isBellaRefrigerator()) {
            return getSystemTemperatureMinAttribute("Refrigerator");
        } else {
            return getSystemTemperatureMinAttribute("RefrigeratorCompartment");
        }
    }

    /**
     * Get the minimum selectable temperature of Refrigerator in display units
     *
     * @return Display value of minimum temperature
     */
    public int getTemperatureMinRefrigerator() {
        return getDisplayTemperatureMin(getSystemTemperatureMinRefrigerator());
    }

    /**
     * Set the minimum selectable temperature of Refrigerator in display units
     */
    public void setTemperatureMinRefrigerator(int dispTemperature) {
        // As in setTemperatureMaxRefrigerator, 3X has no branch of its own and writes
        // RefrigeratorCompartment/TargetTempMin.
        if (isBellaRefrigerator()) {
            setDisplayTemperatureAttribute("Refrigerator", "SetTempMin", dispTemperature);
        } else {
            setDisplayTemperatureAttribute("RefrigeratorCompartment", "TargetTempMin", dispTemperature);
        }
    }
    /**
     * Bella and other families pass 0 as the fallback, not 6 as the freezer and refrigerator do.
     * So a missing pantry limit reads as 0 and is then shown as getDisplayTemperature(0).
     */
    public int getSystemTemperatureMaxPantry() {
        if (is3XRefrigerator()) {
            return Integer.parseInt(getRangeValuesOfEntity("Pantry_OpSetTargetTemp").getMax());
        } else if (isBellaRefrigerator()) {
            return getEntityAttributeInteger("Pantry", "SetTempMax", 0);
        }else {
            return getEntityAttributeInteger("PantryCompartment", "TargetTempMax", 0);
        }
    }

    public int getTemperatureMaxPantry() {
        return getDisplayTemperatureMax(getSystemTemperatureMaxPantry());
    }

    public void setTemperatureMaxPantry(int dispTemperature) {
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setDisplayTemperatureAttribute("PantryCompartment", "TargetTempMax", dispTemperature);
            else
                setDisplayTemperatureAttribute("PantryCompartment", "TargetTempMax", dispTemperature);
        } else if (isBellaRefrigerator()) {
            setDisplayTemperatureAttribute("Pantry", "SetTempMax", dispTemperature);
        } else {
            setDisplayTemperatureAttribute("PantryCompartment", "TargetTempMax", dispTemperature);
        }
    }

    /**
     * 3X parses the pantry range minimum. The others fall back to 0 rather than -6.
     */
    public int getSystemTemperatureMinPantry() {
        if (is3XRefrigerator()) {
            return Integer.parseInt(getRangeValuesOfEntity("Pantry_OpSetTargetTemp").getMin());
        } else if(isBellaRefrigerator()) {
            return getEntityAttributeInteger("Pantry", "SetTempMin", 0);
        }else {
            return getEntityAttributeInteger("PantryCompartment", "TargetTempMin", 0);
        }
    }

    public int getTemperatureMinPantry() {
        return getDisplayTemperatureMin(getSystemTemperatureMinPantry());
    }

    /**
     * Set the minimum selectable temperature of Pantry in display units
     */
    public void setTemperatureMinPantry(int dispTemperature) {
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setDisplayTemperatureAttribute("PantryCompartment", "TargetTempMin", dispTemperature);
            else
                setDisplayTemperatureAttribute("PantryCompartment", "TargetTempMin", dispTemperature);
        } else if (isBellaRefrigerator()) {
            setDisplayTemperatureAttribute("Pantry", "SetTempMin", dispTemperature);
        } else {
            setDisplayTemperatureAttribute("PantryCompartment", "TargetTempMin", dispTemperature);
        }
    }

    /**
     * Get the freezer display text
     *
     * @param context
     * @return
     */
    public String getFreezerText(Context context) {
        // Every branch asks the translator for the FreezerCompartment entity, with the localized
        // freezer string as the fallback text.
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                return getTranslatedEntityText("FreezerCompartment", context.getString(R.string.freezer));
            else
                return getTranslatedEntityText("FreezerCompartment", context.getString(R.string.freezer));
        } else if (isBellaRefrigerator()) {
            return getTranslatedEntityText("FreezerCompartment", context.getString(R.string.freezer));
        } else {
            return getTranslatedEntityText("FreezerCompartment", context.getString(R.string.freezer));
        }
    }

    /**
     * Every branch resolves RefrigeratorCompartment, with the localized refrigerator string as the
     * fallback.
     */
    public String getRefrigeratorText(Context context) {
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                return getTranslatedEntityText("RefrigeratorCompartment", context.getString(R.string.refrigerator));
            else
                return getTranslatedEntityText("RefrigeratorCompartment", context.getString(R.string.refrigerator));
        } else if (isBellaRefrigerator()) {
            return getTranslatedEntityText("RefrigeratorCompartment", context.getString(R.string.refrigerator));
        } else {
            return getTranslatedEntityText("RefrigeratorCompartment", context.getString(R.string.refrigerator));
        }
    }

    /**
     * Get the temperature label from mobile literal
     * @param context
     * @param compartmentName
     * @param temperatureUnit
     * @param temperatureRange
     * @return temperature label
     */
    public String getTemperatureLabel(Context context, String compartmentName, String temperatureUnit, String temperatureRange) {
        // Reads the CMS file for this appliance's data model key. If that file, its mobile
        // literals or its temperature labels are missing, the range name itself is returned, for
        // example "Recommended".
        CMSModel cmsModel = WCloudUtils.readCMSFile(context, getDateModelKey());
        if ((cmsModel != null) && (cmsModel.getMobileLiterals() != null) &&
                (cmsModel.getMobileLiterals().getTemperatureLabels() != null)) {
            try {
                JsonObject mobileLiterals = cmsModel.getMobileLiterals().getTemperatureLabels().getAsJsonObject();
                if (mobileLiterals != null) {
                    Gson gson = new Gson();
                    // The Gson object is serialized and reparsed as an org.json JSONObject, so the
                    // lookup below can use its getters that throw when a key is missing.
                    String jsonCategoryString = gson.toJson(mobileLiterals);
                    JSONObject objMobileLiterals = new JSONObject(jsonCategoryString);
                    // The lookup path is compartment, then unit, then "<range>.Label". For
                    // ("Pantry", "F", "Drinks") it returns labels.Pantry.F["Drinks.Label"]. A
                    // missing level throws JSONException, which is caught and also falls back to
                    // the range name.
                    return objMobileLiterals.getJSONObject(compartmentName)
                            .getJSONObject(temperatureUnit)
                            .getString(temperatureRange + ".Label");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return temperatureRange;
    }

    public String getPantryText(Context context) {
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                return getTranslatedEntityText("PantryCompartment", context.getString(R.string.deli_drawer));
            else
                return getTranslatedEntityText("PantryCompartment", context.getString(R.string.deli_drawer));
        } else {
            return getTranslatedEntityText("PantryCompartment", context.getString(R.string.deli_drawer));
        }
    }

    @Override
    public String getTemperatureUnitsString() {

        String str;
        // 3X and Bella read Sys_DisplaySetTempUnits and return null when it is absent. Only the
        // other families default to "F".
        if (is3XRefrigerator()) {
            str = getShadowValueFromDDM(this, "Sys_DisplaySetTempUnits");
        } else if (isBellaRefrigerator()) {
            str = getShadowValueFromDDM(this, "Sys_DisplaySetTempUnits");
        }else {
            str = getShadowValueFromDDM(this, "TemperatureUnits");
            if (str == null) {
                str = "F";
            }
        }
        return str;
    }

    public TemperatureUnit getTemperatureUnits() {
        String temperatureUnit = getTemperatureUnitsString();
        // 3X strings go through a dedicated mapper. Bella and other families use
        // serverValueToTemperatureUnit.
        if (is3XRefrigerator()) {
            return TemperatureUnit.serverValueToTemperatureUnit_144_3X(temperatureUnit);
        }

        return TemperatureUnit.serverValueToTemperatureUnit(temperatureUnit);

    }

    public void setTemperatureUnits(TemperatureUnit temperatureUnits) {
        // A null argument throws NullPointerException here. The value is written to
        // Sys/DisplaySetTempUnits (3X "Z01" models and Bella) or System/TempDisplayUnits. The
        // reader above, however, takes units from the Sys_DisplaySetTempUnits or TemperatureUnits
        // shadow values.
        String serverValue = temperatureUnits.getServerValue();

        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setEntityAttributeValue("Sys", "DisplaySetTempUnits", serverValue);
            else
                setEntityAttributeValue("System", "TempDisplayUnits", serverValue);
        } else if (isBellaRefrigerator()) {
            setEntityAttributeValue("Sys", "DisplaySetTempUnits", serverValue);
        } else {
            setEntityAttributeValue("System", "TempDisplayUnits", serverValue);
        }
    }

    public String getLabelString() {
        // Reads attribute "C" of FreezerCompartment, with an empty string as the fallback.
        // getLable then converts it through Labels.serverValueToLabels.
        String lable = getEntityAttributeString("FreezerCompartment", "C", "");

        return lable;
    }

    public Labels getLable() {
        String labelString = getLabelString();

        return Labels.serverValueToLabels(labelString);
    }

    /* Door Open Alert(DoorAjar)*/
    public boolean hasDoorOpenAlarm() {
        // Tests only whether the alarm attribute exists. "Z01" 3X models check
        // Sys/AlertStatusDoorOpenAlarm, Bella checks Sys/Sys_AlertStatusDoorOpenAlarm, and the
        // rest check System/DoorOpenAlarm.
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                return containsAttribute("Sys", "AlertStatusDoorOpenAlarm");
            else
                return containsAttribute("System", "DoorOpenAlarm");
        } else if (isBellaRefrigerator()) {
            return containsAttribute("Sys", "Sys_AlertStatusDoorOpenAlarm");
        } else {
            return containsAttribute("System", "DoorOpenAlarm");
        }
    }

    public boolean isDoorOpenAlarm() {
        // 3X and Bella both read Sys_AlertStatusDoorOpenAlarm, whatever the model suffix. Other
        // families read System/DoorAjar, not the DoorOpenAlarm attribute that hasDoorOpenAlarm
        // checks. Each falls back to false.
        if (is3XRefrigerator()) {
            return getEntityAttributeBoolean("Sys", "Sys_AlertStatusDoorOpenAlarm", false);
        } else if (isBellaRefrigerator()) {
            return getEntityAttributeBoolean("Sys", "Sys_AlertStatusDoorOpenAlarm", false);
        } else {
            return getEntityAttributeBoolean("System", "DoorAjar", false);
        }
    }

    public boolean hasDoorAjarStatus() {
        return hasDoorOpenAlarm();
    }

    @Override
    public boolean isDoorAjar() {
        return isDoorOpenAlarm();
    }

    @Override
    public DoorAjarStatus getDoorAjarStatus() {
        // true maps to OPEN. false, including a missing attribute, maps to CLOSED.
        return (isDoorAjar() ? DoorAjarStatus.OPEN : DoorAjarStatus.CLOSED);
    }

    @Override
    public void setDoorAjarStatus(DoorAjarStatus doorAjarStatus) {
        // Only OPEN counts as open, so CLOSED or a null status writes false.
        Boolean isDoorOpen = (doorAjarStatus == DoorAjarStatus.OPEN);

        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setEntityAttributeValue("Sys", "AlertStatusDoorOpenAlarm", isDoorOpen);
            else
                setEntityAttributeValue("System", "DoorOpenAlarm", isDoorOpen);
        } else if (isBellaRefrigerator()) {
            setEntityAttributeValue("Sys", "Sys_AlertStatusDoorOpenAlarm", isDoorOpen);
        } else {
            setEntityAttributeValue("System", "DoorOpenAlarm", isDoorOpen);
        }
    }

    /**
     *  Get the door open alert text to display in the UI
     *
     * @param context
     * @return Door Open status
     */
    public String getDoorAjarStatusText(Context context) {
        // Each family resolves the alarm text from the same attribute its writer uses, with the
        // localized door-open string as the fallback.
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                return getTranslatedAttributeText("Sys", "AlertStatusDoorOpenAlarm", context.getString(R.string.door_open_status));
            else
                return getTranslatedAttributeText("System", "DoorOpenAlarm", context.getString(R.string.door_open_status));
        } else if (isBellaRefrigerator()) {
            return getTranslatedAttributeText("Sys", "Sys_AlertStatusDoorOpenAlarm", context.getString(R.string.door_open_status));
        } else {
            return getTranslatedAttributeText("System", "DoorOpenAlarm", context.getString(R.string.door_open_status));
        }
    }

    public boolean hasWaterFilterStatus() {
        // Other families detect a water filter through a WaterFilterStatus DDM attribute, not
        // through an entity attribute.
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                return containsAttribute("Sys", "OpSetWaterFilter");
            else
                return containsAttribute("System", "WaterFilter");
        } else if (isBellaRefrigerator()) {
            return containsAttribute("Sys", "OpSetWaterFilter");
        } else {
            return hasDDMAttribute("WaterFilterStatus");
        }
    }

    public String getWaterFilterStatusString() {
        String waterFilterStatus;
        // 3X and Bella fall back to "WaterFilterGood" when the attribute is missing. Other
        // families read the WaterFilterStatus shadow value, which can be null, and that null is
        // passed on to serverValueToWaterFilterStatus.
        if (is3XRefrigerator()) {
            waterFilterStatus = getEntityAttributeString("Sys",
                    "Sys_OpSetWaterFilter", "WaterFilterGood");
        } else if (isBellaRefrigerator()) {
            waterFilterStatus = getEntityAttributeString("Sys",
                    "Sys_OpSetWaterFilter", "WaterFilterGood");
        } else {
            waterFilterStatus = getShadowValueFromDDM(this, "WaterFilterStatus" );
        }

        return waterFilterStatus;
    }

    @Override
    public WaterFilterStatus getWaterFilterStatus() {
        String waterFilterStatus = getWaterFilterStatusString();

        return WaterFilterStatus.serverValueToWaterFilterStatus(waterFilterStatus);
    }

    @Override
    public void setWaterFilterStatus(WaterFilterStatus waterFilterStatus) {
        String serverValue = waterFilterStatus.getServerValue();

        // Other families write System/WaterFilter, while their status is read from the
        // WaterFilterStatus shadow value.
        if (is3XRefrigerator()) {
            setEntityAttributeValue("Sys", "Sys_OpSetWaterFilter", serverValue);
        } else if (isBellaRefrigerator()) {
            setEntityAttributeValue("Sys", "Sys_OpSetWaterFilter", serverValue);
        } else {
            setEntityAttributeValue("System", "WaterFilter", serverValue);
        }
    }

	/**
	 * 
	 * @param context
	 * @return Water filter status
	 */
    public String getWaterFilterStatusText(Context context) {
        // 3X and Bella take the text from the CMS under "Sys_OpSetWaterFilter.Label", passing the
        // attribute name as the last argument. Other families use the translator with the
        // localized string as the fallback.
        if (is3XRefrigerator()) {
            return WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "Sys_OpSetWaterFilter.Label",
                    "Sys_OpSetWaterFilter");
        } else if (isBellaRefrigerator()) {
            return WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "Sys_OpSetWaterFilter.Label",
                    "Sys_OpSetWaterFilter");
        } else {
            return getTranslatedAttributeText("System", "WaterFilter", context.getString(R.string.water_filter_status));
        }
    }

    public boolean hasAirFilterStatus() {
        // "Z01" 3X models and Bella look for Sys/OpSetAirFilter; all others look for
        // System/AirFilter.
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                return containsAttribute("Sys", "OpSetAirFilter");
            else
                return containsAttribute("System", "AirFilter");
        } else if (isBellaRefrigerator()) {
            return containsAttribute("Sys", "OpSetAirFilter");
        } else {
            return containsAttribute("System", "AirFilter");
        }
    }

    public String getAirFilterStatusString() {
        String airFilterStatus;
        // Fallbacks differ by family. 3X reads the raw shadow value and may return null, Bella
        // defaults to "AirFilterGood", and others default to "Good".
        if (is3XRefrigerator()) {
            airFilterStatus = getShadowValueFromDDM(this, "Sys_OpSetAirFilter");
        } else if (isBellaRefrigerator()) {
            airFilterStatus = getEntityAttributeString("Sys", "Sys_OpSetAirFilter", "AirFilterGood");
        } else {
            airFilterStatus = getEntityAttributeString("System", "AirFilter", "Good");
        }

        return airFilterStatus;
    }

    @Override
    public AirFilterStatus getAirFilterStatus() {
        String airFilterStatus = getAirFilterStatusString();

        return AirFilterStatus.serverValueToAirFilterStatus(airFilterStatus);
    }

    @Override
    public void setAirFilterStatus(AirFilterStatus airFilterStatus) {
        // A null status throws NullPointerException here. The write target follows the same family
        // split as hasAirFilterStatus.
        String serverValue = airFilterStatus.getServerValue();

        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setEntityAttributeValue("Sys", "OpSetAirFilter", serverValue);
            else
                setEntityAttributeValue("System", "AirFilter", serverValue);
        } else if (isBellaRefrigerator()) {
            setEntityAttributeValue("Sys", "OpSetAirFilter", serverValue);
        } else {
            setEntityAttributeValue("System", "AirFilter", serverValue);
        }
    }

	/**
	 *  
	 * @param context
	 * @return Air filter status
	 */
    public String getAirFilterStatusText(Context context) {
        // 3X and Bella share the Sys/OpSetAirFilter translation; others use System/AirFilter.
        if (is3XRefrigerator()) {
            return getTranslatedAttributeText("Sys", "OpSetAirFilter", context.getString(R.string.air_filter_status));
        } else if (isBellaRefrigerator()) {
            return getTranslatedAttributeText("Sys", "OpSetAirFilter", context.getString(R.string.air_filter_status));
        } else {
            return getTranslatedAttributeText("System", "AirFilter", context.getString(R.string.air_filter_status));
        }
    }

    /*
        Setter method to control SabbathMode
     */
    public void setSabbathMode(Boolean state){
        // Bella writes on the "Sys" entity. Every other family, 3X included, writes on "System".
        if(isBellaRefrigerator()){
            setEntityAttributeValue("Sys", "OpSetSabbathModeEnabled", state);
        }
        else{
            setEntityAttributeValue("System", "OpSetSabbathModeEnabled", state);
        }
    }

    /*
               Setter method to control NoFreezerBurnMode
            */
    public void setFreezerBurn(Boolean state){
        // Same Sys versus System split as setSabbathMode.
        if(isBellaRefrigerator()){
            setEntityAttributeValue("Sys", "OpStatusNoFreezerBurnActive", state);
        }
        else{
            setEntityAttributeValue("System", "OpStatusNoFreezerBurnActive", state);
        }
    }

    /*
        Setter method to control Dispenser Light
     */
    public void setDispenserLight(int value){
        // The brightness integer is written unchanged; Bella uses "Sys", all others "System".
        if(isBellaRefrigerator()){
            setEntityAttributeValue("Sys", "DisplaySetNightLightBrightness", value);
        }
        else{
            setEntityAttributeValue("System", "DisplaySetNightLightBrightness", value);
        }
    }

    /*Cooling OFF */
    public boolean isCoolingOn() {
        // Only 3X reads a cooling state: "1" means on, and any other value or a missing one means
        // off. Every other family always reports true, so cooling never blocks isEnabled for them.
        if (is3XRefrigerator()) {
            String str = getShadowValueFromDDM(this, "Sys_OpStatusCoolingOn");
            return (str != null) ? str.equalsIgnoreCase("1") : false;
        }
        return true;
    }

    public void setCoolingOn(Boolean coolingOn) {
        // "Z01" 3X models write Sys/Sys_OpStatusCoolingOn, and Bella writes Sys/OpStatusCoolingOn.
        // Other 3X models and all remaining families write System/CoolingOn.
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setEntityAttributeValue("Sys", "Sys_OpStatusCoolingOn", coolingOn);
            else
                setEntityAttributeValue("System", "CoolingOn", coolingOn);
        } else if (isBellaRefrigerator()) {
            setEntityAttributeValue("Sys", "OpStatusCoolingOn", coolingOn);
        } else {
            setEntityAttributeValue("System", "CoolingOn", coolingOn);
        }
    }

    /* Max Cool */
    public boolean hasMaxCool() {
        if (is3XRefrigerator()) {
            // For 3X, any value of Sys_OpSetMaxCool, even "0", means the feature exists.
            return (getShadowValueFromDDM(this, "Sys_OpSetMaxCool")) != null;

        } else if (isBellaRefrigerator()) {
            return containsAttribute("Sys", "OpSetMaxCool");
        }else {
            return containsAttribute("System", "MaxCool");
        }
    }

    public boolean isMaxCool() {
        // 3X and Bella both read Sys_OpSetMaxCool, and others read System/MaxCool. Each falls back
        // to false when the attribute is missing.
        if (is3XRefrigerator()) {
            return getEntityAttributeBoolean("Sys", "Sys_OpSetMaxCool", false);
        } else if (isBellaRefrigerator()) {
            return getEntityAttributeBoolean("Sys", "Sys_OpSetMaxCool", false);
        } else {
            return getEntityAttributeBoolean("System", "MaxCool", false);
        }
    }

    /**
     * Suffix-dependent write target, as in setCoolingOn, with Bella on Sys/OpSetMaxCool.
     */
    public void setMaxCool(Boolean isMaxCool) {
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setEntityAttributeValue("Sys", "OpSetMaxCool", isMaxCool);
            else
                setEntityAttributeValue("System", "MaxCool", isMaxCool);
        } else if (isBellaRefrigerator()) {
            setEntityAttributeValue("Sys", "OpSetMaxCool", isMaxCool);
        } else {
            setEntityAttributeValue("System", "MaxCool", isMaxCool);
        }
    }

    /**
     * Each family translates the attribute its writer uses, falling back to the localized max-cool
     * string.
     */
    public String getMaxCoolText(Context context) {
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                return getTranslatedAttributeText("Sys", "OpSetMaxCool", context.getString(R.string.max_cool));
            else
                return getTranslatedAttributeText("System", "MaxCool", context.getString(R.string.max_cool));
        } else if (isBellaRefrigerator()) {
            return getTranslatedAttributeText("Sys", "OpSetMaxCool", context.getString(R.string.max_cool));
        } else {
            return getTranslatedAttributeText("System", "MaxCool", context.getString(R.string.max_cool));
        }
    }

    /* Max Ice */
    public boolean hasMaxIce() {
        // 3X, with or without the suffix, and Bella both look for Sys/OpSetMaxIce.
        if (is3XRefrigerator()) {
            return containsAttribute("Sys", "OpSetMaxIce");
        } else if (isBellaRefrigerator()) {
            return containsAttribute("Sys", "OpSetMaxIce");
        } else {
            return containsAttribute("System", "MaxIce");
        }
    }

    public boolean isMaxIce() {
        // 3X and Bella read Sys_OpSetMaxIce with false as the fallback; others read System/MaxIce.
        if (is3XRefrigerator()) {
            return getEntityAttributeBoolean("Sys", "Sys_OpSetMaxIce", false);
        } else if (isBellaRefrigerator()) {
            return getEntityAttributeBoolean("Sys", "Sys_OpSetMaxIce", false);
        } else {
            return getEntityAttributeBoolean("System", "MaxIce", false);
        }
    }

    /**
     * "Z01" 3X models and Bella write Sys/OpSetMaxIce; the rest write System/MaxIce.
     */
    public void setMaxIce(Boolean  isMaxIce) {
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setEntityAttributeValue("Sys", "OpSetMaxIce", isMaxIce);
            else
                setEntityAttributeValue("System", "MaxIce", isMaxIce);
        } else if (isBellaRefrigerator()) {
            setEntityAttributeValue("Sys", "OpSetMaxIce", isMaxIce);
        } else {
            setEntityAttributeValue("System", "MaxIce", isMaxIce);
        }
    }

    public String getMaxIceText(Context context) {
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                return getTranslatedAttributeText("Sys", "OpSetMaxIce", context.getString(R.string.max_ice));
            else
                return getTranslatedAttributeText("System", "MaxIce", context.getString(R.string.max_ice));
        } else if (isBellaRefrigerator()) {
            return getTranslatedAttributeText("Sys", "OpSetMaxIce", context.getString(R.string.max_ice));
        } else {
            return getTranslatedAttributeText("System", "MaxIce", context.getString(R.string.max_ice));
        }
    }

    /**
     * Control Lock Method which sets the above value
     *
     * @param controlLockIsOn
     */
    public void setControlLockBoolean(Boolean controlLockIsOn)
    {
        // Bella writes the lock on "Sys", and every other family writes it on "System".
        if (isBellaRefrigerator()) {
            setEntityAttributeValue("Sys","OpSetControlLock",controlLockIsOn);

        } else {
            setEntityAttributeValue("System","OpSetControlLock",controlLockIsOn);
        }
    }
    public void setPowerOutFoodSpoilageAlert(Boolean powerOutFoodSpoilageAlert) {
        // Bella has no branch here and writes System/PowerOutFoodSpoilageAlert like the other
        // non-3X families.
        if (is3XRefrigerator()) {
            if (getModelNumber().endsWith("Z01"))
                setEntityAttributeValue("Sys", "AlertStatusPowerOutFoodSpoilageAlert", powerOutFoodSpoilageAlert);
            else
                setEntityAttributeValue("System", "PowerOutFoodSpoilageAlert", powerOutFoodSpoilageAlert);
        } else {
            setEntityAttributeValue("System", "PowerOutFoodSpoilageAlert", powerOutFoodSpoilageAlert);
        }
    }

    public boolean isPowerOutFoodSpoilageAlert() {
       return false;
    }

    public boolean isPowerOutFoodSpoilageAlertCopy() {
        // For 3X, a shadow value of "1" means an outage alert, and null or anything else means
        // none. Bella reads XCat/XCat_PowerStatusPowerOutage, and others read
        // System/PowerOutFoodSpoilageAlert, each falling back to false.
        if (is3XRefrigerator()) {
            String str = getShadowValueFromDDM(this, "Sys_AlertStatusPowerOutFoodSpoilageAlert");
            return (str != null) ? str.equalsIgnoreCase("1") : false;
        } else if (isBellaRefrigerator()) {
            return getEntityAttributeBoolean("XCat", "XCat_PowerStatusPowerOutage", false);
        } else {
            return getEntityAttributeBoolean("System", "PowerOutFoodSpoilageAlert",false);
        }
    }

    public boolean isEnabled() {
        // 3X and Bella need isOnline, while others need isRunning. All also need no power-out
        // alert and cooling on. For example, an online 3X whose Sys_OpStatusCoolingOn is "0" is
        // disabled, and an online Bella with its outage flag set is disabled even though cooling
        // always counts as on for it.
        if (is3XRefrigerator() || isBellaRefrigerator()) {
            return (isOnline() && !isPowerOutFoodSpoilageAlertCopy() && isCoolingOn());
        } else {
            return (isRunning() && !isPowerOutFoodSpoilageAlertCopy() && isCoolingOn());
        }
    }

    /*
    Enabled state that ignores the power outage alert.
     */
    public boolean isEnabledWithoutPowerOutage() {
        if (is3XRefrigerator() || isBellaRefrigerator()) {
            // Same test as isEnabled without the alert term, so an outage alone does not disable
            // the appliance here.
            return (isOnline() && isCoolingOn());
        } else {
            return (isRunning() && isCoolingOn());
        }
    }


    /**Favorite Fill**/
    public boolean hasFavouriteFill() {
        return containsAttribute("Appliance","EnterQuietMode");
    }
    /**Quiet Mode**/
    public boolean hasQuietMode() {
        // Bella checks Sys/OpSetQuietModeEnabled; others check Appliance/EnterQuietMode.
        if (isBellaRefrigerator()) {
            return containsAttribute("Sys", "OpSetQuietModeEnabled");
        } else
            return containsAttribute("Appliance", "EnterQuietMode");
    }
    /**Control Lock**/
    public boolean hasControlLock() {
        if (isBellaRefrigerator()) {
            return containsAttribute("Sys", "OpSetControlLock");
        } else
            return containsAttribute("System", "OpSetControlLock");
    }
    /*Quite Mode Status*/
    public boolean getRefridgeratorQuietModeStatus() {
        // Bella reads Sys_OpSetQuietModeEnabled, and others read System/EnterQuietMode. Both fall
        // back to false.
        if (isBellaRefrigerator()) {
            return getEntityAttributeBoolean("Sys", "Sys_OpSetQuietModeEnabled", false);
        } else {
            return getEntityAttributeBoolean("System", "EnterQuietMode", false);
        }
    }

    /*Cooling Off Mode Status*/
    public boolean hasCoolingOffMode() {
        // Bella looks for Sys/OpStatusCoolingOn and others for System/CoolingOn. 3X is not singled
        // out here.
        if (isBellaRefrigerator()) {
            return containsAttribute("Sys", "OpStatusCoolingOn");
        } else
            return containsAttribute("System", "CoolingOn");
    }

    /*Sabbath Mode*/
    public boolean hasSabbathMode() {
        // Presence test only; Bella uses the "Sys" entity, all others "System".
        if (isBellaRefrigerator()) {
        return containsAttribute("Sys", "OpSetSabbathModeEnabled");
        }
        else{
            return containsAttribute("System", "OpSetSabbathModeEnabled");
        }
    }

    /*No Freeze Burn*/
    public boolean hasNoFreezerBurnMode() {
        // Presence test, following the same entity split as setFreezerBurn.
        if (isBellaRefrigerator()) {
            return containsAttribute("Sys", "OpStatusNoFreezerBurnActive");
        }
        else{
            return containsAttribute("System", "OpStatusNoFreezerBurnActive");
        }
    }

    /*Dispenser light*/
    public boolean hasDispenserLight() {
        if (is3XRefrigerator()) {
            // For 3X, any shadow value of the brightness attribute means the light exists. Bella
            // and others test attribute presence on Sys or System.
            return (getShadowValueFromDDM(this, "Sys_DisplaySetNightLightBrightness")) != null;
        } else if (isBellaRefrigerator()) {
            return containsAttribute("Sys", "DisplaySetNightLightBrightness");
        } else {
            return containsAttribute("System", "DisplaySetNightLightBrightness");
        }
    }

    @Override
    public int getIconResId() {
        // 3X and Bella have their own detail drawables; other families defer to super.
        if (is3XRefrigerator()) {
          return R.drawable.refrigrator_3x_detail;
        } else if (isBellaRefrigerator()) {
          return R.drawable.bella_white_appliance_detail;
        }
        else return super.getIconResId();

    }

    @Override
    public int getDashboardIcon() {
        // Other families always get the fixed smart-fridge dashboard drawable.
        if (is3XRefrigerator()) {
            return R.drawable.refrigrator_3x_dash;
        } else if (isBellaRefrigerator()) {
            return R.drawable.bella_white_dash;
        }
        return  R.drawable.smartfridge_dashboard;
    }

    @Override
    public int getIconLargeResId() {
        if (is3XRefrigerator()) {
            return R.drawable.refrigrator_3x_detail;
        }  else if (isBellaRefrigerator()) {
            return R.drawable.bella_white_appliance_detail;
        }
        else return super.getIconLargeResId();
    }

    @Override
    protected void setupIcons() {
        // Stores the same detail drawable as both the normal and the large icon.
        setIconResId(R.drawable.smartfridge_detail);
        setIconLargeResId(R.drawable.smartfridge_detail);
        getDashboardIcon();
    }

    /**
     * A fluent builder: each override stores its value through the parent's setter and returns
     * this for chaining, and build() hands the builder to the private constructor.
     */
    public static class Builder extends TemperatureAppliance.Builder<Refrigerator.Builder, Refrigerator> {

        /**
         * The parameter order puts modelNumber before brand, which is the reverse of
         * Refrigerator's public constructor. Callers moving between the two must swap those
         * arguments.
         */
        public Builder(String name, int id,
                       String serialNumber, int accountId, String dataModelKey, String modelNumber,
                       String brand) {
            super(name, id, serialNumber, accountId, dataModelKey, modelNumber, brand);
        }

        @Override
        public Builder modelNumber(String modelNumber) {
            super.setModelNumber(modelNumber);
            return this;
        }

        /**
         * Declared to return Appliance.Builder, so a chain that continues after dataModelKey(...),
         * or after state(...) below, sees the base builder type.
         */
        @Override
        public Appliance.Builder dataModelKey(String dataModelKey) {
            super.setDataModelKey(dataModelKey);
            return this;
        }

        @Override
        public Builder replenishmentModelNumber(String replenishmentModelNumber) {
            super.setReplenishmentModelNumber(replenishmentModelNumber);
            return this;
        }

        @Override
        public Builder dateTime(String dateTime) {
            super.setDateTime(dateTime);
            return this;
        }

        @Override
        public Builder dateTimeMode(int dateTimeMode) {
            super.setDateTimeMode(dateTimeMode);
            return this;
        }

        @Override
        public Builder accountId(int accountId) {
            super.setAccountId(accountId);
            return this;
        }

        @Override
        public Builder serialNumber(String serialNumber) {
            super.setSerialNumber(serialNumber);
            return this;
        }

        @Override
        public Builder cycle(String cycleDisplayName) {
            super.setCycleDisplayName(cycleDisplayName);
            return this;
        }

        @Override
        public Appliance.Builder state(State applianceState) {
            super.setState(applianceState);
            return this;
        }

        @Override
        public Builder cycleState(String cycleState) {
            super.setCycleState(cycleState);
            return this;
        }

        @Override
        public Builder brand(String brand) {
            super.setBrand(brand);
            return this;
        }

        @Override
        public Builder cxcPhone(String cxcPhone) {
            super.setCxcPhone(cxcPhone);
            return this;
        }

        @Override
        public Builder cxcEmail(String cxcEmail) {
            super.setCxcEmail(cxcEmail);
            return this;
        }

        @Override
        public Builder cxcHours(String cxcHours) {
            super.setCxcHours(cxcHours);
            return this;
        }

        @Override
        public Builder createdDate(DateTime createdDate) {
            super.setCreatedDate(createdDate);
            return this;
        }

        @Override
        public Builder updatedDate(DateTime updatedDate) {
            super.setUpdatedDate(updatedDate);
            return this;
        }

        @Override
        public Builder linkedApplianceId(Integer linkedApplianceId) {
            super.setLinkedApplianceId(linkedApplianceId);
            return this;
        }

        @Override
        public Builder linkedApplianceParentId(int linkedApplianceParentId) {
            super.setLinkedApplianceParentId(linkedApplianceParentId);
            return this;
        }

        @Override
        public Builder cycleHandoff(boolean cycleHandoff) {
            super.setCycleHandoff(cycleHandoff);
            return this;
        }

        @Override
        public Builder realTimePowerReading(int realTimePowerReading) {
            super.setRealTimePowerReading(realTimePowerReading);
            return this;
        }

        @Override
        public Builder nestActive(boolean nestActive) {
            super.setNestActive(nestActive);
            return this;
        }

        @Override
        public Builder delayed(boolean delayed) {
            super.setDelayed(delayed);
            return this;
        }

        @Override
        public Builder delayedTime(String delayedTime) {
            super.setDelayedTime(delayedTime);
            return this;
        }

        @Override
        public Builder m2mDeviceId(String m2mDeviceId) {
            super.setM2mDeviceId(m2mDeviceId);
            return this;
        }

        @Override
        public Builder m2mIBMDeviceId(String m2mDeviceId) {
            super.setM2mIBMDeviceId(m2mDeviceId);
            return this;
        }

        @Override
        public Builder m2mArrayentDeviceId(String arrayentAppliancesId) {
            super.setM2mArrayentDeviceId(arrayentAppliancesId);
            return this;
        }

        /**
         * A data object set here is kept by the private constructor. Without it, build() creates
         * an empty one.
         */
        @Override
        public Refrigerator.Builder applianceDataObject(ApplianceDataObject applianceDataObject) {
            super.setApplianceDataObject(applianceDataObject);
            return this;
        }

        @Override
        public Builder applianceDataModel(ApplianceDataModel applianceDataModel) {
            super.setApplianceDataModel(applianceDataModel);
            return this;
        }

        @Override
        public Builder category(String category) {
            super.setCategory(category);
            return this;
        }
        @Override
        public Builder description(String description) {
            return this;
        }

        @Override
        public Refrigerator build() {
            // Each call creates a new Refrigerator from the builder's current values.
            return new Refrigerator(this);
        }
    }


    @Override
    public SupplyItemLiteral getWaterFilterSupply() {
        // Bella tries its first water-filter supply type, then the "...1" variant, and returns
        // null when neither is present. 3X and others look up WATER_FILTER.
        if (is3XRefrigerator()) {
            return getSupplyByType(SupplyItemLiteral.SupplyType.WATER_FILTER);
        } else if (isBellaRefrigerator()) {
            SupplyItemLiteral filterKey = getSupplyByType(SupplyItemLiteral.SupplyType.EVERYDROP_WATER_FILTER);
            if (filterKey == null) {
                filterKey = getSupplyByType(SupplyItemLiteral.SupplyType.EVERYDROP_WATER_FILTER1);
            }
            return filterKey;
        } else {
            return getSupplyByType(SupplyItemLiteral.SupplyType.WATER_FILTER);
        }
    }

    @Override
    public SupplyItemLiteral getAirFilterSupply() {
        // Same two-step lookup for Bella air filters, null if both are absent. All other families,
        // 3X included, use AIR_FILTER.
        if (isBellaRefrigerator()) {
            SupplyItemLiteral filterKey = getSupplyByType(SupplyItemLiteral.SupplyType.FRESHFLOW_AIR_FILTER);
            if (filterKey == null) {
                filterKey = getSupplyByType(SupplyItemLiteral.SupplyType.FRESHFLOW_AIR_FILTER1);
            }
            return filterKey;
        } else {
            return getSupplyByType(SupplyItemLiteral.SupplyType.AIR_FILTER);
        }
    }


    /*Vacation Mode*/
    public boolean hasVacationAssistStatus() {
	    // Bella checks the Sys/OpSetVacationMode attribute; others require a VacationMode DDM
	    // attribute.
	    if (isBellaRefrigerator()) {
            return containsAttribute("Sys", "OpSetVacationMode");
        } else {
        	return hasDDMAttribute("VacationMode");
	    }	
    }
	
    @Override
    public boolean isVacationAssistOn() {
		// Non-Bella models read Appliance/VacationMode with false as the fallback.
		// getVacationAssistStatus does not use this method.
		if (isBellaRefrigerator()) {
			return getEntityAttributeBoolean("Sys", "OpSetVacationMode", false);
		} 
        return getEntityAttributeBoolean("Appliance", "VacationMode", false);
    }

    @Override
    public VacationAssistStatus getVacationAssistStatus() {
        // The status comes from the shadow values through getVacationModeStatus, not from
        // isVacationAssistOn.
        return (getVacationModeStatus() ? VacationAssistStatus.ON : VacationAssistStatus.OFF);
    }

    @Override
    public void setVacationAssistStatus(VacationAssistStatus vacationAssistStatus) {
        // Only ON turns vacation mode on; OFF or null writes false.
        boolean isVacationAssistOn = (vacationAssistStatus == VacationAssistStatus.ON);
        setVacationAssist(isVacationAssistOn);
    }
     /*
     Getter method to fetch ShadowValue
     */
    public boolean getVacationModeStatus() {
        // Uses VacationMode when the DDM declares it, otherwise OpSetVacationMode. Any non-null
        // value other than "0" counts as on: "1" gives true, while "0" or a missing value gives
        // false. The comparison is exact, so "00" counts as on.
        if(hasDDMAttribute("VacationMode")) {
            String str = getShadowValueFromDDM(this, "VacationMode");
            return str != null && !str.equals("0");
        } else {
            String str = getShadowValueFromDDM(this, "OpSetVacationMode");
            return str != null && !str.equals("0");
        }
    }
	
    public void setVacationAssist(Boolean isVacationAssistOn) {
        // Bella writes Sys/OpSetVacationMode, and others write System/VacationMode. The non-Bella
        // reader in isVacationAssistOn uses Appliance/VacationMode.
        if(isBellaRefrigerator()){
            setEntityAttributeValue("Sys", "OpSetVacationMode", isVacationAssistOn);
        }
        else{
            setEntityAttributeValue("System", "VacationMode", isVacationAssistOn);
        }
    }

    /*
        Get the Vacation Assist text to display in the UI
     */
    public String getVacationAssistText(Context context) {
        // The label comes from the CMS file for the data model key, under "VacationMode.Label",
        // with "VacationMode" as the last argument.
        return WCloudUtils.getCMSValueFromKey(context, getDateModelKey(), "VacationMode.Label", "VacationMode");
    }

    @Override
    public void setIdle() {

        // An idle refrigerator is recorded as offline.
        setOffline();
    }

    /**
     * Get the Translator object for the Refrigerator
     *
     * @return
     */
    public Translator getTranslator() {
        // The translator is created on the first call, bound to this appliance, and reused on
        // later calls.
        if (mTranslator == null) {
            mTranslator = new Translator(this);
        }

        return mTranslator;
    }

    public String getTranslatedEntityText(String entityString, String defaultString) {
        // Delegates to the translator with defaultString passed along, so the caller's localized
        // text can stand in when the translator has none.
        if(getTranslator() != null)
            return getTranslator().getTranslatedEntity(entityString, defaultString);
        else
            return defaultString;
    }

    /**
     * Passes entity, attribute and value through to the translator's refrigerator-specific lookup,
     * with the same default handling.
     */
    public String getTranslatedEntityRefrigerator(String entityString, String attributeString, String valueString, String defaultString) {
        if(getTranslator() != null)
            return getTranslator().getTranslatedEntityRefrigerator(entityString, attributeString, valueString, defaultString);
        else
            return defaultString;
    }

    public String getTranslatedEntityForApi144(String entityString, String defaultString) {
        if(getTranslator() != null)
            return getTranslator().getTranslatedEntityRefrigeratorForApi144(entityString, defaultString);
        else
            return defaultString;
    }

    /**
     * Used by the feature text getters above with the entity and attribute names of each family.
     */
    public String getTranslatedAttributeText(String entityString, String attributeString, String defaultString) {
        if(getTranslator() != null)
            return getTranslator().getTranslatedAttribute(entityString, attributeString, defaultString);
        else
            return defaultString;
    }

    public ArrayList<TemperatureCompartmentRuleset> getTemperatureRangeRulesets(Context context) {

        // Selects the Temperatures block of the capability, whose presets carry internal and
        // display values.
        return getTemperatureRulesets(context, "Temperatures");
    }

    public ArrayList<TemperatureCompartmentRuleset> getTemperatureLabelsRulesets(Context context) {

        // Selects the TemperatureLabels block instead; parsing then follows the same rules.
        return getTemperatureRulesets(context, "TemperatureLabels");
    }

    public ArrayList<TemperatureCompartmentRuleset> getTemperatureRulesets(Context context, String rulesType) {
        ArrayList<TemperatureCompartmentRuleset> temperatureCompartmentRulesets = new ArrayList<>();

        try {
            JsonObject mobileLiterals = null;

            // Any rulesType other than exactly "Temperatures" selects TemperatureLabels. Only the
            // first capability is read. A missing DDM response or an empty capability list throws
            // an exception that is not a JSONException, so it reaches the caller.
            if (rulesType.equals("Temperatures")) {
                mobileLiterals = (getDdmResponse().getPersonality().getCapability().get(0)).getTemperatures().getAsJsonObject();
            } else {
                mobileLiterals = (getDdmResponse().getPersonality().getCapability().get(0)).getTemperatureLabels().getAsJsonObject();
            }

            if (mobileLiterals != null) {
                Gson gson = new Gson();
                // Same Gson-to-org.json round trip as getTemperatureLabel, so the parsing below
                // can use has, get and the throwing getters.
                String jsonCategoryString = gson.toJson(mobileLiterals);
                JSONObject objMobileLiterals = new JSONObject(jsonCategoryString);

                String temperatureUnit;
                // Any unit other than FAHRENHEIT, null included, selects each compartment's "C"
                // entry.
                if (getTemperatureUnits() == TemperatureUnit.FAHRENHEIT) {
                    temperatureUnit = "F";
                } else {
                    temperatureUnit = "C";
                }

                // Three fixed slots, freezer, refrigerator and pantry, are visited in that order;
                // 3X data names them without the "Compartment" suffix. A compartment absent from
                // the JSON gets no ruleset, so the result holds between 0 and 3 entries.
                for (int j = 0; j < 3; j++) {
                    String compartmentName = null;

                    /** If it's 3X, use Freezer, Refrigerator and Pantry, else use the compartment names.*/
                    if (is3XRefrigerator()) {

                        if (j == 0) {
                            compartmentName = "Freezer";
                        } else if (j == 1) {
                            compartmentName = "Refrigerator";
                        } else {
                            compartmentName = "Pantry";
                        }
                    } else {
                        if (j == 0) {
                            compartmentName = "FreezerCompartment";
                        } else if (j == 1) {
                            compartmentName = "RefrigeratorCompartment";
                        } else {
                            compartmentName = "PantryCompartment";
                        }
                    }

                    if (objMobileLiterals.has(compartmentName)) {
                        JSONObject temperatureObject = objMobileLiterals.getJSONObject(compartmentName);
                        if(temperatureObject != null) {
                            ArrayList<TemperatureCompartmentRulesetRule> temperatureCompartmentRules = new ArrayList<TemperatureCompartmentRulesetRule>();
                            // The type of the unit entry decides the format. An object holds named
                            // presets, and an array holds a list of rules. Any other type adds
                            // nothing for this compartment.
                            Object objectTemperature = temperatureObject.get(temperatureUnit);
                            if(objectTemperature instanceof JSONObject) {
                                // Pantry objects must contain DeliCheese, Drinks and Meats, each
                                // with an internalValue. If any is missing, getJSONObject or
                                // getInt throws JSONException. That ends the whole method, keeping
                                // only the freezer and refrigerator rulesets already added.
                                if (compartmentName.equals("PantryCompartment") || compartmentName.equals("Pantry") ) {
                                    JSONObject temperatureRanges = temperatureObject.getJSONObject(temperatureUnit);
                                    JSONObject delicheeseJson =  temperatureRanges.getJSONObject("DeliCheese");
                                    JSONObject drinksJson =  temperatureRanges.getJSONObject("Drinks");
                                    JSONObject meatJson =  temperatureRanges.getJSONObject("Meats");

                                    if (delicheeseJson != null && drinksJson != null && meatJson != null) {
                                        Integer internalTempDelicheese = delicheeseJson.getInt("internalValue");
                                        Integer internalTempdrinks = drinksJson.getInt("internalValue");
                                        Integer internalTempmeat = meatJson.getInt("internalValue");

                                        if (internalTempDelicheese != null && internalTempdrinks != null && internalTempmeat != null) {
                                            Integer displayTempDelicheese = null;
                                            // A stated displayValue wins. Otherwise the internal
                                            // value is converted with the current unit, so an
                                            // internalValue of 3 with no displayValue becomes
                                            // getDisplayTemperature(3). Drinks and Meats below
                                            // follow the same rule.
                                            if (delicheeseJson.has("displayValue")) {
                                                displayTempDelicheese = delicheeseJson.getInt("displayValue");
                                            }

                                            if (displayTempDelicheese == null) {
                                                displayTempDelicheese = getDisplayTemperature(internalTempDelicheese);
                                            }

                                            Integer displayTempdrinks = null;
                                            if (drinksJson.has("displayValue")) {
                                                displayTempdrinks = drinksJson.getInt("displayValue");
                                            }

                                            if (displayTempdrinks == null) {
                                                displayTempdrinks = getDisplayTemperature(internalTempdrinks);
                                            }

                                            Integer displayTempmeat = null;
                                            if (meatJson.has("displayValue")) {
                                                displayTempmeat = meatJson.getInt("displayValue");
                                            }

                                            if (displayTempmeat == null) {
                                                displayTempmeat = getDisplayTemperature(internalTempmeat);
                                            }

                                            // Add a rule with its label for each pantry setting
                                            for (int i = 0; i < 3; i++) {
                                                // Check for each Pantry Cmprt & pass the set temperature and its label

                                                switch (i) {
                                                    case 0:
                                                        // Rules are added in the order DeliCheese, Drinks,
                                                        // Meats. Each is labeled through
                                                        // getTemperatureLabel, which returns the preset name
                                                        // itself when the CMS has no label.
                                                        String labelDeli = getTemperatureLabel(context, compartmentName, temperatureUnit, "DeliCheese");
                                                        temperatureCompartmentRules.add(new TemperatureCompartmentRulesetRule(internalTempDelicheese, displayTempDelicheese, labelDeli));
                                                        break;
                                                    case 1:
                                                        String labelDrinks = getTemperatureLabel(context, compartmentName, temperatureUnit,"Drinks");
                                                        temperatureCompartmentRules.add(new TemperatureCompartmentRulesetRule(internalTempdrinks, displayTempdrinks, labelDrinks));
                                                        break;
                                                    case 2:
                                                        String labelMeat = getTemperatureLabel(context, compartmentName, temperatureUnit, "Meats");
                                                        temperatureCompartmentRules.add(new TemperatureCompartmentRulesetRule(internalTempmeat, displayTempmeat, labelMeat));
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Parses the appliance internal and display values from the json object and creates temperatureCompartmentRules.
                                    JSONObject temperatureRanges = temperatureObject.getJSONObject(temperatureUnit).getJSONObject("Recommended");
                                    // Non-pantry objects contribute a single rule from their
                                    // "Recommended" entry. A missing Recommended entry throws
                                    // JSONException and stops all further parsing.
                                    if (temperatureRanges != null) {
                                        // Use internal as default.
                                        Integer internalTemp = temperatureRanges.getInt("internalValue");
                                        if (internalTemp != null) {
                                            Integer displayTemp = null;

                                            // If display exists, use it instead.
                                            if (temperatureRanges.has("displayValue")) {
                                                displayTemp = temperatureRanges.getInt("displayValue");
                                            }

                                            // If display value cannot be retrieved, convert the internal value
                                            if (displayTemp == null) {
                                                displayTemp = getDisplayTemperature(internalTemp);
                                            }
                                            // The label falls back to "Recommended" when the CMS
                                            // has none, so the rule is added whenever
                                            // internalValue is present.
                                            String label = getTemperatureLabel(context, compartmentName, temperatureUnit, "Recommended");
                                            if (label != null) {
                                                temperatureCompartmentRules.add(new TemperatureCompartmentRulesetRule(internalTemp, displayTemp, label));
                                            }
                                        }
                                    }
                                }
                                // The ruleset carries the compartment name as it appears in the
                                // JSON, for example "Pantry" for 3X and "PantryCompartment"
                                // otherwise.
                                temperatureCompartmentRulesets.add(new TemperatureCompartmentRuleset(compartmentName, temperatureCompartmentRules));

                            }
                            else if(objectTemperature instanceof JSONArray) {
                                // Parses the appliance internal and display values from the json object and creates temperatureCompartmentRules.
                                JSONArray jsonTemperatureArray = temperatureObject.getJSONArray(temperatureUnit);
                                if (jsonTemperatureArray != null) {

                                    // In the array form, each element becomes one rule, in array
                                    // order. displayValue is optional as above, and the label
                                    // comes from the element's own "label" field, or stays null,
                                    // rather than from the CMS.
                                    for (int i = 0; i < jsonTemperatureArray.length(); i++) {
                                        JSONObject temperatureRule = jsonTemperatureArray.getJSONObject(i);
                                        // Use internal as default.
                                        Integer internalTemp = temperatureRule.getInt("internalValue");
                                        if (internalTemp != null) {
                                            Integer displayTemp = null;

                                            // If display exists, use it instead.
                                            if (temperatureRule.has("displayValue")) {
                                                displayTemp = temperatureRule.getInt("displayValue");
                                            }

                                            // If display value cannot be retrieved, convert the internal value
                                            if (displayTemp == null) {
                                                displayTemp = getDisplayTemperature(internalTemp);
                                            }
                                            String label = null;

                                            if (temperatureRule.has("label")) {
                                                label = temperatureRule.getString("label");
                                            }
                                            temperatureCompartmentRules.add(new TemperatureCompartmentRulesetRule(internalTemp, displayTemp, label));
                                        }
                                    }
                                    // An empty array still yields a ruleset for this compartment,
                                    // with no rules.
                                    temperatureCompartmentRulesets.add(new TemperatureCompartmentRuleset(compartmentName, temperatureCompartmentRules));
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Parse errors are printed, and the rulesets collected before the error are returned.
            e.printStackTrace();
        }
        return temperatureCompartmentRulesets;
    }
}
