/*
 * Handles a successful web-service response that carries a list of user Nest preference entries.
 * The base success listener processes the list first. The same list is then wrapped in a
 * NestPreferencesSuccessMessage and posted on the event bus for subscribers.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestPreferencesSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;

import java.util.List;

import javax.inject.Inject;

public class NestPreferencesSuccessListner extends SmartSuccessListener<List<UserNestPreferencesResponse>> {

    @Inject
    AccountManager mAccountManager;

    public NestPreferencesSuccessListner(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(List<UserNestPreferencesResponse> nestPreferencesResponseList) {
        // The message is posted only after the base call returns, so an exception thrown there
        // means nothing is posted.
        super.onSmartResponse(nestPreferencesResponseList);
        EventBusHelper.postMessage(new NestPreferencesSuccessMessage(nestPreferencesResponseList));
    }
}
