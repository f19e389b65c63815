/*
 * One terms-and-conditions record read by Gson from a response, with its acceptance date, audit
 * stamps, id and version.
 */
package com.ralrivia.android.smartgrid.data.webservice.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CSTermsCondition {
    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null
    @SerializedName("tncAcceptDate")
    @Expose
    var tncAcceptDate: String? = null
    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String? = null
    @SerializedName("updatedby")
    @Expose
    var updatedby: String? = null
    @SerializedName("id")
    @Expose
    var id: Int? = 0
    /**
     * versions, id and createdBy start at 0, so an absent key reads as zero.
     */
    @SerializedName("versions")
    @Expose
    var versions: Double? = 0.0
    @SerializedName("createdBy")
    @Expose
    var createdBy: Int? = 0
}
