package com.ralrivia.android.smartgrid.controller.worryFreeTips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralrivia.android.smartgrid.controller.smarttips.SmartTipObject
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse

/**
 * POJO object file that encapsulates a response from get worry free tips request.
 */
class WorryFreeTipModel : SmartResponse() {

    /**
     * Starts as an empty list when WorryFreeAlert is missing; nullable because the JSON may hold
     * an explicit null.
     */
    @Expose
    @SerializedName("WorryFreeAlert")
    val allSmartTips: ArrayList<SmartTipObject>? = ArrayList()

}
