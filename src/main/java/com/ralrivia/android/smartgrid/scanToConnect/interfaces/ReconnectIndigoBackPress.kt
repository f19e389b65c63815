/*
 * Back-press callback whose method name matches OldFirmwareBackPress, so one implementation serves
 * both.
 */
package com.ralrivia.android.smartgrid.scanToConnect.interfaces

interface ReconnectIndigoBackPress {
    fun oldFirmwareBackPress()
    var nextCount: Int
}
