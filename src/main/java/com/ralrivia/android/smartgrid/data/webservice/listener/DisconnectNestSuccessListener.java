/*
 * After a successful Nest disconnect, marks Nest as unauthenticated locally, asks the store to
 * reload the account by its current ID, and then posts DisconnectNestSuccessMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DisconnectNestSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class DisconnectNestSuccessListener extends SmartSuccessListener<NoContentResponse> {

    public DisconnectNestSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);
        // The flag is set before the reload request so that local state already reflects the
        // disconnect when the reload starts.
        mAccountManager.setNestUnauthenticated();
        mMercuryStore.loadAccount(mAccountManager.getId());
        EventBusHelper.postMessage(new DisconnectNestSuccessMessage());
    }
}
