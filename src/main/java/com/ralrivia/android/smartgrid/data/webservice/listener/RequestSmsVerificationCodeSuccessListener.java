/*
 * Handles a successful SMS verification code request. After the base handling, it posts a message
 * on the event bus carrying the mobile number given at construction, so subscribers learn which
 * number the code was sent to.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestSmsVerificationCodeSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.RequestSmsVerificationResponse;

/**
 * RequestSmsVerificationCodeSuccessListener are created to listen specific response from LiveWebService's request
 */
public class RequestSmsVerificationCodeSuccessListener extends SmartSuccessListener<RequestSmsVerificationResponse> {

    /**
     * Set once in the constructor and read only when the success message is built.
     */
    private String mMobilePhoneNumber;

    public RequestSmsVerificationCodeSuccessListener(final String mobilePhoneNumberString) {
        mMobilePhoneNumber = mobilePhoneNumberString;
    }

    @Override
    public void onSmartResponse(final RequestSmsVerificationResponse
                                        response) {
        super.onSmartResponse(response);
        //Pass on the mobile number the code was sent to
        EventBusHelper.postMessage(new RequestSmsVerificationCodeSuccessMessage(
                mMobilePhoneNumber
        ));
    }

}
