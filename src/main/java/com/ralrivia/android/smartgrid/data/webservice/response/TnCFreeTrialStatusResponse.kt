/*
 * Gson model for a status response: status code, message, error list and a data block wrapping one
 * CSUserDetail.
 */
package com.ralrivia.android.smartgrid.data.webservice.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TnCFreeTrialStatusResponse : SmartResponse() {
    @SerializedName("status")
    @Expose
    var status: Int? = 0
    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("data")
    @Expose
    var data: Data? = null
    @SerializedName("errors")
    @Expose
    var errors: List<Any>? = null
    var isPaymentRetryMechanism: Boolean?=false

    /**
     * Declared inside the response, this Data shadows the package-level Data, so the data field
     * above holds this wrapper, not a fields list.
     */
    inner class Data {

        @SerializedName("cSUserDetail")
        @Expose
        var cSUserDetail: CSUserDetail? = null

    }
}
