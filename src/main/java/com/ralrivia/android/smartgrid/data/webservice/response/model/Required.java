/*
 * Required settings block parsed from JSON: an enumeration of allowed strings, a default,
 * temperature, time type and units strings, a temperature range, a nested Range and display units.
 * Every field is private and has only a getter, so values come from parsing and stay null when
 * their key is absent.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Required {
    @SerializedName("Enumeration")
    @Expose
    private ArrayList<String> enumeration;
    @SerializedName("Default")
    @Expose
    private String mDefault;
    @SerializedName("Temperature")
    @Expose
    private String temperature;
    @SerializedName("TimeType")
    @Expose
    private String timeType;
    @SerializedName("TempRange")
    @Expose
    private TempRange tempRange;
    @SerializedName("Units")
    @Expose
    private String units;

    public ArrayList<String> getEnumeration() {
        return enumeration;
    }

    public String getmDefault() {
        return mDefault;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTimeType() {
        return timeType;
    }

    public TempRange getTempRange() {
        return tempRange;
    }

    public String getUnits() {
        return units;
    }

    public Range getRange() {
        return range;
    }

    public String getDisplayUnits() {
        return displayUnits;
    }

    /**
     * Range and Display_Units use the same keys as in NonEditable, and both blocks share the Range
     * type.
     */
    @SerializedName("Range")
    @Expose
    private Range range;
    @SerializedName("Display_Units")
    @Expose
    private String displayUnits;




}
