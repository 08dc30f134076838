/*
 * Binder interface for registering and unregistering an OAIDCallback with a remote service. Stub
 * holds the descriptor string, and its Proxy2 turns each method into one synchronous transaction
 * on a remote IBinder. Each transaction writes the interface token, then the callback's binder,
 * and sends transaction code 2 for register or 3 for unregister. It then reads the reply, so any
 * exception written by the remote side is rethrown here. Both Parcels come from the shared pool
 * and are recycled in finally, even when the transaction throws.
 */
package app.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOAIDService extends IInterface {

    void registerCallback(OAIDCallback callback) throws RemoteException;

    void unregisterCallback(OAIDCallback callback) throws RemoteException;

    /**
     * Both proxy methods write DESCRIPTOR as the interface token first, so the receiving side can
     * check which interface the call targets.
     */
    abstract class Stub extends Binder implements IOAIDService {
        private static final java.lang.String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDService";

        public static final int defaultCode = 0;

        /**
         * Client-side proxy over a remote binder; flag 0 on each transact makes the call block
         * until the reply arrives.
         */
        public static class Proxy2 implements IOAIDService {
            public Proxy2(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void registerCallback(OAIDCallback callback) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback goes out as a null binder; a non-null one must be an
                    // OAIDCallback.Stub, or the cast throws ClassCastException.
                    data.writeStrongBinder(callback != null ? (OAIDCallback.Stub) callback : null);
                    if (!mRemote.transact(2, data, reply, 0)) {
                        int code = defaultCode;
                    }
                    // Rethrows an exception the remote side wrote into the reply, so a remote
                    // failure reaches the caller as an exception.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallback(OAIDCallback callback) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? (OAIDCallback.Stub)callback : null);
                    // Code 3 selects unregister on the remote side, as code 2 selects register
                    // above; the two must match the service's codes.
                    if (!mRemote.transact(3, data, reply, 0)) {
                        int code = defaultCode;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * The binder every transaction goes through, also returned by asBinder.
             */
            public android.os.IBinder mRemote;
        }

    }
}
