/*
 * Gson-mapped record of a single privacy-policy acceptance, holding the account, privacy and
 * accepted-privacy ids, the policy name, the accepted version and the acceptance time. Unlike most
 * models beside it, it does not implement Serializable and has setters for every field.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

public class PrivacyPolicyScanToCookResponse {
    /**
     * Kept as the raw long from the response; nothing here converts it to a date.
     */
    @SerializedName("ACCEPTED_AT")
    private long ACCEPTED_AT;

    @SerializedName("ACCOUNT_ID")
    private int ACCOUNT_ID;

    @SerializedName("PRIVACY_ID")
    private int PRIVACY_ID;

    @SerializedName("ACCEPTED_PRIVACY_ID")
    private int ACCEPTED_PRIVACY_ID;

    @SerializedName("PRIVACY_NAME")
    private String PRIVACY_NAME;

    /**
     * Held as a string, so versions compare as text rather than numerically.
     */
    @SerializedName("ACCEPTED_PRIVACY_VERSION")
    private String ACCEPTED_PRIVACY_VERSION;

    public long getACCEPTED_AT() {
        return ACCEPTED_AT;
    }

    public void setACCEPTED_AT(long ACCEPTED_AT) {
        this.ACCEPTED_AT = ACCEPTED_AT;
    }

    public int getACCOUNT_ID() {
        return ACCOUNT_ID;
    }

    public void setACCOUNT_ID(int ACCOUNT_ID) {
        this.ACCOUNT_ID = ACCOUNT_ID;
    }

    public int getPRIVACY_ID() {
        return PRIVACY_ID;
    }

    public void setPRIVACY_ID(int PRIVACY_ID) {
        this.PRIVACY_ID = PRIVACY_ID;
    }

    public int getACCEPTED_PRIVACY_ID() {
        return ACCEPTED_PRIVACY_ID;
    }

    public void setACCEPTED_PRIVACY_ID(int ACCEPTED_PRIVACY_ID) {
        this.ACCEPTED_PRIVACY_ID = ACCEPTED_PRIVACY_ID;
    }

    public String getPRIVACY_NAME() {
        return PRIVACY_NAME;
    }

    public void setPRIVACY_NAME(String PRIVACY_NAME) {
        this.PRIVACY_NAME = PRIVACY_NAME;
    }

    public String getACCEPTED_PRIVACY_VERSION() {
        return ACCEPTED_PRIVACY_VERSION;
    }

    public void setACCEPTED_PRIVACY_VERSION(String ACCEPTED_PRIVACY_VERSION) {
        this.ACCEPTED_PRIVACY_VERSION = ACCEPTED_PRIVACY_VERSION;
    }
}
