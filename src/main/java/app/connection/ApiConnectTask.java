/*
 * Holds a client holder and, on execute, calls b(null) on the W field of the object n_2.i returns
 * for that holder; the listener goes only to the ClientStateTask constructor.
 */
package app.connection;

public final class ApiConnectTask extends ClientStateTask {

    public final com.google.android.gms.common.api.internal.n_2 clientHolder;

    public ApiConnectTask(com.google.android.gms.common.api.internal.n_2 holder, com.google.android.gms.common.api.internal.r_2 listener) {
        super(listener);
        clientHolder = holder;
    }

    @Override
    public final void execute() {
        com.google.android.gms.common.api.internal.n_2.i(clientHolder).W.b(null);
    }
}
