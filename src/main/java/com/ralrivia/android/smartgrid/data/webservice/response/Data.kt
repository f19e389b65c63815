/*
 * Gson model holding a nullable list of strings read from the "fields" key.
 */
package com.ralrivia.android.smartgrid.data.webservice.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("fields")
    @Expose
    var fields : List<String> ?= null

}
