/*
 * Gson-mapped model of a member account that holds profile, credential, phone, partner-token and
 * nested account data, with JSON keys fixed by the SerializedName annotations. The constructor
 * fills the fields a client sends, and the fields marked ResponseField are filled when a server
 * response is parsed. Equality and hashing depend only on the id, so a Member can act as a key.
 * The created and updated times are stored as strings and converted through DateUtils on every get
 * and set, and olderThan builds on those converted times.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonRequest.ResponseField;
import com.ralrivia.android.smartgrid.util.DateUtils;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * Model class for the Member
 */
public final class Member implements Serializable {

    /**
     * The temporary member id
     */
    public static final int TEMPORARY_MEMBER_ID = -1;

    /**
     * Server values for the member role; Gson maps the capitalised strings such as "Primary" to
     * these constants on read and writes them back the same way.
     */
    public enum MemberType {
        @SerializedName("Primary")
        PRIMARY,

        @SerializedName("Owner")
        OWNER,

        @SerializedName("Renter")
        RENTER
    }

    @SerializedName("member_type")
    protected MemberType mType;

    @SerializedName("email")
    protected String mEmail;

    /**
     * Has no SerializedName, so Gson reads and writes it under the key "mUsername"; the
     * constructor copies the email into it.
     */
    protected String mUsername;

    @SerializedName("password")
    protected String mPassword;

    @SerializedName("current_password")
    protected String mCurrentPasword;

    @SerializedName("firstName")
    protected String mFirstName;

    @SerializedName("lastName")
    protected String mLastName;

    /**
     * Final and set only in the constructor, so no setter exists; it is the sole input to equals
     * and hashCode.
     */
    @SerializedName("accountId")
    @ResponseField
    protected final int mId;

    @SerializedName("companyId")
    @ResponseField
    protected int mCompanyId;

    @SerializedName("languageId")
    @ResponseField
    protected int mLanguageId;

    @SerializedName("alternateEmail")
    @ResponseField
    protected String mAlternateEmail;

    @SerializedName("brands")
    @ResponseField
    protected String[] mBrands;

    @SerializedName("m2mUserId")
    @ResponseField
    protected int m2mUserId;

    /**
     * Kept as text in the wire format; getCreatedDate and setCreatedDate convert through DateUtils
     * on each call rather than caching a DateTime.
     */
    @SerializedName("createdAt")
    @ResponseField
    protected String mCreatedDate;

    @SerializedName("updatedAt")
    @ResponseField
    protected String mUpdatedDate;

    @SerializedName("mobile_phone1_verified")
    @ResponseField
    protected boolean mMobilePhone1Verified;

    @SerializedName("mobile_phone2_verified")
    @ResponseField
    protected boolean mMobilePhone2Verified;

    @SerializedName("nest_access_token")
    @ResponseField
    protected String mPartnerAuthToken;

    /**
     * Holds the JSON key "mobilePhone1", while mMobilePhone1 below holds "Phone1"; the getters and
     * setters follow the field names, not the keys.
     */
    @SerializedName("mobilePhone1")
    @ResponseField
    protected String mMobilePhone2;

    @SerializedName("Phone1")
    @ResponseField
    protected String mMobilePhone1;

    @SerializedName("account")
    @ResponseField
    protected Account mAccount;

    @SerializedName("statusId")
    protected int mStatusID;

    @SerializedName("phoneNo")
    protected String mPhoneNo;

    @SerializedName("language")
    protected String mLanguage;

    @SerializedName("National_Grid_Enrolled")
    protected boolean mNational_Grid_Enrolled;

    @SerializedName("scan2cook_terms_agreement_id")
    @ResponseField
    protected int mScan2cook_Terms_Agreement_Id;


    public final int getId() {
        return mId;
    }

    public final String getEmail() {
        return mEmail;
    }

    public final void setEmail(String email) {
        mEmail = email;
    }

    public final String getUsername() {
        return mUsername;
    }

    public final void setUsername(String username) {
        mUsername = username;
    }

    public final String getFirstName() {
        return mFirstName;
    }

    public final void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public final String getLastName() {
        return mLastName;
    }

    public final void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public final String getPassword() {
        return mPassword;
    }

    public final void setPassword(String password) {
        this.mPassword = password;
    }

    public final String getCurrentPasword() {
        return mCurrentPasword;
    }

    public final void setCurrentPasword(String currentPasword) {
        this.mCurrentPasword = currentPasword;
    }

    public final int getCompanyId() {
        return mCompanyId;
    }

    public final void setCompanyId(int companyId) {
        this.mCompanyId = companyId;
    }

    public final int getLanguageId() {
        return mLanguageId;
    }

    public final void setLanguageId(int languageId) {
        this.mLanguageId = languageId;
    }

    public final String getAlternateEmail() {
        return mAlternateEmail;
    }

    public final void setAlternateEmail(String alternateEmail) {
        this.mAlternateEmail = alternateEmail;
    }

    public final MemberType getType() {
        return mType;
    }

    public final void setType(MemberType type) {
        this.mType = type;
    }

    public final String getMobilePhone2() {
        return mMobilePhone2;
    }

    public final void setMobilePhone2(String mobileP2) {
        this.mMobilePhone2 = mobileP2;
    }

    public final String getMobilePhone1() {
        return mMobilePhone1;
    }

    public final void setMobilePhone1(String mobileP1) {
        this.mMobilePhone1 = mobileP1;
    }

    public final boolean isMobilePhone2Verified() {
        return mMobilePhone2Verified;
    }

    public final void setMobilePhone2Verified(boolean mobileP2VerfStatus) {
        this.mMobilePhone2Verified = mobileP2VerfStatus;
    }

    public final int getScan2cook_Terms_Agreement_Id() {
        return mScan2cook_Terms_Agreement_Id;
    }

    public final void setScan2cook_Terms_Agreement_Id(int mScan2cook_Terms_Agreement_Id) {
        this.mScan2cook_Terms_Agreement_Id = mScan2cook_Terms_Agreement_Id;
    }

    /**
     * Builds a new primary member for outgoing requests: the email also becomes the username, the
     * type is always PRIMARY, and mobileP1 is stored both as mMobilePhone1 and as mPhoneNo, so
     * both keys carry the same number.
     */
    public Member(String email, String currentPassword, String password, String firstName,
                  String lastName, int id, String language, String mobileP1) {
        this.mEmail = email;
        this.mUsername = email;
        this.mCurrentPasword = currentPassword;
        this.mPassword = password;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mId = id;
        this.mType = MemberType.PRIMARY;
        this.mLanguage = language;
        this.mMobilePhone1 = mobileP1;
        this.mPhoneNo = mobileP1;
    }

    public final int getmStatusID() {
        return mStatusID;
    }

    public final void setmStatusID(int mStatusID) {
        this.mStatusID = mStatusID;
    }

    /**
     * Reads the same field as getType; the two accessor pairs are interchangeable.
     */
    public final MemberType getmType() {
        return mType;
    }

    public final void setmType(MemberType mType) {
        this.mType = mType;
    }

    public final String getmEmail() {
        return mEmail;
    }

    public final void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public final String getmUsername() {
        return mUsername;
    }

    public final void setmUsername(String mUsername) {
        this.mUsername = mUsername;
    }

    public final String getLanguage() {
        return mLanguage;
    }

    public final void setLanguage(String mLanguage) {
        this.mLanguage = mLanguage;
    }

    /**
     * Reads the same field as getCurrentPasword.
     */
    public final String getCurrentPassword() {
        return mCurrentPasword;
    }

    public final void setCurrentPassword(String mPassword) {
        this.mCurrentPasword = mPassword;
    }

    public final int getM2mUserId() {
        return m2mUserId;
    }

    public final void setM2mUserId(int m2mUserId) {
        this.m2mUserId = m2mUserId;
    }

    /**
     * Parses the stored string on every call, so repeated calls return fresh DateTime objects.
     */
    public final DateTime getCreatedDate() {
        return DateUtils.dateFromString(mCreatedDate);
    }

    public final void setCreatedDate(DateTime createdDate) {
        this.mCreatedDate = DateUtils.stringFromDate(createdDate);
    }

    public final String getPartnerAuthToken() {
        return mPartnerAuthToken;
    }

    public final void setPartnerAuthToken(String partnerAuthToken) {
        this.mPartnerAuthToken = partnerAuthToken;
    }

    public final boolean isMobilePhone1Verified() {
        return mMobilePhone1Verified;
    }

    public final void setMobilePhone1Verified(boolean mobilePhone1Verified) {
        this.mMobilePhone1Verified = mobilePhone1Verified;
    }

    public final String getPhoneNo() {
        return mPhoneNo;
    }

    public final void setPhoneNo(String mPhoneNo) {
        this.mPhoneNo = mPhoneNo;
    }

    public final boolean isNational_Grid_Enrolled() {
        return mNational_Grid_Enrolled;
    }

    public final void setIsNational_Grid_Enrolled(boolean mNational_Grid_Enrolled) {
        this.mNational_Grid_Enrolled = mNational_Grid_Enrolled;
    }

    /**
     * Parses the stored updatedAt string on every call; olderThan depends on this value.
     */
    public final DateTime getUpdatedDate() {
        return DateUtils.dateFromString(mUpdatedDate);
    }

    public final void setUpdatedDate(DateTime updatedDate) {
        this.mUpdatedDate = DateUtils.stringFromDate(updatedDate);
    }

    /**
     * A null type counts as primary, so a member whose response lacked member_type is treated like
     * one built by the constructor.
     */
    public final boolean isPrimary() {
        if (mType != null) {
            return mType == MemberType.PRIMARY;
        }
        return true;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Member)) {
            return false;
        }
        Member rhs = (Member) o;
        // Only the id is compared, so two members with different emails or names but the same id
        // are equal.
        return this.getId() == rhs.getId();
    }

    @Override
    public final int hashCode() {
        int result = 41;
        // Depends only on the id, keeping it consistent with equals; for id 5 the result is 41 *
        // (41 + 5) = 1886.
        result = 41 * (result + this.getId());
        return result;
    }

    /**
     * The output is the Gson JSON of the fields of this member, without the password, current
     * password and partner access token.
     */
    @Override
    public final String toString() {
        // The removed keys must match the SerializedName values of the secret fields; renaming one
        // of those annotations without updating this list would let that value into the output.
        JsonObject json = new Gson().toJsonTree(this).getAsJsonObject();
        json.remove("password");
        json.remove("current_password");
        json.remove("nest_access_token");
        return json.toString();
    }

    /**
     * True only when both updated dates are present and this one is strictly earlier; equal times
     * or a missing date on either side give false.
     */
    public final boolean olderThan(final Member other) {
        final DateTime myUpdated = this.getUpdatedDate();
        final DateTime otherUpdated = other.getUpdatedDate();

        return ((myUpdated != null) && (otherUpdated != null))
                && (myUpdated.isBefore(otherUpdated));
    }

}
