/* Stand-in for the AppDynamics agent's OkHttp request hook (a monitoring service, not rebuilt): it only notifies. */
package com.appdynamics.eumagent.runtime.networkrequests;

public final class OkHttp3 {

    private OkHttp3() {
    }

    public static final class Request {
        public static final class Builder {
            public static final class build {
                public static void Enter(Object builder) {
                }
            }
        }
    }
}
