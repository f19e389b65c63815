/*
 * Success message that pairs replenishment details from a web service response with the appliance
 * they belong to, for event-bus subscribers.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;

public class UpdateSlotDateSuccessMessage extends WhirlpoolMessage {


    private int mApplianceId;
    /**
     * Package-private, so classes in this package can read or replace the details directly as well
     * as through the accessors.
     */
    ReplenishmentDetails mReplenishmentDetails;

    public UpdateSlotDateSuccessMessage(ReplenishmentDetails replenishmentDetails, int applianceId){
        mApplianceId = applianceId;
        mReplenishmentDetails = replenishmentDetails;
    }
    public ReplenishmentDetails getReplenishmentDetails() {
        return mReplenishmentDetails;
    }
    /**
     * Only the details can change after construction; the appliance id stays fixed.
     */
    public void setReplenishmentDetails(ReplenishmentDetails mReplenishmentDetails) {
        this.mReplenishmentDetails = mReplenishmentDetails;
    }
    public int getApplianceId() {
        return mApplianceId;
    }
}
