/*
 * Mutable mapping of a cycle's id and name to a product and attribute name, all blank by default.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

class CycleMapping {

    var cycleId: String? = ""
    var cycleName: String? = ""
    var productId: String? = ""
    var m2mAttributeName: String? = ""

    constructor(){
    }
}
