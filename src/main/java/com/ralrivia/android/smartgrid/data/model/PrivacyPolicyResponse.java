/*
 * Gson fills the fields from the cloud's list, and the getters only read them; the class has no
 * setters. It is Serializable, so an instance can be stored or passed as a Java-serialized object.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One privacy policy document as listed by the cloud.
 */
public class PrivacyPolicyResponse implements java.io.Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("version")
    private String version;

    @SerializedName("fileName")
    private String fileName;

    @SerializedName("type")
    private String type;

    /**
     * Kept as the number the JSON sends; it stays 0 when the key is absent, and the same holds for
     * updated_at.
     */
    @SerializedName("created_at")
    private long created_at;

    @SerializedName("updated_at")
    private long updated_at;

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

    public String getType() {
        return type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }
}
