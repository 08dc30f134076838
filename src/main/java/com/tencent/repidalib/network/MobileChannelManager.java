/*
 * Requests a mobile data network on demand, holds the caller until a callback or a timeout, and
 * reports availability changes to native code. obtainMobileNetwork sets the state to registering,
 * asks NetworkUtils for the network with this object as the callback, then waits on a one-shot
 * latch that either availability callback releases. The callbacks update state, mobileAvailable
 * and the saved Network together under stateLock, then notify native only on chosen transitions.
 * One shared instance is built when the class loads and registers itself with ManagerRegistry.
 */
package com.tencent.repidalib.network;

import android.content.Context;
import android.net.Network;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.tencent.repidalib.ManagerRegistry;
import com.tencent.repidalib.NetworkListener;
import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.RepidaSDK;
import com.tencent.repidalib.network2.MobileNetworkCallback;
import com.tencent.repidalib.network2.NetworkUtils;
import com.tencent.repidalib.jni.RepidaJniApi;

import java.lang.reflect.Method;
import java.net.SocketException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 管理主动请求的移动数据网络，并把可用/不可用的变化通知到Native层
 */
public class MobileChannelManager implements MobileNetworkCallback, NetworkListener {

    private final String TAG = "MobileChannelManager";

    /**
     * Built eagerly when the class loads; every construction, this one included, registers the new
     * object under "MobileChannelManager".
     */
    public static MobileChannelManager INSTANCE = new MobileChannelManager();

    public MobileChannelManager() {
        ManagerRegistry.register("MobileChannelManager", this);
    }

    public static MobileChannelManager getInstance() {
        return INSTANCE;
    }

    public enum MobileChannelState {
        STATE_INIT, //仅初始化
        STATE_REGISTER_ING, //注册中
        STATE_REGISTER_FAIL, //注册失败
        STATE_AVAILABLE, //可用(收到onMobileNetworkAvailable回调)
        STATE_UNAVAILABLE, //不可用(收到onMobileNetworkUnavailable回调或等待超时)
        STATE_NOT_SUPPORT_ABI
    }

    /**
     * 当前通道移动网络状态
     */
    public volatile MobileChannelState state = MobileChannelState.STATE_INIT;

    /**
     * 上一次的通道移动网络状态
     */
    public volatile MobileChannelState previousState = MobileChannelState.STATE_INIT;

    /**
     * 移动网络是否可用
     */
    public volatile boolean mobileAvailable = false;
    /**
     * 等待移动网络回调的标志位
     */
    public volatile CountDownLatch availableLatch = null;
    /**
     * 代码主动请求SIM网络 成功后保存，供以后使用
     */
    public Network mMobileNetwork = null;

    /**
     * 保护 state 与 mobileAvailable 的联合读写
     */
    private final Object stateLock = new Object();

    /**
     * Logs the old and new state, then overwrites it with no transition check, so any state may
     * follow any other; callers that must keep state consistent with mobileAvailable hold
     * stateLock.
     */
    public final void changeState(MobileChannelState where) {
        RepidaLog.i(TAG, "changeMobileCheckState" + state + " to " + where);
        state = where;
    }

    public Network getMobileNetwork() {
        return mMobileNetwork;
    }

    /**
     * 获取移动网络的netId
     *
     * @return netId 注意：如果返回为0，表示没有可用的移动网络
     */
    public synchronized long getMobileNetworkNetId() {
        long netId = 0;
        // Read once into a local so the null check and the handle read see the same object even if
        // onMobileNetworkUnavailable, which uses stateLock rather than this monitor, clears the
        // field meanwhile; 0 means no network is saved.
        Network network = mMobileNetwork;
        if (network == null) {
            //没有移动网络
        } else {
            netId = network.getNetworkHandle();
            RepidaLog.i(TAG, "getMobileNetworkNetId netId:" + netId);
        }
        return netId;
    }


    /**
     * 请求移动网络，并等待回调或者超时
     *
     * @param timeoutMs 等待回调的超时时间(毫秒)
     * @return 移动网络是否可用
     */
    public synchronized boolean obtainMobileNetwork(long timeoutMs) {
        // Fast path: after an available callback this returns true without a new request, until
        // onMobileNetworkUnavailable clears the flag.
        if (mobileAvailable) {
            printCurrentState();
            return true;
        }
        // The latch is created before the request so a callback that fires during
        // requestMobileNetwork still finds it and releases the wait instead of leaving the caller
        // blocked for the full timeout.
        availableLatch = new CountDownLatch(1);
        boolean requestSuccess = false;
        try {
            //使用前 先变为注册中
            changeState(MobileChannelState.STATE_REGISTER_ING);
            requestSuccess = NetworkUtils.requestMobileNetwork(RepidaSDK.getAppContext(), this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A false return or any throwable from the request ends here as REGISTER_FAIL, with no
        // wait.
        if (!requestSuccess) {
            //注册流程就失败了
            changeState(MobileChannelState.STATE_REGISTER_FAIL);
            printCurrentState();
            return false;
        }
        try {
            // Returns early when a callback counts down, otherwise after timeoutMs; the result
            // comes from mobileAvailable, not from await, and an interrupt is re-flagged on the
            // thread.
            availableLatch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        availableLatch = null;

        boolean available;
        // Reading the flag and marking UNAVAILABLE under stateLock keeps an available callback
        // from being overwritten between the read and the state change.
        synchronized (stateLock) {
            available = mobileAvailable;
            if (!available) {
                //超时或者回调不可用 把状态修改为不可用
                changeState(MobileChannelState.STATE_UNAVAILABLE);
            }
        }
        printCurrentState();
        return available;
    }

    @Override
    public void onMobileNetworkAvailable(final Network network) {
        RepidaLog.i(TAG, "onMobileNetworkAvailable: netId:" + network.getNetworkHandle());
        synchronized (stateLock) {
            // previousState is captured inside the lock and decides, after the lock is released,
            // whether native code hears about this change.
            previousState = state;
            changeState(MobileChannelState.STATE_AVAILABLE);
            mobileAvailable = true;
            mMobileNetwork = network;
        }
        // Example: the first success after obtainMobileNetwork has previousState REGISTER_ING, so
        // native is not told; a loss (UNAVAILABLE) followed by a regain sends 131 with 4 and the
        // handle.
        CountDownLatch latch = availableLatch;
        if (latch != null) {
            latch.countDown();
        }
        //此时Mobile网络 可用 通知Native层
        if (previousState == MobileChannelState.STATE_UNAVAILABLE
                || previousState == MobileChannelState.STATE_REGISTER_FAIL) {
            //触发条件：不可用或注册失败 --> 可用
            RepidaJniApi.nativeNotifyMsg(131, 4, network.getNetworkHandle());
        }
    }

    @Override
    public void onMobileNetworkUnavailable() {
        RepidaLog.i(TAG, "onMobileNetworkUnavailable");
        synchronized (stateLock) {
            previousState = state;
            changeState(MobileChannelState.STATE_UNAVAILABLE);
            mobileAvailable = false;
            mMobileNetwork = null;
        }
        CountDownLatch latch = availableLatch;
        if (latch != null) {
            latch.countDown();
        }
        // Only AVAILABLE to UNAVAILABLE sends 132; if a timeout had already marked UNAVAILABLE,
        // this callback sends nothing.
        if (previousState == MobileChannelState.STATE_AVAILABLE) {
            //触发条件：可用 --> 不可用
            RepidaJniApi.nativeNotifyMsg(132, 0, 0L);
        }
    }

    @Override
    public void onNetworkSwitch(int oldNetType, final String apName) {
        RepidaLog.i(TAG, "onNetworkSwitch netType." + oldNetType + " apn." + apName);
    }

    /**
     * Builds one diagnostic log line from interface info, SDK level, model, manufacturer, hardware
     * and a data-switch code, plus mobileAvailable and state; a SocketException drops only the
     * interface part.
     */
    public void printCurrentState() {
        StringBuffer api = new StringBuffer();
        try {
            api.append(" api." + NetworkUtils.getInterfaceInfo());
        } catch (SocketException e) {
            e.printStackTrace();
            RepidaLog.e(TAG, e.getMessage());
        }
        int versionCode = Build.VERSION.SDK_INT;
        api.append(" i.").append(versionCode);
        String model = Build.MODEL;
        api.append(" m.").append(model);
        String manufacturer = Build.MANUFACTURER;
        api.append(" f.").append(manufacturer);
        String hardware = Build.HARDWARE;
        api.append(" h.").append(hardware);

        //通过反射读取手机数据开关：1开启，0关闭，999无该方法，2异常
        int dataEnable = 0;
        // Any throwable from the reflective lookup, the cast or the invocation leaves the code at
        // 2.
        try {
            TelephonyManager teleManager = (TelephonyManager)RepidaSDK.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            Method m = teleManager.getClass().getDeclaredMethod("getDataEnabled");
            if (null != m) {
                boolean enable = (boolean) m.invoke(teleManager);
                dataEnable = enable?1:0;
            } else  {
                dataEnable = 999;
            }
        } catch (Throwable e) {
            dataEnable = 2;
        }
        api.append(" e.").append(dataEnable);

        RepidaLog.i("MobileChannelManager", "obtainMobileNetwork mobileSupport:" + mobileAvailable
                + " state." + state + api.toString());
    }
}
