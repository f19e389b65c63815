/*
 * After the base class handles an empty-body user notification update response, posts an
 * OTAUpdateSucessMessage with no payload, so the event carries only the fact that the call
 * succeeded.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OTAUpdateSucessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class UserNotificationUpdateSuccessListener extends SmartSuccessListener<NoContentResponse>
{
    public UserNotificationUpdateSuccessListener(Context context)
    {
        super(context);
    }

    @Override
    public void onSmartResponse(NoContentResponse userNotificationResponse)
    {
        super.onSmartResponse(userNotificationResponse);
        // The response is not used beyond the base handler.
        EventBusHelper.postMessage(new OTAUpdateSucessMessage());
    }
}
