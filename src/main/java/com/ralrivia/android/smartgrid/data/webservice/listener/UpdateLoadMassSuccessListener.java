/*
 * Handles a load-mass update whose successful outcome reaches the error callback as an
 * ApplianceSlotSuccessException carrying the JSON body. If that body is present, it is parsed into
 * replenishment details and posted with the appliance ID. The same exception without a body
 * produces a failure message for that appliance. Any other error falls through to
 * SmartErrorListener together with the failure message given at construction.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonSlotJsonResponse;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateAmazonFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateLoadMassSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.request.ApplianceSlotSuccessException;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;

import javax.inject.Inject;

public class UpdateLoadMassSuccessListener extends SmartErrorListener
{
    /**
     * Set by field injection through the adapter, not by the constructor.
     */
    @Inject
    protected Context mContext;

    ReplenishmentDetails mReplenishmentDetails;

    int mApplianceId;

    public UpdateLoadMassSuccessListener(Context context, FailureMessage failureMessage, int  applianceId)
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
                // The parsed details are also kept in mReplenishmentDetails, so the last result
                // remains readable on this instance after posting.
                mReplenishmentDetails = new AmazonSlotJsonResponse(jsonResponse).getReplenishmentDetails();

                EventBusHelper.postMessage(new UpdateLoadMassSuccessMessage(mReplenishmentDetails,mApplianceId));
            }
            else
            {
                EventBusHelper.postMessage(new UpdateAmazonFailureMessage(mApplianceId));
            }

        }
        else
        {
            super.onErrorResponse(error);
        }
    }
}
