/*
 * Holds a manual's file path and title as read by Gson, which accepts FilePath or file and Title
 * or title as keys. Both fields have getters only.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ManualsLiteral implements Serializable {

    @Expose
    @SerializedName(alternate = {"file"}, value = "FilePath")
    private String filepath;
    @Expose
    @SerializedName(alternate = {"title"}, value = "Title")
    private String title;

    public String getFilepath() {
        return filepath;
    }

    public String getTitle() {
        return title;
    }
}
