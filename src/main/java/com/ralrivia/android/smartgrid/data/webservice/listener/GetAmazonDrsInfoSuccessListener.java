/*
 * Syncs the stored Amazon replenishment details of one appliance with the list the service
 * returns, then announces that they changed. Subscribers are told of the update even when the
 * details were cleared, so they re-read the store rather than read the message.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonCustomerDRSDetailsUpdatedMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAmazonDetails;

import java.util.List;

public class GetAmazonDrsInfoSuccessListener extends SmartSuccessListener<List<ApplianceAmazonDetails>> {

    private int mApplianceId;

    public GetAmazonDrsInfoSuccessListener(Context context, int applianceId){
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(List<ApplianceAmazonDetails> response) {
        super.onSmartResponse(response);
        // A non-empty list replaces the stored details for this appliance, while an empty list
        // removes them through the inherited manager. The update message below is posted after
        // either branch.
        if(response.size() > 0){
            mAmazonDetailsProviderManager.setAmazonDetails(mApplianceId, response);
        }else{
            mAmazonDetailsProviderManager.deleteAmazonDetailsOfSlot(mApplianceId);
        }

        EventBusHelper.postMessage(new AmazonCustomerDRSDetailsUpdatedMessage(mApplianceId));

    }
}
