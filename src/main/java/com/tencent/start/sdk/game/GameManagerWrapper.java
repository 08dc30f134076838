/*
 * Bridges a cloud-game session between the native layer in StartNativeManager and an Android view
 * and app listener. Game events arrive in onGameEvent, which updates cursor, scene and playback
 * state, caches some events while no view is attached, and then forwards most events to the
 * CGGameStatusListener. playGameView or updateGameView attach a StartGameView, wrap its
 * TextureView or SurfaceView in one StartRenderView, and replay the cached state. The render view
 * then calls onStartViewReady, onStartViewChanged and onStartViewDestroy, which hand the surface
 * to native code and start, resume or suspend the stream. The AudioRecorder callbacks feed
 * microphone data to native code.
 */
package com.tencent.start.sdk.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.NonNull;

import com.tencent.start.sdk.StartGameView;
import com.tencent.start.sdk.audio.AudioRecorder;
import com.tencent.start.sdk.connection.CommandSender;
import com.tencent.start.sdk.jni.StartNativeManager;
import com.tencent.start.sdk.listener.CGGameStatusListener;
import com.tencent.start.sdk.listener.CGStartGameParam;
import com.tencent.start.sdk.monitor.ResourceMonitor;
import com.tencent.start.sdk.render.IStartRenderViewListener;
import com.tencent.start.sdk.render.StartRenderView;
import com.tencent.start.sdk.report.CGLogger;
import com.tencent.start.sdk.settings.CGSettings;
import com.tencent.start.sdk.util.NullChecks;
import com.tencent.start.sdk.utils.BuglyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance receives native game events, render-view lifecycle calls and recorded audio
 * buffers; most cache and listener updates lock on this instance.
 */
public class GameManagerWrapper implements CommandSender.GameEventListener,
         IStartRenderViewListener, AudioRecorder.Callback {
    // delegate
    public CGGameStatusListener statusListener;

    // gameView
    public StartGameView gameView = null;

    /**
     * Created by the first playWithTextureView or playWithSurfaceView and reused for later views
     * through updateView; only stopManually releases and clears it. Several event branches test it
     * together with gameView to decide whether to cache an event.
     */
    public StartRenderView renderView = null;
    public Context context;
    /**
     * Gets this object as its callback, so recorded buffers come back through onData and failures
     * through onError.
     */
    public final AudioRecorder audioRecorder = new AudioRecorder(this);

    /**
     * Set true by onStartViewReady and false when the view is destroyed, unavailable or resumed
     * without a view; it stops a repeated ready callback from re-sending the surface and
     * re-issuing play or resume.
     */
    public boolean viewReady = false;
    /**
     * Becomes true after the first onStartViewReady, so later ready callbacks resume instead of
     * play; events 34 and 36 reset it, so the next ready callback calls nativePlayGame again.
     */
    public boolean playRequested = false;
    /**
     * Set by suspendGame and cleared by resume; while true, onStartViewReady does not call
     * nativeResumeGame.
     */
    public boolean suspended = false;
    /**
     * Set when event 37 arrives; afterwards playGame and playGameView re-send the saved
     * firstFrameMessage to the listener.
     */
    public boolean firstNotBlackFrameAlreadyNotify = false;
    /**
     * Set only by playGameView; onStartViewReady needs it to choose nativePlayGame over
     * nativeResumeGame.
     */
    public boolean gameStartRequested = false;

    // cursor cache
    public final SparseArray<String> cursorImages = new SparseArray<>();
    /**
     * Key into cursorImages of the image currently shown; set by events 103 and 104 and used by
     * replayLatestMessages to redraw it.
     */
    public int cursorIndex = 0;
    public boolean cursorVisible = true;
    /**
     * Last normalized position from event 101, for example 0.5 and 0.5 for the centre, restored on
     * replay.
     */
    public double cursorX = 0.0;
    public double cursorY = 0.0;

    // pending message(only cache last message id)
    public final SparseArray<String> pendingMessages = new SparseArray<>();
    // replay message
    public final SparseArray<String> replayMessages = new SparseArray<>();
    /**
     * Set by onSceneChangePending and cleared by a first-time replay; replayLatestMessages
     * re-sends the saved scene event only while this is true and pendingSceneId is not -1.
     */
    public boolean hasPendingSceneMessage = false;
    /**
     * Stays -1 until event 215 arrives, after which it holds 215 and pendingSceneMessage holds
     * that event's data.
     */
    public int pendingSceneId = -1;
    public String pendingSceneMessage;
    /**
     * Latest data of event 215, returned by getSceneChangeMessage; empty rather than null before
     * the first one.
     */
    public String sceneChangeMessage = "";
    /**
     * Latest data of event 208 received while neither view existed, returned by
     * getPlatformSceneMessage.
     */
    public String platformSceneMessage = "";
    public String firstFrameMessage;
    /**
     * Surface last passed to nativeSetSurface; updateSurface compares against it so the same
     * surface is not sent twice, and clearing it forces the next ready callback to send the
     * surface again.
     */
    public Surface currentSurface = null;

    /**
     * Keeps the context for crash-report user data and starts ResourceMonitor, which stopGame
     * stops; the result is always true.
     */
    public boolean init(Context context) {
        this.context = context;
        CGLogger.cglogi("GameManagerWrapper init");
        ResourceMonitor.start(context);
        return true;
    }

    public CGGameStatusListener getStatusListener() {
        return statusListener;
    }

    public GameManagerWrapper(CGGameStatusListener statusListener) {
        setStatusListener(statusListener);
    }

    public boolean enableMultiChannel(boolean enable, int matchType) {
        return StartNativeManager.nativeEnableMultiChannel(enable, matchType);
    }

    @Override
    public void onGameEvent(int gId, String data) {
        switch (gId) {
            case 13:
            case 17: {
                CGLogger.cglogw("GameStatus coming.id=" + gId);
                break;
            }
            case 21: {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    final String processId = jsonObject.getString("processId");
                    final String instanceId = jsonObject.getString("instanceId");
                    // Tags crash reports with the trace id; processId 12 and instanceId 3 give
                    // "[12:3]".
                    BuglyUtils.putUserData(context, "StartTraceId", String.format("[%s:%s]", processId, instanceId));
                } catch (JSONException e) {
                    BuglyUtils.postCatchedException(e);
                }
                break;
            }
            case 42: {
                // Releases remote input connections only while a game view is set but no render
                // view has been created.
                if (gameView != null && renderView == null) {
                    gameView.releaseRemoteInputConns();
                }
                break;
            }
            case 101: {
                //[{"id":101,"x":0.5,"y":0.5}]
                if (gameView != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        final double x = jsonObject.getDouble("x");
                        final double y = jsonObject.getDouble("y");
                        // The cached copy lets replayLatestMessages restore the position on a
                        // later view.
                        gameView.setCursorNormalizedPos(x, y, false);
                        synchronized (this) {
                            cursorX = x;
                            cursorY = y;
                        }
                    } catch (JSONException e) {
                        BuglyUtils.postCatchedException(e);
                    }
                } else if (renderView == null) {
                    synchronized (this) {
                        pendingMessages.put(gId, data);
                    }
                    CGLogger.cglogw("GameStatusIdCursorPos coming while gameView is null");
                }
                break;
            }
            case 201: {
                if (gameView != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        final boolean show = jsonObject.getBoolean("show");
                        final double x = jsonObject.getDouble("x");
                        final double y = jsonObject.getDouble("y");
                        // Passes byWhiteBoxInput false and no hint, so showSoftInput takes the
                        // plain showKeyboard(x, y) path.
                        showSoftInput(show, (float) x, (float) y, false, null);
                    } catch (JSONException e) {
                        BuglyUtils.postCatchedException(e);
                    }
                } else if (renderView == null) {
                    synchronized (this) {
                        pendingMessages.put(gId, data);
                    }
                    CGLogger.cglogw("GameStatusIdRequestInput coming while gameView is null");
                }
                // input requests are not forwarded to the listener
                return;
            }
            case 102: {
                //[{"id":102,"visible":true}]
                if (gameView != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        final boolean visible = jsonObject.getBoolean("visible");
                        gameView.showCursor(visible);
                        synchronized (this) {
                            cursorVisible = visible;
                        }
                    } catch (JSONException e) {
                        BuglyUtils.postCatchedException(e);
                    }
                } else if (renderView == null) {
                    synchronized (this) {
                        pendingMessages.put(gId, data);
                    }
                    CGLogger.cglogw("GameStatusIdCursorChanged coming while gameView is null");
                }
                break;
            }
            case 103: {
                //[{"id":103,"index":1,"width":128,"height":128,"x_hot":5,"y_hot":5,"size":8192,"data":"..."}]
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    final int index = jsonObject.getInt("index");
                    final int width = jsonObject.getInt("width");
                    final int height = jsonObject.getInt("height");
                    final int xHot = jsonObject.getInt("x_hot");
                    final int yHot = jsonObject.getInt("y_hot");
                    final int size = jsonObject.getInt("size");

                    final String encodeData = jsonObject.getString("data");

                    synchronized (this) {
                        cursorIndex = index;
                        cursorImages.put(index, encodeData);
                    }

                    if (gameView != null) {
                        // Decoded only when there is a view to draw on, since the cache keeps the
                        // base64 form.
                        byte [] buffer = Base64.decode(encodeData.getBytes(), Base64.DEFAULT);
                        gameView.setCursorImageByte(buffer);
                    }
                } catch (JSONException e) {
                    BuglyUtils.postCatchedException(e);
                }
                break;
            }
            case 104:{
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    final int index = jsonObject.getInt("index");
                    synchronized (this) {
                        cursorIndex = index;
                    }

                    // An index never sent by event 103 only logs a warning, while cursorIndex
                    // still moves to it.
                    String encodeData = cursorImages.get(index);
                    if (encodeData != null) {
                        if (gameView != null) {
                            byte [] buffer = Base64.decode(encodeData.getBytes(), Base64.DEFAULT);
                            gameView.setCursorImageByte(buffer);
                        }
                    } else {
                        CGLogger.cglogw("GameStatusIdCursorIndex " + index + " not found");
                    }
                } catch (JSONException e) {
                    BuglyUtils.postCatchedException(e);
                }
                break;
            }
            case 34:
            case 36: {
                synchronized (this) {
                    // Kept apart from pendingMessages and never cleared, so every replay re-sends
                    // the latest 34 and 36 payloads.
                    replayMessages.put(gId, data);
                }
                playRequested = false;
                break;
            }
            case 215: {
                synchronized (this) {
                    // Saved for replay only once onSceneChangePending arms hasPendingSceneMessage;
                    // the data is also pushed to the current view right away.
                    pendingSceneId = gId;
                    pendingSceneMessage = data;
                }
                sceneChangeMessage = data;
                broadcastSceneChange(data);
                break;
            }
            case 208: {
                // Events 208, 210 and 1999 are cached only while neither view exists; otherwise
                // they are just forwarded.
                if (gameView != null || renderView != null) {
                    break;
                }
                synchronized (this) {
                    pendingMessages.put(gId, data);
                }
                platformSceneMessage = data;
                CGLogger.cglogi("kGameStatusIdStartPlatformSceneChanged coming while gameView is null");
                break;
            }
            case 210: {
                if (gameView != null || renderView != null) {
                    break;
                }
                synchronized (this) {
                    pendingMessages.put(gId, data);
                }
                CGLogger.cglogw("kGameStatusIdMaintainServiceStatus coming while gameView is null");
                break;
            }
            case 1999: {
                if (gameView != null || renderView != null) {
                    break;
                }
                synchronized (this) {
                    pendingMessages.put(gId, data);
                }
                CGLogger.cglogw("kGameStatusDebugPortStatus coming while gameView is null");
                break;
            }
            case 37: {
                // Remembered so later play calls can re-deliver the first-frame notice without
                // waiting for native code.
                firstNotBlackFrameAlreadyNotify = true;
                firstFrameMessage = data;
                break;
            }
            default: {
                // Other ids are only logged when no view is attached, then forwarded.
                if (gameView == null && renderView == null) {
                    CGLogger.cglogw("GameStatus " + gId + " coming while gameView is null");
                }
                break;
            }
        }

        // forward to app layer event listener.
        synchronized (this) {
            // The listener runs while this object's monitor is held, so setStatusListener waits
            // until the callback returns.
            if (statusListener != null) {
                statusListener.onGameStatus(gId, data);
            }
        }
    }

    /**
     * Once a first frame has been seen, tells the listener with status 21 and empty data; in every
     * case it arms the replay of the cached scene event on the next replayLatestMessages.
     */
    public void onSceneChangePending() {
        if (firstNotBlackFrameAlreadyNotify) {
            synchronized (this) {
                if (statusListener != null) {
                    statusListener.onGameStatus(21, "");
                }
            }
        }

        hasPendingSceneMessage = true;
    }

    public String getSceneChangeMessage() {
        return sceneChangeMessage;
    }

    public String getPlatformSceneMessage() {
        return platformSceneMessage;
    }

    /**
     * Locking the recorder keeps start and stop from interleaving; the result is true only when
     * both creating the default recorder and starting it succeed, and an IllegalStateException
     * from start becomes false.
     */
    public boolean startAudioRecorder() {
        synchronized (audioRecorder) {
            boolean result = audioRecorder.createDefault();
            CGLogger.cglogi("AudioRecorder createDefaultAudio " + result);
            if (result) {
                try {
                    return audioRecorder.startRecord();
                } catch (IllegalStateException e) {
                    BuglyUtils.postCatchedException(e);
                    CGLogger.cglogw("AudioRecorder access error " + e.getMessage());
                }
            }
            return false;
        }
    }

    /**
     * Pauses rather than stops, so recording can start again later; a recorder still in
     * STATUS_NONE was never created and the request is ignored.
     */
    public void stopAudioRecorder() {
        synchronized (audioRecorder) {
            if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NONE) {
                CGLogger.cglogw("Game request close Microphone but AudioRecorder is not ready yet, ignore it");
                return;
            }

            try {
                audioRecorder.pauseRecord();
            } catch (IllegalStateException e) {
                CGLogger.cglogw("AudioRecorder access error " + e.getMessage());
            }
        }
    }

    public void scheduleGame() {
        StartNativeManager.nativeScheduleGame();
    }

    public void scheduleGameWithZoneId(String zoneId) {
        StartNativeManager.nativeScheduleGameWithZoneId(zoneId);
    }

    public void reconnectGame(@NonNull String userId, @NonNull String gameKey) {
        StartNativeManager.nativeReconnectGame(userId, gameKey);
    }

    /**
     * Zone id wins over auth info: a param with zone id "z1" and auth info "a" takes the zone
     * path, and auth info is used only when the zone id is null or empty.
     */
    public void startGame(CGStartGameParam param) {
        if (param.getZoneId() != null && !param.getZoneId().isEmpty()) {
            StartNativeManager.nativeStartGameWithZoneId(param.getUserId(), param.getGameId(),
                    param.getZoneId(), param.getLaunchParam(), param.getGameCmdLine());
        } else if (param.getAuthInfo() != null && !param.getAuthInfo().isEmpty()) {
            StartNativeManager.nativeStartGameWithAuthInfo(param.getUserId(), param.getGameId(),
                    param.getAuthInfo(), param.getLaunchParam(), param.getGameCmdLine());
        } else {
            StartNativeManager.nativeStartGame(param.getUserId(), param.getGameId(),
                    param.getLaunchParam(), param.getGameCmdLine());
        }
    }

    /**
     * If the first frame already arrived, re-sends statuses 32 and 37 to the listener instead of
     * asking native code to play again; otherwise native playback starts and the frame event comes
     * later.
     */
    public void playGame() {
        if (firstNotBlackFrameAlreadyNotify) {
            synchronized (this) {
                if (statusListener != null) {
                    statusListener.onGameStatus(32, "");
                    statusListener.onGameStatus(37, firstFrameMessage); //notify firstFrameMessage
                }
            }
        } else {
            // cpp call
            StartNativeManager.nativePlayGame();
        }
    }

    /**
     * Re-sends the first-frame event if one was already seen, marks start as requested for
     * onStartViewReady, and binds the render target by view type (1 TextureView, 2 SurfaceView,
     * any other type binds nothing). Cached state is then replayed again after the bind's own
     * replay.
     */
    public void playGameView(StartGameView gameView) {
        CGLogger.cglogi("play with gameView type " + gameView.getType() + ", firstNotBlackFrameAlreadyNotify=" + firstNotBlackFrameAlreadyNotify + ", gameView=" + gameView);
        if (firstNotBlackFrameAlreadyNotify) {
            synchronized (this) {
                if (statusListener != null) {
                    statusListener.onGameStatus(37, firstFrameMessage); //notify firstFrameMessage
                }
            }
        }
        gameStartRequested = true;
        this.gameView = gameView;
        switch (gameView.getType()) {
            case 1: {
                playWithTextureView((TextureView) gameView.getRender());
                break;
            }
            case 2: {
                playWithSurfaceView((SurfaceView) gameView.getRender());
                break;
            }
        }

        replayLatestMessages(true);
    }

    /**
     * Binds like playGameView but leaves gameStartRequested alone and sends no first-frame event;
     * the bind itself still replays cached state.
     */
    public void updateGameView(StartGameView gameView) {
        CGLogger.cglogi("play with gameView type " + gameView.getType());
        this.gameView = gameView;
        switch (gameView.getType()) {
            case 1: {
                playWithTextureView((TextureView) gameView.getRender());
                break;
            }
            case 2: {
                playWithSurfaceView((SurfaceView) gameView.getRender());
                break;
            }
        }
    }

    /**
     * Reuses one StartRenderView: a different view or a missing cached surface triggers
     * updateView, while the same view with a cached surface only replays state. After binding, an
     * available view goes straight to onStartViewReady; otherwise viewReady is cleared and
     * readiness waits for the render-view callback.
     */
    public void playWithTextureView(TextureView textureView) {
        if (textureView == null) {
            return;
        }

        if (renderView == null) {
            renderView = new StartRenderView(textureView, this);
        } else {
            CGLogger.cglogi("play !!!! need update textureView. textureView=" + textureView
                    + ", renderTextureView=" + renderView.getView());
            if (renderView.getView() != textureView || currentSurface == null) {
                renderView.updateView(textureView);
            } else {
                replayLatestMessages(true);
                return;
            }
        }

        if (renderView.isAvailable()) {
            onStartViewReady();
        } else {
            viewReady = false;
        }

        replayLatestMessages(true);
    }

    /**
     * Mirrors playWithTextureView for a SurfaceView, including the replay-and-return when the same
     * view already has a cached surface.
     */
    public void playWithSurfaceView(SurfaceView surfaceView) {
        if (surfaceView == null) {
            return;
        }

        if (renderView == null) {
            renderView = new StartRenderView(surfaceView, this);
        } else {
            CGLogger.cglogi("play !!!! need update surfaceView. surfaceView=" + surfaceView
                    + ", renderSurfaceView =" + renderView.getView() + " ,surfaceCache=" + currentSurface);
            if (renderView.getView() != surfaceView || currentSurface == null) {
                renderView.updateView(surfaceView);
            } else {
                replayLatestMessages(true);
                return;
            }
        }
        if (renderView.isAvailable()) {
            onStartViewReady();
        } else {
            viewReady = false;
        }
        replayLatestMessages(true);
    }

    /**
     * Restores cursor image, position and visibility, re-runs cached events through onGameEvent,
     * then re-runs the latest 34 and 36 events. Because onGameEvent forwards, every replayed event
     * reaches the listener again; the lock is reentrant, so those nested calls can take it. With
     * firstTime true, pending events and the scene flag are dropped after one replay; resume
     * passes false so they survive.
     */
    private void replayLatestMessages(boolean firstTime) {
        synchronized (this) {
            // notify last id cursor related event
            int count = cursorImages.size();
            // Needs at least one image from event 103 and a game view; position and visibility are
            // reapplied even when the current index has no image.
            if (count > 0 && gameView != null) {
                // render Cursor image
                int index = cursorIndex;
                String encodeData = cursorImages.get(index);
                if (encodeData != null) {
                    byte [] buffer = Base64.decode(encodeData.getBytes(), Base64.DEFAULT);
                    gameView.setCursorImageByte(buffer);
                } else {
                    CGLogger.cglogw("GameStatusIdCursorIndex " + index + " not found");
                }

                // render Cursor pos
                gameView.setCursorNormalizedPos(cursorX, cursorY);

                // render Cursor visible
                gameView.showCursor(cursorVisible);
            }

            // replay pending messages
            for (int i = 0; i < pendingMessages.size(); i++) {
                onGameEvent(pendingMessages.keyAt(i), pendingMessages.valueAt(i));
            }

            if (hasPendingSceneMessage) {
                if (pendingSceneId != -1) {
                    onGameEvent(pendingSceneId, pendingSceneMessage);
                }
            }

            if (firstTime) {
                pendingMessages.clear();
                hasPendingSceneMessage = false;
            }

            // replay messages
            for (int i = 0; i < replayMessages.size(); i++) {
                onGameEvent(replayMessages.keyAt(i), replayMessages.valueAt(i));
            }

            CGLogger.cglogi("replay latest message." + "clear=" + firstTime);
        }
    }

    public void broadcastSceneChange(String data) {
        if (gameView != null) {
            gameView.broadcastSceneChange(data);
        }
    }

    /**
     * Sends whatever resolution and frame rate CGSettings holds, for example 1280, 720 and 60, so
     * settings must be changed before this call.
     */
    public void requestChangeVideoSettings() {
        int width = CGSettings.getInstance().getResolutionWidth();
        int height = CGSettings.getInstance().getResolutionHeight();
        int fps = CGSettings.getInstance().getFps();
        StartNativeManager.nativeSendSwitchGameVideo(width, height, fps);
        CGLogger.cglogi("requestChangeVideoSettings (" + width + ", " + height + ", " + fps + ")");
    }

    /**
     * Uses the same CGSettings values as requestChangeVideoSettings but asks native code to reset
     * the decoder.
     */
    public void forceResetDecoder() {
        int width = CGSettings.getInstance().getResolutionWidth();
        int height = CGSettings.getInstance().getResolutionHeight();
        int fps = CGSettings.getInstance().getFps();
        StartNativeManager.nativeForceResetDecoder(width, height, fps);
        CGLogger.cglogi("forceResetDecoder (" + width + ", " + height + ", " + fps + ")");
    }

    /**
     * Stops native play with code 0 and stops ResourceMonitor, leaving view, listener and recorder
     * untouched, unlike stopManually; always returns false.
     */
    public boolean stopGame() {
        // cpp call. send stop ops
        StartNativeManager.nativeStopGame(0);
        ResourceMonitor.stop();
        return false;
    }

    /**
     * The listener is cleared before the native stop so events raised while stopping are not
     * forwarded, and the render view is released after it; cached cursor, pending and replay
     * messages are kept.
     */
    public void stopManually(int errorCode) {
        CGLogger.cglogi("user stop play manually.");
        audioRecorder.stopRecord();

        // empty delegate and release gameView ref
        setStatusListener(null);
        StartNativeManager.nativeStopGame(errorCode);

        // release surface
        if (renderView != null) {
            renderView.release();
            renderView = null;
            currentSurface = null;
        }
        gameView = null;
    }

    public void suspendGame() {
        CGLogger.cglogi("suspend ..!!!!");
        suspended = true;
        StartNativeManager.nativeSuspendGame();
    }

    public void resume() {
        resume(false);
    }

    /**
     * Refreshes the native render size from a valid surface, then resumes now if the render view
     * is available; otherwise clearing viewReady lets the next onStartViewReady resume. Pending
     * events are kept because replay runs with firstTime false.
     */
    public void resume(boolean hasHitPauseInterfaceGame) {
        suspended = false;
        CGLogger.cglogi("resume ..!!!!");
        if (renderView != null) {
            Surface surface = renderView.getSurface();
            if (surface != null && surface.isValid()) {
                StartNativeManager.nativeUpdateRenderTargetSize(renderView.getWidth(), renderView.getHeight());
            }
        }

        if (renderView != null && renderView.isAvailable()) {
            CGLogger.cglogi("resume view ready, direct start");
            StartNativeManager.nativeResumeGame(hasHitPauseInterfaceGame);
        } else {
            CGLogger.cglogi("resume view destroyed, wait view");
            viewReady = false;
        }

        replayLatestMessages(false);
    }

    public void doBandwidthTest() {
        StartNativeManager.nativeDoBandwidthTest();
    }

    public void sendArchiveSkipAction(int action) {
        StartNativeManager.nativeSendArchiveSkipAction(action);
    }

    /**
     * This setter and those below it only forward when a game view is attached, after passing
     * gameView to NullChecks.checkNotNull with a message; enableCursor forwards without that
     * check.
     */
    public void setTouchAsLeftClick(boolean touchAsLeftClick) {
        NullChecks.checkNotNull(gameView, "signalTouchAsLeftClick when gameView is null");
        if (gameView != null) {
            this.gameView.setTouchAsLeftClick(touchAsLeftClick);
        }
    }

    public void enableCursor(boolean enable) {
        if (gameView != null) {
            this.gameView.enableCursor(enable);
        }
    }

    public void setAlwaysShowCursor(boolean show) {
        NullChecks.checkNotNull(gameView, "setAlwaysShowCursor when gameView is null");
        if (gameView != null) {
            this.gameView.setAlwaysShowCursor(show);
        }
    }

    /**
     * Scaling changes the render view size, so the new size is pushed to native code.
     */
    public void scaleView(float scale) {
        NullChecks.checkNotNull(gameView, "scaleView when gameView is null");
        if (gameView != null) {
            this.gameView.scaleView(scale);

            if (renderView != null) {
                StartNativeManager.nativeUpdateRenderTargetSize(renderView.getWidth(), renderView.getHeight());
            }
        }
    }

    public void enableViewZoom(boolean enableZoom) {
        NullChecks.checkNotNull(gameView, "signalViewZoom when gameView is null");
        if (gameView != null) {
            this.gameView.enableZoom(enableZoom);
        }
    }

    public void zoomView(int fingers, int distance, float distanceRatio) {
        NullChecks.checkNotNull(gameView, "zoomView when gameView is null");
        if (gameView != null) {
            this.gameView.zoomView(fingers, distance, distanceRatio);
        }
    }

    public void zoomMoveBegin(int fingers, int distance) {
        NullChecks.checkNotNull(gameView, "zoomMoveBegin when gameView is null");
        if (gameView != null) {
            this.gameView.zoomMoveBegin(fingers, distance);
        }
    }

    public void zoomMoveView(int offsetX, int offsetY) {
        NullChecks.checkNotNull(gameView, "zoomMoveView when gameView is null");
        if (gameView != null) {
            this.gameView.zoomMoveView(offsetX, offsetY);
        }
    }

    public void zoomMoveEnd() {
        NullChecks.checkNotNull(gameView, "zoomMoveEnd when gameView is null");
        if (gameView != null) {
            this.gameView.zoomMoveEnd();
        }
    }

    public void restoreView() {
        NullChecks.checkNotNull(gameView, "restoreView when gameView is null");
        if (gameView != null) {
            this.gameView.restoreView();
        }
    }

    public void setClickMoveEnabled(boolean enable) {
        NullChecks.checkNotNull(gameView, "setClickMoveEnabled when gameView is null");
        if (gameView != null) {
            this.gameView.setClickMoveEnabled(enable);
        }
    }

    public void setCustomCursorImage(Drawable img) {
        NullChecks.checkNotNull(gameView, "setCustomCursorImage when gameView is null");
        if (gameView != null) {
            this.gameView.setCustomCursorImage(img);
        }
    }

    public void setCursorImageSize(int width, int height) {
        NullChecks.checkNotNull(gameView, "setCursorImageSize when gameView is null");
        if (gameView != null) {
            this.gameView.setCursorImageSize(width, height);
        }
    }

    /**
     * byWhiteBoxInput selects the overload that also takes the hint; hiding ignores the
     * coordinates.
     */
    public void showSoftInput(boolean show, float x, float y, boolean byWhiteBoxInput, String hint) {
        NullChecks.checkNotNull(gameView, "requestSoftInputView when gameView is null");
        if (gameView != null) {
            if (show) {
                if (byWhiteBoxInput) {
                    gameView.showKeyboard(x, y, hint);
                } else {
                    gameView.showKeyboard(x, y);
                }
            } else {
                gameView.hideKeyboard();
            }
        }
    }

    /**
     * Reads the native input state as JSON; with the sample state, show true opens the keyboard at
     * x 264 and bottom y 1455. A malformed state throws JSONException to the caller.
     */
    public void showSoftInputFromState(boolean show) throws JSONException {
        NullChecks.checkNotNull(gameView, "requestSoftInputView when gameView is null");
        if (gameView != null) {
            // {"enabled":true, "soft_input_suggest_y":3, "focus_field_slot_id":0, "ime_text":"你", "ime_y_offset":0, "ime_x":264, "ime_y_bot":1455, "ime_y_top":1359}
            String state = StartNativeManager.nativeGetInputState();
            JSONObject jsonObject = new JSONObject(state);
            boolean enabled = jsonObject.getBoolean("enabled");
            if (show) {
                final double x = jsonObject.getDouble("ime_x");
                final double y1 = jsonObject.getDouble("ime_y_top");
                final double y2 = jsonObject.getDouble("ime_y_bot");

                gameView.showKeyboard((float)x, (float)y2);
            } else {
                gameView.hideKeyboard();
            }
        }
    }

    @Override
    public void onStartViewChanged(int width, int height) {
        CGLogger.cglogi("onStartViewChanged width=" + width + ",height=" + height);
        // Every size change is forwarded so native rendering matches the view.
        StartNativeManager.nativeUpdateRenderTargetSize(width, height);
    }

    @Override
    public void onStartViewReady() {
        CGLogger.cglogi("start view ready.!!!! ");
        if (!viewReady) {
            viewReady = true;
            CGLogger.cglogi("start view ready.!!!! startRenderView.getSurface() = " + (renderView.getSurface() != null ? renderView.getSurface().toString() : ""));
            updateSurface(renderView.getSurface(), renderView.getWidth(), renderView.getHeight());

            if (gameStartRequested && !playRequested) {
                StartNativeManager.nativePlayGame();
            } else if (!suspended) {
                CGLogger.cglogi("nativeResumeGame!!!");
                StartNativeManager.nativeResumeGame();
            }

            if (!playRequested) {
                playRequested = true;
            }
        }
    }

    /**
     * Passing null, as stopManually does, stops all forwarding from onGameEvent.
     */
    public void setStatusListener(CGGameStatusListener statusListener) {
        synchronized (this) {
            this.statusListener = statusListener;
        }
    }
    /***************** StartRenderViewListener Start *************************/

    @Override
    public void onStartViewDestroy() {
        // Suspends native playback and clears viewReady, so the next onStartViewReady sends the
        // surface again and resumes.
        CGLogger.cglogi("start view destroy.!!!! renderView=" + renderView);
        viewReady = false;
        StartNativeManager.nativeSuspendGame();

        // 如果是SurfaceView 需要将surface置空，否则surface会一直为isValid，导致onStatusViewReady中updateSurface会被错误地忽略
        if (renderView != null && renderView.isSurfaceView()) {
            currentSurface = null;
        }
    }

    /**
     * Only the reference check decides whether to resend, and the equals result is just logged; a
     * null surface that differs from the cache is sent too.
     */
    private void updateSurface(Surface surface, int width, int height) {
        boolean equals = (surface != null) ? surface.equals(currentSurface) : false;
        CGLogger.cglogi("surfaceCache=" + currentSurface + ", surface=" + surface + ", equals =" + equals);

        if (currentSurface != surface) {
            StartNativeManager.nativeSetSurface(surface, width, height);
            currentSurface = surface;
        }
    }

    /***************** AudioRecorder Start *************************/
    @Override
    public void onData(byte[] data, int size) {
        // Each recorded buffer goes straight to native code with its valid length.
        StartNativeManager.nativeSendAudioData(data, size);
    }

    @Override
    public void onError(int code) {
        // Errors are only logged; the recorder state is left as it is.
        CGLogger.cgloge("onAudioRecordError code=" + code);
    }

    public void sendBandwidthConfig(int upBandwidthLimit, int downBandwidthLimit, int panBandwidthLimit) {
        // The three limits pass to native code without checks.
        StartNativeManager.nativeSendBandwidthConfig(upBandwidthLimit, downBandwidthLimit, panBandwidthLimit);
    }
}
