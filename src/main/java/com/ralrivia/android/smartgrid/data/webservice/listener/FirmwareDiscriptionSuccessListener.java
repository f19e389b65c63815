/*
 * Runs the shared success handling and then posts the FirmwareDiscriptionResponseObject itself on
 * the event bus, so subscribers must listen for that response type directly rather than for a
 * wrapper message.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.webservice.response.model.FirmwareDiscriptionResponseObject;

public class FirmwareDiscriptionSuccessListener extends SmartSuccessListener<FirmwareDiscriptionResponseObject>
{
    public FirmwareDiscriptionSuccessListener(Context c)
    {
        super(c);
    }

    @Override
    public void onSmartResponse(FirmwareDiscriptionResponseObject response)
    {
        super.onSmartResponse(response);

        EventBusHelper.postMessage(response);
    }
}
