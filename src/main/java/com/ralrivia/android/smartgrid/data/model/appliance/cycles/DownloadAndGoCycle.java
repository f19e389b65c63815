/*
 * Models a downloadable or saved cooking cycle. Gson maps its options, icon path, delay time, name
 * and id, and further fields hold scan-to-cook data, image bytes and selection state. Saved
 * options live in one map of raw values. getMyCyclesOptions reads string values containing
 * Enabled, getFavCyclesOptions reads numeric 1/0 values, and both also copy the cycle id and delay
 * time into fields as a side effect. setMyCycleOption writes changes back into that map.
 * toRulesetResult turns either the option defaults or the saved map into Cavity attributes and
 * wraps their JSON in a RulesetResult.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;
import com.ralrivia.android.smartgrid.data.webservice.request.model.RulesetResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadAndGoCycle implements Serializable {
    @SerializedName("AvailableOptions")
    private List<AvailableOptions> mAvailableOptions = new ArrayList<>();

    @SerializedName("IconPath")
    private String mUrl;

    @SerializedName("TimeSetDelayTime")
    private double mCycleDelayTime;

    @SerializedName("CycleName")
    private String mCycleName;

    private List<MicrowaveCycles> mMicrowaveCycle;

    private List<OvenCycle> mOvenCycle;

    public long mId;

    @SerializedName("DownloadAndGoId")
    private String mDownloadAndGoId;

    private String mMyCycleSetCycleId;

    private String mScanToCookMyCreationPortion;
    private String mScanToCookMyCreationFoodState;
    private String mScanToCookMyCreationCavity;
    private ArrayList<DeviceDTO> mScanToCookCycle;

    /**
     * Raw option map keyed by attribute names. Its values may be strings, numbers or a Double
     * delay time, and each reader below interprets them in its own way.
     */
    private HashMap<String, Object> myCyclesOptions;
    private byte[] mImageData;

    private boolean isSelect;

    private String favCycleId;

    private String mCycleKey;

    public void setId(long id) {
        this.mId = id;
    }

    public long getId() {
        return mId;
    }

    public void setCycleName(String cycleName) {
        this.mCycleName = cycleName;
    }

    public String getCycleName() {
        return mCycleName;
    }

    public void setDownloadAndGoId(String downloadAndGoId) {
        mDownloadAndGoId = downloadAndGoId;
    }

    public String getDownloadAndGoId() {
        return mDownloadAndGoId;
    }

    /**
     * Selects which source toRulesetResult reads: the available-option defaults for
     * SPECIALTY_CYCLE, or the saved option map for MY_CYCLE.
     */
    public enum CycleType{
        SPECIALTY_CYCLE,
        MY_CYCLE
    }

    private DownloadAndGoCycle mCycle;

    public DownloadAndGoCycle(){

    }

    public DownloadAndGoCycle(long id, String cycleName) {
        this.mId = id;
        this.mCycleName = cycleName;
    }

    /**
     * A free-form string set by the constructors or setType; toRulesetResult does not read it and
     * takes its CycleType as an argument instead.
     */
    private String type;
    public DownloadAndGoCycle(long id, String cycleName, String type) {
        this.mId = id;
        this.mCycleName = cycleName;
        this.type = type;
    }

    public DownloadAndGoCycle(long id, String cycleName, HashMap<String, Object> myCyclesOptions, String type) {
        this.mId = id;
        this.mCycleName = cycleName;
        this.myCyclesOptions = myCyclesOptions;
        this.type = type;
    }

    public void setAvailableOptions(List<AvailableOptions> availableOptions) {
        mAvailableOptions = availableOptions;
    }

    public List<AvailableOptions> getAvailableOptions() {
        return mAvailableOptions;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setCycleDelayTime(double time) {
        mCycleDelayTime = time;
    }

    public double getCycleDelayTime() {
        return mCycleDelayTime;
    }

    public void setMyCycleSetCycleId(String id) {
        mMyCycleSetCycleId = id;
    }

    public String getMyCycleSetCycleId() {
        return mMyCycleSetCycleId;
    }

    public void setScanToCookCycle(ArrayList<DeviceDTO> scanToCookCycle) {
        mScanToCookCycle = scanToCookCycle;
    }

    public ArrayList<DeviceDTO> getScanToCookCycle() {
        return mScanToCookCycle;
    }

    public void setScanToCookMyCreationPortion(String portion) {
        mScanToCookMyCreationPortion = portion;
    }

    public String getScanToCookMyCreationPortion() {
        return mScanToCookMyCreationPortion;
    }

    public void setScanToCookMyCreationFoodState(String state) {
        mScanToCookMyCreationFoodState = state;
    }

    public String getScanToCookMyCreationFoodState() {
        return mScanToCookMyCreationFoodState;
    }

    public void setScanToCookMyCreationCavity(String cavity) {
        mScanToCookMyCreationCavity = cavity;
    }

    public String getScanToCookMyCreationCavity() {
        return mScanToCookMyCreationCavity;
    }

    public void setCycle(DownloadAndGoCycle cycle) {
        this.mCycle = cycle;
    }

    public DownloadAndGoCycle getCycle() {
        return mCycle;
    }

    public String getmCycleName() {
        return mCycleName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getFavCycleId() {
        return favCycleId;
    }

    public void setFavCycleId(String favCycleId) {
        this.favCycleId = favCycleId;
    }

    public String getCycleKey() {
        return mCycleKey;
    }

    public void setCycleKey(String CycleKey) {
        this.mCycleKey = CycleKey;
    }

    public List<MicrowaveCycles> getMicrowaveCycle() {
        return mMicrowaveCycle;
    }

    public void setMicrowaveCycle(List<MicrowaveCycles> mMicrowaveCycle) {
        this.mMicrowaveCycle = mMicrowaveCycle;
    }

    public void setOvenCycle(List<OvenCycle> mOvenCycle) {
        this.mOvenCycle = mOvenCycle;
    }

    public List<OvenCycle> getOvenCycle() {
        return mOvenCycle;
    }

    public HashMap<String,Object> getMyCyclesOptionsObjects() {
        return myCyclesOptions;
    }

    public HashMap<String,Boolean> getMyCyclesOptions() {
        // A fresh map is built on each call, so a null or empty option map gives an empty map, not
        // null.
        HashMap<String, Boolean> mMyCyclesEnablementMap = new HashMap<>();
        if (myCyclesOptions != null && !myCyclesOptions.isEmpty()) {
            // Iterate through the hashmap
            for (Map.Entry<String, Object> entry : myCyclesOptions.entrySet()) {
                String key = entry.getKey();
                // Keys containing Cavity_CycleSetCycleId hold the saved cycle id. It is copied
                // into mMyCycleSetCycleId and left out of the result, and its value must be a
                // String for the cast to succeed.
                if (key.contains("Cavity_CycleSetCycleId")) {
                    mMyCycleSetCycleId = (String) entry.getValue();
                    continue;
                }
                if (entry.getKey() != null && entry.getKey().contains("CycleSetOption")) {
                    // This is a substring match, so "Enabled" maps to TRUE and any other string,
                    // such as "Disabled" or "1", maps to FALSE; a non-String value fails the cast.
                    if(((String) entry.getValue()).contains("Enabled")){
                        mMyCyclesEnablementMap.put(key, Boolean.TRUE);
                    }else{
                        mMyCyclesEnablementMap.put(key, Boolean.FALSE);
                    }

                }else if(key.contains("Cavity_TimeSetDelayTime")){
                    // Casting an Object to double needs a Double, so a delay stored as an Integer
                    // or a String throws ClassCastException.
                    mCycleDelayTime = (double) entry.getValue();
                }
            }
        }
        return mMyCyclesEnablementMap;
    }

    public void setMyCyclesOptions(HashMap<String,Object> options) {
        myCyclesOptions = options;
    }

    /**
     * Parses the integer part of a number written as text, e.g. "12.0" splits on the dot into "12"
     * and "0" and gives 12. Text that is not a number throws NumberFormatException.
     */
    private Integer getStringWithoutDot(String optionStr) {
        String[] strArray;
        if(optionStr.contains(".")) {
            strArray = optionStr.split("\\.");
            return(Integer.parseInt(strArray[0]));
        }else
            return(Integer.parseInt(optionStr));
    }

    public HashMap<String,Boolean> getFavCyclesOptions() {
        // Walks the map the same way as getMyCyclesOptions but reads numeric values: any value
        // whose integer part is 1 is TRUE, and all others are FALSE.
        HashMap<String,Boolean> mFavCyclesEnablementMap = new HashMap<>();
        if (myCyclesOptions != null && !myCyclesOptions.isEmpty()) {
            // Iterate through the hashmap
            for (Map.Entry entry : myCyclesOptions.entrySet()) {
                String key = (String) entry.getKey();
                if (key.contains("Cavity_CycleSetCycleId")) {
                    if(entry.getValue().toString().contains(".")){
                        // A cycle id stored as 7.0 becomes "7", so it matches the plain id text.
                        mMyCycleSetCycleId = "" + getStringWithoutDot(entry.getValue().toString());
                    }else
                        mMyCycleSetCycleId = entry.getValue().toString();

                    continue;
                }
                if (entry.getKey() != null && ((String) entry.getKey()).contains("CycleSetOption")) {
                    if(entry.getValue().toString().contains(".")){
                        int value = (getStringWithoutDot(entry.getValue().toString()));
                        // For example, "1.0" gives 1 and TRUE, and "0.0" gives 0 and FALSE; "1.5"
                        // also gives TRUE because the fraction is dropped.
                        if(value == 1){
                            mFavCyclesEnablementMap.put(key, Boolean.TRUE);
                        }else{
                            mFavCyclesEnablementMap.put(key, Boolean.FALSE);
                        }
                    }else{
                        if(1 == (Integer.parseInt(entry.getValue().toString()))){
                            mFavCyclesEnablementMap.put(key, Boolean.TRUE);
                        }else{
                            mFavCyclesEnablementMap.put(key, Boolean.FALSE);
                        }
                    }

                }else if(key.contains("Cavity_TimeSetDelayTime")){
                    // Same Double requirement as in getMyCyclesOptions; setMyCycleOption stores
                    // the delay as a Double, so values written there pass.
                    mCycleDelayTime = (double) entry.getValue();
                }
            }
        }
        return mFavCyclesEnablementMap;
    }

    public void setMyCycleOption(String optionName,boolean isEnable, int actualDelayTime) {
        // Changes are applied only to a map that already has entries; a null or empty map, or an
        // empty option name, makes the call do nothing.
        if (this.myCyclesOptions != null && !myCyclesOptions.isEmpty()) {
            if(!TextUtils.isEmpty(optionName)){
                if(optionName.contains("Cavity_TimeSetDelayTime")){
                    if(0 !=actualDelayTime){
                        // The int is widened to double, e.g. 90 becomes 90.0, and stored under the
                        // exact delay key even if optionName only contains it.
                        mCycleDelayTime = actualDelayTime;
                        this.myCyclesOptions.put("Cavity_TimeSetDelayTime", mCycleDelayTime);
                    }else {
                        // A delay of zero removes the entry instead of storing 0.0;
                        // mCycleDelayTime is not reset here, so it keeps its previous value.
                        this.myCyclesOptions.remove("Cavity_TimeSetDelayTime");
                    }
                }else{
                    if(isEnable){
                        // Stored as the strings "1" and "0", which getFavCyclesOptions reads back
                        // as TRUE and FALSE.
                        this.myCyclesOptions.put(optionName, "1");
                    }else{
                        this.myCyclesOptions.put(optionName, "0");
                    }
                }
            }
        }
    }

    public RulesetResult toRulesetResult(String name, CycleType mCycleType) {
        // The attributes collected in the ApplianceDataObject are serialized with Gson into the
        // result's JSON string. A null cycle type serializes an object with no attributes set.
        Gson gson = new Gson();

        ApplianceDataObject myCycle = new ApplianceDataObject();
        if(mCycleType !=null && mCycleType.equals(CycleType.SPECIALTY_CYCLE)){
            if(getAvailableOptions() != null && !getAvailableOptions().isEmpty()){
                for (int iCount = 0; iCount < getAvailableOptions().size(); iCount++) {
                    String value;
                    // A null default counts as off, so each available option becomes CycleSet plus
                    // its option name, set to Enabled or Disabled. For example, option Foo with
                    // default true gives CycleSetFoo = Enabled.
                    if(getAvailableOptions().get(iCount).getDefault() != null && getAvailableOptions().get(iCount).getDefault()){
                        value = "Enabled";
                        myCycle
                                .setAttribute(
                                        "Cavity",
                                        "CycleSet" + getAvailableOptions().get(iCount).getOptionName(),
                                        value);
                    }else{
                        value = "Disabled";
                        myCycle
                                .setAttribute(
                                        "Cavity",
                                        "CycleSet" + getAvailableOptions().get(iCount).getOptionName(),
                                        value);
                    }
                }
            }

            // For specialty cycles the cycle name is sent as the cycle id.
            myCycle
                    .setAttribute(
                            "Cavity",
                            "Cavity_CycleSetCycleId",
                            mCycleName);
        }else if(mCycleType !=null && mCycleType.equals(CycleType.MY_CYCLE)){
            // getMyCyclesOptions must run before the delay and id attributes below are written,
            // because it refreshes mCycleDelayTime and mMyCycleSetCycleId from the map; without it
            // stale or unset values would be sent. It is called a second time for the loop and
            // rebuilds the same map.
            if(getMyCyclesOptions() != null){
                for (Map.Entry<String, Boolean> entry : getMyCyclesOptions().entrySet()) {
                    String opKey = entry.getKey().toString();
                    if (entry.getValue()) {
                        myCycle
                                .setAttribute(
                                        "Cavity",
                                        opKey,
                                        "Enabled");
                    }else{
                        myCycle
                                .setAttribute(
                                        "Cavity",
                                        opKey,
                                        "Disabled");
                    }
                }

            }

            // Written even when the map had no delay entry; in that case the field's current value
            // is sent, which is 0.0 if it was never set.
            myCycle
                    .setAttribute(
                            "Cavity",
                            "Cavity_TimeSetDelayTime",
                            mCycleDelayTime);
            myCycle
                    .setAttribute(
                            "Cavity",
                            "Cavity_CycleSetCycleId",
                            mMyCycleSetCycleId);
        }
        String json = gson.toJson(myCycle);
        RulesetResult result = new RulesetResult(
                name, json);
        return result;
    }

    public byte[] getmImageData() {
        return mImageData;
    }

    public void setmImageData(byte[] imageData) {
        this.mImageData = imageData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
