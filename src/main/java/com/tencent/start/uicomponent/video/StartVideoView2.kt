/*
 * Shows either a video with a cover image over it or only an image, chosen by the ViewType
 * attribute read at construction. In video mode a TextureVideoRenderer inflates the video layout
 * and returns the cover ImageView. A VideoPlayer draws into whatever surface the renderer reports
 * through onSurfaceAvailable. If startPlay or onVideoShown finds the player cannot start yet, the
 * renderer is marked pending and later calls onPlayStateChanged, which runs startPlay again. Every
 * cover visibility change goes through one main-looper handler message, so only the newest request
 * takes effect.
 */
package com.tencent.start.uicomponent.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.tencent.start.common.utils.StartLog
import com.tencent.start.uicomponent.R

/**
 * 可设置播放关联一个mediaPlayer; 播放前显示封面。
 */
open class StartVideoView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StartVideoView(context, attrs, defStyleAttr), VideoPlayer.PlayerCallback, VideoSurfaceCallback {

    private var videoPlayer: VideoPlayer? = null
    private var videoRenderer: CoverImageProvider? = null
    private var imageView: ImageView? = null
    private var isGamePlaying = false
    /**
     * Set once startPlay passes checkCanPlay; onVideoShown and onVisibilityChanged act only after
     * that.
     */
    private var hasPlayed = false
    private var videoSource: String? = null
    /**
     * Starts empty, so showImageView does nothing until setResource supplies a non-empty image.
     */
    private var imageSource: String? = ""
    /**
     * VIEW_TYPE_AUTO, like any value other than VIDEO or IMAGE, builds the video view in init.
     */
    private var viewType = VIEW_TYPE_AUTO
    private var uiHandler: Handler? = null
    /**
     * Created lazily by findCachedView and emptied by clearViewCache.
     */
    private var viewCache: HashMap<Int, View?>? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.StartVideoView, defStyleAttr, 0)
        if (array.hasValue(R.styleable.StartVideoView_ViewType)) {
            viewType = array.getInt(R.styleable.StartVideoView_ViewType, VIEW_TYPE_AUTO)
        }
        val playLoop = array.getBoolean(R.styleable.StartVideoView_playLoop, false)
        // The typed array must be recycled after reading, so playLoop is read before this call.
        array.recycle()
        when (viewType) {
            VIEW_TYPE_VIDEO -> {
                createVideoView(playLoop)
            }
            VIEW_TYPE_IMAGE -> {
                createImageView()
            }
            else -> {
                createVideoView(playLoop)
            }
        }
        // An arg1 of 0 hides the cover only when a video source is set; an arg1 of 1, or an empty
        // source, shows it, so an image-only view never loses its cover.
        uiHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val cannotShow = msg.arg1 == 0 && !TextUtils.isEmpty(videoSource)
                StartLog.i(logTag, "uiHandler cannotShow: $cannotShow")
                if (cannotShow) {
                    imageView?.visibility = View.INVISIBLE
                } else {
                    imageView?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun createVideoView(playLoop: Boolean = false) {
        hasVideoPlayer = true
        StartLog.i(logTag, "createVideoView videoViewType: 2 ,playLoop: $playLoop")
        val tipTag = "$logTag >"
        // The renderer inflates its layout into this view, so imageView points at the cover inside
        // that layout.
        videoRenderer = TextureVideoRenderer(context, this, tipTag).also {
            imageView = it.createCover(this)
        }
        videoPlayer = VideoPlayer(context, 0, this, playLoop, tipTag)
    }

    private fun createImageView() {
        val view = View.inflate(context, R.layout.layout_start_image_view, this)
        imageView = view.findViewById(R.id.iv_content)
        hasVideoPlayer = false
    }

    /**
     * A view that is not found is stored as null, which reads back as a miss, so it is looked up
     * again on the next call.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        val view = viewCache!![id]
        val cachedView: View?
        if (view == null) {
            cachedView = findViewById(id)
            viewCache!![id] = cachedView
        } else {
            cachedView = view
        }
        return cachedView
    }

    /**
     * When the player's startPlay returns false, the renderer is marked pending. Once its surface
     * exists, it calls onPlayStateChanged(false), so the retry always runs with playLoop false.
     * Exceptions are logged and dropped.
     */
    fun startPlay(playLoop: Boolean = false) {
        StartLog.i(logTag, "startPlay isGamePlaying: $isGamePlaying ,videoSource: $videoSource")
        if (!checkCanPlay()) {
            return
        }
        try {
            hasPlayed = true
            videoPlayer?.let {
                if (!it.startPlay(videoSource, playLoop)) {
                    videoRenderer?.setPlayPending(true)
                }
            }
        } catch (e: Exception) {
            StartLog.i(logTag, "startPlay: ${e.message}")
        }
    }

    override fun onVideoShown() {
        super.onVideoShown()
        StartLog.i(logTag, "resume hasPlayed: $hasPlayed")
        if (!hasPlayed || !checkCanPlay()) {
            return
        }
        videoPlayer?.let {
            if (!it.restart(videoSource)) {
                videoRenderer?.setPlayPending(true)
            }
        }
    }

    /**
     * Always queues a show-cover message first, even when it returns false. Playing needs a video
     * player, no game running, a non-empty source, a shown page and the main thread.
     */
    open fun checkCanPlay(): Boolean {
        showImageView(true, 0)
        return when {
            !hasVideoPlayer || isGamePlaying || TextUtils.isEmpty(videoSource) -> {
                false
            }
            !videoShow -> {
                StartLog.i(logTag, "checkCanPlay page not show")
                false
            }
            Looper.myLooper() != Looper.getMainLooper() -> {
                StartLog.i(logTag, "checkCanPlay must in main looper.")
                false
            }
            else -> {
                true
            }
        }
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        videoPlayer?.setOnCompletionListener(listener)
    }

    fun setVideoResource(source: String?) {
        if (hasVideoPlayer) {
            videoSource = source
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Player callback that hides the cover after delayMillis, replacing any show or hide still
     * queued.
     */
    override fun onStart3(delayMillis: Long) {
        showImageView(false, delayMillis)
    }

    override fun onError3(delayMillis: Long) {
        showImageView(true, delayMillis)
    }

    /**
     * Before the first play there is nothing to pause. After it, the cover is shown again and the
     * visible flag is passed to the player.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        StartLog.i(logTag, "pause: $visible ,hasPlayed: $hasPlayed")
        if (hasPlayed) {
            showImageView(true, 0)
            videoPlayer?.pause(visible)
        }
    }

    /**
     * Removing the queued MSG_SHOW_IMAGE first keeps only the newest request. For example,
     * onStart3(500) followed by checkCanPlay leaves just the show message, due immediately.
     */
    private fun showImageView(needShow: Boolean, delayMillis: Long) {
        StartLog.i(logTag, "showImgView needShow: $needShow")
        if (TextUtils.isEmpty(imageSource)) {
            return
        }
        uiHandler?.also {
            if (it.hasMessages(MSG_SHOW_IMAGE)) {
                it.removeMessages(MSG_SHOW_IMAGE)
            }
            val message = it.obtainMessage()
            message.what = MSG_SHOW_IMAGE
            message.arg1 = if (needShow) 1 else 0
            it.sendMessageDelayed(message, delayMillis)
        }
    }

    /**
     * Pending cover messages are cleared before the player and renderer are destroyed and dropped.
     * After this, startPlay and onVideoShown have no player to start.
     */
    override fun onVideoHidden() {
        StartLog.i(logTag, "destroy: $this")
        uiHandler?.removeCallbacksAndMessages(null)
        videoPlayer?.destroy(); videoPlayer = null
        videoRenderer?.release(); videoRenderer = null
        StartLog.i(logTag, "destroy-End")
    }

    /**
     * A non-empty image is stored before showImageView, which would otherwise return early, and is
     * then loaded with Glide. An empty image hides the cover with GONE and keeps the earlier
     * imageSource.
     */
    fun setResource(videoSource: String?, imageSource: String?) {
        if (hasVideoPlayer) {
            setVideoResource(videoSource)
        }
        if (!TextUtils.isEmpty(imageSource)) {
            this.imageSource = imageSource
            showImageView(true, 0)
            StartLog.i(logTag, "setResource videoSource=$videoSource ,imageSource= $imageSource")
            imageView?.let {
                Glide.with(this).load(this.imageSource).into(it)
            }
        } else {
            imageView?.visibility = View.GONE
        }
    }

    /**
     * Both arguments are null when the renderer reports that its surface was destroyed.
     */
    override fun onSurfaceAvailable(surfaceTexture: SurfaceTexture?, surfaceHolder: SurfaceHolder?) {
        videoPlayer?.setSurface(surfaceTexture, surfaceHolder)
    }

    override fun onPlayStateChanged(playLoop: Boolean) {
        startPlay(playLoop)
    }

    /**
     * The VIEW_TYPE values correspond to the ViewType attribute; MSG_SHOW_IMAGE is the only
     * message what value uiHandler receives.
     */
    companion object {
        const val VIEW_TYPE_VIDEO = 1
        const val VIEW_TYPE_IMAGE = 2
        const val VIEW_TYPE_AUTO = 3
        const val MSG_SHOW_IMAGE = 0x1001
    }
}
