/*
 * Success event that carries the updated slot details response; unlike the slot-fetch events, it
 * has no appliance id field and no setter, so its payload is fixed.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAmazonDetails;

public class AmazonUpdateSlotDetailsSuccessMessage extends WhirlpoolMessage {

    private ApplianceAmazonDetails mAmazonSlotDetails;
    public AmazonUpdateSlotDetailsSuccessMessage(ApplianceAmazonDetails amazonupdateSlotinfo) {
        mAmazonSlotDetails = amazonupdateSlotinfo;
    }

    public ApplianceAmazonDetails getApplianceupdatedSlotinfo() {
        return mAmazonSlotDetails;
    }
}
