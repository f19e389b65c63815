/*
 * Success event that pairs an appliance ID with the update body that was applied, so subscribers
 * can refresh their local copy of that appliance.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.request.body.UpdateApplianceMasterBody;

public class UpdateApplianceMasterSuccessMessage extends WhirlpoolMessage {

    private int mApplianceId;
    private UpdateApplianceMasterBody.Appliance mUpdatedAppliance;

    /**
     * Stores both values as given; there are no setters.
     */
    public UpdateApplianceMasterSuccessMessage(int applianceId, UpdateApplianceMasterBody.Appliance updatedAppliance) {
        mApplianceId = applianceId;
        mUpdatedAppliance = updatedAppliance;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    public UpdateApplianceMasterBody.Appliance getUpdatedAppliance() {
        return mUpdatedAppliance;
    }
}
