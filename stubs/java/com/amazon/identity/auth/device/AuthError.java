// A stand-in for Login with Amazon's AuthError (com.amazon.identity.auth.device), a sign-in service not served here.
package com.amazon.identity.auth.device;

public class AuthError extends Exception {

    public AuthError(String message) {
        super(message);
    }
}
