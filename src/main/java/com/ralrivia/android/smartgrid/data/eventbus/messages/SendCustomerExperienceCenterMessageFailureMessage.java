/*
 * FailureMessage subtype that can carry the request body that failed, for example so the body can
 * be shown or sent again.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.request.body.CustomerExperienceCenterMessageRequestBody;

public class SendCustomerExperienceCenterMessageFailureMessage extends FailureMessage {

    private CustomerExperienceCenterMessageRequestBody mMessage;

    public SendCustomerExperienceCenterMessageFailureMessage(CustomerExperienceCenterMessageRequestBody message) {
        mMessage = message;
    }
    /**
     * Builds the message without a body, so getMessage returns null.
     */
    public SendCustomerExperienceCenterMessageFailureMessage() {
        // default constructor
    }

    public CustomerExperienceCenterMessageRequestBody getMessage() {
        return mMessage;
    }
}
