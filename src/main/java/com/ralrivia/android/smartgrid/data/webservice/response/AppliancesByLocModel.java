/*
 * Holds one appliance record for a location as parsed by Gson from the web service, keeping the
 * server's upper-case JSON keys on its own fields next to the values handed to the Appliance
 * superclass. Its nested ApplianceCategory enum ties each server category string to a model class,
 * a list position and a display-name string resource. getACategory picks the category from
 * CATEGORY_NAME or, when that is null, from the object's own runtime class. The model-number
 * helpers drop the last character of MODEL_NO and test the result against the dishwasher model
 * list by substring match.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Composter;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartwp.R;

public class AppliancesByLocModel extends Appliance {
    /**
     * Integer rather than int, so a missing or null JSON key leaves null here and the getter
     * returns null; unboxing that into an int at a call site throws NullPointerException.
     */
    @SerializedName("APPLIANCE_MASTER_ID")
    @Expose
    private Integer aPPLIANCEMASTERID;
    /**
     * Typed as Object, so Gson fills this and the other Object fields with whatever JSON type
     * arrives: a string stays a String, a number becomes a Double, an object becomes a map and
     * JSON null stays null. Callers must check the runtime type before casting.
     */
    @SerializedName("MODEL_SKU_ID")
    @Expose
    private Object mODELSKUID;
    @SerializedName("CREATED_AT")
    @Expose
    private Object cREATEDAT;
    @SerializedName("UPDATED_AT")
    @Expose
    private Object uPDATEDAT;
    @SerializedName("APPLIANCE_NAME")
    @Expose
    private String aPPLIANCENAME;
    @SerializedName("SAID")
    @Expose
    private String sAID;
    @SerializedName("NEST_AWAY")
    @Expose
    private Integer nESTAWAY;
    @SerializedName("CYCLE_HANDOFF")
    @Expose
    private Integer cYCLEHANDOFF;
    @SerializedName("NEST_THERMOSTAT_ID")
    @Expose
    private Integer nESTTHERMOSTATID;
    @SerializedName("THERMOSTAT_INFLUENCE_THRESHOLD")
    @Expose
    private Integer tHERMOSTATINFLUENCETHRESHOLD;
    @SerializedName("THERMOSTAT_DESIRED_OFFSET")
    @Expose
    private Integer tHERMOSTATDESIREDOFFSET;
    @SerializedName("THERMOSTAT_OFFSET_NEEDED")
    @Expose
    private Integer tHERMOSTATOFFSETNEEDED;
    @SerializedName("DELETE_FLAG")
    @Expose
    private Integer dELETEFLAG;
    @SerializedName("DISPLAY_POSITION")
    @Expose
    private Object dISPLAYPOSITION;
    @SerializedName("SERIAL")
    @Expose
    private Object sERIAL;
    @SerializedName("LOCATION_ID")
    @Expose
    private Integer lOCATIONID;
    @SerializedName("MACHINE_ID")
    @Expose
    private Object mACHINEID;
    @SerializedName("MACHINE_POSITION")
    @Expose
    private Integer mACHINEPOSITION;
    @SerializedName("ISVOICEDEFAULT")
    @Expose
    private Integer iSVOICEDEFAULT;
    @SerializedName("DEVICE_ID")
    @Expose
    private String dEVICEID;
    @SerializedName("IS_ENROLLED")
    @Expose
    private Object iSENROLLED;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("APPLIANCE_TYPE_ID")
    @Expose
    private Object aPPLIANCETYPEID;
    @SerializedName("APPLIANCE_ID")
    @Expose
    private Integer aPPLIANCEID;
    @SerializedName("MODEL_NO")
    @Expose
    private String mODELNO;
    @SerializedName("CATEGORY_NAME")
    @Expose
    private String cATEGORYNAME;
    @SerializedName("DATA_MODEL_KEY")
    @Expose
    private String mDataModelKey;
    @SerializedName("REPLENISHMENT_DEVICE_MODEL")
    @Expose
    private String rEPLENISHMENTDEVICEMOBIEL;
    private DeviceShadow deviceShadow;

    /**
     * Passes everything to the superclass builder and sets none of this class's own fields, so
     * every getter declared here returns null until Gson or a setter fills it.
     */
    public AppliancesByLocModel(Builder builder) {
        super(builder);
    }

    /**
     * Passes all seven values to the superclass but copies only six into this class's fields. The
     * master id goes only to the superclass, so getAPPLIANCEMASTERID on an object made here
     * returns null. The int appliance id is boxed into the Integer field.
     */
    public AppliancesByLocModel(String aPPLIANCENAME, int aPPLIANCEMASTERID, String sAID, int aPPLIANCEID, String mODELNO,
            String rEPLENISHMENTDEVICEMOBIEL, String mDataModelKey) {
        super(aPPLIANCENAME, aPPLIANCEMASTERID, sAID, aPPLIANCEID, mODELNO, rEPLENISHMENTDEVICEMOBIEL, mDataModelKey);

        this.aPPLIANCENAME = aPPLIANCENAME;
        this.sAID = sAID;
        this.aPPLIANCEID = aPPLIANCEID;
        this.mODELNO = mODELNO;
        this.mDataModelKey = mDataModelKey;
        this.rEPLENISHMENTDEVICEMOBIEL = rEPLENISHMENTDEVICEMOBIEL;
    }

    public String getrEPLENISHMENTDEVICEMOBIEL() {
        return rEPLENISHMENTDEVICEMOBIEL;
    }

    public void setrEPLENISHMENTDEVICEMOBIEL(String rEPLENISHMENTDEVICEMOBIEL) {
        this.rEPLENISHMENTDEVICEMOBIEL = rEPLENISHMENTDEVICEMOBIEL;
    }

    @Override
    public DeviceShadow getDeviceShadow() {
        return deviceShadow;
    }

    @Override
    public void setDeviceShadow(DeviceShadow deviceShadow) {
        this.deviceShadow = deviceShadow;
    }

    public String getDataModelKey() {
        return mDataModelKey;
    }

    @Override
    public void setDataModelKey(String mDataModelKey) {
        this.mDataModelKey = mDataModelKey;
    }

    public String getCATEGORYNAME() {
        return cATEGORYNAME;
    }

    public void setCATEGORYNAME(String cATEGORYNAME) {
        this.cATEGORYNAME = cATEGORYNAME;
    }

    public String getMODELNO() {
        return mODELNO;
    }

    public void setMODELNO(String mODELNO) {
        this.mODELNO = mODELNO;
    }

    public Integer getAPPLIANCEID() {
        return aPPLIANCEID;
    }

    public void setAPPLIANCEID(Integer aPPLIANCEID) {
        this.aPPLIANCEID = aPPLIANCEID;
    }

    public Integer getAPPLIANCEMASTERID() {
        return aPPLIANCEMASTERID;
    }

    public void setAPPLIANCEMASTERID(Integer aPPLIANCEMASTERID) {
        this.aPPLIANCEMASTERID = aPPLIANCEMASTERID;
    }

    public Object getMODELSKUID() {
        return mODELSKUID;
    }

    public void setMODELSKUID(Object mODELSKUID) {
        this.mODELSKUID = mODELSKUID;
    }

    public Object getCREATEDAT() {
        return cREATEDAT;
    }

    public void setCREATEDAT(Object cREATEDAT) {
        this.cREATEDAT = cREATEDAT;
    }

    public Object getUPDATEDAT() {
        return uPDATEDAT;
    }

    public void setUPDATEDAT(Object uPDATEDAT) {
        this.uPDATEDAT = uPDATEDAT;
    }

    public String getAPPLIANCENAME() {
        return aPPLIANCENAME;
    }

    public void setAPPLIANCENAME(String aPPLIANCENAME) {
        this.aPPLIANCENAME = aPPLIANCENAME;
    }

    public String getSAID() {
        return sAID;
    }

    public void setSAID(String sAID) {
        this.sAID = sAID;
    }

    public Integer getNESTAWAY() {
        return nESTAWAY;
    }

    public void setNESTAWAY(Integer nESTAWAY) {
        this.nESTAWAY = nESTAWAY;
    }

    public Integer getCYCLEHANDOFF() {
        return cYCLEHANDOFF;
    }

    public void setCYCLEHANDOFF(Integer cYCLEHANDOFF) {
        this.cYCLEHANDOFF = cYCLEHANDOFF;
    }

    public Integer getNESTTHERMOSTATID() {
        return nESTTHERMOSTATID;
    }

    public void setNESTTHERMOSTATID(Integer nESTTHERMOSTATID) {
        this.nESTTHERMOSTATID = nESTTHERMOSTATID;
    }

    public Integer getTHERMOSTATINFLUENCETHRESHOLD() {
        return tHERMOSTATINFLUENCETHRESHOLD;
    }

    public void setTHERMOSTATINFLUENCETHRESHOLD(Integer tHERMOSTATINFLUENCETHRESHOLD) {
        this.tHERMOSTATINFLUENCETHRESHOLD = tHERMOSTATINFLUENCETHRESHOLD;
    }

    public Integer getTHERMOSTATDESIREDOFFSET() {
        return tHERMOSTATDESIREDOFFSET;
    }

    public void setTHERMOSTATDESIREDOFFSET(Integer tHERMOSTATDESIREDOFFSET) {
        this.tHERMOSTATDESIREDOFFSET = tHERMOSTATDESIREDOFFSET;
    }

    public Integer getTHERMOSTATOFFSETNEEDED() {
        return tHERMOSTATOFFSETNEEDED;
    }

    public void setTHERMOSTATOFFSETNEEDED(Integer tHERMOSTATOFFSETNEEDED) {
        this.tHERMOSTATOFFSETNEEDED = tHERMOSTATOFFSETNEEDED;
    }

    public Integer getDELETEFLAG() {
        return dELETEFLAG;
    }

    public void setDELETEFLAG(Integer dELETEFLAG) {
        this.dELETEFLAG = dELETEFLAG;
    }

    public Object getDISPLAYPOSITION() {
        return dISPLAYPOSITION;
    }

    public void setDISPLAYPOSITION(Object dISPLAYPOSITION) {
        this.dISPLAYPOSITION = dISPLAYPOSITION;
    }

    public Object getSERIAL() {
        return sERIAL;
    }

    public void setSERIAL(Object sERIAL) {
        this.sERIAL = sERIAL;
    }

    public Integer getLOCATIONID() {
        return lOCATIONID;
    }

    public void setLOCATIONID(Integer lOCATIONID) {
        this.lOCATIONID = lOCATIONID;
    }

    public Object getMACHINEID() {
        return mACHINEID;
    }

    public void setMACHINEID(Object mACHINEID) {
        this.mACHINEID = mACHINEID;
    }

    public Integer getMACHINEPOSITION() {
        return mACHINEPOSITION;
    }

    public void setMACHINEPOSITION(Integer mACHINEPOSITION) {
        this.mACHINEPOSITION = mACHINEPOSITION;
    }

    public Integer getISVOICEDEFAULT() {
        return iSVOICEDEFAULT;
    }

    public void setISVOICEDEFAULT(Integer iSVOICEDEFAULT) {
        this.iSVOICEDEFAULT = iSVOICEDEFAULT;
    }

    public String getDEVICEID() {
        return dEVICEID;
    }

    public void setDEVICEID(String dEVICEID) {
        this.dEVICEID = dEVICEID;
    }

    public Object getISENROLLED() {
        return iSENROLLED;
    }

    public void setISENROLLED(Object iSENROLLED) {
        this.iSENROLLED = iSENROLLED;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public Object getAPPLIANCETYPEID() {
        return aPPLIANCETYPEID;
    }

    public void setAPPLIANCETYPEID(Object aPPLIANCETYPEID) {
        this.aPPLIANCETYPEID = aPPLIANCETYPEID;
    }

    /**
     * MICROWAVE and COOKING share both the server value "Microwave Oven" and Microwave.class. Both
     * lookups walk values() in declaration order, so MICROWAVE is always found first and neither
     * lookup ever returns COOKING.
     */
    public static enum ApplianceCategory {
        NONE("", -1, null, R.string.placeholder_char),
        WASHER("Washer", 0, Washer.class, R.string.appliance_category_washer),
        DRYER("Dryer", 1, Dryer.class, R.string.appliance_category_dryer),
        DISHWASHER("dishwasher", 2, Dishwasher.class, R.string.appliance_category_dishwasher),
        REFRIGERATOR("refrigerator", 3, Refrigerator.class, R.string.appliance_category_refrigerator),
        OVEN("Oven", 4, Oven.class, R.string.appliance_category_oven),
        MICROWAVE("Microwave Oven", 5, Microwave.class, R.string.appliance_category_microwave),
        COMPOSTER("composter", 6, Composter.class, R.string.appliance_category_composter),
        COOKING("Microwave Oven", 7, Microwave.class, R.string.appliance_category_cooking);

        private String mServerValue;
        /**
         * Kept apart from ordinal(): NONE has position -1 and WASHER position 0 while their
         * ordinals are 0 and 1, so each position here is its ordinal minus one.
         */
        private int mPosition;
        private Class mClazz;
        private int mDisplayNameResId;

        /**
         * Constructor for the the APPLIANCE_CATEGORY enum.
         * 
         * @param pServerValue the server value to associate with the APPLIANCE_CATEGORY enum.
         * @param pPosition
         *            the int used to associate the enum constant with a position/integer apposed to using ordinal()
         */
        ApplianceCategory(String pServerValue, int pPosition, Class pClazz, int pDisplayNameResId) {
            mServerValue = pServerValue;
            mPosition = pPosition;
            mClazz = pClazz;
            mDisplayNameResId = pDisplayNameResId;
        }

        /**
         * Gets the APPLIANCE_CATEGORY whose class is exactly the class of the provided object.
         * 
         * @param pVal
         *            the object whose class is matched
         * @return the APPLIANCE_CATEGORY for the class. NONE if not found;
         */
        public static ApplianceCategory getCategoryFromClass(Object pVal) {
            for (ApplianceCategory category : ApplianceCategory.values()) {
                Class clazz = category.getClazz();

                // Compares classes with ==, so only an exact runtime class matches and a subclass
                // of Washer falls through to NONE. NONE's class is null and never equals
                // getClass(), so NONE is only reached after the loop. A null pVal throws
                // NullPointerException here.
                if (pVal.getClass() == clazz) {
                    return category;
                }
            }

            return NONE;
        }

        /**
         * Gets the APPLIANCE_CATEGORY from the provided server value, ignoring case. This <b>MUST</b> be used
         * instead of valueOf(), since the server value differs from the constant name.
         * 
         * @param pVal
         *            the server value of the enum to fetch
         * @return the APPLIANCE_CATEGORY for the string. NONE if not found;
         */
        public static ApplianceCategory serverValueToApplianceCategory(String pVal) {
            for (ApplianceCategory category : ApplianceCategory.values()) {
                // The stored value is the receiver and pVal the argument, so a null pVal matches
                // nothing and yields NONE, and an empty string matches NONE's own "" value.
                // Example: "WASHER" and "washer" both give WASHER.
                if (category.getServerValue().equalsIgnoreCase(pVal)) {
                    return category;
                }
            }

            return NONE;
        }

        /**
         * 
         * @return the server representation for the enum
         */
        public final String getServerValue() {
            return mServerValue;
        }

        /**
         * 
         * @return the position of the enum
         */
        public final int getPosition() {
            return mPosition;
        }

        /**
         * Null for NONE, so callers that compare or instantiate the returned class must handle
         * that case.
         */
        public final Class getClazz() {
            return mClazz;
        }

        /**
         * 
         * @return the display name resouce id for the enum
         */
        public final int getDisplayNameResId() {
            return mDisplayNameResId;
        }
    };

    /**
     * The State enum contains constant for various states of the appliance.
     *
     */
    public static enum State {
        OFFLINE,
        IDLE,
        RUNNING,
        DIAGNOSTICS,
        PAUSED,
        CANCELING,
        LEVELMIXINGSTATE,
        OUTPUTREADY;
    }

    /**
     * Fixed to false in this model, as are the two cavity checks below, so this class reports no
     * running recipe of either kind.
     */
    @Override
    public boolean ifRecipeIsFromYummly() {
        return false;

    }

    @Override
    public boolean ifRecipeRunningInUpperCavity() {
        return false;
    }

    @Override
    public boolean ifRecipeRunningInLowerCavity() {
        return false;
    }

    @Override
    public void setupIcons() {

    }

    @Override
    public String getTruncatedModelNumber() {
        // Drops the last character of MODEL_NO, e.g. "ABCD1" becomes "ABCD". The length test only
        // catches the empty string, so null and "" come back unchanged, and a one-character model
        // becomes "".
        String modelnumber = getMODELNO();
        if (modelnumber == null || modelnumber.length() <= 0) {
            return modelnumber;
        }
        modelnumber = modelnumber.substring(0, modelnumber.length() - 1);
        return modelnumber;
    }

    public boolean isDishwasher() {
        // A missing model number matches no dishwasher model.
        String modelnumber = getTruncatedModelNumber();
        if (modelnumber == null) {
            return false;
        }
        // Tests containment in whichever direction puts the shorter string inside the longer one;
        // at equal length the else branch runs, where containment means equality. Example:
        // truncated "ABCD" matches an entry "XABCDY" through the first branch and an entry "BCD"
        // through the second. An empty truncated model is contained in every non-empty entry, so
        // it yields true whenever the list has one.
        for (int index = 0; index < Dishwasher.V10K_DISHWASHER_MODELS_ARRAY.size(); index++) {
            if (Dishwasher.V10K_DISHWASHER_MODELS_ARRAY.get(index).length() > modelnumber.length()) {
                if (Dishwasher.V10K_DISHWASHER_MODELS_ARRAY.get(index).contains(modelnumber)) {
                    return true;
                }
            } else {
                if (modelnumber.contains(Dishwasher.V10K_DISHWASHER_MODELS_ARRAY.get(index))) {
                    return true;
                }
            }
        }
        return false;
    }

    public ApplianceCategory getACategory() {
        // A non-null CATEGORY_NAME wins even when unrecognised: "Fridge" gives NONE with no
        // fallback to the class. Only a null name uses the class lookup, and that gives NONE for
        // an object whose runtime class is AppliancesByLocModel itself, since that class is not in
        // the enum.
        String categoryname = getCATEGORYNAME();

        if (categoryname == null) {
            return ApplianceCategory.getCategoryFromClass(this);
        } else {
            return AppliancesByLocModel.ApplianceCategory.serverValueToApplianceCategory(categoryname);
        }

    }

}
