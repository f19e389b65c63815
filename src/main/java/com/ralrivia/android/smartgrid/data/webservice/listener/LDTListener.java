/*
 * After the base listener handles the generic response, posts a localized date-time message; the
 * response body is not read, so subscribers only learn that the request succeeded.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LocalizedDateTimeMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

public class LDTListener extends SmartSuccessListener<SmartResponse>{

    public LDTListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(SmartResponse smartResponse) {

            super.onSmartResponse(smartResponse);
            EventBusHelper.postMessage(new LocalizedDateTimeMessage());
    }
}
