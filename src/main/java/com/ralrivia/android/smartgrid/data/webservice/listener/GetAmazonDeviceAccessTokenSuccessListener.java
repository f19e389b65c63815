/*
 * Turns a successful device access token response into an event for one appliance. The appliance
 * id given at construction travels with the `ApplianceAmazonDetails` on the posted message.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonCustomerDeviceAccessTokenFetchedMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAmazonDetails;

public class GetAmazonDeviceAccessTokenSuccessListener extends SmartSuccessListener<ApplianceAmazonDetails> {

    private int mApplianceId;

    public GetAmazonDeviceAccessTokenSuccessListener(Context context, int applianceId){
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(ApplianceAmazonDetails response) {
        super.onSmartResponse(response);
        // A null response posts nothing, so subscribers hear only of tokens that arrived.
        if(response!=null){
            EventBusHelper.postMessage(new AmazonCustomerDeviceAccessTokenFetchedMessage(mApplianceId, response));
        }
    }
}
