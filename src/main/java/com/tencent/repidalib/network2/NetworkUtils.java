/*
 * Asks Android for a cellular network with internet capability and passes its gain or loss to a
 * MobileNetworkListener. It also reports which interfaces named like Wi-Fi, cellular or Ethernet
 * are up and have an IPv4 address. The callback and listener are static, so one request serves the
 * whole process. requestMobileNetwork stores the listener first, then registers a callback that
 * reads that static field each time the system reports the network gained or lost.
 * getInterfaceInfo is independent and only reads the system's interface list.
 */
package com.tencent.repidalib.network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.text.TextUtils;

import com.tencent.repidalib.RepidaLog;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

public class NetworkUtils {
    /**
     * Set by the first requestMobileNetwork call and never cleared in this class, so every later
     * call returns false.
     */
    public static ConnectivityManager.NetworkCallback networkCallback;
    public static MobileNetworkListener listener;

    /**
     * Returns true when a new request was registered and false when one already exists; in that
     * case the passed listener is ignored and the earlier one keeps receiving events.
     */
    public static boolean requestMobileNetwork(Context context, MobileNetworkListener listener) {
        if (networkCallback != null) {
            return false;
        }
        NetworkUtils.listener = listener;
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                RepidaLog.d("NetworkUtils", "onAvailable network:" + network);
                // The static field is read when the event arrives, so assigning
                // NetworkUtils.listener later redirects notifications, and assigning null silences
                // them.
                MobileNetworkListener current = NetworkUtils.listener;
                if (current != null) {
                    current.onMobileNetworkAvailable(network);
                }
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                RepidaLog.d("NetworkUtils", "onLost");
                MobileNetworkListener current = NetworkUtils.listener;
                if (current != null) {
                    current.onMobileNetworkUnavailable();
                }
            }
        };
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Only networks that offer internet and run over cellular match, so the Network given to
        // onAvailable is a cellular one, which can differ from the device's default network.
        NetworkRequest request = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();
        // requestNetwork asks the system to bring up or keep a matching network while the callback
        // stays registered, rather than only watching existing ones.
        connectivityManager.requestNetwork(request, networkCallback);
        return true;
    }

    public static String getInterfaceInfo() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            StringBuffer buffer = new StringBuffer();
            int interfaceIndex = 0;
            while (interfaces.hasMoreElements()) {
                // Counts every interface, including filtered ones, so the logged indexes can skip
                // numbers.
                interfaceIndex++;
                NetworkInterface networkInterface = interfaces.nextElement();
                String displayName = networkInterface.getDisplayName();
                if (displayName.contains("wlan") || displayName.contains("rmnet") || displayName.contains("ccmni") || displayName.contains("eth")) {
                    if (networkInterface.isUp()) {
                        RepidaLog.d("NetworkUtils", "---------Interface[" + interfaceIndex + "]:" + displayName + "(" + networkInterface.isUp() + ")------------");
                        boolean hasAddrV4 = false;
                        int addressIndex = 0;
                        List<InterfaceAddress> addresses = networkInterface.getInterfaceAddresses();
                        String hostAddress;
                        boolean isIPv4;
                        for (InterfaceAddress address : addresses) {
                            addressIndex++;
                            InetAddress inetAddress = address.getAddress();
                            hostAddress = inetAddress.getHostAddress();
                            isIPv4 = false;
                            if (!TextUtils.isEmpty(hostAddress)) {
                                // An address counts as IPv4 only if it splits on dots into exactly
                                // four numbers from 0 to 255; "fe80::1%wlan0" yields one part and
                                // is logged as v6, as is anything else that fails the check.
                                String[] values = hostAddress.split("\\.");
                                if (values.length == 4) {
                                    isIPv4 = true;
                                    for (String value : values) {
                                        try {
                                            int k = Integer.parseInt(value);
                                            if ((k < 0) || (k > 255)) {
                                                isIPv4 = false;
                                                break;
                                            }
                                        } catch (NumberFormatException e) {
                                            isIPv4 = false;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (isIPv4) {
                                RepidaLog.d("NetworkUtils", "----------Address_v4[" + addressIndex + "]" + hostAddress + "------------");
                                hasAddrV4 = true;
                            } else {
                                RepidaLog.d("NetworkUtils", "----------Address_v6[" + addressIndex + "]" + hostAddress + "------------");
                            }
                            inetAddress.isLoopbackAddress();
                        }
                        // Interfaces with only IPv6 addresses are logged but left out of the
                        // result.
                        if (hasAddrV4) {
                            buffer.append("I:" + displayName + "," + networkInterface.getIndex() + " ");
                        }
                    }
                }
            }
            return buffer.toString();
        } catch (Throwable e) {
            // The throw keyword only gives the method no path without a return; sneakyThrow itself
            // throws, passing on checked exceptions such as SocketException from the interface
            // queries unchanged.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
