/*
 * Declares top-level text view properties that throw if read before assignment.
 */
@file:JvmName("StainGuideStepTipKt")

package com.ralrivia.android.smartgrid.controller.stainguide

import android.widget.TextView

lateinit var tipTextView: TextView
lateinit var tipTextViewTitle: TextView
