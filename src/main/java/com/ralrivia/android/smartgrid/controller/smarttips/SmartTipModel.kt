/*
 * Response wrapper that Gson fills with the smart tips found under the JSON key SmartTip.
 */
package com.ralrivia.android.smartgrid.controller.smarttips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse

class SmartTipModel : SmartResponse() {
    @SerializedName("SmartTip")
    @Expose
    val allSmartTips: ArrayList<SmartTipObject>? = ArrayList()
}
