/*
 * Forwards commands from the SDK's persistent connection to CommandManager. start registers one
 * listener with the SDK, and each command that carries a key is passed to handleCommand with its
 * sequence number and data, while status callbacks are only logged. A started flag makes repeated
 * start calls no-ops until stop clears it. setToken hands the same token to the command manager
 * and to the SDK's login sync.
 */
package com.tencent.start.uicomponent.command

import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.listener.CGStartPersistentConnectionServiceListener
import com.tencent.start.uicomponent.sdk.ZennoRioSdk

class PersistentConnectionManager(
    val commandManager: CommandManager,
    val api: ZennoRioSdk,
) {
    private var started = false

    companion object {
        private const val TAG = "PersistentConnectionService"
    }

    private val listener = object : CGStartPersistentConnectionServiceListener {
        override fun onCommand(seq: Int, key: String?, data: String?) {
            StartLog.d(
                TAG,
                "StartPersistentConnectionServiceManager onCommand seq = $seq , key = $key , data = $data"
            )
            // A command without a key is dropped with a warning, because handleCommand needs a
            // non-null key.
            if (key != null) {
                commandManager.handleCommand(seq, key, data)
            } else {
                StartLog.w(
                    TAG,
                    "StartPersistentConnectionServiceManager onCommand key is null"
                )
            }
        }

        override fun onStatus(statusId: Int, message: String?) {
            StartLog.d(
                TAG,
                "StartPersistentConnectionServiceManager onStatus statusId = $statusId , message = $message"
            )
        }
    }

    fun start() {
        StartLog.i(TAG, "StartPersistentConnectionServiceManager start")
        if (started) {
            StartLog.w(TAG, "StartPersistentConnectionServiceManager start isInit ignore")
            return
        }
        api.startPersistentConnection(listener)
        // The flag is set only after the SDK call returns, so if that call throws, a later start
        // tries again.
        started = true
    }

    fun stop() {
        StartLog.i(TAG, "StartPersistentConnectionServiceManager stop")
        api.stopPersistentConnectionService()
        started = false
    }

    fun setToken(token: String) {
        commandManager.setToken(token)
        api.syncUserLoginInfo(token)
    }
}
