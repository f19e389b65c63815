/*
 * When disconnecting automatic replenishment succeeds, the base success handling runs and
 * DisconnectAmazonAutoReplenishmentSuccessMessage is posted with no payload. The no-content
 * response is not inspected, and no local state is changed here.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DisconnectAmazonAutoReplenishmentSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class DisconnectAmazonAutoReplenishSuccessListener extends SmartSuccessListener<NoContentResponse> {

    public DisconnectAmazonAutoReplenishSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);
        EventBusHelper.postMessage(new DisconnectAmazonAutoReplenishmentSuccessMessage());
    }
}
