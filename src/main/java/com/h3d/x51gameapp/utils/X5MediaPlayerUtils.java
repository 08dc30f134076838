/*
 * Wraps one VideoPlayer at a time and turns its error, completion and prepared callbacks into
 * CallBackState values for an optional StateListener. Callers usually chain setSurfaceView,
 * setStateListener and then one of setPath, setUrl or setHeader. The surface callback and the
 * prepared callback share the surfaceView and holder fields, and each posts a task that sizes the
 * holder to the view and attaches it to the player. stop and reset swap in a fresh player and call
 * initPlayer again so the callbacks stay wired.
 */
package com.h3d.x51gameapp.utils;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import video.player.VideoPlayer;

/**
 * 显示视频Video 工具类
 */

public class X5MediaPlayerUtils {

    public final String TAG = "X5MediaPlayerUtils";

    public enum CallBackState {
        PREPARE("MediaPlayer--准备完毕"),
        COMPLETE("MediaPlayer--播放结束"),
        ERROR("MediaPlayer--播放错误")
        ;

        private final String state;

        CallBackState(String state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return state;
        }
    }

    /**
     * Replaced by stop and reset, so a value taken earlier from getPlayer may be a released
     * object.
     */
    public VideoPlayer player;
    /**
     * Holds the first object ever constructed; the chained setters return the receiver.
     */
    public static X5MediaPlayerUtils instance;
    public StateListener stateListener;
    public Context context;
    public SurfaceView surfaceView;

    public SurfaceHolder holder;

    public interface StateListener {
        void onStateChanged(CallBackState state);
    }

    /**
     * 单利类实现
     */
    public X5MediaPlayerUtils(Context context) {
        // Only the first constructor call fills instance; later objects made with new still work
        // but are never returned by getInstance.
        if (null == instance) {
            instance = this;
        }
        this.context = context;
        player = new VideoPlayer(context);
        initPlayer();
    }

    /**
     * Must run for every new VideoPlayer, because the listener belongs to the player object and is
     * lost when the field is replaced.
     */
    public final void initPlayer() {
        player.setListener(new VideoPlayer.PlayerListener() {
            @Override
            public void onError() {
                LogUtils.d(TAG, "onPlayComplete-播放错误");
                notifyState(CallBackState.ERROR);
            }

            @Override
            public void onComplete() {
                LogUtils.d(TAG, "onPlayComplete-播放完成");
                notifyState(CallBackState.COMPLETE);
            }

            @Override
            public void onPrepared() {
                try {
                    //适配播放器长宽和屏幕大小
                    if (surfaceView != null) {
                        surfaceView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the holder and player fields as they are when the task
                                // runs, not when it was posted.
                                holder.setFixedSize(surfaceView.getWidth(), surfaceView.getHeight());
                                player.setDisplay(holder);
                            }
                        });
                    }
                    player.start();
                } catch (Exception e) {
                    //准备错误
                    notifyState(CallBackState.ERROR);
                    return;
                }
                // PREPARE is sent only when start succeeded.
                LogUtils.d(TAG, "onPlayComplete-播放准备");
                notifyState(CallBackState.PREPARE);
            }
        });
    }

    /**
     * 获取全局实例
     */
    public static synchronized X5MediaPlayerUtils getInstance(Context context) {
        // Once an instance exists the context argument is ignored, so the first caller's context
        // stays in use.
        if (null == instance)
            synchronized (X5MediaPlayerUtils.class) {
                if (null == instance) {
                    instance = new X5MediaPlayerUtils(context);
                }
            }
        return instance;
    }

    /**
     * 设置播放路径
     */
    public X5MediaPlayerUtils setPath(String path) {
        if (null != path)
            player.playPath(path);
        return this;
    }

    /**
     * 播放本地Assets文件
     */
    public final void applyUrl(String pathAssets) {
        if (null != pathAssets) {
            player.playAsset(pathAssets);
        }
    }

    /**
     * Plays through playPathClearingDisplay via applyHeader, unlike setPath, which uses playPath.
     */
    public void setHeader(String url) {
        if (null != url) {
            applyHeader(url);
        }
    }

    /**
     * 播放文件并清除画面
     */
    public final void applyHeader(String pathAssets) {
        if (null != pathAssets) {
            player.playPathClearingDisplay(pathAssets);
        }
    }

    /**
     * 获取播放器
     */
    public VideoPlayer getPlayer() {
        return player;
    }


    /**
     * 停止播放
     */
    public void stop() {
        // Releases the player and, as reset does, puts a new one in the field, so later calls
        // such as setPath play again.
        if (null != player) {
            player.release();
            player = new VideoPlayer(context);
            initPlayer();
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Calls stop on the player rather than a pause, and keeps the same player object.
        if (null != player) {
            player.stop();
        }
    }

    /**
     * 重置播放器
     */
    public void reset() {
        // Stops only if playing before releasing; unlike stop, a null player is also replaced
        // here.
        if (null != player) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = new VideoPlayer(context);
        } else {
            player = new VideoPlayer(context);
        }
        initPlayer();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Leaves the player object in place; afterwards no state reaches a listener and onPrepared
        // no longer sizes a surface.
        pause();
        stateListener = null;
        surfaceView = null;
    }


    public final void notifyState(CallBackState state) {
        // With no listener set, the state is simply dropped.
        if (null != stateListener) {
            stateListener.onStateChanged(state);
        }
    }

    public X5MediaPlayerUtils setStateListener(StateListener listener) {
        this.stateListener = listener;
        return this;
    }

    /**
     * 设置SurfaceView 以及SurfaceHolder，监听Surface状态
     */
    public X5MediaPlayerUtils setSurfaceView(SurfaceView surfaceView) {
        if (null != surfaceView) {
            this.surfaceView = surfaceView;
            holder = surfaceView.getHolder();
            holder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(final SurfaceHolder surfaceHolder) {
                    // Read from the field, so if release cleared surfaceView before the surface
                    // was created, nothing is attached.
                    final SurfaceView view = X5MediaPlayerUtils.this.surfaceView;
                    if (null != player && null != surfaceHolder && null != view) {
                        //适配播放器长宽和屏幕大小
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                surfaceHolder.setFixedSize(view.getWidth(), view.getHeight());
                                player.setDisplay(surfaceHolder);
                            }
                        });

                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            });
        }
        return this;
    }

    /**
     * 设置播放地址
     */
    public X5MediaPlayerUtils setUrl(String url) {
        if (null != url) {
            // The value is played as an asset path through playAsset.
            applyUrl(url);
        }
        return this;
    }
}
