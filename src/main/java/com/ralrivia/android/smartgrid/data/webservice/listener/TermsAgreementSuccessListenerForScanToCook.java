/*
 * Success listener for the scan-to-cook terms agreement request. After the base notice check it
 * posts SetTermsSuccessMessage without reading the response.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetTermsSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class TermsAgreementSuccessListenerForScanToCook extends	SmartSuccessListener<NoContentResponse> {



    /**
     * Without a context no injection happens here, so the inherited notice check returns early
     * unless the fields are injected elsewhere.
     */
    public TermsAgreementSuccessListenerForScanToCook() {

        super();
    }

    public TermsAgreementSuccessListenerForScanToCook(Context context) {

        super(context);
    }

	@Override
	public void onSmartResponse(final NoContentResponse response) {
        super.onSmartResponse(response);

        EventBusHelper.postMessage(new SetTermsSuccessMessage());

	}

}
