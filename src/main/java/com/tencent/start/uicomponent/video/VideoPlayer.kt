/*
 * Plays a video through an Android MediaPlayer onto either a SurfaceTexture or a SurfaceHolder,
 * with all player work done on one background HandlerThread. The public methods check that the
 * chosen surface is set and then queue a message. The handler passes each message to a private
 * action method, which changes the player and the shared state field. The MediaPlayer listeners
 * send their events into the same queue, so preparation leads to a play step and errors lead to an
 * error step. setSurface must come before startPlay, and only startPlay creates the thread, so any
 * other command sent before it is dropped.
 */
package com.tencent.start.uicomponent.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.view.Surface
import android.view.SurfaceHolder

import com.tencent.start.common.utils.StartLog

/**
 * type chooses which surface isReady and startAction use, looping is applied again before each
 * start, and source is only passed as the tag to StartLog.
 */
class VideoPlayer @JvmOverloads constructor(
    private val context: Context,
    private var type: Int = TYPE_TEXTURE,
    private var callback: PlayerCallback?,
    private var looping: Boolean = false,
    private var source: String? = ""
) {

    /**
     * playAction calls onStart3 with 300 right after start(), and infoListener calls it with 0
     * when rendering begins; errorAction calls onError3 with 0 after the player has been released.
     */
    interface PlayerCallback {
        fun onStart3(delayMillis: Long)
        fun onError3(delayMillis: Long)
    }

    companion object {
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_INITIALIZED = 1
        const val STATE_PLAYING = 2
        const val STATE_PAUSED = 3
        const val TYPE_TEXTURE = 0
        const val TYPE_SURFACE = 1
        const val MSG_START = 0x2001
        const val MSG_PLAY = 0x2002
        const val MSG_RESTART = 0x2003
        const val MSG_PAUSE = 0x2004
        const val MSG_ERROR = 0x2005
        const val MSG_RESUME = 0x2006
        const val MSG_DESTROY = 0x2007
    }

    /**
     * Set only by the action methods: IDLE after a reset or release, ERROR when an action throws.
     * The listeners read it to decide what to do.
     */
    private var state = STATE_IDLE            // 状态

    private var player: MediaPlayer? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    private var completionListener: MediaPlayer.OnCompletionListener? = null
    /**
     * Holds the source most recently given to start or restart; the PAUSED branch of restartAction
     * reads it back for setDataSource.
     */
    private var url = ""

    private var audioManager : AudioManager? = null

    /**
     * Instead of starting playback here, the listener queues MSG_PLAY, so playAction runs in order
     * with any commands already waiting on the handler thread.
     */
    private val preparedListener = MediaPlayer.OnPreparedListener {
        StartLog.i(source, "OnPreparedListener state: $state")
        createMessage(MSG_PLAY)?.let {
            handler?.sendMessage(it)
        }
    }

    private val errorListener = MediaPlayer.OnErrorListener { _, what, extra ->
        StartLog.i(source, "OnErrorListener state: $state ,what: $what ,extra: $extra")
        // An error where either code equals Int.MIN_VALUE is marked handled and posts no
        // MSG_ERROR, so the player is not released.
        if (Int.MIN_VALUE == what || Int.MIN_VALUE == extra) {
            return@OnErrorListener true
        }
        createMessage(MSG_ERROR)?.let {
            handler?.sendMessage(it)
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        true
    }

    private val infoListener = MediaPlayer.OnInfoListener { _, what, extra ->
        if (what != 704) {
            StartLog.i(source, "OnInfoListener state: $state ,what: $what ,extra: $extra")
        }
        // The rendering-start event is reported only while PLAYING; every other event returns
        // false, meaning not handled.
        if (state == STATE_PLAYING) {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                callback?.onStart3(0)
                return@OnInfoListener true
            }
        }
        false
    }

    /**
     * Wraps the listener set through setOnCompletionListener, so that listener always runs on the
     * main thread.
     */
    private val internalCompletionListener = MediaPlayer.OnCompletionListener {
        // Forward the completion callback on the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            completionListener?.onCompletion(player)
        } else {
            Handler(Looper.getMainLooper()).post {
                completionListener?.onCompletion(player)
            }
        }
    }

    /**
     * releaseAction clears audioManager, so startAction fetches it again before it asks for audio
     * focus.
     */
    init {
        if (audioManager == null) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        }
    }


    fun getType(): Int {
        return type
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun getCallback(): PlayerCallback? {
        return callback
    }

    fun setCallback(callback: PlayerCallback?) {
        this.callback = callback
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        completionListener = listener
    }

    /**
     * Does nothing if the thread already exists; after releaseThread clears it, the next call
     * makes a new thread and handler. Messages run one at a time on this thread, so the actions
     * never overlap.
     */
    private fun initHandler() {
        if (handlerThread != null) {
            return
        }
        val threadName = "tv-video-thread-${VideoPlayer::class.java.simpleName}"
        handlerThread = HandlerThread(threadName).apply {
            start()
        }
        handler = object : Handler(handlerThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val what = msg.what
                val obj = msg.obj
                val arg1 = msg.arg1
                StartLog.i(source, "handleMessage what: $what")
                when (what) {
                    // arg1 carries resetTime as 1 or 0 from startPlay; an obj that is null or not
                    // a String becomes an empty string.
                    MSG_START -> startAction(obj as? String ?: "", arg1 == 1)
                    MSG_PLAY -> playAction()
                    MSG_RESTART -> restartAction(obj as? String ?: "")
                    MSG_PAUSE -> pauseAction()
                    MSG_ERROR -> errorAction()
                    MSG_RESUME -> releaseAction()
                    MSG_DESTROY -> destroyAction()
                    else -> {}
                }
            }
        }
    }

    /**
     * quit stops the looper and drops messages still pending; removeCallbacksAndMessages with a
     * null token clears every message and callback.
     */
    private fun releaseThread() {
        StartLog.i(source, "releaseThread")
        handlerThread?.let {
            it.quit()
            handlerThread = null
        }

        handler?.let { handler ->
            handler.removeCallbacksAndMessages(null)
            this.handler = null
        }
        StartLog.i(source, "releaseThread-End")
    }

    /**
     * With TYPE_TEXTURE a SurfaceTexture is needed, otherwise a SurfaceHolder; every public
     * command except destroy returns early when this is false.
     */
    private fun isReady(): Boolean {
        return if (type == TYPE_TEXTURE) {
            surfaceTexture != null
        } else {
            surfaceHolder != null
        }
    }

    /**
     * Each start builds a fresh player. releaseAction frees the old one, and the new one is
     * prepared asynchronously. state stays INITIALIZED until MSG_PLAY arrives from
     * preparedListener. If anything throws, state becomes ERROR and then IDLE through resetAction.
     */
    private fun startAction(videoSource: String, resetTime: Boolean = false) {

        StartLog.i(source, "startAction state: $state")

        url = videoSource
        try {
            releaseAction()
            // request audio focus
            if (audioManager == null) {
                audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            }
            audioManager?.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

            player = MediaPlayer()
            player?.isLooping = looping
            player?.setOnPreparedListener(preparedListener)
            player?.setOnErrorListener(errorListener)
            player?.setOnInfoListener(infoListener)
            player?.setOnCompletionListener(internalCompletionListener)
            player?.setDataSource(context.applicationContext, Uri.parse(videoSource))

            if (type == TYPE_TEXTURE) {
                // The Surface is made once from the current texture and reused by later starts
                // until releaseSurface clears it.
                if (surface == null) {
                    surface = Surface(surfaceTexture)
                }
                player?.setSurface(surface)
            } else {
                player?.setDisplay(surfaceHolder)
            }
            player?.prepareAsync()
            state = STATE_INITIALIZED

        } catch (e: Exception) {
            state = STATE_ERROR
            StartLog.w(source, "startAction Exception: ${e.message}")
            resetAction()
        }
    }

    /**
     * Returns false only when the surface is not set. A null or empty source returns true but
     * queues nothing; otherwise the thread is created if needed and MSG_START is queued.
     */
    fun startPlay(videoSource: String?, resetTime: Boolean = false): Boolean {
        if (!isReady()) {
            StartLog.w(source, "startPlay is not valid")
            return false
        }
        StartLog.i(source, "startPlay state: $state ,resetTime: $resetTime ,videoSource: $videoSource")

        if (videoSource.isNullOrEmpty()) {
            return true
        }

        initHandler()

        createMessage(MSG_START)?.let {
            it.obj = videoSource
            it.arg1 = if (resetTime) 1 else 0
            handler?.sendMessage(it)
        }
        return true
    }

    /**
     * Unlike startPlay, this does not create the handler, so before the first startPlay nothing is
     * sent, yet the method still returns true.
     */
    fun restart(videoSource: String?): Boolean {
        if (!isReady()) {
            StartLog.w(source, "restart is not valid")
            return false
        }
        StartLog.i(source, "restart state: $state")

        createMessage(MSG_RESTART)?.let {
            it.obj = videoSource
            handler?.sendMessage(it)
        }
        return true
    }

    /**
     * If resume is true, MSG_RESUME is queued, and the handler maps it to releaseAction; if false,
     * MSG_PAUSE is queued.
     */
    fun pause(resume: Boolean) {
        if (!isReady()) {
            StartLog.w(source, "pause is not valid")
            return
        }
        StartLog.i(source, "pause state: $state")
        val msg = if (resume) createMessage(MSG_RESUME) else createMessage(MSG_PAUSE)
        msg?.let {
            handler?.sendMessage(it)
        }
    }

    /**
     * A player still preparing is reset to IDLE, and a playing one is paused; in any other state
     * nothing happens.
     */
    private fun pauseAction() {
        StartLog.i(source, "pauseAction state: $state")
        try {
            when (state) {
                STATE_INITIALIZED -> resetAction()
                STATE_PLAYING -> {
                    player?.pause()
                    state = STATE_PAUSED
                }
            }
        } catch (e: Exception) {
            state = STATE_ERROR
            StartLog.w(source, "pauseAction Exception: ${e.message}")
            resetAction()
        }
    }

    /**
     * Acts only in INITIALIZED, so a MSG_PLAY that arrives after a pause or reset has changed the
     * state is ignored.
     */
    private fun playAction() {

        StartLog.i(source, "playAction state: $state")
        try {
            if (state == STATE_INITIALIZED) {
                val resumePosition = getResumePosition()
                if (resumePosition > 0) {
                    player?.seekTo(resumePosition)
                } else {
                    player?.seekTo(0)
                }
                // 需要设置循环播放
                player?.isLooping = looping
                // 开始播放
                player?.start()

                state = STATE_PLAYING
                callback?.onStart3(300)
            }
        } catch (e: Exception) {
            state = STATE_ERROR
            StartLog.w(source, "playAction Exception: ${e.message}")
            resetAction()
        }
    }

    /**
     * From IDLE this behaves like a new start. From PAUSED the same player is reset, prepared
     * synchronously on this thread and started at once, without the preparedListener path, so
     * onStart3 is not called. In other states only url changes.
     */
    private fun restartAction(videoSource: String) {

        StartLog.i(source, "restartAction state: $state")
        url = videoSource
        try {
            when (state) {
                STATE_IDLE -> startAction(videoSource)
                STATE_PAUSED -> {
                    player?.reset()
                    player?.setDataSource(context.applicationContext, Uri.parse(url))
                    player?.isLooping = looping
                    player?.prepare()

                    val resumePosition = getResumePosition()
                    if (resumePosition > 0) {
                        player?.seekTo(resumePosition)
                    } else {
                        player?.seekTo(0)
                    }
                    player?.start()
                    state = STATE_PLAYING
                }
            }
        } catch (e: Exception) {
            state = STATE_ERROR
            StartLog.w(source, "restartAction Exception: ${e.message}")
            resetAction()
        }
    }

    /**
     * reset keeps the MediaPlayer instance, so it can be given a new data source, and returns
     * state to IDLE.
     */
    private fun resetAction() {

        StartLog.i(source, "resetAction state: $state")
        try {
            player?.reset()
            state = STATE_IDLE
        } catch (e: Exception) {
            state = STATE_ERROR
            StartLog.w(source, "resetAction Exception: ${e.message}")
        }
    }

    /**
     * The player is released before onError3, so the callback runs with state IDLE and player
     * null.
     */
    private fun errorAction() {

        StartLog.w(source, "errorAction state: $state")

        releaseAction()
        callback?.onError3(0)
    }

    /**
     * callback is cleared first. The surface, holder and thread are released through a post to the
     * main looper, because this code runs on the handler thread that releaseThread quits.
     */
    private fun destroyAction() {

        StartLog.i(source, "destroyAction state: $state")
        callback = null
        releaseAction()
        try {
            val handler = Handler(Looper.getMainLooper())
            handler.post(object : Runnable {
                override fun run() {
                    releaseSurface()
                    clearSurfaceHolder()
                    releaseThread()
                }
            })
            StartLog.i(source, "destroyAction-End")
        } catch (e: Exception) {
            StartLog.w(source, "destroyAction Exception: ${e.message}")
        }
    }

    /**
     * Queued like every other command, so destroy runs after the commands already waiting. If no
     * handler exists yet, nothing is sent.
     */
    fun destroy() {
        StartLog.i(source, "destroy state: $state")
        createMessage(MSG_DESTROY)?.let {
            handler?.sendMessage(it)
        }
    }

    /**
     * The listeners are removed before reset and release, so the old player sends no more messages
     * into the queue.
     */
    private fun releaseAction() {

        StartLog.i(source, "releaseAction state: $state")
        try {
            audioManager?.abandonAudioFocus(null)
            audioManager = null
            player?.setOnPreparedListener(null)
            player?.setOnErrorListener(null)
            player?.setOnInfoListener(null)
            player?.setOnCompletionListener(null)
            player?.reset()
            player?.release()
            player = null
            state = STATE_IDLE
            StartLog.i(source, "releaseAction-End")
        } catch (e: Exception) {
            state = STATE_ERROR
            StartLog.w(source, "releaseAction2 Exception: ${e.message}")
        }
    }

    private fun getResumePosition(): Int {
        return 0
    }

    /**
     * A null texture releases the current Surface and texture before the new values are stored;
     * only the one matching type is used.
     */
    fun setSurface(texture: SurfaceTexture?, holder: SurfaceHolder?) {
        StartLog.i(source, "setSurfaceTexture")
        if (texture == null) {
            releaseSurface()
        }
        this.surfaceTexture = texture
        this.surfaceHolder = holder
    }

    private fun releaseSurface() {

        surface?.let {
            it.release()
            surface = null
        }
        surfaceTexture?.let {
            it.release()
            surfaceTexture = null
        }
    }

    private fun clearSurfaceHolder() {
        surfaceHolder = null
    }

    /**
     * Keeps at most one pending message of each kind, because an earlier queued message with the
     * same what is removed first. For example, two quick pause(false) calls leave one MSG_PAUSE.
     * Returns null when no handler exists.
     */
    private fun createMessage(what: Int): Message? {
        handler?.let { handler ->
            if (handler.hasMessages(what)) {
                this.handler?.removeMessages(what)
            }
        }
        return handler?.obtainMessage(what)?.apply {
            this.what = what
        }
    }
}
