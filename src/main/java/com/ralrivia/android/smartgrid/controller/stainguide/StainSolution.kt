/*
 * Holds one stain solution's ids and wash settings, such as cycle, water temperature, soil level,
 * spin speed and extra rinse. Every field is nullable but starts with a non-null value.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

class StainSolution {

    var productId: Int? = 0
    var cycleId: Int? = 0
    var water_temp_id: Int? = 0
    var soil_level_id: Int? = 0
    var spin_speed_id: Int? = 0
    var presoak: Int? = 0
    var extra_rinse: Int? = 0
    var stain_solution_id: String? = ""
    var extra_power: Int? = 0
    var stain_mapping_id: String? = ""
    var water_level_id: Int? = 0
}
