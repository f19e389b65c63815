/*
 * Reacts to a successful over-the-air appliance command. After the base class handles the command
 * response, it posts a success message with no payload, so subscribers learn only that the call
 * succeeded.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateOTAApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceCommandResponse;

public class UpdateOTAApplianceSuccessListener extends SmartSuccessListener<ApplianceCommandResponse>
{

    /**
     * Creates a new instance.
     *
     * @param context
     */
    public UpdateOTAApplianceSuccessListener(Context context)
    {
        super(context);
    }

    @Override
    public void onSmartResponse(ApplianceCommandResponse applianceCommandResponse)
    {
        super.onSmartResponse(applianceCommandResponse);

        // Nothing from the command response is forwarded in the message.
        EventBusHelper.postMessage(new UpdateOTAApplianceSuccessMessage());
    }
}
