/*
 * Requests a second Wi-Fi network on demand, waits for its callback, and reports each availability
 * change to native code. obtainWifiNetwork first drops any earlier callback registration, proceeds
 * only when device acceleration is active or a second interface is already up, then asks WlanUtils
 * for the network with this object as listener and waits on a one-shot latch. The ext-WLAN
 * callbacks set wifiAvailable and the saved Network, release the latch and notify native on every
 * call. A network switch clears the saved network so the next obtain requests again.
 */
package com.tencent.repidalib.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.SystemClock;

import com.tencent.repidalib.ManagerRegistry;
import com.tencent.repidalib.NetworkListener;
import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.RepidaSDK;
import com.tencent.repidalib.device.DeviceAccManager;
import com.tencent.repidalib.network2.ExtWlanListener;
import com.tencent.repidalib.network2.WlanManager;
import com.tencent.repidalib.network2.WlanUtils;
import com.tencent.repidalib.jni.RepidaJniApi;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 管理主动请求的第二个WIFI网络，并把可用/不可用的变化通知到Native层
 */
public class WifiChannelManager implements NetworkListener, ExtWlanListener {

    private final String TAG = "WifiChannelManager";

    /**
     * Built eagerly when the class loads; each construction registers the new object under
     * "WifiChannelManager".
     */
    public static WifiChannelManager INSTANCE = new WifiChannelManager();

    public WifiChannelManager() {
        ManagerRegistry.register("WifiChannelManager", this);
    }

    public static WifiChannelManager getInstance() {
        return INSTANCE;
    }

    /**
     * WIFI网络是否可用
     */
    public volatile boolean wifiAvailable = false;
    /**
     * 等待WIFI网络回调的标志位
     */
    public volatile CountDownLatch availableLatch = null;
    /**
     * 代码主动请求WIFI网络 成功后保存，供以后使用
     */
    public volatile Network mExtWlanNetwork = null;

    /**
     * Runs under this monitor, but the callbacks write the same fields without it; volatile only
     * makes their writes visible.
     */
    public final synchronized void resetWifiNetwork() {
        wifiAvailable = false;
        mExtWlanNetwork = null;
    }

    /**
     * 判断是否有双WIFI
     */
    public synchronized boolean checkDoubleWifi() {
        boolean has = WlanManager.isWlan1Up();
        return has;
    }

    /**
     * One line per network as "[i]NetworkId:... networkHandle:..."; returns an empty string when
     * the service is null or no network exists.
     */
    public String getAllNetwork() {
        StringBuffer result = new StringBuffer();
        String detail = "";
        Network[] networks = new Network[] {};
        ConnectivityManager conmanager = (ConnectivityManager)RepidaSDK.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conmanager != null) {
            networks = conmanager.getAllNetworks();
        }
        for (int i = 0; i < networks.length; i++) {
            result.append("[").append(i).append("]");
            detail = "NetworkId:" + networks[i].toString() + " networkHandle:" + networks[i].getNetworkHandle();
            result.append(detail);
            result.append("\n");
        }
        return result.toString();
    }

    /**
     * 获取第二个WIFI网络的netId
     *
     * @return netId 注意：如果返回为0，表示没有可用的第二个WIFI网络
     */
    public synchronized long getExtWifiNetId() {
        long netId = 0;
        // Local copy so a concurrent unavailable callback clearing the field cannot null it
        // between the check and getNetworkHandle; 0 means none.
        Network network = mExtWlanNetwork;
        if (network == null) {
            //没有第二个WIFI网络
        } else {
            netId = network.getNetworkHandle();
            RepidaLog.d(TAG, "getExtWifiNetId netId:" + netId);
        }
        return netId;
    }

    public synchronized Network getExtWifiNetwork() {
        return mExtWlanNetwork;
    }
    /**
     * 请求第二个WIFI网络，并等待回调或者超时
     *
     * @param timeoutMs 等待回调的超时时间(毫秒)
     * @return wifiAvailable
     */
    public synchronized boolean obtainWifiNetwork(long timeoutMs) {
        if (wifiAvailable) {
            return true;
        }
        // Clears any earlier registration before requesting again, so a stale listener does not
        // stay attached.
        WlanUtils.unregisterCallback(RepidaSDK.getAppContext());
        boolean hasBerforeConnect = checkDoubleWifi();
        // Example: acceleration off and no second interface up returns false without any request;
        // either condition true continues.
        if (!DeviceAccManager.deviceAccActive && !hasBerforeConnect) {
            //未开启Acc 且当前没有双WIFI
            RepidaLog.d(TAG, "Ignore to obtainWifiNetwork, as we not call dual wifi open by repida");
            return false;
        }
        long waitStart = SystemClock.elapsedRealtime();
        // Created before the request so a callback arriving during requestExtWlan still releases
        // the wait.
        availableLatch = new CountDownLatch(1);
        boolean requestSuccess = false;
        try {
            requestSuccess = WlanUtils.requestExtWlan(RepidaSDK.getAppContext(), this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The wait happens only if the request was accepted; otherwise wifiAvailable stays false
        // and the callback is unregistered below.
        if (requestSuccess) {
            try {
                availableLatch
                        .await(timeoutMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
        availableLatch = null;
        // A timeout, an unavailable callback or a failed request all leave the flag false and
        // unregister the callback.
        if (!wifiAvailable) {
            //请求失败或者超时 反注册
            WlanUtils.unregisterCallback(RepidaSDK.getAppContext());
        }
        boolean hasAfterConnect = checkDoubleWifi();
        long wasteRequestDualWifi = SystemClock.elapsedRealtime() - waitStart;
        RepidaLog.i(TAG, "obtain WifiNetwork wifiSupport:" + wifiAvailable
                + " before:" + hasBerforeConnect + " after:" + hasAfterConnect + " wait cost:" + wasteRequestDualWifi);
        return wifiAvailable;
    }

    @Override
    public void onExtWlanNetworkAvailable(final Network network) {
        RepidaLog.i(TAG, "onExtWlanNetworkAvailable: netId:" + network.getNetworkHandle());
        // The network is stored before the flag is set, so a reader that sees wifiAvailable true
        // through the volatile also sees this network.
        mExtWlanNetwork = network;
        wifiAvailable = true;
        CountDownLatch latch = availableLatch;
        if (latch != null) {
            latch.countDown();
        }
        // Sent on every available callback, repeats included, with the handle.
        RepidaJniApi.nativeNotifyMsg(135, 0, network.getNetworkHandle());
    }

    @Override
    public void onExtWlanNetworkUnavailable() {
        RepidaLog.i(TAG, "onExtWlanNetworkUnAvailable");
        wifiAvailable = false;
        mExtWlanNetwork = null;
        CountDownLatch latch = availableLatch;
        if (latch != null) {
            latch.countDown();
        }
        // Sent on every unavailable callback, whatever the earlier state.
        RepidaJniApi.nativeNotifyMsg(136, 0, 0L);
    }

    @Override
    public void onNetworkSwitch(int oldNetType, final String apn) {
        // Only clears the local fields; the callback stays registered and native code is not
        // notified.
        RepidaLog.i(TAG, "onNetworkSwitch, resetWifiNetwork:" + "netType:" + oldNetType + " apn:" + apn);
        //网络切换时重置WIFI网络
        resetWifiNetwork();
    }
}
