/*
 * Mutable holder for a cycle tip's timestamp, snooze flags and counter, starting unset, false or
 * zero.
 */
package com.ralrivia.android.smartgrid.controller.smarttips

class CycleTipData {
    var timestamp: String? = null
    var isSnooze30Days: Boolean = false
    var isWorryFreeTip: Boolean = false
    var crossCount: Int = 0
    var isSnoozedOut: Boolean = false

}
