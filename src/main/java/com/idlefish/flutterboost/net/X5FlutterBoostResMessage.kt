/*
 * Response packet identified by class id 666667, the id the net module maps to this class.
 */
package com.idlefish.flutterboost.net

import com.h3d.x51app.framework.network.BasePacket

class X5FlutterBoostResMessage() : BasePacket() {

    override fun CLSID(): Int {
        return 666667
    }

}
