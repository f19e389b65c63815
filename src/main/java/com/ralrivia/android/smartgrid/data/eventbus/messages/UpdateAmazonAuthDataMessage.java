/*
 * Wraps a GetAmazonAuthDataResponse for subscribers. The response is stored as given and cannot be
 * replaced afterwards.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.GetAmazonAuthDataResponse;

/**
 * <p>Message sent when request to device auth data completes successfully.</p>
 */
public class UpdateAmazonAuthDataMessage extends WhirlpoolMessage {

    private GetAmazonAuthDataResponse mResponse;

    /**
     * The parameter shadows the field name, so this. is needed for the assignment to reach the
     * field.
     */
    public UpdateAmazonAuthDataMessage(GetAmazonAuthDataResponse mResponse) {
        this.mResponse = mResponse;
    }

    public GetAmazonAuthDataResponse getResponse() {
        return mResponse;
    }
}
