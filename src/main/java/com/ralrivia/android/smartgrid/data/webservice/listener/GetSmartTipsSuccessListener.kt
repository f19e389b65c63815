package com.ralrivia.android.smartgrid.data.webservice.listener

import android.content.Context

import com.ralrivia.android.smartgrid.controller.smarttips.SmartTipModel
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetSmartTipSuccessMessage
import com.ralrivia.android.smartgrid.util.WCloudUtils

/**
 * Parses a SmartTipModel from a success response to your request, saves it to disk and posts a
 * GetSmartTipSuccessMessage with the parsed data to the EventBus.
 *
 * @param context The context of the calling activity.
 * @param applianceId Identifier of the appliance the tips were requested for.
 */
class GetSmartTipsSuccessListener(context: Context, applianceId: String) : SmartSuccessListener<SmartTipModel>(context) {

    private var applianceKey: String? = ""
    protected var mContext: Context? = context

    init {
        applianceKey = applianceId
    }

    /**
     * Saves the tips first, then posts them wrapped in GetSmartTipSuccessMessage.
     */
    override fun onSmartResponse(response: SmartTipModel) {
        super.onSmartResponse(response)
        // applianceKey is only ever assigned the non-null applianceId, so this check always passes
        // and every response is saved.
        if (applianceKey != null) {
            WCloudUtils.saveSmartTipFile(response, super.mContext)
        }
        // Post smart model object
        GetSmartTipSuccessMessage(response).let {
            EventBusHelper.postMessage(it)
        }
    }
}
