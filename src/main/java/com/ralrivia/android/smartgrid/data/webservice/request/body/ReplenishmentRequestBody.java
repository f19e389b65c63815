/*
 * Stores hand-built JSON text keyed by the location id under slots. Because it is a String, Gson
 * writes it as an escaped string value, not a nested object.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class ReplenishmentRequestBody {

    public ReplenishmentRequestBody(String pathlocationId, String UserId){
        mSlot = "{\""+pathlocationId  + "\"" +": {\"start_date\":\"2014-04-24T00:00:00Z\"}}";
    }

    @SerializedName("slots")
    private String mSlot;

}
