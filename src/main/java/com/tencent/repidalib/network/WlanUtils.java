/*
 * Watches for a secondary Wi-Fi network by building a ConnectivityManager request from
 * manufacturer-specific capability and transport constants, several of them hidden
 * NetworkCapabilities fields read by reflection. registerExtWlanNetwork resolves both constants
 * first and gives up if either is negative. It then stores the listener and callback in static
 * fields that the callback reads and unregisterExtWlanNetwork clears. On one manufacturer at API
 * 31 and later, the request is only observed, and the secondary network is recognised in
 * onCapabilitiesChanged because its client IP differs from the primary one. Elsewhere, onAvailable
 * reports it directly.
 */
package com.tencent.repidalib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.repidalib.ApnInfo;
import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.utils.InetUtils;
import com.tencent.repidalib.utils.ReflectUtils;

import java.lang.reflect.Field;

public class WlanUtils {
    private static final String TAG = "WlanUtils";
    private static IExtWlanNetworkListener sExtWlanNetworkListener;
    /**
     * Non-null exactly while a registration is active. Register refuses a second registration
     * until unregister clears this field.
     */
    public static ConnectivityManager.NetworkCallback sExtWlanNetworkCallback = null;

    public static void unregisterExtWlanNetwork(Context context) {
        if (sExtWlanNetworkCallback == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // The callback is only ever assigned on API 23 and later, so this check passes
            // whenever it is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.unregisterNetworkCallback(sExtWlanNetworkCallback);
                sExtWlanNetworkCallback = null;
                sExtWlanNetworkListener = null;
            }
        }

    }

    /**
     * Selects the path that listens passively, skips onAvailable and instead detects the secondary
     * network from capability changes.
     */
    public static boolean isOppoHighApi() {
        return Build.MANUFACTURER.toUpperCase().contains("OPPO") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean registerExtWlanNetwork(Context context, IExtWlanNetworkListener listener) {

        if (sExtWlanNetworkCallback != null) {
            return false;
        }
        // The capability must resolve to a non-negative value even on the high-API path, where it
        // is not added to the request.
        int extWlanNetCapability = WlanUtils.getExtWlanCapability(context);
        if (extWlanNetCapability < 0) {
            return false;
        }
        // Both constants use -1 for an unmatched manufacturer or failed reflection, which ends
        // registration with false.
        int extWlanNetTransportInfo = WlanUtils.getExtWlanType(context);
        if (extWlanNetTransportInfo < 0) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            sExtWlanNetworkListener = listener;

            sExtWlanNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // On the high-API path the request carries only the Wi-Fi transport, so it
                    // matches every Wi-Fi network, primary included. Availability alone therefore
                    // cannot identify the secondary one.
                    if (WlanUtils.isOppoHighApi()) {
                        return;
                    }
                    RepidaLog.i(TAG, "onAvailable network:" + network);
                    if (sExtWlanNetworkListener != null) {
                        sExtWlanNetworkListener.onExtWlanNetworkAvailable(network);
                    }

                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    RepidaLog.d(TAG, "onCapabilitiesChanged:" + network.getNetworkHandle());
                    if (WlanUtils.isOppoHighApi()) {
                        // getTransportInfo is called by reflection and its result is cast to
                        // WifiInfo. A null result, or no known local IP, leaves the event
                        // unreported.
                        WifiInfo wifiInfo = (WifiInfo) ReflectUtils.invokeMethod(networkCapabilities, "android.net.NetworkCapabilities", "getTransportInfo", new Class[0]);

                        if (wifiInfo == null) {

                            return;
                        }
                        if (TextUtils.isEmpty(ApnInfo.getLocalIp())) {
                            return;
                        }
                        String masterClientIp = ApnInfo.getLocalIp();
                        // The test is plain string equality between the primary local IP and the
                        // address converted from wifiInfo.getIpAddress(). Because
                        // onCapabilitiesChanged can fire repeatedly for one network, the listener
                        // may be told about the same network more than once.
                        String currentWifiClientIp = InetUtils.intToInetAddress(wifiInfo.getIpAddress());

                        // a client IP other than the primary one belongs to the second wifi
                        if (!masterClientIp.equals(currentWifiClientIp)) {
                            RepidaLog.i(TAG, "masterClientIp:" + masterClientIp + " currentWifiClientIp:" + currentWifiClientIp + " dual wifi fetch.");
                            if (sExtWlanNetworkListener != null) {
                                sExtWlanNetworkListener.onExtWlanNetworkAvailable(network);
                            }


                        }

                    }
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    RepidaLog.i(TAG, "onLost");
                    if (sExtWlanNetworkListener != null) {
                        sExtWlanNetworkListener.onExtWlanNetworkUnavailable();
                    }
                }
            };

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // On the high-API path only the transport is set, and registerNetworkCallback merely
            // observes matching networks. Elsewhere, requestNetwork asks the system to bring up
            // and hold a network with both the capability and the transport.
            if (!WlanUtils.isOppoHighApi()) {
                builder.addCapability(extWlanNetCapability);
            }

            builder.addTransportType(extWlanNetTransportInfo);

            NetworkRequest request = builder.build();
            if (WlanUtils.isOppoHighApi()) {
                connectivityManager.registerNetworkCallback(request, sExtWlanNetworkCallback);
            } else {
                //绑定监听
                connectivityManager.requestNetwork(request, sExtWlanNetworkCallback);
            }


            return true;
        }

        return false;
    }

    /**
     * One manufacturer returns early with a hidden field chosen by SDK level. The others get
     * either the public internet capability or another hidden field, later checks overwrite
     * earlier ones, and an unmatched manufacturer yields -1.
     */
    public static int getExtWlanCapability(Context context) {
        if (Build.MANUFACTURER.toUpperCase().contains("OPPO")) {


            int ret = -1;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ret = getNetworkCapabilitiesFieldValue("NET_CAPABILITY_OEM_PAID");
            } else {
                ret = getNetworkCapabilitiesFieldValue("NET_CAPABILITY_DUALWIFI");
            }


            RepidaLog.i(TAG, "oppo NetworkCapabilities is called ,ret:" + ret + " SDK_INT:" + Build.VERSION.SDK_INT);
            return ret;
        }
        int ret = -1;
        if (Build.MANUFACTURER.toUpperCase().contains("VIVO")) {
            ret = NetworkCapabilities.NET_CAPABILITY_INTERNET;
        }
        if (Build.MANUFACTURER.toUpperCase().contains("XIAOMI")) {
            ret = NetworkCapabilities.NET_CAPABILITY_INTERNET;
        }
        if (Build.MANUFACTURER.toUpperCase().contains("ASUS")) {
            ret = NetworkCapabilities.NET_CAPABILITY_INTERNET;
        }
        if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
            int huawei = getNetworkCapabilitiesFieldValue("NET_CAPABILITY_SLAVE_WIFI");
            RepidaLog.i(TAG, "huawei NetworkCapabilities is called ,ret:" + huawei);
            ret = huawei;
        }
        return ret;
    }

    /**
     * Requires reflection even for manufacturers whose result is the public TRANSPORT_WIFI
     * constant. Without reflection, or for an unmatched manufacturer, the result is -1.
     */
    public static int getExtWlanType(Context context) {

        if (!ReflectUtils.canReflection()) {
            return -1;
        }

        int ret = -1;

        if (Build.MANUFACTURER.toUpperCase().contains("VIVO")) {

            ret = getNetworkCapabilitiesFieldValue("TRANSPORT_EXTWIFI");
            RepidaLog.i(TAG, "VIV NetworkCapabilities is called ,ret:" + ret);

        }
        if (Build.MANUFACTURER.toUpperCase().contains("OPPO")) {
            ret = NetworkCapabilities.TRANSPORT_WIFI;
        }
        if (Build.MANUFACTURER.toUpperCase().contains("XIAOMI")) {
            ret = getNetworkCapabilitiesFieldValue("TRANSPORT_SLAVE_WIFI");
            RepidaLog.i(TAG, "xiaomi NetworkCapabilities is called ,ret:" + ret);
        }
        if (Build.MANUFACTURER.toUpperCase().contains("ASUS")) {
            ret = getNetworkCapabilitiesFieldValue("TRANSPORT_VICE_WIFI");
            RepidaLog.i(TAG, "asus NetworkCapabilities is called ,ret:" + ret);
        }
        if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
            ret = NetworkCapabilities.TRANSPORT_WIFI;
        }
        return ret;
    }

    /**
     * Reads a static int field of NetworkCapabilities by name. A missing field, a non-Integer
     * value or any other exception is logged and gives -1, the sentinel that callers test with <
     * 0.
     */
    private static int getNetworkCapabilitiesFieldValue(String fieldName) {
        int ret = -1;
        try {

            Field field = ReflectUtils.getFiled("android.net.NetworkCapabilities", fieldName);
            ret = (Integer) field.get(null);
            RepidaLog.i(TAG, "NetworkCapabilities[" + fieldName + "] is called ,ret:" + ret);


        } catch (Exception e) {
            e.printStackTrace();
            ret = -1;
        }

        return ret;
    }
}
