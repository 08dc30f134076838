/*
 * Turns connection suspension, success and failure events into static l_2 calls on the held
 * client. Each handler first takes the lock returned by l_2.v and releases it in a finally block,
 * so the state calls run under that lock and the lock is freed even if one of them throws.
 */
package app.connection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

/**
 * Forwards connection state changes to the client while holding its lock.
 */
public final class ClientConnectionCallbacks implements ConnectionStateCallbacks {

    public final com.google.android.gms.common.api.internal.l_2 apiClient;

    // The second argument is not used.
    public ClientConnectionCallbacks(com.google.android.gms.common.api.internal.l_2 client, CallbackAccessMarker marker) {
        apiClient = client;
    }

    @Override
    public final void onConnectionSuspended(int cause, boolean flag) {
        com.google.android.gms.common.api.internal.l_2.v(apiClient).lock();
        try {
            // The plain path (y with false, then z with cause and flag) is taken when C is true or
            // when r's result is null or unsuccessful; the null test comes before isSuccess, so a
            // null result is never dereferenced.
            if (com.google.android.gms.common.api.internal.l_2.C(apiClient)
                    || com.google.android.gms.common.api.internal.l_2.r(apiClient) == null
                    || !com.google.android.gms.common.api.internal.l_2.r(apiClient).isSuccess()) {
                com.google.android.gms.common.api.internal.l_2.y(apiClient, false);
                com.google.android.gms.common.api.internal.l_2.z(apiClient, cause, flag);
            } else {
                // Only this branch forwards to u's onConnectionSuspended, and it passes the cause
                // but drops the flag.
                com.google.android.gms.common.api.internal.l_2.y(apiClient, true);
                com.google.android.gms.common.api.internal.l_2.u(apiClient).onConnectionSuspended(cause);
            }
        } finally {
            com.google.android.gms.common.api.internal.l_2.v(apiClient).unlock();
        }
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        com.google.android.gms.common.api.internal.l_2.v(apiClient).lock();
        try {
            // A receives the bundle, which may be null, before w records RESULT_SUCCESS and B
            // runs, so B sees the result just stored.
            com.google.android.gms.common.api.internal.l_2.A(apiClient, bundle);
            com.google.android.gms.common.api.internal.l_2.w(apiClient, ConnectionResult.RESULT_SUCCESS);
            com.google.android.gms.common.api.internal.l_2.B(apiClient);
        } finally {
            com.google.android.gms.common.api.internal.l_2.v(apiClient).unlock();
        }
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        com.google.android.gms.common.api.internal.l_2.v(apiClient).lock();
        try {
            // Same w-then-B order as onConnected, with the given failure result in place of
            // RESULT_SUCCESS.
            com.google.android.gms.common.api.internal.l_2.w(apiClient, connectionResult);
            com.google.android.gms.common.api.internal.l_2.B(apiClient);
        } finally {
            com.google.android.gms.common.api.internal.l_2.v(apiClient).unlock();
        }
    }
}
