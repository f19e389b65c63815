// A stand-in for Login with Amazon's AuthorizeRequest, a sign-in service not served here. It holds what it is given.
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.api.workflow.RequestContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a sign-in request's context, scopes, grant type and proof-key values from the builder to
 * authorize(); the scope list is copied at build time and the grant type defaults to ACCESS_TOKEN.
 */
public class AuthorizeRequest {

    public enum GrantType {
        ACCESS_TOKEN, AUTHORIZATION_CODE
    }

    private final RequestContext mRequestContext;
    private final List<Scope> mScopes;
    private final GrantType mGrantType;
    private final String mCodeChallenge;
    private final String mCodeChallengeMethod;

    AuthorizeRequest(Builder builder) {
        mRequestContext = builder.mRequestContext;
        mScopes = new ArrayList<>(builder.mScopes);
        mGrantType = builder.mGrantType;
        mCodeChallenge = builder.mCodeChallenge;
        mCodeChallengeMethod = builder.mCodeChallengeMethod;
    }

    public RequestContext getRequestContext() {
        return mRequestContext;
    }

    public List<Scope> getScopes() {
        return mScopes;
    }

    public GrantType getGrantType() {
        return mGrantType;
    }

    public String getCodeChallenge() {
        return mCodeChallenge;
    }

    public String getCodeChallengeMethod() {
        return mCodeChallengeMethod;
    }

    public static class Builder {
        private final RequestContext mRequestContext;
        private final List<Scope> mScopes = new ArrayList<>();
        private GrantType mGrantType = GrantType.ACCESS_TOKEN;
        private String mCodeChallenge;
        private String mCodeChallengeMethod;

        public Builder(RequestContext requestContext) {
            mRequestContext = requestContext;
        }

        public Builder addScope(Scope scope) {
            mScopes.add(scope);
            return this;
        }

        public Builder forGrantType(GrantType grantType) {
            mGrantType = grantType;
            return this;
        }

        public Builder withProofKeyParameters(String codeChallenge, String codeChallengeMethod) {
            mCodeChallenge = codeChallenge;
            mCodeChallengeMethod = codeChallengeMethod;
            return this;
        }

        public AuthorizeRequest build() {
            return new AuthorizeRequest(this);
        }
    }
}
