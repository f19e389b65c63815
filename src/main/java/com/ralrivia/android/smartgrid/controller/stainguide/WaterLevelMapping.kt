/*
 * Plain holder pairing a water level id and name with m2MAttributeName.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

class WaterLevelMapping {
    var water_level_id: Int = 0
    var water_level_name: String = ""
    var m2MAttributeName: String = ""
}
