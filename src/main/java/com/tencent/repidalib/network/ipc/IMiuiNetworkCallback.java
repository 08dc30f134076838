/*
 * Receives callback transactions from the network-boost service and only logs their arguments.
 * CallbackStub registers itself under the callback descriptor when constructed, so the object can
 * be passed as a binder and found locally. onTransact checks the descriptor of each incoming
 * parcel, reads the arguments of the codes it knows and writes no reply for them.
 */
package com.tencent.repidalib.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.repidalib.RepidaLog;

public abstract interface IMiuiNetworkCallback
  extends IInterface
{
  
 public static abstract class CallbackStub
    extends Binder
    implements IMiuiNetworkCallback
  {
    public CallbackStub()
    {
      // Binds the descriptor to this object; without it, queryLocalInterface would not return this
      // instance.
      attachInterface(this, "com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
    }

    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      // Unknown codes fall through to Binder's default handling.
      default: 
        return super.onTransact(code, data, reply, flags);
      // This value is IBinder.INTERFACE_TRANSACTION, so a caller asking for the interface name
      // gets the descriptor string.
      case 1598968902: 
        reply.writeString("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        return true;
      case 1: 
        // enforceInterface throws SecurityException when the token differs, before any argument is
        // read.
        data.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "onScanSuccussed:" + data.readInt());
        return true;
      case 2: 
        data.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "onSetSlaveWifiResult:" + (data.readInt() != 0));
        return true;
      case 3: 
        data.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "onSlaveWifiConnected:" + (data.readInt() != 0));
        return true;
      case 4: 
        data.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "onSlaveWifiDisconnected:" + (data.readInt() != 0));
        return true;
      case 5: 
        data.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "ifaceAdded:" + data.createStringArrayList().toString());
        return true;
      case 6: 
        data.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "ifaceRemoved:" + data.createStringArrayList().toString());
        return true;
      case 7: 
        data.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "onSlaveWifiEnable:" + (data.readInt() != 0));
        return true;
      case 8: 
        data.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "dsdaStateChanged:" + (data.readInt() != 0));
        return true;
      case 9: 
        data.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        // The two ints are read left to right, in the order the sender wrote them.
        RepidaLog.i("XiaomiApi", "mediaPlayerPreload:" + data.readInt() +" i1:" + data.readInt());
        return true;
      }
    }
  }
}
