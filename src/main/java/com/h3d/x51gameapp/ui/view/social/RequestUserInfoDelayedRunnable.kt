/*
 * When run, batch-requests user info for ImUtils.lastUserId and skips the request when that id is
 * empty.
 */
package com.h3d.x51gameapp.ui.view.social

import android.text.TextUtils

class RequestUserInfoDelayedRunnable : Runnable{
    override fun run() {
        if (!TextUtils.isEmpty(ImUtils.lastUserId)) {
            ImUtils.batchRequestUserInfo(ImUtils.lastUserId)
        }
    }
}
