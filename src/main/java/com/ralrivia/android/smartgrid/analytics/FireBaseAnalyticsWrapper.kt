/*
 * Adapts the analytics contract to Firebase Analytics. Each logged event becomes a Firebase event
 * named by its category, with screen, action and label carried as string parameters in a bundle.
 */
package com.ralrivia.android.smartgrid.analytics

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FireBaseAnalyticsWrapper(val fireBaseAnalytics: FirebaseAnalytics) : AnalyticsInterface {

    private val TAG = FireBaseAnalyticsWrapper::class.toString()

    override fun logEvent(screenName: String, category: String, action: String, label: String) {
        val mBundle = Bundle()
        mBundle.putString("screen_name", screenName)
        mBundle.putString("action", action)
        mBundle.putString("event_label", label)
        // The category is used as the Firebase event name, so it must follow Firebase's
        // event-naming rules.
        fireBaseAnalytics.logEvent(category, mBundle)

    }

    override fun trackScreen(activity: Activity, screenName: String) {
        // The null class override lets Firebase take the screen class from the activity.
        fireBaseAnalytics.setCurrentScreen(activity, screenName, null )
    }

    override fun setUserId(userId: String) {

    }

    override fun setUserProperty(key: String, property: String) {

    }
}
