/*
 * Success event that carries replenishment details for one appliance, identified by numeric id,
 * after slot setting data is delivered.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;

public class AmazomSettingSlotDataSuccessMessage extends WhirlpoolMessage {

    /**
     * Package-private and replaceable through the setter, unlike the appliance id, which is fixed
     * at construction.
     */
    ReplenishmentDetails mReplenishmentDetails;
    private int mApplianceId;

    public AmazomSettingSlotDataSuccessMessage(ReplenishmentDetails replenishmentDetails,int applianceId){
        mApplianceId = applianceId;
        mReplenishmentDetails = replenishmentDetails;
    }

    public ReplenishmentDetails getReplenishmentDetails() {
        return mReplenishmentDetails;
    }

    /**
     * Replaces the details after posting, and any other receiver holding this same instance then
     * reads the new value.
     */
    public void setReplenishmentDetails(ReplenishmentDetails mReplenishmentDetails) {
        this.mReplenishmentDetails = mReplenishmentDetails;
    }

    public int getApplianceId() {
        return mApplianceId;
    }
}
