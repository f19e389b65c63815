/*
 * Handles the cloud storing the member's terms agreement acceptance. The base success handling
 * runs first, and then a SetTermsSuccessMessage goes out on the event bus.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetTermsSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

/**
 * Posts that the member's acceptance of the terms agreement was stored.
 */
public class SetTermsAgreementSuccessListener extends SmartSuccessListener<NoContentResponse> {

    public SetTermsAgreementSuccessListener(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);
        // The message is built with no arguments, so subscribers learn only that the acceptance
        // was stored. Nothing from the response is passed on.
        EventBusHelper.postMessage(new SetTermsSuccessMessage());
    }
}
