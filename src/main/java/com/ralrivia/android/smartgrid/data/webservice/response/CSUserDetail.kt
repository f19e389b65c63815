/*
 * Full user record as Gson parses it from a response. It holds the lists of payment and terms
 * records next to flat fields for codes, email, plan, dates, the tnc flag and its version. The
 * JSON keys paymentDetails and tncDetails differ from the property names, so renaming a property
 * keeps the mapping, but editing the annotation string changes it.
 */
package com.ralrivia.android.smartgrid.data.webservice.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CSUserDetail {
    @SerializedName("paymentDetails")
    @Expose
    var cSPaymentDetails: List<CSPaymentDetail>? = null
    @SerializedName("tncDetails")
    @Expose
    var cSTermsConditions: List<CSTermsCondition>? = null
    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null
    @SerializedName("csCode")
    @Expose
    var csCode: String? = null
    @SerializedName("csEnable")
    @Expose
    var csEnable: Boolean? = null
    /**
     * Typed Any, so Gson fills it with whatever JSON arrives: a string, a Double for any number, a
     * boolean, a map or a list.
     */
    @SerializedName("cxcActionCode")
    @Expose
    var cxcActionCode: Any? = null
    @SerializedName("cxcComments")
    @Expose
    var cxcComments: Any? = null
    @SerializedName("cxcReset")
    @Expose
    var cxcReset: Boolean? = null
    @SerializedName("email")
    @Expose
    var email: String? = null
    @SerializedName("endDate")
    @Expose
    var endDate: Any? = null
    @SerializedName("paymentDate")
    @Expose
    var paymentDate: Any? = null
    @SerializedName("planCode")
    @Expose
    var planCode: String? = null
    @SerializedName("said")
    @Expose
    var said: String? = null
    @SerializedName("startDate")
    @Expose
    var startDate: Any? = null
    @SerializedName("tnc")
    @Expose
    var tnc: Boolean? = null
    @SerializedName("tncDate")
    @Expose
    var tncDate: String? = null
    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String? = null
    @SerializedName("updatedby")
    @Expose
    var updatedby: String? = null
    @SerializedName("id")
    @Expose
    var id: Int? = 0
    @SerializedName("createdBy")
    @Expose
    var createdBy: Int? = 0
    @SerializedName("tncVersion")
    @Expose
    var tncVersion: Double? = 0.0
}
