/*
 * Tracks cellular network availability through a single ConnectivityManager callback, and lists
 * the active network interfaces that have an IPv4 address and a matching name.
 * registerMobileNetwork stores the listener and callback in static fields that the callback reads
 * on each event. unregisterMobileNetwork clears both fields, so only one registration exists at a
 * time. getInterfaceName does not touch that state and builds a text summary of the qualifying
 * interfaces.
 */
package com.tencent.repidalib.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.utils.InetUtils;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Iterator;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";
    private static IMobileNetworkListener sMobileNetworkListener;
    /**
     * Non-null exactly while a registration is active. It is the guard that both register and
     * unregister check first, so a second register returns false until unregister runs.
     */
    public static ConnectivityManager.NetworkCallback sMobileNetworkCallback = null;

    /**
     * Does nothing when nothing is registered. The SDK check always passes when the callback is
     * set, because registration assigns it only on API 23 (M) and later.
     */
    public static void unregisterMobileNetwork(Context context) {
        if (sMobileNetworkCallback == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.unregisterNetworkCallback(sMobileNetworkCallback);
                sMobileNetworkCallback = null;
                sMobileNetworkListener = null;
            }
        }

    }


    @SuppressLint("MissingPermission")
    public static boolean registerMobileNetwork(Context context, IMobileNetworkListener listener) {

        if (sMobileNetworkCallback != null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The listener is stored before the callback is built, so the first onAvailable the
            // system delivers already finds it.
            sMobileNetworkListener = listener;
            sMobileNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    RepidaLog.d(TAG, "onAvailable network:" + network);
                    // Guards against the listener having been cleared by unregisterMobileNetwork.
                    if (sMobileNetworkListener != null) {
                        sMobileNetworkListener.onMobileNetworkAvailable(network);
                    }
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    RepidaLog.d(TAG, "onLost");
                    if (sMobileNetworkListener != null) {
                        sMobileNetworkListener.onMobileNetworkUnavailable();
                    }
                }
            };

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            // requestNetwork asks the system to provide a cellular network with internet
            // capability, rather than only observing one. The request is held until the callback
            // is unregistered.
            NetworkRequest request = builder.build();
            //绑定监听
            connectivityManager.requestNetwork(request, sMobileNetworkCallback);

            return true;
        }

        return false;

    }

    /**
     * Returns space-terminated entries of the form I:<name>,<index>. For example, wlan0 with index
     * 30 and rmnet_data0 with index 12 give "I:wlan0,30 I:rmnet_data0,12 ". An empty string means
     * no interface qualified.
     */
    public static String getInterfaceName() throws SocketException {
        Enumeration<NetworkInterface> netEnum = NetworkInterface.getNetworkInterfaces();
        int indexForNetEnum = 0;
        StringBuffer sb = new StringBuffer();
        while (netEnum.hasMoreElements()) {
            NetworkInterface networkInterface = netEnum.nextElement();
            // Counts every enumerated interface, skipped ones included, and is used only in the
            // log line.
            indexForNetEnum += 1;
            String name = networkInterface.getDisplayName();
            // only wlan, cellular (rmnet / ccmni) and ethernet interfaces that are up
            if (!name.contains("wlan") && !name.contains("rmnet") && !name.contains("ccmni") && !name.contains("eth")) {
                continue;
            }
            boolean isUpSucc = networkInterface.isUp();
            if (!isUpSucc) {
                continue;
            }
            RepidaLog.d(TAG, "---------Interface[" + indexForNetEnum + "]:" + name + "(" + networkInterface.isUp() + ")------------");
            int indexForInetAddresses = 0;
            // An interface qualifies only if it has at least one IPv4 address. IPv6-only
            // interfaces are logged but left out of the result.
            boolean hasIpv4 = false;
            Iterator<InterfaceAddress> iter = networkInterface.getInterfaceAddresses().iterator();
            while (iter.hasNext()) {
                indexForInetAddresses += 1;
                InterfaceAddress interfaceAddress = iter.next();
                InetAddress inetAddress = interfaceAddress.getAddress();
                String hostAddress = inetAddress.getHostAddress();
                if (InetUtils.isValidInet4Address(hostAddress)) {
                    RepidaLog.d(TAG, "----------Address_v4[" + indexForInetAddresses + "]" + hostAddress + "------------");
                    hasIpv4 = true;
                } else {
                    RepidaLog.d(TAG, "----------Address_v6[" + indexForInetAddresses + "]" + hostAddress + "------------");
                }
                inetAddress.isLoopbackAddress();
            }
            if (hasIpv4) {
                sb.append("I:");
                sb.append(name);
                sb.append(",");
                // getIndex needs API 19 (KITKAT). Below that level the entry keeps the comma but
                // has no index, e.g. "I:wlan0, ".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    sb.append(networkInterface.getIndex());
                }
                sb.append(" ");
            }
        }
        return sb.toString();
    }
}
