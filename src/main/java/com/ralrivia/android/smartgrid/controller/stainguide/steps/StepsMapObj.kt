package com.ralrivia.android.smartgrid.controller.stainguide.steps

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse

import java.io.Serializable

/**
 * POJO model class that holds a list of stain guide steps.
 */
class StepsMapObj : SmartResponse(), Serializable {

    /**
     * Null unless the response has a Steps array; the private setter leaves filling it to the
     * parser.
     */
    @Expose
    @SerializedName("Steps")
    var steps: Array<String>? = null
        private set

    override fun toString(): String {
        return "ClassPojo [Steps = ${steps?.contentToString()}]"
    }
}
