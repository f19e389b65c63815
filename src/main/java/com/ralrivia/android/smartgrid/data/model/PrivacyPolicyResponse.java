package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One privacy policy document as listed by the cloud.
 */
public class PrivacyPolicyResponse implements java.io.Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("version")
    private String version;

    @SerializedName("fileName")
    private String fileName;

    @SerializedName("type")
    private String type;

    @SerializedName("created_at")
    private String created_at;

    @SerializedName("updated_at")
    private String updated_at;

    public String getId() {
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

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
