/*
 * Declares the remote network-boost interface and a client-side proxy that turns each call into a
 * Binder transaction. Stub.asInterface wraps a raw IBinder. It returns an in-process
 * implementation when one is registered under the descriptor, and otherwise a Proxy. Each Proxy
 * method writes the descriptor token and its arguments into a pooled Parcel and sends a blocking
 * transaction with a fixed code. It then rethrows any exception the service reported and reads the
 * result, and a finally block recycles both parcels. The descriptor and codes must match what the
 * service dispatches on.
 */
package com.tencent.repidalib.network.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.repidalib.system.xiaomi.NetLinkLayerQoE;

public abstract interface IMiuiNetworkBoost
  extends IInterface
{
  public abstract boolean setSlaveWifiEnable(boolean enable)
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
     * Returns null for a null binder, which lets callers treat a failed lookup as no service.
     */
    public static IMiuiNetworkBoost asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // A match means the binder's object lives in this process, so it is used directly without
      // marshalling.
      IInterface localInterface = binder.queryLocalInterface("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
      if ((localInterface != null) && ((localInterface instanceof IMiuiNetworkBoost))) {
        return (IMiuiNetworkBoost)localInterface;
      }
      return new Proxy(binder);
    }

    /**
     * Holds the remote binder for its whole life; if the remote process has died, transact throws
     * a RemoteException.
     */
    public static class Proxy
      implements IMiuiNetworkBoost
    {
      public IBinder remote;
      
      public Proxy(IBinder binder)
      {
        this.remote = binder;
      }
      
      public IBinder asBinder()
      {
        return remote;
      }
      
      public boolean setSlaveWifiEnable(boolean enable)
        throws RemoteException
      {
        boolean ret = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The token lets the service's enforceInterface reject parcels meant for another
          // interface.
          data.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
          // Booleans travel as ints, 1 for true and 0 for false. The reply is read back the same
          // way, with any non-zero value meaning true.
          data.writeInt(enable ? 1 : 0);
          // Flags 0 makes this a two-way call that blocks until the reply parcel is filled.
          remote.transact(4, data, reply, 0);
          // Must come before reading the result, because it throws locally if the service wrote an
          // exception header instead of a value.
          reply.readException();
          ret = reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return ret;
      }

      public boolean isSlaveWifiEnabled()
              throws RemoteException
      {
        boolean ret = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
          remote.transact(13, data, reply, 0);
          reply.readException();
          ret = reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return ret;
      }
      public boolean isSlaveWifiConnected()
              throws RemoteException
      {
        boolean ret = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
          remote.transact(15, data, reply, 0);
          reply.readException();
          ret = reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return ret;
      }
        public int getVersion()
                throws RemoteException
        {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try
          {
            data.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
            remote.transact(21, data, reply, 0);
            reply.readException();
            // The finally block still recycles both parcels after this value is read.
            return reply.readInt();
          }
          finally
          {
            reply.recycle();
            data.recycle();
          }
        }
      public boolean isDsdaEnabled()
              throws RemoteException
      {
        boolean ret = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
          try
          {
            data.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
            remote.transact(14, data, reply, 0);
            reply.readException();
            ret = reply.readInt() != 0;
          }
          finally
          {
            reply.recycle();
            data.recycle();
          }
        return ret;
      }

      public boolean isSlaveWifiSupported()
          throws RemoteException
      {
        boolean ret = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
          remote.transact(16, data, reply, 0);
          reply.readException();
          ret = reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return ret;
      }


      public NetLinkLayerQoE getQoeByIface(String iface)
              throws RemoteException
      {
        NetLinkLayerQoE ret = null;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.xiaomi.NetworkBoost.IAIDLMiuiNetworkBoost");
          // The interface name, such as "wlan0", is the only argument.
          data.writeString(iface);
          remote.transact(22, data, reply, 0);
          reply.readException();
          // The service writes a non-zero marker before a record. Zero means no record, and the
          // method returns null.
          if (reply.readInt() != 0) {
            ret = NetLinkLayerQoE.CREATOR.createFromParcel(reply);
          }
        }
        finally {
          reply.recycle();
          data.recycle();

        }
        return ret;
      }

    }
  }
}
