/*
 * Holds one country's support contact block as parsed by Gson: phone, hours and email objects plus
 * a country string, each with a getter only. With no setters, the values come from
 * deserialization, and any key missing from the JSON leaves its field null.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerSupportDetails implements Serializable {
    @SerializedName("cxcPhone")
    @Expose
    private CxcPhone cxcPhone;

    @SerializedName("cxcHours")
    @Expose
    private CxcHours cxcHours;

    @SerializedName("cxcEmail")
    @Expose
    private CxcEmail cxcEmail;
    @SerializedName("Country")
    @Expose
    private String country;

    public CxcEmail getCxcEmail() {
        return cxcEmail;
    }

    public String getCountry() {
        return country;
    }

    public CxcPhone getCxcPhone() {
        return cxcPhone;
    }

    public CxcHours getCxcHours() {
        return cxcHours;
    }
}
