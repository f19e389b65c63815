/*
 * Builds the JSON body for creating a scheduler timer. The constructor takes every value at once,
 * and Gson writes each field under its annotated key. All values, durations and thresholds
 * included, are strings, so any number formatting is the caller's job. Setters can replace single
 * values later; nothing is validated, and with Gson's default settings null fields are left out
 * rather than written as null.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

/**
 * The type Create Scheduler Timer Request
 */
public class CreateSchedulerTimerRequest extends RequestBody {

    /**
     * _id and _rev are copied as given and never generated here, so the caller decides whether to
     * pass null for a new timer.
     */
    @SerializedName("_id")
    @Expose
    String _id;

    /**
     * Expose on every field matters only if the Gson instance is built to skip unexposed fields;
     * in that case all of these are still included.
     */
    @SerializedName("_rev")
    @Expose
    String _rev;

    @SerializedName("applianceId")
    @Expose
    String applianceId;

    @SerializedName("message")
    @Expose
    String message;

    /**
     * No unit is fixed here; a value such as "30" is written as the JSON string "30", not the
     * number 30.
     */
    @SerializedName("scheduleDuration")
    @Expose
    String scheduleDuration;

    @SerializedName("maxDelay")
    @Expose
    String maxDelay;

    @SerializedName("startThreshold")
    @Expose
    String startThreshold;

    /**
     * The field and its accessors are spelled endThrehhold, but the JSON key is endThreshold, so
     * renaming the Java field leaves the output unchanged while editing the annotation changes it.
     */
    @SerializedName("endThreshold")
    @Expose
    String endThrehhold;

    @SerializedName("timerName")
    @Expose
    String timerName;

    @SerializedName("nextNotificationTime")
    @Expose
    String nextNotificationTime;

    @SerializedName("scheduleType")
    @Expose
    String scheduleType;

    /**
     * Written under the capitalized key EntityCycle; the payload type has no fields, so a non-null
     * value serializes as {} and a null one is omitted.
     */
    @SerializedName("EntityCycle")
    @Expose
    CreateSchedulerTimerPayload schedulerTimerPayload;

    /**
     * No no-arg constructor exists, so every value must be supplied in this positional order;
     * swapping two String arguments compiles silently and sends the wrong values.
     */
    public CreateSchedulerTimerRequest(String _id, String _rev, String applianceId, String message,
                                       String scheduleDuration, String maxDelay, String startThreshold,
                                       String endThrehhold, String timerName, String nextNotificationTime,
                                       String scheduleType, CreateSchedulerTimerPayload schedulerTimerPayload) {
        this._id = _id;
        this._rev = _rev;
        this.applianceId = applianceId;
        this.message = message;
        this.scheduleDuration = scheduleDuration;
        this.maxDelay = maxDelay;
        this.startThreshold = startThreshold;
        this.endThrehhold = endThrehhold;
        this.timerName = timerName;
        this.nextNotificationTime = nextNotificationTime;
        this.scheduleType = scheduleType;
        // The payload is kept by reference, so later changes to that object show up in this
        // request.
        this.schedulerTimerPayload = schedulerTimerPayload;
    }

    /**
     * @return The _id
     */
    public String get_id() {
        return _id;
    }

    /**
     * @param _id The _id
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * @return The _rev
     */
    public String get_rev() {
        return _rev;
    }

    /**
     * @param _rev The _rev
     */
    public void set_rev(String _rev) {
        this._rev = _rev;
    }

    /**
     * @return The applianceId
     */
    public String getApplianceId() {
        return applianceId;
    }

    /**
     * @param applianceId The applianceId
     */
    public void setApplianceId(String applianceId) {
        this.applianceId = applianceId;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The scheduleDuration
     */
    public String getScheduleDuration() {
        return scheduleDuration;
    }

    /**
     * @param scheduleDuration The scheduleDuration
     */
    public void setScheduleDuration(String scheduleDuration) {
        this.scheduleDuration = scheduleDuration;
    }

    /**
     * @return The maxDelay
     */
    public String getMaxDelay() {
        return maxDelay;
    }

    /**
     * @param maxDelay The maxDelay
     */
    public void setMaxDelay(String maxDelay) {
        this.maxDelay = maxDelay;
    }

    /**
     * @return The startThreshold
     */
    public String getStartThreshold() {
        return startThreshold;
    }

    /**
     * @param startThreshold The startThreshold
     */
    public void setStartThreshold(String startThreshold) {
        this.startThreshold = startThreshold;
    }

    /**
     * @return The endThrehhold
     */
    public String getEndThrehhold() {
        return endThrehhold;
    }

    /**
     * @param endThrehhold The endThrehhold
     */
    public void setEndThrehhold(String endThrehhold) {
        this.endThrehhold = endThrehhold;
    }

    /**
     * @return The timerName
     */
    public String getTimerName() {
        return timerName;
    }

    /**
     * @param timerName The timerName
     */
    public void setTimerName(String timerName) {
        this.timerName = timerName;
    }

    /**
     * @return The nextNotificationTime
     */
    public String getNextNotificationTime() {
        return nextNotificationTime;
    }

    /**
     * @param nextNotificationTime The nextNotificationTime
     */
    public void setNextNotificationTime(String nextNotificationTime) {
        this.nextNotificationTime = nextNotificationTime;
    }

    /**
     * @return The scheduleType
     */
    public String getScheduleType() {
        return scheduleType;
    }

    /**
     * @param scheduleType The scheduleType
     */
    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    /**
     * @return The schedulerTimerPayload
     */
    public CreateSchedulerTimerPayload getSchedulerTimerPayload() {
        return schedulerTimerPayload;
    }

    /**
     * @param schedulerTimerPayload The schedulerTimerPayload
     */
    public void setSchedulerTimerPayload(CreateSchedulerTimerPayload schedulerTimerPayload) {
        // The payload type is package-private, so only code in this package can create an instance
        // to pass here.
        this.schedulerTimerPayload = schedulerTimerPayload;
    }
}
