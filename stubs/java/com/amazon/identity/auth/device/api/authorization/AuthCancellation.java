// A stand-in for Login with Amazon's AuthCancellation, a sign-in service not served here.
package com.amazon.identity.auth.device.api.authorization;

public class AuthCancellation {

    private final String mDescription;

    public AuthCancellation(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }
}
