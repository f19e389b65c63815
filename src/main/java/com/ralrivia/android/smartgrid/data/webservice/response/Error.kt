/*
 * Gson model for one error entry, with a message, numeric id and nested Data, plus an unannotated
 * isPaymentRetryMechanism flag that defaults to false.
 */
package com.ralrivia.android.smartgrid.data.webservice.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Error {

    @SerializedName("message")
    @Expose
    var message: String? = null
    @SerializedName("messageId")
    @Expose
    var messageId: Int? = 0
    @SerializedName("data")
    @Expose
    var data: Data? = null

    var isPaymentRetryMechanism: Boolean=false
}
