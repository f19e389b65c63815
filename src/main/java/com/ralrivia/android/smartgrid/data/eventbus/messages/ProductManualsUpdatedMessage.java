/*
 * Carries the int appliance id given to the constructor, returned unchanged by getApplianceId.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class ProductManualsUpdatedMessage extends WhirlpoolMessage {


    public ProductManualsUpdatedMessage(int applianceId) {
        mApplianceId = applianceId;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    private int mApplianceId;

}
