/*
 * Handles a successful member token response, including one requested from a refresh token. After
 * base handling, it stores the access and refresh tokens, with one shared expiration, in the
 * inherited token manager and, when set, in LiveWebService's static manager. It also records the
 * account id in the account manager, saves refresh token credentials, and posts
 * RequestMemberTokenSuccessMessage. A null access token or a zero expiry ends handling before
 * anything is stored or posted.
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
 * Handler for successful member token responses.
 *
 */
public class RequestMemberTokenSuccessListener extends SmartSuccessListener<OAuthResponse> {

    private Context mContext;

    /**
     * Creates a new {@code RequestMemberTokenSuccessListener} with the given context.
     *
     * @param context   The context to use.
     */
    public RequestMemberTokenSuccessListener(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onSmartResponse(OAuthResponse response) {

        super.onSmartResponse(response);

        // With no access token or an expiry of 0, the existing tokens, account id and credentials
        // are kept, and no success message is posted.
        if(response.getAccessToken() == null || response.getExpiresInSeconds() == 0) {
            return;
        }

        // Store the tokens and their expirations.
        mTokenManager.setMemberToken(response.getAccessToken());
        mTokenManager.setRefreshToken(response.getRefreshToken());
        // Mirrors the tokens into the static manager only when it exists.
        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setMemberToken(response.getAccessToken());
            LiveWebService.mTokenManager.setRefreshToken(response.getRefreshToken());
        }
        // Computed once and reused for both tokens in both managers, so they expire together; for
        // example 1800 seconds puts both expirations 30 minutes ahead. The account id that follows
        // is read from the response, converted via its string form and parsed as an int.
        DateTime tokenExpiration = DateUtils.convertDurationInSecondsToDateTimeFromNow(response.getExpiresInSeconds());
        //Store account id
        mAccountManager.setId(Integer.parseInt(response.getAccountId().toString()));
        // The expirations are written after the account id is recorded.
        mTokenManager.setMemberTokenExpirationDate(tokenExpiration);
        mTokenManager.setRefreshTokenExpirationDate(tokenExpiration);
        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setMemberTokenExpirationDate(tokenExpiration);
            LiveWebService.mTokenManager.setRefreshTokenExpirationDate(tokenExpiration);
        }

        //Store refresh token credentials
        mCredentialsManager.storeRefreshTokenCredentials(response.getRefreshToken());

        // Posted last, so subscribers see the tokens, account id and credentials already stored.
        EventBusHelper.postMessage(new RequestMemberTokenSuccessMessage());
    }
}
