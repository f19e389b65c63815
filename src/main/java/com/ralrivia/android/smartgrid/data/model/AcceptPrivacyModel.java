/*
 * Records one accepted privacy notice: which notice and version was accepted, for which account
 * and location, when, and under what title. Gson fills each field from the JSON key of the same
 * name, and Serializable lets the whole object be stored or passed on as is. Nothing is validated,
 * so a key missing from the JSON leaves its number at 0 or its string at null.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AcceptPrivacyModel implements Serializable {

    @SerializedName("acceptedPrivacyId")
    private int acceptedPrivacyId;

    /**
     * Held as a long while the other ids are int, so account ids above 2147483647 still parse
     * without overflow.
     */
    @SerializedName("accountId")
    private long accountId;

    @SerializedName("locationId")
    private int locationId;

    @SerializedName("privacyId")
    private int privacyId;

    @SerializedName("privacyVersion")
    private String privacyVersion;

    /**
     * A plain long; this class fixes no unit or epoch for the acceptance time, so readers must
     * know what the service sends.
     */
    @SerializedName("acceptedAt")
    private long acceptedAt;

    @SerializedName("privacyTitle")
    private String privacyTitle;

    public int getAcceptedPrivacyId() {
        return acceptedPrivacyId;
    }

    public void setAcceptedPrivacyId(int acceptedPrivacyId) {
        this.acceptedPrivacyId = acceptedPrivacyId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getPrivacyId() {
        return privacyId;
    }

    public void setPrivacyId(int privacyId) {
        this.privacyId = privacyId;
    }

    public String getPrivacyVersion() {
        return privacyVersion;
    }

    public void setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
    }

    public long getAcceptedAt() {
        return acceptedAt;
    }

    public void setAcceptedAt(long acceptedAt) {
        this.acceptedAt = acceptedAt;
    }

    public String getPrivacyTitle() {
        return privacyTitle;
    }

    public void setPrivacyTitle(String privacyTitle) {
        this.privacyTitle = privacyTitle;
    }
}
