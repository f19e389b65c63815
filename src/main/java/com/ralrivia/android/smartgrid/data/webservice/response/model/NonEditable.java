/*
 * Read-only settings block parsed from JSON: display units, a default string and a nested Range.
 * With no setters or constructor, its values come only from parsing, and any absent key leaves its
 * field null.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NonEditable {

    @SerializedName("Display_Units")
    @Expose
    private String display_Units;
    @SerializedName("Default")
    @Expose
    private String mDefault;
    @SerializedName("Range")
    @Expose
    private Range range;


    public String getDisplay_Units() {
        return display_Units;
    }

    public String getmDefault() {
        return mDefault;
    }

    public Range getRange() {
        return range;
    }
}
