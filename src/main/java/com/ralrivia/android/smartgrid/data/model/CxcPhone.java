/*
 * Holds a support phone number per build environment and chooses one in getPhone. It can also nest
 * two further CxcPhone objects under the Monterrey and OutsideMonterrey keys, so a region splits
 * into its own per-environment numbers.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CxcPhone implements Serializable {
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
    /**
     * The nested objects use this same class, so getStateMonterrey().getPhone() picks that
     * region's number through the same switch. Either object is null when its key is missing.
     */
    @SerializedName("Monterrey")
    @Expose
    private CxcPhone stateMonterrey;
    @SerializedName("OutsideMonterrey")
    @Expose
    private CxcPhone stateOutsideMonterrey;

    public String getDevelopment() {
        return development;
    }

    public String getTest() {
        return test;
    }

    public String getStaging() {
        return staging;
    }

    public String getCuft() {
        return cuft;
    }

    public String getProduction() {
        return production;
    }

    /**
     * With the switch on the constant "production", this returns getProduction().
     */
    public String getPhone() {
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

    public CxcPhone getStateMonterrey() {
        return stateMonterrey;
    }

    public CxcPhone getStateOutsideMonterrey() {
        return stateOutsideMonterrey;
    }
}
