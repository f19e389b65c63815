/*
 * Handles a slot date update whose success arrives through the error callback as an
 * ApplianceSlotSuccessException holding the JSON body. When a body is present, it parses the
 * replenishment details and posts them with the appliance ID. In every other case, including that
 * exception without a body, the error goes to SmartErrorListener.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonSlotJsonResponse;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateSlotDateSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.request.ApplianceSlotSuccessException;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;

import javax.inject.Inject;

public class UpdateSlotDateSuccessListener extends SmartErrorListener
{

    @Inject
    protected Context mContext;

    ReplenishmentDetails mReplenishmentDetails;

    int mApplianceId;

    public UpdateSlotDateSuccessListener(Context context, FailureMessage failureMessage, int  applianceId)
    {
        super(context, failureMessage);

        mApplianceId = applianceId;
    }


    @Override
    public void onErrorResponse(VolleyError error)
    {
        if(error instanceof ApplianceSlotSuccessException)
        {
            String jsonResponse = ((ApplianceSlotSuccessException)error).getJsonResponse();

            if(jsonResponse != null)
            {
                mReplenishmentDetails = new AmazonSlotJsonResponse(jsonResponse).getReplenishmentDetails();
                EventBusHelper.postMessage(new UpdateSlotDateSuccessMessage(mReplenishmentDetails,mApplianceId));
                // Returning here keeps a parsed success from also reaching the base error handling
                // below.
                return;
            }
        }

        // Reached for any other error and also for a success exception with a null body, which the
        // load-mass listener instead reports with its own failure message.
        super.onErrorResponse(error);
    }
}
