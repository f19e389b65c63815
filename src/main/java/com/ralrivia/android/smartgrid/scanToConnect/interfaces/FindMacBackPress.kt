/*
 * Callback contract pairing a back-press handler with a mutable nextCount counter.
 */
package com.ralrivia.android.smartgrid.scanToConnect.interfaces

interface FindMacBackPress {
    fun findMacBackClick()
    var nextCount: Int
}
