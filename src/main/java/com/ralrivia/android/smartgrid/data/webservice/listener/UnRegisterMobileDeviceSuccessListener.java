/*
 * Success listener for unregistering the mobile device. It runs the base notice check and then
 * posts UnRegisterMobileDeviceSuccessMessage without using the response contents.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.UnRegisterMobileDeviceResponse;

public class UnRegisterMobileDeviceSuccessListener extends	SmartSuccessListener<UnRegisterMobileDeviceResponse> {

    public UnRegisterMobileDeviceSuccessListener(Context context) {
        super(context);
    }

    @Override
	public void onSmartResponse(final UnRegisterMobileDeviceResponse response) {
        super.onSmartResponse(response);
        // Posted even when the response is null, because no field of the response is read.
        EventBusHelper.postMessage(new UnRegisterMobileDeviceSuccessMessage());
	}
	
}
