/*
 * Handles the Amazon slot-data request, where success is signalled through the Volley error
 * callback as an `ApplianceSlotSuccessException` that carries JSON. The JSON becomes
 * `ReplenishmentDetails`, which are posted as a slot-fetched message for the appliance. Any other
 * error posts a slot-details failure message. Unlike the setting-slot listener, every step is
 * wrapped in a try/catch.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonSlotJsonResponse;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazomSlotFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAmazonSlotDetailsFailureMessage;
import com.ralrivia.android.smartgrid.data.webservice.request.ApplianceSlotSuccessException;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;

import javax.inject.Inject;

public class GetAmazonSlotDataSuccessListener extends SmartErrorListener {

    @Inject
    protected Context mContext;
    int mApplianceId;
    /**
     * Overwritten with the parsed details of the latest reply.
     */
    ReplenishmentDetails mReplenishmentDetails;

    public GetAmazonSlotDataSuccessListener(Context context, FailureMessage message, int applianceId) {
        super(context, message);
        this.mApplianceId = applianceId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // If parsing or posting throws, the exception is printed and `super.onErrorResponse` still
        // runs, so the error path always finishes.
        try {
            if (error instanceof ApplianceSlotSuccessException) {
                ApplianceSlotSuccessException exception = (ApplianceSlotSuccessException) error;
                String jsonResponse = exception.getJsonResponse();

                AmazonSlotJsonResponse amazonSlotJsonRes = new AmazonSlotJsonResponse(jsonResponse);
                mReplenishmentDetails = amazonSlotJsonRes.getReplenishmentDetails();

                // Only a non-null JSON reply counts as success. That case returns before the
                // superclass handling, while null JSON falls through to it.
                if (jsonResponse != null) {
                    AmazomSlotFetchedSuccessMessage message = new AmazomSlotFetchedSuccessMessage(mReplenishmentDetails, mApplianceId);
                    EventBusHelper.postMessage(message);
                    return;
                }
            } else {
                // Failure is posted first, and the generic handling then follows at the end.
                GetAmazonSlotDetailsFailureMessage message = new GetAmazonSlotDetailsFailureMessage(mApplianceId);
                EventBusHelper.postMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onErrorResponse(error);
    }
}
