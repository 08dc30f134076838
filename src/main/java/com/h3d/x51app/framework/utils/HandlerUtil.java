package com.h3d.x51app.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

/**
 * Runs tasks on the main thread. postDelayed takes the delay before the task.
 */
public class HandlerUtil {

    private static volatile HandlerUtil instance;

    protected final Handler handler = new Handler(Looper.getMainLooper());

    public static HandlerUtil getInstance() {
        if (instance == null) {
            synchronized (HandlerUtil.class) {
                if (instance == null) {
                    instance = new HandlerUtil();
                }
            }
        }
        return instance;
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }

    public boolean postDelayed(long delayMillis, Runnable task) {
        return handler.postDelayed(task, delayMillis);
    }

    /** Runs the task at once on the main thread, else posts it there. */
    public void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    /** Runs the task once the main thread's queue is idle. */
    public void postWhenIdle(final Runnable task) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        task.run();
                        return false;
                    }
                });
            }
        });
    }

    public void removeTask(Runnable task) {
        handler.removeCallbacks(task);
    }

    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }
}
