/*
 * When the discontinue request succeeds, the base success handling runs. The server's message text
 * is then read from the response and posted inside DiscontinueNationalGridSuccessMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DiscontinueNationalGridSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.DiscontinueNationalGridResponse;

public class DiscontinueNationalGridSuccessListener extends SmartSuccessListener<DiscontinueNationalGridResponse> {

    public DiscontinueNationalGridSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(DiscontinueNationalGridResponse response) {
        super.onSmartResponse(response);
        // Only the getMessage() text is forwarded; the response object itself is not posted.
        EventBusHelper.postMessage(new DiscontinueNationalGridSuccessMessage(response.getMessage()));
    }
}
