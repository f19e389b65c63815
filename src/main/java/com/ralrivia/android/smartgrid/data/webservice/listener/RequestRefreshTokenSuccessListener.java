/*
 * Handles a successful token refresh response. After the base handling, it writes the new access
 * and refresh tokens and one shared expiration date to the listener's token manager. It makes the
 * same writes to the static token manager on LiveWebService when that exists. It then saves the
 * refresh token with the credentials manager and posts a success message on the event bus. A
 * response without an access token or with a zero lifetime stops after the base handling, stores
 * nothing and posts nothing.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestRefreshTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.response.OAuthResponse;
import com.ralrivia.android.smartgrid.util.DateUtils;

import org.joda.time.DateTime;

/**
 * RequestRefreshTokenSuccessListener are created to listen specific response from LiveWebService's request
 */
public class RequestRefreshTokenSuccessListener extends SmartSuccessListener<OAuthResponse> {

    public RequestRefreshTokenSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(final OAuthResponse oAuthResponse) {
        super.onSmartResponse(oAuthResponse);

        // With a null token or a zero lifetime no token is stored and no success message is
        // posted, so subscribers waiting for the refresh hear nothing from this listener.
        if (oAuthResponse.getAccessToken() == null || oAuthResponse.getExpiresInSeconds() == 0) {
            return;
        }

        mTokenManager.setMemberToken(oAuthResponse.getAccessToken());
        mTokenManager.setRefreshToken(oAuthResponse.getRefreshToken());
        // LiveWebService holds its own static token manager, which is updated only when present so
        // that both managers carry the same tokens.
        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setMemberToken(oAuthResponse.getAccessToken());
            LiveWebService.mTokenManager.setRefreshToken(oAuthResponse.getRefreshToken());
        }

        // Both expirations are set to now plus the server's lifetime; for example 3600 seconds
        // gives one hour from the moment of handling, so the refresh token is treated as expiring
        // together with the access token.
        DateTime expirationDate = DateUtils.convertDurationInSecondsToDateTimeFromNow(oAuthResponse.getExpiresInSeconds());
        mTokenManager.setMemberTokenExpirationDate(expirationDate);
        mTokenManager.setRefreshTokenExpirationDate(expirationDate);
        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setMemberTokenExpirationDate(expirationDate);
            LiveWebService.mTokenManager.setRefreshTokenExpirationDate(expirationDate);
        }

        mCredentialsManager.storeRefreshTokenCredentials(oAuthResponse.getRefreshToken());
        EventBusHelper.postMessage(new RequestRefreshTokenSuccessMessage());
    }

}
