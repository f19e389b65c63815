package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;
import android.text.TextUtils;

import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.response.OAuthResponse;

/**
 * Handler for a successful token response that then requests a new access token
 * from the refresh token.
 *
 */
public class RefreshTokenClientTokenSuccess extends SmartSuccessListener<OAuthResponse> {

    /**
     * Kept so the follow-up success and error listeners can be built once the response arrives.
     */
    private Context mContext;

    private String refreshToken;
    /**
     * Creates a new {@code RefreshTokenClientTokenSuccess} with the given context.
     *
     * @param context   The context to use.
     */
    public RefreshTokenClientTokenSuccess(Context context, String refreshToken) {
        super(context);
        mContext = context;
        this.refreshToken = refreshToken;
    }

    @Override
    public void onSmartResponse(OAuthResponse response) {

        super.onSmartResponse(response);

        // Store the token.
        mTokenManager.setClientToken(response.getAccessToken());
        if (LiveWebService.mTokenManager != null) {
            LiveWebService.mTokenManager.setClientToken(response.getAccessToken());
        }

        // A response with a null or empty refresh token keeps the stored one instead of clearing
        // it.
        if (!TextUtils.isEmpty(response.getRefreshToken())) {
            mTokenManager.setRefreshToken(response.getRefreshToken());
            if (LiveWebService.mTokenManager != null) {
                LiveWebService.mTokenManager.setRefreshToken(response.getRefreshToken());
            }
        }

        RequestMemberTokenSuccessListener successListener = new RequestMemberTokenSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        // The follow-up request uses the refresh token passed at construction, not one from this
        // response. RequestMemberTokenSuccessListener then stores the member tokens and expiry.
        mWebService.requestAccessTokenFromRefereshToken(refreshToken, successListener, errorListener);
    }

}
