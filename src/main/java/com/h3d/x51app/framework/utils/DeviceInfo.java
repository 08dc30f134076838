/*
 * Static helpers for device, OS and locale facts. Android ID, brand and the local address are kept
 * in static fields after the first successful lookup. The other methods read Build or Locale on
 * every call, and isSupported and isEnabled always return true.
 */
package com.h3d.x51app.framework.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {

    public static String androidId = "";
    public static String brand = "";
    public static InetAddress localInetAddress;

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {

        // The cache counts as missing while empty or null, so a null from Settings is looked up
        // again on the next call.
        if (TextUtils.isEmpty(androidId)) {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        return androidId;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean isEnabled() {
        return true;
    }

    /**
     * API level 26 is Android 8.0.
     */
    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static String getBrand() {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND;
        }

        return brand;
    }

    public static InetAddress getLocalInetAddress() {
        // Only a non-null result is kept; if no address qualifies, or listing the interfaces
        // throws, null is returned and the scan runs again next call.
        if (localInetAddress == null) {
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress() && inetAddress.getHostAddress().indexOf(":") == -1) {
                            localInetAddress = inetAddress;
                            // This break leaves only the address loop; the check below then ends
                            // the interface loop.
                            break;
                        }
                        // Reached only for rejected addresses, so the field stays null until a
                        // match is found.
                        localInetAddress = null;
                    }

                    if (localInetAddress != null) {
                        break;
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
        }

        return localInetAddress;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static String getOsRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns the same value as getSdkVersion.
     */
    public static int getBuildVersion() {
        return getSdkVersion();
    }
}
