package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class YummlyResponseStatusClass extends SmartResponse {

    /**
     * Read from the "Connected" key; Gson turns a JSON boolean there into the text "true" or
     * "false".
     */
    @SerializedName("Connected")
    protected String mStatus;

    public String getmStatus() {

        return mStatus;
    }

    @Override
    public String getLoggableResponse() {
        StringBuilder sbuilder = new StringBuilder();

        sbuilder.append(super.getLoggableResponse());


        return super.getLoggableResponse();
    }

}
