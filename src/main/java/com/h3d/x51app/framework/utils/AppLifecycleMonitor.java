/*
 * Reports when the app as a whole moves between foreground and background by counting started
 * activities. register stores the listener and attaches the shared callbacks object to the
 * Application. The callbacks raise onFront when the count goes from 0 to 1 and onBack when it
 * returns to 0, so moving between the app's own activities raises neither. unregister drops the
 * listener and detaches the callbacks.
 */
package com.h3d.x51app.framework.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppLifecycleMonitor {
    public static AppLifecycleMonitor instance;
    public AppStateListener listener;

    public AppLifecycleMonitor() {
    }

    /**
     * Lazily creates the single instance; the second null test, inside the lock, stops a thread
     * that waited on the lock from creating another one.
     */
    public static AppLifecycleMonitor getInstance() {
        if (instance == null) {
            synchronized (AppLifecycleMonitor.class) {
                if (instance == null) {
                    instance = new AppLifecycleMonitor();
                }
            }
        }
        return instance;
    }

    public void register(Application application, AppStateListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregister(Application application) {
        listener = null;
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        // Number of activities between onStart and onStop, counting only events seen after
        // register. Example: A starts (1, onFront), B starts (2), A stops (1, nothing), B stops
        // (0, onBack).
        private int activeCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            //nothing
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ++activeCount;
            // Only the 0 to 1 step means the app came to the front; further starts while already
            // visible are ignored.
            if (activeCount == 1) {
                if (listener != null) {
                    listener.onFront();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            //nothing
        }

        @Override
        public void onActivityPaused(Activity activity) {
            //nothing
        }

        @Override
        public void onActivityStopped(Activity activity) {
            --activeCount;
            if (activeCount == 0) {
                if (listener != null) {
                    listener.onBack();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            //nothing
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            //nothing
        }
    };

    public interface AppStateListener {
        void onFront();

        void onBack();
    }
}
