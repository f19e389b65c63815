/*
 * Mutable fabric record linking a fabric id and type to a subcategory.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

class Fabric {
    var fabric_id: String = ""
    var fabric_type: String = ""
    var subcategory_id: String = ""
    constructor(){
    }
}
