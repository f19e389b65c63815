package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Because this class is Serializable, whatever Gson puts in the Object fields must also be
 * serializable. Otherwise writing out an instance throws NotSerializableException.
 */
public class ResendEmailResponseWCloud extends SmartResponse implements
		Serializable {

	/**
	 * Object-typed fields take whatever Gson builds from the JSON value: a String, a Double for
	 * any number, a Boolean, a map for an object, or a list for an array. A JSON null or a missing
	 * key gives null. Callers must check the runtime type before casting.
	 */
	@SerializedName("deviceId")
	@Expose
	private Object deviceId;
	@SerializedName("applianceId")
	@Expose
	private Object applianceId;
	@SerializedName("brand")
	@Expose
	private Object brand;
	@SerializedName("to")
	@Expose
	private String to;
	@SerializedName("from")
	@Expose
	private String from;
	@SerializedName("subject")
	@Expose
	private String subject;
	@SerializedName("bodyMessage")
	@Expose
	private String bodyMessage;
	/**
	 * This is a boxed Boolean, so it stays null when "status" is missing. Unboxing getStatus()
	 * into a boolean then throws NullPointerException.
	 */
	@SerializedName("status")
	@Expose
	private Boolean status;
	@SerializedName("attachmentPath")
	@Expose
	private Object attachmentPath;
	@SerializedName("attachmentName")
	@Expose
	private Object attachmentName;
	@SerializedName("templatePath")
	@Expose
	private Object templatePath;
	@SerializedName("templateName")
	@Expose
	private Object templateName;
	@SerializedName("locale")
	@Expose
	private Object locale;

	/**
	 * 
	 * @return The deviceId
	 */
	public Object getDeviceId() {
		return deviceId;
	}

	/**
	 * 
	 * @param deviceId
	 *            The deviceId
	 */
	public void setDeviceId(Object deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * 
	 * @return The applianceId
	 */
	public Object getApplianceId() {
		return applianceId;
	}

	/**
	 * 
	 * @param applianceId
	 *            The applianceId
	 */
	public void setApplianceId(Object applianceId) {
		this.applianceId = applianceId;
	}

	/**
	 * 
	 * @return The brand
	 */
	public Object getBrand() {
		return brand;
	}

	/**
	 * 
	 * @param brand
	 *            The brand
	 */
	public void setBrand(Object brand) {
		this.brand = brand;
	}

	/**
	 * 
	 * @return The to
	 */
	public String getTo() {
		return to;
	}

	/**
	 * 
	 * @param to
	 *            The to
	 */
	public void setTo(String to) {
		this.to = to;
	}

	/**
	 * 
	 * @return The from
	 */
	public String getFrom() {
		return from;
	}

	/**
	 * 
	 * @param from
	 *            The from
	 */
	public void setFrom(String from) {
		this.from = from;
	}

	/**
	 * 
	 * @return The subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * 
	 * @param subject
	 *            The subject
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * 
	 * @return The bodyMessage
	 */
	public String getBodyMessage() {
		return bodyMessage;
	}

	/**
	 * 
	 * @param bodyMessage
	 *            The bodyMessage
	 */
	public void setBodyMessage(String bodyMessage) {
		this.bodyMessage = bodyMessage;
	}

	/**
	 * 
	 * @return The status
	 */
	public Boolean getStatus() {
		// May return null. Compare with Boolean.TRUE.equals rather than unboxing.
		return status;
	}

	/**
	 * 
	 * @param status
	 *            The status
	 */
	public void setStatus(Boolean status) {
		this.status = status;
	}

	/**
	 * 
	 * @return The attachmentPath
	 */
	public Object getAttachmentPath() {
		return attachmentPath;
	}

	/**
	 * 
	 * @param attachmentPath
	 *            The attachmentPath
	 */
	public void setAttachmentPath(Object attachmentPath) {
		this.attachmentPath = attachmentPath;
	}

	/**
	 * 
	 * @return The attachmentName
	 */
	public Object getAttachmentName() {
		return attachmentName;
	}

	/**
	 * 
	 * @param attachmentName
	 *            The attachmentName
	 */
	public void setAttachmentName(Object attachmentName) {
		this.attachmentName = attachmentName;
	}

	/**
	 * 
	 * @return The templatePath
	 */
	public Object getTemplatePath() {
		return templatePath;
	}

	/**
	 * 
	 * @param templatePath
	 *            The templatePath
	 */
	public void setTemplatePath(Object templatePath) {
		this.templatePath = templatePath;
	}

	/**
	 * 
	 * @return The templateName
	 */
	public Object getTemplateName() {
		return templateName;
	}

	/**
	 * 
	 * @param templateName
	 *            The templateName
	 */
	public void setTemplateName(Object templateName) {
		this.templateName = templateName;
	}

	/**
	 * 
	 * @return The locale
	 */
	public Object getLocale() {
		return locale;
	}

	/**
	 * 
	 * @param locale
	 *            The locale
	 */
	public void setLocale(Object locale) {
		this.locale = locale;
	}

}
