/*
 * Creates threads named with a fixed prefix plus a counter from 1: start.net.java1, then
 * start.net.java2, and so on.
 */
package com.tencent.repidalib.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadNamer implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "start.net.java" + counter.getAndIncrement());
    }
}
