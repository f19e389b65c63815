/*
 * On a successful OAuth client-token response, stores the returned access and refresh tokens and
 * their expiry, and then starts the actual account creation. The tokens go into this listener's
 * token manager and also into the static one on LiveWebService when that one exists, so both
 * copies hold the same values. createAccountWcloud is then called with a
 * CreateAccountSuccessListener carrying the new access token and a SmartErrorListener that reports
 * CreateAccountFailureMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateAccountFailureMessage;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.request.model.AccountWCloud;
import com.ralrivia.android.smartgrid.data.webservice.response.OAuthResponse;
import com.ralrivia.android.smartgrid.util.DateUtils;

import org.joda.time.DateTime;

public class CreateAccountClientTokenSuccessListener extends SmartSuccessListener<OAuthResponse> {

    private AccountWCloud mAccount;
    private Context mContext;

    public CreateAccountClientTokenSuccessListener(final Context context, final AccountWCloud account) {
        super(context);
        this.mContext = context;
        this.mAccount = account;
    }

    @Override
    public void onSmartResponse(OAuthResponse response) {
        super.onSmartResponse(response);

        mTokenManager.setMemberToken(response.getAccessToken());
        mTokenManager.setRefreshToken(response.getRefreshToken());

        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setMemberToken(response.getAccessToken());
            LiveWebService.mTokenManager.setRefreshToken(response.getRefreshToken());
        }

        // One expiry instant, counted from now by the expires-in seconds, is used for both the
        // member and refresh tokens. For example, 3600 gives now plus one hour for both.
        DateTime expiration = DateUtils.convertDurationInSecondsToDateTimeFromNow(response.getExpiresInSeconds());
        mTokenManager.setMemberTokenExpirationDate(expiration);
        mTokenManager.setRefreshTokenExpirationDate(expiration);
        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setMemberTokenExpirationDate(expiration);
            LiveWebService.mTokenManager.setRefreshTokenExpirationDate(expiration);
        }

        CreateAccountSuccessListener createLiveAccountSuccessListener = new CreateAccountSuccessListener(mContext, response.getAccessToken());
        SmartErrorListener createLiveAccountFailureListener = new SmartErrorListener(mContext, new CreateAccountFailureMessage());

        // The refresh token is saved as credentials only when the response has one; the in-memory
        // setters above run either way.
        if (response.getRefreshToken() != null) {
            mCredentialsManager.storeRefreshTokenCredentials(response.getRefreshToken());
        }

        mWebService.createAccountWcloud(mAccount, createLiveAccountSuccessListener, createLiveAccountFailureListener);
    }
}
