/*
 * Request body describing a timer for an appliance: next notification time, maximum delay, start
 * and end thresholds, schedule type and duration, plus a free-form attribute map. All values come
 * in through the constructor and can be read or replaced through the getters and setters before
 * Gson serializes the object under the @SerializedName keys.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class CreateNewTimerDataObjectBody extends RequestBody {

    @SerializedName("applianceId")
    protected String mApplianceId;

    @SerializedName("timerName")
    protected String mTimerName;

    @SerializedName("nextNotificationTime")
    protected long mNextNotificationTime;

    @SerializedName("maxDelay")
    protected int mMaxDelay;

    @SerializedName("startThreshold")
    protected long mStartThreshold;

    /**
     * Serialized under the key endThreshold, even though the field and its accessors are named
     * mEndThrehhold.
     */
    @SerializedName("endThreshold")
    protected long mEndThrehhold;

    @SerializedName("scheduleType")
    protected String mScheduleType;

    /**
     * Has no access modifier but is serialized like the other fields. Because it is a
     * LinkedHashMap, Gson writes its entries in the order they were put.
     */
    @SerializedName("attributeMap")
    LinkedHashMap<String,Object> attributeMap;

    @SerializedName("scheduleDuration")
    protected int mScheduleDuration;

    /**
     * The parameter order differs from the field order: mScheduleDuration comes before
     * attributeMap at the end, so callers passing arguments by position must follow this
     * signature.
     */
    public CreateNewTimerDataObjectBody(String mApplianceId, String mTimerName,
                                        long mNextNotificationTime, int mMaxDelay, long mStartThreshold,
                                        long mEndThrehhold, String mScheduleType,int mScheduleDuration,LinkedHashMap<String,Object>attributeMap) {
        this.mApplianceId = mApplianceId;
        this.mTimerName = mTimerName;
        this.mNextNotificationTime = mNextNotificationTime;
        this.mMaxDelay = mMaxDelay;
        this.mStartThreshold = mStartThreshold;
        this.mEndThrehhold = mEndThrehhold;
        this.mScheduleType = mScheduleType;
        this.attributeMap = attributeMap;
        this.mScheduleDuration = mScheduleDuration;
    }

    public String getmApplianceId() {
        return mApplianceId;
    }

    public void setmApplianceId(String mApplianceId) {
        this.mApplianceId = mApplianceId;
    }

    public String getmTimerName() {
        return mTimerName;
    }

    public void setmTimerName(String mTimerName) {
        this.mTimerName = mTimerName;
    }

    public long getmNextNotificationTime() {
        return mNextNotificationTime;
    }

    public void setmNextNotificationTime(long mNextNotificationTime) {
        this.mNextNotificationTime = mNextNotificationTime;
    }

    public int getmMaxDelay() {
        return mMaxDelay;
    }

    public void setmMaxDelay(int mMaxDelay) {
        this.mMaxDelay = mMaxDelay;
    }

    public long getmStartThreshold() {
        return mStartThreshold;
    }

    public void setmStartThreshold(long mStartThreshold) {
        this.mStartThreshold = mStartThreshold;
    }

    public long getmEndThrehhold() {
        return mEndThrehhold;
    }

    public void setmEndThrehhold(long mEndThrehhold) {
        this.mEndThrehhold = mEndThrehhold;
    }

    public String getmScheduleType() {
        return mScheduleType;
    }

    public void setmScheduleType(String mScheduleType) {
        this.mScheduleType = mScheduleType;
    }

    /**
     * Returns the map the body holds, not a copy, so entries added through it appear in the
     * serialized JSON.
     */
    public LinkedHashMap<String, Object> getAttributeMap() {
        return attributeMap;
    }

    /**
     * Stores the given map reference; with null, Gson leaves the attributeMap key out unless the
     * Gson instance is set to serialize nulls.
     */
    public void setAttributeMap(LinkedHashMap<String, Object> attributeMap) {
        this.attributeMap = attributeMap;
    }

    public int getmScheduleDuration() {
        return mScheduleDuration;
    }

    public void setmScheduleDuration(int mScheduleDuration) {
        this.mScheduleDuration = mScheduleDuration;
    }

}
