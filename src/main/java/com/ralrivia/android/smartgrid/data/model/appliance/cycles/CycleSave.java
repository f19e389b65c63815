/*
 * Stores a saved cycle: a key, an id, an icon path and a raw map of cycle options read by Gson,
 * plus an optional in-memory Cycle and a cycle type. When no Cycle was set, getCycle builds one
 * from the option map and keeps it. toRulesetResult then turns that cycle's selected options into
 * a JSON string for a RulesetResult. getPostCycleOptions instead reads four entries straight from
 * the map into a small Gson-annotated object.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.model.RulesetResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CycleSave implements Serializable {

    /**
     * Keys of the CycleOptions map. getPostCycleOptions looks up entries by the first four.
     */
    public static final String CYCLE_ID = "CycleId";
    public static final String MANUAL_DRY_TIME = "ManualDryTime";
    public static final String WRINKLE_SHIELD = "WrinkleShield";
    public static final String TEMPERATURE = "Temperature";
    public static final String ICON_PATH = "IconPath";
    public static final String KEY = "Key";
    public static final String CYCLE_OPTIONS = "CycleOptions";

    /**
     * Values are whatever Gson produced for each JSON value, so a JSON number arrives here as a
     * Double.
     */
    @SerializedName("CycleOptions")
    private Map<String, Object> mCycleOptions;

    @SerializedName("id")
    private long mId;

    @SerializedName("Key")
    private String mKey;

    @SerializedName("Value")
    private String mValue;

    @SerializedName("IconPath")
    private String mIconPath;

    private Cycle mCycle;

    private String favCycleId;

    public static final String ID = "id";

    private byte[] mImageData;

    private String type;

    ArrayList<LinkedHashMap<String, Object>> myCreationCycleOption;

    public CycleSave() {
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public String getIconPath() {
        return mIconPath;
    }

    public void setIconPath(String iconPath) {
        this.mIconPath = iconPath;
    }

    public Map<String, Object> getCycleOptions() {
        return mCycleOptions;
    }

    public void setCycleOptions(Map<String, Object> cycleOptions) {
        this.mCycleOptions = cycleOptions;
    }

    public void setCycle(Cycle cycle) {
        this.mCycle = cycle;
    }

    public CycleSave(String key, Cycle cycle) {
        this.mKey = key;
        this.mCycle = cycle;
    }

    /**
     * cycle must be non-null, because its fav id is read from it. Its type is also overwritten
     * with selectedCycleType, so the caller's Cycle object changes too.
     */
    public CycleSave(String key, Cycle cycle, long id, String selectedCycleType) {
        this.mKey = key;
        this.mCycle = cycle;
        mId = id;
        this.favCycleId = cycle.getFavCycleId();
        this.selectedCycleType = selectedCycleType;
        mCycle.setType(selectedCycleType);
    }

    public ArrayList<LinkedHashMap<String, Object>> getMyCreationCycleOption() {
        return myCreationCycleOption;
    }

    public void setMyCreationCycleOption(ArrayList<LinkedHashMap<String, Object>> myCreationCycleOption) {
        this.myCreationCycleOption = myCreationCycleOption;
    }

    public byte[] getmImageData() {
        return mImageData;
    }

    public void setmImageData(byte[] mImageData) {
        this.mImageData = mImageData;
    }

    public String getVALUE () {
        return mValue;
    }

    /**
     * Lazy: the first call made while no Cycle is set builds one from mCycleOptions and caches it.
     * After that, later setCycleOptions calls no longer affect what this returns.
     */
    public Cycle getCycle() {
        if (mCycle == null) {
            mCycle = new Cycle();
            mCycle.setOptionsFromMap(mCycleOptions);
        }
        return mCycle;
    }


    /**
     * Set by the four-argument constructor or by its setter, and read by toRulesetResult. It has
     * no Gson name.
     */
    String selectedCycleType;

    /**
     * Needs mCycleOptions to be set. Each cast must match the stored type, so ManualDryTime must
     * be a Double. A missing key just leaves that field null.
     */
    public PostCycleOptions getPostCycleOptions() {
        PostCycleOptions myCycleOptions = new PostCycleOptions();
        myCycleOptions.setCycleId((String) mCycleOptions.get(CYCLE_ID));
        myCycleOptions.setManualDryTime((Double) mCycleOptions.get(MANUAL_DRY_TIME));
        myCycleOptions.setWrinkleShield((String) mCycleOptions.get(WRINKLE_SHIELD));
        myCycleOptions.setTemperature((String) mCycleOptions.get(TEMPERATURE));
        return myCycleOptions;
    }

    public RulesetResult toRulesetResult(){
        Gson gsonObj = new Gson();
        // For example, a selected map that holds Temperature mapped to Hot becomes the string
        // {"Temperature":"Hot"}, which is passed on with the key and the cycle type.
        String keyStr = gsonObj.toJson(getCycle().getSelectedOptionsMap());
        return new RulesetResult(getKey(), keyStr, getSelectedCycleType());

    }

    public String getFavCycleId() {
        return favCycleId;
    }

    public void setFavCycleId(String favCycleId) {
        this.favCycleId = favCycleId;
    }

    public String getSelectedCycleType() {
        return selectedCycleType;
    }

    public void setSelectedCycleType(String selectedCycleType) {
        this.selectedCycleType = selectedCycleType;
    }

    /**
     * This is a non-static inner class, so an instance can only be created through an enclosing
     * CycleSave and keeps a reference to it. The Expose marks let Gson keep these four fields when
     * unmarked fields are excluded.
     */
    public class PostCycleOptions {
        @SerializedName("CycleId")
        @Expose
        private String cycleId;

        @SerializedName("ManualDryTime")
        @Expose
        private Double manualDryTime;


        @SerializedName("WrinkleShield")
        @Expose
        private String wrinkleShield;

        public String getCycleId() {
            return cycleId;
        }

        @SerializedName("Temperature")
        @Expose
        private String temperature;

        public void setCycleId(String cycleId) {
            this.cycleId = cycleId;
        }

        public Double getManualDryTime() {
            return manualDryTime;
        }

        public void setManualDryTime(Double manualDryTime) {
            this.manualDryTime = manualDryTime;
        }

        public String getWrinkleShield() {
            return wrinkleShield;
        }

        public void setWrinkleShield(String wrinkleShield) {
            this.wrinkleShield = wrinkleShield;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
