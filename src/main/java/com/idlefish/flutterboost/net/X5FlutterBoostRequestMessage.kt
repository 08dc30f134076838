/*
 * Request packet with the fixed class id 666666. setFlutterClsID records the Flutter event id and
 * marks the packet as Flutter traffic.
 */
package com.idlefish.flutterboost.net

import com.h3d.x51app.framework.network.BasePacket

class X5FlutterBoostRequestMessage() : BasePacket() {
    override fun CLSID(): Int {
        return 666666
    }

    fun setFlutterClsID(clsId: Int) {
        this.flutterClsId = clsId
        isFlutter = true
    }

}
