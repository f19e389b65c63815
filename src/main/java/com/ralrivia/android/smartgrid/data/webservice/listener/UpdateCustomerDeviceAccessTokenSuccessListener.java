/*
 * Extracts the refresh and access tokens from a device details response and broadcasts them on the
 * event bus. When the response or its slot details are absent, the base handling still runs but no
 * message is posted.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonCustomerAccessTokenUpdatedMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAmazonDetails;

public class UpdateCustomerDeviceAccessTokenSuccessListener
    extends SmartSuccessListener<ApplianceAmazonDetails>
{

    /**
     * Creates a new instance.
     * @param context
     */
    public UpdateCustomerDeviceAccessTokenSuccessListener(Context context)
    {
        super(context);
    }

    @Override
    public void onSmartResponse(ApplianceAmazonDetails applianceAmazonDetails)
    {
        super.onSmartResponse(applianceAmazonDetails);
        String refreshToken = null;
        String accessToken = null;

        if(applianceAmazonDetails != null && applianceAmazonDetails.getmAmazonSlotDetails() != null)
        {
            // Both tokens are read from the same token info object inside the slot details.
            refreshToken = applianceAmazonDetails.getmAmazonSlotDetails().getTokenInfo().getRefreshToken();
            accessToken = applianceAmazonDetails.getmAmazonSlotDetails().getTokenInfo().getAccessToken();



            // Posted only inside the null check, so subscribers receive nothing when the slot
            // details are missing.
            EventBusHelper.postMessage(new AmazonCustomerAccessTokenUpdatedMessage(refreshToken, accessToken));

        }
    }
}
