/*
 * Gson reads the capitalised JSON keys named in the annotations. id can be set but has no getter,
 * and applianceType can be read but not set, so it comes only from the parsed JSON.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A smart tip text as listed by the cloud for some appliance types.
 */
public class SmartTipLiteral implements java.io.Serializable {

    /**
     * Held as a String, so the id is kept exactly as the JSON gives it.
     */
    @SerializedName("Id")
    private String id;

    @SerializedName("Title")
    private String title;

    @SerializedName("Content")
    private String content;

    @SerializedName("ApplianceType")
    private String applianceType;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApplianceType() {
        return applianceType;
    }
}
