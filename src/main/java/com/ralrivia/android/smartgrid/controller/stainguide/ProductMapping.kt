/*
 * Mutable product record with id, name, brand, language and region; the id starts at zero.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

class ProductMapping{

    var productId: Int? = 0
    var productName: String? = ""
    var brandName: String? = ""
    var language: String? = ""
    var region: String? = ""

    constructor(){
    }

}
