/*
 * Forwards each network-switch event to native code by logging the new network type and APN, then
 * passing the type to RepidaJniApi.nativeNotifyMsg with message code 128.
 */
package com.tencent.repidalib.handler;

import com.tencent.repidalib.NetworkListener;
import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.jni.RepidaJniApi;

public class NetworkSwitchHandler implements NetworkListener {
    public static NetworkSwitchHandler INSTANCE = new NetworkSwitchHandler();

    @Override
    public void onNetworkSwitch(int newNetworkType, String apn) {
        RepidaLog.i("RepidaManager", "onNetworkSwitch netType:" + newNetworkType + " apn:" + apn);
        RepidaJniApi.nativeNotifyMsg(128, newNetworkType, 0L);
    }
}
