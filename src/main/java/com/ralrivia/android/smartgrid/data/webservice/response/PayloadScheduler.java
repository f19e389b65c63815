package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * The payload of a timer: the request it sends to the appliance.
 */
public class PayloadScheduler {

    @SerializedName("requestBody")
    private RequestBodyScheduler requestBody;

    public RequestBodyScheduler getRequestBody() {
        return requestBody;
    }
}
