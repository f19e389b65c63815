/*
 * Posts DeleteFavCycleSuccessMessage after the base success handling once a favourite-cycle
 * deletion succeeds. The no-argument constructor passes no Context to the superclass, unlike the
 * other listeners here.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class DeleteFavSuccessListener extends SmartSuccessListener<NoContentResponse> {

    public DeleteFavSuccessListener() {
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);
        EventBusHelper.postMessage(new DeleteFavCycleSuccessMessage());
    }
}
