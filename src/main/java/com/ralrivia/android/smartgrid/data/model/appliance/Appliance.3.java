package com.ralrivia.android.smartgrid.data.model.appliance;
import android.text.TextUtils;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Appliance implements Serializable {

    /**
     * Every list is public, static and mutable. Matching tests whether the key contains an entry
     * as a substring, so "DDM_COOKING_MHC76_X" matches "DDM_COOKING_MHC76". The VMAX20 washer and
     * dryer entries also appear in JANUS_VMAX_WASHER_MODELS and JANUS_VMAX_DRYER_MODELS, so such a
     * key makes both the Janus VMAX and the plain VMAX checks return true.
     */
    public static List<String> JANUS_COMBO_MODELS= new ArrayList<>(Arrays.asList("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL"));
    public static List<String> JANUS_WASHER_MODELS= new ArrayList<>(Arrays.asList("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL"));
    public static List<String> JANUS_VMAX_WASHER_MODELS= new ArrayList<>(Arrays.asList("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"));
    public static List<String> JANUS_DRYER_MODELS= new ArrayList<>(Arrays.asList("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL"));
    public static List<String> JANUS_VMAX_DRYER_MODELS= new ArrayList<>(Arrays.asList("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"));
    public static List<String> RADIANT_COMBO_MODELS= new ArrayList<>(Arrays.asList("DDM_LAUNDRY_RADIANT_NAR_COMBO"));
    public static List<String> V10K_WASHER_MODELS= new ArrayList<>(Arrays.asList("DDM_Washer_V10K"));
    public static List<String> V10K_DRYER_MODELS= new ArrayList<>(Arrays.asList("DDM_Dryer_V10K"));
    public static List<String> VMAX_WASHER_MODELS= new ArrayList<>(Arrays.asList("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"));
    public static List<String> VMAX_DRYER_MODELS= new ArrayList<>(Arrays.asList("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"));
    public static List<String> SMARTGRID_WASHER_MODELS= new ArrayList<>(Arrays.asList("DDM_Washer_SmartGrid"));
    public static List<String> SMARTGRID_DRYER_MODELS= new ArrayList<>(Arrays.asList("DDM_Dryer_SmartGrid"));
    /**
     * These entries overlap MHC_76_MODELS and MHC_96_MODELS, so every key accepted by isMicrowave
     * is also accepted by isMHC76 or isMHC96.
     */
    public static List<String> MICROWAVE_MODELS= new ArrayList<>(Arrays.asList("DDM_COOKING_MHC76","DDM_COOKING_MHC96"));
    public static List<String> ALL_LOKI_MODELS= new ArrayList<>(Arrays.asList("DDM_COOKING_Loki_WPR_V1"));
    public static List<String> SMARTGRID_DISHWASHER_MODELS= new ArrayList<>(Arrays.asList("DDM_Dishwasher_SmartGrid"));
    private static List<String> WP_VSI_MODELS= new ArrayList<>(Arrays.asList("DDM_COOKING_VSI"));
    private static List<String> WP_CTO_MODELS= new ArrayList<>(Arrays.asList("DDM_COOKING_CTO_V1","WLSCOG1JOB","WLCSV100JB0"));
    private static List<String> WP_VESTA_MODELS= new ArrayList<>(Arrays.asList("DDM_COOKING_VESTA"));
    /**
     * This holds the same entry as WP_VSI_MODELS, but isWPVSI2Oven matches it differently.
     */
    private static List<String> WP_VSI2_MODELS= new ArrayList<>(Arrays.asList("DDM_COOKING_VSI"));
    private static List<String> MHC_76_MODELS = new ArrayList<>(Arrays.asList("DDM_COOKING_MHC76"));
    private static List<String> MHC_96_MODELS = new ArrayList<>(Arrays.asList("DDM_COOKING_MHC96"));
    /**
     * The serial number corresponding to this appliance.
     */
    private String mSerialNumber;
    private String mModelNumber;
    private String mDateTime;
    private String dateTimeSet;
    private String mDataModelKey;

    /**
     * A null or empty key returns false. Otherwise the key matches when it contains any entry of
     * the list, and the loop stops at the first hit.
     */
    public boolean isSmartgridDishwasher(String key) {
        boolean isSmartgridDishwasher = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0; count < SMARTGRID_DISHWASHER_MODELS.size(); count++) {
                if (key.contains(SMARTGRID_DISHWASHER_MODELS.get(count))) {
                    isSmartgridDishwasher = true;
                    break;
                }
            }
        }
        return isSmartgridDishwasher;
    }
    public Boolean isSmartGridWasher(String key){
        boolean isAthensV2 = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < SMARTGRID_WASHER_MODELS.size() ; count++){
                if (key.contains(SMARTGRID_WASHER_MODELS.get(count))){
                    isAthensV2 = true;
                    break;
                }
            }
        }
        return isAthensV2 ;
    }
    public Boolean isRadiantCombo(String key){
        boolean isRadiantCombo = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < RADIANT_COMBO_MODELS.size() ; count++){
                if (key.contains(RADIANT_COMBO_MODELS.get(count))){
                    isRadiantCombo = true;
                    break;
                }
            }
        }
        return isRadiantCombo ;
    }


    public Boolean isJanusCombo(String key){
        boolean isJanusCombo = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < JANUS_COMBO_MODELS.size() ; count++){
                if (key.contains(JANUS_COMBO_MODELS.get(count))){
                    isJanusCombo = true;
                    break;
                }
            }
        }
        return isJanusCombo ;
    }


    public Boolean isJanusWasher(String key){
        boolean isJanusWasher = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < JANUS_WASHER_MODELS.size() ; count++){
                if (key.contains(JANUS_WASHER_MODELS.get(count))){
                    isJanusWasher = true;
                    break;
                }
            }
        }
        return isJanusWasher ;
    }


    public Boolean isJanusVmaxWasher(String key){
        boolean isJanusVmaxWasher = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < JANUS_VMAX_WASHER_MODELS.size() ; count++){
                if (key.contains(JANUS_VMAX_WASHER_MODELS.get(count))){
                    isJanusVmaxWasher = true;
                    break;
                }
            }
        }
        return isJanusVmaxWasher ;
    }

    public Boolean isJanusDryer(String key){
        boolean isJanusDryer = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < JANUS_DRYER_MODELS.size() ; count++){
                if (key.contains(JANUS_DRYER_MODELS.get(count))){
                    isJanusDryer = true;
                    break;
                }
            }
        }
        return isJanusDryer ;
    }

    public Boolean isJanusVmaxDryer(String key){
        boolean isJanusVmaxDryer = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < JANUS_VMAX_DRYER_MODELS.size() ; count++){
                if (key.contains(JANUS_VMAX_DRYER_MODELS.get(count))){
                    isJanusVmaxDryer = true;
                    break;
                }
            }
        }
        return isJanusVmaxDryer ;
    }

    public Boolean isV10kWasher(String key){
        boolean isV10kWasher = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < V10K_WASHER_MODELS.size() ; count++){
                if (key.contains(V10K_WASHER_MODELS.get(count))){
                    isV10kWasher = true;
                    break;
                }
            }
        }
        return isV10kWasher ;
    }
    public Boolean isV10KDryer(String key){
        boolean isV10KDryer = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < V10K_DRYER_MODELS.size() ; count++){
                if (key.contains(V10K_DRYER_MODELS.get(count))){
                    isV10KDryer = true;
                    break;
                }
            }
        }
        return isV10KDryer ;
    }

    public Boolean isVMAXKDryer(String key){
        boolean isVMAXDryer = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < VMAX_DRYER_MODELS.size() ; count++){
                if (key.contains(VMAX_DRYER_MODELS.get(count))){
                    isVMAXDryer = true;
                    break;
                }
            }
        }
        return isVMAXDryer ;
    }
    public Boolean isVMAXWasher(String key){
        boolean isVMAXWasher = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < VMAX_WASHER_MODELS.size() ; count++){
                if (key.contains(VMAX_WASHER_MODELS.get(count))){
                    isVMAXWasher = true;
                    break;
                }
            }
        }
        return isVMAXWasher ;
    }
    public Boolean isSmartgridDryer(String key){
        boolean isSmartgridDryer = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < SMARTGRID_DRYER_MODELS.size() ; count++){
                if (key.contains(SMARTGRID_DRYER_MODELS.get(count))){
                    isSmartgridDryer = true;
                    break;
                }
            }
        }
        return isSmartgridDryer ;
    }

    public Boolean isOven(String key){
        boolean isOven = false;
        if (!TextUtils.isEmpty(key)){

            for (int count = 0 ; count < ALL_OVEN_MODELS.size() ; count++){
                if (key.contains(ALL_OVEN_MODELS.get(count))){
                    isOven = true;
                    break;
                }
            }
        }
        return isOven ;
    }
    /**
     * Unlike the other model checks, this one needs an exact list match rather than a substring
     * match, so "DDM_COOKING_Loki_WPR_V1_A" returns false.
     */
    public Boolean isLoki(String key){
        return (!TextUtils.isEmpty(key)) ? ALL_LOKI_MODELS.contains(key) : false;
    }

    public Boolean isMicrowave(String key){
        boolean isMicrowave = false;
        if (!TextUtils.isEmpty(key)){

            for (int count = 0 ; count < MICROWAVE_MODELS.size() ; count++){
                if (key.contains(MICROWAVE_MODELS.get(count))){
                    isMicrowave = true;
                    break;
                }
            }
        }
        return isMicrowave ;
    }

    public Boolean isWPVSIOven(String key){
        boolean isWPVSIOven = false;
        if (!TextUtils.isEmpty(key)){

            for (int count = 0 ; count < WP_VSI_MODELS.size() ; count++){
                if (key.contains(WP_VSI_MODELS.get(count))){
                    isWPVSIOven = true;
                    break;
                }

            }
        }
        return isWPVSIOven ;
    }
    /**
     * The match works in both directions. When the entry is longer than the key, the key must lie
     * inside the entry; otherwise the entry must lie inside the key. For example, a key of "VSI"
     * matches "DDM_COOKING_VSI", and so does "DDM_COOKING_VSI_2".
     */
    public Boolean isWPVSI2Oven(String key){
        boolean isWPVSIOven = false;
          for (int i = 0 ; i < WP_VSI2_MODELS.size() ; i++){
             if(WP_VSI2_MODELS.get(i).length()>key.length()) {
                 if (WP_VSI2_MODELS.get(i).contains(key)) {
                     isWPVSIOven = true;
                     break;
                 }
             }
             else {
                 if (key.contains(WP_VSI2_MODELS.get(i))) {
                     isWPVSIOven = true;
                     break;
                 }
             }
          }
        return isWPVSIOven ;
    }

    public Boolean isVESTAOven(String key){
        boolean isWPVSIOven = false;
        if (!TextUtils.isEmpty(key)){

            for (int count = 0 ; count < WP_VESTA_MODELS.size() ; count++){
                if (key.contains(WP_VESTA_MODELS.get(count))){
                    isWPVSIOven = true;
                    break;
                }
            }
        }
        return isWPVSIOven ;
    }
    public Boolean isCTOOven(String key){
        boolean isWPCTOOven = false;
        if (!TextUtils.isEmpty(key)){

            for (int count = 0; count < WP_CTO_MODELS.size(); count++) {
                if (key.contains(WP_CTO_MODELS.get(count))) {
                    isWPCTOOven = true;
                    break;
                }
            }
        }
        return isWPCTOOven ;
    }

    public Boolean isMinervaBioOven(String key){
        boolean isMinervaBioOven = false;
        if (!TextUtils.isEmpty(key)){

            for (int count = 0; count < WP_MINERVA_BIO_MODELS.size(); count++) {
                if (key.contains(WP_MINERVA_BIO_MODELS.get(count))) {
                    isMinervaBioOven = true;
                    break;
                }
            }
        }
        return isMinervaBioOven ;
    }

    public Boolean isMHC76(String key){
        boolean isMHC76 = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < MHC_76_MODELS.size() ; count++){
                if (key.contains(MHC_76_MODELS.get(count))){
                    isMHC76 = true;
                    break;
                }
            }
        }
        return isMHC76 ;
    }
    public Boolean isMHC96(String key){
        boolean isMHC96 = false;
        if (!TextUtils.isEmpty(key)){
            for (int count = 0 ; count < MHC_96_MODELS.size() ; count++){
                if (key.contains(MHC_96_MODELS.get(count))){
                    isMHC96 = true;
                    break;
                }
            }
        }
        return isMHC96 ;
    }

    public String getDateTime() {
        return mDateTime;
    }
    public void setDateTime(String dateTime) {
        this.dateTimeSet = dateTime;
    }

    public void setDataModelKey(String dateModelKey) {
        this.mDataModelKey = dateModelKey;
    }

    /**
     * Provides the serial number corresponding to this appliance.
     */

    public String getSerialNumber() {
        // The order of precedence is the stored field, then the shadow value "Serial" for air
        // conditioners only, then the shadow value "XCat_ApplianceInfoSetSerialNumber". Air
        // conditioners never fall back to the XCat key. The result is "" rather than null when
        // nothing is found.
        String serialNumber = "";

        if (mSerialNumber != null && !mSerialNumber.isEmpty()) {
            serialNumber = mSerialNumber;
        } else if (getCategory() != null && getCategory().equals(ApplianceCategory.AIRCONDITIONER)) {
            if (getShadowValueFromDDM(this, "Serial") != null && !getShadowValueFromDDM(this, "Serial").isEmpty()) {
                serialNumber = getShadowValueFromDDM(this, "Serial");
            }
        } else if (getShadowValueFromDDM(this, "XCat_ApplianceInfoSetSerialNumber") != null && !getShadowValueFromDDM(this, "XCat_ApplianceInfoSetSerialNumber").isEmpty()) {
            serialNumber = getShadowValueFromDDM(this, "XCat_ApplianceInfoSetSerialNumber");
        }
        return serialNumber;
    }

    /**
     * Sets the serial number corresponding to this appliance.
     */
    public void setSerialNumber(String serialNumber) {
        // The value is kept locally and also written to an entity attribute. Category is checked
        // first, so the 3X-refrigerator branch only runs for appliances outside the dishwasher,
        // oven and composter categories. Within those categories, only a smartgrid dishwasher key
        // writes the Generic namespace; every other key writes XCat.
        this.mSerialNumber = serialNumber;
        if (getCategory() != null && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.OVEN) || getCategory().equals(ApplianceCategory.COMPOSTER))) {
            if (isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("Generic", "SerialNumber", serialNumber);
            }else {
                setEntityAttributeValue("XCat", "XCat_ApplianceInfoSetSerialNumber", serialNumber);
            }
        } else if (is3XRefrigerator()) {
            // For 3X refrigerators, a model number ending in "Z01" selects the XCat attribute, and
            // any other ending selects Generic.
            if (getModelNumber().endsWith("Z01")) {
                setEntityAttributeValue("XCat", "XCat_ApplianceInfoSetSerialNumber", serialNumber);
            } else {
                setEntityAttributeValue("Generic", "SerialNumber", serialNumber);
            }
        } else if (getCategory() != null && getCategory().equals(ApplianceCategory.REFRIGERATOR) && isBellaRefrigerator()) {
            setEntityAttributeValue("XCat", "XCat_ApplianceInfoSetSerialNumber", serialNumber);
        } else {
            setEntityAttributeValue("Generic", "SerialNumber", serialNumber);
        }
    }

    /**
     * Provides the model number corresponding to this appliance.
     */

    public String getModelNumberFromShadow() {

        // A non-empty stored field wins. After that, each shadow key is tried in turn, and only
        // null moves the lookup on, so a present but empty value ends the chain with "". The
        // result is "" when nothing is found.
        String modelNumber = "";
        if ((mModelNumber != null && !mModelNumber.isEmpty())) {
            modelNumber = mModelNumber;
        } else if (getShadowValueFromDDM(this, "XCat_ApplianceInfoSetModelNumber") != null) {
            modelNumber = getShadowValueFromDDM(this, "XCat_ApplianceInfoSetModelNumber");
        } else if (getShadowValueFromDDM(this, "ModelNumber") != null) {
            modelNumber = getShadowValueFromDDM(this, "ModelNumber");
        } else if (getShadowValueFromDDM(this, "Model") != null) {
            modelNumber = getShadowValueFromDDM(this, "Model");
        }
        return modelNumber;
    }

    /**
     * This returns the raw lookup result without the "" fallback or AIRCONDITIONER handling that
     * getSerialNumber applies.
     */
    public String getSerialNumberFromShadow() {
        return getShadowValueFromDDM(this, "XCat_ApplianceInfoSetSerialNumber");
    }

    /**
     * Any present value other than exactly "0" counts as online. A missing attribute counts as
     * offline.
     */
    public boolean  isApplianceOnline(){
        boolean isOnline = false;
        String online = getShadowAttribute(this, "Online");
        if (online != null && !online.equals("0")) {
            isOnline = true;
        }
        return isOnline;

    }



    /**
     * For the listed categories, the shadow attribute is read and "true" or "false" are recognised
     * in any case, alongside the "0" rule. All other categories read through
     * getShadowValueFromDDM, where only "0" and null mean offline.
     */
    public boolean isOnline() {

        boolean isOnline = false;
        if (getCategory() != null && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals( ApplianceCategory.COOKING) || getCategory().equals(ApplianceCategory.OVEN)
                ||getCategory().equals( ApplianceCategory.LOKI) || getCategory().equals(ApplianceCategory.MICROWAVE) ||getCategory().equals( ApplianceCategory.COMPOSTER) || getCategory().equals( ApplianceCategory.AIRCONDITIONER)|| getCategory().equals(ApplianceCategory.FABRIC_CARE) || getCategory().equals(ApplianceCategory.CTO_OVEN))) {
            String online = getShadowAttribute(this, "Online");

            if (TextUtils.isEmpty(online)){
                if (online != null && !online.equals("0")) {
                    isOnline = true;
                }
            }else if (online.equalsIgnoreCase("true")){
                isOnline =true;
            }
            else if (online.equalsIgnoreCase("false")){
                isOnline =false;
            }
            else if (!online.equals("0")) {
                isOnline = true;
            }
            return isOnline;
        } else {
            String online = getShadowValueFromDDM(this, "Online");
            if (online != null && !online.equals("0")) {
                isOnline = true;
            }
            return isOnline;
        }
    }

    /**
     * isOnline is checked first, so isSpecialModeEnabled is never consulted for an offline
     * appliance.
     */
    public boolean isCycleDownloadPermitted() {
        return isOnline() && !isSpecialModeEnabled();
    }

    /***
     *
     * @return Remote start is enabled or not
     */
    public boolean isRemoteControlEnabled() {
        // The attribute name depends on the model family, and the first matching branch decides.
        // V10K is tested before the Radiant, CTO and Janus families. A missing attribute or "0"
        // means disabled.
        boolean isRemoteEnabled = false;
        String remoteEnabled;
        if (isV10kWasher(getDateModelKey()) || isV10KDryer(getDateModelKey())) {
            remoteEnabled = getShadowAttribute(this, "Appliance_RemoteControlEnabled");
        } else if (isRadiantCombo(getDateModelKey()) || isCTOOven(getDateModelKey())) {
            remoteEnabled = getShadowAttribute(this, "XCat_RemoteSetRemoteControlEnable");
        }  else if (isJanusCombo(getDateModelKey()) ||  isJanusDryer(getDateModelKey()) ||isJanusVmaxDryer(getDateModelKey()) ||  isJanusWasher(getDateModelKey()) ||  isJanusVmaxWasher(getDateModelKey())) {
            remoteEnabled = getShadowAttribute(this, "XCat_RemoteSetRemoteControlEnable");
        } else {
            remoteEnabled = getShadowAttribute(this, "RemoteControlStatus");
        }
        if (remoteEnabled != null && !remoteEnabled.equals("0")) {
            isRemoteEnabled = true;
        }
        return isRemoteEnabled;
    }

    /**
     * This returns true only when the DDM response, its data model and the named attribute are all
     * present.
     */
    public boolean hasDDMAttribute(String attributeName) {
        if (getDdmResponse() != null) {
            ApplianceDataModel dataModel = getDdmResponse().getDataModel();
            if (dataModel != null) {
                ApplianceDataModel.Attribute attribute = WCloudUtils.getAttributeDDM(attributeName, dataModel.getAttributes());
                return attribute != null ? true : false;
            }
        }
        return false;
    }

    /**
     * This returns null when the response, the data model or the attribute is absent, or when the
     * attribute has no range.
     */
    public ApplianceDataModel.RangeValues getRangeValuesOfEntity(String attributeName) {
        ApplianceDataModel.RangeValues rangeValue = null;
        if (getDdmResponse() != null) {

            ApplianceDataModel dataModel = getDdmResponse().getDataModel();
            ApplianceDataModel.Attribute attribute = null;
            if (dataModel != null) {
                attribute = WCloudUtils.getAttributeDDM(attributeName, dataModel.getAttributes());
            }

            if (attribute != null) {
                rangeValue = attribute.getRangeValues();
            }
        }
        return rangeValue;

    }
    /**
     * This is a reverse lookup from enum value to enum key. The comparison ignores case, and the
     * first match in the map's insertion order wins. A null anywhere along the chain throws inside
     * the try, and the caller receives null.
     */
    public String getEnumKeyFromDDM(String systemParam, String value) {
        try {
            LinkedHashMap<String, String> enumValues = WCloudUtils.getAttributeDDM(systemParam, getDdmResponse().getDataModel().getAttributes()).getEnumValues();
            if (enumValues != null) {
                for (Map.Entry<String, String> entry : enumValues.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(value)) {
                        return entry.getKey();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Gets the value corresponding to the given key from the enumValues list.
     *
     * @param systemParam attribute name.
     * @param value Enum key.
     * @return enum value.
     */
    public String getEnumValueFromDDMUsingKey(String systemParam, String value) {

        // Only the part before the first dot is kept, so "2.0" becomes "2" before the exact key
        // comparison. A null value throws here, before any DDM check.
        if(value.contains(".")){
            String[] splitvalue=value.split("\\.");
            String mainValue =  splitvalue[0];
            value = mainValue;
        }
        if (getDdmResponse() != null) {
            if (getDdmResponse().getDataModel() != null && getDdmResponse().getDataModel().getAttributes() != null) {
                ApplianceDataModel.Attribute attribute = WCloudUtils.getAttributeDDM(systemParam,getDdmResponse().getDataModel().getAttributes());
                if (attribute != null) {
                    LinkedHashMap<String, String> enumValues = attribute.getEnumValues();
                    if (enumValues != null) {
                        for (Map.Entry<String, String> entry : enumValues.entrySet()) {
                            if (entry.getKey().equals(value)) {
                                return entry.getValue();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
    /**
     * A missing response, data model or attribute throws inside the try, and the method returns
     * null.
     */
    public LinkedHashMap<String, String> getEnumValuesFromDDM(String systemParam) {
        try {
            LinkedHashMap<String, String> enumValues = WCloudUtils.getAttributeDDM(systemParam, getDdmResponse().getDataModel().getAttributes()).getEnumValues();
            return enumValues;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

        /**
         * This returns the attribute's map in its own insertion order; no sorting happens in this
         * method.
         */
        public LinkedHashMap<String, String> getEnumValuesFromDDMWithSorted(String systemParam) {
        try {
            LinkedHashMap<String, String> enumValues;
                enumValues = WCloudUtils.getAttributeDDM(systemParam, getDdmResponse().getDataModel().getAttributes()).getEnumValues();
                return enumValues;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Keys are compared exactly and case-sensitively. Unlike getEnumValueFromDDMUsingKey, the
     * decimal part is not stripped, so "2.0" does not match the key "2".
     */
    public String getEnumValueFromDDM(String systemParam, String value) {

        try {
            LinkedHashMap<String, String> enumValues = WCloudUtils.getAttributeDDM(systemParam, getDdmResponse().getDataModel().getAttributes()).getEnumValues();
            if (enumValues != null) {
                for (Map.Entry<String, String> entry : enumValues.entrySet()) {
                    if (entry.getKey().equals(value)) {
                        return entry.getValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * This reads from the appliance passed in, not from this one. It returns null when the
     * appliance, its shadow, the attributes or the key is absent. A stored entry that is not an
     * AttributeValues fails at the cast.
     */
    public String getShadowAttribute(Appliance mAppliance, String key) {
        String str = null;
        if (mAppliance != null && mAppliance.getDeviceShadow() != null && mAppliance.getDeviceShadow().getAttributes() != null) {
            if (mAppliance.getDeviceShadow().getAttributes().get(key) != null) {
                str = ((AttributeValues) mAppliance.getDeviceShadow().getAttributes().get(key)).getValue();

            }
        }
        return str;
    }

    /**
     * This only looks up attributes whose data type is "enum", compared without case. The shadow
     * value is matched against enum values without case, and the matching key is converted with
     * WCloudUtils.getInteger.
     */
    public int getEnumKeyFromShadow(String dataModelKey, String shadowValue) {
        WCloudGetDDMResponse ddmResponse = getDdmResponse();
        if (ddmResponse != null) {
            if (ddmResponse.getDataModel() != null && ddmResponse.getDataModel().getAttributes() != null) {
                ApplianceDataModel.Attribute attributeDDM = WCloudUtils.getAttributeDDM
                        (dataModelKey, ddmResponse.getDataModel().getAttributes());
                if (attributeDDM != null) {
                    if (attributeDDM.getDataTypes() != null && attributeDDM.getDataTypes().equalsIgnoreCase("enum")) {
                        LinkedHashMap<String, String> enumValues = attributeDDM.getEnumValues();
                        for (Map.Entry<String, String> entry : enumValues.entrySet()) {
                            if (entry.getValue().equalsIgnoreCase(shadowValue)) {
                                return WCloudUtils.getInteger(entry.getKey());
                            }
                        }
                    }
                }
            }
        }
        // A result of 0 means no match or no usable attribute, so callers cannot tell this apart
        // from an enum whose key is "0".
        return 0;
    }

}
