/*
 * Stand-in for the hotfix SDK's proxy application (com.tencent.rfix.loader.app.RFixProxyApplication),
 * which the manifest's Application, com.h3d.qqx5.SampleLikeApplication, extends. Patch loading is
 * not rebuilt: this creates the application class named in the constructor, attaches it to the
 * same base context and passes the lifecycle on. The created application shares this one's
 * activity lifecycle callback list, so what it registers hears the activities (they report to
 * the application the system created, which is this one).
 */
package com.tencent.rfix.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class RFixProxyApplication extends Application {
    private final String applicationClassName;
    private Application application;

    public RFixProxyApplication(String applicationClassName, String loaderClassName) {
        this.applicationClassName = applicationClassName;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            application = (Application) Class.forName(applicationClassName).getDeclaredConstructor().newInstance();
            Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            callbacks.setAccessible(true);
            callbacks.set(application, callbacks.get(this));
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(application, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + applicationClassName, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        application.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        application.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        application.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        application.onTrimMemory(level);
    }
}
