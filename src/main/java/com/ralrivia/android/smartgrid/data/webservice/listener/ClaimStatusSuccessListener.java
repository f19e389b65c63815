/*
 * Converts a claim-status response into a success message with the claim status and online flag,
 * or into a failure message when the body is null.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.ClaimStatusResponse;

/**
 * The listener used to handle claim status success.
 */
public class ClaimStatusSuccessListener extends SmartSuccessListener<ClaimStatusResponse> {

    public ClaimStatusSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(final ClaimStatusResponse response) {
        super.onSmartResponse(response);

        if (response != null) {
            EventBusHelper.postMessage(new ClaimStatusSuccessMessage(response.getClaimStatus(), response.getOnline()));
        }
        else {
            // A null body is reported the same way ClaimStatusFailureListener reports a transport
            // failure, so subscribers see one failure event type for both.
            EventBusHelper.postMessage(new ClaimStatusFailureMessage());
        }
    }

}
