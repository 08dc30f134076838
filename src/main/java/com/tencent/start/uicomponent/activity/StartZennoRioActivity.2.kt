package com.tencent.start.uicomponent.activity

import androidx.appcompat.app.AppCompatActivity
import org.jetbrains.anko.AnkoAsyncContext
import org.koin.android.ext.android.inject
import org.koin.core.KoinComponent

open class StartZennoRioActivity : AppCompatActivity(), KoinComponent {

    /**
     * Koin resolves this lazily, on first use.
     */
    private val sdkService: GameMetaController by inject()

    /**
     * Async body that asks sdkService for the maintenance status of this one game. The reply goes
     * to a MaintainStatusListener that holds this task and the async context.
     */
    inner class MaintainStatusTask(
        val gameId: String
    ) : (AnkoAsyncContext<StartZennoRioActivity>) -> Unit {
        override fun invoke(context: AnkoAsyncContext<StartZennoRioActivity>) {
            // An empty list is passed on as null
            this@StartZennoRioActivity.sdkService.a(listOf(gameId).ifEmpty { null },
                MaintainStatusListener(this, context)
            )
        }
    }
}

private class MaintainStatusListener(
    private val task: StartZennoRioActivity.MaintainStatusTask,
    private val ctx: AnkoAsyncContext<StartZennoRioActivity>
) : GameStatusController.GameMaintainStatusListener(null) {
    override fun onGetMaintainStatusCallback(resultInfo: ResultInfo<out Collection<GameStatusController.GameMaintainStatus>?>?) {
    }
}
