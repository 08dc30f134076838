/*
 * Keeps the process-wide list of lifecycle observers and fans events out to them. Framework
 * callbacks reach the list through ActivityLifeCycleCallback, which initialize registers, or
 * through MSDKInstrumentation, which replaceInstrumentation installs by reflection into the
 * activity and into ActivityThread. The exec* methods are called directly for results,
 * permissions, create and new-intent events. execOnCreate and execOnNewIntent then deliver the raw
 * intent to any observer that also implements IWakeup.
 */
package com.tencent.gcloud.msdk.core.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gcloud.msdk.core.interfaces.ILifeCycle;
import com.tencent.gcloud.msdk.core.interfaces.IWakeup;
import com.tencent.gcloud.msdk.tools.IT;
import com.tencent.gcloud.msdk.tools.MSDKLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifeCycleManager
{

    /**
     * The copy-on-write list gives each dispatch loop a snapshot, so observers added or removed
     * during a callback do not disturb the iteration in progress. It is package-visible so the
     * dispatchers can read it.
     */
    protected static List<ILifeCycle> mLifeCycleObservers = new CopyOnWriteArrayList<>();

    /**
     * Set on the first initialize call; later calls see it non-null and do not register again.
     */
    public static ActivityLifeCycleCallback mActivityLifeCycleCallback = null;

    private void didReceiveIntent(Intent intent)
    {
        // Logs the extras as JSON, or the text "null" when there is no intent.
        MSDKLog.d("didReceiveIntent(add try) param is:" + (intent != null ? IT.bundleToJson(intent.getExtras()) : "null"));
        try
        {
            for (ILifeCycle observer : mLifeCycleObservers)
            {
                // find the Wake Up observer to notify event
                if (IWakeup.class.isAssignableFrom(observer.getClass()))
                {
                    ((IWakeup) observer).notifyReceiveIntent(intent);
                }
            }
        }
        catch (Exception e)
        {
            // An exception from one wakeup observer ends the loop for the remaining ones; it is
            // logged, not rethrown.
            MSDKLog.e(e.getMessage());
        }

    }

    // walks up the class hierarchy looking for the mInstrumentation field
    private Field getDeclaredField(Object instanceActivity)
    {
        Class<?> cls = instanceActivity.getClass();
        // Each lookup that fails throws and moves one superclass up, so the field is found
        // wherever it is declared. Returns null if no class below Object declares it.
        while (cls != Object.class)
        {
            try
            {
                return cls.getDeclaredField("mInstrumentation");
            }
            catch (Exception e)
            {
                cls = cls.getSuperclass();
            }
        }
        return null;
    }

    private void replaceInstrumentation(Activity activity)
    {

        // A single instrumentation instance is installed in both the activity and the
        // ActivityThread. Events for the watched activity class therefore flow through it.
        MSDKInstrumentation instrumentation = new MSDKInstrumentation(activity);
        setFieldValue(activity, instrumentation);

        /* set ActivityThread instrumentation */
        try
        {
            // Reaches the framework's hidden ActivityThread by name. Any failure is only logged,
            // and the activity-level replacement made above stays in place.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            Object activityThread = currentActivityThreadMethod.invoke(null);
            Field mInstrumentationField = activityThreadClass.getDeclaredField("mInstrumentation");
            mInstrumentationField.setAccessible(true);

            mInstrumentationField.set(activityThread, instrumentation);
        }
        catch(Exception e)
        {
            MSDKLog.e("Lifecycle replaceInstrumentation" + e.getMessage());
        }
    }

    private void setFieldValue(Object activity, Object value)
    {
        try
        {
            Field mInstrumentationField = getDeclaredField(activity);
            if (mInstrumentationField != null)
            {
                mInstrumentationField.setAccessible(true);
                mInstrumentationField.set(activity, value);
            } else
            {
                MSDKLog.e("unknown error occur while getDeclaredField");
            }
        }
        catch (Exception e)
        {
            MSDKLog.e(e.getMessage());
        }
    }

    public synchronized void addActivityLifeMonitor(ILifeCycle observer)
    {
        if (null == observer)
        {
            return;
        }

        // contains compares with equals, so an equal instance counts as already registered.
        if (mLifeCycleObservers.contains(observer))
        {
            MSDKLog.d("already contain,no need add again");
            return;
        }

        // only one observer per class is kept
        boolean isExistType = true;
        for (ILifeCycle storedObserver : mLifeCycleObservers)
        {
            // Rejects the new observer when a stored one is an instance of its class, including
            // subclasses. For example, a second LifeCycleNative is dropped if one is already
            // stored, because isExistType turns false.
            if (observer.getClass().isInstance(storedObserver))
            {
                isExistType = false;
            }
        }

        if (isExistType)
        {
            mLifeCycleObservers.add(observer);
        }
    }

    public void execOnActivityResult(int requestCode, int resultCode, Intent pData)
    {
        for (ILifeCycle observer : mLifeCycleObservers)
        {
            observer.onActivityResult(requestCode, resultCode, pData);
        }
    }

    public void execOnRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults)
    {
        for (ILifeCycle observer : mLifeCycleObservers)
        {
            observer.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void execOnCreate(Intent intent)
    {
        // With a null intent, observers get a null bundle, and didReceiveIntent still runs with
        // null.
        Bundle bundleInfo = null;
        if (intent != null)
        {
            bundleInfo = intent.getExtras();
        } else
        {
            MSDKLog.e("exec on create Intent is null");
        }

        for (ILifeCycle observer : mLifeCycleObservers)
        {
            observer.onCreate(bundleInfo);
        }
        // Runs after every onCreate, so wakeup observers see the intent only once creation has
        // been dispatched.
        didReceiveIntent(intent);
    }

    public void execOnNewIntent(Intent intent)
    {
        for (ILifeCycle observer : mLifeCycleObservers)
        {
            observer.onNewIntent(intent);
        }
        didReceiveIntent(intent);
    }

    public void initialize(Activity activity)
    {
        if (mActivityLifeCycleCallback == null)
        {
            mActivityLifeCycleCallback = new ActivityLifeCycleCallback();
            // Registration is application-wide, so the callback also sees other activities and
            // relies on its own class filter.
            activity.getApplication().registerActivityLifecycleCallbacks(mActivityLifeCycleCallback);
        }
    }


    public synchronized void removeActivityLifeMonitor(ILifeCycle observer)
    {
        // Removing an observer that was never added leaves the list unchanged.
        mLifeCycleObservers.remove(observer);
    }
}
