/*
 * Turns wifi network-state broadcasts into two listener callbacks, one when the connection is
 * newly established and one when it is newly lost. It remembers the previous state so that
 * repeated broadcasts of the same state fire only once. It ignores every other action, including
 * the connectivity and wifi-enabled actions the application also registers it for.
 */
package com.h3d.qqx5.framework.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.h3d.x51gameapp.utils.LogUtils;

public class NetworkConnectChagedReceiver extends BroadcastReceiver {
    private NetworkListener listener = null;
    /**
     * Starts as UNKNOWN, so the first CONNECTED broadcast counts as a new connection.
     */
    private NetworkInfo.State lastState = NetworkInfo.State.UNKNOWN;

    public NetworkConnectChagedReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.verbose("intent", "NetworkConnectChagedReceiver.onReceive: " + intent.toString());
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelable = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (parcelable != null) {
                NetworkInfo.State state = ((NetworkInfo) parcelable).getState();
                LogUtils.verbose(getClass().getSimpleName(), "state:" + state.toString() + "_mCurrentState:" + lastState);
                //如果这次是网络已经连接，而上次没连接好，说明是刚刚连接
                if (state == NetworkInfo.State.CONNECTED && lastState != NetworkInfo.State.CONNECTED) {
                    if (null != listener) listener.OnWifiConnectEstablished();
                }
                //如果这次是网络已经断开，而上次没断开，说明是刚刚断开
                else if (state == NetworkInfo.State.DISCONNECTED && lastState != NetworkInfo.State.DISCONNECTED) {
                    if (null != listener) listener.OnWifiConnectDisabled();
                }
                // Updated for every state, even when the listener is null, so CONNECTED,
                // CONNECTING, CONNECTED reports two connections.
                lastState = state;
            }
        }
    }
}
