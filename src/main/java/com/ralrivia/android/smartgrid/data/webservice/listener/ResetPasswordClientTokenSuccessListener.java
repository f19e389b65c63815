/*
 * Handles the client token response that comes before a password reset. When the response has an
 * access token and a positive lifetime, the tokens and one expiration date go to the listener's
 * token manager and, if present, to LiveWebService's static token manager. The refresh token is
 * also saved with the credentials manager. On both paths a message is posted on the event bus
 * after the base handling, so the reset flow can go on.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestClientTokenRestPasswordSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.response.OAuthResponse;
import com.ralrivia.android.smartgrid.util.DateUtils;

import org.joda.time.DateTime;

/**
 * ResetPasswordClientTokenSuccessListener are created to listen specific response from LiveWebService's request
 */
public class ResetPasswordClientTokenSuccessListener extends SmartSuccessListener<OAuthResponse> {

    private Context mContext;
    private String mEmail;
    private String mLanguage;

    public ResetPasswordClientTokenSuccessListener(final Context context, final String email, String language) {
        super(context);
        mContext = context;
        mEmail = email;
        mLanguage = language;
    }

    @Override
    public void onSmartResponse(final OAuthResponse oAuthResponse) {
        super.onSmartResponse(oAuthResponse);

        // A response with no access token or lifetime stores nothing; the reset request still goes on.
        if (oAuthResponse.getAccessToken() == null || oAuthResponse.getExpiresInSeconds() <= 0) {
            EventBusHelper.postMessage(new RequestClientTokenRestPasswordSuccessMessage());
            return;
        }

        mTokenManager.setMemberToken(oAuthResponse.getAccessToken());
        mTokenManager.setRefreshToken(oAuthResponse.getRefreshToken());
        // The static manager on LiveWebService is written only when it exists, so that its tokens
        // match the listener's.
        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setMemberToken(oAuthResponse.getAccessToken());
            LiveWebService.mTokenManager.setRefreshToken(oAuthResponse.getRefreshToken());
        }

        // The expiration is now plus the lifetime, so 1800 seconds makes both the member and
        // refresh tokens expire thirty minutes after handling.
        DateTime expirationDate = DateUtils.convertDurationInSecondsToDateTimeFromNow(oAuthResponse.getExpiresInSeconds());
        mTokenManager.setMemberTokenExpirationDate(expirationDate);
        mTokenManager.setRefreshTokenExpirationDate(expirationDate);
        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setMemberTokenExpirationDate(expirationDate);
            LiveWebService.mTokenManager.setRefreshTokenExpirationDate(expirationDate);
        }

        // Only the access token and the lifetime are checked above; the refresh token is passed on
        // without a check of its own.
        mCredentialsManager.storeRefreshTokenCredentials(oAuthResponse.getRefreshToken());
        // On this path the message is posted only after every token and date is stored, so
        // subscribers can rely on the stored tokens when it arrives.
        EventBusHelper.postMessage(new RequestClientTokenRestPasswordSuccessMessage());
    }

}
