/*
 * Holds the context, listener and remote handle for the network-boost service, and supplies the
 * ServiceConnection used when binding. On connect, the connection wraps the binder, records the
 * service version in FeatureSupport, wakes waiters on lock and then tells the listener. On
 * disconnect, it clears the handle before telling the listener. getQoeByIface guards the remote
 * call, so callers get a record or null rather than an exception.
 */
package com.tencent.repidalib.network.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.repidalib.system.xiaomi.NetLinkLayerQoE;

public class ServiceClient {

    public ServiceClient(Context context, ServiceListener listener) {
        this.context = context;
        this.listener = listener;
        // The anonymous connection reads lock, which is already set because field initializers run
        // before this constructor body.
        this.connection = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {
                synchronized (lock) {
                    ServiceClient.this.boostService = IMiuiNetworkBoost.Stub.asInterface(service);
                    try {
                        // A failed version query is only logged; the handle stays set and the
                        // listener is still told of the connection.
                        int ver = ServiceClient.this.boostService.getVersion();
                        Log.d("NetworkBoostManager", "SDK Service Version:" + ver);
                        FeatureSupport.serviceVersion = ver;
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    ServiceClient.this.lock.notifyAll();
                }
                Log.i("NetworkBoostManager", "Service onServiceConnected");
                // Called after leaving the synchronized block, so the listener's work runs without
                // holding lock.
                listener.onServiceConnected(name, service);
            }

            public void onServiceDisconnected(ComponentName name) {
                synchronized (lock) {
                    ServiceClient.this.boostService = null;
                    lock.notifyAll();
                }

                Log.i("NetworkBoostManager", "Service onServiceDisconnected");
                listener.onServiceDisconnected(name);
            }
        };
    }

    public final Context context;
    public ServiceListener listener;
    public IMiuiNetworkBoost boostService;
    public ServiceConnection connection;
    public Object lock = new Object();


    /**
     * Returns an empty record when feature 4 is unsupported, when no service handle is set, or
     * when the remote call throws. Otherwise it returns the service's result, which is null when
     * the service sends no record.
     */
    public NetLinkLayerQoE getQoeByIface(String iface) {
        boolean isV1Support = FeatureSupport.isFeatureSupported(4);
        if(!isV1Support) {
            Log.i("NetworkBoostManager", "getQoEByAvailableIfaceNameV1:Service is not support");
            return  new NetLinkLayerQoE();
        }else {
            if (this.boostService != null) {
                try {
                    return this.boostService.getQoeByIface(iface);
                } catch (Exception e) {
                    Log.e("NetworkBoostManager", "getQoEByAvailableIfaceNameV1:" + e);
                    e.printStackTrace();
                }
            }
            return new NetLinkLayerQoE();
        }
    }

}
