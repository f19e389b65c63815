package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.DeviceShadow;

import javax.inject.Inject;

/**
 * Stores a fetched device shadow on the appliance matching its SAID, then posts success with that
 * SAID, or failure when the shadow carries none or cannot be stored.
 */
public class GetDeviceShadowSuccessListner extends SmartSuccessListener<DeviceShadow> {
    @Inject
    protected Context mContext;

    public GetDeviceShadowSuccessListner(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(DeviceShadow deviceShadow) {
        super.onSmartResponse(deviceShadow);
        String said = deviceShadow.getApplianceId();
        if(said != null) {
            try {
                // Any exception from the lookup or the store results in a failure message
                // instead of success.
                mApplianceManager.getApplianceBySaid(said).setDeviceShadow(deviceShadow);
            } catch (Exception e) {
                e.getMessage();
                EventBusHelper.postMessage(new GetDeviceShadowFailureMessage());
                return;
            }
        }
        if (said != null) {
            EventBusHelper.postMessage(new GetDeviceShadowSuccessMessage(said));
        } else {
            EventBusHelper.postMessage(new GetDeviceShadowFailureMessage());
        }
    }
}
