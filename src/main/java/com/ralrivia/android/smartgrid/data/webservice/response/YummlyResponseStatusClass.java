package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class YummlyResponseStatusClass extends SmartResponse {

    /**
     * Read from the "Connected" key: the cloud's status text, "1" when the account is linked with
     * the recipe service and "0" when not; the screens act on "1". (A JSON boolean there would
     * arrive as "true" or "false", which no screen acts on.)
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
