/*
 * Holds one location record as exchanged with a web service: Gson reads upper-case keys such as
 * LOCATION_ID or camel-case alternates such as locationId into the fields, and toString writes the
 * object back out as JSON. Getters and setters expose the fields. The created and updated times
 * are kept as strings and turned into DateTime values on each call, and the utility and rate plan
 * fields are wrapped into EnergyProvider and RatePlanItem objects. equals and hashCode use only
 * the id, and olderThan compares update times to decide which copy is newer.
 */
package com.ralrivia.android.smartgrid.data.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonRequest;
import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;
import com.ralrivia.android.smartgrid.data.webservice.response.model.RatePlanItem;
import com.ralrivia.android.smartgrid.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public final class LocationClass implements Serializable
{
    /**
     * Static, so neither Gson nor Java serialization carries it with the instance data.
     */
    public static String TAG=LocationClass.class.getSimpleName();
    /**
     * Gson reads the id from either LOCATION_ID or locationId and writes it as LOCATION_ID. Being
     * final, it gets a value in this code only from the constructor and has no setter, and equals
     * and hashCode rely on it alone.
     */
    @SerializedName(alternate= "locationId", value = "LOCATION_ID")
    @GsonRequest.ResponseField
    protected final int mId;

    /**
     * The four nest_ keys have no alternate spelling, so only these exact keys fill these flags.
     */
    @SerializedName("nest_rush_hour_rewards")
    protected boolean mRushHourRewardsEnabled;

    @SerializedName("nest_away_actions")
    protected boolean mAwayActionsEnabled;

    @SerializedName("nest_away_oven_warnings")
    protected boolean mOvenAwayActionsEnabled;

    @SerializedName("nest_home_actions")
    protected boolean mHomeActionsEnabled;

    @SerializedName(alternate= "accountId", value = "ACCOUNT_ID")
    @GsonRequest.ResponseField
    protected int mAccountId;

    @SerializedName(alternate= "status", value = "STATUS")
    @GsonRequest.ResponseField
    protected String mStatus;

    @SerializedName(alternate= "locationName", value = "NAME")
    protected String mName;

    @SerializedName(alternate= "street", value = "ADDRESS1")
    protected String mAddress;

    @SerializedName(alternate= "secondLineAddress", value = "ADDRESS2")
    protected String mAddress2;

    @SerializedName(alternate= "city", value = "CITY")
    protected String mCity;

    @SerializedName(alternate= "state", value = "STATE")
    protected String mState;

    @SerializedName(alternate= "postalCode", value = "POSTAL_CODE")
    protected String mPostalCode;

    /**
     * Unlike its neighbours, the country is read only from COUNTRY, with no camel-case alternate.
     */
    @SerializedName("COUNTRY")
    protected String mCountry;

    @SerializedName(alternate= "timeZone", value = "TIME_ZONE")
    protected String mTimeZone;

    @SerializedName(alternate= "utilityId", value = "UTILITY_ID")
    protected String mUtilityId;

    @SerializedName(alternate= "utilityName", value = "UTILITY_NAME")
    protected String mUtilityName;

    @SerializedName("nest_structure_id")
    protected String mPartnerStructureId;

    /**
     * Value and alternate are the other way round from the other fields, so JSON output uses
     * smartEnergyProfile. The field is an Object because it may hold the strings "1" or "0", the
     * Integers 1 or 0, or whatever Gson parsed, which for a JSON number read into Object is a
     * Double such as 1.0.
     */
    @SerializedName(alternate = "SMART_ENERGY_PROFILE", value = "smartEnergyProfile")
    protected Object mSmartEnergyProfile;

    /**
     * Kept as raw text so Gson round-trips it unchanged, while getCreatedDate and setCreatedDate
     * convert through DateUtils.
     */
    @SerializedName(alternate= "createdAt", value = "CREATED_AT")
    @GsonRequest.ResponseField
    protected String mCreatedDate;

    @SerializedName(alternate= "updatedAt", value = "UPDATED_AT")
    @GsonRequest.ResponseField
    protected String mUpdatedDate;

    @SerializedName("RATE_PLAN_NAME")
    protected String mRatePlanName;

    @SerializedName("RATE_PLAN_ID")
    protected String mRatePlanId;

    @SerializedName("RATE_PLAN_CODE")
    protected String mRatePlanCode;

    /**
     * Primitive int, so a missing LOYALTY_ID and a stored 0 look the same; the same holds for the
     * locale and state ids below.
     */
    @SerializedName(alternate = "loyaltyId", value = "LOYALTY_ID")
    protected int mLoyaltyId;

    @SerializedName(alternate = "localeId", value = "LOCALE_ID")
    protected int mLocaleId;

    @SerializedName(alternate = "stateId", value = "STATE_ID")
    protected int mStateId;

    @Expose
    @SerializedName("ELEVATION")
    private Double elevation;
    @Expose
    @SerializedName("HOURS_OF_OPRTN")
    private Object hoursOfOprtn;
    @Expose
    @SerializedName(alternate = "latitude", value = "LATITUDE")
    private Double latitude;
    @Expose
    @SerializedName("DAYLIGHT_SAVING_ADJUST")
    private Integer daylightSavingAdjust;
    @Expose
    @SerializedName("PHONE_NO")
    private Object phoneNo;
    @Expose
    @SerializedName("LOGO_URL")
    private Object logoUrl;
    @Expose
    @SerializedName(alternate = "longitude", value = "LONGITUDE")
    private Double longitude;
    @Expose
    @SerializedName("COMMENT")
    private Object comment;
    @Expose
    @SerializedName("ENABLE_CLOTHSPIN")
    private Integer enableClothspin;
    @Expose
    @SerializedName("ENABLE_MOB_PAYMENT")
    private Object enableMobPayment;
    @Expose
    @SerializedName("CLOTHSPIN_IMAGE_URL")
    private Object clothspinImageUrl;
    @Expose
    @SerializedName("FEEDBACK_EMAIL")
    private Object feedbackEmail;
    @Expose
    @SerializedName("ISVOICEDEFAULT")
    private Integer isVoiceDefault;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;


    /**
     * Has no annotation, so Gson uses the field name CountryId as its key.
     */
    private Integer CountryId;

    /**
     * These isM and setM methods work on the same four flags as the are and set methods further
     * down, so either name reads and writes one value.
     */
    public boolean isMRushHourRewardsEnabled() {
        return mRushHourRewardsEnabled;
    }

    public void setMRushHourRewardsEnabled(boolean mRushHourRewardsEnabled) {
        this.mRushHourRewardsEnabled = mRushHourRewardsEnabled;
    }

    public boolean isMAwayActionsEnabled() {
        return mAwayActionsEnabled;
    }

    public void setMAwayActionsEnabled(boolean mAwayActionsEnabled) {
        this.mAwayActionsEnabled = mAwayActionsEnabled;
    }

    public boolean isMOvenAwayActionsEnabled() {
        return mOvenAwayActionsEnabled;
    }

    public void setMOvenAwayActionsEnabled(boolean mOvenAwayActionsEnabled) {
        this.mOvenAwayActionsEnabled = mOvenAwayActionsEnabled;
    }

    public boolean isMHomeActionsEnabled() {
        return mHomeActionsEnabled;
    }

    public void setMHomeActionsEnabled(boolean mHomeActionsEnabled) {
        this.mHomeActionsEnabled = mHomeActionsEnabled;
    }

    /**
     * Sets only the name, address parts, time zone and id; every other field keeps its default of
     * 0, false or null until a setter or Gson fills it.
     */
    public LocationClass(String name, String address, String address2, String city, String state, String postalCode,
                         String country, String timeZone, int id) {
        mName = name;
        mAddress = address;
        mAddress2 = address2;
        mCity = city;
        mState = state;
        mPostalCode = postalCode;
        mCountry = country;
        mTimeZone = timeZone;
        mId = id;
    }

    public Object getSmartEnergyProfile() {
        return mSmartEnergyProfile;
    }

    /**
     * Stores the flag as the string "1" or "0", which hasSmartEnergyProfile later parses back to 1
     * or 0.
     */
    public void setSmartEnergyProfile(boolean smartEnergyProfile) {
        if(smartEnergyProfile)
            mSmartEnergyProfile = "1";
        else
            mSmartEnergyProfile = "0";
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Integer getCountryId() {
        return CountryId;
    }

    public void setCountryId(Integer countryId) {
        this.CountryId = countryId;
    }

    public Double getLATITUDE() {
        return latitude;
    }

    public void setLATITUDE(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLONGITUDE() {
        return longitude;
    }

    public void setLONGITUDE(Double longitude) {
        this.longitude = longitude;
    }

    public Double getELEVATION() {
        return elevation;
    }

    public void setELEVATION(Double elevation) {
        this.elevation = elevation;
    }

    public Object getHOURSOFOPRTN() {
        return hoursOfOprtn;
    }

    public void setHOURSOFOPRTN(Object hoursOfOprtn) {
        this.hoursOfOprtn = hoursOfOprtn;
    }

    public Integer getDAYLIGHTSAVINGADJUST() {
        return daylightSavingAdjust;
    }

    public void setDAYLIGHTSAVINGADJUST(Integer daylightSavingAdjust) {
        this.daylightSavingAdjust = daylightSavingAdjust;
    }

    public Object getPHONENO() {
        return phoneNo;
    }

    public void setPHONENO(Object phoneNo) {
        this.phoneNo = phoneNo;
    }

    public Object getLOGOURL() {
        return logoUrl;
    }

    public void setLOGOURL(Object logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Object getCOMMENT() {
        return comment;
    }

    public void setCOMMENT(Object comment) {
        this.comment = comment;
    }

    public Integer getENABLECLOTHSPIN() {
        return enableClothspin;
    }

    public void setENABLECLOTHSPIN(Integer enableClothspin) {
        this.enableClothspin = enableClothspin;
    }

    public Object getENABLEMOBPAYMENT() {
        return enableMobPayment;
    }

    public void setENABLEMOBPAYMENT(Object enableMobPayment) {
        this.enableMobPayment = enableMobPayment;
    }

    public Object getCLOTHSPINIMAGEURL() {
        return clothspinImageUrl;
    }

    public void setCLOTHSPINIMAGEURL(Object clothspinImageUrl) {
        this.clothspinImageUrl = clothspinImageUrl;
    }

    public Object getFEEDBACKEMAIL() {
        return feedbackEmail;
    }

    public void setFEEDBACKEMAIL(Object feedbackEmail) {
        this.feedbackEmail = feedbackEmail;
    }

    public Integer getISVOICEDEFAULT() {
        return isVoiceDefault;
    }

    public void setISVOICEDEFAULT(Integer isVoiceDefault) {
        this.isVoiceDefault = isVoiceDefault;
    }

    public String getAddress2() {
        return mAddress2;
    }
    public void setAddress2(String address2) {
        mAddress2 = address2;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public void setPostalCode(String postalCode) {
        mPostalCode = postalCode;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getTimeZone() {
        return mTimeZone;
    }

    public void setTimeZone(String timeZone) {
        mTimeZone = timeZone;
    }

    public int getAccountId() {
        return mAccountId;
    }

    public void setAccountId(int accountId) {
        mAccountId = accountId;
    }

    /**
     * Parses the stored text through DateUtils on every call rather than keeping a DateTime;
     * setCreatedDate stores the converted text.
     */
    public DateTime getCreatedDate() {
        return DateUtils.dateFromString(mCreatedDate);
    }

    public void setCreatedDate(DateTime date) {
        mCreatedDate =  DateUtils.stringFromDate(date);
    }

    public int getId() {
        return mId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public DateTime getUpdatedDate() {
        return DateUtils.dateFromString(mUpdatedDate);
    }

    public void setUpdatedDate(DateTime date) {
        mUpdatedDate = DateUtils.stringFromDate(date);
    }

    public String getUtilityId() {
        return mUtilityId;
    }

    public void setUtilityId(String utilityId) {
        mUtilityId = utilityId;
    }

    public String getUtilityName() {
        // Returns an empty string in place of null, though the field itself, and so
        // getEnergyProvider, still sees null.
        return mUtilityName == null ? "" : mUtilityName;
    }

    public void setUtilityName(String utilityName) {
        mUtilityName = utilityName;
    }

    public String getRatePlanId() {
        return mRatePlanId;
    }

    public void setRatePlanId(String ratePlanId) {
        // Both branches store the argument as given, so passing null clears the stored id.
        if (ratePlanId == null) {
            mRatePlanId = null;
        } else {
            mRatePlanId = ratePlanId;
        }
    }

    public String getRatePlanName() {
        // Like getUtilityName, maps null to an empty string, whereas getRatePlanId has no such
        // mapping and may return null.
        return mRatePlanName == null ? "" : mRatePlanName;
    }

    public void setRatePlanName(String ratePlanName) {
        if (ratePlanName == null) {
            mRatePlanName = null;
        } else {
            mRatePlanName = ratePlanName;
        }
    }

    public String getRatePlanCode() {
        return mRatePlanCode == null ? "" : mRatePlanCode;
    }

    public void setRatePlanCode(String ratePlanCode) {
        if (ratePlanCode == null) {
            mRatePlanCode = null;
        } else {
            mRatePlanCode = ratePlanCode;
        }
    }

    /**
     * These setters and the are getters below share their fields with the isM and setM pairs
     * above.
     */
    public void setRushHourRewardsEnabled(boolean areRushHourRewardsEnabled) {
        mRushHourRewardsEnabled = areRushHourRewardsEnabled;
    }

    public void setAwayActionsEnabled(boolean areAwayActionsEnabled) {
        mAwayActionsEnabled = areAwayActionsEnabled;
    }

    public void setOvenAwayActionsEnabled(boolean areOvenAwayActionsEnabled) {
        mOvenAwayActionsEnabled = areOvenAwayActionsEnabled;
    }

    public void setHomeActionsEnabled(boolean areHomeActionsEnabled) {
        mHomeActionsEnabled = areHomeActionsEnabled;
    }

    public boolean areRushHourRewardsEnabled() {
        return mRushHourRewardsEnabled;
    }

    public boolean areAwayActionsEnabled() {
        return mAwayActionsEnabled;
    }

    public boolean areOvenAwayActionsEnabled() {
        return mOvenAwayActionsEnabled;
    }

    public boolean areHomeActionsEnabled() {
        return mHomeActionsEnabled;
    }

    public String getPartnerStructureId() {
        return mPartnerStructureId;
    }

    public void setPartnerStructureId(String partnerStructureId) {
        mPartnerStructureId = partnerStructureId;
    }

    /**
     * Reads the profile through toString and getStringWithoutDot, so "1", Integer 1 and Double 1.0
     * all give true, and "0" or 0.0 give false. Any non-zero whole part counts, so "2.5" becomes 2
     * and gives true. A null field makes toString throw and non-numeric text makes
     * Integer.parseInt throw; both are caught and the method returns false.
     */
    public boolean hasSmartEnergyProfile() {
        try {
            String[] valueSplit;
            String smartEnergyProfileStr = mSmartEnergyProfile.toString();
            int smartEnergyProfile;
            if(smartEnergyProfileStr != null && smartEnergyProfileStr.contains("."))
                valueSplit = smartEnergyProfileStr.split("\\.");
            smartEnergyProfile = getStringWithoutDot(mSmartEnergyProfile.toString());
            return smartEnergyProfile != 0;
        } catch (Exception e){
            String message = e.getMessage();
        }
        return false;
    }

    public int getmLocaleId() {
        return mLocaleId;
    }

    public void setmLocaleId(int mLocaleId) {
        this.mLocaleId = mLocaleId;
    }

    public int getmLoyaltyId() {
        return mLoyaltyId;
    }

    public void setmLoyaltyId(int mLoyaltyId) {
        this.mLoyaltyId = mLoyaltyId;
    }

    public int getmStateId() {
        return mStateId;
    }

    public void setmStateId(int mStateId) {
        this.mStateId = mStateId;
    }

    /**
     * Whether or not a utility provider has been selected.
     */
    public boolean hasEnergyProvider() {
        // TextUtils.isEmpty treats null and an empty string alike, so either means no provider.
        return !TextUtils.isEmpty(mUtilityId);
    }

    /**
     * Returns an EnergyProvider built from the utility attributes in LocationClass, holding a single
     * RatePlanItem built from the rate plan attributes.
     *
     * @return EnergyProvider, never NULL.
     */
    public EnergyProvider getEnergyProvider() {

        // Uses the raw fields, not the getters, so null rate plan or utility values are passed on
        // as null rather than as empty strings. A new provider with a one-item list is built on
        // every call, even when no utility id is set.
        RatePlanItem selectedRatePlanItem = new RatePlanItem(mRatePlanId, mRatePlanName, mRatePlanCode);

        ArrayList<RatePlanItem> ratePlanItemList = new ArrayList<>();
        ratePlanItemList.add(selectedRatePlanItem);
        return new EnergyProvider(mUtilityId, mUtilityName, ratePlanItemList);
    }

    /**
     * Sets the utility id and name in locationClass from the EnergyProvider.
     *
     * @param energyProvider Can be NULL.
     */
    public void setEnergyProvider(EnergyProvider energyProvider) {
        // Null clears both utility fields, and in either branch the rate plan id, name and code
        // are left as they were.
        if (energyProvider == null) {
            mUtilityId = null;
            mUtilityName = null;
        } else {
            mUtilityId = energyProvider.getUtilityId();
            mUtilityName = energyProvider.getUtilityName();
        }
    }

    public RatePlanItem getRatePlans() {
        // Builds the same RatePlanItem that getEnergyProvider wraps, again as a new object on each
        // call.
        return new RatePlanItem(mRatePlanId, mRatePlanName, mRatePlanCode);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LocationClass)) {
            return false;
        }
        final LocationClass rhs = (LocationClass) obj;
        // Two locations with the same id are equal even if every other field differs, which
        // decides matches in lists, sets and maps.
        return getId() == rhs.getId();
    }

    @Override
    public int hashCode() {
        int result = 41;
        // Depends only on the id, matching equals; for id 5 the result is (5 + 41) * 41 = 1886.
        result = (getId() + result) * 41;
        return result;
    }

    @Override
    public String toString() {
        // A new default Gson writes the fields under their SerializedName values and leaves out
        // the static TAG and any null fields.
        return new Gson().toJson(this);
    }

    /**
     * Returns true only when both update times are present and this one is strictly before the
     * server's, while equal times or a missing time on either side give false. For example, local
     * 10:00 against server 10:05 gives true, and local 10:05 against server 10:00 gives false. The
     * argument must not be null, since its getUpdatedDate is called.
     */
    public boolean olderThan(LocationClass serverLocation) {

        boolean olderThan = false;

        final DateTime myUpdatedDate = getUpdatedDate();
        final DateTime serverUpdatedDate = serverLocation.getUpdatedDate();

        if (myUpdatedDate != null && serverUpdatedDate != null) {

            if (myUpdatedDate.isBefore(serverUpdatedDate)) {
                olderThan = true;
            }
        }

        return olderThan;
    }

    /**
     * Stores Integer 1 when no utility id is set and Integer 0 when one is, as numbers rather than
     * the "1" and "0" strings of setSmartEnergyProfile; hasSmartEnergyProfile reads either form
     * through toString.
     */
    public void enableSmartEnergyProfile() {
        if(TextUtils.isEmpty(mUtilityId))
            mSmartEnergyProfile = 1;
        else
            mSmartEnergyProfile = 0;
    }

    /**
     * Keeps the text before the first dot and parses it, so "1.0" gives 1 and "0" gives 0.
     * Non-numeric text such as "abc" makes parseInt throw, and hasSmartEnergyProfile catches that.
     */
    private Integer getStringWithoutDot(String smartEnergyProfile) {
        String[] valueSplit;
        if(smartEnergyProfile.contains("."))
            valueSplit = smartEnergyProfile.split("\\.");
        else
            valueSplit = new String[]{smartEnergyProfile};
        return Integer.parseInt(valueSplit[0]);
    }

}
