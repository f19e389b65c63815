package com.ralrivia.android.smartgrid.data.model

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody

import java.io.Serializable

/**
 * Request body carrying the name of the steps file to fetch.
 */
class StepsRequestModel : RequestBody(), Serializable {

    /**
     * Sent under the key fileName; starts empty rather than null.
     */
    @Expose
    @SerializedName("fileName")
    var filename: String? = ""

    /**
     * Only delegates, so this body is rendered for logging like any other RequestBody.
     */
    override fun getLoggableRequestBody(gson: Gson): String {
        return super.getLoggableRequestBody(gson)
    }
}
