/*
 * Event that wraps the whole refresh token response object as given and has no appliance id, so
 * receivers read any token fields from that response.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.GetAmazonRefreshTokenResponse;

public class AmazonRefreshTokenFetchedMessage extends WhirlpoolMessage {
    private GetAmazonRefreshTokenResponse mResponse;

    public AmazonRefreshTokenFetchedMessage(GetAmazonRefreshTokenResponse response) {
        mResponse = response;
    }

    public GetAmazonRefreshTokenResponse getResponse() {
        return mResponse;
    }
}
