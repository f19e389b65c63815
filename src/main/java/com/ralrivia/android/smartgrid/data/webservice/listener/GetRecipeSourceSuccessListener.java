/*
 * Forwards the source value from a recipe lookup response to event-bus subscribers after the base
 * listener has handled the response.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.YummlyGetResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.GetRecipeResponseObject;

public class GetRecipeSourceSuccessListener extends SmartSuccessListener<GetRecipeResponseObject> {

    public GetRecipeSourceSuccessListener(final Context context) {
    }

    @Override
    public void onSmartResponse(GetRecipeResponseObject getRecipeResponseObject) {
        getRecipeResponseObject.toString();
        super.onSmartResponse(getRecipeResponseObject);
        // Subscribers receive only the source field, not the whole response object.
        EventBusHelper.postMessage(new YummlyGetResponseSuccessMessage(getRecipeResponseObject.getSource()));
    }

}
