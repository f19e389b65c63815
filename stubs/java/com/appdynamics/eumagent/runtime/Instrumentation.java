/*
 * Stand-in for the AppDynamics mobile agent's entry point (a monitoring service, not rebuilt): it keeps
 * what it is given and sends nothing anywhere.
 */
package com.appdynamics.eumagent.runtime;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Instrumentation {

    private static final Map<String, String> USER_DATA = new HashMap<>();

    private Instrumentation() {
    }

    public static void start(String appKey, Context context) {
    }

    public static void setUserData(String key, String value) {
        USER_DATA.put(key, value);
    }
}
