/*
 * Handles the IM SDK logout result. Both outcomes mark initialisation as not done and uninitialise
 * the SDK; only success also sets the unbound-phone flag and resets the login retry count to zero.
 */
package com.h3d.x51gameapp.ui.view.social

import com.h3d.x51gameapp.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

class LoginOutImSdkCallback : V2TIMCallback{
    override fun onError(code: Int, desc: String) {
        LogUtils.d("ImUtils", "failure, code:" + code + ", desc:" + desc)
        ImUtils.haveInitSuccess = false
        V2TIMManager.getInstance().unInitSDK()
    }

    override fun onSuccess() {
        ImUtils.haveInitSuccess = false
        ImUtils.noBindPhone = true
        ImUtils.imLoginRetryCount = 0
        LogUtils.d("ImUtils", "IM---退出登录成功")
        V2TIMManager.getInstance().unInitSDK()
    }
}
