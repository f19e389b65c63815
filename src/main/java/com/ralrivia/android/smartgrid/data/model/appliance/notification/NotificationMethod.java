/*
 * Models one delivery channel for an alert. It holds device fields (id, token, platform) and alert
 * fields (alert, appliance, type, name, account, status), all read by Gson from camelCase keys.
 * The nested DeliveryFormat enum names the three channel kinds that Notification takes as a lookup
 * key. Each field has a setter except alertName, which is filled only by deserialization.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationMethod implements Serializable {
    @SerializedName("deviceId")
    protected String mDeviceId;

    @SerializedName("token")
    protected String mToken;

    @SerializedName("platform")
    protected  String mPlatform;

    /**
     * The SerializedName on each constant makes Gson read and write these JSON strings instead of
     * the constant names. For example, "mobile_notification" becomes PUSH, and PUSH is written
     * back as "mobile_notification".
     */
    public enum DeliveryFormat {
        @SerializedName("email")
        EMAIL,

        @SerializedName("sms")
        SMS,

        @SerializedName("mobile_notification")
        PUSH
    }

    @SerializedName("alertId")
    protected String alertId;

    @SerializedName("applianceId")
    protected String applianceId;

    @SerializedName("notificationType")
    protected String notificationType;

    /**
     * Has a getter but no setter, so it can only be set by Gson or by code in this class, package
     * or a subclass.
     */
    @SerializedName("alertName")
    protected String alertName;

    @SerializedName("accountId")
    protected String accountId;

    @SerializedName("status")
    protected String status;

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getApplianceId() {
        return applianceId;
    }

    public void setApplianceId(String applianceId) {
        this.applianceId = applianceId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAlertName() {
        return alertName;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String platform) {
        mPlatform = platform;
    }
}
