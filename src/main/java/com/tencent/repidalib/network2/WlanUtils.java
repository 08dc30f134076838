/*
 * Requests or watches for a second Wi-Fi network and reports it to an ExtWlanListener.
 * requestExtWlan picks a per-vendor network capability and transport type, reading some constants
 * from NetworkCapabilities by reflection through getCapabilityValue, and gives up if either is
 * negative. It then stores the listener and callback in static fields and builds the request. On
 * most devices it asks the system for the network. Where isCompatDevice is true it only listens,
 * and it tells the second Wi-Fi apart from the primary one by comparing the network's IP with
 * ManagerRegistry.masterClientIp. unregisterCallback clears both fields, which requestExtWlan
 * needs before it will register again.
 */
package com.tencent.repidalib.network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.repidalib.ManagerRegistry;
import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.device.NetworkBoostManager;
import com.tencent.repidalib.device.OppoHelper;
import com.tencent.repidalib.util.ReflectHelper;

import java.lang.reflect.Field;

public class WlanUtils {
    /**
     * Also serves as the active-request flag: requestExtWlan refuses while it is non-null.
     */
    public static ConnectivityManager.NetworkCallback networkCallback;
    public static ExtWlanListener listener;

    /**
     * Errors from unregistering are swallowed and both fields are cleared regardless, so a later
     * requestExtWlan can proceed.
     */
    public static void unregisterCallback(Context context) {
        if (networkCallback == null) {
            return;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        } catch (Throwable e) {
        }
        networkCallback = null;
        listener = null;
    }

    /**
     * True for Oppo devices on Android 12 (API 31) or later and for any manufacturer name
     * containing AYN; these devices take the listen-only path with the IP comparison instead of a
     * direct request.
     */
    public static boolean isCompatDevice() {
        boolean isCompatDevice = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && OppoHelper.isOppoDevice();
        if (isCompatDevice) {
            return true;
        }
        if (Build.MANUFACTURER.toUpperCase().contains("AYN")) {
            return true;
        }
        return false;
    }

    /**
     * Reads a static int field of NetworkCapabilities by name. When reflection is unavailable or
     * the lookup fails, declaredField stays null and the get throws a NullPointerException, which
     * the outer catch turns into -1, so -1 means the field could not be read.
     */
    public static int getCapabilityValue(String fieldName) {
        int result = -1;
        try {
            Field declaredField = null;
            if (ReflectHelper.isReflectionAvailable()) {
                try {
                    Class<?> clazz = (Class<?>) ReflectHelper.methodForName.invoke(
                            null, "android.net.NetworkCapabilities");
                    declaredField = (Field) ReflectHelper.methodGetDeclaredField.invoke(clazz, fieldName);
                    declaredField.setAccessible(true);
                } catch (Throwable error) {
                }
            }
            result = (int) declaredField.get(null);
            RepidaLog.i("WlanUtils", "NetworkCapabilities[" + fieldName + "] is called ,ret:" + result);
        } catch (Exception error) {
            error.printStackTrace();
            result = -1;
        }
        return result;
    }

    public static boolean requestExtWlan(Context context, ExtWlanListener extWlanListener) {
        if (networkCallback != null) {
            return false;
        }
        int wlanType = -1;
        if (OppoHelper.isOppoDevice()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Oppo uses a different capability constant from Android 12 on; if it cannot be
                // read the result is -1 and the request ends.
                wlanType = getCapabilityValue("NET_CAPABILITY_OEM_PAID");
            } else {
                wlanType = getCapabilityValue("NET_CAPABILITY_DUALWIFI");
            }
            RepidaLog.i("WlanUtils", "oppo NetworkCapabilities is called ,ret:" + wlanType + " SDK_INT:" + Build.VERSION.SDK_INT);
        } else {
            String manufacturer = Build.MANUFACTURER;
            // VIV
            wlanType = manufacturer.toUpperCase().contains("VIVO") ? NetworkCapabilities.NET_CAPABILITY_INTERNET : -1;
            if (NetworkBoostManager.isXiaomiDevice()) { // XIAOMI
                wlanType = NetworkCapabilities.NET_CAPABILITY_INTERNET;
            }
            if (manufacturer.toUpperCase().contains("ASUS")) { // ASUS
                wlanType = NetworkCapabilities.NET_CAPABILITY_INTERNET;
            }
            if (manufacturer.toUpperCase().contains("HUAWEI")) { // HUAWEI
                wlanType = getCapabilityValue("NET_CAPABILITY_SLAVE_WIFI");
                RepidaLog.i("WlanUtils", "huawei NetworkCapabilities is called ,ret:" + wlanType);
            } else if (manufacturer.toUpperCase().contains("AYN")) { // AYN
                wlanType = getCapabilityValue("NET_CAPABILITY_OEM_PAID");
                RepidaLog.i("WlanUtils", "AYN NetworkCapabilities is called ,ret:" + wlanType);
            }
        }
        // A negative capability means the device is unsupported; nothing has been registered yet
        // at this point.
        if (wlanType < 0) {
            return false;
        }

        int transportType = -1;
        // Every transport choice sits inside this check, so without reflection transportType stays
        // -1 and the method returns false, even for vendors that use the public TRANSPORT_WIFI
        // constant.
        if (ReflectHelper.isReflectionAvailable()) {
            if (Build.MANUFACTURER.toUpperCase().contains("VIVO")) { // VIV
                transportType = getCapabilityValue("TRANSPORT_EXTWIFI");
                RepidaLog.i("WlanUtils", "VIV NetworkCapabilities is called ,ret:" + transportType);
            }
            if (OppoHelper.isOppoDevice()) { // OPPO
                transportType = NetworkCapabilities.TRANSPORT_WIFI;
            }
            if (NetworkBoostManager.isXiaomiDevice()) { // XIAOMI
                // Xiaomi up to Android 11 uses a separately named transport; newer versions use
                // plain Wi-Fi and may add a band specifier below.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                    transportType = getCapabilityValue("TRANSPORT_SLAVE_WIFI");
                    RepidaLog.i("WlanUtils", "xiaomi NetworkCapabilities is called ,ret:" + transportType);
                } else {
                    transportType = NetworkCapabilities.TRANSPORT_WIFI;
                }
            }
            if (Build.MANUFACTURER.toUpperCase().contains("ASUS")) { // ASUS
                transportType = getCapabilityValue("TRANSPORT_VICE_WIFI");
                RepidaLog.i("WlanUtils", "asus NetworkCapabilities is called ,ret:" + transportType);
            }
            if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) { // HUAWEI
                transportType = NetworkCapabilities.TRANSPORT_WIFI;
            }
            if (Build.MANUFACTURER.toUpperCase().contains("AYN")) { // AYN
                transportType = NetworkCapabilities.TRANSPORT_WIFI;
            }
        }
        if (transportType < 0) {
            return false;
        }

        int sdkInt = Build.VERSION.SDK_INT;

        // The listener is set before the callback is created because the callbacks read the static
        // field when events arrive, not a captured copy.
        listener = extWlanListener;
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                // Compat devices ignore onAvailable, because their transport-only passive callback
                // also matches the primary Wi-Fi; they report from onCapabilitiesChanged only
                // after the IP check.
                if (!isCompatDevice()) {
                    ExtWlanListener current = listener;
                    if (current != null) {
                        current.onExtWlanNetworkAvailable(network);
                    }
                }
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
                RepidaLog.d("WlanUtils", "onCapabilitiesChanged:" + network.getNetworkHandle());
                if (isCompatDevice()) {
                    // getTransportInfo is invoked reflectively and its result cast to WifiInfo; a
                    // null result ends the check.
                    WifiInfo wifiInfo = (WifiInfo) ReflectHelper.invokeMethod(networkCapabilities,
                            "android.net.NetworkCapabilities",
                            "getTransportInfo",
                            new Class<?>[] {});
                    if (null == wifiInfo) {
                        return;
                    }
                    // Without a recorded primary IP there is nothing to compare against, so no
                    // event is sent.
                    if (TextUtils.isEmpty(ManagerRegistry.masterClientIp)) {
                        return;
                    }
                    String masterClientIp = ManagerRegistry.masterClientIp;
                    int intAddress = wifiInfo.getIpAddress();
                    String currentWifiClientIp = WlanManager.intToIpAddress(intAddress);
                    if (!masterClientIp.equals(currentWifiClientIp)) {
                        RepidaLog.i("WlanUtils", "masterClientIp:" + masterClientIp + " currentWifiClientIp:" + currentWifiClientIp + " dual wifi fetch.");
                        ExtWlanListener current = listener;
                        if (current != null) {
                            current.onExtWlanNetworkAvailable(network);
                        }
                    }
                }
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                // Loss is forwarded on every device type, with no IP check.
                RepidaLog.i("WlanUtils", "onLost");
                ExtWlanListener current = listener;
                if (current != null) {
                    current.onExtWlanNetworkUnavailable();
                }
            }
        };

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Compat devices match on transport alone; their wlanType only served to pass the check
        // above.
        if (!isCompatDevice()) {
            builder.addCapability(wlanType);
        }
        builder.addTransportType(transportType);
        boolean isXiaomiv13 = false;
        if (NetworkBoostManager.isXiaomiDevice()) {
            // Xiaomi devices above API 31 also request a specific Wi-Fi band.
            if (sdkInt > Build.VERSION_CODES.S) {
                isXiaomiv13 = true;
            }
        }
        if (isXiaomiv13) {
            int freq = ManagerRegistry.wifiFrequency;
            // Any frequency outside 2400 to 2500 MHz, including 0, counts as 5 GHz, so 5180 gives
            // band 1 and 2437 gives band 2.
            boolean is5G = (freq > 2400) && (freq < 2500) ? false : true;
            WifiNetworkSpecifier.Builder networkSpecifierBuilder = new WifiNetworkSpecifier.Builder();
            // ask for the band other than the current one: 1 = 2.4 GHz, 2 = 5 GHz
            networkSpecifierBuilder.setBand(is5G ? 1 : 2);
            // Drops the INTERNET capability added above for Xiaomi, so the request is defined by
            // transport and band.
            builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            builder.setNetworkSpecifier(networkSpecifierBuilder.build());
        }
        NetworkRequest request = builder.build();

        // registerNetworkCallback only observes existing networks, while requestNetwork asks the
        // system to bring one up; either way the callback stays registered until
        // unregisterCallback.
        if (isCompatDevice()) {
            connectivityManager.registerNetworkCallback(request, networkCallback);
        } else {
            connectivityManager.requestNetwork(request, networkCallback);
        }
        return true;
    }
}
