/*
 * Request body reporting free-trial payments: Gson writes it as cSUserDetail holding a said and a
 * cSPaymentDetails array, and each array entry carries said, payment, start and end dates and a
 * plan code. Both nested types are inner classes of the outer request, so a caller first builds
 * the request, then creates the payment entries and the user detail from it, and assigns the
 * detail to csUserDetail.
 */
package com.ralrivia.android.smartgrid.data.webservice.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody

class FreeTrialTnCPaymentRequest : RequestBody {
    @SerializedName("cSUserDetail")
    @Expose
    var csUserDetail: CSUserDetail? = null

    constructor() : super()

    constructor(csUserDetail: CSUserDetail?) : this() {
        this.csUserDetail = csUserDetail
    }

    /**
     * Unlike the other types in this file it has no empty constructor, so every instance needs
     * said and the payment list, though either may be null.
     */
    inner class CSUserDetail {

        @SerializedName("said")
        @Expose
        var said: String? = null
        @SerializedName("cSPaymentDetails")
        @Expose
        var csPaymentDetails: List<CSPaymentDetail>? = null

        constructor(said: String?, csPaymentDetails: List<CSPaymentDetail>?) {
            this.said = said
            this.csPaymentDetails = csPaymentDetails
        }

    }

    inner class CSPaymentDetail : RequestBody {

        @SerializedName("said")
        @Expose
        var said: String? = null
        @SerializedName("paymentDate")
        @Expose
        var paymentDate: String? = null
        @SerializedName("startDate")
        @Expose
        var startDate: String? = null
        @SerializedName("endDate")
        @Expose
        var endDate: String? = null
        @SerializedName("planCode")
        @Expose
        var planCode: String? = null

        constructor() : super()

        constructor(said: String?,
                    paymentDate: String?,
                    startDate: String?,
                    endDate: String?,
                    planCode: String?) : this() {
            this.said = said
            this.paymentDate = paymentDate
            this.startDate = startDate
            this.endDate = endDate
            this.planCode = planCode
        }

    }

}
