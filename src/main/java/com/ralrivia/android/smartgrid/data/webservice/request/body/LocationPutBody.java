/*
 * Flattens a LocationClass into a JSON location body: address parts, account and locale ids,
 * country code, an optional smart energy profile string, and utility and rate plan fields.
 * Everything is copied once in the constructor, and the class has no setters, so later edits to
 * the LocationClass do not reach this body.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.LocationClass;

public class LocationPutBody extends RequestBody{

    @SerializedName("locationName")
    private String locationName;
    @SerializedName("street")
    private String street;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("postalCode")
    private String postalCode;
    @SerializedName("country")
    private String country;
    @SerializedName("secondLineAddress")
    private String secondLineAddress;
    @SerializedName("accountId")
    private int accountId;
    /**
     * Serialized as localeId, even though the field is named localId.
     */
    @SerializedName("localeId")
    private int localId;
    @SerializedName("loyaltyId")
    private int loyaltyId;
    @SerializedName("stateId")
    private int stateId;
    @SerializedName("locationId")
    private int locationId;
    @SerializedName("countryCode")
    private String countryCode;

    /**
     * Stays null when the location has no profile; with Gson's default settings, the key is then
     * omitted from the body.
     */
    @SerializedName("smartEnergyProfile")
    private String smartEnergryProfile;

    /**
     * The alternate UTILITY_ID name is consulted only when Gson reads JSON; serializing always
     * writes utilityId.
     */
    @SerializedName(value = "utilityId", alternate = "UTILITY_ID")
    protected String mUtilityId;

    @SerializedName(value = "utilityName", alternate = "UTILITY_NAME")
    protected String mUtilityName;

    @SerializedName(value = "ratePlanId")
    protected String mRatePlanId;

    @SerializedName(value = "ratePlanName")
    protected String mRatePlanName;

    @SerializedName(value = "ratePlanCode")
    protected String mRatePlanCode;

    public LocationPutBody(LocationClass lc) {
        locationName = lc.getName();
        street = lc.getAddress();
        city = lc.getCity();
        state = lc.getState();
        postalCode = lc.getPostalCode();
        country = lc.getCountry();
        secondLineAddress = lc.getAddress2();
        accountId = lc.getAccountId();
        localId = lc.getmLocaleId();
        loyaltyId = lc.getmLoyaltyId();
        stateId = lc.getmStateId();
        locationId = lc.getId();
        countryCode = lc.getCountryCode();
        if(lc.getSmartEnergyProfile()!=null)
            smartEnergryProfile = lc.getSmartEnergyProfile().toString();
        mUtilityId = lc.getUtilityId();
        mUtilityName = lc.getUtilityName();
        mRatePlanId = lc.getRatePlanId();
        mRatePlanName = lc.getRatePlanName();
        mRatePlanCode = lc.getRatePlanCode();
    }
}
