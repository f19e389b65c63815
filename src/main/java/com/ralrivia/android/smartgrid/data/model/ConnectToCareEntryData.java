package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.util.DateUtils;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Gson payload that carries the appliance list. Each field has two accessor pairs over the same
 * storage, getCtcX and getX. A change made through either pair is seen by both.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class ConnectToCareEntryData implements Serializable {

    @SerializedName("program")
    protected String ctcProgram;

    @SerializedName("platform")
    protected String ctcPlatform;

    @SerializedName("orientation")
    protected String ctcOrientation;

    @SerializedName("account_id")
    protected int ctcAccountId;

    @SerializedName("user_email")
    protected String ctcUserEmail;

    @SerializedName("user_token")
    protected String ctcUserToken;

    // Stored as text. getTokenExpiration and setTokenExpiration convert through DateUtils, while
    // the Ctc accessors and the constructor pass the raw text unchecked.
    @SerializedName("token_expiration")
    protected String ctcTokenExpiration;

    @SerializedName("confirmation")
    protected boolean ctcConfirmation;

    // Gson builds instances without running the constructor. A parsed payload lacking "appliances"
    // therefore leaves this null, and addAppliance then throws NullPointerException.
    @SerializedName("appliances")
    protected List<ConnectToCareAppliance> ctcAppliances;

    /**
     * UACC program string.
     *
     * @return the program
     */
    public final String getCtcProgram() {
        return this.ctcProgram;
    }

    /**
     * Method to set the program
     *
     * @param program the program
     */
    public final void setCtcProgram(String program) {
        this.ctcProgram = program;
    }

    /**
     * UACC platform string.
     *
     * @return the platform
     */
    public final String getCtcPlatform() {
        return this.ctcPlatform;
    }

    /**
     * Method to set the platform
     *
     * @param platform the platform
     */
    public final void setCtcPlatform(String platform) {
        this.ctcPlatform = platform;
    }

    /**
     * UACC orientation string.
     *
     * @return the orientation
     */
    public final String getCtcOrientation() {
        return this.ctcOrientation;
    }

    /**
     * Method to set the orientation
     *
     * @param orientation the orientation
     */
    public final void setCtcOrientation(String orientation) {
        this.ctcOrientation = orientation;
    }

    /**
     * UACC account id int.
     *
     * @return the account id
     */
    public final int getCtcAccountId() {
        return this.ctcAccountId;
    }

    /**
     * Method to set the account id
     *
     * @param accountId the account id
     */
    public final void setCtcAccountId(int accountId) {
        this.ctcAccountId = accountId;
    }

    /**
     * UACC user email string.
     *
     * @return the user email
     */
    public final String getCtcUserEmail() {
        return this.ctcUserEmail;
    }

    /**
     * Method to set the user email
     *
     * @param userEmail the user email
     */
    public final void setCtcUserEmail(String userEmail) {
        this.ctcUserEmail = userEmail;
    }

    /**
     * UACC user token string.
     *
     * @return the user token
     */
    public final String getCtcUserToken() {
        return this.ctcUserToken;
    }

    /**
     * Method to set the user token
     *
     * @param userToken the user token
     */
    public final void setCtcUserToken(String userToken) {
        this.ctcUserToken = userToken;
    }

    /**
     * UACC token expiration string.
     *
     * @return the token expiration
     */
    public final String getCtcTokenExpiration() {
        return this.ctcTokenExpiration;
    }

    /**
     * Method to set the token expiration
     *
     * @param tokenExpiration the token expiration
     */
    public final void setCtcTokenExpiration(String tokenExpiration) {
        this.ctcTokenExpiration = tokenExpiration;
    }

    /**
     * UACC confirmation boolean.
     *
     * @return the confirmation
     */
    public final boolean isCtcConfirmation() {
        return this.ctcConfirmation;
    }

    /**
     * Method to set the confirmation
     *
     * @param confirmation the confirmation
     */
    public final void setCtcConfirmation(boolean confirmation) {
        this.ctcConfirmation = confirmation;
    }

    /**
     * Gets appliances.
     *
     * @return the appliances
     */
    public final List<ConnectToCareAppliance> getCtcAppliances() {
        // Returns the live list, so callers that modify it change this object.
        return this.ctcAppliances;
    }

    /**
     * Method to set the appliances
     *
     * @param appliances the appliances
     */
    public final void setCtcAppliances(List<ConnectToCareAppliance> appliances) {
        // Keeps the caller's list itself, so later changes on either side are shared. An
        // unmodifiable list makes addAppliance throw UnsupportedOperationException.
        this.ctcAppliances = appliances;
    }

    /**
     * Instantiates a new connect to care entry data object.
     */
    public ConnectToCareEntryData(String ctcProgram, String ctcPlatform, String ctcOrientation, int ctcAccountId,
                                  String ctcUserEmail, String ctcUserToken, String ctcTokenExpiration,
                                  boolean ctcConfirmation) {

        // Stores every argument as given, without checks. tokenExpiration is taken as raw text,
        // bypassing DateUtils.
        this.ctcProgram = ctcProgram;
        this.ctcPlatform = ctcPlatform;
        this.ctcOrientation = ctcOrientation;
        this.ctcAccountId = ctcAccountId;
        this.ctcUserEmail = ctcUserEmail;
        this.ctcUserToken = ctcUserToken;
        this.ctcTokenExpiration = ctcTokenExpiration;
        this.ctcConfirmation = ctcConfirmation;
        // LinkedList is Serializable, which keeps Java serialization of this object working. Any
        // list set later must be Serializable too.
        this.ctcAppliances = new LinkedList<>();
    }

    /**
     * UACC program string.
     *
     * @return the program
     */
    public final String getProgram() {
        return this.ctcProgram;
    }

    /**
     * Method to set the program
     *
     * @param program the program
     */
    public final void setProgram(String program) {
        this.ctcProgram = program;
    }

    /**
     * UACC platform string.
     *
     * @return the platform
     */
    public final String getPlatform() {
        return this.ctcPlatform;
    }

    /**
     * Method to set the platform
     *
     * @param platform the platform
     */
    public final void setPlatform(String platform) {
        this.ctcPlatform = platform;
    }

    /**
     * UACC orientation string.
     *
     * @return the orientation
     */
    public final String getOrientation() {
        return this.ctcOrientation;
    }

    /**
     * Method to set the orientation
     *
     * @param orientation the orientation
     */
    public final void setOrientation(String orientation) {
        this.ctcOrientation = orientation;
    }

    /**
     * UACC account id int.
     *
     * @return the account id
     */
    public final int getAccountId() {
        return this.ctcAccountId;
    }

    /**
     * Method to set the account id
     *
     * @param accountId the account id
     */
    public final void setAccountId(int accountId) {
        this.ctcAccountId = accountId;
    }

    /**
     * UACC user email string.
     *
     * @return the user email
     */
    public final String getUserEmail() {
        return this.ctcUserEmail;
    }

    /**
     * Method to set the user email
     *
     * @param userEmail the user email
     */
    public final void setUserEmail(String userEmail) {
        this.ctcUserEmail = userEmail;
    }

    /**
     * UACC user token string.
     *
     * @return the user token
     */
    public final String getUserToken() {
        return this.ctcUserToken;
    }

    /**
     * Method to set the user token
     *
     * @param userToken the user token
     */
    public final void setUserToken(String userToken) {
        this.ctcUserToken = userToken;
    }

    /**
     * UACC token expiration date.
     *
     * @return the token expiration
     */
    public final DateTime getTokenExpiration() {
        // Parses on every call. The result depends on DateUtils and on the stored text, which may
        // have come straight from the JSON or from setCtcTokenExpiration.
        return DateUtils.dateFromString(this.ctcTokenExpiration);
    }

    /**
     * Method to set the token expiration
     *
     * @param tokenExpiration the token expiration
     */
    public final void setTokenExpiration(DateTime tokenExpiration) {
        // Formats through DateUtils, so the stored text follows its format. That format may differ
        // from the text the payload arrived with.
        this.ctcTokenExpiration = DateUtils.stringFromDate(tokenExpiration);
    }

    /**
     * UACC confirmation boolean.
     *
     * @return the confirmation
     */
    public final boolean getConfirmation() {
        return this.ctcConfirmation;
    }

    /**
     * Method to set the confirmation
     *
     * @param confirmation the confirmation
     */
    public final void setConfirmation(boolean confirmation) {
        this.ctcConfirmation = confirmation;
    }

    /**
     * Gets appliances.
     *
     * @return the appliances
     */
    public final List<ConnectToCareAppliance> getAppliances() {
        return this.ctcAppliances;
    }

    /**
     * Method to set the appliances
     *
     * @param appliances the appliances
     */
    public final void setAppliances(List<ConnectToCareAppliance> appliances) {
        this.ctcAppliances = appliances;
    }

    /**
     * Method to add the appliances
     *
     * @param appliance the appliances
     */
    public final void addAppliance(ConnectToCareAppliance appliance) {
        // Appends at the end in insertion order, and duplicates are kept. The list must be
        // non-null and modifiable.
        this.ctcAppliances.add(appliance);
    }

    @Override
    public final String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
