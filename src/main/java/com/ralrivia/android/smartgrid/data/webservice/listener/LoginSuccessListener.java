/*
 * Handles a successful OAuth login response. After the base class handling, it stores the access
 * and refresh tokens, with one shared expiration, in the inherited token manager. When the static
 * token manager on LiveWebService is set, it writes the same values there too. It then saves
 * refresh token credentials and posts RequestMemberTokenSuccessMessage on the event bus. A
 * response with no access token or a zero expiry stops after the base handling, so nothing is
 * stored and no success message is posted.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestMemberTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.response.OAuthResponse;
import com.ralrivia.android.smartgrid.util.DateUtils;

import org.joda.time.DateTime;

/**
 * Handler for successful responses to {@code LoginRequest}.
 *
 */
public class LoginSuccessListener extends SmartSuccessListener<OAuthResponse> {

    /**
     * Creates a new {@code LoginSuccessListener} with the given context.
     *
     * @param context   The context to use.
     */
    public LoginSuccessListener(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(OAuthResponse response) {

        super.onSmartResponse(response);

        // A null access token or an expiry of 0 seconds leaves the stored tokens untouched, and
        // subscribers waiting for RequestMemberTokenSuccessMessage get nothing from this response.
        if(response.getAccessToken() == null || response.getExpiresInSeconds() == 0) {
            return;
        }

        // Store the tokens and their expirations.
        mTokenManager.setMemberToken(response.getAccessToken());
        mTokenManager.setRefreshToken(response.getRefreshToken());
        // The static manager on LiveWebService is written only when it exists, so both managers
        // hold the same tokens.
        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setMemberToken(response.getAccessToken());
            LiveWebService.mTokenManager.setRefreshToken(response.getRefreshToken());
        }
        // The expiration is derived from the response's expires-in seconds, counted from now; for
        // example 3600 gives a point one hour ahead. The same value is applied to both the member
        // and the refresh token.
        DateTime expiration = DateUtils.convertDurationInSecondsToDateTimeFromNow(response.getExpiresInSeconds());
        mTokenManager.setMemberTokenExpirationDate(expiration);
        mTokenManager.setRefreshTokenExpirationDate(expiration);
        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setMemberTokenExpirationDate(expiration);
            LiveWebService.mTokenManager.setRefreshTokenExpirationDate(expiration);
        }

        //Store refresh token credentials
        mCredentialsManager.storeRefreshTokenCredentials(response.getRefreshToken());

        // Posted last, so subscribers react only after the tokens, expirations and credentials are
        // stored.
        EventBusHelper.postMessage(new RequestMemberTokenSuccessMessage());
    }

}
