/*
 * Publishes a fetched Amazon refresh token response on the event bus. Unlike the other Amazon
 * listeners it is tied to no appliance, so the message carries only the response.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonRefreshTokenFetchedMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.GetAmazonRefreshTokenResponse;

public class GetAmazonRefreshTokenSucessListener extends SmartSuccessListener<GetAmazonRefreshTokenResponse> {

    public GetAmazonRefreshTokenSucessListener(Context context){
        super(context);
    }

    @Override
    public void onSmartResponse(GetAmazonRefreshTokenResponse response) {
        super.onSmartResponse(response);
        // Nothing is posted for a null response.
        if(response!=null){
            EventBusHelper.postMessage(new AmazonRefreshTokenFetchedMessage(response));
        }
    }
}
