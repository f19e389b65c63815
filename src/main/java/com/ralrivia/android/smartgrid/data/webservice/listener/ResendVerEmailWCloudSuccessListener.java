/*
 * Handles a successful cloud request to resend the verification email. After the base handling it
 * posts a resend-success message on the event bus. The response body goes to the base handling
 * only and is not read here.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResendEmailVerificationSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.ResendEmailResponseWCloud;

/**
 * Listens for a successful resend of the verification email through the cloud service.
 */
public class ResendVerEmailWCloudSuccessListener extends SmartSuccessListener<ResendEmailResponseWCloud> {

    public ResendVerEmailWCloudSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(final ResendEmailResponseWCloud
                                        resendEmailResponse) {
        super.onSmartResponse(resendEmailResponse);
        // The member-based resend listener posts the same message type, so subscribers cannot tell
        // which request path succeeded.
        EventBusHelper.postMessage(new ResendEmailVerificationSuccessMessage());
    }

}
