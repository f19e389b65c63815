/*
 * Sends screen views and events to Firebase Analytics through a wrapper. An instance's initialize
 * call gets the FirebaseAnalytics object from SmartApplication and stores a wrapper in a static
 * field, which the static trackScreen and logEvent methods then use. So initialize must run before
 * either static method is called while the flag is on. Both static methods drop calls with empty
 * arguments, rewrite spaces, then check the ANALYTICS_WLAB flag through ConfigurationHelper on
 * every call.
 */
package com.ralrivia.android.smartgrid.analytics;

import android.app.Activity;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.config.Feature;

/**
 * Forwards screen and event tracking to Fire Base Analytics when the
 * WLab analytics feature is enabled.
 */
public class AnalyticsHelper {

    /*
      WLab Analytics
     */
    private FirebaseAnalytics fireBaseAnalytics;
    /**
     * Static so the static tracking methods can reach it; each initialize call replaces it with a
     * new wrapper.
     */
    private static FireBaseAnalyticsWrapper mFireBaseAnalyticsWrapper;

    public void initialize() {
        fireBaseAnalytics = SmartApplication.get().getFireBaseAnalytics();
        mFireBaseAnalyticsWrapper = new FireBaseAnalyticsWrapper(fireBaseAnalytics);
    }

    /***
     * Tracking Screen details using WLab Analytics
     * @param activity
     * @param screenName
     */
    public static void trackScreen(Activity activity, String screenName) {
        if (activity == null || TextUtils.isEmpty(screenName)) {
            return;
        }
        // Only plain spaces are replaced, so "Register Appliance" becomes "register_appliance".
        String refineScreenName = screenName.replaceAll(" ", "_").toLowerCase();

        // Boolean.TRUE.equals treats a missing key, an unloaded configuration result of null, or a
        // non-Boolean value as off.
        if (Boolean.TRUE.equals(ConfigurationHelper.getFeature(Feature.ANALYTICS_WLAB))) {
            mFireBaseAnalyticsWrapper.trackScreen(activity, refineScreenName);
        }
    }

    /***
     * Tracking Events using WLab Analytics
     * @param category
     * @param action
     * @param screen
     * @param refineName
     */
    public static void logEvent(String category, String action, String screen, String refineName) {
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(action) ||
                TextUtils.isEmpty(screen) || TextUtils.isEmpty(refineName)) {
            return;
        }

        // Each part is rewritten differently: category is underscored and lower-cased ("Appliance
        // type" to "appliance_type"), action loses its spaces ("ON BACK DISMISS" to
        // "ONBACKDISMISS"), and screen and label are underscored with case kept.
        String categoryName = category.replaceAll(" ", "_").toLowerCase();
        String actionName = action.replaceAll(" ", "");
        String screenName = screen.replaceAll(" ", "_");
        String refineScreenName = refineName.replaceAll(" ", "_");

        if (Boolean.TRUE.equals(ConfigurationHelper.getFeature(Feature.ANALYTICS_WLAB))) {
            mFireBaseAnalyticsWrapper.logEvent(categoryName, actionName, screenName, refineScreenName);
        }
    }
}
