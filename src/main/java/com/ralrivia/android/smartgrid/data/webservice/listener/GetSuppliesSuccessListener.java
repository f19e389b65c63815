/*
 * Records the supplies returned for one appliance. The id captured at construction tells the
 * appliance manager which appliance the list belongs to. A supplies-updated message with that id
 * is posted afterwards.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;

import java.util.List;

public class GetSuppliesSuccessListener extends SmartSuccessListener<List<SupplyItemLiteral>> {

    private int mApplianceId;

    public GetSuppliesSuccessListener(final Context context, int mApplianceId) {
        super(context);
        this.mApplianceId = mApplianceId;
    }

    @Override
    public void onSmartResponse(List<SupplyItemLiteral> response) {
        super.onSmartResponse(response);
        // The list is stored before the message is posted, so subscribers that read the manager
        // see the new list.
        mApplianceManager.setApplianceSupplies(mApplianceId,response);
        //send the message
        EventBusHelper.postMessage(new ApplianceSuppliesUpdatedMessage(mApplianceId));
    }
}
