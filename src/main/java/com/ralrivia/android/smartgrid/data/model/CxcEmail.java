/*
 * Holds the support email address for each build environment, read from JSON keys named after the
 * environments, and picks one of them in getEmail.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CxcEmail implements Serializable {
    @SerializedName("Development")
    @Expose
    private String development;
    @SerializedName("Staging")
    @Expose
    private String staging;
    @SerializedName("Test")
    @Expose
    private String test;
    @SerializedName("Production")
    @Expose
    private String production;
    @SerializedName("Cuft")
    @Expose
    private String cuft;

    public String getStaging() {
        return staging;
    }

    public String getDevelopment() {
        return development;
    }

    /**
     * The switch is on the constant "production", so its first case matches and this returns
     * getProduction(). The other cases run only if that constant changes, and any unlisted value
     * falls back to the development address.
     */
    public String getEmail() {

        // build flavor, fixed at compile time
        switch ("production") {
            case "production":
            case "pre production":
                return getProduction();
            case "staging":
                return getStaging();
            case "development":
            case "debug":
                return getDevelopment();
            case "cuft":
                return getCuft();
            default:
                return getDevelopment();
        }
    }

    public String getTest() {
        return test;
    }

    public String getCuft() {
        return cuft;
    }

    public String getProduction() {
        return production;
    }

}
