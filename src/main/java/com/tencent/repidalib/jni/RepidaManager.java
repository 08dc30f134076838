/*
 * Holds one eagerly created instance that, between init and stop, listens for APN network switches
 * and forwards each new network type to native code through RepidaJniApi. init and stop use the
 * same TAG key, so stop removes exactly the listener that init added.
 */
package com.tencent.repidalib.jni;

import com.tencent.repidalib.ApnInfo;
import com.tencent.repidalib.IApnNetworkSwitchListener;
import com.tencent.repidalib.RepidaLog;

public class RepidaManager implements IApnNetworkSwitchListener {

    public static final String EVENT_NAME_WIFI_QOE_STAT = "EVENT_WIFI_QOE_STAT";
    private static final String EVENT_NAME_WIFI_STAT = "EVENT_WIFI_STAT";
    private static final String TAG = "RepidaManager";

    private static final int CODE_DETECT_SUCC = 0;
    private static final int CODE_DETECT_FAIL = -1;
    private static final int CODE_DETECT_USER_NOT_ENABLE = -101;
    private static final int CODE_DETECT_NOT_WIFI = -100;

    private static RepidaManager sInstance = new RepidaManager();

    public static RepidaManager getInstance() {
        return sInstance;
    }

    private RepidaManager() {

    }

    public void init() {
        // apn监听
        ApnInfo.setApnNetworkSwitchListener(TAG, this);
        RepidaLog.i(TAG, "init");

    }

    public void stop() {
        ApnInfo.removeApnNetworkSwitchListener(TAG);
        RepidaLog.i(TAG, "stop");
    }

    /**
     * Returns CODE_DETECT_USER_NOT_ENABLE (-101) for every input; cellIpSuffix is not read.
     */
    public int startDetectEnv(int cellIpSuffix) {
        return CODE_DETECT_USER_NOT_ENABLE;
    }

    @Override
    public void onNetworkSwitch(int netType, String apn) {
        // The native side receives message code 128, the new netType and 0L. The apn string
        // reaches only the log.
        RepidaLog.i(TAG, "onNetworkSwitch netType:" + netType + " apn:" + apn);
        // 通知net
        RepidaJniApi.nativeNotifyMsg(128, netType, 0L);
    }

}
