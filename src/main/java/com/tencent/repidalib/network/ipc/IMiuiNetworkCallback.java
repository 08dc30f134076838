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
  
 /**
  * Receives events from the service. Every event is only logged.
  */
 public static abstract class CallbackStub
    extends Binder
    implements IMiuiNetworkCallback
  {
    public CallbackStub()
    {
      // Registers the descriptor so queryLocalInterface finds this object within the same process.
      attachInterface(this, "com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
    }

    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      switch (paramInt1)
      {
      default: 
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      // Answers the descriptor query without enforceInterface, because the caller may not know the
      // descriptor yet.
      case 1598968902: 
        paramParcel2.writeString("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        return true;
      case 1: 
        // Each event first checks the interface token, then reads its arguments in the order the
        // service wrote them.
        paramParcel1.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "onScanSuccussed:" + paramParcel1.readInt());
        return true;
      case 2: 
        paramParcel1.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "onSetSlaveWifiResult:" + (paramParcel1.readInt() != 0));
        return true;
      case 3: 
        paramParcel1.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "onSlaveWifiConnected:" + (paramParcel1.readInt() != 0));
        return true;
      case 4: 
        paramParcel1.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "onSlaveWifiDisconnected:" + (paramParcel1.readInt() != 0));
        return true;
      case 5: 
        paramParcel1.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "ifaceAdded:" + paramParcel1.createStringArrayList().toString());
        return true;
      case 6: 
        paramParcel1.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "ifaceRemoved:" + paramParcel1.createStringArrayList().toString());
        return true;
      case 7: 
        paramParcel1.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "onSlaveWifiEnable:" + (paramParcel1.readInt() != 0));
        return true;
      case 8: 
        paramParcel1.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        RepidaLog.i("XiaomiApi", "dsdaStateChanged:" + (paramParcel1.readInt() != 0));
        return true;
      case 9: 
        paramParcel1.enforceInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkCallback");
        // String concatenation runs left to right, so the two ints are read in the order written.
        RepidaLog.i("XiaomiApi", "mediaPlayerPreload:" + paramParcel1.readInt() +" i1:" + paramParcel1.readInt());
        return true;
      }
    }
  }
}
