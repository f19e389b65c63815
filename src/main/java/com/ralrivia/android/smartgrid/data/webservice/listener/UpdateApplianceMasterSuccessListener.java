/*
 * Applies a successful appliance master update to the locally cached appliance, then announces it
 * on the event bus. The constructor captures the appliance ID and the edit object sent with the
 * request. When the response arrives, only fields the edit flags as changed are copied onto the
 * cached Appliance from mApplianceManager, which is then saved back.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateApplianceMasterSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.request.body.UpdateApplianceMasterBody;
import com.ralrivia.android.smartgrid.data.webservice.response.UpdateApplianceResponse;

public class UpdateApplianceMasterSuccessListener
    extends SmartSuccessListener<UpdateApplianceResponse>
{
    private final int mApplianceId;
    private final UpdateApplianceMasterBody.Appliance mUpdatedAppliance;


    /**
     * Creates a new instance.
     * @param context
     * @param applianceId
     * @param updatedAppliance
     */
    public UpdateApplianceMasterSuccessListener(Context context, int applianceId, UpdateApplianceMasterBody.Appliance updatedAppliance)
    {
        super(context);
        mApplianceId = applianceId;
        mUpdatedAppliance = updatedAppliance;
    }


    @Override
    public void onSmartResponse(UpdateApplianceResponse updateApplianceResponse)
    {
        super.onSmartResponse(updateApplianceResponse);

        // The lookup can return null when the appliance is not cached; then nothing is written
        // locally, but the success message below is still posted.
        Appliance appliance = mApplianceManager.getApplianceById(mApplianceId);

        if(appliance != null && mUpdatedAppliance != null)
        {
            if(mUpdatedAppliance.isNameChanged())
                appliance.setName(mUpdatedAppliance.getName());

            if(mUpdatedAppliance.isLinkedApplianceIdChanged())
                appliance.setLinkedApplianceId(mUpdatedAppliance.getLinkedApplianceId() == null ? 0 : mUpdatedAppliance.getLinkedApplianceId());

            if(mUpdatedAppliance.isCycleHandoffChanged())
                appliance.setCycleHandoff(mUpdatedAppliance.isCycleHandoff());

            mApplianceManager.updateAppliance(appliance);
        }

        // Posted whether or not the local cache was updated, and it carries the original edit
        // object so subscribers can see which fields changed.
        EventBusHelper.postMessage(new UpdateApplianceMasterSuccessMessage(mApplianceId, mUpdatedAppliance));
    }
}
