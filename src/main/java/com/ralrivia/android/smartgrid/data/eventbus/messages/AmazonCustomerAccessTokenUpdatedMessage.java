/*
 * Event that holds a refresh token and an access token after they are updated; both are fixed at
 * construction.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AmazonCustomerAccessTokenUpdatedMessage extends WhirlpoolMessage {
    private String mRefreshToken;
    private String mAccessToken;

    /**
     * The refresh token comes first and the access token second, and swapping them at a call site
     * still compiles because both are strings.
     */
    public AmazonCustomerAccessTokenUpdatedMessage(String refreshToken, String accessToken) {
        mRefreshToken = refreshToken;
        mAccessToken = accessToken;
    }

    public String GetAmazonRefreshToken() {
        return mRefreshToken;
    }

    public String GetAmazonAccessToken() {
        return mAccessToken;
    }


}
