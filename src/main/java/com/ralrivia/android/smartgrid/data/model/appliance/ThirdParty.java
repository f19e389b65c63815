package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The third-party services section of an appliance's data model.
 */
public class ThirdParty implements java.io.Serializable {

    @SerializedName("thirdPartyServices")
    private List<ThirdPartyServices> thirdPartyServices;

    public List<ThirdPartyServices> getThirdPartyServices() {
        return thirdPartyServices;
    }
}
