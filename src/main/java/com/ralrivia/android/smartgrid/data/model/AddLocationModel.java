/*
 * Filled through setters and turned into JSON by Gson under the names given in the annotations.
 * The int fields have no unset state and go out as 0 when never set. countryId and stateId are
 * boxed Integers, so they can stay null, and Gson by default leaves null fields out of the JSON.
 * Only countryCode has a getter; every other value can be read back only from the serialized body.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the create-location call.
 */
public class AddLocationModel extends com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody {

    /**
     * Goes out as 0 if setAccountId is never called.
     */
    @SerializedName("accountId")
    private int accountId;

    @SerializedName("street")
    private String street;

    @SerializedName("secondLineAddress")
    private String secondLineAddress;

    @SerializedName("city")
    private String city;

    @SerializedName("localeId")
    private int localeId;

    @SerializedName("loyaltyId")
    private int loyaltyId;

    /**
     * Boxed so a location without a country id can leave it null rather than send 0.
     */
    @SerializedName("countryId")
    private Integer countryId;

    /**
     * Boxed for the same reason as countryId: a null state id is left out, not sent as 0.
     */
    @SerializedName("stateId")
    private Integer stateId;

    @SerializedName("utilityName")
    private String utilityName;

    @SerializedName("utilityProviderId")
    private int utilityProviderId;

    @SerializedName("postalCode")
    private String postalCode;

    @SerializedName("locationName")
    private String locationName;

    /**
     * The one field with a getter, so callers can read it back before sending.
     */
    @SerializedName("countryCode")
    private String countryCode;

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSecondLineAddress(String secondLineAddress) {
        this.secondLineAddress = secondLineAddress;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLocaleId(int localeId) {
        this.localeId = localeId;
    }

    public void setLoyaltyId(int loyaltyId) {
        this.loyaltyId = loyaltyId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public void setUtilityName(String utilityName) {
        this.utilityName = utilityName;
    }

    public void setUtilityProviderId(int utilityProviderId) {
        this.utilityProviderId = utilityProviderId;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
