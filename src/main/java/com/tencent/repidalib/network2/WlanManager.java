/*
 * Turns a device's second Wi-Fi station mode on or off through vendor-specific calls, checks
 * whether the wlan1 interface is up, and formats Wi-Fi IP integers. setDualWifiEnabled uses
 * reflection, so it returns at once when ReflectHelper reports reflection unavailable. It then
 * tries each vendor path whose device check matches. The checks are separate if statements rather
 * than a chain, and a Xiaomi match returns its own result in place of the others.
 */
package com.tencent.repidalib.network2;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.device.NetworkBoostManager;
import com.tencent.repidalib.device.OppoHelper;
import com.tencent.repidalib.util.ReflectHelper;

import java.net.NetworkInterface;
import java.net.SocketException;

public class WlanManager {

    /**
     * Returns whether the matching vendor call reported success; an exception in a vendor path is
     * printed and counts as failure, and a device matching no vendor gets false.
     */
    public static boolean setDualWifiEnabled(Context context, boolean enable) {
        if (!ReflectHelper.isReflectionAvailable()) {
            return false;
        }
        boolean vivoEnable = false;
        boolean oppoEnable = false;
        if (Build.MANUFACTURER.toUpperCase().contains("VIVO")) {
            // VIV
            try {
                WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                Object ret = ReflectHelper.invokeMethod(wifiManager,
                        "android.net.wifi.WifiManager",
                        "setDualWifiEnabledState",
                        new Class<?>[] {boolean.class},
                        new Object[] {enable});
                // A null or non-boolean return throws here and is caught below, leaving vivoEnable
                // false.
                vivoEnable = (boolean)ret;
                RepidaLog.i("WlanManager", "VIV setDualWifiEnabledState is called:enable:" + enable + " ,ret:" + ret);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (OppoHelper.isOppoDevice()) {
            // OPPO
            int result = -1;
            String className = "com.oplus.network.OlkManager";
            try {
                if (enable) {
                    if (OppoHelper.isOppoSupported()) {
                        Object olkManager = ReflectHelper.invokeMethod(null,
                                className,
                                "getInstance", new Class<?>[] { Context.class }, context);
                        if (null != olkManager) {
                            Bundle extra = new Bundle();
                            extra.putString("function", "requestDualSta");
                            // The vendor manager takes a Bundle that names the function and
                            // answers with a Bundle whose "result" int is read with -1 as default;
                            // a missing key or a null reply counts as failure.
                            result = ((Bundle)ReflectHelper.invokeMethod(olkManager,
                                    className, "request", new Class<?>[] { Bundle.class },
                                    new Object[] {extra})).getInt("result", -1);
                            RepidaLog.i("OlkApi", "requestDualSta: result:" + result);
                        }

                    }
                } else {
                    if (OppoHelper.isOppoSupported()) {
                        Object olkManager = ReflectHelper.invokeMethod(null,
                                className,
                                "getInstance", new Class<?>[] { Context.class }, context);
                        if (null != olkManager) {
                            Bundle extra = new Bundle();
                            extra.putString("function", "releaseDualSta");
                            result = ((Bundle)ReflectHelper.invokeMethod(olkManager,
                                    className, "request", new Class<?>[] { Bundle.class },
                                    new Object[] {extra})).getInt("result", -1);
                            RepidaLog.i("OlkApi", "releaseDualSta: result:" + result);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            RepidaLog.i("WlanManager", "Oppo setDualWifiEnabledState is called:enable:" + enable + " ,ret:" + vivoEnable);

            // Only a result of exactly 0 counts as success; the starting value -1 also covers the
            // unsupported, missing-manager and exception cases.
            if (result == 0) {
                oppoEnable = true;
            } else {
                oppoEnable = false;
            }
        }
        if (NetworkBoostManager.isXiaomiDevice()) {
            // XIAOMI
            return NetworkBoostManager.openDualWifi(enable);
        }
        return vivoEnable || oppoEnable;
    }

    /**
     * True only when an interface named wlan1 exists and is up; an absent interface or a
     * SocketException gives false.
     */
    public static boolean isWlan1Up() {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("wlan1");
            if (networkInterface != null) {
                return networkInterface.isUp();
            }
        } catch (SocketException error) {
            error.printStackTrace();
        }
        return false;
    }

    // [172,20,10,15], 172是IP地址的低位，15是IP地址的高位。
    public static String intToIpAddress(int i) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte)(0xFF & i);
        bytes[1] = (byte)((0xFF00 & i) >> 8);
        bytes[2] = (byte)((0xFF0000 & i) >> 16);
        // The shift sign-extends when the top bit is set, but the byte cast keeps only the low
        // eight bits, so only the wanted byte survives.
        bytes[3] = (byte)((0xFF000000 & i) >> 24);
        StringBuffer stringBuffer = new StringBuffer();
        for (int a = 0; a < 4; a++) {
            // Java bytes are signed, so 0xAC reads as -84 and adding 256 restores 172.
            int value = bytes[a];
            if (value<0) {
                value+=256;
            }
            stringBuffer.append(value);
            if (a<3) {
                stringBuffer.append(".");
            }
        }
        return stringBuffer.toString();
    }
}
