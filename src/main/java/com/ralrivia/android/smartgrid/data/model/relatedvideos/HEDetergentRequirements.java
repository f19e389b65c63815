/*
 * Holds the title and link of one related video; Gson fills both from the "title" and "url" keys,
 * leaving null when absent.
 */
package com.ralrivia.android.smartgrid.data.model.relatedvideos;

import com.google.gson.annotations.SerializedName;

/**
 * A related video entry.
 */
public class HEDetergentRequirements implements java.io.Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
