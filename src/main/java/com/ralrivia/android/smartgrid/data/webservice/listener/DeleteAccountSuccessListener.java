/*
 * When the account-deletion call succeeds, the store's logout runs first and
 * DeleteAccountSuccessMessage is posted after it, so subscribers react only after that logout has
 * returned.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteAccountSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class DeleteAccountSuccessListener extends SmartSuccessListener<NoContentResponse> {

    public DeleteAccountSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);
        mMercuryStore.logout();
        EventBusHelper.postMessage(new DeleteAccountSuccessMessage());
    }
}
