/*
 * Relays a terms and conditions list returned by the service to subscribers through a
 * scan-to-connect message, without storing it here.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewTermsAgreementScanToConnectMessage;
import com.ralrivia.android.smartgrid.data.model.TermsAndConditionResponse;

import java.util.List;

public class GetTermsAgreementScanToConnectSuccessListener extends SmartSuccessListener<List<TermsAndConditionResponse>> {

    public GetTermsAgreementScanToConnectSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(List<TermsAndConditionResponse> termsAndConditionResponse) {

        super.onSmartResponse(termsAndConditionResponse);
        // The whole list is forwarded as received, so an empty list reaches subscribers unchanged.
        EventBusHelper.postMessage(new NewTermsAgreementScanToConnectMessage(termsAndConditionResponse));
    }
}
