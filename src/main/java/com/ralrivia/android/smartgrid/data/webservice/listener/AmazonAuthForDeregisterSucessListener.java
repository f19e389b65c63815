/*
 * Forwards auth data received during a deregister flow to the event bus, tagged with the appliance
 * id given at construction.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonAuthDataDeregisterMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.model.AuthData;

public class AmazonAuthForDeregisterSucessListener extends SmartSuccessListener<AuthData> {
    /**
     * Set once in the constructor and attached to the posted message, so subscribers know which
     * appliance the auth data belongs to.
     */
    private int mApplianceId;

    public AmazonAuthForDeregisterSucessListener(Context context, int applianceId) {
        super(context);
        this.mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(AuthData authData) {
        super.onSmartResponse(authData);
        // A null body posts nothing, so subscribers get no event in that case.
        if (authData != null) {
            EventBusHelper.postMessage(new AmazonAuthDataDeregisterMessage(authData, mApplianceId));
        }
    }

}
