/*
 * Provides the executors that tasks run on. A factory builds a thread pool sized from the CPU
 * count, and a main-thread executor posts work to Android's main Looper. getMainThreadExecutor
 * returns the single executor held by the INSTANCE singleton.
 */
package app.tasks2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * On a 4-core device the core size is 5 and the maximum is 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE_SECONDS = 1;

    public final Executor mainThreadExecutor = new MainThreadExecutor();

    public static ExecutorService createDefaultExecutorService() {
        // With an unbounded LinkedBlockingQueue, new tasks wait in the queue once all core threads
        // are busy, instead of starting extra threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                CORE_POOL_SIZE, // initialPoolSize
                MAXIMUM_POOL_SIZE, // maxPoolSize
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, // keepAliveTime
                new LinkedBlockingQueue<>());
        // Core threads also exit after one idle second, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable command) {
            // A new Handler is made per call; commands run on the main thread in the order they
            // were posted.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }

    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

}
