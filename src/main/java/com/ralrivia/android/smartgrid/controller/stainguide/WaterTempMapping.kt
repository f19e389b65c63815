/*
 * Plain holder pairing a water temperature id and name with m2MAttributeName.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

class WaterTempMapping {
    var water_temp_id: Int = 0
    var water_temp_name: String = ""
    var m2MAttributeName: String = ""
}
