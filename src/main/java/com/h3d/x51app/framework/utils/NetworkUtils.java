/*
 * Reads the active network from the system connectivity service and turns it into a yes/no or a
 * short type label. Every public method goes through activeInfo, so a null context or a missing
 * service reads as not connected. isNetworkAvailable, isConnected and getNetType are plain
 * aliases.
 */
package com.h3d.x51app.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's connection as the app reports it: connected or not, and its type as text
 * ("WIFI", "2G", "3G", "4G", "5G", "MOBILE", "NONE").
 */
public class NetworkUtils {

    public static final String NETWORK_NONE = "NONE";

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        // The application context is used for the service lookup, whatever context the caller
        // passes.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network that is known but not connected also counts as NONE.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Networks that are neither Wi-Fi nor mobile report the platform's own type name instead
        // of one of the fixed labels.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return info.getTypeName();
        }
        // Mobile networks are labelled by radio subtype: e.g. NETWORK_TYPE_HSPA gives "3G" and
        // NETWORK_TYPE_LTE gives "4G".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                // Any subtype not listed, including an unknown one, is reported as the generic
                // "MOBILE".
                return "MOBILE";
        }
    }

    public static String getNetType(Context context) {
        return getNetworkType(context);
    }
}
