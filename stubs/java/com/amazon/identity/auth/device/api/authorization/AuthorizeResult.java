// A stand-in for Login with Amazon's AuthorizeResult, a sign-in service not served here. It holds what it is made with.
package com.amazon.identity.auth.device.api.authorization;

public class AuthorizeResult {

    private final String mAuthorizationCode;
    private final String mRedirectURI;
    private final String mClientId;

    public AuthorizeResult(String authorizationCode, String redirectURI, String clientId) {
        mAuthorizationCode = authorizationCode;
        mRedirectURI = redirectURI;
        mClientId = clientId;
    }

    public String getAuthorizationCode() {
        return mAuthorizationCode;
    }

    public String getRedirectURI() {
        return mRedirectURI;
    }

    public String getClientId() {
        return mClientId;
    }
}
