/*
 * Describes one bottom tab by a nullable id and three nullable strings named selected, normal and
 * top; toString prints all four.
 */
package com.h3d.x51gameapp.module.homepage.event

class X5BottomTableInfo {

    var id: Int? = null
    var selected: String? = null
    var normal: String? = null
    var top: String? = null

    override fun toString(): String {
        return "X5BottomTableInfo(id=$id, selected=$selected, normal=$normal, top=$top)"
    }


}
