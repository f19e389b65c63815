package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.webservice.response.model.PeakWindowData;
import com.ralrivia.android.smartgrid.util.DateUtils;

import org.joda.time.DateTime;

import java.util.List;

/**
 * Response object for fetching the default location.
 */
public class GetDefaultLocationResponse extends SmartResponse {

    /**
     * Gson fills each field from the JSON key in its SerializedName, so a Java field can be
     * renamed freely but a key cannot. A key missing from the response leaves an int at 0, a
     * boolean false and an object or String null.
     */
    @SerializedName("account_id")
    protected int mAccountId;
    @SerializedName("address")
    protected String mAddress;
    @SerializedName("address2")
    protected String mAddress2;
    @SerializedName("appliances")
    protected List<ApplianceResponse> mApplianceResponses;
    @SerializedName("brands")
    protected String[] mBrands;
    @SerializedName("city")
    protected String mCity;
    @SerializedName("country")
    protected String mCountry;
    /**
     * The created and updated dates are held as raw text from the response. They are parsed on
     * every getter call and formatted on every setter call through DateUtils.
     */
    @SerializedName("created_at")
    protected String mCreatedDate;
    @SerializedName("id")
    protected int mId;
    @SerializedName("member")
    protected Member mMember;
    @SerializedName("name")
    protected String mName;
    @SerializedName("peak_window_data")
    protected PeakWindowData mPeakWindowData;
    @SerializedName("postal_code")
    protected String mPostalCode;
    @SerializedName("state")
    protected String mState;
    @SerializedName("status")
    protected String mStatus;
    @SerializedName("time_zone")
    protected String mTimeZone;
    @SerializedName("updated_at")
    protected String mUpdatedDate;
    @SerializedName("utility_id")
    protected String mUtilityId;
    @SerializedName("utility_name")
    protected String mUtilityName;
    @SerializedName("rate_plan_name")
    protected String mRatePlanName;
    @SerializedName("rate_plan_id")
    protected String mRatePlanId;
    /**
     * The JSON key says nest but the field and accessors say partner. Callers use the partner
     * names; the server key stays as written here.
     */
    @SerializedName("nest_structure_id")
    protected String mPartnerStructureId;
    /**
     * These three flags come from nest-prefixed keys and read false when the key is absent. The
     * response cannot tell an absent key from an explicit false.
     */
    @SerializedName("nest_rush_hour_rewards")
    protected boolean mRushHourRewardsEnabled;
    @SerializedName("nest_away_actions")
    protected boolean mAwayActionsEnabled;
    @SerializedName("nest_home_actions")
    protected boolean mHomeActionsEnabled;
    @SerializedName("smart_energy_profile")
    protected boolean mSmartEnergyProfile;

    /**
     * The key must match exactly, including the capitals and underscores, because Gson matches
     * names case-sensitively.
     */
    @SerializedName("National_Grid_Enrolled")
    protected boolean mNational_Grid_Enrolled;

    /**
     * This flag has a getter only, so it can be set only by deserialisation.
     */
    public boolean isNational_Grid_Enrolled() {
        return mNational_Grid_Enrolled;
    }


    /**
     * Get Account ID of the default location.
     *
     * @return the account ID
     */
    public int getAccountId() {
        return mAccountId;
    }

    /**
     * Set account ID of the default location.
     *
     * @param accountId ID to set
     */
    public void setAccountId(int accountId) {
        mAccountId = accountId;
    }

    /**
     * Get the address of the default location.
     *
     * @return the address
     */
    public String getAddress() {
        return mAddress;
    }

    /**
     * Set the address of the default location.
     *
     * @param address the address to set
     */
    public void setAddress(String address) {
        mAddress = address;
    }

    /**
     * Get the secondary address of the default location.
     *
     * @return the secondary address
     */
    public String getAddress2() {
        return mAddress2;
    }

    /**
     * Set the secondary address of the default location.
     *
     * @param address2 the address to set
     */
    public void setAddress2(String address2) {
        mAddress2 = address2;
    }

    /**
     * Get the appliances of the default location.
     *
     * @return the responses
     */
    public List<ApplianceResponse> getApplianceResponses() {
        // Returns the stored list itself rather than a copy, so changes made by a caller show
        // here. It is null when the response has no appliances key.
        return mApplianceResponses;
    }

    /**
     * Set the appliances of the default location.
     *
     * @param applianceResponses list of appliances to set
     */
    public void setApplianceResponses(List<ApplianceResponse> applianceResponses) {
        mApplianceResponses = applianceResponses;
    }

    /**
     * Get the city of the default location.
     *
     * @return the city
     */
    public String getCity() {
        return mCity;
    }

    /**
     * Set the city of the default location.
     *
     * @param city the city to set
     */
    public void setCity(String city) {
        mCity = city;
    }

    /**
     * Get the country of the default location.
     *
     * @return the Country
     */
    public String getCountry() {
        return mCountry;
    }

    /**
     * Set the country of the default location.
     *
     * @param country the country to set
     */
    public void setCountry(String country) {
        mCountry = country;
    }

    /**
     * Get the ID of the default location.
     *
     * @return the ID
     */
    public int getId() {
        return mId;
    }

    /**
     * Set the ID of the default location.
     *
     * @param id the ID to set
     */
    public void setId(int id) {
        mId = id;
    }

    /**
     * Get the name of the default location.
     *
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * Set the name of the default location.
     *
     * @param name the name to set
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * Get the peak window data of the default location.
     *
     * @return the data
     */
    public PeakWindowData getPeakWindowData() {
        return mPeakWindowData;
    }

    /**
     * Set the peak window data of the default location.
     *
     * @param peakWindowData the data to set
     */
    public void setPeakWindowData(PeakWindowData peakWindowData) {
        mPeakWindowData = peakWindowData;
    }

    /**
     * Get the postal code of the default location.
     *
     * @return the code
     */
    public String getPostalCode() {
        return mPostalCode;
    }

    /**
     * Set the postal code of the default location.
     *
     * @param postalCode the code to set
     */
    public void setPostalCode(String postalCode) {
        mPostalCode = postalCode;
    }

    /**
     * Get the state of the default location.
     *
     * @return the state
     */
    public String getState() {
        return mState;
    }

    /**
     * Set the state of the default location.
     *
     * @param state the state to set
     */
    public void setState(String state) {
        mState = state;
    }

    /**
     * Get the status of the default location.
     *
     * @return the status
     */
    public String getStatus() {
        return mStatus;
    }

    /**
     * Set the status of the default location.
     *
     * @param status the status to set
     */
    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Get the time zone of the default location.
     *
     * @return the time zone
     */
    public String getTimeZone() {
        return mTimeZone;
    }

    /**
     * Set the time zone of the default location.
     *
     * @param timeZone the time zone to set
     */
    public void setTimeZone(String timeZone) {
        mTimeZone = timeZone;
    }

    /**
     * Get the utility ID of the default location.
     *
     * @return the ID
     */
    public String getUtilityId() {
        return mUtilityId;
    }

    /**
     * Set the utility ID of the default location.
     *
     * @param utilityId the ID to set
     */
    public void setUtilityId(String utilityId) {
        mUtilityId = utilityId;
    }

    /**
     * Get the utility Name of the default location.
     *
     * @return the name
     */
    public String getUtilityName() {
        return mUtilityName;
    }

    /**
     * Set the utility name of the default location.
     *
     * @param utilityName the name to set
     */
    public void setUtilityName(String utilityName) {
        mUtilityName = utilityName;
    }

    /**
     * Check if the default location has a smart energy profile.
     *
     * @return whether the default has one
     */
    public boolean isSmartEnergyProfile() {
        return mSmartEnergyProfile;
    }

    /**
     * Set if the default location has a smart energy profile.
     *
     * @param smartEnergyProfile whether the default has one
     */
    public void setSmartEnergyProfile(boolean smartEnergyProfile) {
        mSmartEnergyProfile = smartEnergyProfile;
    }

    /**
     * Get the member of the default location.
     *
     * @return the member
     */
    public Member getMember() {
        return mMember;
    }

    /**
     * Set the member of the default location.
     *
     * @param member the member to set
     */
    public void setMember(Member member) {
        mMember = member;
    }

    /**
     * Get the member of the default location.
     *
     * @return the member
     */
    public Member getmMember() {
        return mMember;
    }

    /**
     * Set the member of the default location.
     */
    public void setmMember(Member mMember) {
        this.mMember = mMember;
    }

    /**
     * Get the created datetime of the default location.
     *
     * @return the datetime
     */
    public DateTime getCreatedDate() {
        // A new DateTime is parsed from the stored text on each call. What a missing or malformed
        // value yields is decided by DateUtils.dateFromString.
        return DateUtils.dateFromString(mCreatedDate);
    }

    /**
     * Set the created datetime of the default location.
     *
     * @param date the datetime to set
     */
    public void setCreatedDate(DateTime date) {
        // The date is stored back as text so the getter parses it again through DateUtils. A round
        // trip only keeps the value if DateUtils formats and parses the same pattern.
        this.mCreatedDate = DateUtils.stringFromDate(date);
    }

    /**
     * Get the updated datetime of the default location.
     *
     * @return the datetime
     */
    public DateTime getUpdatedDate() {
        return DateUtils.dateFromString(mUpdatedDate);
    }

    /**
     * Set the updated datetime of the default location.
     *
     * @param date the datetime to set
     */
    public void setUpdatedDate(DateTime date) {
        this.mUpdatedDate = DateUtils.stringFromDate(date);
    }

    /**
     * Check if the default location has a smart energy profile.
     *
     * @return whether the default has one
     */
    public boolean hasSmartEnergyProfile() {
        // Returns the same flag as isSmartEnergyProfile.
        return mSmartEnergyProfile;
    }

    /**
     * Get the rate plan name of the default location.
     *
     * @return the name of the plan
     */
    public String getRatePlanName() {
        return mRatePlanName;
    }

    /**
     * Set the rate plan name of the default location.
     *
     * @param mRatePlanName the name of the plan to set
     */
    public void setRatePlanName(String mRatePlanName) {
        this.mRatePlanName = mRatePlanName;
    }

    /**
     * Get the rate plan ID of the default location.
     *
     * @return the ID of the plan
     */
    public String getRatePlanId() {
        return mRatePlanId;
    }

    /**
     * Set the rate plan ID of the default location.
     *
     * @param mRatePlanId the ID of the plan to set
     */
    public void setRatePlanId(String mRatePlanId) {
        this.mRatePlanId = mRatePlanId;
    }

    /**
     * Get the partner structure ID of the default location.
     *
     * @return the ID
     */
    public String getPartnerStructureId() {
        return mPartnerStructureId;
    }

    /**
     * Set the partner structure ID of the default location.
     *
     * @param mPartnerStructureId the ID to set
     */
    public void setPartnerStructureId(String mPartnerStructureId) {
        this.mPartnerStructureId = mPartnerStructureId;
    }

    /**
     * Get the appliance responses of the default location.
     *
     * @return the responses
     */
    public List<ApplianceResponse> getmApplianceResponses() {
        // Returns the same list as getApplianceResponses. The setter below likewise replaces the
        // one shared field.
        return mApplianceResponses;
    }

    /**
     * Set the appliance responses of the default location.
     *
     * @param mApplianceResponses the responses to set
     */
    public void setmApplianceResponses(List<ApplianceResponse> mApplianceResponses) {
        this.mApplianceResponses = mApplianceResponses;
    }

    /**
     * Check if the default location has Rush Hour Rewards.
     *
     * @return whether the default does
     */
    public boolean isRushHourRewardsEnabled() {
        return mRushHourRewardsEnabled;
    }

    /**
     * Set if the default location has Rush Hour Rewards.
     *
     * @param mRushHourRewardsEnabled if it does have Rewards
     */
    public void setRushHourRewardsEnabled(boolean mRushHourRewardsEnabled) {
        this.mRushHourRewardsEnabled = mRushHourRewardsEnabled;
    }

    /**
     * Check if the default location has Away Actions.
     *
     * @return whether the default does
     */
    public boolean isAwayActionsEnabled() {
        return mAwayActionsEnabled;
    }

    /**
     * Set if the default location has Away Actions.
     *
     * @param mAwayActionsEnabled if it does have Away Actions
     */
    public void setAwayActionsEnabled(boolean mAwayActionsEnabled) {
        this.mAwayActionsEnabled = mAwayActionsEnabled;
    }

    /**
     * Check if the default location has Home Actions.
     *
     * @return whether the default does
     */
    public boolean isHomeActionsEnabled() {
        return mHomeActionsEnabled;
    }

    /**
     * Set if the default location has Home Actions.
     *
     * @param mHomeActionsEnabled if it does have Home Actions
     */
    public void setHomeActionsEnabled(boolean mHomeActionsEnabled) {
        this.mHomeActionsEnabled = mHomeActionsEnabled;
    }

}
