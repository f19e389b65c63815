/*
 * Turns the cloud's list of privacy policy documents into a NewPrivacyPolicyMessage on the event
 * bus, once the base success handling has run.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewPrivacyPolicyMessage;
import com.ralrivia.android.smartgrid.data.model.PrivacyPolicyResponse;

import java.util.List;

/**
 * Posts the privacy policy documents listed by the cloud.
 */
public class GetPrivacyPolicySuccessListener extends SmartSuccessListener<List<PrivacyPolicyResponse>> {

    public GetPrivacyPolicySuccessListener(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(List<PrivacyPolicyResponse> response) {
        super.onSmartResponse(response);
        // Subscribers get the response list through the message; nothing here filters or checks
        // it, so an empty or null list is posted as well.
        EventBusHelper.postMessage(new NewPrivacyPolicyMessage(response));
    }
}
