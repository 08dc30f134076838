/*
 * Adapts an Android Looper to the Executor interface: execute posts each command to a Handler on
 * that looper. Commands therefore run later on the looper's thread in the order posted, never
 * inline.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;


import java.util.concurrent.Executor;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class HandlerExecutor implements Executor {
    public final Handler handler;

    @KeepForSdk
    public HandlerExecutor(@NonNull Looper looper) {
        this.handler = new Handler(looper);
    }

    public final void execute(@NonNull Runnable command) {
        this.handler.post(command);
    }
}
