package com.tencent.start.sdk.util;

import static android.net.NetworkInfo.State.CONNECTED;
import static android.net.NetworkInfo.State.CONNECTING;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * Classifies the current connection into the NET_* codes and reads related radio facts, fetching
 * system services from the application context. getNetworkType checks, in order, that an active
 * network exists, then ethernet, then Wi-Fi, and finally maps the mobile subtype to a generation.
 * For LTE-like and unrecognized subtypes it asks FiveGDetector whether to report NET_5G_NSA. The
 * other helpers read the Wi-Fi frequency, count ready SIM cards and read the mobile-data switch
 * through reflection.
 */
public class NetworkTypeUtils {
    /**
     * The codes are not contiguous, and getNetworkType never returns NET_RESERVED_7,
     * NET_RESERVED_19 or NET_5G_SA.
     */
    public static final int NET_UNKNOWN = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_2G = 2;
    public static final int NET_3G = 3;
    public static final int NET_4G = 4;
    public static final int NET_CELL_OTHER = 5;
    public static final int NET_ETHERNET = 6;
    public static final int NET_RESERVED_7 = 7;
    public static final int NET_5G = 11;
    public static final int NET_5G_NSA = 12;
    public static final int NET_RESERVED_19 = 19;
    public static final int NET_5G_SA = 20;

    /**
     * Returns 0 unless the Wi-Fi NetworkInfo is connected or connecting, or if any service or info
     * object is null; otherwise returns WifiManager's frequency for the current connection, in
     * MHz.
     */
    public static long getWifiFrequency(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return 0;
        }
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo == null) {
            return 0;
        }
        NetworkInfo.State state = wifiInfo.getState();
        if (state == null || (state != CONNECTED && state != CONNECTING)) {
            return 0;
        }

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return 0;
        }
        WifiInfo wifiInfo2 = wifiManager.getConnectionInfo();
        if (wifiInfo2 == null) {
            return 0;
        }
        return wifiInfo2.getFrequency();
    }

    public static int getNetworkType(Context context) {

        ConnectivityManager connManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return NET_UNKNOWN;
        }

        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
        // With no active network, or one that is not available, the method returns NET_UNKNOWN
        // before any transport check.
        if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
            return NET_UNKNOWN;
        }

        // 0. ETHERNET
        NetworkInfo ethInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        // Ethernet takes priority over Wi-Fi: if both are connected or connecting, the result is
        // NET_ETHERNET.
        if (ethInfo != null) {
            NetworkInfo.State state = ethInfo.getState();
            if (state != null && (state == CONNECTED || state == CONNECTING)) {
                return NET_ETHERNET;
            }
        }

        // 1. WIFI
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi is judged by its own NetworkInfo rather than by the active network, so a
        // connecting Wi-Fi returns NET_WIFI even while the active network is mobile.
        if (wifiInfo != null) {
            NetworkInfo.State state = wifiInfo.getState();
            if (state != null && (state == CONNECTED || state == CONNECTING)) {
                return NET_WIFI;
            }
        }

        // 2. CELL
        ConnectivityManager mng = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telMng = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Holds a ConnectivityManager type first. For mobile networks it is overwritten with the
        // active network's TelephonyManager subtype, which the switch then maps.
        int networkType = -1;
        // If the active network has vanished since the first check, networkType becomes
        // NET_CELL_OTHER (5). That is not TYPE_MOBILE, so the method returns NET_CELL_OTHER below.
        NetworkInfo nInfo = mng.getActiveNetworkInfo();
        if (nInfo == null) {
            networkType = NET_CELL_OTHER;
        } else {
            nInfo.getState();
            networkType = nInfo.getType();
        }

        // Any non-mobile active type ends in NET_CELL_OTHER. If the inner check fails, networkType
        // stays TYPE_MOBILE (0), which equals NETWORK_TYPE_UNKNOWN, so it reaches the default
        // branch.
        if (networkType == ConnectivityManager.TYPE_MOBILE) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE
                    || activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE_DUN
                    || activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE_HIPRI
                    || activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE_SUPL
                    || activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE_MMS) {
                networkType = activeNetInfo.getSubtype();
            }
        } else {
            return NET_CELL_OTHER;
        }

        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NET_2G;

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NET_3G;

            // These subtypes count as 4G unless FiveGDetector reports NR, in which case they
            // become NET_5G_NSA.
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case 19: // LTE_CA
            {
                if(FiveGDetector.is5gAvailable(context, telMng)){
                    return NET_5G_NSA;
                } else{
                    return NET_4G;
                }
            }
            // An NR subtype maps directly to NET_5G without calling FiveGDetector.
            case TelephonyManager.NETWORK_TYPE_NR:
                return NET_5G;
            default:
                // 按子类型名称识别3G，否则检测是否处于5G
                String subType = activeNetInfo.getSubtypeName();
                if (subType.equalsIgnoreCase("TD-SCDMA")
                        || subType.equalsIgnoreCase("WCDMA")
                        || subType.equalsIgnoreCase("CDMA2000")) {
                    return NET_3G;
                } else {
                    if(FiveGDetector.is5gAvailable(context, telMng)){
                        return NET_5G_NSA;
                    } else{
                        return NET_CELL_OTHER;
                    }
                }
        }
    }

    /**
     * Number of SIM slots whose card is ready; 0 without a telephony service.
     */
    public static int getSimCardCount(Context context) {
        TelephonyManager telMng = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (telMng == null) {
            return 0;
        }
        int count = 0;
        for (int slot = 0; slot < telMng.getPhoneCount(); slot++) {
            if (telMng.getSimState(slot) == TelephonyManager.SIM_STATE_READY) {
                count++;
            }
        }
        return count;
    }

    /**
     * Ignores the context and always returns NET_UNKNOWN.
     */
    public static int getNetworkTypeStub(Context context) {
        return NET_UNKNOWN;
    }

    /**
     * Looks up getDataEnabled on the service's runtime class. Any failure, such as a missing
     * method or a null service, leaves the result false.
     */
    public static boolean isDataEnabled(Context context) {
        boolean result = false;
        try {
            TelephonyManager telMng = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            Method method = telMng.getClass().getDeclaredMethod("getDataEnabled");
            if (null != method) {
                result = (boolean) method.invoke(telMng);
            }
        } catch (Throwable e) {
        }
        return result;
    }
}
