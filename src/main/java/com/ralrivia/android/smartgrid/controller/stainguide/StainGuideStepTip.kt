/*
 * Shows a single stain-guide tip. It reads the tip text and its title from the launching Intent,
 * puts them in two text views and uses the title for the action bar. Pressing back or choosing any
 * options-menu item simply finishes the screen.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity
import com.ralrivia.android.smartwp.R

class StainGuideStepTip : WhirlpoolActivity() {

    val EXTRA_TIP = "StainGuideStepTip.Tip"
    val EXTRA_TIP_VALUES = "StainGuideStepTip.VALUES"
    var title = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stain_guide_step_tip)
        // These views are local to this instance of the screen.
        val tipTextView = findViewById<android.view.View>(R.id.tipTextView) as TextView
        val tipTextViewTitle = findViewById<android.view.View>(R.id.tipTextViewTitle) as TextView
        // The EXTRA_TIP_VALUES extra is required, and a missing value throws at the !!.
        // getActionBarTitle returns this same title.
        title = intent.getStringExtra(EXTRA_TIP_VALUES)!!
        tipTextView.text =  intent.getStringExtra(EXTRA_TIP)
        tipTextViewTitle.text = title
        setActionBarTitle(true)
    }

    override fun getActionBarTitle(): String {
        return title
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Every menu item, including home or up, closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }
}
