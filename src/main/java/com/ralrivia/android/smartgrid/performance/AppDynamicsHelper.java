/*
 * Wraps the AppDynamics agent behind one lazily created instance. init starts the agent with the
 * configured key, but only when the feature flag is on. trackCustomEvent forwards category/value
 * pairs as user data.
 */
package com.ralrivia.android.smartgrid.performance;

import android.content.Context;

import com.appdynamics.eumagent.runtime.Instrumentation;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;

public class AppDynamicsHelper {

    private static AppDynamicsHelper INSTANCE = null;

    private AppDynamicsHelper() {

    }

    public static AppDynamicsHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppDynamicsHelper();
        }

        return INSTANCE;
    }

    public void init(Context context) {
        // The feature value is cast to Boolean and unboxed, so the configuration must hold a
        // Boolean under this name.
        if ((Boolean) ConfigurationHelper.getFeature("appdynamics.enabled")) {
            Instrumentation.start((String) ConfigurationHelper.getFeature("appdynamics.key"), context);
        }
    }

    /**
     * Records a category/value pair as AppDynamics user data.
     */
    public void trackCustomEvent(String category, String value) {
        Instrumentation.setUserData(category, value);
    }
}
