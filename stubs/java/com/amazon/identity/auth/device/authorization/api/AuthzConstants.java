// A stand-in for Login with Amazon's AuthzConstants, a sign-in service not served here: the bundle keys the app uses.
package com.amazon.identity.auth.device.authorization.api;

public final class AuthzConstants {

    private AuthzConstants() {
    }

    public enum BUNDLE_KEY {
        GET_AUTH_CODE("com.amazon.identity.auth.device.authorization.returnAuthCode"),
        CODE_CHALLENGE("com.amazon.identity.auth.device.authorization.codeChallenge"),
        CODE_CHALLENGE_METHOD("com.amazon.identity.auth.device.authorization.codeChallengeMethod");

        public final String val;

        BUNDLE_KEY(String val) {
            this.val = val;
        }
    }
}
