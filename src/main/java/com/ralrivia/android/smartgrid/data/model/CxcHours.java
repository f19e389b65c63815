/*
 * Holds support opening hours per build environment, read from JSON keys such as Production and
 * Staging, and picks one in getHours. Unlike the email and phone classes, every field here has a
 * setter, so values can also be filled or replaced in code after parsing.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CxcHours implements Serializable {

    @Expose
    @SerializedName("Staging")
    private String staging;
    @Expose
    @SerializedName("Development")
    private String development;
    @Expose
    @SerializedName("Test")
    private String test;
    @Expose
    @SerializedName("Production")
    private String production;
    @Expose
    @SerializedName("Cuft")
    private String cuft;

    /**
     * Switching on the constant "production" matches the first case, so the result is
     * getProduction(), which is null if that key was absent. No case returns the Test value; only
     * getTest reads it.
     */
    public String getHours() {
        // build flavor, fixed at compile time
        switch ("production") {
            case "production":
            case "pre production":
                return getProduction();
            case "staging":
                return getStaging();
            case "cuft":
                return getCuft();
            case "development":
            case "debug":
                return getDevelopment();
            default:
                return getDevelopment();
        }
    }

    public String getDevelopment() {
        return development;
    }

    public void setDevelopment(String development) {
        this.development = development;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public String getStaging() {
        return staging;
    }

    public void setStaging(String staging) {
        this.staging = staging;
    }

    public String getCuft() {
        return cuft;
    }

    public void setCuft(String cuft) {
        this.cuft = cuft;
    }

    public String getProduction() {
        return production;
    }

    public void setProduction(String production) {
        this.production = production;
    }

}
