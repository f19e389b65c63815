package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RegisterMobileDeviceSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.RegisterMobileDeviceResponse;

/**
 * Listener for POST register mobile device responses.
 *
 */
public class RegisterMobileDeviceSuccessListener extends SmartSuccessListener<RegisterMobileDeviceResponse> {

    /**
     * The push token sent in the request. The response body is not read, so this token is what the
     * success message reports.
     */
    private String mPushToken;

    /**
     * Creates a new {@code RegisterMobileDeviceSuccessListener} with the given context.
     *
     * @param context  The context to use.
     * @param pushToken the origin push token to be used for storage.
     */
    public RegisterMobileDeviceSuccessListener(Context context,String pushToken) {
        super(context);
        mPushToken = pushToken;
    }

    @Override
    public void onSmartResponse(RegisterMobileDeviceResponse response) {
        super.onSmartResponse(response);
        EventBusHelper.postMessage(new RegisterMobileDeviceSuccessMessage(mPushToken));
    }
}
