/*
 * Runs once the game has launched. It records the launch time, clears the loading flag and applies
 * the view scale. It then enables input on the game view and reports the virtual pad and each
 * attached controller to the game service as plugged in. Finally it hides the launching view,
 * switches to the virtual layout for the current game and scene, and shows the guide if needed.
 */
package com.tencent.start.uicomponent.activity

import android.view.InputDevice
import com.tencent.start.common.utils.StartLog
import com.tencent.start.sdk.StartGameView
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.alert.getSafeRatio
import com.tencent.start.uicomponent.connectivity.DeviceUtil
import com.tencent.start.uicomponent.view.GameLoadingView

class GameLaunchedRunnable(
    private val gameStatusListener: GameStatusListener
) : Runnable {
    override fun run() {
        with(gameStatusListener.activity) {
            // Wall-clock milliseconds at the moment the game is reported as launched.
            gameTimeTick = System.currentTimeMillis()

            showGameLoading = false
            var ratio = gameContext.scaleRadioOrigin
            val isRatio169 = gameContext.type == 3

            // full-scale setting stored per game, defaulting to on for game type 3
            if (localStorage.getBoolean("full_scale_" + gameId, isRatio169)) {
                // When full scale is on, getSafeRatio replaces the game's original ratio.
                ratio = getSafeRatio()
            }

            // A ratio of 0 or below is never passed to scaleView, so the view keeps its current
            // scale.
            if (ratio > 0) {
                gameService.scaleView(ratio)
            }

            if (mouseMode == 0) {
                findViewById<StartGameView>(R.id.game_view).syncCursor(0.5f, 0.5f)
            }

            // Input dispatch from the game view is enabled only at this point, after the scale and
            // cursor setup.
            findViewById<StartGameView>(R.id.game_view).setDispatchEnable(true)
            StartLog.i("SDKPlayActivity", "game_view setDispatchEnable")

            // The virtual pad uses the same string as its descriptor and its name, with true as
            // for the real controllers below.
            gameService.sendGamePadInOut(
                "START_VIRTUAL_GAME_PAD",
                "START_VIRTUAL_GAME_PAD",
                true
            )
            // report every connected game controller as plugged in
            val idsList = DeviceUtil.getGameControllerIds()
            if (idsList.isNotEmpty()) {
                idsList.forEach { id ->
                    val device = InputDevice.getDevice(id)
                    // An id whose device can no longer be found gives null, so neither the pad
                    // event nor the 28501 stats event is sent for it.
                    device?.let {
                        gameService.sendGamePadInOut(
                            it.descriptor,
                            it.name,
                            true
                        )
                        statsReporter.reportCommonEvent(28501, 2, it.name, it.descriptor)
                    }
                }
            }
            findViewById<GameLoadingView>(R.id.layout_game_launching).show(false)
            // The layout is switched only after every pad has been reported and the launching view
            // has been hidden.
            changeVirtualLayout(
                gameId,
                sceneId,
                layoutId,
                extra
            )

            showGuideIfNeeded()
        }
    }
}
