/*
 * Plays sounds through one Android MediaPlayer, from a raw resource, an asset file or a file path,
 * and reports completion and errors to a single MediaPlayerListener. The constructor builds the
 * player and installs its callbacks through setListeners. Each entry point records musicType
 * first, then resets or rebuilds the player, sets the data source, prepares synchronously and
 * starts. musicType is the state shared with the callbacks: onCompletion passes it to the listener
 * so the caller knows which kind of source finished.
 */
package com.h3d.x51gameapp.module.sing_matching.media_player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import app.player.PlaybackControl;

import com.h3d.x51gameapp.utils.LogUtils;

import java.io.IOException;

public class X5MediaPlayer implements PlaybackControl {
    public final String tag = "X5MediaPlayer";
    public Context context;
    /**
     * Null only after release; every method checks it before use, so after release no method
     * touches a player again.
     */
    public MediaPlayer mediaPlayer = null;
    /**
     * Set by each entry point before the player is touched and read by the completion callback;
     * back to MT_Invalid after release.
     */
    public MusicType musicType = MusicType.MT_Invalid;
    public MediaPlayerListener listener;
    /**
     * Only play stores the asset name here; seek and open leave it unchanged.
     */
    public String resourceName = "";
    public enum MusicType
    {
        MT_Invalid,
        MT_ASSET,
        MT_RAW,
        MT_SDCard,
    }
    public void setListener(MediaPlayerListener listener) {
        this.listener = listener;
    }
    /**
     * onCompletion tells which source kind finished; onError passes on none of MediaPlayer's
     * what/extra detail.
     */
    public interface MediaPlayerListener
    {
        void onCompletion(MusicType musicType);
        void onError();
    }
    public X5MediaPlayer(Context context)
    {
        this.context = context;
        initPlayer();
    }

    public final void initPlayer() {
        mediaPlayer = new MediaPlayer();
        setListeners(mediaPlayer);
    }
    /**
     * Must run for every new MediaPlayer instance, which is why seek calls it again after building
     * a fresh one.
     */
    public final void setListeners(MediaPlayer player) {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                LogUtils.d(tag,"(onPrepared) ");
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The listener is read when the callback fires, so a listener set after
                // installation is still used, and a null one after release is skipped.
                if (getListener(X5MediaPlayer.this) != null) {
                    getListener(X5MediaPlayer.this).onCompletion(getMusicType(X5MediaPlayer.this));
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (getListener(X5MediaPlayer.this) != null) {
                    getListener(X5MediaPlayer.this).onError();
                }
                // Returning false marks the error as unhandled, so MediaPlayer then also calls the
                // completion listener: onError is followed by onCompletion.
                return false;
            }
        });
    }

    /**
     * 释放资源
     */
    public void release()
    {
        // Once mediaPlayer is null below, no method creates a new player, so this wrapper cannot
        // play again.
        musicType = MusicType.MT_Invalid;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        listener = null;
    }
    //播放raw下的音频文件
    @Override
    public void seek(int rawId, boolean loop) {
        // Unlike play and open, this discards the old player and builds a new one instead of
        // calling reset, so the callbacks are installed again.
        LogUtils.d(tag,"(startAudioByRaw) rawId:"+rawId+"_loop:"+loop);
        musicType = MusicType.MT_RAW;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                setListeners(mediaPlayer);
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawId);
                // The descriptor points into the packaged resource; start offset and length select
                // this sound's bytes, and it may be closed once setDataSource returns.
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mediaPlayer.setLooping(loop);
                // prepare is synchronous, so loading happens on the calling thread before start.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                // If loading fails the new player stays unstarted, while musicType already reads
                // MT_RAW.
                e.printStackTrace();
            }
        }
    }
    //播放asset下的音频文件
    @Override
    public void play(final String resourceName, boolean loop) {
        LogUtils.d(tag,"(startAudioByAsset) resourceName:"+resourceName+"_loop:"+loop);
        musicType = MusicType.MT_ASSET;
        this.resourceName = resourceName;
        if (mediaPlayer != null) {
            AssetFileDescriptor fd = null;
            try {
                // reset returns the existing player to idle so a new source can be set without
                // recreating it, and the installed callbacks stay in place.
                mediaPlayer.reset();
                fd = context.getAssets().openFd(resourceName);
                mediaPlayer.setDataSource(fd.getFileDescriptor(),
                        fd.getStartOffset(), fd.getLength());
                mediaPlayer.setLooping(loop);
                mediaPlayer.prepare();
                long songTime = mediaPlayer.getDuration();
                LogUtils.d(tag,"(startAudioByAsset) keyTime songTime:"+songTime+"_resourceName:"+resourceName);
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (null != fd) {
                    try {
                        fd.close();
                    } catch (IOException e) {
                        LogUtils.e(tag,"(startAudioByAsset) fd.close() error:"+e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //播放文件，返回扣除准备耗时后的剩余时长(毫秒)
    @Override
    public int open(final String filePath, boolean loop) {
        LogUtils.d(tag,"(startAudioBySDCard) filePath:"+filePath+"_loop:"+loop);
        // Taken before reset so the returned time also subtracts reset, setDataSource and prepare.
        long startTime = System.nanoTime();
        musicType = MusicType.MT_SDCard;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.setLooping(loop);
                mediaPlayer.prepare();
                long songTime = mediaPlayer.getDuration();
                mediaPlayer.start();

                // Nanoseconds to milliseconds by integer division, e.g. 250400000 ns becomes 250
                // ms; for a 180000 ms track the method then returns 179750.
                long distinct = (System.nanoTime() - startTime) / 1000000L;
                int keyTime = (int) (songTime - distinct);
                LogUtils.d(tag,"(startAudioBySDCard) keyTime songTime:"+keyTime+"_resourceName:"+filePath+"_distinct:"+distinct);
                return keyTime;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached when the player has been released or loading threw, so callers get 0.
        return 0;
    }
    @Override
    public void preload(final String resourceName, boolean loop) {
        LogUtils.d(tag,"(startVideoByAsset) resourceName:"+resourceName+"_loop:"+loop);
    }

    @Override
    public void pause() {
        LogUtils.d(tag,"(pause) ");
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public static MediaPlayerListener getListener(X5MediaPlayer x5MediaPlayer) {
        return x5MediaPlayer.listener;
    }
    public static MusicType getMusicType(X5MediaPlayer x5MediaPlayer) {
        return x5MediaPlayer.musicType;
    }
}
