/*
 * When setting refrigerator temperatures succeeds, writes the requested freezer and fridge values
 * into the stored appliance and saves it. It then posts an appliance-updated message followed by a
 * temperature-success message. If no appliance has the id, nothing is changed and no message is
 * posted.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetRefrigeratorTemperatureSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class SetFridgeTempsSuccessListener extends SmartSuccessListener<NoContentResponse> {

    private int mApplianceId;
    private int mFreezerTemp;
    private int mFridgeTemp;

    public SetFridgeTempsSuccessListener(final Context context, final int applianceId, final int freezerTemp,
                                         final int fridgeTemp) {
        super(context);
        mApplianceId = applianceId;
        mFreezerTemp = freezerTemp;
        mFridgeTemp = fridgeTemp;
    }

    @Override
    public void onSmartResponse(final NoContentResponse noContentResponse) {
        super.onSmartResponse(noContentResponse);

        // The cast requires the id to name a refrigerator; a null result passes the cast and is
        // handled by the check below.
        Refrigerator fridge = (Refrigerator) mApplianceManager.getApplianceById(mApplianceId);
        if(fridge != null) {
            // Stores the values that were requested, not values read back from the server, because
            // the server reply has no content.
            fridge.setTemperatureCurrentFreezer(mFreezerTemp);
            fridge.setTemperatureCurrentRefrigerator(mFridgeTemp);
            mApplianceManager.updateAppliance(fridge);
            // Posted after the save, so subscribers reading the appliance manager see the new
            // temperatures; the success message that follows carries only the id.
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(mApplianceId, fridge.getSaid(), getRequestId()));
            EventBusHelper.postMessage(new SetRefrigeratorTemperatureSuccessMessage(mApplianceId));
        }
    }
}
