package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;
import android.text.TextUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.controller.detail.CTODetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;

public abstract class Appliance implements Serializable
{

    /**
     * The state getters report a null field as OFFLINE.
     */
    public enum State {OFFLINE, IDLE, RUNNING, DIAGNOSTICS,PAUSED,CANCELING,LEVELMIXINGSTATE,OUTPUTREADY}

    private int mRealTimePowerReading;

    private List<String> mLinkableApplianceModels;

    // Holds the complete data model for the appliance
    protected ApplianceDataObject mApplianceDataObject;

    // Holds the ruleset containing data defaults and other operational data
    protected ApplianceDataModel mApplianceDataModel;

    /**
     * Without a data model an empty list is returned. Otherwise the ruleset result is returned as
     * it comes.
     */
    public List<Map<String, List<String>>> getCyclesWithoutDelay() {
        List<Map<String, List<String>>> list = new ArrayList<>();
        if (hasApplianceDataModel()) {
            Type type = new TypeToken<List<Map<String, List<String>>>>() {
            }.getType();
            list = (List<Map<String, List<String>>>) getApplianceDataModel().getRuleset("CyclesWithoutDelay", type);
        }
        return list;
    }

    public List<Map<String, List<String>>> getCyclesWithoutTemperature() {
        List<Map<String, List<String>>> list = new ArrayList<>();
        if (hasApplianceDataModel()) {
            Type type = new TypeToken<List<Map<String, List<String>>>>() {
            }.getType();
            list = (List<Map<String, List<String>>>) getApplianceDataModel().getRuleset("CyclesWithoutTemp", type);
        }
        return list;
    }

    /**
     * Top cavity options come from cycle-support adjustment entry 0 and bottom cavity options from
     * entry 1. Any exception is printed and swallowed, so a bottom lookup with only one entry
     * yields an empty list. Entries added before an exception stay in the result, and a null
     * cavity yields an empty list.
     */
    public List<String> getCookTimeCompleteActionValues(OvenDetailFragment.SelectedOvenCavity selectedOvenCavity)
    {
        List<String> list = new ArrayList<>();
        try {
            if(getDdmResponse().getPersonality().getCapability()!=null
                    && getDdmResponse().getPersonality().getCapability().size()>0) {
                if(getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments()!=null
                        && getDdmResponse().getPersonality().getCapability().get(0)
                        .getCycleSupportAdjustments().getAsJsonArray().size()>0) {
                    if (selectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                        if (getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(0).getAsJsonObject().has("OvenUpperCavity_OpSetCookTimeCompleteAction")) {
                            JsonArray arr = getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(0).getAsJsonObject().get("OvenUpperCavity_OpSetCookTimeCompleteAction").getAsJsonArray();
                            if (arr != null && arr.size() > 0) {
                                for (int aa = 0; aa < arr.size(); aa++) {
                                    list.add(arr.get(aa).getAsString());
                                }
                            }
                        }

                    } else if (selectedOvenCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                        if (getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(1).getAsJsonObject().has("OvenLowerCavity_OpSetCookTimeCompleteAction")) {
                            JsonArray arr = getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(1).getAsJsonObject().get("OvenLowerCavity_OpSetCookTimeCompleteAction").getAsJsonArray();
                            if (arr != null && arr.size() > 0) {
                                for (int aa = 0; aa < arr.size(); aa++) {
                                    list.add(arr.get(aa).getAsString());
                                }
                            }
                        }

                    }
                }
            }

        } catch(Exception e){
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Same lookup as the oven variant, keyed by the CTO fragment's cavity enum.
     */
    public List<String> getCookTimeCompleteActionValuesCTO(CTODetailFragment.SelectedOvenCavity selectedOvenCavity)
    {
        List<String> list = new ArrayList<>();
        try {
            if(getDdmResponse().getPersonality().getCapability()!=null
                    && getDdmResponse().getPersonality().getCapability().size()>0) {
                if(getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments()!=null
                        && getDdmResponse().getPersonality().getCapability().get(0)
                        .getCycleSupportAdjustments().getAsJsonArray().size()>0) {
                    if (selectedOvenCavity == CTODetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                        if (getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(0).getAsJsonObject().has("OvenUpperCavity_OpSetCookTimeCompleteAction")) {
                            JsonArray arr = getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(0).getAsJsonObject().get("OvenUpperCavity_OpSetCookTimeCompleteAction").getAsJsonArray();
                            if (arr != null && arr.size() > 0) {
                                for (int aa = 0; aa < arr.size(); aa++) {
                                    list.add(arr.get(aa).getAsString());
                                }
                            }
                        }

                    } else if (selectedOvenCavity == CTODetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
                        if (getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(1).getAsJsonObject().has("OvenLowerCavity_OpSetCookTimeCompleteAction")) {
                            JsonArray arr = getDdmResponse().getPersonality().getCapability().get(0).getCycleSupportAdjustments().getAsJsonArray().get(1).getAsJsonObject().get("OvenLowerCavity_OpSetCookTimeCompleteAction").getAsJsonArray();
                            if (arr != null && arr.size() > 0) {
                                for (int aa = 0; aa < arr.size(); aa++) {
                                    list.add(arr.get(aa).getAsString());
                                }
                            }
                        }

                    }
                }
            }

        } catch(Exception e){
            e.printStackTrace();
        }

        return list;
    }

    public List<String> getLinkableApplianceModels() {
        // An empty cached list does not count as cached, so the ruleset is read again on every
        // call until a model has entries. The field is shared with the Wcloud variant, and
        // whichever fills it first is what both return.
        if (mLinkableApplianceModels == null || mLinkableApplianceModels.isEmpty()) {
            if(hasApplianceDataModel()) {
                Type type = new TypeToken<Map<String, List<String>>>(){}.getType();
                Map<String, List<String>> linkableAppliance = (Map<String, List<String>>) getApplianceDataModel().getRuleset("LinkableAppliances", type);
                if (linkableAppliance != null) {
                    mLinkableApplianceModels = linkableAppliance.get(getModelNumber());
                }
            }
        }

        if(mLinkableApplianceModels == null){
            mLinkableApplianceModels = new ArrayList<>();
        }
        // The cached list itself is returned, so a caller that changes it also changes the cache.
        return mLinkableApplianceModels;
    }

    public List<String> getLinkableApplianceModelsWcloud(Context context) {
        if (mLinkableApplianceModels == null || mLinkableApplianceModels.isEmpty()) {
            mLinkableApplianceModels = new ArrayList<>();
            // The DDM file is read by data model key. If the model number is not a key in
            // LinkableAppliances, the result stays empty.
            WCloudGetDDMResponse wCloudGetDDMResponse = WCloudUtils.readDDMFile(context, getDateModelKey());
            if (wCloudGetDDMResponse != null && wCloudGetDDMResponse.getPersonality() != null
                    && wCloudGetDDMResponse.getPersonality().getCapability() != null && !wCloudGetDDMResponse.getPersonality().getCapability().isEmpty()) {
                if (wCloudGetDDMResponse.getPersonality().getCapability().get(0).getLinkableAppliances() != null) {
                    JsonObject jsonObject = wCloudGetDDMResponse.getPersonality().getCapability().get(0).getLinkableAppliances().getAsJsonObject();
                    if (jsonObject.has(getModelNumber())) {
                        JsonArray jsonArray = jsonObject.getAsJsonArray(getModelNumber());
                        for (int a = 0; a < jsonArray.size(); a++) {
                            mLinkableApplianceModels.add(jsonArray.get(a).getAsString());
                        }
                    }
                }
            }
        }

        if(mLinkableApplianceModels == null){
            mLinkableApplianceModels = new ArrayList<>();
        }
        return mLinkableApplianceModels;
    }

    public boolean hasApplianceDataObject()
    {
        return (mApplianceDataObject != null);
    }

    public boolean hasApplianceDataModel()
    {
        return (mApplianceDataModel != null);
    }

    public boolean hasEntity(String name)
    {
        return (hasApplianceDataObject()) && (getApplianceDataObject().getEntity(name) != null);
    }

    public boolean hasAttribute(String entity, String attribute)
    {
        return (hasEntity(entity)) && (getApplianceDataObject().getEntity(entity).getAttribute(attribute) != null);
    }

    public boolean containsAttribute(String entity, String attribute)
    {
        return (hasEntity(entity)) && (getApplianceDataObject().getEntity(entity).containsAttribute(attribute));
    }

    public boolean updateRealTimePower(DateTime datetime, int power)
    {
        DateTime mRealTimePowerDateTime = getRealTimePowerDateTime();

        // Only a strictly newer reading replaces the stored one. A reading with the same timestamp
        // is rejected, and the return value tells whether anything was stored.
        if ((mRealTimePowerDateTime == null) || (mRealTimePowerDateTime.isBefore(datetime)))
        {
            setRealTimePowerDateTime(datetime);
            mRealTimePowerReading = power;
            return true;
        }

        return false;
    }

    /**
     * An unset state reads as OFFLINE here, but isOffline compares the field directly and returns
     * false while it is unset.
     */
    public State getState()
    {
        if (mState == null)
        {
            return State.OFFLINE;
        }
        return mState;
    }

    /**
     * Online is true for every state except OFFLINE. Dishwashers, ovens, microwaves and Bella
     * refrigerators write it under "XCat" and all other categories under "System". Unlike setIdle
     * and setOffline, this does not clear cycle fields.
     */
    public void setState(State mState) {
        this.mState = mState;
        if ( getCategory()  != null && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.OVEN) ||
                getCategory().equals(ApplianceCategory.MICROWAVE) || isBellaRefrigerator())) {
            // Smartgrid dishwashers leave the online attribute untouched here
            if(!isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("XCat", "Online", this.mState != State.OFFLINE);
            }
        } else {
            setEntityAttributeValue("System", "Online", this.mState != State.OFFLINE);

        }

    }

    private String mCycleState;

    private State mState;

    public State getStateLowerCavity()
    {
        if (mStateLowerCavity == null)
        {
            return State.OFFLINE;
        }
        return mStateLowerCavity;
    }

    public State getStateMicrowaveCavity()
    {
        if (mStateMicrowaveCavity == null)
        {
            return State.OFFLINE;
        }
        return mStateMicrowaveCavity;
    }

    private State mStateLowerCavity;
    private State mStateMicrowaveCavity;

    public void setDiagnostics()
    {
        mState = State.DIAGNOSTICS;
        // Here only dishwashers and composters take the "XCat" branch, a narrower set than in
        // setState. Ovens and microwaves fall through to "System".
        if(( getCategory() != null) && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.COMPOSTER))) {
            if(!isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("XCat", "Online", true);
            } else{
                setEntityAttributeValue("System", "Online", true);
            }
        } else {
            setEntityAttributeValue("System", "Online", true);
        }

        clearCycleFields();
    }

    /**
     * The composter status attribute is written from mCycleState, not from the state passed in.
     */
    public void setComposetState(State e) {
        mState = e;
        if (  ( getCategory() != null) && getCategory().equals(ApplianceCategory.COMPOSTER)) {
            setEntityAttributeValue("Sys", "Cavity_OperationStatusMachineState", mCycleState);
        }
    }
    public void setOvenDiagnostics()
    {
        mState = State.DIAGNOSTICS;
        setEntityAttributeValue("XCat", "Online", true);
        clearCycleFields();
    }

    public String getOvenDisplaySetTempUnits()
    {
        String mOvenDisplaySetTempUnits= getShadowAttribute(this, "Sys_DisplaySetTempUnits");
        // A missing setting defaults to Fahrenheit. Only "1" means Fahrenheit, and any other
        // value, including "0", means Celsius.
        if(mOvenDisplaySetTempUnits == null) {
            mOvenDisplaySetTempUnits = "DegreesF";
        } else {
            if ("1".equalsIgnoreCase(mOvenDisplaySetTempUnits)) {
                mOvenDisplaySetTempUnits = "DegreesF";
            } else {
                mOvenDisplaySetTempUnits = "DegreesC";
            }
        }

     return mOvenDisplaySetTempUnits;
    }


    public String getMinervaComboDisplaySetTempUnits()
    {
        return getShadowAttribute(this, "Sys_DisplaySetTempUnits");
    }

    public String getOvenDoubleDisplaySetTempUnits()
    {
        return getShadowAttribute(this, "Sys_DisplaySetTempUnits");
    }

    public String getOvenUpperCavityDisplaySetTempUnits()
    {
        return getShadowValueFromDDM(this, "Sys_DisplaySetTempUnits");
    }

    /**
     * Applies the same rule as getOvenDisplaySetTempUnits, but to the appliance passed in rather
     * than this one.
     */
    public String getNestSetTempUnits(Appliance appliance)
    {
        String mOvenDisplaySetTempUnits = appliance.getShadowAttribute(appliance, "Sys_DisplaySetTempUnits");

        if(mOvenDisplaySetTempUnits == null) {
            mOvenDisplaySetTempUnits = "DegreesF";
        } else {
            if ("1".equalsIgnoreCase(mOvenDisplaySetTempUnits)) {
                mOvenDisplaySetTempUnits = "DegreesF";
            } else {
                mOvenDisplaySetTempUnits = "DegreesC";
            }
        }

        return mOvenDisplaySetTempUnits;
    }

    public void setIdle()
    {
        mState = State.IDLE;
        if ( ( getCategory()  != null) && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.OVEN) ||
                getCategory().equals(ApplianceCategory.MICROWAVE) || isBellaRefrigerator() || getCategory().equals(ApplianceCategory.COMPOSTER))) {
            if(!isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("XCat", "Online", true);
            } else{
                setEntityAttributeValue("System", "Online", true);
            }
        } else {
            setEntityAttributeValue("System", "Online", true);
        }

        clearCycleFields();
    }

    public void setIdleLowerCavity()
    {
        mStateLowerCavity = State.IDLE;
        if (  (getCategory() != null) && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.OVEN) ||
                getCategory().equals(ApplianceCategory.MICROWAVE) || isBellaRefrigerator())) {
            if(!isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("XCat", "Online", true);
            } else{
                setEntityAttributeValue("System", "Online", true);
            }
        } else {
            setEntityAttributeValue("System", "Online", true);
        }
        clearCycleFields();
    }

    public void setIdleMicrowaveCavity()
    {
        // The microwave cavity state changes without touching Online or clearing cycle fields.
        mStateMicrowaveCavity = State.IDLE;
    }

    public void setOffline()
    {
        mState = State.OFFLINE;
        if ( (getCategory() != null) && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.OVEN) ||
                getCategory().equals(ApplianceCategory.MICROWAVE) || isBellaRefrigerator() || getCategory().equals(ApplianceCategory.COMPOSTER))) {
            if(!isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("XCat", "Online", false);
            } else{
                setEntityAttributeValue("System", "Online", false);
            }

        } else {
            setEntityAttributeValue("System", "Online", false);
        }
        clearCycleFields();
    }

    public void setRunning()
    {
        mState = State.RUNNING;
        if ( ( getCategory() != null) && (getCategory().equals(ApplianceCategory.DISHWASHER) || getCategory().equals(ApplianceCategory.OVEN) ||
                getCategory().equals(ApplianceCategory.MICROWAVE) || isBellaRefrigerator() || getCategory().equals(ApplianceCategory.COMPOSTER))) {
            if(!isSmartgridDishwasher(getDateModelKey())) {
                setEntityAttributeValue("XCat", "Online", true);
            } else{
                setEntityAttributeValue("System", "Online", true);
            }
        } else {
            setEntityAttributeValue("System", "Online", true);
        }

    }

    public void setRunningLowerCavity()
    {
        mStateLowerCavity = State.RUNNING;
    }

    public void setRunningMicrowaveCavity()
    {
        mStateMicrowaveCavity = State.RUNNING;
    }

    public void setPaused()
    {
        mState = State.PAUSED;
        // The Online flag is touched only for composters; other categories change just the
        // in-memory state.
        if ( getCategory() != null && getCategory().equals(ApplianceCategory.COMPOSTER)) {
            setEntityAttributeValue("XCat", "Online", true);
        }
    }

    public void setCancelling()
    {
        mState = State.CANCELING;
        if ( getCategory() != null && getCategory().equals(ApplianceCategory.COMPOSTER)) {
            setEntityAttributeValue("XCat", "Online", true);
        }
    }

    public boolean isRunning()
    {
        return (mState == State.RUNNING);
    }

    public boolean isRunningLowerCavity()
    {
        return (mStateLowerCavity == State.RUNNING);
    }

    public boolean isOffline()
    {
        return (mState == State.OFFLINE);
    }

    public boolean isIdle()
    {
        return (mState == State.IDLE);
    }

    public boolean isIdleLowerCavity()
    {
        return (mStateLowerCavity == State.IDLE);
    }

    /**
     * Final so subclasses cannot change identity, which keeps equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof Appliance))
        {
            return false;
        }

        Appliance am = (Appliance) obj;

        // Two appliances with non-null SAIDs must have equal SAIDs, a null SAID matches only
        // another null SAID, and in every case the ids must also match.
        if ((mSaid != null) && (am.mSaid != null))
        {
            if (!mSaid.equals(am.mSaid))
            {
                return false;
            }
        }
        else if ((mSaid != null) ^ (am.mSaid != null))
        {
            return false;
        }

        return (mId == am.mId);
    }

    @Override
    public final int hashCode()
    {
        int result = 17;
        // A null SAID hashes like "" so that two appliances with null SAIDs, which equals treats
        // as equal, get the same hash. For example, a null SAID with id 3 gives (17*31 + 0)*31 + 3
        // = 16340.
        String said = (mSaid == null ? "" : mSaid);
        result = (result * 31) + said.hashCode();
        result = (result * 31) + mId;
        return result;
    }

    /**
     * SAID and id are final because equals and hashCode depend on them.
     */
    private final String mSaid;
    private final int mId;
    private String mName;
    private String mSerialNumber;

    public void touchLastSendTime()
    {
        // Joda's DateTimeUtils clock is used so that tests can fix the current time.
        setLastSendTime(DateTimeUtils.currentTimeMillis());
    }

    public void clearAntiBounceTimer()
    {
        setLastSendTime(0);
    }

    public boolean isLastSendWithinBounceWindow()
    {
        // The window is 5 * 1000 = 5000 ms. After clearAntiBounceTimer the last send time is 0, so
        // the difference is the whole current epoch time and this returns false.
        return ((DateTimeUtils.currentTimeMillis() - getLastSendTime()) < (5 * 1000));
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("name: ").append(mName).append("; ");
        sb.append("id: ").append(mId).append("; ");
        sb.append("SAID: ").append(mSaid).append("; ");

        sb.append("category: ").append(getCategory()).append("; ");
        sb.append("serial number: ").append(mSerialNumber).append(";");

        return sb.toString();
    }

    public String getEntityAttributeString(String entity, String name, String defaultValue) {
        return getEntityAttributeValue(entity, name, defaultValue);
    }

    /**
     * An absent attribute yields an empty LinkedTreeMap, not defaultValue, and the cast to T is
     * unchecked.
     */
    public <T> T getMachineAttributeString(String entity, String name, String defaultValue) {
        Object value = getEntityAttributeValue(entity, name, new LinkedTreeMap());
        return (T) value;
    }

    /**
     * The defaultValue argument is unused. Missing or empty reads as false, and so does any text
     * that does not parse as an integer, such as "true". Any nonzero integer, such as "2" or "-1",
     * reads as true.
     */
    public Boolean getEntityAttributeBoolean(String entity, String name, Boolean defaultValue) {
        String value = getEntityAttributeValue(entity, name, "0");
        if(TextUtils.isEmpty(value)) {
            return false;
        }

        int mStartDelaySetEnable = 0;
        try {
            mStartDelaySetEnable = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mStartDelaySetEnable == 0) {
            return false;
        }
        return true;
    }

    /**
     * A missing attribute reads as 0. Text that is not an integer throws NumberFormatException,
     * and defaultValue is unused.
     */
    public int getEntityAttributeInteger1(String entity, String name, Boolean defaultValue) {
        String value = getEntityAttributeValue(entity, name, "0");
        return Integer.parseInt(value);

    }

    public Boolean getOvenUpperCavityDisplaySetLightOn()
    {
        String light = getShadowValueFromDDM(this, "OvenUpperCavity_DisplaySetLightOn");
        // Only "0" means off and any other text means on. If the lookup returns null, equals
        // throws NullPointerException.
        if(light.equals("0")){
            return false;
        }
        else{
            return true;
        }

    }

    public Boolean getOvenLowerCavityDisplaySetLightOn()
    {
        String light = getShadowValueFromDDM(this, "OvenLowerCavity_DisplaySetLightOn");
        if(light.equals("0")){
            return false;
        }
        else{
            return true;
        }

    }

    public Integer getEntityAttributeInteger(String entity, String name, Integer defaultValue)
    {

        // A null default is passed on as the text "null", which maps back to a null result, as
        // does an empty value. Non-numeric text still throws.
        String value = getEntityAttributeValue(entity, name, String.valueOf(defaultValue));
        Integer returnValue = null;
        if(!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
            returnValue = Integer.parseInt(value);
        }
        return returnValue;
    }

    public Integer getOvenUpperCavityCustomCycleSetId()
    {
        String customCycleSetId = getShadowValueFromDDM(this, "OvenUpperCavity_CustomCycleSetId");
        return WCloudUtils.getInteger(customCycleSetId);
    }

    public Integer getOvenLowerCavityCustomCycleSetId()
    {
        String customCycleSetId = getShadowValueFromDDM(this, "OvenLowerCavity_CustomCycleSetId");
        return WCloudUtils.getInteger(customCycleSetId);
    }

    protected Number getEntityAttributeNumber(String entity, String name,
                                              Number defaultValue) {
        return getEntityAttributeValue(entity, name, defaultValue);
    }

    /**
     * The entity argument is ignored and the value is read from the shadow by name. The cast is
     * unchecked, so a stored type that differs from T fails only where the caller uses the result.
     */
    protected <T> T getEntityAttributeValue(String entity, String name, T defaultValue) {
        Object value = getShadowValueFromDDM(this, name);
        if(value== null) {
            return defaultValue;
        } else {
            return (T)value;
        }
    }

    /**
     * The entity argument plays no part in the lookup: the attribute is found by name alone, so
     * "XCat" and "System" writes of "Online" reach the same shadow entry. Only attributes already
     * in the shadow are updated, a null value is ignored, and the value is stored as text, so true
     * becomes "true".
     */
    public void setEntityAttributeValue(String entity, String name, Object value) {
        if (getDeviceShadow() != null && getDeviceShadow().getAttributes() != null && getDeviceShadow().getAttributes().get(name) != null && value != null) {
            ((AttributeValues) getDeviceShadow().getAttributes().get(name)).setValue(value.toString());
        }
    }

    /**
     * Each request carries one attribute, sent as a setAttributes command addressed by this
     * appliance's SAID.
     */
    public ApplianceCommandRequest setCommandRequest(String commandName, Object value) {
        ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
        applianceCommandRequest.setHeaderAttribute("said", getSaid());
        applianceCommandRequest.setHeaderAttribute("command", "setAttributes");
        applianceCommandRequest.setBodyAttribute(commandName, value);
        return applianceCommandRequest;
    }
    /**
     * Cycle fields are cleared only when no data model is present. With a data model, they keep
     * their values across state changes.
     */
    protected void clearCycleFields()
    {
        if (!hasApplianceDataModel())
        {
            setCycleDisplayName(null);
            setCycleState(null);
        }
    }

    /**
     * The first object is stored as given, and later ones are merged into it.
     */
    public void mergeApplianceDataObject(ApplianceDataObject value)
    {
        if (hasApplianceDataObject())
        {
            getApplianceDataObject().merge(value);
        }
        else
        {
            setApplianceDataObject(value);
        }
    }

    public boolean isEligibleForAmazondrs() {
        return isV10kWasher(getDateModelKey()) || isV10KDryer(getDateModelKey());

    }

    public boolean isDateTimeEligible(Context context) {
        return isLocalizedAttributeAvailable(context);

    }


}
