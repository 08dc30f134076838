/*
 * Exposes one shared single-thread executor, built at class load, whose threads ThreadNamer names,
 * so queued tasks run one at a time.
 */
package com.tencent.repidalib.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetExecutor {
    public static NetExecutor instance = new NetExecutor();
    public ExecutorService executor;

    public NetExecutor() {
        executor = Executors.newSingleThreadExecutor(new ThreadNamer());
    }
}
