/*
 * Handles a successful app update response by reading the force_update_apps object from the
 * response, then its Whirlpool object, and posting that object to EventBus parsed as
 * AppUpdateDetails.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener

import android.content.Context

import com.google.gson.Gson
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper
import com.ralrivia.android.smartgrid.data.model.AppUpdateDetails
import com.ralrivia.android.smartgrid.data.model.AppUpdateResponse

/**
 * Parses the force update details of the Whirlpool app from an app update response and posts them
 * to the EventBus.
 */
class AppUpdateSuccessListener(context: Context) : SmartSuccessListener<AppUpdateResponse>() {

    override fun onSmartResponse(response: AppUpdateResponse?) {
        super.onSmartResponse(response)
        if (null != response) {
            StringBuilder("AppUpdate ").append(response)
            // Nothing is posted when the response is null or either nested object is missing,
            // because Gson's getAsJsonObject returns null for an absent key.
            if (response.getObject().getAsJsonObject("force_update_apps") != null) {
                val jsonObject = response.getObject().getAsJsonObject("force_update_apps")
                if (jsonObject != null && jsonObject.getAsJsonObject("Whirlpool") != null) {
                    val whirlpoolObject = jsonObject.getAsJsonObject("Whirlpool")
                    EventBusHelper.postMessage(Gson().fromJson(whirlpoolObject, AppUpdateDetails::class.java))
                }
            }
        }
    }
}
