/*
 * Handles the account-check response by branching on the HTTP status held in the inherited
 * mStatusCode, which is read after the superclass handler has run. A 200 posts a
 * CreateAccountCheckFailureMessage. A 204 asks the store for notice details, but only when
 * GsonRequest holds a notice ID. Any other status does nothing here.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateAccountCheckFailureMessage;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.model.Account;

import java.net.HttpURLConnection;

public class CreateAccountCheckSuccessListener extends SmartSuccessListener<NetworkResponse> {

    protected Account mAccount;

    public CreateAccountCheckSuccessListener(final Context context, final Account account) {
        super(context);
        this.mAccount = account;
    }

    @Override
    public void onSmartResponse(NetworkResponse response) {
        super.onSmartResponse(response);

        if (mStatusCode == HttpURLConnection.HTTP_OK) {
            EventBusHelper.postMessage(new CreateAccountCheckFailureMessage());
        } else if(mStatusCode == HttpURLConnection.HTTP_NO_CONTENT) {
            // Without a stored notice ID there is nothing to look up, so a 204 then has no effect.
            if(GsonRequest.getWPNoticeID() != null) {
                mMercuryStore.getWPNoticeIdDetails();
            }
        }
    }
}
