package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields are boxed types, so any key missing from the JSON leaves null rather than 0 or false;
 * callers must null-check before unboxing.
 */
public class UpdateApplianceResponse extends SmartResponse {

    @SerializedName("applianceId")
    @Expose
    private Integer applianceId;
    @SerializedName("applianceMasterId")
    @Expose
    private Integer applianceMasterId;
    @SerializedName("locationId")
    @Expose
    private Integer locationId;
    /**
     * Timestamps stay as raw strings; this class does no parsing or time zone handling.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("applianceName")
    @Expose
    private String applianceName;
    @SerializedName("said")
    @Expose
    private String said;
    /**
     * Unboxing getDeleteFlag() in an if or with ! throws NullPointerException when the key was
     * absent.
     */
    @SerializedName("deleteFlag")
    @Expose
    private Boolean deleteFlag;
    @SerializedName("deviceId")
    @Expose
    private String deviceId;
    /**
     * Status is free text from the server; this class gives its values no meaning.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * @return The applianceId
     */
    public Integer getApplianceId() {
        return applianceId;
    }

    /**
     * @param applianceId The applianceId
     */
    public void setApplianceId(Integer applianceId) {
        this.applianceId = applianceId;
    }

    /**
     * @return The applianceMasterId
     */
    public Integer getApplianceMasterId() {
        return applianceMasterId;
    }

    /**
     * @param applianceMasterId The applianceMasterId
     */
    public void setApplianceMasterId(Integer applianceMasterId) {
        this.applianceMasterId = applianceMasterId;
    }

    /**
     * @return The locationId
     */
    public Integer getLocationId() {
        return locationId;
    }

    /**
     * @param locationId The locationId
     */
    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The createdAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updatedAt
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return The applianceName
     */
    public String getApplianceName() {
        return applianceName;
    }

    /**
     * @param applianceName The applianceName
     */
    public void setApplianceName(String applianceName) {
        this.applianceName = applianceName;
    }

    /**
     * @return The said
     */
    public String getSaid() {
        return said;
    }

    /**
     * @param said The said
     */
    public void setSaid(String said) {
        this.said = said;
    }

    /**
     * @return The deleteFlag
     */
    public Boolean getDeleteFlag() {
        return deleteFlag;
    }

    /**
     * @param deleteFlag The deleteFlag
     */
    public void setDeleteFlag(Boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    /**
     * @return The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId The deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
