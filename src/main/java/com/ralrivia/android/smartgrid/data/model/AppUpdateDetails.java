/*
 * Holds the app-update notice read from the service: a target app version, a start date, English
 * and French notice text and a store link, all as raw strings. Gson fills these on top of whatever
 * SmartResponse maps. The class adds no parsing or checks, so any missing key leaves its field
 * null.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

import java.io.Serializable;

public class AppUpdateDetails extends SmartResponse implements Serializable {

    @SerializedName("aos_target_app_version")
    private String targetAppVersion;

    /**
     * The start date arrives as text and is never parsed here, despite the field name; callers
     * must convert it before comparing times.
     */
    @SerializedName("eol_startdate")
    private String startDateInMills;

    /**
     * Hyphenated keys work because SerializedName may name JSON keys that are not valid Java
     * identifiers.
     */
    @SerializedName("notice-en")
    private String updateMessageInEnglish;

    @SerializedName("notice-fr")
    private String updateMessageInFrench;

    @SerializedName("playstorelink")
    private String playStoreLink;

    public String getTargetAppVersion() {
        return targetAppVersion;
    }

    public void setTargetAppVersion(String targetAppVersion) {
        this.targetAppVersion = targetAppVersion;
    }

    public String getStartDateInMills() {
        return startDateInMills;
    }

    public void setStartDateInMills(String startDateInMills) {
        this.startDateInMills = startDateInMills;
    }

    public String getUpdateMessageInEnglish() {
        return updateMessageInEnglish;
    }

    public void setUpdateMessageInEnglish(String updateMessageInEnglish) {
        this.updateMessageInEnglish = updateMessageInEnglish;
    }

    public String getUpdateMessageInFrench() {
        return updateMessageInFrench;
    }

    public void setUpdateMessageInFrench(String updateMessageInFrench) {
        this.updateMessageInFrench = updateMessageInFrench;
    }

    public String getPlayStoreLink() {
        return playStoreLink;
    }

    public void setPlayStoreLink(String playStoreLink) {
        this.playStoreLink = playStoreLink;
    }
}
