/*
 * Mutable soil-level record pairing a numeric id and name with an attribute name.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

class SoilLevelMapping {
    var soil_level_id: Int = 0
    var soil_level_name: String = ""
    var m2MAttributeName: String = ""

    constructor(){
    }
}
