/*
 * Holds one appliance timer record as Gson maps it from JSON, with each field tied by
 * @SerializedName to its wire key, so a Java field can be renamed but the annotation string must
 * keep matching the JSON. Every value except payload is kept as raw text, so times, thresholds,
 * durations and dates are not parsed or checked here. Keys missing from the JSON leave their
 * fields null. The accessors only read and write fields, and toString dumps every field for
 * logging.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class OnAllTimersOfApplRespObject {

	/**
	 * Like the other String fields here, the thresholds come in as text; Gson turns a JSON number
	 * under these keys into its string form rather than failing.
	 */
	@SerializedName("endThreshold")
	private String endThreshold;

	@SerializedName("timerType")
	private String timerType;

	/**
	 * payload is the only nested object: Gson builds a PayloadScheduler from the JSON object under
	 * this key, or leaves it null when the key is absent.
	 */
	@SerializedName("payload")
	private PayloadScheduler payload;

	@SerializedName("date")
	private String date;

	@SerializedName("endTime")
	private String endTime;

	@SerializedName("recovery")
	private String recovery;

	@SerializedName("startThreshold")
	private String startThreshold;

	@SerializedName("_rev")
	private String _rev;

	@SerializedName("timerName")
	private String timerName;

	@SerializedName("scheduleType")
	private String scheduleType;

	@SerializedName("scheduleDuration")
	private String scheduleDuration;

	@SerializedName("schedule")
	private String schedule;

	/**
	 * The leading underscores come from the JSON keys, and the accessors keep the same spelling
	 * (get_id, set_rev), so a search for getId or getRev will not find them.
	 */
	@SerializedName("_id")
	private String _id;

	@SerializedName("expirationTime")
	private String expirationTime;

	@SerializedName("nextNotificationTime")
	private String nextNotificationTime;

	@SerializedName("applianceId")
	private String applianceId;

	public String getEndThreshold() {
		return this.endThreshold;
	}

	public void setEndThreshold(final String endthreshold) {
		this.endThreshold = endthreshold;
	}

	public String getTimerType() {
		return this.timerType;
	}

	public void setTimerType(final String timerType) {
		this.timerType = timerType;
	}

	public PayloadScheduler getPayload() {
		return this.payload;
	}

	public void setPayload(final PayloadScheduler payload) {
		this.payload = payload;
	}

	public String getDate() {
		return this.date;
	}

	public void setDate(final String date) {
		this.date = date;
	}

	public String getEndTime() {
		return this.endTime;
	}

	public void setEndTime(final String endTime) {
		this.endTime = endTime;
	}

	public String getRecovery() {
		return this.recovery;
	}

	public void setRecovery(final String recovery) {
		this.recovery = recovery;
	}

	public String getStartThreshold() {
		return this.startThreshold;
	}

	public void setStartThreshold(final String startThreshold) {
		this.startThreshold = startThreshold;
	}

	public String get_rev() {
		return this._rev;
	}

	public void set_rev(final String rev) {
		this._rev = rev;
	}

	public String getTimerName() {
		return this.timerName;
	}

	public void setTimerName(final String timerName) {
		this.timerName = timerName;
	}

	public String getScheduleType() {
		return this.scheduleType;
	}

	public void setScheduleType(final String scheduleType) {
		this.scheduleType = scheduleType;
	}

	public String getScheduleDuration() {
		return this.scheduleDuration;
	}

	public void setScheduleDuration(final String scheduleDuration) {
		this.scheduleDuration = scheduleDuration;
	}

	public String getSchedule() {
		return this.schedule;
	}

	public void setSchedule(final String schedule) {
		this.schedule = schedule;
	}

	public String get_id() {
		return this._id;
	}

	public void set_id(final String id) {
		this._id = id;
	}

	public String getExpirationTime() {
		return this.expirationTime;
	}

	public void setExpirationTime(final String expirationTime) {
		this.expirationTime = expirationTime;
	}

	public String getNextNotificationTime() {
		return this.nextNotificationTime;
	}

	public void setNextNotificationTime(final String nextNotificationTime) {
		this.nextNotificationTime = nextNotificationTime;
	}

	public String getApplianceId() {
		return this.applianceId;
	}

	public void setApplianceId(final String applianceId) {
		this.applianceId = applianceId;
	}

	@Override
	public String toString() {
		// The output is labelled ClassPojo rather than with this class's name. String
		// concatenation prints null fields as the text null, and payload appears through its own
		// toString.
		return "ClassPojo [endThreshold = " + this.endThreshold
				+ ", timerType = " + this.timerType + ", payload = "
				+ this.payload + ", date = " + this.date + ", endTime = "
				+ this.endTime + ", recovery = " + this.recovery
				+ ", startThreshold = " + this.startThreshold + ", _rev = "
				+ this._rev + ", timerName = " + this.timerName
				+ ", scheduleType = " + this.scheduleType
				+ ", scheduleDuration = " + this.scheduleDuration
				+ ", schedule = " + this.schedule + ", _id = " + this._id
				+ ", expirationTime = " + this.expirationTime
				+ ", nextNotificationTime = " + this.nextNotificationTime
				+ ", applianceId = " + this.applianceId + "]";
	}
}
