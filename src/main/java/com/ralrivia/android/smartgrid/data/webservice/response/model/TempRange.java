/*
 * Temperature range from JSON, read-only here because only Gson fills the fields. Min, max and
 * both step values stay as strings, while the default is a Long.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TempRange {

    @Expose
    @SerializedName("Min")
    private String min;

    @Expose
    @SerializedName("Max")
    private String max;

    @Expose
    @SerializedName("StepF")
    private String stepF;

    @Expose
    @SerializedName("StepC")
    private String stepC;

    /**
     * A boxed Long, so getDefaultttemp returns null when "Default" is absent instead of 0.
     */
    @Expose
    @SerializedName("Default")
    private Long defaultttemp;

    public String getStepC() {
        return stepC;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getStepF() {
        return stepF;
    }

    public Long getDefaultttemp() {
        return defaultttemp;
    }
}
