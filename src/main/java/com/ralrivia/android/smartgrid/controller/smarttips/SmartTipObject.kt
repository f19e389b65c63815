/*
 * One smart tip as Gson reads it from the JSON keys Id, Title and Content; absent keys keep their
 * defaults.
 */
package com.ralrivia.android.smartgrid.controller.smarttips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse

class SmartTipObject : SmartResponse() {
    @SerializedName("Id")
    @Expose
     var smartTipId: Int = 0
        /**
         * Private setter means only reflection-based deserialization sets the id.
         */
        private set

    @SerializedName("Title")
    @Expose
    val smartTipTitle = ""

    @SerializedName("Content")
    @Expose
    val smartTipContent = ""
}
