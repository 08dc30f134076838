package com.tencent.repidalib.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.repidalib.system.xiaomi.NetLinkLayerQoE;

/**
 * Client view of the remote boost service. Each method's transaction code and parcel layout must
 * match what the service expects.
 */
public abstract interface IMiuiNetworkBoost
  extends IInterface
{
  public abstract boolean setSlaveWifiEnable(boolean paramBoolean)
    throws RemoteException;

  public abstract boolean isSlaveWifiEnabled()
      throws RemoteException;
  public abstract boolean isSlaveWifiConnected()
          throws RemoteException;
  public abstract int getVersion()
          throws RemoteException;

  public abstract boolean isDsdaEnabled()
          throws RemoteException;

  public abstract boolean isSlaveWifiSupported()
      throws RemoteException;

  public abstract NetLinkLayerQoE getQoeByIface(String iface)
          throws RemoteException;


  public static abstract class Stub
    extends Binder
    implements IMiuiNetworkBoost
  {
    /**
     * Returns null for a null binder. Returns the local object when the service lives in this
     * process, otherwise a Proxy that marshals calls.
     */
    public static IMiuiNetworkBoost asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      // This descriptor must equal the service's own. Every Proxy call also writes it as the
      // interface token.
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
      if ((localIInterface != null) && ((localIInterface instanceof IMiuiNetworkBoost))) {
        return (IMiuiNetworkBoost)localIInterface;
      }
      return new Proxy(paramIBinder);
    }

    public static class Proxy
      implements IMiuiNetworkBoost
    {
      public IBinder remote;
      
      public Proxy(IBinder paramIBinder)
      {
        this.remote = paramIBinder;
      }
      
      public IBinder asBinder()
      {
        return remote;
      }
      
      /**
       * Writes the boolean as an int (1 or 0) and reads a nonzero int back as true.
       */
      public boolean setSlaveWifiEnable(boolean enable)
        throws RemoteException
      {
        boolean ret = false;
        Parcel paramParcel = Parcel.obtain();
        Parcel localParcel1 = Parcel.obtain();
        try
        {
          // The token must be written before any argument, or the service rejects the call.
          paramParcel.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
          paramParcel.writeInt(enable ? 1 : 0);
          // Flag 0 makes this a blocking call that waits for the reply.
          remote.transact(4, paramParcel, localParcel1, 0);
          // Rethrows an exception raised by the service before the result is read.
          localParcel1.readException();
          ret = localParcel1.readInt() != 0;
        }
        finally
        {
          // Both parcels return to the pool even if transact or readException throws.
          localParcel1.recycle();
          paramParcel.recycle();
        }
        return ret;
      }

      public boolean isSlaveWifiEnabled()
              throws RemoteException
      {
        boolean ret = false;
        Parcel paramParcel = Parcel.obtain();
        Parcel localParcel1 = Parcel.obtain();
        try
        {
          paramParcel.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
          remote.transact(13, paramParcel, localParcel1, 0);
          localParcel1.readException();
          ret = localParcel1.readInt() != 0;
        }
        finally
        {
          localParcel1.recycle();
          paramParcel.recycle();
        }
        return ret;
      }
      public boolean isSlaveWifiConnected()
              throws RemoteException
      {
        boolean ret = false;
        Parcel paramParcel = Parcel.obtain();
        Parcel localParcel1 = Parcel.obtain();
        try
        {
          paramParcel.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
          remote.transact(15, paramParcel, localParcel1, 0);
          localParcel1.readException();
          ret = localParcel1.readInt() != 0;
        }
        finally
        {
          localParcel1.recycle();
          paramParcel.recycle();
        }
        return ret;
      }
        public int getVersion()
                throws RemoteException
        {
          Parcel paramParcel = Parcel.obtain();
          Parcel localParcel1 = Parcel.obtain();
          try
          {
            paramParcel.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
            remote.transact(21, paramParcel, localParcel1, 0);
            localParcel1.readException();
            // The finally block still recycles both parcels after this return value is read.
            return localParcel1.readInt();
          }
          finally
          {
            localParcel1.recycle();
            paramParcel.recycle();
          }
        }
      public boolean isDsdaEnabled()
              throws RemoteException
      {
        boolean ret = false;
        Parcel paramParcel = Parcel.obtain();
        Parcel localParcel1 = Parcel.obtain();
          try
          {
            paramParcel.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
            remote.transact(14, paramParcel, localParcel1, 0);
            localParcel1.readException();
            ret = localParcel1.readInt() != 0;
          }
          finally
          {
            localParcel1.recycle();
            paramParcel.recycle();
          }
        return ret;
      }

      public boolean isSlaveWifiSupported()
          throws RemoteException
      {
        boolean ret = false;
        Parcel paramParcel = Parcel.obtain();
        Parcel localParcel1 = Parcel.obtain();
        try
        {
          paramParcel.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
          remote.transact(16, paramParcel, localParcel1, 0);
          localParcel1.readException();
          ret = localParcel1.readInt() != 0;
        }
        finally
        {
          localParcel1.recycle();
          paramParcel.recycle();
        }
        return ret;
      }


      public NetLinkLayerQoE getQoeByIface(String iface)
              throws RemoteException
      {
        NetLinkLayerQoE ret = null;
        Parcel paramParcel2 = Parcel.obtain();
        Parcel paramParcel3 = Parcel.obtain();
        try {
          paramParcel2.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
          paramParcel2.writeString(iface);
          remote.transact(22, paramParcel2, paramParcel3, 0);
          paramParcel3.readException();
          // The leading int is a presence flag. When it is 0, no object follows and null is
          // returned.
          if (paramParcel3.readInt() != 0) {
            ret = NetLinkLayerQoE.CREATOR.createFromParcel(paramParcel3);
          }
        }
        finally {
          paramParcel3.recycle();
          paramParcel2.recycle();

        }
        return ret;
      }

    }
  }
}
