/*
 * Error body for subscription calls, extending SmartResponse with data, a list of errors and a
 * numeric status that reads 0 when the key is absent.
 */
package com.ralrivia.android.smartgrid.data.webservice.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConnectedSubscriptionErrorResponse : SmartResponse() {
    @SerializedName("data")
    @Expose
    internal var data: Data? = null
    @SerializedName("errors")
    @Expose
    internal var errors: List<Error>? = null
    @SerializedName("status")
    @Expose
    var status: Int? = 0
}
