/*
 * Manages device-level acceleration features on OPPO and VIVO phones: a QoS monitor, dual Wi-Fi
 * and game acceleration. startDeviceAcc parses a comma-separated key,value string into the shared
 * static DeviceAccConfig, checks vendor permission once, opens the enabled features and returns a
 * bit mask. checkDeviceAcc is then called repeatedly to pull Wi-Fi link metrics and report them
 * through the native layer. stopDeviceAcc closes only what the *OpenByRepida flags say this class
 * opened. All state is static, so startDeviceAcc must run before the other two calls.
 */
package com.tencent.repidalib.system;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.repidalib.ApnInfo;
import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.RepidaSDK;
import com.tencent.repidalib.jni.RepidaJniApi;
import com.tencent.repidalib.network.WifiChannelManager;
import com.tencent.repidalib.network.WlanManager;

import java.util.Random;

/*
 * 设备加速相关处理策略：OPPO/VIVO的QOS、双wifi以及游戏加速。
 * */
public class DeviceAcc {

    private static final String TAG = "DeviceAcc";
    private static final String CONFIG_KEY_OPPO = "oppo";
    private static final String CONFIG_KEY_VIVO = "vivo";
    private static final String CONFIG_KEY_QOEINFO = "qoeinfo";
    private static final String CONFIG_KEY_GAMEACC = "gameacc";
    private static final String CONFIG_KEY_DUALWIFI = "dualwifi";
    private static final String CONFIG_KEY_SAMPLE_RATE = "samplerate";
    private static final String CONFIG_KEY_MCTP_REPORT = "mctpreport";

    // 记录当前加速次数
    private static int sIndex = 0;
    // 记录OPPO/VIVO权限申请是否成功
    private static boolean sCheckPermissionBefore = false;
    /**
     * Cached permission result. sCheckPermissionBefore makes checkPermission compute it once per
     * process.
     */
    private static boolean sCheckPermission = false;
    // 是否已经打开了wifi双通道
    private static boolean sDualWifiOpenByRepida = false;
    // 是否已经打开了游戏加速
    private static boolean sGameAccOpenByRepida = false;
    // OPPO QOS开启2s后需要再次enable
    private static boolean sQosEnableTwiceForOppo = false;
    /**
     * elapsedRealtime of the OPPO QoS enable, with 0 meaning no second enable is pending.
     */
    private static long sQosEnableTwiceForOppoTime = 0;
    // 记录最近一次的WIFI指标数据
    private static WifiQoeInfo sWifiQoeInfo = new WifiQoeInfo();

    /**
     * Set whenever a vendor enable call was made, even if it failed. It gates both closeQosInfo
     * and the periodic checks.
     */
    private static boolean sQosOpenByRepida = false;
    // startDeviceAcc返回的标志位
    private final static int FLAG_DEVICE_SUPPORT = 1;
    private final static int FLAG_DUALWIFI_ENABLE = 2;
    private final static int FLAG_QOEINFO_ENABLE = 4;
    private final static int FLAG_GAMEACC_ENABLE = 8;
    private final static int FLAG_DUALWIFI_DEVICE_SUPPORT = 16;

    /**
     * Parsing only ever sets these fields to true (mDeviceEnable aside), so values carry over
     * between startDeviceAcc calls.
     */
    private static DeviceAccConfig sDeviceAccConfig = new DeviceAccConfig();

    public static boolean isDualWifiOpenByRepida() {
        return sDualWifiOpenByRepida;
    }

    /**
     * The first call decides permission for the whole process, using whatever config was parsed
     * before it. A non-OPPO/VIVO maker or a disabled vendor key returns false, and the cache keeps
     * that false. OPPO asks for permission through requestPermission, while a supported VIVO API
     * is granted without a request.
     */
    private static boolean checkPermission() {
        if (sCheckPermissionBefore) {
            return sCheckPermission;
        }
        sCheckPermissionBefore = true;
        // The manufacturer is upper-cased so that "oppo", "Oppo" or "OPPO" all match.
        if (!Build.MANUFACTURER.toUpperCase().contains("OPPO") && !Build.MANUFACTURER.toUpperCase().contains("VIVO")) {
            return false;
        }

        if (Build.MANUFACTURER.toUpperCase().contains("OPPO") && sDeviceAccConfig.mOppoEnable == false) {
            return false;
        } else if (Build.MANUFACTURER.toUpperCase().contains("VIVO") && sDeviceAccConfig.mVivoEnable == false) {
            return false;
        }

        if (sCheckPermission == false && OppoApi.apiSupport()) {
            sCheckPermission = OppoApi.requestPermission(RepidaSDK.getAppContext());
            RepidaLog.i(TAG, "device start version:" + OppoApi.getOppoVersion(RepidaSDK.getAppContext()) + " ULLState:" +
                    OppoApi.getULLState(RepidaSDK.getAppContext()) + " OBoost:" + OppoApi.getORoustBoostState(RepidaSDK.getAppContext()) + " permit:" + sCheckPermission);
            return sCheckPermission;
        }

        if (sCheckPermission == false && VivoApi.apiSupport()) {
            sCheckPermission = true;
            return true;
        }

        return sCheckPermission;
    }

    /**
     * If both vendor APIs are supported, VIVO's result overwrites OPPO's. With neither supported,
     * result stays -1 and the method returns false.
     */
    private static boolean openQosInfo() {
        int result = -1;
        // 重置OPPO双QOS的参数
        sQosEnableTwiceForOppo = false;
        sQosEnableTwiceForOppoTime = 0;
        if (OppoApi.apiSupport()) {
            result = OppoApi.enableQosMonitor(RepidaSDK.getAppContext());
            sQosOpenByRepida = true;
            // Arms the second enable, which checkDeviceAcc performs once more than 2000 ms have
            // passed.
            sQosEnableTwiceForOppo = true;
            sQosEnableTwiceForOppoTime = SystemClock.elapsedRealtime();
        }

        if (VivoApi.apiSupport()) {
            result = VivoApi.enableQosMonitor();
            sQosOpenByRepida = true;
        }
        return (result == 0) ? true : false;
    }

    private static boolean closeQosInfo() {
        int result = -1;

        if (OppoApi.apiSupport()) {
            result = OppoApi.disableQosMonitor(RepidaSDK.getAppContext());
        }

        if (VivoApi.apiSupport()) {
            result = VivoApi.disableQosMonitor();
        }

        // Cleared whatever the disable calls returned, so a failed close is not retried.
        sQosOpenByRepida = false;
        return (result == 0) ? true : false;
    }

    /**
     * Reads the master link and, on request, the slave link. A missing or failed master read, or
     * an OPPO RSSI of 0, returns false without reporting. Otherwise the master data is stored in
     * sWifiQoeInfo and reported, followed by the slave data when its result is 0. When both
     * vendors are supported, VIVO's data replaces OPPO's.
     */
    private static boolean checkQosInfo(boolean needSlaveWifiInfo) {
        WifiQoeInfo masterInfo = null;
        WifiQoeInfo slaveInfo = null;
        if (OppoApi.apiSupport()) {
            masterInfo = OppoApi.getL2Param(RepidaSDK.getAppContext(), true);
            if (needSlaveWifiInfo) {
                slaveInfo = OppoApi.getL2Param(RepidaSDK.getAppContext(), false);
            }

            if (masterInfo == null || masterInfo.result != 0) {
                return false;
            } else {
                // OPPO返回RSSI为0时视为无效数据
                if (masterInfo.mRssi == 0) {
                    RepidaLog.e(TAG, "checkQosInfo Oppo getL2Param invalid:" + masterInfo.toString());
                    return false;
                }

                if (sWifiQoeInfo.result != 0) {
                    sWifiQoeInfo = masterInfo;
                } else {
                    sWifiQoeInfo = masterInfo;
                }
            }
        }

        if (VivoApi.apiSupport()) {
            masterInfo = VivoApi.getL2Param(true);
            if (needSlaveWifiInfo) {
                slaveInfo = VivoApi.getL2Param(false);
            }

            if (masterInfo == null || masterInfo.result != 0) {
                RepidaLog.e(TAG, "checkQosInfo VIV getL2Param null");
                return false;
            } else {
                if (sWifiQoeInfo.result != 0) {
                    sWifiQoeInfo = masterInfo;
                } else {
                    sWifiQoeInfo = masterInfo;
                }
            }
        }

        // Only reached as null when neither vendor API is supported.
        if (masterInfo == null) {
            RepidaLog.e(TAG, "checkQosInfo:masterInfo == null");
            return false;
        }

        // 上报WIFI信息
        reportWifiInfo(masterInfo.toString() + "&index=" + sIndex);

        if (slaveInfo != null && slaveInfo.result == 0) {
            // 上报WIFI信息
            reportWifiInfo(slaveInfo.toString() + "&index=" + sIndex);
        }

        return true;
    }

    /**
     * Game acceleration exists only for VIVO. On other devices result stays -1, so the method
     * returns false.
     */
    private static boolean openGameAcc() {
        int result = -1;
        if (VivoApi.apiSupport()) {
            result = VivoApi.enableGameAcc();
            sGameAccOpenByRepida = true;
        }

        return (result == 0) ? true : false;
    }

    private static boolean closeGameAcc() {
        int result = -1;
        if (VivoApi.apiSupport()) {
            result = VivoApi.disableGameAcc();
        }

        sGameAccOpenByRepida = false;
        return (result == 0) ? true : false;
    }

    private static boolean openDualWifi() {
        // The result only reports whether the switch call succeeded. The caller records ownership
        // from it so that it can be closed later.
        boolean result = WlanManager.setDualWlan(RepidaSDK.getAppContext(), true);
        RepidaLog.i(TAG, "Trigger to pull dual wifi:" + result);
        return result;
    }

    private static boolean closeDualWifi() {
        boolean result = WlanManager.setDualWlan(RepidaSDK.getAppContext(), false);
        RepidaLog.i(TAG, "Disable dual wlan in device:" + result);
        return result;
    }

    /**
     * 开启设备加速：按配置依次打开QOS、双wifi和游戏加速。
     *
     * @param parmas 逗号分隔的key,value配置
     * @param proto
     * @return 权限检查失败返回-1，未命中采样返回0，否则返回FLAG_*组合标志位
     */
    public static int startDeviceAcc(String parmas, int proto) {
        // Resets the report index so that each acceleration session counts from 0.
        sIndex = 0;
        // 解析参数
        parseDeviceConfig(parmas, proto);

        boolean isWifi = ApnInfo.isWifi();
        RepidaLog.i(TAG, "startDeviceAcc:" + parmas + " proto:" + proto + " isWifi:" + isWifi + " result:" + sDeviceAccConfig.toString());
        int result = 0;
        // 功能开通
        if (!checkPermission()) {
            // -1 means permission was denied. This is checked after parsing so that the oppo/vivo
            // keys are already applied on the first call.
            return -1;
        }

        // 由samplerate采样决定是否开启
        if (!sDeviceAccConfig.mDeviceEnable) {
            // 0 means sampling left the device disabled. Nothing is opened in that case, so
            // stopDeviceAcc has nothing to close.
            return 0;
        }

        if (isWifi && sDeviceAccConfig.mQoeInfoEnable && openQosInfo()) {
            result = FLAG_QOEINFO_ENABLE | FLAG_DEVICE_SUPPORT;
        } else {
            // FLAG_DEVICE_SUPPORT is always set once permission and sampling pass. The QoE bit
            // needs Wi-Fi plus a successful open.
            result = FLAG_DEVICE_SUPPORT;
        }

        if (isWifi && sDeviceAccConfig.mDualWifiEnable) {
            // When the device already runs dual Wi-Fi, only support is reported.
            // sDualWifiOpenByRepida stays false, so stopDeviceAcc will not switch it off.
            if (WlanManager.isDualWifiEnable(RepidaSDK.getAppContext())) {
                RepidaLog.i(TAG, "Device support dual wifi");
                result |= FLAG_DUALWIFI_DEVICE_SUPPORT;
            } else {
                if (openDualWifi()) {
                    sDualWifiOpenByRepida = true;
                    result |= FLAG_DUALWIFI_ENABLE;
                }
            }
        }

        // Unlike QoE and dual Wi-Fi, game acceleration does not depend on being on Wi-Fi.
        if (sDeviceAccConfig.mGameAccEnable && openGameAcc()) {
            result |= FLAG_GAMEACC_ENABLE;
        }

        return result;
    }

    // 停止加速
    public static int stopDeviceAcc(int proto) {
        // Always returns 0. Each feature is closed only if this class opened it.
        RepidaLog.i(TAG, "stopDeviceAcc:" + proto + " index:" + sIndex);
        if (sDualWifiOpenByRepida) {
            closeDualWifi();
        }
        sDualWifiOpenByRepida = false;

        if (sQosOpenByRepida) {
            closeQosInfo();
        }

        if (sGameAccOpenByRepida) {
            closeGameAcc();
        }

        return 0;
    }

    // 定时回调，拉取wifi质量参数并上报
    public static int checkDeviceAcc(int proto) {
        // Returns 0 while the OPPO second enable is pending or just done, and after a successful
        // read. It returns -1 when QoS is not open, the device is off Wi-Fi, or the read fails.
        // Example: enabled at 10000 ms, a call at 11500 only returns 0; a call at 12100 re-enables
        // and returns 0; the next call reads metrics.
        boolean needSlaveWifi = false;
        if (sQosOpenByRepida && ApnInfo.isWifi()) {
            if (sQosEnableTwiceForOppo && sQosEnableTwiceForOppoTime != 0) {
                if ((SystemClock.elapsedRealtime() - sQosEnableTwiceForOppoTime) > 2 * 1000) {
                    OppoApi.enableQosMonitor(RepidaSDK.getAppContext());
                    sQosEnableTwiceForOppo = false;
                    sQosEnableTwiceForOppoTime = 0;
                }
                return 0;
            } else {
                // 查询wifi质量参数
                needSlaveWifi = WifiChannelManager.getInstance().checkDoubleWifi();
                if (checkQosInfo(needSlaveWifi)) {
                    // Counts successful reads. The count is appended to the next report.
                    sIndex++;
                    return 0;
                }
            }
        }
        return -1;
    }

    static class DeviceAccConfig {
        public boolean mOppoEnable = false;
        public boolean mVivoEnable = false;
        public boolean mQoeInfoEnable = false;
        public boolean mGameAccEnable = false;
        public boolean mDualWifiEnable = false;
        public boolean mDeviceEnable = false;
        public boolean mMctpReportEnable = false;

        @Override
        public String toString() {
            return "DeviceAccConfig{" +
                    "mOppoEnable=" + mOppoEnable +
                    ", mVivoEnable=" + mVivoEnable +
                    ", mQoeInfoEnable=" + mQoeInfoEnable +
                    ", mGameAccEnable=" + mGameAccEnable +
                    ", mDualWifiEnable=" + mDualWifiEnable +
                    ", mDeviceWifiEnable=" + mDeviceEnable +
                    ", mMctpReportEnable=" + mMctpReportEnable +
                    '}';
        }
    }

    /**
     * Reads the input as key,value pairs; a trailing key with no value is ignored. Example:
     * "oppo,1,qoeinfo,1,samplerate,10" enables OPPO and QoE, and turns the device on with
     * probability 1/10. Only "1" enables a flag, and other values leave it as it was. Empty input
     * or input without a comma changes nothing.
     */
    private static boolean parseDeviceConfig(String param, int proto) {
        if (TextUtils.isEmpty(param)) {
            return false;
        }

        if (!param.contains(",")) {
            return false;
        }

        String arrays[] = param.split(",");

        for (int i = 0; i < arrays.length; i += 2) {
            if ((i + 1) < arrays.length) {
                String oppokey = arrays[i];
                String oppovalue = arrays[i + 1];
                if (oppokey.equals(CONFIG_KEY_OPPO) && oppovalue.equals("1")) {
                    sDeviceAccConfig.mOppoEnable = true;
                }
                if (oppokey.equals(CONFIG_KEY_VIVO) && oppovalue.equals("1")) {
                    sDeviceAccConfig.mVivoEnable = true;
                }

                if (oppokey.equals(CONFIG_KEY_GAMEACC) && oppovalue.equals("1")) {
                    sDeviceAccConfig.mGameAccEnable = true;
                }

                if (oppokey.equals(CONFIG_KEY_DUALWIFI) && oppovalue.equals("1")) {
                    sDeviceAccConfig.mDualWifiEnable = true;
                }

                if (oppokey.equals(CONFIG_KEY_QOEINFO) && oppovalue.equals("1")) {
                    sDeviceAccConfig.mQoeInfoEnable= true;
                }

                // nextInt(n) == 0 has probability 1/n, so samplerate 1 always enables and 0 or
                // below disables. A non-numeric value is swallowed and leaves mDeviceEnable
                // unchanged. With no samplerate key the flag keeps its earlier value, which starts
                // as false.
                if (oppokey.equals(CONFIG_KEY_SAMPLE_RATE)) {
                    try {
                        int sampleRate = Integer.parseInt(oppovalue);
                        if (sampleRate > 0) {
                            Random r = new Random();
                            if (r.nextInt(sampleRate) == 0) {
                                sDeviceAccConfig.mDeviceEnable = true;
                            } else {
                                sDeviceAccConfig.mDeviceEnable = false;
                            }
                        } else {
                            sDeviceAccConfig.mDeviceEnable = false;
                        }
                    } catch (Throwable e) {
                    }
                }

                if (oppokey.equals(CONFIG_KEY_MCTP_REPORT) && oppovalue.equals("1")) {
                    // MCTP reporting is accepted only for proto values 1, 4, 5, 7 and 8. For any
                    // other proto the key is ignored.
                    if ((proto == 1) ||
                            (proto == 4) ||
                            (proto == 5) ||
                            (proto == 7) ||
                            (proto == 8)) {
                        sDeviceAccConfig.mMctpReportEnable = true;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Splits the info on "&" and then "=", keeping only pieces with exactly two parts as adjacent
     * key,value entries. Example: "a=1&b&index=2" gives an array of length 6 holding a, 1, index,
     * 2, null, null. With MCTP reporting on, the raw string goes to the native cache and notify
     * calls, and the array is not used.
     */
    private static void reportWifiInfo(String info) {
        String reportParams[];
        String splits[] = info.split("&");
        reportParams = new String[splits.length * 2];
        int found = 0;

        for (int i = 0; i < splits.length; i++) {
            String result[] = splits[i].split("=");

            if (result.length == 2) {
                reportParams[found] = result[0];
                reportParams[found + 1] = result[1];
                found += 2;
            }
        }

        if (sDeviceAccConfig.mMctpReportEnable == true) {
            RepidaJniApi.nativeCacheMsg(133, 0, 0L, info);
            RepidaJniApi.nativeNotifyMsg(133, 0, 0L);
        } else {
            RepidaJniApi.nativeReportEvent("EVENT_WIFI_QOE_STAT", reportParams);
        }
    }
}
