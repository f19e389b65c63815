/*
 * Confirms a user consent update for one appliance. Once the base class has handled the response,
 * it posts a consent-fetched message carrying only the appliance ID from the constructor, not the
 * response contents.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UserConsentFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.UserConsentResponse;

public class UpdateUserConsentSuccessListener extends SmartSuccessListener<UserConsentResponse> {

    private int mApplianceId;
    /**
     * Creates a new instance.
     *
     * @param context
     * @param applianceId
     */
    public UpdateUserConsentSuccessListener(Context context, int applianceId) {
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(UserConsentResponse response)
    {
        super.onSmartResponse(response);
        // The appliance ID lets subscribers match this event to the request that produced it.
        EventBusHelper.postMessage(new UserConsentFetchedSuccessMessage(mApplianceId));
    }
}
