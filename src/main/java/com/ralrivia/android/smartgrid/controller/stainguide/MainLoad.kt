/*
 * Mutable load-type record holding an id and name, both empty until assigned.
 */
package com.ralrivia.android.smartgrid.controller.stainguide

class MainLoad {
    var load_type_id: String = ""
    var load_type_name: String = ""

    constructor()
}
