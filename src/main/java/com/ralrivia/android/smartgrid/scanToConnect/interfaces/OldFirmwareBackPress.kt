/*
 * Callback contract pairing a back-press handler with a mutable nextCount counter.
 */
package com.ralrivia.android.smartgrid.scanToConnect.interfaces

interface OldFirmwareBackPress {
    fun oldFirmwareBackPress()
    var nextCount: Int
}
