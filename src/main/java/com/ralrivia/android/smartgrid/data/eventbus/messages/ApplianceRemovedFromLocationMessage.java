/*
 * Event posted when an appliance is removed from a location, carrying only the appliance's numeric
 * id.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ApplianceRemovedFromLocationMessage extends WhirlpoolMessage {
    private int mApplianceId;

    public ApplianceRemovedFromLocationMessage(int applianceId) {
        mApplianceId = applianceId;
    }

    public int getApplianceId() {
        return mApplianceId;
    }
}
