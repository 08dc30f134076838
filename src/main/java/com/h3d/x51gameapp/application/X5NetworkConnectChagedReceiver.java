/*
 * Turns Android network broadcasts into calls on a NetworkStateListener. Every intent passes
 * through both handlers, and each handler acts only on its own action. Wi-Fi state changes raise
 * the Wi-Fi callbacks only on a real transition, judged against the last state kept in
 * currentState. Connectivity changes raise the general callbacks on every matching broadcast.
 */
package com.h3d.x51gameapp.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.h3d.x51gameapp.utils.LogUtils;

/**
 * 网络变化监听器
 */
public class X5NetworkConnectChagedReceiver extends BroadcastReceiver {
	public final String tag = "X5NetworkConnectChagedReceiver";

	public interface NetworkStateListener {
		public void OnWifiConnectEstablished();

		public void OnWifiConnectDisabled();

		public void OnNetworkConnectEstablished();

		public void OnNetworkConnectDisabled();
	}

	public NetworkStateListener listener = null;
	public Context context = null;
	/**
	 * Starts as UNKNOWN, so the first CONNECTED or DISCONNECTED report always triggers a callback.
	 */
	public NetworkInfo.State currentState = NetworkInfo.State.UNKNOWN;

	public X5NetworkConnectChagedReceiver(Context c,
			NetworkStateListener listener) {
		super();
		this.listener = listener;
		// The listener may be null; every callback checks for this before calling it.
		this.context = c;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		LogUtils.debug("intent",
				"NetworkConnectChagedReceiver.onReceive: " + intent.toString());
		handleWifiStateChange(intent);
		handleConnectivityChange(intent);
	}

	/**
	 * 处理WIFI状态
	 * 
	 * @param intent
	 */
	public final void handleWifiStateChange(Intent intent) {
		if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
			Parcelable parcelableExtra = intent
					.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			if (null != parcelableExtra) {
				NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
				NetworkInfo.State state = networkInfo.getState();
				LogUtils.debug(getClass().getSimpleName(), "state:"
						+ state.toString() + "_mCurrentState:"
						+ currentState);
				// 判断网络是否已经连接
				if (state == NetworkInfo.State.CONNECTED
						&& currentState != NetworkInfo.State.CONNECTED) {
					LogUtils.debug("intent",
							"NetworkConnectChagedReceiver.onReceive 回调连接状态");
					if (null != listener) {
						listener.OnWifiConnectEstablished();
					}
				} else if (state == NetworkInfo.State.DISCONNECTED
						&& currentState != NetworkInfo.State.DISCONNECTED) {
					LogUtils.debug("intent",
							"NetworkConnectChagedReceiver.onReceive 回调断连状态");
					if (null != listener) {
						listener.OnWifiConnectDisabled();
					}
				}
				// Recorded for every report, including intermediate states such as CONNECTING. So
				// CONNECTED, CONNECTING, CONNECTED raises OnWifiConnectEstablished twice, while
				// CONNECTED twice in a row raises it once.
				currentState = state;
			}
		}
	}

	/**
	 * 处理网络状态
	 * 
	 * @param intent 状态变化
	 */
	public final void handleConnectivityChange(Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			// 获取联网状态的NetworkInfo对象
			NetworkInfo info = intent
					.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			LogUtils.debug("intent",
					"NetworkConnectChagedReceiver.onNetStatusChangedReceive info.getState: " + info.getState()
					+ "_isAvailable:" + info.isAvailable());
			// Only a connected, available Wi-Fi or mobile network counts as established; a
			// connected network of another type gives no callback.
			if (NetworkInfo.State.CONNECTED == info.getState()
					&& info.isAvailable()) {
				if (info.getType() == ConnectivityManager.TYPE_WIFI
						|| info.getType() == ConnectivityManager.TYPE_MOBILE) {
					LogUtils.debug(tag,
							"onNetStatusChangedReceive 网络连上了");
					if (listener != null) {
						listener.OnNetworkConnectEstablished();
					}
				}
			} else if (intent.getBooleanExtra(
					ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
				// Reached only when the broadcast is not a usable connection and carries the
				// no-connectivity flag, so losing one network while another remains gives no
				// callback.
				LogUtils.debug(tag,
						"onNetStatusChangedReceive 网络断开了");
				if (listener != null) {
					listener.OnNetworkConnectDisabled();
				}
			}
		}
	}
}
