/*
 * Handles the cloud storing the member's privacy policy acceptance. The base success handling runs
 * first, and then a SetPrivacySuccessMessage is posted on the event bus.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetPrivacySuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

/**
 * Posts that the member's acceptance of the privacy policy was stored.
 */
public class SetPrivacyPolicySuccessListener extends SmartSuccessListener<NoContentResponse> {

    public SetPrivacyPolicySuccessListener(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);
        // The message carries no data and is posted only after super.onSmartResponse returns, so
        // the base handling always comes first.
        EventBusHelper.postMessage(new SetPrivacySuccessMessage());
    }
}
