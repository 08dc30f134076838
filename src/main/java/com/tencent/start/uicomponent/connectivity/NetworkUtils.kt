/*
 * Classifies the active network by its transport capabilities. The other queries all derive from
 * getConnectionType, so a missing service, no active network or an unknown transport each come out
 * as -1.
 */
package com.tencent.start.uicomponent.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

/**
 * Active network queries. Connection types: 1 Wi-Fi, 0 mobile, 2 ethernet, -1 none.
 */
object NetworkUtils {
    private fun capabilities(context: Context): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    fun getConnectionType(context: Context): Int {
        val caps = capabilities(context) ?: return -1
        return when {
            // The checks run in this order, so a network reporting both Wi-Fi and cellular counts
            // as Wi-Fi.
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 0
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 2
            else -> -1
        }
    }

    fun isConnected(context: Context) = getConnectionType(context) != -1

    /** null when there is no active network. */
    fun isActiveNetworkWifi(context: Context): Boolean? {
        val type = getConnectionType(context)
        return if (type == -1) null else type == 1
    }

    fun isWifiConnected(context: Context): Boolean? = isActiveNetworkWifi(context)

    /** The connection type with the Wi-Fi frequency in MHz; null for other networks. */
    fun getNetworkInfo(context: Context, type: Int): Pair<Int, String>? {
        // Only type 1 is looked up; callers pass a type such as getConnectionType's result.
        if (type != 1) return null
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return null
        // When connection info is null, the frequency falls back to 0 and is returned as "0".
        return Pair(type, (wifi.connectionInfo?.frequency ?: 0).toString())
    }
}
