/*
 * Pairs an appliance id with an optional configuration array, serialized under the id and
 * configuration JSON keys.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import butterknife.Optional;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.model.ApplianceConfigurationRequestModel;

public class GGSApplianceId {

    @SerializedName("id")
    protected String mGoverningApplianceId;

    /**
     * May be null; with Gson's default settings, a null array is left out of the JSON rather than
     * written as null.
     */
    @SerializedName("configuration")
    @Optional
    protected ApplianceConfigurationRequestModel [] mGoverningApplianceConfiguration ;

    public GGSApplianceId(String id, ApplianceConfigurationRequestModel [] configuration){
        this.mGoverningApplianceId = id;
        this.mGoverningApplianceConfiguration = configuration;
    }

    public void GGSApplianceId(String id){
        this.mGoverningApplianceId = id;
    }

}
