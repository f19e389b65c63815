/*
 * Converts a loaded appliance response into an Appliance, hands it to mApplianceManager and then
 * posts an ApplianceUpdatedMessage with its id, said and request id.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceResponse;

public class LoadApplianceSuccessListener extends SmartSuccessListener<ApplianceResponse> {
    public LoadApplianceSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(final ApplianceResponse responseObject) {
        super.onSmartResponse(responseObject);

        final Appliance appliance = responseObject.toAppliance();
        // The manager is updated before the message is posted, so subscribers reacting to the
        // message can read the new appliance state.
        mApplianceManager.updateAppliance(appliance);

        EventBusHelper.postMessage(new ApplianceUpdatedMessage(appliance.getId(), appliance.getSaid(), getRequestId()));
    }
}
