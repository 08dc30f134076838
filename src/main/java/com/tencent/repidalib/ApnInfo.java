/*
 * Tracks the device's current network connection in static fields. updateApn asks
 * ConnectivityManager (and WifiManager on Wi-Fi) about the active network and sorts it into Wi-Fi,
 * 2G, 3G, 4G or unknown. It also records the APN, Wi-Fi frequency and RSSI, gateway and local IP,
 * and whether a WAP proxy applies. init runs updateApn once and registers a receiver that re-runs
 * it on the shared thread pool after each connectivity broadcast, so the getters return whatever
 * the last update stored. When the coarse net type changes, every registered switch listener is
 * called. guessOpType and getProxy derive an operator guess and an HTTP proxy from the stored APN.
 */
package com.tencent.repidalib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.repidalib.utils.InetUtils;
import com.tencent.repidalib.utils.RepidaThreadPool;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApnInfo {

    private static final String TAG = "ApnInfo";

    public static final String KEY_SSID_CLIENT_IP_PREFIX = "ip_prefix_";
    public static final String KEY_SSID_UNKNOWN = "ssid_unknown";

    public static final int NetType_Unknow = 0x0;
    public static final int NetType_Wifi = 0x1;
    public static final int NetType_2G = 0x2;
    public static final int NetType_3G = 0x3;
    public static final int NetType_4G = 0x4;

    //wifi信号分级表示，范围[100, 104]
    public static final int NetType_Wifi_Signal = 100;
    //表示24Ghz wifi信号，范围[200, 204]
    public static final int NetType_Wifi_24GHz = 200;
    //表示5Ghz wifi信号，范围[500, 504]
    public static final int NetType_Wifi_5GHz = 500;

    /**
     * Beyond these two values, sDetailNetType holds the raw mobile subtype from
     * NetworkInfo.getSubtype, which getDetailNetWorkType turns into a name.
     */
    private static final int DetailNetType_Unknown = -1;
    private static final int DetailNetType_Wifi = 0;

    /**
     * Results of guessOpType; OpType_Unknown covers non-mobile connections and unmatched SIM codes
     * or APNs.
     */
    public static final int OpType_Unknown = 0;
    public static final int OpType_CM = 1;
    public static final int OpType_UNI = 2;
    public static final int OpType_CT = 3;

    public static final byte IPTypeUnknow = 0x0;
    public static final byte IPv4Only = 0x1;
    public static final byte IPv4AndIPv6 = 0x2;
    public static final byte IPv6Only = 0x3;

    /**
     * 中国移动
     */
    public static final String PROXY_ADDRESS_CMWAP = "10.0.0.172";
    /**
     * 中国联通
     */
    public static final String PROXY_ADDRESS_UNIWAP = "10.0.0.172";
    /**
     * 中国电信
     */
    public static final String PROXY_ADDRESS_CTWAP = "10.0.0.200";
    /**
     * 3G wap 通用的代理IP
     */
    public static final String PROXY_ADDRESS_3GWAP = "10.0.0.172";

    /**
     * Sentinel RSSI used whenever no Wi-Fi reading applies, set on the mobile and unknown paths.
     */
    private static final int UnknownRssid = -127;

    /**
     * Trimmed, lower-cased APN from the mobile NetworkInfo extra info, or "unknown" after
     * onUnknow. The Wi-Fi path leaves it untouched, so it is only meaningful while isMobile is
     * true.
     */
    private static String sApn = "";
    /**
     * Holds "apn_" plus sApn on mobile, KEY_SSID_UNKNOWN on Wi-Fi and "unknown" otherwise; passed
     * to switch listeners.
     */
    private static String sDbApnName = "unknown";
    /**
     * Volatile because updateApn may run on a pool thread while getters read from other threads
     * without locking.
     */
    private static volatile int sNetType = NetType_Unknow;
    private static volatile int sDetailNetType = DetailNetType_Unknown;

    private static volatile String sClientIp = "";
    /**
     * Wi-Fi frequency in MHz, or -1 when unknown. It is written on Wi-Fi only from API 21, so
     * below that it keeps its last value.
     */
    private static volatile int sFrequency = -1;
    private static volatile int sRssid = UnknownRssid;
    private static volatile String sGatewayIp = "";
    private static volatile String sLocalIp = "";

    private static volatile byte sIPType;
    public static volatile boolean sIsWap = false;
    /**
     * Starts true, so isNetworkOk reports true until an update finds no connected network.
     */
    private static volatile boolean sIsNetworkOk = true;
    /**
     * Keyed by a caller-chosen string, so registering the same key again replaces the earlier
     * listener. The map is also locked so that put and remove cannot run during the notification
     * loop in updateApn.
     */
    private static Map<String, IApnNetworkSwitchListener> sSwitchListenerMap = new ConcurrentHashMap<String, IApnNetworkSwitchListener>();
    /**
     * Only assigned while sIsWap is true and not cleared when WAP ends; getProxy checks isWap
     * before using it.
     */
    public static String sProxyAddress = "";

    // APN的
    public static String APN_CMWAP = "cmwap"; // 移动wap
    public static String APN_3GWAP = "3gwap"; // 联通wap
    public static String APN_UNIWAP = "uniwap"; // 联通wap
    public static String APN_CTWAP = "ctwap"; // 电信wap

    public static int getWifiFrequency() {
        return sFrequency;
    }

    public static int getWifiRssid() {
        return sRssid;
    }

    /**
     * With the frequency still -1 this returns false, and so does is5GHzWifi.
     */
    public static boolean is24GHzWifi() {
        return is24GHz(getWifiFrequency());
    }

    public static boolean is5GHzWifi() {
        return is5GHz(getWifiFrequency());
    }

    /**
     * 获取Wi-Fi网络信号强度
     *
     * @return 返回一个[0,4]的级别, 越大越强
     */
    public static int getWifiSignal() {
        // Five levels give a result from 0 to 4, computed from whatever RSSI the last update
        // stored.
        return WifiManager.calculateSignalLevel(getWifiRssid(), 5);
    }

    public static void setClientIp(String clientIp) {
        sClientIp = clientIp;
    }

    public static String getClientIp() {
        return sClientIp;
    }

    /**
     * A new listener is not called on registration, only on the next updateApn that sees the net
     * type change.
     */
    public static void setApnNetworkSwitchListener(String key, IApnNetworkSwitchListener listener) {
        synchronized (sSwitchListenerMap) {
            sSwitchListenerMap.put(key, listener);
        }
    }

    public static void removeApnNetworkSwitchListener(String key) {
        synchronized (sSwitchListenerMap) {
            sSwitchListenerMap.remove(key);
        }
    }

    /**
     * Needs RepidaSDK to already have an app context. Any exception is swallowed, which can leave
     * the defaults in place and no receiver registered.
     */
    public static void init() {
        try {
            updateApn();
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            RepidaSDK.getAppContext().registerReceiver(sNetworkChangeReceiver, filter);
        } catch (Throwable b) {
            //崩溃保护
        }
    }

    /**
     * Moves the update off the thread that delivers the broadcast; because updateApn is
     * synchronized, overlapping broadcasts run one after another.
     */
    private static BroadcastReceiver sNetworkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RepidaLog.d(TAG, "onRecv network changed");
            RepidaThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        updateApn();
                    } catch (Throwable ignored) {
                    }
                }
            });

        }
    };

    public static String getDbApnName() {
        return sDbApnName;
    }

    /**
     * Returns an empty string for the unknown type.
     */
    public static String getNetTypeStr() {
        switch (sNetType) {
            case ApnInfo.NetType_Wifi:
                return "wifi";
            case ApnInfo.NetType_2G:
                return "2g";
            case ApnInfo.NetType_3G:
                return "3g";
            case ApnInfo.NetType_4G:
                return "4g";
            default:
                return "";
        }
    }


    /**
     * Mobile types return the raw APN; the unknown type returns the literal text "null".
     */
    public static String getBeaconApnName() {
        switch (sNetType) {
            case ApnInfo.NetType_2G: // 2g
            case ApnInfo.NetType_3G: // 3g
            case ApnInfo.NetType_4G: // 4g
                return sApn;
            case ApnInfo.NetType_Wifi: // wifi
                return "wifi";
            default:
                return "null";
        }
    }

    public static String getGateWayIp() {
        return sGatewayIp;
    }

    public static String getLocalIp() {
        return sLocalIp;
    }

    /**
     * Synchronized so that calls from the receiver, init and guessOpType cannot interleave their
     * writes to the shared fields.
     */
    public static synchronized void updateApn() {
        // Captured before any change so the finally block can tell whether the coarse type
        // switched. For example, Wi-Fi (1) to 4G (4) fires the listeners, but 3G to 3G on a
        // different APN does not.
        int oldNetType = sNetType;
        try {
            ConnectivityManager cm = (ConnectivityManager) RepidaSDK.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

            // The active network must be both available and connected; otherwise the last branch
            // resets everything to unknown and marks the network as down.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                sIsNetworkOk = true;
                int type = activeNetworkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    sNetType = ApnInfo.NetType_Wifi;
                    sDetailNetType = DetailNetType_Wifi;
                    sIsWap = false;
                    final WifiManager wifiManager = (WifiManager) RepidaSDK.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (Build.VERSION.SDK_INT >= 21) {
                        // getFrequency is only called from API 21 onward.
                        sFrequency = connectionInfo.getFrequency();
                    }
                    sRssid = connectionInfo.getRssi();
                    // The SSID itself is never read here, so every Wi-Fi network gets the same
                    // name.
                    sDbApnName = KEY_SSID_UNKNOWN;
                    DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                    // When DhcpInfo is null, the gateway and local IP keep their previous values.
                    if (dhcpInfo != null) {
                        sGatewayIp = InetUtils.intToInetAddress(dhcpInfo.gateway);
                        sLocalIp = InetUtils.intToInetAddress(dhcpInfo.ipAddress);
                    }
                } else {
                    // Non-Wi-Fi paths first clear the addresses that only Wi-Fi fills in.
                    sGatewayIp = "";
                    sLocalIp = "";
                    String extraInfo = activeNetworkInfo.getExtraInfo();
                    // Without extra info the connection is treated as unknown, even though
                    // sIsNetworkOk stays true.
                    if (extraInfo != null) {
                        sFrequency = -1;
                        sRssid = UnknownRssid;
                        sApn = extraInfo.trim().toLowerCase();
                        if (type == ConnectivityManager.TYPE_MOBILE) {
                            sDbApnName = "apn_" + sApn;
                            int subType = activeNetworkInfo.getSubtype();
                            // Stores the raw subtype so that getDetailNetWorkType can name it.
                            sDetailNetType = subType;
                            // The listed subtypes count as 2G, and LTE or 19 count as 4G. Every
                            // other subtype, including an unrecognized one, falls through to 3G.
                            if (subType == TelephonyManager.NETWORK_TYPE_GPRS
                                    || subType == TelephonyManager.NETWORK_TYPE_EDGE
                                    || subType == TelephonyManager.NETWORK_TYPE_CDMA
                                    || subType == TelephonyManager.NETWORK_TYPE_1xRTT
                                    || subType == TelephonyManager.NETWORK_TYPE_IDEN) {
                                sNetType = ApnInfo.NetType_2G;
                            } else if (subType == TelephonyManager.NETWORK_TYPE_LTE
                                    || subType == 19) {
                                sNetType = ApnInfo.NetType_4G;
                            } else {
                                sNetType = ApnInfo.NetType_3G;
                            }
                            // Matching is by substring on the lower-cased APN, and 3gwap is tested
                            // first. An APN containing "wap" but none of the four names gets an
                            // empty proxy, so getProxy returns null.
                            sIsWap = sApn.contains("wap");
                            if (sIsWap) {
                                if (sApn.contains(APN_3GWAP)) {
                                    sProxyAddress = PROXY_ADDRESS_3GWAP;
                                } else if (sApn.contains(APN_CMWAP)) {
                                    sProxyAddress = PROXY_ADDRESS_CMWAP;
                                } else if (sApn.contains(APN_UNIWAP)) {
                                    sProxyAddress = PROXY_ADDRESS_UNIWAP;
                                } else if (sApn.contains(APN_CTWAP)) {
                                    sProxyAddress = PROXY_ADDRESS_CTWAP;
                                } else {
                                    sProxyAddress = "";
                                }
                            }
                        } else {
                            // Connected types other than Wi-Fi and mobile that report extra info
                            // are also treated as unknown.
                            onUnknow();
                        }
                    } else {
                        onUnknow();
                    }
                }
            } else {
                onUnknow();
                sIsNetworkOk = false;
                sIPType = ApnInfo.IPTypeUnknow;
            }
        } catch (Throwable t) {
            // Errors are printed, not rethrown; the finally block still notifies listeners if the
            // type changed before the failure.
            t.printStackTrace();
        } finally {
            if (oldNetType != sNetType) {
                synchronized (sSwitchListenerMap) {
                    // Listeners run on the updating thread while both locks are held: the pool
                    // thread for broadcasts, or the caller's thread for init and guessOpType.
                    for (IApnNetworkSwitchListener listener : sSwitchListenerMap.values()) {
                        if (listener != null) {
                            listener.onNetworkSwitch(sNetType, sDbApnName);
                        }
                    }
                }
            }

        }
    }

    /**
     * Resets every connection field except sIsNetworkOk, sIPType and sProxyAddress.
     */
    private static void onUnknow() {
        sApn = "unknown";
        sNetType = NetType_Unknow;
        sDetailNetType = DetailNetType_Unknown;
        sDbApnName = "unknown";
        sIsWap = false;
        sFrequency = -1;
        sRssid = UnknownRssid;
        sGatewayIp = "";
        sLocalIp = "";
    }

    /**
     * Maps 0 to wifi and subtype codes 1 to 15 to names; any other value, including subtypes that
     * updateApn classifies as 4G beyond 15, gives "unknown".
     */
    public static String getDetailNetWorkType() {
        if (sDetailNetType == -1) {
            return "unknown";
        }
        String typeName;
        switch (sDetailNetType) {
            case 0:
                typeName = "wifi";
                break;
            case 1:
                typeName = "GPRS";
                break;
            case 2:
                typeName = "EDGE";
                break;
            case 3:
                typeName = "UMTS";
                break;
            case 4:
                typeName = "CDMA";
                break;
            case 5:
                typeName = "EVDO_0";
                break;
            case 6:
                typeName = "EVDO_A";
                break;
            case 7:
                typeName = "1xRTT";
                break;
            case 8:
                typeName = "HSDPA";
                break;
            case 9:
                typeName = "HSUPA";
                break;
            case 10:
                typeName = "HSPA";
                break;
            case 11:
                typeName = "iDen";
                break;
            case 12:
                typeName = "EVDO_B";
                break;
            case 13:
                typeName = "LTE";
                break;
            case 14:
                typeName = "EHRPD";
                break;
            case 15:
                typeName = "HSPAP";
                break;
            default:
                typeName = "unknown";
                break;
        }
        return typeName;
    }

    public static boolean isWifi() {
        return sNetType == NetType_Wifi;
    }

    public static boolean isMobile() {
        return sNetType == NetType_2G || sNetType == NetType_3G || sNetType == NetType_4G;
    }

    public static int getNetType() {
        return sNetType;
    }

    /**
     * Mobile and unknown types return sNetType unchanged. Wi-Fi returns a band base plus the
     * signal level: for example, 5180 MHz at level 3 gives 503, 2412 MHz at level 4 gives 204, and
     * an unknown frequency at level 2 gives 102.
     */
    public static int getMobileNetType() {
        if (sNetType != NetType_Wifi) {
            return sNetType;
        } else {
            if (is24GHzWifi()) {//24Ghz wifi
                return NetType_Wifi_24GHz + getWifiSignal();
            } else if (is5GHzWifi()) {// 5ghz wifi
                return NetType_Wifi_5GHz + getWifiSignal();
            } else {// 未识别frequency的按普通wifi信号处理
                return NetType_Wifi_Signal + getWifiSignal();
            }
        }
    }

    public static boolean isNetworkOk() {
        return sIsNetworkOk;
    }

    public static boolean isWap() {
        return sIsWap;
    }

    /**
     * Refreshes the state first, so it queries system services on the calling thread and may
     * notify listeners.
     */
    public static Integer guessOpType() {
        updateApn();
        return isMobile() ? guessOpFromApn(RepidaSDK.getAppContext(), sApn) : OpType_Unknown;
    }

    /**
     * A ready SIM whose operator code matches one of the listed values decides the result.
     * Otherwise the APN substrings decide, for example "3gnet" gives OpType_UNI.
     */
    @SuppressWarnings("MissingPermission")
    private static Integer guessOpFromApn(Context context, String apn) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                String IMSI = tm.getSimOperator();
                if (IMSI.length() > 0) {
                    if (IMSI.equals("46000") || IMSI.equals("46002")) {
                        //中国移动
                        return OpType_CM;
                    } else if (IMSI.equals("46001")) {
                        //中国联通
                        return OpType_UNI;
                    } else if (IMSI.equals("46003")) {
                        //中国电信
                        return OpType_CT;
                    }
                }
            }
        }

        if (apn != null) {
            String apnLower = apn.toLowerCase();
            if (apnLower.contains("cmnet") || apnLower.contains("cmwap")) {
                //中国移动
                return OpType_CM;
            } else if (apnLower.contains("uninet") || apnLower.contains("uniwap") || apnLower.contains("3gnet") || apnLower.contains("3gwap")) {
                //中国联通
                return OpType_UNI;
            } else if (apnLower.contains("ctnet") || apnLower.contains("ctwap")) {
                //中国电信
                return OpType_CT;
            }
        }
        return OpType_Unknown;
    }

    /**
     * Returns an HTTP proxy on port 80 only for a WAP APN with a known address; null means connect
     * directly.
     */
    public static Proxy getProxy() {
        Proxy proxy = null;
        if (isWap() && !TextUtils.isEmpty(ApnInfo.sProxyAddress)) {
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(ApnInfo.sProxyAddress, 80));
        }
        return proxy;
    }

    /**
     * 判断wifi是否是2.4G频段
     */
    public static boolean is24GHz(int frequency) {
        // Both bounds are exclusive: 2412 is true, while 2500 and -1 are false.
        return frequency > 2400 && frequency < 2500;
    }

    /**
     * 判断wifi是否是5G频段
     */
    public static boolean is5GHz(int frequency) {
        // Both bounds are exclusive: 5180 is true, and -1 or any 2.4 GHz value is false.
        return frequency > 4900 && frequency < 5900;
    }
}
