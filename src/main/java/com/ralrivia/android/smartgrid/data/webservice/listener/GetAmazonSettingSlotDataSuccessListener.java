/*
 * Handles the result of the Amazon setting-slot request on the error path. A successful reply
 * arrives wrapped in an `ApplianceSlotSuccessException` that carries the raw JSON. That JSON is
 * parsed into `ReplenishmentDetails` and posted with the appliance id. Any other error posts a
 * setting-slot failure message and then gets the generic handling of `SmartErrorListener`.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonSlotJsonResponse;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazomSettingSlotDataSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAmazonSettingSlotFailureMessage;
import com.ralrivia.android.smartgrid.data.webservice.request.ApplianceSlotSuccessException;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;

import javax.inject.Inject;

public class GetAmazonSettingSlotDataSuccessListener extends SmartErrorListener {

    /**
     * Filled by the generated inject adapter, separately from the context passed to the
     * constructor.
     */
    @Inject
    protected Context mContext;
    int mApplianceId;
    /**
     * Holds the details of the last parsed reply. The value is replaced on each call.
     */
    ReplenishmentDetails mReplenishmentDetails;

    public GetAmazonSettingSlotDataSuccessListener(Context context, FailureMessage message, int applianceId) {
        super(context, message);
        this.mApplianceId = applianceId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof ApplianceSlotSuccessException) {
            ApplianceSlotSuccessException exception = (ApplianceSlotSuccessException) error;
            String jsonResponse = exception.getJsonResponse();

            // Parsing runs before the null check, so `AmazonSlotJsonResponse` can receive a null
            // string.
            AmazonSlotJsonResponse amazonSlotJsonRes = new AmazonSlotJsonResponse(jsonResponse);
            mReplenishmentDetails = amazonSlotJsonRes.getReplenishmentDetails();

            // With JSON present, the success message is posted and the method returns early,
            // skipping the superclass error handling. With null JSON, control falls through to
            // `super.onErrorResponse`.
            if (jsonResponse != null) {
                AmazomSettingSlotDataSuccessMessage message = new AmazomSettingSlotDataSuccessMessage(mReplenishmentDetails, mApplianceId);
                EventBusHelper.postMessage(message);
                return;
            }
        } else {
            // Any non-success error reaches here. It posts the failure message and then still runs
            // the superclass handling below.
            GetAmazonSettingSlotFailureMessage message = new GetAmazonSettingSlotFailureMessage(mApplianceId);
            EventBusHelper.postMessage(message);
        }
        super.onErrorResponse(error);
    }
}
