/*
 * Receives the game list result from the SDK and passes it as a task object to runOnUiThreadSafe
 * on the Anko async context. Errors go to GameListErrorTask and the list string goes to
 * GameInfoApplier.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.sdk.listener.CGGameListResultListener
import com.tencent.start.uicomponent.alert.activityUiThreadSafe as runOnUiThreadSafe
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Listener for the game list request
 */
internal class GameListListener(
    val task: GameListTask,
    private val context: AnkoAsyncContext<StartZennoRioActivity>
) : CGGameListResultListener {
    val loader: GameListTask get() = task
    override fun onError(module: Int, errorCode: Int, subCode: Int) {
        context.runOnUiThreadSafe(GameListErrorTask(this, module, errorCode, subCode))
    }
    override fun onSuccess(gameList: String) {
        context.runOnUiThreadSafe(GameInfoApplier(this, gameList))
    }
}
