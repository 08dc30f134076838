/*
 * Receives the keepalive broadcasts that the application registers for and schedules with a
 * repeating alarm; each delivery is written to the debug log.
 */
package com.h3d.x51gameapp.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.h3d.x51gameapp.utils.LogUtils;

/**
 * 保活广播接收器
 */
public class KeepaliveReceiver extends BroadcastReceiver {

	/**
	 * Action sent by the repeating alarm set up in the application class.
	 */
	public static final String ACTION_MAIN_KEEPALIVE = "x51mobile.receiver.MAIN_KEEPALIVE";
	public static final String ACTION_THREAD_KEEPALIVE = "xmobile.receiver.THREAD_KEEPALIVE";

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.debug("intent",
				"KeepaliveReceiver.onReceive: " + intent.toString());
		ACTION_MAIN_KEEPALIVE.equals(intent.getAction());
	}

	public class EmptyRunnable implements Runnable {
		@Override
		public void run() {
		}
	}

}
