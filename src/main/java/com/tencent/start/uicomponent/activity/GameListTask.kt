/*
 * Asks sdkService for the game infos of the activity's gameId, sending the SDK version, the app
 * channel and a field list holding only "ext_info". GameListListener receives the result along
 * with this task and the async context.
 */
package com.tencent.start.uicomponent.activity

import com.tencent.start.sdk.StartSDK
import org.jetbrains.anko.AnkoAsyncContext

/**
 * Requests the game list with the "ext_info" field
 */
internal class GameListTask(
    val activity: StartZennoRioActivity
) : (AnkoAsyncContext<StartZennoRioActivity>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<StartZennoRioActivity>) {
        fetchGameList(context)
    }
    private fun fetchGameList(context: AnkoAsyncContext<StartZennoRioActivity>) {
        val launch = activity
        activity.sdkService.requestMyGameInfos(
            launch.gameId,
            "",
            StartSDK.getVersion(),
            activity.envManager.appChannel,
            "",
            listOf("ext_info"),
            GameListListener(this, context)
        )
    }
}
