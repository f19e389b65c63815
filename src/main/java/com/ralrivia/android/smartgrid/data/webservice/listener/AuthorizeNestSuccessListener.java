/*
 * Once the base handling has run, posts the authorization response unchanged inside a success
 * message.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestAuthorizationSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;

import javax.inject.Inject;

public class AuthorizeNestSuccessListener extends SmartSuccessListener<NestAuthResponse> {
    /**
     * Filled by member injection through the matching inject adapter, not by the constructor.
     */
    @Inject
    AccountManager mAccountManager;
    public AuthorizeNestSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(final NestAuthResponse response) {

        super.onSmartResponse(response);

       EventBusHelper.postMessage(new NestAuthorizationSuccessMessage(response));
    }

}
