/*
 * Success event for adding an appliance that pairs the new numeric appliance id with its said
 * string, so a receiver can match on either identifier.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AddApplianceSuccessMessage extends WhirlpoolMessage {
    private int mApplianceId;
    private String mSaid;

    public AddApplianceSuccessMessage(int applianceId, String said) {
        mApplianceId = applianceId;
        mSaid = said;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    public String getSaid() {
        return mSaid;
    }
}
