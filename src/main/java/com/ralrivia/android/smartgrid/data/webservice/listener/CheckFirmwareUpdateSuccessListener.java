/*
 * Handles a firmware-update check result by posting the response object itself on the event bus.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.webservice.response.model.CheckFirmwareUpdateResponse;

/**
 * The listener used to handle Firmware Update.
 */
public class CheckFirmwareUpdateSuccessListener extends SmartSuccessListener<CheckFirmwareUpdateResponse> {

    public CheckFirmwareUpdateSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(final CheckFirmwareUpdateResponse response) {
        super.onSmartResponse(response);

        // No wrapper message is used: subscribers receive the CheckFirmwareUpdateResponse
        // directly, so they must subscribe to that type.
        EventBusHelper.postMessage(response);
    }

}
