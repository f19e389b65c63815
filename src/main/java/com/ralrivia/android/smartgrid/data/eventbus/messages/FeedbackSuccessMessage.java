/*
 * Success event wrapping a FeedbackResponse, which is reachable both as a public field and through
 * getResponse.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.FeedbackResponse;

public class FeedbackSuccessMessage extends WhirlpoolMessage {

  public FeedbackResponse   response;

    public FeedbackSuccessMessage(FeedbackResponse response) {

        this.response = response;
    }

    public FeedbackResponse getResponse() {
        return response;
    }
}
