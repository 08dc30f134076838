/*
 * Thread factory that builds threads through Executors.defaultThreadFactory and wraps each task in
 * PriorityRunnable so it starts at default priority. Each thread is named from a fixed base plus a
 * running number. The counter is an AtomicInteger, so concurrent newThread calls still get
 * distinct numbers.
 */
package app.threading;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public class CountingThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final ThreadFactory delegate = Executors.defaultThreadFactory();
    public final String threadName;

    @KeepForSdk
    public CountingThreadFactory(@NonNull String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.threadName = name;
    }

    @NonNull
    public final Thread newThread(@NonNull Runnable runnable) {
        Thread newThread = this.delegate.newThread(new PriorityRunnable(runnable, 0));
        // getAndIncrement returns the old value, so with the name io the first thread is io[0] and
        // the next is io[1].
        int threadNumber = this.threadCounter.getAndIncrement();
        StringBuilder stringBuilder = new StringBuilder((this.threadName.length() + 13));
        stringBuilder.append(this.threadName);
        stringBuilder.append("[");
        stringBuilder.append(threadNumber);
        stringBuilder.append("]");
        newThread.setName(stringBuilder.toString());
        return newThread;
    }
}
