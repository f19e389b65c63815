/*
 * Maps an account response from JSON through Gson, with each field tied to its key by
 * @SerializedName. The values are read back and replaced through getters and setters that have no
 * logic of their own. Fields typed as boxed Long, Integer or String stay null when a key is
 * absent, while int and long fields fall back to 0. So only for the boxed fields can callers tell
 * a missing value apart from zero. Every field carries @Expose, so the mapping is the same whether
 * or not the Gson instance requires that annotation.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAccountNewResponse {

    /**
     * accountId, companyId and languageId are boxed. A missing key leaves null, and unboxing that
     * into a primitive long throws NullPointerException.
     */
    @SerializedName("accountId")
    @Expose
    private Long accountId;
    @SerializedName("companyId")
    @Expose
    private Long companyId;
    @SerializedName("languageId")
    @Expose
    private Long languageId;
    /**
     * Primitive int, so an absent or null "statusId" leaves 0 rather than null.
     */
    @SerializedName("statusId")
    @Expose
    private int statusId;
    /**
     * firstName, lastName and email are Strings and stay null when their keys are absent, so code
     * that displays them needs a null check.
     */
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * This field and the sign-in, lock and reset-password times below are primitive longs. A
     * missing timestamp therefore reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("emailConfirmedAt")
    @Expose
    private long emailConfirmedAt;
    /**
     * Boxed, so null here means the key was absent or null rather than a count of zero.
     */
    @SerializedName("signedInCount")
    @Expose
    private Long signedInCount;
    @SerializedName("currentSignInAt")
    @Expose
    private long currentSignInAt;
    @SerializedName("lastSignInAt")
    @Expose
    private long lastSignInAt;
    @SerializedName("lockedAt")
    @Expose
    private long lockedAt;
    @SerializedName("resetPasswordSentAt")
    @Expose
    private long resetPasswordSentAt;
    /**
     * Boxed, unlike the reset-password and sign-in times above it, so this timestamp can come back
     * null.
     */
    @SerializedName("confirmationSentAt")
    @Expose
    private Long confirmationSentAt;
    /**
     * Kept as a String, so unlike the long phone1 and mobilePhone1 fields it can hold leading
     * zeros or a plus sign.
     */
    @SerializedName("phoneNo")
    @Expose
    private String phoneNo;
    /**
     * createdAt is boxed while updatedAt below is a primitive long, so only createdAt can come
     * back null.
     */
    @SerializedName("createdAt")
    @Expose
    private Long createdAt;
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    /**
     * m2mUserId and notificationId are boxed like the other ids and may be null when the response
     * leaves them out.
     */
    @SerializedName("m2mUserId")
    @Expose
    private Long m2mUserId;
    @SerializedName("notificationId")
    @Expose
    private Long notificationId;
    /**
     * Holds the "password" value as a plain String. The accessors return and assign it unchanged.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("phoneVerificationSentAt")
    @Expose
    private Long phoneVerificationSentAt;
    @SerializedName("verificationCode")
    @Expose
    private Long verificationCode;
    /**
     * Primitive long, unlike the boxed phoneVerificationSentAt above it, so only the sent time can
     * be null.
     */
    @SerializedName("phoneVerificationConfirmedAt")
    @Expose
    private long phoneVerificationConfirmedAt;
    @SerializedName("validateMobile")
    @Expose
    private long validateMobile;
    /**
     * Boxed, so callers may see null as well as a number for "enabled".
     */
    @SerializedName("enabled")
    @Expose
    private Long enabled;
    /**
     * From here through "userRolePrivilege", every field except "userRole" is a primitive long.
     * Each of them reads 0 when its key is missing. A JSON value under one of these keys that is
     * neither a number nor a numeric string makes Gson fail the whole parse with an exception.
     */
    @SerializedName("alternateEmail")
    @Expose
    private long alternateEmail;
    @SerializedName("email1")
    @Expose
    private long email1;
    @SerializedName("logonId")
    @Expose
    private long logonId;
    @SerializedName("logonPassword")
    @Expose
    private long logonPassword;
    @SerializedName("logonPasswordVerify")
    @Expose
    private long logonPasswordVerify;
    @SerializedName("city")
    @Expose
    private long city;
    @SerializedName("state")
    @Expose
    private long state;
    @SerializedName("zipCode")
    @Expose
    private long zipCode;
    @SerializedName("country")
    @Expose
    private long country;
    @SerializedName("mobilePhone1")
    @Expose
    private long mobilePhone1;
    @SerializedName("phone1")
    @Expose
    private long phone1;
    @SerializedName("addressLine")
    @Expose
    private long addressLine;
    @SerializedName("receiveEmailPreference")
    @Expose
    private long receiveEmailPreference;
    @SerializedName("productRegistrationAttributes")
    @Expose
    private long productRegistrationAttributes;
    @SerializedName("message")
    @Expose
    private long message;
    @SerializedName("inviteLink")
    @Expose
    private long inviteLink;
    /**
     * The only field after password typed as String, so it is null rather than 0 when absent.
     */
    @SerializedName("userRole")
    @Expose
    private String userRole;
    @SerializedName("userRolePrivilege")
    @Expose
    private long userRolePrivilege;

    /**
     * Returns the boxed value. Two ids compared with == are compared by reference, so equals is
     * needed to compare their numbers.
     */
    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(Long languageId) {
        this.languageId = languageId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getEmailConfirmedAt() {
        return emailConfirmedAt;
    }

    public void setEmailConfirmedAt(long emailConfirmedAt) {
        this.emailConfirmedAt = emailConfirmedAt;
    }

    public Long getSignedInCount() {
        return signedInCount;
    }

    public void setSignedInCount(Long signedInCount) {
        this.signedInCount = signedInCount;
    }

    public long getCurrentSignInAt() {
        return currentSignInAt;
    }

    public void setCurrentSignInAt(long currentSignInAt) {
        this.currentSignInAt = currentSignInAt;
    }

    public long getLastSignInAt() {
        return lastSignInAt;
    }

    public void setLastSignInAt(long lastSignInAt) {
        this.lastSignInAt = lastSignInAt;
    }

    public long getLockedAt() {
        return lockedAt;
    }

    public void setLockedAt(long lockedAt) {
        this.lockedAt = lockedAt;
    }

    public long getResetPasswordSentAt() {
        return resetPasswordSentAt;
    }

    public void setResetPasswordSentAt(long resetPasswordSentAt) {
        this.resetPasswordSentAt = resetPasswordSentAt;
    }

    public Long getConfirmationSentAt() {
        return confirmationSentAt;
    }

    public void setConfirmationSentAt(Long confirmationSentAt) {
        this.confirmationSentAt = confirmationSentAt;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Long getM2mUserId() {
        return m2mUserId;
    }

    public void setM2mUserId(Long m2mUserId) {
        this.m2mUserId = m2mUserId;
    }

    public Long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Long getPhoneVerificationSentAt() {
        return phoneVerificationSentAt;
    }

    public void setPhoneVerificationSentAt(Long phoneVerificationSentAt) {
        this.phoneVerificationSentAt = phoneVerificationSentAt;
    }

    public Long getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(Long verificationCode) {
        this.verificationCode = verificationCode;
    }

    public long getPhoneVerificationConfirmedAt() {
        return phoneVerificationConfirmedAt;
    }

    public void setPhoneVerificationConfirmedAt(long phoneVerificationConfirmedAt) {
        this.phoneVerificationConfirmedAt = phoneVerificationConfirmedAt;
    }

    public long getValidateMobile() {
        return validateMobile;
    }

    public void setValidateMobile(long validateMobile) {
        this.validateMobile = validateMobile;
    }

    public Long getEnabled() {
        return enabled;
    }

    public void setEnabled(Long enabled) {
        this.enabled = enabled;
    }

    public long getAlternateEmail() {
        return alternateEmail;
    }

    public void setAlternateEmail(long alternateEmail) {
        this.alternateEmail = alternateEmail;
    }

    public long getEmail1() {
        return email1;
    }

    public void setEmail1(long email1) {
        this.email1 = email1;
    }

    public long getLogonId() {
        return logonId;
    }

    public void setLogonId(long logonId) {
        this.logonId = logonId;
    }

    public long getLogonPassword() {
        return logonPassword;
    }

    public void setLogonPassword(long logonPassword) {
        this.logonPassword = logonPassword;
    }

    public long getLogonPasswordVerify() {
        return logonPasswordVerify;
    }

    public void setLogonPasswordVerify(long logonPasswordVerify) {
        this.logonPasswordVerify = logonPasswordVerify;
    }

    public long getCity() {
        return city;
    }

    public void setCity(long city) {
        this.city = city;
    }

    public long getState() {
        return state;
    }

    public void setState(long state) {
        this.state = state;
    }

    public long getZipCode() {
        return zipCode;
    }

    public void setZipCode(long zipCode) {
        this.zipCode = zipCode;
    }

    public long getCountry() {
        return country;
    }

    public void setCountry(long country) {
        this.country = country;
    }

    public long getMobilePhone1() {
        return mobilePhone1;
    }

    public void setMobilePhone1(long mobilePhone1) {
        this.mobilePhone1 = mobilePhone1;
    }

    public long getPhone1() {
        return phone1;
    }

    public void setPhone1(long phone1) {
        this.phone1 = phone1;
    }

    public long getAddressLine() {
        return addressLine;
    }

    public void setAddressLine(long addressLine) {
        this.addressLine = addressLine;
    }

    public long getReceiveEmailPreference() {
        return receiveEmailPreference;
    }

    public void setReceiveEmailPreference(long receiveEmailPreference) {
        this.receiveEmailPreference = receiveEmailPreference;
    }

    public long getProductRegistrationAttributes() {
        return productRegistrationAttributes;
    }

    public void setProductRegistrationAttributes(long productRegistrationAttributes) {
        this.productRegistrationAttributes = productRegistrationAttributes;
    }

    public long getMessage() {
        return message;
    }

    public void setMessage(long message) {
        this.message = message;
    }

    public long getInviteLink() {
        return inviteLink;
    }

    public void setInviteLink(long inviteLink) {
        this.inviteLink = inviteLink;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public long getUserRolePrivilege() {
        return userRolePrivilege;
    }

    public void setUserRolePrivilege(long userRolePrivilege) {
        this.userRolePrivilege = userRolePrivilege;
    }

}
