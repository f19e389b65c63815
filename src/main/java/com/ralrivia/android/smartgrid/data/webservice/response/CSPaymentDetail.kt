/*
 * One payment record as Gson reads it from a response: the dates and plan code arrive as strings,
 * and the record ids as integers.
 */
package com.ralrivia.android.smartgrid.data.webservice.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CSPaymentDetail {
    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null
    @SerializedName("endDate")
    @Expose
    var endDate: String? = null
    @SerializedName("paymentDate")
    @Expose
    var paymentDate: String? = null
    @SerializedName("planCode")
    @Expose
    var planCode: String? = null
    @SerializedName("startDate")
    @Expose
    var startDate: String? = null
    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String? = null
    @SerializedName("updatedby")
    @Expose
    var updatedby: String? = null
    /**
     * Gson builds this class through its no-arg constructor, so a missing id or createdBy key
     * leaves 0, not null.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = 0
    @SerializedName("createdBy")
    @Expose
    var createdBy: Int? = 0
}
