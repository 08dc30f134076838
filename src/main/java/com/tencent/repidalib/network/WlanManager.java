/*
 * Reports whether a second Wi-Fi station is supported or enabled, and switches it on or off. When
 * the manufacturer matches, it uses vendor methods reached by reflection; otherwise it falls back
 * to checking that a wlan1 interface is up. The two query methods return true when either the
 * vendor call or the wlan1 check says so. setDualWlan has no fallback and returns false when
 * reflection is unavailable.
 */
package com.tencent.repidalib.network;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.system.OppoApi;
import com.tencent.repidalib.utils.ReflectUtils;

import java.net.NetworkInterface;
import java.net.SocketException;

public class WlanManager {
    private static final String TAG = "WlanManager";


    public static boolean supportDualWifi(Context context) {
        boolean result = false;
        // Without reflection, the answer rests only on containWlan1.
        if (!ReflectUtils.canReflection()) {

            //直接通过判断是否存在 wlan1 接口
            result = containWlan1();
            return result;
        }

        if (Build.MANUFACTURER.toUpperCase().contains("VIVO")) {


            boolean ret = false;
            // Only a true result returns early. A false result, or any exception from the
            // reflective call or the boolean unboxing cast, falls through to the wlan1 check.
            try {
                ret = (boolean) ReflectUtils.invokeMethod((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE), "android.net.wifi.WifiManager", "supportDualWifi", new Class[0]);


                RepidaLog.i(TAG, "VIV supportDualWifi is called: ret:" + ret);

                if (ret) {
                    return ret;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        result = containWlan1();


        return result;

    }


    public static boolean isDualWifiEnable(Context context) {
        boolean result = false;

        if (!ReflectUtils.canReflection()) {
            //直接通过判断是否存在 wlan1 接口
            result = containWlan1();
            return result;
        }


        if (Build.MANUFACTURER.toUpperCase().contains("VIVO")) {

            int ret = -1;
            try {
                ret = (int) ReflectUtils.invokeMethod((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE), "android.net.wifi.WifiManager", "getDualWifiEnabledState", new Class[0]);


                RepidaLog.i(TAG, "VIV getDualWifiEnabledState is called: ret:" + ret);

                // Only state 1 counts as enabled; any other value falls through to the wlan1
                // check.
                if (ret == 1) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        result = containWlan1();


        return result;

    }

    public static boolean setDualWlan(Context context, boolean enable) {
        // The reflection check gates both manufacturer branches, including the second one, which
        // calls a helper class directly.
        if (!ReflectUtils.canReflection()) {
            return false;
        }
        boolean ret = false;
        if (Build.MANUFACTURER.toUpperCase().contains("VIVO")) {


            try {
                ret = (boolean) ReflectUtils.invokeMethod((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE), "android.net.wifi.WifiManager", "setDualWifiEnabledState", new Class[]{boolean.class}, enable);

                RepidaLog.i(TAG, "VIV setDualWifiEnabledState is called:enable:" + enable + " ,ret:" + ret);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (Build.MANUFACTURER.toUpperCase().contains("OPPO")) {


            // A code of 0 is the only value treated as success and the only case that sets ret to
            // true in this branch.
            int code = 0;
            if (enable) {
                code = OppoApi.requestDualSta(context);
            } else {
                code = OppoApi.releaseDualSta(context);
            }
            RepidaLog.i(TAG, "Oppo setDualWifiEnabledState is called:enable:" + enable + " ,ret:" + ret);

            if (code == 0) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Returns true only if an interface named wlan1 exists and is up. A SocketException is logged
     * and yields false.
     */
    public static boolean containWlan1() {
        boolean result = false;
        try {
            NetworkInterface ni = NetworkInterface.getByName("wlan1");
            if (ni != null && ni.isUp()) {
                result = true;
            }

        } catch (SocketException e) {
            e.printStackTrace();
        }
        return result;
    }
}
