/*
 * Pairs each command response with the appliance identifier and request tag fixed when the
 * listener was created, and hands all three on through the event bus after the base handling, so
 * subscribers can tie the response to its command.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceCommandResponse;

/**
 * Posts the command response together with the appliance SAID and command type.
 */
public class SendCommandSuccessListener extends SmartSuccessListener<ApplianceCommandResponse> {

    private final Appliance.ApplianceRequestTag mCommandType;
    String mSaid;

    public SendCommandSuccessListener(Context context, String said, final Appliance.ApplianceRequestTag commandType) {
        super(context);
        mCommandType = commandType;
        mSaid = said;
    }


    @Override
    public void onSmartResponse(final ApplianceCommandResponse response) {
        super.onSmartResponse(response);

        // The response is forwarded as received, with no null check, and no stored appliance state
        // is changed here.
        EventBusHelper.postMessage(new SendCommandSuccessMessage(response, mSaid, mCommandType));
    }
}
