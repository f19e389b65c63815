// A stand-in for Login with Amazon's AuthorizationManager, a sign-in service not served here. No Amazon page
// opens: authorize() answers through the request context as cancelled by the user, unless a test has called
// setNextResult or setNextError first (that answer is used once).
package com.amazon.identity.auth.device.api.authorization;

import com.amazon.identity.auth.device.AuthError;

public final class AuthorizationManager {

    private static AuthorizeResult sNextResult;
    private static AuthError sNextError;

    private AuthorizationManager() {
    }

    public static synchronized void setNextResult(AuthorizeResult result) {
        sNextResult = result;
        sNextError = null;
    }

    public static synchronized void setNextError(AuthError error) {
        sNextError = error;
        sNextResult = null;
    }

    public static void authorize(AuthorizeRequest request) {
        AuthorizeResult result;
        AuthError error;
        synchronized (AuthorizationManager.class) {
            result = sNextResult;
            error = sNextError;
            sNextResult = null;
            sNextError = null;
        }
        if (result != null) {
            request.getRequestContext().deliverSuccess(result);
        } else if (error != null) {
            request.getRequestContext().deliverError(error);
        } else {
            request.getRequestContext().deliverCancel(new AuthCancellation("Login with Amazon is not available"));
        }
    }
}
