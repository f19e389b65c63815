package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth response object.
 */
public class OAuthResponse extends SmartResponse {

    @SerializedName("access_token")
    protected String mAccessToken;
    /**
     * This key is camelCase while the other keys are snake_case, so each must be kept as written.
     */
    @SerializedName("accountId")
    protected String mAccountId;
    @SerializedName("token_type")
    protected String mTokenType;
    @SerializedName("refresh_token")
    protected String mRefreshToken;
    /**
     * Lifetime in seconds, for example 3600 for one hour. It reads 0 when expires_in is absent.
     */
    @SerializedName("expires_in")
    protected int mExpiresInSeconds;
    @SerializedName("scope")
    protected String mScope;
    @SerializedName("organization")
    protected String mOrganization;
    @SerializedName("jti")
    protected String mJti;

    /**
     * Gets accountId
     *
     * @return value of accountId
     */
    public String getAccountId() {
        return mAccountId;
    }

    /**
     * Sets accountId
     *
     * @param id value of accountId
     */
    public void setAccountId(String id) {
        mAccountId = id;
    }

    /**
     * Gets AccessToken
     *
     * @return value of AccessToken
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * Sets AccessToken
     *
     * @param accessToken value of AccessToken
     */
    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    /**
     * Gets TokenType
     *
     * @return value of TokenType
     */
    public String getTokenType() {
        return mTokenType;
    }

    /**
     * Sets TokenType
     *
     * @param tokenType value of TokenType
     */
    public void setTokenType(String tokenType) {
        mTokenType = tokenType;
    }

    /**
     * Gets RefreshToken
     *
     * @return value of RefreshToken
     */
    public String getRefreshToken() {
        return mRefreshToken;
    }

    /**
     * Sets RefreshToken
     *
     * @param token value of RefreshToken
     */
    public void setRefreshToken(String token) {
        mRefreshToken = token;
    }

    /**
     * Gets value of expiration in seconds
     *
     * @return value of expiration in seconds
     */
    public int getExpiresInSeconds() {
        return mExpiresInSeconds;
    }

    /**
     * Sets expiration in seconds
     *
     * @param expires value of expiration in seconds
     */
    public void setExpiresInSeconds(int expires) {
        mExpiresInSeconds = expires;
    }

    /**
     * Gets Scope
     *
     * @return value of Scope
     */
    public String getScope() {
        return mScope;
    }

    /**
     * Sets Scope
     *
     * @param scope value of Scope
     */
    public void setScope(String scope) {
        mScope = scope;
    }

    /**
     * Gets Organization
     *
     * @return value of Organization
     */
    public String getOrganization() {
        return mOrganization;
    }

    /**
     * Sets Organization
     *
     * @param organization value of Organization
     */
    public void setOrganization(String organization) {
        mOrganization = organization;
    }

    /**
     * Gets Jti
     *
     * @return value of Jti
     */
    public String getJti() {
        return mJti;
    }

    /**
     * Sets Jti
     *
     * @param jti value of Jti
     */
    public void setJti(String jti) {
        mJti = jti;
    }

    /**
     * The access token, refresh token and scope are swapped for a mask before serialising and put
     * back afterwards, so the log never holds their values. Account ID, token type, organisation
     * and jti are still written in clear.
     */
    @Override
    public String getLoggableResponse() {
        // A default Gson omits null fields and includes the fields inherited from SmartResponse.
        Gson gson = new Gson();
        String token = mAccessToken;
        // The mask is written even when the token is null, so the log shows ***** whether or not a
        // token was received.
        mAccessToken = "*****";

        String refreshToken = mRefreshToken;
        mRefreshToken = "*****";

        String scope = mScope;
        mScope = "*****";

        String logOutput = gson.toJson(this);

        // The real values must be restored only after toJson, so the object keeps its real tokens
        // once logging ends.
        mAccessToken = token;
        mRefreshToken = refreshToken;
        mScope = scope;

        return logOutput;
    }
}
