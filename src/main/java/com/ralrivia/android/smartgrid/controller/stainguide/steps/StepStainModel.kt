package com.ralrivia.android.smartgrid.controller.stainguide.steps

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse

/**
 * POJO model class that holds the stain guide steps and the fabric, load and stain type mappings.
 */
class StepStainModel : SmartResponse() {

    /**
     * Kept as a raw JsonElement, so callers parse the StepsMapping structure themselves.
     */
    @Expose
    @SerializedName("StepsMapping")
    var stepsLiterals: JsonElement? = null
        private set

    /**
     * Each mapping stays null when its key is absent, and its setter is private, so only the
     * parser fills it.
     */
    @Expose
    @SerializedName("FabricTypeMapping")
    var fabricTypeLiterals: HashMap<String, String>? = null
        private set

    @Expose
    @SerializedName("MainLoadTypeMapping")
    var mainLoadTypeLiterals: HashMap<String, String>? = null
        private set

    @Expose
    @SerializedName("StainTypeMapping")
    var stainTypeLiterals: HashMap<String, String>? = null
        private set
}
