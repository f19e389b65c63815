/*
 * Receives the free-trial terms status response, copies the retry flag given at construction onto
 * it, and posts the response object itself on the event bus; a null response posts nothing.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener

import android.content.Context

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper
import com.ralrivia.android.smartgrid.data.webservice.response.TnCFreeTrialStatusResponse

class GetTnCFreeTrialSuccessListener(context: Context, val isPaymentRetryMechanism: Boolean) : SmartSuccessListener<TnCFreeTrialStatusResponse>() {
    override fun onSmartResponse(response: TnCFreeTrialStatusResponse?) {
        super.onSmartResponse(response)
        if (response != null) {
            response.isPaymentRetryMechanism = isPaymentRetryMechanism
            StringBuilder("ConnectedSubscription ").append(response.message)
            EventBusHelper.postMessage(response)
        }
    }
}
