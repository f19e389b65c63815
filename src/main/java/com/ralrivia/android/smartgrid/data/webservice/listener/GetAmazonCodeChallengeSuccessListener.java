package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonCodeChallengeReceivedMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.GetCodeChallengeResponse;

/**
 * Publishes the Amazon code challenge for one appliance. The appliance id comes from the
 * constructor, not from the response.
 */
public class GetAmazonCodeChallengeSuccessListener extends SmartSuccessListener<GetCodeChallengeResponse> {

    private int mApplianceId;

    /**
     * Receives the Amazon code challenge details and posts them for the given appliance
     * @param context A valid reference to a Context
     * @param applianceId Id of the source appliance
     */
    public GetAmazonCodeChallengeSuccessListener(Context context, int applianceId){
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(GetCodeChallengeResponse response) {
        super.onSmartResponse(response);
        // A null response posts nothing, so subscribers only hear about challenges that actually
        // arrived.
        if(response!=null){
            AmazonCodeChallengeReceivedMessage message = new AmazonCodeChallengeReceivedMessage(mApplianceId, response.getCodeChallenge(), response.getCodeMethod(), response.getCodeVerifier());
            EventBusHelper.postMessage(message);
        }
    }
}
