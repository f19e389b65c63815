/*
 * Declares the analytics calls the app makes, so callers depend on this contract instead of one
 * tracking library.
 */
package com.ralrivia.android.smartgrid.analytics

import android.app.Activity

interface AnalyticsInterface {

    fun logEvent(screenName: String, category: String, action: String, label: String)
    fun trackScreen(activity: Activity, screenName: String)
    fun setUserId(userId: String)
    fun setUserProperty(key: String, property: String)
}
