/*
 * Posts a link-unlink success message after the base listener handles the generic response; no
 * response data is read or stored, so subscribers only learn that the call succeeded.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LinkUnlinkSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

public class LinkUnlinkResponseListener extends SmartSuccessListener<SmartResponse> {

    public LinkUnlinkResponseListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(SmartResponse smartResponse) {

        super.onSmartResponse(smartResponse);
        EventBusHelper.postMessage(new LinkUnlinkSuccessMessage());
    }
}
