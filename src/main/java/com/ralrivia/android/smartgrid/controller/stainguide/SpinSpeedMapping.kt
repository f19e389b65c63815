/*
 * Mutable spin-speed record pairing a numeric id and name with an attribute name.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

class SpinSpeedMapping {
    var spin_speed_id: Int = 0
    var spin_speed_name: String = ""
    var m2MAttributeName: String = ""

    constructor(){
    }
}
