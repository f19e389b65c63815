/*
 * Failure event that keeps the appliance ID and the update body that was attempted, so subscribers
 * know which change did not apply.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.request.body.UpdateApplianceMasterBody;

public class UpdateApplianceMasterFailureMessage extends FailureMessage {

    private int mApplianceId;

    public int getApplianceId() {
        return mApplianceId;
    }

    public UpdateApplianceMasterBody.Appliance getApplianceUpdate() {
        return mApplianceUpdate;
    }

    private UpdateApplianceMasterBody.Appliance mApplianceUpdate;

    /**
     * Both values are stored as given; the update body is not checked against applianceId.
     */
    public UpdateApplianceMasterFailureMessage(int applianceId, UpdateApplianceMasterBody.Appliance applianceUpdate) {
        mApplianceId = applianceId;
        mApplianceUpdate = applianceUpdate;
    }
}
