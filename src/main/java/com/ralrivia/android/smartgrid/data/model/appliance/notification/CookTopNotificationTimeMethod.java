/*
 * Carries one cook-top timer notification as Gson reads it from JSON with camelCase keys: its
 * status, appliance, timer name, next fire time, schedule type and message. Every field is a plain
 * value with a getter and a setter, so instances can be filled by parsing or built by hand and
 * then serialized back. No field is checked or derived, and nothing ties the values to one
 * another.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CookTopNotificationTimeMethod implements Serializable {

    @SerializedName("status")
    protected String status;

    @SerializedName("applianceId")
    protected String applianceId;

    @SerializedName("timerName")
    protected String timerName;

    /**
     * A primitive long, so a JSON object that lacks this key leaves it at 0 rather than null;
     * callers must treat 0 as "no time given".
     */
    @SerializedName("nextNotificationTime")
    protected long nextNotificationTime;

    @SerializedName("scheduleType")
    protected String scheduleType;

    @SerializedName("message")
    protected String message;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApplianceId() {
        return applianceId;
    }

    public void setApplianceId(String applianceId) {
        this.applianceId = applianceId;
    }

    public String getTimerName() {
        return timerName;
    }

    public void setTimerName(String timerName) {
        this.timerName = timerName;
    }

    public long getNextNotificationTime() {
        return nextNotificationTime;
    }

    public void setNextNotificationTime(long nextNotificationTime) {
        this.nextNotificationTime = nextNotificationTime;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
