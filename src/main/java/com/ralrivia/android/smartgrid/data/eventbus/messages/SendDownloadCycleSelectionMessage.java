/*
 * Plain holder, not a WhirlpoolMessage, that wraps one ApplianceDataObject stored as given and
 * exposed through its getter.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;

public class SendDownloadCycleSelectionMessage {

    public ApplianceDataObject getApplianceDataObject() {
        return mApplianceDataObject;
    }

    private ApplianceDataObject mApplianceDataObject;

    public SendDownloadCycleSelectionMessage(ApplianceDataObject applianceDataObject) {
        mApplianceDataObject = applianceDataObject;
    }
}
