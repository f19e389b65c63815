/*
 * Bounds for a setting, parsed from JSON: a default, a minimum, a maximum and a step, the last
 * three kept as strings.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Range {
    @SerializedName("Default")
    @Expose
    private Integer mDefault;
    @SerializedName("Max")
    @Expose
    private String Max;
    @SerializedName("Min")
    @Expose
    private String Min;

    /**
     * Gson accepts either StepF or Step as the key for this field.
     */
    @SerializedName(value="StepF", alternate={"Step"})
    @Expose
    private String StepF;

    public String getMin() {
        return Min;
    }

    public String getMax() {
        return Max;
    }

    public String getStepF() {
        return StepF;
    }

    public Integer getmDefault() {
        return mDefault;
    }
}
