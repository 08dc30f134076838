/*
 * Result callback whose success and failure handlers are both empty, so every result is discarded.
 */
package com.h3d.x51gameapp.ui.view.social

import com.h3d.x51gameapp.module.social.handler.ResultCallback

class SessionListResultCallback : ResultCallback{
    override fun getCallBackSuccess(result: Any?) {

    }

    override fun getCallBackFailure() {

    }
}
