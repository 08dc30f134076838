/*
 * Forwards one channel message to the activity's game and then its virtual layout, skipping either
 * one when it is null.
 */
package com.tencent.start.uicomponent.activity

class ChannelMessageRunnable(
    private val gameStatusListener: GameStatusListener,
    private val message: String,
) : Runnable {
    override fun run() {
        gameStatusListener.activity.game?.onChannelMessage(message)
        gameStatusListener.activity.virtualLayout?.updateChannelMessage(message)
    }
}
