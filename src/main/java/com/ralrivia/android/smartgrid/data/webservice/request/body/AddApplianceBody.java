/*
 * Request body pairing an appliance's said and name with a location id, serialized by Gson under
 * the keys said, locationId and applianceName.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

/**
 * Data body sent when adding a new appliance
 */
public class AddApplianceBody extends RequestBody {
    @SerializedName("said")
    private String mSaid;

    @SerializedName("locationId")
    private int mLocationId;

    @SerializedName("applianceName")
    private String mName;

    public AddApplianceBody(String said, int locationId, String name) {
        mSaid = said;
        mLocationId = locationId;
        mName = name;
    }
}
