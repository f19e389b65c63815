/*
 * Handles a successful steps response for a stain type: after the base class handling, it writes
 * the model to local storage under the appliance manager's current appliance id, then posts it on
 * the event bus inside a GetStepsStainSuccessMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener

import android.content.Context

import com.ralrivia.android.smartgrid.controller.stainguide.steps.StepStainModel
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetStepsStainSuccessMessage
import com.ralrivia.android.smartgrid.util.WCloudUtils

class GetStepsStainTypeSuccessListener(context: Context, applianceId: String) : SmartSuccessListener<StepStainModel>(context) {
    protected var mContext: Context? = null
    private var applianceKey = ""

    init {
        mContext = context
        applianceKey = applianceId
    }

    override fun onSmartResponse(response: StepStainModel) {
        super.onSmartResponse(response)
        //save the model in internal memory
        val stepModel = response
        // The save is called before the post, and the id comes from mApplianceManager rather than
        // from the constructor argument.
        WCloudUtils.saveStepsFile(mApplianceManager.currentApplianceId, stepModel, super.mContext)
        EventBusHelper.postMessage(GetStepsStainSuccessMessage(stepModel))
    }
}
