/*
 * Runs the superclass handling and then posts the parsed global governance response as is in a
 * success message. The location id given at construction is kept in a field.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetGlobalGovernanceSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ParseGgsResponse;

public class GetGlobalGovernceApplianceSuccessListener extends SmartSuccessListener<ParseGgsResponse> {
    private int mLocationId;

    public GetGlobalGovernceApplianceSuccessListener(Context context, int locationId) {
        super(context);
        mLocationId = locationId;
    }

    @Override
    public void onSmartResponse(ParseGgsResponse response) {
        super.onSmartResponse(response);
        // Subscribers receive the same response instance this listener was given.
        EventBusHelper.postMessage(new GetGlobalGovernanceSuccessMessage(response));
    }
}
