/*
 * Builds a label for the active network and evicts entries from the shared MSDKDnsResolver.dnsMap.
 * For Wi-Fi the label is the SSID plus "_wifi", and for mobile data it is an operator code plus a
 * generation suffix. One hostname is evicted when its TTL timeout is handled, and the whole map is
 * cleared whenever a connectivity broadcast arrives.
 */
package com.tencent.msdk.dns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.concurrent.ConcurrentHashMap;

public class HttpDnsCache {

	/**
	 * Returns "" when there is no active network, for network types other than Wi-Fi and mobile,
	 * and for mobile subtypes not listed below. For example, an LTE connection with subscriber id
	 * "1234567890" yields "12345_4g".
	 */
	public static String getCurrentNetworkType(Context context) {
        String mCurrentNetwork = "";
	    ConnectivityManager conMan = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = conMan.getActiveNetworkInfo();
		if (null != mNetworkInfo) {
			if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // 获取当前wifi名称
                mCurrentNetwork = wifiInfo.getSSID() + "_" + "wifi";
				return mCurrentNetwork;
			} else if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Stays "" if the subscriber id is null or reading it throws SecurityException, so
                // the label then starts with "_", as in "_3g".
                String mOperatorCode = "";
                // Operator code (first five digits of the subscriber id) is read for every mobile subtype
                TelephonyManager tel = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
				try {
					String subscriberId = tel.getSubscriberId();
					if (subscriberId != null) {
						mOperatorCode = subscriberId.substring(0, 5);
					}
				} catch (SecurityException e) {
					Logger.d("Subscriber id unavailable: " + e.getMessage());
				}
				// Subtypes are grouped into 3g, 4g and 2g buckets; any other subtype breaks out
				// and returns "", even though the operator code was already read.
				switch (mNetworkInfo.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
					mCurrentNetwork = mOperatorCode + "_" + "3g";
					return mCurrentNetwork;
				case TelephonyManager.NETWORK_TYPE_LTE:
					mCurrentNetwork = mOperatorCode + "_" + "4g";
					return mCurrentNetwork;
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					mCurrentNetwork = mOperatorCode + "_" + "2g";
					return mCurrentNetwork;
				default:
					break;
				}
			}
		}
		return mCurrentNetwork;
	}

    public static void httpDNSRefreshDelay(String hostname) {
        Logger.d("TTL time out refresh cache");
        ConcurrentHashMap<String, DNSRequest> dnsMap = MSDKDnsResolver.dnsMap;
        // The entry is removed only when the map exists and holds the hostname; other hosts stay
        // cached.
        if (dnsMap != null && dnsMap.get(hostname) != null) {
            MSDKDnsResolver.dnsMap.remove(hostname);
        }
    }

    /**
     * 网络状态变化监听器
     */
    public static class ConnectivityChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d("Connectivity changed clean cache");
            // Every received broadcast clears all cached entries, whatever the intent carries.
            ConcurrentHashMap<String, DNSRequest> dnsMap = MSDKDnsResolver.dnsMap;
            if (dnsMap != null) {
                dnsMap.clear();
            }
        }
    }
}
