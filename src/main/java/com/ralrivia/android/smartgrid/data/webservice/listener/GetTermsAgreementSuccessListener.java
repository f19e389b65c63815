/*
 * Handles a successful terms agreement request. The first entry of the returned list is kept in a
 * static field on the application class, and the full list is posted to event-bus subscribers.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewTermsAgreementMessage;
import com.ralrivia.android.smartgrid.data.model.TermsAndConditionResponse;

import java.util.List;

public class GetTermsAgreementSuccessListener extends SmartSuccessListener<List<TermsAndConditionResponse>> {

    public GetTermsAgreementSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(List<TermsAndConditionResponse>termsAndConditionResponse) {

        super.onSmartResponse(termsAndConditionResponse);
        // Only index 0 is stored; for a list of two agreements, the second reaches subscribers
        // only through the message.
        SmartApplication.termsAndConditionResponse=termsAndConditionResponse.get(0);
        EventBusHelper.postMessage(new NewTermsAgreementMessage(termsAndConditionResponse));
    }
}
