package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * File name : DDM <br/>
 * Description :
 * DDM response.
 */
public class DDM implements Serializable {

    /**
     * The backend key is "_id". The field drops the underscore, and getId and setId read and write
     * this value.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("ddmName")
    @Expose
    private String ddmName;

    @SerializedName("modelNumber")
    @Expose
    private String modelNumber;

    /**
     * Holds the raw string from the response. Nothing here parses or checks its format.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("createdBy")
    @Expose
    private String createdBy;

    @SerializedName("brandName")
    @Expose
    private String brandName;

    @SerializedName("platform")
    @Expose
    private String platform;

    @SerializedName("ccURI")
    @Expose
    private String ccURI;

    /**
     * The JSON key is spelled "ccuriVersion" while the field is ccURIVersion. The annotation, not
     * the field name, decides the mapping.
     */
    @SerializedName("ccuriVersion")
    @Expose
    private String ccURIVersion;

    public String getCcURIVersion() {
        return ccURIVersion;
    }

    public void setCcURIVersion(String ccURIVersion) {
        this.ccURIVersion = ccURIVersion;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The _id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The ddmName
     */
    public String getDdmName() {
        return ddmName;
    }

    /**
     * @param ddmName The ddmName
     */
    public void setDdmName(String ddmName) {
        this.ddmName = ddmName;
    }

    /**
     * @return The modelNumber
     */
    public String getModelNumber() {
        return modelNumber;
    }

    /**
     * @param modelNumber The modelNumber
     */
    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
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
     * @return The createdBy
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * @param createdBy The createdBy
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @return The brandName
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * @param brandName The brandName
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * @return The platform
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * @param platform The platform
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * @return The ccURI
     */
    public String getCcURI() {
        return ccURI;
    }

    /**
     * @param ccUri The ccURI
     */
    public void setCcURI(String ccUri) {
        this.ccURI = ccUri;
    }
}
