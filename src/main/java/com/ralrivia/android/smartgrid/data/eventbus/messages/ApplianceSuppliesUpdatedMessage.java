/*
 * Event announcing that supplies changed for one appliance, carrying only its numeric id.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ApplianceSuppliesUpdatedMessage extends WhirlpoolMessage {
    private int mApplianceId;

    public ApplianceSuppliesUpdatedMessage(int applianceId) {
        mApplianceId = applianceId;
    }

    public int getApplianceId() {
        return mApplianceId;
    }
}
