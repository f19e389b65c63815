// A stand-in for Login with Amazon's Scope, a sign-in service not served here.
package com.amazon.identity.auth.device.api.authorization;

public interface Scope {

    String getName();

    String getScopeData();
}
