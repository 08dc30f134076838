package app.oaid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Binder callback that IOAIDService registers with the remote OAID service. */
public interface OAIDCallback extends IInterface {

    abstract class Stub extends Binder implements OAIDCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
