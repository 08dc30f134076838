/*
 * Connects once to a vendor network-boost binder service and exposes dual-Wi-Fi and link-quality
 * queries over it. connectService first looks the service up by name through the non-public
 * ServiceManager by reflection. If that yields nothing, it binds to a service component and waits
 * on serviceLatch until NetworkBoostListener reports the outcome. The volatile state field carries
 * that outcome, and openDualWifi and getLinkQoe return failure values unless it reads connected.
 * All remote calls go through the single static serviceClient, whose boostService handle is set by
 * either connection path.
 */
package com.tencent.repidalib.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.repidalib.RepidaLog;
import com.tencent.repidalib.RepidaSDK;
import com.tencent.repidalib.network.ipc.FeatureSupport;
import com.tencent.repidalib.network.ipc.IMiuiNetworkBoost;
import com.tencent.repidalib.network.ipc.NetworkCallback;
import com.tencent.repidalib.network.ipc.ServiceClient;
import com.tencent.repidalib.network.ipc.ServiceListener;
import com.tencent.repidalib.system.xiaomi.NetLinkLayerQoE;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class NetworkBoostManager {
    /**
     * Created once at class load with the SDK's application context; both connection paths store
     * the service handle in it.
     */
    public static ServiceClient serviceClient = new ServiceClient(RepidaSDK.getAppContext(),new NetworkBoostManager.NetworkBoostListener());;
    // 0 = idle, 1 = connecting, 2 = connected, 3 = disconnected, 4 = timed out
    public static volatile int state = 0;
    /**
     * connectService replaces this with a new latch before connecting, and the listener counts
     * down whichever latch is current, which releases the wait.
     */
    public static CountDownLatch serviceLatch = new CountDownLatch(1);

    static {
        NetworkBoostManager.NetworkCallbackImpl callbackImpl = new NetworkBoostManager.NetworkCallbackImpl();
    }

    public static class NetworkCallbackImpl extends NetworkCallback {

    }
    /**
     * Returns the connection state after waiting at most timeout milliseconds. The class lock
     * makes concurrent callers queue. Only a caller that finds state 0 starts an attempt; any
     * other caller gets the current state at once. With timeout 2000 and a bind whose callback
     * never comes, the call blocks about 2 s and returns 4. An interrupt during the wait returns
     * 1.
     */
    public static int connectService(long timeout) {
        synchronized(NetworkBoostManager.class) {
            if (state != 0) {
                return state;
            } else {
                state = 1;
                serviceLatch = new CountDownLatch(1);
                ServiceClient client = serviceClient;
                // Try the system service first, fall back to binding the NetworkBoost app service
                Log.d("NetworkBoostManager", "getService>>>");
                Class xServiceManager = null;

                try {
                    xServiceManager = Class.forName("android.os.ServiceManager");
                    Method getServiceMethod = xServiceManager.getMethod("getService", new Class[]{String.class});
                    // Calls the static ServiceManager.getService with a null receiver. Any
                    // reflection failure leaves boostService as it was, and the code then falls
                    // back to binding.
                    client.boostService = IMiuiNetworkBoost.Stub.asInterface((android.os.IBinder) getServiceMethod.invoke((Object)null, new Object[]{"xiaomi.NetworkBoostServiceManager"}));
                    Log.d("NetworkBoostManager", "getService<<<");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // On this path the listener is called directly, so state is already 2 or 3 when
                // the check below runs and no wait happens.
                if (client.boostService != null) {
                    Log.i("NetworkBoostManager", "Service onServiceConnected");
                    try {
                        // A failing version query counts as a disconnect, which sets state to 3.
                        FeatureSupport.serviceVersion = client.boostService.getVersion();
                        client.listener.onServiceConnected(null, null);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        client.listener.onServiceDisconnected(null);
                    }
                } else {
                    Intent intent = new Intent(IMiuiNetworkBoost.class.getName());
                    ComponentName cn = new ComponentName("com.xiaomi.NetworkBoost", "com.xiaomi.NetworkBoost.NetworkBoostService");
                    intent.setClassName(cn.getPackageName(), cn.getClassName());
                    // The result arrives later through client.connection, which is why the latch
                    // wait follows.
                    boolean flag = client.context.bindService(intent, client.connection, Context.BIND_AUTO_CREATE);
                    // If binding fails, state stays 1, so the wait below runs the full timeout and
                    // the call returns 4.
                    if (flag) {
                        Log.i("NetworkBoostManager", "bindService successful");
                    }
                }

                if (state != 1) {
                    return state;
                } else {
                    try {
                        serviceLatch.await(timeout, TimeUnit.MILLISECONDS);
                        // A value of 1 here means neither listener callback ran in time, so the
                        // attempt is marked timed out.
                        if (state == 1) {
                            state = 4;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    return state;
                }
            }
        }
    }

    public static boolean isConnected() {
        return state == 2;
    }


    /**
     * Matches the manufacturer by substring after upper-casing, so a value such as "Xiaomi" or
     * "Redmi Inc" returns true.
     */
    public static boolean isXiaomiDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.toUpperCase().contains("XIAOMI")) {
            return true;
        }
        if (manufacturer.toUpperCase().contains("REDMI")) {
            return true;
        }
        return false;
    }


    /**
     * Returns the service's answer. It returns false when not connected, when feature 4 is
     * reported unsupported, when there is no service handle, or when the remote call throws.
     */
    public static boolean openDualWifi(boolean isOpen) {
        boolean ret = false;
        if (!isConnected()) {
            return false;
        } else {
            ServiceClient client = serviceClient;
            if (!FeatureSupport.isFeatureSupported(4)) {
                Log.i("NetworkBoostManager", "setSlaveWifiEnable:Service is not support");
            } else {
                Log.i("NetworkBoostManager", "setSlaveWifiConnect:" + isOpen);
                IMiuiNetworkBoost boostService = client.boostService;
                if (boostService != null) {
                    try {
                        ret = boostService.setSlaveWifiEnable(isOpen);
                    } catch (Exception e) {
                        Log.e("NetworkBoostManager", "setSlaveWifiEnable:" + e);
                    }
                }
            }
            RepidaLog.i("XiaomiApi", "openDualWifi:" + ret);
            return ret;
        }
    }

    /**
     * True only for those manufacturers on SDK level 33 or later; the service connection is not
     * checked.
     */
    public static boolean isDualWifiSupported() {
        boolean bXiaomiDevice = isXiaomiDevice();
        if (!bXiaomiDevice) {
            return false;
        } else if (Build.VERSION.SDK_INT < 33) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fills a QoeInfo for interface wlan0 when master is true and for wlan1 otherwise. Field c
     * records the choice as 0 or 1. Field d becomes -1 when there is no connection or no usable
     * result. Otherwise d becomes 0 and the remaining fields are copied from the service's record.
     */
    public static QoeInfo getLinkQoe(boolean master) {
        QoeInfo linkQoe = new QoeInfo();
        if(master)
            linkQoe.c = 0;
        else
            linkQoe.c = 1;

        if (!isConnected()) {
            linkQoe.d = -1;
            return linkQoe;
        }

        com.tencent.repidalib.system.xiaomi.NetLinkLayerQoE miuiInfo = new com.tencent.repidalib.system.xiaomi.NetLinkLayerQoE();
        try {
            if(master)
                miuiInfo = serviceClient.getQoeByIface("wlan0");
            else
                miuiInfo = serviceClient.getQoeByIface("wlan1");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // A null record or an empty or null a field is treated as no result and gives d = -1.
        if (miuiInfo == null || TextUtils.isEmpty(miuiInfo.a)) {
            linkQoe.d = -1;
            return linkQoe;
        }

        linkQoe.d = 0;
        String name = miuiInfo.a;
        String tmp = "";
        if (!TextUtils.isEmpty(name)) {
            try {
                // Strips every character except ASCII letters, digits and parentheses, because the
                // brackets sit inside the character class; "ab:c(1)" becomes "abc(1)". A failure
                // leaves the empty string.
                tmp = name.replaceAll("[^(a-zA-Z0-9)]", "");
            } catch (Throwable e) {
            }
        }

        linkQoe.E = tmp;
        name = miuiInfo.b;
        tmp = "";
        if (!TextUtils.isEmpty(name)) {
            try {
                tmp = name.replaceAll("[^(a-zA-Z0-9)]", "");
            } catch (Throwable e) {
            }
        }

        linkQoe.F = tmp;
        linkQoe.a = miuiInfo.c;
        linkQoe.G = miuiInfo.d;
        // Scales the value by 10000 and truncates to int, so 0.25 becomes 2500.
        linkQoe.j = miuiInfo.e == 0.0D ? 0 : (int)(miuiInfo.e * 10000.0D);
        linkQoe.i = miuiInfo.f == 0.0D ? 0 : (int)(miuiInfo.f * 10000.0D);
        linkQoe.t = miuiInfo.g;
        linkQoe.x = miuiInfo.h;
        linkQoe.m = miuiInfo.i;
        linkQoe.f = miuiInfo.j;
        linkQoe.g = miuiInfo.k;
        linkQoe.H = miuiInfo.l;
        linkQoe.I = miuiInfo.m;
        // This line and the three like it below each copy one source value into two target fields.
        linkQoe.K = linkQoe.J = miuiInfo.n;
        linkQoe.L = miuiInfo.p;
        linkQoe.M = miuiInfo.q;
        linkQoe.O = linkQoe.N = miuiInfo.r;
        linkQoe.P = miuiInfo.t;
        linkQoe.Q = miuiInfo.u;
        linkQoe.S = linkQoe.R = miuiInfo.v;
        linkQoe.T = miuiInfo.x;
        linkQoe.U = miuiInfo.y;
        linkQoe.W = linkQoe.V = miuiInfo.z;

        return linkQoe;
    }

    /**
     * Records the outcome of either connection path in state and releases connectService's wait.
     * It is called directly from connectService on the lookup path and through
     * ServiceClient.connection on the bind path.
     */
    public static class NetworkBoostListener implements ServiceListener {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            RepidaLog.i("XiaomiApi", "onServiceConnected");
            NetworkBoostManager.state = 2;
            NetworkBoostManager.serviceLatch.countDown();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            RepidaLog.i("XiaomiApi", "onServiceDisconnected");
            // Also reached when the version query fails on the lookup path.
            NetworkBoostManager.state = 3;
            NetworkBoostManager.serviceLatch.countDown();
        }
    }
}
