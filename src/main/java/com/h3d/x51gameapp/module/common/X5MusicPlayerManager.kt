/*
 * Plays audio for sessions through ExoPlayer, and every stream is read through the shared disk
 * cache. play() routes each request by mode: Background requests go to one looping player per
 * session, while each Once request gets its own non-looping player, kept in that session's list
 * until it ends or fails and then releases itself. A background player is built paused and starts
 * only when its session is the one marked active by onPageResume, which pauses the previously
 * active session's player, or on CONTROL_RESUME. Public methods lock on this object, and the
 * one-shot cleanup callbacks take the same lock.
 */
package com.h3d.x51gameapp.module.common

import android.content.Context
import android.media.AudioManager
import androidx.core.net.toUri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.h3d.x51gameapp.utils.LogUtils
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

object X5MusicPlayerManager {

    private const val TAG = "X5MusicPlayerManager"

    // 播放控制常量
    const val CONTROL_PLAY = 0
    /**
     * Control codes arrive as plain Ints; Once mode acts only on CONTROL_PLAY, and Background mode
     * ignores any value outside 0 to 4.
     */
    const val CONTROL_PAUSE = 1
    const val CONTROL_RESUME = 2
    const val CONTROL_MUTE = 3
    const val CONTROL_UNMUTE = 4

    // H5播放模式
    enum class H5PlayMode(val value: Int) {
        /**
         * play() treats any playMode other than 0, such as 1 or 7, as Background.
         */
        Once(0),        // 仅播放一次
        Background(1)   // 背景循环播放（带缓存）
    }

    /**
     * isMuted changes together with the player volume; a player that replaces this one on a new
     * CONTROL_PLAY starts unmuted, so mute does not carry over.
     */
    data class BackgroundPlayer(val player: ExoPlayer, var isMuted: Boolean = false)

    // 每个 Session 仅有一个后台播放器
    private val backgroundPlayers = ConcurrentHashMap<String, BackgroundPlayer>()
    // 每个 Session 有一个 "Once" 播放器列表，以防多个 Once 音乐
    private val oncePlayersBySession = ConcurrentHashMap<String, MutableList<ExoPlayer>>()
    // 记录当前活动的 Session
    private var activeSessionId: String? = null

    /**
     * Looked up once by init(); later calls keep the first instance.
     */
    private var audioManager: AudioManager? = null
    /**
     * Shared by every player this object builds: media usage with a music content type.
     */
    private val audioAttributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .build()

    /**
     * Idempotent, because play() calls it before every request.
     */
    fun init(context: Context) {
        if (audioManager == null) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
    }

    // --- 创建播放器 (Background 模式) ---
    private fun createBackgroundPlayer(sessionId: String, url: String, context: Context) {
        // The player is prepared but stays silent until a caller sets playWhenReady. The map
        // assignment overwrites any existing entry without releasing it, so callers release the
        // old one first. If anything throws, nothing is stored, and later PAUSE, RESUME and MUTE
        // calls for the session find no player and do nothing.
        try {
            LogUtils.debug(TAG, "createBackgroundPlayer: Creating player for Session='$sessionId', URL='$url'")
            // 后台播放器使用循环模式
            val player = createExoPlayer(context, looping = true)
            player.setMediaSource(createMediaSource(context, url))
            player.prepare()
            backgroundPlayers[sessionId] = BackgroundPlayer(player)
            LogUtils.debug(TAG, "createBackgroundPlayer: Successfully created player for Session='$sessionId', URL='$url'")
        } catch (e: Exception) {
            LogUtils.error(TAG, "createBackgroundPlayer: Failed to create player for Session='$sessionId', URL='$url'. Error: ${e.message}")
            e.printStackTrace()
        }
    }

    // 辅助方法：创建基础播放器
    private fun createExoPlayer(context: Context, looping: Boolean): ExoPlayer {
        LogUtils.verbose(TAG, "createExoPlayer: Building player with looping=${looping}")
        // Only the looping background player manages audio focus itself; a Once player plays
        // without taking focus from it.
        return ExoPlayer.Builder(context)
            .setAudioAttributes(audioAttributes, looping)
            .build().apply {
                // 根据 looping 设置 repeatMode
                repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                // A new player stays silent until a caller explicitly starts it.
                playWhenReady = false
            }
    }

    // 辅助方法：创建媒体源 (支持缓存)
    private fun createMediaSource(context: Context, url: String): MediaSource {
        // Cache misses are fetched through DefaultDataSource and written into the shared cache;
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache after a cache error instead of
        // failing playback.
        LogUtils.verbose(TAG, "createMediaSource: Creating source for URL: $url")
        val cache = X5ExoPlayerCache.getCache(context)
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return ProgressiveMediaSource.Factory(cacheDataSourceFactory)
            .createMediaSource(MediaItem.fromUri(url.toUri()))
    }

    // "Once" 模式逻辑
    private fun handleOnceMode(control: Int, url: String, context: Context, sessionId: String) {
        // One-shot players cannot be paused, resumed or muted through play(); only session release
        // calls stop them early.
        if (control != CONTROL_PLAY) {
            LogUtils.warn(TAG, "handleOnceMode: Only CONTROL_PLAY is supported in Once mode. Received: $control, Session='$sessionId', URL='$url'")
            return
        }
        try {
            LogUtils.debug(TAG, "handleOnceMode: Creating player for Session='$sessionId', URL='$url' (Once Mode)")
            // Once 模式的播放器不循环
            val player = createExoPlayer(context, looping = false)
            player.setMediaSource(createMediaSource(context, url))
            // Both the ended listener and the error listener call this, so the player leaves its
            // session list however playback stops. The lock keeps the removal from interleaving
            // with releaseOncePlayers or releaseAll.
            val cleanup = {
                synchronized(this) {
                    LogUtils.debug(TAG, "handleOnceMode: Auto-cleaning up player for Session='$sessionId', URL='$url' (Ended/Error)")
                    oncePlayersBySession[sessionId]?.remove(player)
                    player.release()
                }
            }
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(@Player.State state: Int) {
                    if (state == Player.STATE_ENDED) {
                        LogUtils.debug(TAG, "handleOnceMode: Playback ended for Session='$sessionId', URL='$url'. Triggering cleanup.")
                        cleanup()
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    LogUtils.error(TAG, "handleOnceMode: Player error for Session='$sessionId', URL='$url'. Error: ${error.message}")
                    cleanup()
                }
            })
            // The player joins the list before prepare(), so its end or error callback always
            // finds it there. The lock guards the getOrPut-then-add on a plain ArrayList that
            // cleanup and the release methods also touch.
            synchronized(this) {
                oncePlayersBySession.getOrPut(sessionId) { ArrayList() }.add(player)
            }
            player.prepare()
            // Starts at once, whether or not this session is the active one.
            player.playWhenReady = true
            LogUtils.debug(TAG, "handleOnceMode: Started playing for Session='$sessionId', URL='$url' (Once Mode)")
        } catch (e: Exception) {
            // Failures are only logged; the caller gets no signal.
            LogUtils.error(TAG, "handleOnceMode: Failed to create player for Session='$sessionId', URL='$url' (Once Mode). Error: ${e.message}")
            e.printStackTrace()
        }
    }

    // "Background" 模式逻辑
    @Synchronized
    private fun handleBackgroundMode(control: Int, url: String, context: Context, sessionId: String) {
        // PAUSE, RESUME, MUTE and UNMUTE act on the session's player even when that session is not
        // active, and do nothing if it has no player.
        when (control) {
            CONTROL_PLAY -> {
                LogUtils.debug(TAG, "handleBackgroundMode: CONTROL_PLAY for Session='$sessionId', URL='$url'")
                // Replaces any earlier player for this session (which clears activeSessionId).
                val wasActive = activeSessionId == sessionId
                releaseBackgroundSession(sessionId)
                createBackgroundPlayer(sessionId, url, context)

                if (wasActive) {
                    activeSessionId = sessionId
                    // If building the player failed, this lookup is null, so nothing plays
                    // although the session stays active.
                    backgroundPlayers[sessionId]?.player?.playWhenReady = true
                }
            }
            CONTROL_PAUSE -> {
                LogUtils.debug(TAG, "handleBackgroundMode: CONTROL_PAUSE for Session='$sessionId', URL='$url'")
                backgroundPlayers[sessionId]?.player?.pause()
            }
            CONTROL_RESUME -> {
                LogUtils.debug(TAG, "handleBackgroundMode: CONTROL_RESUME for Session='$sessionId', URL='$url'")
                backgroundPlayers[sessionId]?.player?.playWhenReady = true
            }
            CONTROL_MUTE -> {
                LogUtils.debug(TAG, "handleBackgroundMode: CONTROL_MUTE for Session='$sessionId', URL='$url'")
                backgroundPlayers[sessionId]?.let {
                    it.isMuted = true
                    // Volume 0 silences the player without pausing it, so playback position keeps
                    // advancing.
                    it.player.volume = 0f
                }
            }
            CONTROL_UNMUTE -> {
                LogUtils.debug(TAG, "handleBackgroundMode: CONTROL_UNMUTE for Session='$sessionId', URL='$url'")
                backgroundPlayers[sessionId]?.let {
                    it.isMuted = false
                    it.player.volume = 1f
                }
            }
        }
    }


    // --- 核心 API (处理页面生命周期) ---

    /**
     * 当某个页面(Session)恢复时调用
     *
     */
    @Synchronized
    fun onPageResume(sessionId: String) {
        // Example: with "A" active, onPageResume("B") pauses A's background player, marks "B"
        // active and starts B's player if one exists. A's one-shot players keep playing. A session
        // with no player yet still becomes active, so its later CONTROL_PLAY starts immediately.
        LogUtils.debug(TAG, "onPageResume: Active Session was '$activeSessionId', New Session is '$sessionId'")
        if (activeSessionId == sessionId) return // Already active

        // Pause the old one
        activeSessionId?.let { oldSession ->
            LogUtils.debug(TAG, "onPageResume: Pausing player from old session '$oldSession'")
            backgroundPlayers[oldSession]?.player?.pause()
        }

        // Activate the new one
        activeSessionId = sessionId
        val newPlayer = backgroundPlayers[sessionId]?.player
        newPlayer?.playWhenReady = true
        LogUtils.debug(TAG, "onPageResume: Resumed player for new session '$sessionId'")
    }

    /**
     * 播放控制入口
     *
     */
    @Synchronized
    fun play(context: Context, sessionId: String, control: Int = 0, playMode: Int = H5PlayMode.Background.value, url: String = "") {
        // With its defaults, a call means PLAY in Background mode. The url is checked only for
        // being empty, while the session id is also rejected when it is blank.
        LogUtils.debug(TAG, "play: Session='$sessionId', Control=$control, PlayMode=$playMode, URL='$url'")
        if (url.isEmpty() || sessionId.isBlank()) {
            LogUtils.warn(TAG, "play: URL or SessionId is empty/blank. Skipping.")
            return
        }
        init(context)

        // Example: playMode 0 selects Once, while 1 or any other value selects Background.
        val mode = if (playMode == H5PlayMode.Once.value) H5PlayMode.Once else H5PlayMode.Background

        when (mode) {
            H5PlayMode.Once -> handleOnceMode(control, url, context, sessionId)
            H5PlayMode.Background -> handleBackgroundMode(control, url, context, sessionId)
        }
    }

    /**
     * 释放所有播放器
     */
    @Synchronized
    fun releaseAll() {
        LogUtils.debug(TAG, "releaseAll: Releasing ALL players")
        // Clearing the active id means no background player starts again until onPageResume marks
        // a session active.
        activeSessionId = null

        backgroundPlayers.values.forEach { it.player.release() }
        backgroundPlayers.clear()

        oncePlayersBySession.values.flatten().forEach { it.release() }
        oncePlayersBySession.clear()
    }

    /**
     * 按 Session 清理后台播放器
     */
    @Synchronized
    fun releaseBackgroundSession(sessionId: String) {
        LogUtils.debug(TAG, "releaseBackgroundSession: Releasing background player for Session='$sessionId'")
        // 先把它从map里拿出来，避免后续再被引用
        val player = backgroundPlayers.remove(sessionId)?.player

        // Once its entry is removed from the map, no later control call can reach this player.
        player?.release()

        // After this, a later CONTROL_PLAY for the session builds a paused player unless
        // onPageResume runs again.
        if (activeSessionId == sessionId) {
            activeSessionId = null
        }
    }

    @Synchronized
    fun releaseOncePlayers(sessionId: String) {
        LogUtils.debug(TAG, "releaseOncePlayers: Releasing all once players for Session='$sessionId'")
        // 1. 从 Map 中移除整个列表，这样新来的回调就找不到它们了
        val playersToRelease = oncePlayersBySession.remove(sessionId)
        // 2. 如果列表存在，则遍历并释放（跳过未在播放且处于空闲状态的播放器）
        playersToRelease?.forEach { player ->
            if (player.isPlaying || player.playbackState != Player.STATE_IDLE) {
                player.release()
            }
        }
    }

    @Synchronized
    fun releaseSession(sessionId: String) {
        LogUtils.debug(TAG, "releaseSession: Releasing all players for Session='$sessionId'")
        // Releases both kinds of player for this one session only; other sessions and their active
        // state are untouched.
        releaseBackgroundSession(sessionId)
        releaseOncePlayers(sessionId)
    }
}
