/*
 * A compound view that inflates its layout into itself and stacks the children vertically. The
 * JvmOverloads constructors let it be built from code or XML.
 */
package com.ralrivia.android.smartgrid.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.ralrivia.android.smartwp.R

class TreatAStainButton @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null, defStyle : Int = 0, defStyleRes : Int = 0) : LinearLayout(context,attrs,defStyle,defStyleRes) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_treatstain_button, this, true)
        orientation = VERTICAL
    }
}
