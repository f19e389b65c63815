/*
 * Gson fills the four fields, and the getters only read them; the class has no setters.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One terms-and-conditions document as listed by the cloud.
 */
public class TermsAndConditionResponse implements java.io.Serializable {

    /**
     * Stays 0 when the JSON omits the id.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("version")
    private String version;

    @SerializedName("fileName")
    private String fileName;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public String getFileName() {
        return fileName;
    }
}
