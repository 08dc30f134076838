/*
 * Bridges to a vendor network-acceleration manager held in a static VturboManager. apiSupport
 * checks the manufacturer and caches a one-time auth-code permission check; the other public
 * methods forward game-scene, phone-info and monitor calls to the manager. Wi-Fi quality data
 * arrives asynchronously: enableQosMonitor registers a callback that parses the JSON pushed for
 * TYPE_WIFI_INFO into two static WifiQoeInfo records, one per interface, and getL2Param returns a
 * copy of the requested record. Both sides hold gWifiLock, so a reader never sees a record
 * half-updated by the parser.
 */
package com.tencent.repidalib.system;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.RepidaSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VivoApi {
    private static final String TAG = "VivApi";
    // 目前手机温度 1
    private static final String KEY_TEMP = "1";
    // CPU 负载 cpu频率 2
    private static final String KEY_CPU = "2";

    private static final int TYPE_TEMP = 1;
    private static final int TYPE_CPU = 2;
    private static final int TYPE_NETWORK = 3;
    private static final int TYPE_WIFI_INFO = 0x100;

    private static final int FLAGS_NETWORK = 0x100;
    private static final int FLAGS_GAME = 0x2;

    private static final VturboManager gVtuboManager = VturboManager.getInstance();
    private static boolean gPermissionAllowed = false; // 是否允许访问
    /**
     * Once gPermissionChecked is true, apiSupport returns gPermissionAllowed without asking again,
     * so a denial is kept for the life of the process.
     */
    private static boolean gPermissionChecked = false; // 是否已经进行了授权检查

    // 用于加锁的对象
    private static final Object gWifiLock = new Object();
    /**
     * Latest data for interface 0 (master) and 1 (slave). parseJsonInfo is the only writer and
     * getL2Param copies them out, both under gWifiLock; before any callback they hold a new
     * WifiQoeInfo's initial values.
     */
    private static WifiQoeInfo gMasterQoeInfo = new WifiQoeInfo();
    private static WifiQoeInfo gSlaveQoeInfo = new WifiQoeInfo();

    private static IVturboCallback callBack = new IVturboCallback() {
        @Override
        public void onCallBack(int callType, Bundle bundle) {
            // Only TYPE_WIFI_INFO pushes are handled. Any exception from parsing, such as
            // malformed JSON, a null value or a non-numeric timestamp, is swallowed and drops the
            // rest of that update.
            if (callType == TYPE_WIFI_INFO) {
                String value = bundle.getString("value");
                try {
                    parseJsonInfo(value);
                } catch (Throwable e) {
                }
            }
        }
    };

    private static void parseJsonInfo(String value) throws JSONException {
        JSONObject qosObject = new JSONObject(value);
        // An update needs a non-empty "timestamp" and a non-empty "qoe_infos" array, otherwise
        // nothing changes. The timestamp must parse as a long: "12345" works, "abc" throws.
        String timestamp = qosObject.optString("timestamp");
        if (TextUtils.isEmpty(timestamp)) {
            return;
        }
        JSONArray qosInfoList = qosObject.optJSONArray("qoe_infos");
        if (qosInfoList == null || qosInfoList.length() <= 0) {
            return;
        }
        long timestampVal = Long.parseLong(timestamp);
        synchronized (gWifiLock) {
            for (int i = 0; i < qosInfoList.length(); i++) {
                // optJSONObject returns null for a non-object element; the next line then throws
                // and ends the loop, leaving earlier entries applied.
                JSONObject wifiQoeObject = qosInfoList.optJSONObject(i);
                int iface = wifiQoeObject.optInt("iface", -1);
                // Entries whose iface is not 0 or 1 are skipped. A record is refilled only when
                // the message timestamp differs from the stored one: two pushes both stamped 12345
                // update each interface once. One timestamp covers every entry of a message.
                if (iface == 0) {
                    // Master
                    if (timestampVal != gMasterQoeInfo.mTimestamp) {
                        gMasterQoeInfo.mTimestamp = timestampVal;
                        fillWifiInfo(wifiQoeObject, gMasterQoeInfo);
                    }
                } else if (iface == 1) {
                    // Slave
                    if (timestampVal != gSlaveQoeInfo.mTimestamp) {
                        gSlaveQoeInfo.mTimestamp = timestampVal;
                        fillWifiInfo(wifiQoeObject, gSlaveQoeInfo);
                    }
                }
            }
        }
    }

    private static void fillWifiInfo(JSONObject qosObject, WifiQoeInfo qoeInfo) {
        // Marks the record valid with result 0. Every other field falls back to -1 when its key is
        // missing; mTimestamp is set by the caller, not here.
        qoeInfo.result = 0;
        qoeInfo.mIFace = qosObject.optInt("iface", -1);
        qoeInfo.mBeaconRx = qosObject.optInt("beacon_rx", -1);
        qoeInfo.mTxMpdu = qosObject.optInt("tx_mpdu", -1);
        qoeInfo.mTxMpduLost = qosObject.optInt("tx_mpdu_lost", -1);
        qoeInfo.mTxRetries = qosObject.optInt("tx_retries", -1);
        qoeInfo.mRxMpdu = qosObject.optInt("rx_mpdu", -1);
        qoeInfo.mRadioOnTime = qosObject.optInt("on_time", -1);
        qoeInfo.mRadioOnScan = qosObject.optInt("on_time_scan", -1);
        qoeInfo.mRadioOnTxTime = qosObject.optInt("tx_time", -1);
        qoeInfo.mRadioOnRxTime = qosObject.optInt("rx_time", -1);
        qoeInfo.mCcaBusyTime = qosObject.optInt("cca_busy_time", -1);
        qoeInfo.mRssi = qosObject.optInt("rssi", -1);
        qoeInfo.mTxLinkSpeed = qosObject.optInt("tx_linkspeed", -1);
        qoeInfo.mRxLinkSpeed = qosObject.optInt("rx_linkspeed", -1);
        qoeInfo.mFcsError = qosObject.optInt("fcs_error", -1);
        qoeInfo.mChannelUtil = qosObject.optInt("chan_util", -1);
        qoeInfo.mMacTxAvgDelay = qosObject.optInt("mac_tx_avg_delay", -1);
        qoeInfo.mMacTxMaxDelay = qosObject.optInt("mac_tx_max_delay", -1);
    }

    /**
     * 检查是否有权限
     *
     * @return true 有权限
     */
    public static boolean checkPermission() {
        // The auth code is looked up in order: the SDK setting, then the manifest meta-data key,
        // then a fixed literal.
        String authCode = RepidaSDK.getAuthCode();
        if (TextUtils.isEmpty(authCode)) {
            try {
                // A missing application info or null metaData throws here; the catch leaves
                // authCode empty so the fallback below applies.
                authCode = RepidaSDK.getAppContext().getPackageManager().getApplicationInfo(RepidaSDK.getAppContext().getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getString("com.tencent.repidalib.vivo.AUTH_CODE");
            } catch (Throwable e) {
            }
        }
        if (TextUtils.isEmpty(authCode)) {
            // auth code
            authCode = "YOUR_VIVO_AUTH_CODE";
        }
        // The manager's answer is logged and returned; apiSupport is what caches it.
        boolean state = gVtuboManager.checkPermission(authCode);
        RepidaLog.i(TAG, "checkPermission:" + state);
        return state;
    }

    /**
     * 上报质量数据
     *
     * @return 0 success
     */
    public static int enableQosMonitor() {
        // Registers the callback for TYPE_WIFI_INFO and reports 0 whatever the manager does.
        gVtuboManager.registerCallBack(callBack, TYPE_WIFI_INFO);
        RepidaLog.i(TAG, "enableQosMonitor");
        return 0;
    }

    /**
     * 关闭质量数据上报
     *
     * @return 0 success
     */
    public static int disableQosMonitor() {
        return 0;
    }

    /**
     * 开启游戏加速
     *
     * @return 0 success
     */
    public static int enableGameAcc() {
        // Always returns 0; the manager gives no result back through this call.
        gVtuboManager.gameSceneStart();
        RepidaLog.i(TAG, "enableGameAcc");
        return 0;
    }

    /**
     * 关闭游戏加速
     *
     * @return 0 success
     */
    public static int disableGameAcc() {
        // Always returns 0, like enableGameAcc.
        gVtuboManager.gameSceneEnd();
        RepidaLog.i(TAG, "disableGameAcc");
        return 0;
    }

    /**
     * 获取手机状态
     */
    public static String getPhoneInfo() {
        // Builds a query-string style summary, "temp=A&cpu=B&network=C", from three separate
        // manager calls in that order.
        StringBuffer phoneInfo = new StringBuffer();
        phoneInfo.append("temp=")
                .append(gVtuboManager.getPhoneInfo(TYPE_TEMP))
                .append("&cpu=")
                .append(gVtuboManager.getPhoneInfo(TYPE_CPU))
                .append("&network=")
                .append(gVtuboManager.getPhoneInfo(TYPE_NETWORK));
        return phoneInfo.toString();
    }

    // 是否支持API, false:不支持
    public static boolean apiSupport() {
        // The manufacturer is checked on every call. checkPermission runs lazily, only on the
        // first call from a matching device, and its answer is then reused.
        if (!Build.MANUFACTURER.toUpperCase().contains("VIVO")) {
            return false;
        }
        if (gPermissionChecked) {
            return gPermissionAllowed;
        }
        gPermissionAllowed = checkPermission();
        gPermissionChecked = true;
        return gPermissionAllowed;
    }

    public static WifiQoeInfo getL2Param(boolean master) {
        WifiQoeInfo wifiQoeInfo = new WifiQoeInfo();
        // The copy is made under gWifiLock so it is a consistent snapshot even while the callback
        // is writing. mIFace comes from the argument rather than the record, so it is 0 or 1 even
        // before any data has arrived. A new WifiQoeInfo field must be added here for both
        // branches and in fillWifiInfo.
        synchronized (gWifiLock) {
            if (master) {
                wifiQoeInfo.mIFace = 0;
                wifiQoeInfo.result = gMasterQoeInfo.result;
                wifiQoeInfo.mTimestamp = gMasterQoeInfo.mTimestamp;
                wifiQoeInfo.mBeaconRx = gMasterQoeInfo.mBeaconRx;
                wifiQoeInfo.mTxMpdu = gMasterQoeInfo.mTxMpdu;
                wifiQoeInfo.mTxMpduLost = gMasterQoeInfo.mTxMpduLost;
                wifiQoeInfo.mTxRetries = gMasterQoeInfo.mTxRetries;
                wifiQoeInfo.mRxMpdu = gMasterQoeInfo.mRxMpdu;
                wifiQoeInfo.mRadioOnTime = gMasterQoeInfo.mRadioOnTime;
                wifiQoeInfo.mRadioOnScan = gMasterQoeInfo.mRadioOnScan;
                wifiQoeInfo.mRadioOnTxTime = gMasterQoeInfo.mRadioOnTxTime;
                wifiQoeInfo.mRadioOnRxTime = gMasterQoeInfo.mRadioOnRxTime;
                wifiQoeInfo.mCcaBusyTime = gMasterQoeInfo.mCcaBusyTime;
                wifiQoeInfo.mRssi = gMasterQoeInfo.mRssi;
                wifiQoeInfo.mTxLinkSpeed = gMasterQoeInfo.mTxLinkSpeed;
                wifiQoeInfo.mRxLinkSpeed = gMasterQoeInfo.mRxLinkSpeed;
                wifiQoeInfo.mFcsError = gMasterQoeInfo.mFcsError;
                wifiQoeInfo.mChannelUtil = gMasterQoeInfo.mChannelUtil;
                wifiQoeInfo.mMacTxAvgDelay = gMasterQoeInfo.mMacTxAvgDelay;
                wifiQoeInfo.mMacTxMaxDelay = gMasterQoeInfo.mMacTxMaxDelay;
            } else {
                wifiQoeInfo.mIFace = 1;
                wifiQoeInfo.result = gSlaveQoeInfo.result;
                wifiQoeInfo.mTimestamp = gSlaveQoeInfo.mTimestamp;
                wifiQoeInfo.mBeaconRx = gSlaveQoeInfo.mBeaconRx;
                wifiQoeInfo.mTxMpdu = gSlaveQoeInfo.mTxMpdu;
                wifiQoeInfo.mTxMpduLost = gSlaveQoeInfo.mTxMpduLost;
                wifiQoeInfo.mTxRetries = gSlaveQoeInfo.mTxRetries;
                wifiQoeInfo.mRxMpdu = gSlaveQoeInfo.mRxMpdu;
                wifiQoeInfo.mRadioOnTime = gSlaveQoeInfo.mRadioOnTime;
                wifiQoeInfo.mRadioOnScan = gSlaveQoeInfo.mRadioOnScan;
                wifiQoeInfo.mRadioOnTxTime = gSlaveQoeInfo.mRadioOnTxTime;
                wifiQoeInfo.mRadioOnRxTime = gSlaveQoeInfo.mRadioOnRxTime;
                wifiQoeInfo.mCcaBusyTime = gSlaveQoeInfo.mCcaBusyTime;
                wifiQoeInfo.mRssi = gSlaveQoeInfo.mRssi;
                wifiQoeInfo.mTxLinkSpeed = gSlaveQoeInfo.mTxLinkSpeed;
                wifiQoeInfo.mRxLinkSpeed = gSlaveQoeInfo.mRxLinkSpeed;
                wifiQoeInfo.mFcsError = gSlaveQoeInfo.mFcsError;
                wifiQoeInfo.mChannelUtil = gSlaveQoeInfo.mChannelUtil;
                wifiQoeInfo.mMacTxAvgDelay = gSlaveQoeInfo.mMacTxAvgDelay;
                wifiQoeInfo.mMacTxMaxDelay = gSlaveQoeInfo.mMacTxMaxDelay;
            }
        }
        return wifiQoeInfo;
    }
}
