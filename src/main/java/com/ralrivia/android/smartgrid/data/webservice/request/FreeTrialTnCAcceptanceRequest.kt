/*
 * Request body for accepting the free-trial terms: Gson writes it as an object whose single key
 * cSUserDetail holds said, the tnc flag, its date, the terms version, the model number and ccUri.
 * The outer and inner classes each have an empty constructor and one that fills every field, and
 * with Gson's default settings any field left null is left out of the JSON.
 */
package com.ralrivia.android.smartgrid.data.webservice.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody

class FreeTrialTnCAcceptanceRequest : RequestBody {
    @SerializedName("cSUserDetail")
    @Expose
    var csUserDetail: CSUserDetail? = null

    constructor() : super()

    constructor(csUserDetail: CSUserDetail?) : this() {
        this.csUserDetail = csUserDetail
    }

    /**
     * An inner class, so each instance is built from an outer one, as in
     * request.CSUserDetail(...).
     */
    inner class CSUserDetail : RequestBody {

        @SerializedName("said")
        @Expose
        var said: String? = null
        @SerializedName("tnc")
        @Expose
        var tnc: Boolean? = null
        @SerializedName("tncDate")
        @Expose
        var tncDate: String? = null
        @SerializedName("tncVersion")
        @Expose
        var tncVersion: Double? = null
        @SerializedName("modelNumber")
        @Expose
        var modelNo: String? = null
        @SerializedName("ccUri")
        @Expose
        var ccUri: String? = null

        constructor() : super()

        constructor(said: String?, tnc: Boolean?, tncDate: String?, tncVersion: Double?, modelNo: String?, ccUri: String?) : this() {
            this.said = said
            this.tnc = tnc
            this.tncDate = tncDate
            this.tncVersion = tncVersion
            this.modelNo = modelNo
            this.ccUri = ccUri
        }

    }

}
