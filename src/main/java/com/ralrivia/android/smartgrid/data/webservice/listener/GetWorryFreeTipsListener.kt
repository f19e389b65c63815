/*
 * Handles a successful worry-free tips response: after the base class handling, it saves the model
 * to local storage through WCloudUtils, then posts it on the event bus inside a
 * GetWorryFreeTipSuccessMessage.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener

import android.content.Context

import com.ralrivia.android.smartgrid.controller.worryFreeTips.WorryFreeTipModel
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetWorryFreeTipSuccessMessage
import com.ralrivia.android.smartgrid.util.WCloudUtils

class GetWorryFreeTipsListener(context: Context, applianceId: String) : SmartSuccessListener<WorryFreeTipModel>(context) {
    protected var mContext: Context? = null
    private var applianceKey = ""

    init {
        mContext = context
        applianceKey = applianceId
    }

    override fun onSmartResponse(response: WorryFreeTipModel) {
        super.onSmartResponse(response)
        //save the model in internal memory
        val tipModel = response
        // The save gets no appliance id, only the model and the base class context.
        WCloudUtils.saveWorryFreeTipFile(tipModel, super.mContext)
        EventBusHelper.postMessage(GetWorryFreeTipSuccessMessage(tipModel))
    }
}
