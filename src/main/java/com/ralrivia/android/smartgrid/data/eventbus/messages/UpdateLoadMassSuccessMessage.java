/*
 * Success event that carries the ReplenishmentDetails for an appliance ID. The details can be
 * swapped after construction, but the ID cannot.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;

public class UpdateLoadMassSuccessMessage extends WhirlpoolMessage {

    private int mApplianceId;
    /**
     * Package-private, so classes in this package can read or replace it without the accessors.
     */
    ReplenishmentDetails mReplenishmentDetails;

    /**
     * The details come first and the ID second, which is the reverse of the field order above.
     */
    public UpdateLoadMassSuccessMessage(ReplenishmentDetails replenishmentDetails, int applianceId) {
        mApplianceId = applianceId;
        mReplenishmentDetails = replenishmentDetails;
    }

    public ReplenishmentDetails getReplenishmentDetails() {
        return mReplenishmentDetails;
    }

    /**
     * Replaces the details on a message that may already have been delivered.
     */
    public void setReplenishmentDetails(ReplenishmentDetails mReplenishmentDetails) {
        this.mReplenishmentDetails = mReplenishmentDetails;
    }

    public int getApplianceId() {
        return mApplianceId;
    }
}
