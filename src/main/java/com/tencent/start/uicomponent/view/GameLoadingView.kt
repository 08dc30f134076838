/*
 * Shows a loading screen for a game: initData parses the game's loading JSON and either builds an
 * auto-advancing image pager with a text line or falls back to a default logo and loading view.
 * show(true) makes the view visible and starts two independent loops: a Timer that fills the
 * progress bar and a main-looper Handler that flips pager pages. show(false) or release stops
 * both. initData should run before show, since the loops read pagerDuration, maxProgressPlayTime
 * and playImgTotalCount, which it sets.
 */
package com.tencent.start.uicomponent.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R
import com.tencent.start.uicomponent.model.GameConfig
import java.util.Timer
import java.util.TimerTask
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.koin.core.KoinComponent

class GameLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    companion object {
        const val TAG = "GameLoadingView"
        const val PLAY_IMG_INTERVAL_MS = 1000
        const val DEFAULT_PAGER_DURATION = 6L
        /**
         * Upper bound the timer fills toward; once one more step would pass it, the progress stops
         * changing.
         */
        const val MAX_PROGRESS = 900
        const val PROGRESS_STEP_INTERVAL_MS = 100
        const val DEFAULT_MAX_PROGRESS_TIME = 60
    }

    /**
     * Grows by one on every pager tick and is never wrapped; the page shown is this value modulo
     * playImgTotalCount.
     */
    private var playImgIndex = 0
    private var playImgTotalCount = 0
    private var playImgHandler: Handler? = null
    private var playImgRunnable: Runnable? = null
    private var progressTimer: Timer? = null
    /**
     * Kept as a float so fractional steps such as 1.5 accumulate; only the integer part is pushed
     * to the bar.
     */
    private var playProgress: Float = 0f
    private var pagerDuration: Long = DEFAULT_PAGER_DURATION // 每张图片播放时长，单位：秒
    private var maxProgressPlayTime: Int = DEFAULT_MAX_PROGRESS_TIME // 进度条最大播放时长，单位：秒

    private var defaultLogoView: ImageView?
    private var defaultLoadingView: LinearLayout?
    private var pager: ViewPager?
    private var playContainer: ConstraintLayout?
    private var progressBar: ProgressBar?
    private var playText: TextView?

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_start_game_loading_view, this)
        defaultLogoView = findViewById(R.id.view_launching_default_logo)
        defaultLoadingView = findViewById(R.id.view_launching_default_loading)
        pager = findViewById(R.id.view_launching_pager)
        playContainer = findViewById(R.id.view_launching_play_container)
        progressBar = findViewById(R.id.view_launching_play_loading)
        playText = findViewById(R.id.view_launching_play_text)
    }

    private fun startPlayImgLoop() {
        // With zero or one image there is nothing to flip, so no loop is started.
        if (playImgTotalCount > 1) {
            if (playImgHandler == null) {
                playImgHandler = Handler(Looper.getMainLooper())
            }
            // Any pending tick is removed first, so calling show(true) twice does not run two
            // chains at once.
            if (playImgRunnable != null) {
                playImgHandler?.removeCallbacks(playImgRunnable!!)
            }
            if (playImgRunnable == null) {
                playImgRunnable = object : Runnable {
                    override fun run() {
                        playImgIndex++
                        pager?.setCurrentItem(playImgIndex % playImgTotalCount)
                        // The runnable reposts itself, so the chain lasts until release nulls the
                        // runnable and the handler.
                        if (playImgRunnable != null && playImgHandler != null) {
                            playImgHandler!!.postDelayed(playImgRunnable!!, pagerDuration * 1000)
                        }
                    }
                }
            }
            // Duration is in seconds; the default of 6 gives a 6000 ms delay before the first
            // flip.
            playImgHandler?.postDelayed(playImgRunnable!!, pagerDuration * 1000)
        }
    }

    private fun startProgressTimer() {
        // Only one timer runs at a time; a second show(true) keeps the existing one and its
        // progress.
        if (progressTimer != null) {
            return
        }
        // Per-tick increment: with the defaults, 900 / 60 / (1000 / 100) = 900 / 60 / 10 = 1.5,
        // and ten ticks a second reach 900 after 60 seconds.
        val step = MAX_PROGRESS * 1.0f / maxProgressPlayTime / (1000 / PROGRESS_STEP_INTERVAL_MS)
        StartLog.d(TAG, "startPlayProgressTimer step=$step")
        progressTimer = Timer("START-GameGuideProgress")
        // Ticks start at once and repeat every 100 ms on the timer's own thread.
        progressTimer?.schedule(object : TimerTask() {
            override fun run() {
                val newProgress = playProgress + step
                // A step that would go past 900 is dropped, so the bar stops at the last value at
                // or below the maximum.
                if (newProgress <= MAX_PROGRESS) {
                    playProgress = newProgress
                    progressBar?.progress = playProgress.toInt()
                }
            }
        }, 0, PROGRESS_STEP_INTERVAL_MS.toLong())
    }

    fun initData(gameConfig: GameConfig?) {
        var hasValidGuideRes = false
        // 安全解析配置信息
        if (gameConfig != null && gameConfig.gameLoadingConfig.isNotEmpty()) {
            try {
                val playImgList = arrayListOf<String>()
                var playText = ""
                var duration = DEFAULT_PAGER_DURATION
                var maxTime = DEFAULT_MAX_PROGRESS_TIME
                // Expects a JSON object with loadingText, duration (seconds per image), maxTime
                // (seconds to fill the bar) and imgList (an array of image URLs); any of them may
                // be missing.
                val elem = Json.parseToJsonElement(gameConfig.gameLoadingConfig)
                playText = elem.jsonObject["loadingText"]?.jsonPrimitive?.content ?: ""
                duration = elem.jsonObject["duration"]?.jsonPrimitive?.long ?: DEFAULT_PAGER_DURATION
                maxTime = elem.jsonObject["maxTime"]?.jsonPrimitive?.int ?: DEFAULT_MAX_PROGRESS_TIME
                elem.jsonObject["imgList"]?.jsonArray?.forEach {
                    val imgUrl = it.jsonPrimitive.content
                    playImgList.add(imgUrl)
                }
                // Zero or negative values fall back to the defaults; these values are stored even
                // when the guide is not shown.
                pagerDuration = if (duration > 0) duration else DEFAULT_PAGER_DURATION
                maxProgressPlayTime = if (maxTime > 0) maxTime else DEFAULT_MAX_PROGRESS_TIME
                StartLog.i(TAG, "initData pagerDuration=$pagerDuration maxProgressPlayTime=$maxProgressPlayTime")
                playImgTotalCount = playImgList.size
                // The guide layout needs both non-empty text and at least one image; otherwise the
                // default logo and loading views stay.
                if (playText.isNotEmpty() && playImgTotalCount > 0) {
                    hasValidGuideRes = true
                    val viewList: MutableList<View> = arrayListOf()
                    playImgList.forEach {
                        val img = ImageView(context)
                        img.scaleType = ImageView.ScaleType.CENTER_CROP
                        // Each image is loaded asynchronously by Glide into its own page view.
                        Glide.with(context).load(it).into(img)
                        viewList.add(img)
                    }
                    val adapter = QuickPageAdapter(viewList)
                    pager?.adapter = adapter
                    // swallow touches so the pager cannot be swiped by hand
                    pager?.setOnTouchListener { _, _ -> true }
                    this.playText?.text = playText
                    hasValidGuideRes = true
                }
            } catch (exception: Throwable) {
                // A non-object root, a non-primitive field or a malformed number ends up here and
                // leaves the default views showing.
                StartLog.w(TAG, "initLayoutData msg=${exception.message}")
            }
        }
        StartLog.i(TAG, "initLayoutData hasValidGuideRes=$hasValidGuideRes")
        // Pairs the visibility for the default views with the one for the guide views, so exactly
        // one of the two groups is visible.
        val (defaultVisibility, playVisibility) = if (hasValidGuideRes) View.GONE to View.VISIBLE else View.VISIBLE to View.GONE
        defaultLogoView?.visibility = defaultVisibility
        defaultLoadingView?.visibility = defaultVisibility
        pager?.visibility = playVisibility
        playContainer?.visibility = playVisibility
    }

    /**
     * Stops both loops and drops the handler, runnable and timer so that the next show(true)
     * builds fresh ones; playProgress and playImgIndex are kept, and isDestroy only goes to the
     * log.
     */
    fun release(isDestroy: Boolean = true) {
        StartLog.i(TAG, "release isDestroy=$isDestroy")
        // Clearing all callbacks removes the queued page tick.
        playImgHandler?.removeCallbacksAndMessages(null)
        playImgRunnable = null
        playImgHandler = null
        progressTimer?.cancel()
        progressTimer = null
    }

    fun show(isShow: Boolean) {
        StartLog.d(TAG, "show isShow=$isShow")
        if (isShow) {
            visibility = View.VISIBLE
            startProgressTimer()
            startPlayImgLoop()
        } else {
            visibility = View.GONE
            release(false)
        }
    }

}
