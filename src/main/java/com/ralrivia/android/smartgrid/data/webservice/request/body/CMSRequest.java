/*
 * Request body with brand, region, ddmName and fileName keys. It is built empty and filled through
 * setters, so any field never set stays null.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class CMSRequest extends RequestBody {

    @SerializedName("brand")
    private String brand;

    @SerializedName("region")
    private String region;

    @SerializedName("ddmName")
    private String ddmName;

    @SerializedName("fileName")
    private String fileName;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDdmName(String ddmName) {
        this.ddmName = ddmName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
