/*
 * Holds one stain's identifiers, image names and display bitmaps, filling each bitmap from bundled
 * drawables at construction so none starts unset.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.ralrivia.android.smartgrid.util.DbBitmapUtility
import com.ralrivia.android.smartwp.R

class Stain(val context: Context){
    var stainId: String? = ""
    var stainName: String? = ""
    var stainImage: String? = ""
    var stainStepImage: String? = ""
    var stainImageBitmap: Bitmap
    var landscapeImgBitmap: Bitmap
    /**
     * The non-null assertion makes construction throw if the placeholder drawable cannot be
     * loaded.
     */
    var drawable: Drawable = context.getDrawable(R.drawable.placeholder_drawable)!!
    var utility = DbBitmapUtility()
    /**
     * Initializers run in declaration order, so drawable and utility must stay above this line.
     */
    var bitmap = utility.drawableToBitmap(drawable)
    var isChecked: Boolean = false

    init {
        // Each instance decodes its own two copies of the sample bitmap, so memory use grows with
        // the number of stains.
        stainImageBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.sample_bitmap)
        landscapeImgBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.sample_bitmap)
    }
}
