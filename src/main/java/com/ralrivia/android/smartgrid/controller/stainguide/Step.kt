/*
 * Holds one stain-guide step's text, images and video path as nullable strings. The constructor's
 * context is not stored.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

import android.content.Context

class Step(context: Context) {

    var stepId: String? = ""
    var steps: String? = ""
    var stainMappingId: String? = ""
    var product_id: String? = ""
    var steps_desc: String? = ""
    var images: String? = ""
    var videoPath: String? = ""
}
