/*
 * Stores a freshly issued client token and its expiry with the token manager, then tells the app
 * the token is ready. A null response stores and posts nothing.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.SmartConstants;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestClientTokenRestPasswordSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestClientTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.OAuthResponse;
import com.ralrivia.android.smartgrid.util.DateUtils;

import org.joda.time.DateTime;

public class GenericTokenSuccessListener extends SmartSuccessListener<OAuthResponse> {
    public GenericTokenSuccessListener(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(OAuthResponse response) {
        super.onSmartResponse(response);
        if (response != null) {
            mTokenManager.setClientToken(response.getAccessToken());

            // The expiry is now plus the server's expires-in seconds; for example, 3600 gives a
            // time one hour after this callback runs, not after the server issued the token.
            DateTime expirationDate = DateUtils.convertDurationInSecondsToDateTimeFromNow(response.getExpiresInSeconds());
            mTokenManager.setClientTokenExpirationDate(expirationDate);

            // Token and expiry are saved before posting, so subscribers can use them at once. The
            // shared forgotData string, compared to "true" ignoring case, picks the reset-password
            // message over the normal one.
            if (SmartConstants.forgotData.equalsIgnoreCase("true")) {
                EventBusHelper.postMessage(new RequestClientTokenRestPasswordSuccessMessage());

            } else {
                EventBusHelper.postMessage(new RequestClientTokenSuccessMessage());
            }
        }
    }
}
