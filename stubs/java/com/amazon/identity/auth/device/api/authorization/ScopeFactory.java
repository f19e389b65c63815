// A stand-in for Login with Amazon's ScopeFactory, a sign-in service not served here. It keeps the name and data.
package com.amazon.identity.auth.device.api.authorization;

import org.json.JSONObject;

public final class ScopeFactory {

    private ScopeFactory() {
    }

    public static Scope scopeNamed(final String name, final JSONObject scopeData) {
        return new Scope() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getScopeData() {
                return scopeData == null ? null : scopeData.toString();
            }
        };
    }
}
