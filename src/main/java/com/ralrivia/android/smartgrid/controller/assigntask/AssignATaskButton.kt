/*
 * Custom compound view that inflates its layout into itself when constructed, so it works the same
 * declared in XML or built in code.
 */
package com.ralrivia.android.smartgrid.controller.assigntask

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralrivia.android.smartwp.R

class AssignATaskButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyle, defStyleRes){

    init {
       // Passing true attaches the inflated views as children of this LinearLayout, and vertical
       // orientation is forced afterwards, overriding any XML attribute.
       LayoutInflater.from(context).inflate(R.layout.view_assigntask_button, this, true)
        orientation = VERTICAL
    }
}
