/*
 * Holds one process-wide X5MediaPlayer and forwards asset playback, file playback, listener setup
 * and stop to it. getInstance creates the manager on first use with the given context and returns
 * that same object afterwards, ignoring later contexts. clear forgets the instance and releases
 * the player, so the next getInstance builds a new manager and player.
 */
package com.h3d.x51gameapp.module.sing_matching.media_player;

import android.content.Context;

import com.h3d.x51gameapp.utils.LogUtils;

/**
 * 游戏音乐控制器(单例)
 */
public class X5MediaPlayerManager 
{
	public final String tag = "X5MediaPlayerManager";
	
	public static volatile X5MediaPlayerManager instance = null;

	public Context context;

	public X5MediaPlayer mediaPlayer = null;
	
	public static synchronized X5MediaPlayerManager getInstance(Context context) 
	{
		if (instance == null)
		{
			instance = new X5MediaPlayerManager(context);
		}
		return instance;
	}

	public X5MediaPlayerManager(Context context) 
	{
		super();
		this.context = context;
		mediaPlayer = new X5MediaPlayer(context);
	}
	public void clear() 
	{
		LogUtils.d(tag,"(clear) ");
		instance = null;
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void setListener(X5MediaPlayer.MediaPlayerListener listener) 
	{
		if (mediaPlayer != null) {
			mediaPlayer.setListener(listener);
		}
	}

	public void startAudioByAsset(String resourceName,boolean loop)
	{
		LogUtils.d(tag,"(startAudioByAsset) resourceName:"+resourceName+"_loop:"+loop);
		if (mediaPlayer != null)
		{
			mediaPlayer.play(resourceName, loop);
		}
	}
	public int startAudioBySDCard(String filePath, boolean loop) {
		int keyTime = 0;
		if (mediaPlayer != null)
		{
			// Returns X5MediaPlayer.open's remaining time in milliseconds, or 0 when the player
			// has been cleared.
			keyTime = mediaPlayer.open(filePath, loop);
		}
		LogUtils.d(tag,"(startAudioBySDCard) filePath:"+filePath+"_loop:"+loop+"_songTime:"+keyTime);

		return keyTime;
	}
	public void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
		}
	}
}
