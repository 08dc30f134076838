/*
 * Broadcast receiver that the application registers for both keepalive actions, with a repeating
 * alarm firing the main one. It logs every intent it receives and holds the call center passed to
 * its constructor.
 */
package com.h3d.qqx5.framework.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.h3d.qqx5.framework.callcenter.CallCenterApi;
import com.h3d.x51gameapp.utils.LogUtils;

public class KeepaliveReceiver extends BroadcastReceiver {
    public static final String MAIN_KEEPALIVE_ACTION = "x51mobile.receiver.MAIN_KEEPALIVE";
    public static final String THREAD_KEEPALIVE_ACTION = "xmobile.receiver.THREAD_KEEPALIVE";

    private CallCenterApi callCenter = null;

    private class NoOpRunnable implements Runnable {

        @Override
        public void run() {

        }
    }

    public KeepaliveReceiver(CallCenterApi call_center) {
        callCenter = call_center;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        LogUtils.verbose("intent", "KeepaliveReceiver.onReceive: " + intent.toString());

        if (MAIN_KEEPALIVE_ACTION.equals(intent.getAction())) {
        }
    }
}
