/*
 * Request body that names an appliance and gives three load values, small, medium and large, all
 * sent as strings.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class UpdateAmazonLoadDetails extends RequestBody {

    @SerializedName("appliance_id")
    protected String mApplianceID;

    @SerializedName("small")
    protected String mSmallLoad;

    @SerializedName("medium")
    protected String mMediumLoad;

    @SerializedName("large")
    protected String mLargeLoad;

    /**
     * The appliance id is the last argument, after the three loads.
     */
    public UpdateAmazonLoadDetails(String smallLoad, String mediumLoad, String largeLoad, int applianceID) {
        // The int id is turned into text, so 42 is sent as "42".
        // UpdateCustomerDeviceAccessTokenBody sends its appliance id as a number instead.
        mApplianceID = Integer.toString(applianceID);
        mSmallLoad = smallLoad;
        mMediumLoad = mediumLoad;
        mLargeLoad = largeLoad;
    }
}
