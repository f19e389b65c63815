/*
 * Holds a user's cloud account profile as a flat set of fields that Gson maps to and from JSON.
 * Each field carries @Expose and a @SerializedName equal to its own Java name, so the JSON keys
 * are exactly the field names. The type builds on RequestBody, so the same object can also be sent
 * as a request body. There is no logic, no validation and no required call order. Every setter
 * simply overwrites the field its getter reads.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.io.Serializable;

/**
 * Cloud account profile of a user.
 */
public class AccountWCloud extends RequestBody implements Serializable {

	/**
	 * The accessors come before the field declarations they read. Gson finds the fields by
	 * reflection, so moving or reordering the fields does not change the JSON.
	 */
	public String getLanguageCode() {
		return languageCode;
	}
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
	/**
	 * The numeric ids are boxed Integers, so they are null until set or read from JSON. Assigning
	 * a null result to an int throws a NullPointerException.
	 */
	public Integer getCompanyId() {
		return companyId;
	}
	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	public Integer getAccountId() {
		return accountId;
	}
	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}
	public Integer getLanguageId() {
		return languageId;
	}
	public void setLanguageId(Integer languageId) {
		this.languageId = languageId;
	}
	public Integer getStatusId() {
		return statusId;
	}
	public void setStatusId(Integer statusId) {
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
	/**
	 * The timestamp fields typed Object hold whatever Gson decodes for the JSON value. A JSON
	 * string becomes a String, a number a Double, and an object a map. Callers must check the
	 * runtime type before casting.
	 */
	public Object getEmailConfirmedAt() {
		return emailConfirmedAt;
	}
	public void setEmailConfirmedAt(Object emailConfirmedAt) {
		this.emailConfirmedAt = emailConfirmedAt;
	}
	public Integer getSignedInCount() {
		return signedInCount;
	}
	public void setSignedInCount(Integer signedInCount) {
		this.signedInCount = signedInCount;
	}
	public Object getCurrentSignInAt() {
		return currentSignInAt;
	}
	public void setCurrentSignInAt(Object currentSignInAt) {
		this.currentSignInAt = currentSignInAt;
	}
	public Object getLastSignInAt() {
		return lastSignInAt;
	}
	public void setLastSignInAt(Object lastSignInAt) {
		this.lastSignInAt = lastSignInAt;
	}
	public Object getLockedAt() {
		return lockedAt;
	}
	public void setLockedAt(Object lockedAt) {
		this.lockedAt = lockedAt;
	}
	public Object getResetPasswordSentAt() {
		return resetPasswordSentAt;
	}
	public void setResetPasswordSentAt(Object resetPasswordSentAt) {
		this.resetPasswordSentAt = resetPasswordSentAt;
	}
	/**
	 * Unlike the Object-typed timestamps, this one and phoneVerificationSentAt are declared
	 * String. A JSON string arrives unchanged, with no date parsing done.
	 */
	public String getConfirmationSentAt() {
		return confirmationSentAt;
	}
	public void setConfirmationSentAt(String confirmationSentAt) {
		this.confirmationSentAt = confirmationSentAt;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public Object getCreatedAt() {
		return createdAt;
	}
	public void setCreatedAt(Object createdAt) {
		this.createdAt = createdAt;
	}
	public Object getUpdatedAt() {
		return updatedAt;
	}
	public void setUpdatedAt(Object updatedAt) {
		this.updatedAt = updatedAt;
	}
	public Integer getM2mUserId() {
		return m2mUserId;
	}
	public void setM2mUserId(Integer m2mUserId) {
		this.m2mUserId = m2mUserId;
	}
	public Integer getNotificationId() {
		return notificationId;
	}
	public void setNotificationId(Integer notificationId) {
		this.notificationId = notificationId;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getPhoneVerificationSentAt() {
		return phoneVerificationSentAt;
	}
	public void setPhoneVerificationSentAt(String phoneVerificationSentAt) {
		this.phoneVerificationSentAt = phoneVerificationSentAt;
	}
	public Integer getVerificationCode() {
		return verificationCode;
	}
	public void setVerificationCode(Integer verificationCode) {
		this.verificationCode = verificationCode;
	}
	public Object getPhoneVerificationConfirmedAt() {
		return phoneVerificationConfirmedAt;
	}
	public void setPhoneVerificationConfirmedAt(Object phoneVerificationConfirmedAt) {
		this.phoneVerificationConfirmedAt = phoneVerificationConfirmedAt;
	}
	/**
	 * Boxed Boolean, so this has three states: true, false, or null when the key was absent.
	 */
	public Boolean getValidateMobile() {
		return validateMobile;
	}
	public void setValidateMobile(Boolean validateMobile) {
		this.validateMobile = validateMobile;
	}
	public String getUserRole() {
		return userRole;
	}
	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}
	/**
	 * This is an Integer, not a Boolean, so the JSON carries a numeric flag here.
	 */
	public Integer getEnabled() {
		return enabled;
	}
	public void setEnabled(Integer enabled) {
		this.enabled = enabled;
	}
	@Expose
	@SerializedName("languageCode")
	private String languageCode;
	
	@Expose
	@SerializedName("companyId")
	private Integer companyId;
	
	@Expose
	@SerializedName("accountId")
	private Integer accountId;
	
	@Expose
	@SerializedName("languageId")
	private Integer languageId;
	
	@Expose
	@SerializedName("statusId")
	private Integer statusId;
	
	@Expose
	@SerializedName("firstName")
	private String firstName;
	
	@Expose
	@SerializedName("lastName")
	private String lastName;
	
	@Expose
	@SerializedName("email")
	private String email;
	
	/**
	 * Declared as Object so Gson accepts any JSON shape for this key without failing to parse.
	 */
	@Expose
	@SerializedName("emailConfirmedAt")
	private Object emailConfirmedAt;
	
	@Expose
	@SerializedName("signedInCount")
	private Integer signedInCount;
	
	@Expose
	@SerializedName("currentSignInAt")
	private Object currentSignInAt;
	
	@Expose
	@SerializedName("lastSignInAt")
	private Object lastSignInAt;
	
	@Expose
	@SerializedName("lockedAt")
	private Object lockedAt;
	
	@Expose
	@SerializedName("resetPasswordSentAt")
	private Object resetPasswordSentAt;
	
	@Expose
	@SerializedName("confirmationSentAt")
	private String confirmationSentAt;
	
	@Expose
	@SerializedName("phoneNo")
	private String phoneNo;
	
	@Expose
	@SerializedName("createdAt")
	private Object createdAt;
	
	@Expose
	@SerializedName("updatedAt")
	private Object updatedAt;
	
	/**
	 * Boxed like the other ids. It stays null unless the key "m2mUserId" is present.
	 */
	@Expose
	@SerializedName("m2mUserId")
	private Integer m2mUserId;
	
	@Expose
	@SerializedName("notificationId")
	private Integer notificationId;
	
	/**
	 * The password is stored and serialized as plain text under the key "password", like every
	 * other field.
	 */
	@Expose
	@SerializedName("password")
	private String password;
	
	@Expose
	@SerializedName("phoneVerificationSentAt")
	private String phoneVerificationSentAt;
	
	/**
	 * Stored as an Integer, so a code sent as a JSON string that is not numeric fails to parse.
	 */
	@Expose
	@SerializedName("verificationCode")
	private Integer verificationCode;
	
	@Expose
	@SerializedName("phoneVerificationConfirmedAt")
	private Object phoneVerificationConfirmedAt;
	
	@Expose
	@SerializedName("validateMobile")
	private Boolean validateMobile;
	
	@Expose
	@SerializedName("userRole")
	private String userRole;
	
	/**
	 * This is the last mapped field. Null fields are left out of Gson output unless the Gson
	 * instance serializes nulls.
	 */
	@Expose
	@SerializedName("enabled")
	private Integer enabled;

}
