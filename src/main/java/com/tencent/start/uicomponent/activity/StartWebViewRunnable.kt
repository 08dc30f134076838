/*
 * Asks the activity's game, if there is one, to open a web view for the url with the given params.
 */
package com.tencent.start.uicomponent.activity

class StartWebViewRunnable(
    private val gameStatusListener: GameStatusListener,
    private val url: String,
    private val params: HashMap<String, String>
) : Runnable {
    override fun run() {
        with(gameStatusListener.activity) {
            game?.onStartWebView(url, this@StartWebViewRunnable.params)
        }
    }
}
