/*
 * Plain holder of a request body that does not extend WhirlpoolMessage; the constructor stores the
 * body as given.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.request.body.CustomerExperienceCenterMessageRequestBody;

public class SendCustomerExperienceCenterMessageSuccessMessage {

    private CustomerExperienceCenterMessageRequestBody mMessage;
    private int mApplianceId;

    /**
     * Only the body is set here.
     */
    public SendCustomerExperienceCenterMessageSuccessMessage(CustomerExperienceCenterMessageRequestBody message) {
        mMessage = message;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    public CustomerExperienceCenterMessageRequestBody getMessage() {
        return mMessage;
    }
}
