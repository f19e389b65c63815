/*
 * Pairs a governing appliance id, from the "id" key, with an array of ApplianceConfiguration
 * entries from "configuration".
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import butterknife.Optional;

import com.google.gson.annotations.SerializedName;

public class GGSApplianceIdReaponse {


    @SerializedName("id")
    protected String mGoverningApplianceId;

    @Optional
    @SerializedName("configuration")
    protected ApplianceConfiguration[] mGoverningApplianceConfiguration;


    public GGSApplianceIdReaponse(String GoverningApplianceId, ApplianceConfiguration[] applianceConfiguration) {
        mGoverningApplianceId = GoverningApplianceId;
        mGoverningApplianceConfiguration = applianceConfiguration;
    }

    /**
     * Despite its name, this is a void method that overwrites only the id; the configuration array
     * is left untouched.
     */
    public void GGSApplianceId(String GoverningApplianceConfiguration) {
        mGoverningApplianceId = GoverningApplianceConfiguration;
    }



}
