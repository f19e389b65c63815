/*
 * After the base handling of a generic response, posts a password-reset success message on the
 * event bus. The response content is not read, and the default constructor passes no context to
 * the base class.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResetPasswordSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

public class ResetPasswordSuccessListener extends SmartSuccessListener<SmartResponse> {

    @Override
    public void onSmartResponse(final SmartResponse entity) {
        super.onSmartResponse(entity);
        EventBusHelper.postMessage(new ResetPasswordSuccessMessage());
    }
}
