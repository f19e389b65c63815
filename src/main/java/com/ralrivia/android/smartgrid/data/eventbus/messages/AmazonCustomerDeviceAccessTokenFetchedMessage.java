/*
 * Event that carries a fetched detail response for one appliance, keyed by numeric id; the
 * response is stored as passed, so later changes to that object show through getResponse.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAmazonDetails;

public class AmazonCustomerDeviceAccessTokenFetchedMessage extends WhirlpoolMessage {
    private int mApplianceId;
    private ApplianceAmazonDetails mResponse;

    public AmazonCustomerDeviceAccessTokenFetchedMessage(int applianceId, ApplianceAmazonDetails response) {
        mApplianceId = applianceId;
        mResponse = response;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    public ApplianceAmazonDetails getResponse() {
        return mResponse;
    }

}
