/*
 * Keeps the request body of a customer experience center message. After the base handling of the
 * empty response, it posts that body on the event bus, so subscribers receive the content that was
 * sent. The getter exposes the same stored body.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCustomerExperienceCenterMessageSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.request.body.CustomerExperienceCenterMessageRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

/**
 * Posts a success message once the customer experience center message was sent.
 */
public class SendCustomerExperienceCenterMessageSuccessListener extends SmartSuccessListener<NoContentResponse> {

    /**
     * Set once from the constructor and shared by the getter and the posted message; it is the
     * very object the caller passed in.
     */
    private CustomerExperienceCenterMessageRequestBody mMessage;

    public CustomerExperienceCenterMessageRequestBody getMessage() {
        return mMessage;
    }

    public SendCustomerExperienceCenterMessageSuccessListener(Context context, final CustomerExperienceCenterMessageRequestBody message) {
        super(context);
        mMessage = message;
    }

    @Override
    public void onSmartResponse(final NoContentResponse response) {
        super.onSmartResponse(response);
        EventBusHelper.postMessage(new SendCustomerExperienceCenterMessageSuccessMessage(mMessage));
    }
}
