package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceModelSuccessMessage;
import com.ralrivia.android.smartgrid.scanToConnect.model.ApplianceModelNumberConfiguration;

/**
 * The listener used to handle appliance model success.
 */
public class ApplianceModelSuccessListener extends SmartSuccessListener<ApplianceModelNumberConfiguration> {

    public ApplianceModelSuccessListener(final Context context) {
        super(context);
    }

    /**
     * Forwards the model number configuration unchanged to subscribers. Nothing is cached by this
     * listener.
     */
    @Override
    public void onSmartResponse(final ApplianceModelNumberConfiguration response) {
        super.onSmartResponse(response);

        // post a success message with the model number configuration
        EventBusHelper.postMessage(new ApplianceModelSuccessMessage(response));

    }

}
