/*
 * Wraps one process-wide single-thread executor, built with the class, so tasks passed to execute
 * run one at a time, in submission order, off the caller's thread.
 */
package com.tencent.repidalib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class RepidaThreadPool {

    private static RepidaThreadPool sInstance = new RepidaThreadPool();

    private ExecutorService mExecutor;

    private RepidaThreadPool() {

        mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            // Numbers the worker threads, since the executor may create a new worker after one
            // dies.
            private final AtomicInteger sCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "start.net.java" + sCount.getAndIncrement());
            }
        });
    }

    public static RepidaThreadPool getInstance() {
        return sInstance;
    }

    public void execute(Runnable command) {
        mExecutor.execute(command);
    }
}
