/*
 * Forwards fetched Amazon authorization data as an AmazonAuthDataFetchedMessage, tagged with the
 * appliance id given at construction. A null AuthData posts nothing.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonAuthDataFetchedMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.model.AuthData;

public class GetAmazonAuthDataSucessListener extends SmartSuccessListener<AuthData> {
    /**
     * Used only to tag the posted message, so subscribers can tell which appliance the data
     * belongs to.
     */
    private int mApplianceId;

    public GetAmazonAuthDataSucessListener(Context context, int applianceId) {
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(AuthData authData) {
        super.onSmartResponse(authData);
        if(authData != null){
            EventBusHelper.postMessage(new AmazonAuthDataFetchedMessage(authData, mApplianceId));
        }

    }
}
