/*
 * Records one accepted terms-and-conditions document: its id, version and title, the account and
 * location that accepted it, and when. Gson maps every field to the key named in its annotation,
 * and the object can be serialized whole. No value is checked, so absent keys leave numbers at 0
 * and strings at null.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AcceptTermsConditionModel implements Serializable {

    @SerializedName("acceptedTnCId")
    private int acceptedTnCId;

    /**
     * A long, unlike the int ids, so account ids beyond the int range still parse.
     */
    @SerializedName("accountId")
    private long accountId;

    @SerializedName("locationId")
    private int locationId;

    @SerializedName("tnCId")
    private int tnCId;

    @SerializedName("tnCVersion")
    private String tnCVersion;

    /**
     * Stored as a raw long with no unit fixed here; callers decide how to turn it into a date.
     */
    @SerializedName("acceptedAt")
    private long acceptedAt;

    @SerializedName("tnCTitle")
    private String tnCTitle;


    public int getAcceptedTnCId() {
        return acceptedTnCId;
    }

    public void setAcceptedTnCId(int acceptedTnCId) {
        this.acceptedTnCId = acceptedTnCId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getTnCId() {
        return tnCId;
    }

    public void setTnCId(int tnCId) {
        this.tnCId = tnCId;
    }


    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getTnCVersion() {
        return tnCVersion;
    }

    public void setTnCVersion(String tnCVersion) {
        this.tnCVersion = tnCVersion;
    }

    public long getAcceptedAt() {
        return acceptedAt;
    }

    public void setAcceptedAt(long acceptedAt) {
        this.acceptedAt = acceptedAt;
    }

    public String getTnCTitle() {
        return tnCTitle;
    }

    public void setTnCTitle(String tnCTitle) {
        this.tnCTitle = tnCTitle;
    }
}
