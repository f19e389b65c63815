/*
 * One notification entry for an appliance, whose fields are sent under capitalized keys such as
 * "ApplianceID" and "ScheduledDate". UserNotificationRequestBody sends a list of these entries.
 * Each field has a plain getter and setter, and nothing is checked.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class UserNotificationResponse extends RequestBody {

    @SerializedName("ApplianceID")
    protected String applianceID;
    /**
     * Held as an int, not a boolean, and sent as a number.
     */
    @SerializedName("isLater")
    protected int isLater;
    @SerializedName("ConfigurationID")
    protected int configurationID;
    /**
     * The time zone and scheduled date are plain strings, and no format is checked here.
     */
    @SerializedName("TimeZone")
    protected String mTimeZone;
    @SerializedName("ScheduledDate")
    protected String mScheduledDate;

    public String getApplianceID() {
        return applianceID;
    }

    public void setApplianceID(String applianceID) {
        this.applianceID = applianceID;
    }

    /**
     * Despite the "is" prefix, this returns the raw int, so callers compare it with a number.
     */
    public int isLater() {
        return isLater;
    }

    public void setLater(int later) {
        isLater = later;
    }

    public int getConfigurationID() {
        return configurationID;
    }

    public void setConfigurationID(int configurationID) {
        this.configurationID = configurationID;
    }

    public String getmTimeZone() {
        return mTimeZone;
    }

    public void setmTimeZone(String mTimeZone) {
        this.mTimeZone = mTimeZone;
    }

    public String getmScheduledDate() {
        return mScheduledDate;
    }

    public void setmScheduledDate(String mScheduledDate) {
        this.mScheduledDate = mScheduledDate;
    }
}
