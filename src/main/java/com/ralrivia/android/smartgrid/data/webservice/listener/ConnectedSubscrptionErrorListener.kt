package com.ralrivia.android.smartgrid.data.webservice.listener

import android.content.Context

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.JsonSyntaxException
import com.ralrivia.android.smartgrid.data.MercuryStore
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage
import com.ralrivia.android.smartgrid.data.webservice.response.ConnectedSubscriptionErrorResponse
import com.ralrivia.android.smartgrid.data.webservice.response.ErrorResponse
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails

import javax.inject.Inject

import timber.log.Timber

/**
 * Error listener for connected subscription calls that parses the error response and posts the
 * first returned error to the EventBus.
 */
class ConnectedSubscrptionErrorListener
/***
 * @param isPaymentRetryMechanism Flag set on the posted error.
 */
(val isPaymentRetryMechanism: Boolean) : Response.ErrorListener {
    internal var mApplianceId: Int = 0
    internal var mReplenishmentDetails: ReplenishmentDetails? = null
    private var mContext: Context? = null

    /** Stores the last known error message from JSON string.  */
    protected lateinit var mJsonErrorString: String

    /** Stores the last known error message from ErrorResponse object.  */
    protected var mErrorResponse: ConnectedSubscriptionErrorResponse? = null

    /** Stores the last known failure message.  */
    protected var mFailureMessage: FailureMessage? = null

    /** Stores the last known status code.  */
    protected var mStatusCode: Int = 0

    protected var mRequestId: Long = 0

    // Uses the runtime class name, so a subclass gets its own tag.
    protected val TAG = "WPSG:" + this.javaClass.simpleName

    @Inject
    var mMercuryStore: MercuryStore? = null

    // mErrorResponse is never reset here, so a call without a response body keeps whatever an
    // earlier call parsed.
    override fun onErrorResponse(error: VolleyError?) {
        val response = error?.networkResponse

        // Don't access response if null, otherwise the program will crash.
        if (response != null) {
            mStatusCode = response.statusCode

            Timber.e("Status Code: $mStatusCode")

            // Null check
            response.let {
                val data = response.data
                data?.let {
                    // Always decoded as UTF-8, whatever charset the response declares.
                    mJsonErrorString = String(response.data, kotlin.text.Charsets.UTF_8)

                    Timber.e("Error Response:\n" + mJsonErrorString)
                    parseJson(mJsonErrorString)
                }
            }
        }

        // Posts only when a parse produced an object; malformed JSON posts nothing.
        if (hasErrorResponse()) {
            handleErrors()
        }
    }

    /**
     * Parses the error response data from the JSON string.
     * @param jsonErrorString
     */
    protected fun parseJson(jsonErrorString: String) {
        val errorResponseGson = ErrorResponse.getGson()
        // An empty body parses to null, while malformed JSON is only logged and leaves the
        // previous mErrorResponse in place.
        try {
            mErrorResponse = errorResponseGson.fromJson(
                    jsonErrorString, ConnectedSubscriptionErrorResponse::class.java)
        } catch (e: JsonSyntaxException) {
            Timber.e(e.localizedMessage)
        }


        StringBuilder("ConnectedSubscription ").append(mErrorResponse?.errors?.firstOrNull()?.messageId).append(' ').append(mErrorResponse?.errors?.firstOrNull()?.message)
    }

    /**
     * Checks that the error response is set
     * @return [Boolean] Whether the error response is set.
     */
    fun hasErrorResponse(): Boolean {
        return mErrorResponse != null
    }

    /**
     * Handles any errors resulting from a failed API call.
     */
    protected fun handleErrors() {
        // Only the first error is flagged and posted; a null or empty list posts nothing.
        if (mErrorResponse?.errors != null && !mErrorResponse?.errors!!.isEmpty()) {
            // The flag is set before posting so subscribers see it on the error they receive.
            mErrorResponse?.errors?.get(0)?.isPaymentRetryMechanism = isPaymentRetryMechanism

            // Next, post the event.
            EventBusHelper.postMessage(mErrorResponse?.errors?.get(0))
        }
    }
}
