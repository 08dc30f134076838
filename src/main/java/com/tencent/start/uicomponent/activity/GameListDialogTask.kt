/*
 * Navigates to the game gameId through StartRouter when invoked with a view, passing along the
 * activity's vipScene.
 */
package com.tencent.start.uicomponent.activity

import android.view.View
import com.tencent.start.uicomponent.route.StartRouter
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the game with [gameId] through the router
 */
internal class GameListDialogTask(
    private val gameId: String,
    private val applier: GameInfoApplier,
    private val activity: StartZennoRioActivity,
    private val list: List<*>
) {
    operator fun invoke(routerView: View?) {
        // Reached through applier.listener.task, so this is the activity that issued the game list
        // request.
        val self = applier.listener.task.activity
        StartRouter.navigate(self, gameId, self.vipScene)
    }
}
