/*
 * Thread factory that creates threads through Executors.defaultThreadFactory, wraps each task in
 * PriorityRunnable, and gives each new thread the name passed to the constructor.
 */
package app.threading;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final String threadName;

    @KeepForSdk
    public NamedThreadFactory(@NonNull String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.threadName = name;
    }

    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread newThread = this.delegate.newThread(new PriorityRunnable(runnable, 0));
        // Every thread from one factory gets the identical name with no number, unlike
        // CountingThreadFactory, so threads cannot be told apart by name.
        newThread.setName(this.threadName);
        return newThread;
    }
}
