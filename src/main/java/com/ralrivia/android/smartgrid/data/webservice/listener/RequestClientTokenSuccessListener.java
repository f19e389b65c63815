/*
 * Stores a client OAuth access token and its expiration after a successful client token request.
 * It writes them to the inherited token manager and, when present, to the static manager on
 * LiveWebService, then posts RequestClientTokenSuccessMessage. Unlike the member token handlers,
 * it has no guard on a null token or zero expiry, so whatever the response carries is written.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestClientTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.response.OAuthResponse;
import com.ralrivia.android.smartgrid.util.DateUtils;

import org.joda.time.DateTime;

/**
 * Handler for successful responses to {@code RequestClientTokenRequest}.
 *
 */
public class RequestClientTokenSuccessListener extends SmartSuccessListener<OAuthResponse> {

    /**
     * Creates a new {@code RequestClientTokenSuccessListener} with the given context.
     *
     * @param context   The context to use.
     */
    public RequestClientTokenSuccessListener(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(OAuthResponse response) {
        super.onSmartResponse(response);

        // Store the token.
        mTokenManager.setClientToken(response.getAccessToken());
        // The static manager is written only when set, so both managers hold the same client
        // token.
        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setClientToken(response.getAccessToken());
        }
        // Converted from the response's expires-in seconds to a point in time measured from now.
        DateTime clientExpiration = DateUtils.convertDurationInSecondsToDateTimeFromNow(response.getExpiresInSeconds());
        mTokenManager.setClientTokenExpirationDate(clientExpiration);
        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setClientTokenExpirationDate(clientExpiration);
        }

        // Posted after both managers hold the token and its expiration.
        EventBusHelper.postMessage(new RequestClientTokenSuccessMessage());
    }

}
